/*
 * Drives the product detail page's dialogs under Robolectric and checks what each one shows or
 * passes on. The dialogs covered are the image zoom view, the stitching customisation and its
 * options, both kinds of size chart, the stitching information list, an offer's terms and the
 * complete-the-look add-on. Each test opens a product through the inherited helpers, taps through
 * views, then waits with waitFor until the expected fragment or cart state appears, because
 * loading and fragment transactions finish later. The private helpers find a fragment by class
 * only once its view exists, read text from views and table cells, and locate the tagged image
 * ripple. Tests that rotate build their own ActivityController so they can call recreate on it.
 */
package com.synera.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.andexert.library.RippleView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.synera.android.R;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ZoomInAndZoomOutActivity;
import com.synera.android.ui.fragments.CustomizationDialogFragment;
import com.synera.android.ui.fragments.CustomizationOptionsDialogFragment;
import com.synera.android.ui.fragments.SizeChartDialogFragment;
import com.synera.android.ui.fragments.StitchingWorksDialogFragment;
import com.synera.android.ui.fragments.VariantSizeChartDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.CartState;

import static org.robolectric.Shadows.shadowOf;

public class ProductDialogsTest extends ProductTestBase {

    /**
     * Tapping an image ripple in the product list must start ZoomInAndZoomOutActivity. The started
     * intent is then built into a real activity so its pager can be inspected, and product 1 is
     * expected to carry two images.
     */
    @Test
    public void imageTapOpensZoomViewWithAllImages() {
        ProductDetailActivity activity = openProduct("1");
        // The image cells are told apart from other ripples by their Integer tag, which is what
        // findImageRipple looks for.
        RippleView ripple = findImageRipple(activity.findViewById(R.id.recyclerView));
        assertNotNull(ripple);
        tapRipple(ripple);
        // getNextStartedActivity reads and removes the recorded intent, so it is called only once
        // here.
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomInAndZoomOutActivity.class.getName(), zoom.getComponent().getClassName());
        ZoomInAndZoomOutActivity zoomActivity = Robolectric.buildActivity(ZoomInAndZoomOutActivity.class, zoom).setup().get();
        ViewPager2 pager = zoomActivity.findViewById(R.id.azi_viewpager);
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    /** A saree's Add to cart opens the stitching choices; the custom option's bust size goes with the cart line. */
    @Test
    public void customisationOptionsGoToTheCartLine() {
        ProductDetailActivity activity = openProduct("1");
        CustomizationDialogFragment customization = openCustomization(activity);
        // Child 2 of the stitching options list is the custom option; the name check below catches
        // the index landing on a different option.
        View custom = ((ViewGroup) customization.requireView().findViewById(R.id.stitchingOptionsLL)).getChildAt(2);
        assertEquals("Custom Blouse", ((TextView) custom.findViewById(R.id.addOnNameTextView)).getText().toString());
        custom.performClick();
        CustomizationOptionsDialogFragment options = shown(activity, CustomizationOptionsDialogFragment.class);
        assertEquals("Select Bust Size (inch)", text(options.requireView(), R.id.stitchingTitle));
        ((ViewGroup) options.requireView().findViewById(R.id.stitchingOptionsLL)).getChildAt(1).performClick();
        // Done is pressed on the options dialog first, then on the customisation dialog; the cart
        // line appears only after the outer Done.
        tapRipple(options.requireView().findViewById(R.id.doneRippleView));
        tapRipple(customization.requireView().findViewById(R.id.doneRippleView));
        // The cart is written asynchronously, so the test waits for a first line before reading
        // its first addon. The leading space in the expected notes is part of the text as it
        // arrives.
        waitFor(() -> !guestCart().isEmpty());
        CartState.Addon addon = guestCart().get(0).addons.get(0);
        assertEquals("Custom Blouse Stitching", addon.name);
        assertEquals(" Bust Size:34", addon.notes);
    }

    /** Rotating the page closes the stitching choices, which have no customisation left to report to. */
    @Test
    public void customisationOptionsCloseOnRotation() {
        // The page is rebuilt from a product page's intent so this test holds the controller
        // needed for recreate; it then waits for the product name row itself, as the page fills in
        // later.
        ActivityController<ProductDetailActivity> page =
                Robolectric.buildActivity(ProductDetailActivity.class, openProduct("1").getIntent()).setup();
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewById(R.id.productNameTextView) != null);
        CustomizationDialogFragment customization = openCustomization(page.get());
        ((ViewGroup) customization.requireView().findViewById(R.id.stitchingOptionsLL)).getChildAt(2).performClick();
        shown(page.get(), CustomizationOptionsDialogFragment.class);
        // recreate plays the part of a rotation; the wait passes only once the new activity's
        // fragment manager holds no CustomizationOptionsDialogFragment.
        page.recreate();
        waitFor(() -> page.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof CustomizationOptionsDialogFragment));
    }

    /** Regular stitching: Done needs a standard size first; the size chart button shows the chart's table. */
    @Test
    public void standardSizeRequiredAndSizeChartShown() {
        ProductDetailActivity activity = openProduct("1");
        CustomizationDialogFragment customization = openCustomization(activity);
        ((ViewGroup) customization.requireView().findViewById(R.id.stitchingOptionsLL)).getChildAt(1).performClick();
        CustomizationOptionsDialogFragment options = shown(activity, CustomizationOptionsDialogFragment.class);
        View view = options.requireView();
        assertEquals("Standard Size Options", text(view, R.id.stitchingTitle));
        // Done is tapped with no standard size chosen. After the main looper idles for a second
        // the dialog must still be added, which shows Done was refused.
        tapRipple(view.findViewById(R.id.doneRippleView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(options.isAdded());

        view.findViewById(R.id.sizeChartButton).performClick();
        TableLayout table = shown(activity, SizeChartDialogFragment.class).requireView().findViewById(R.id.sizeChartTableLayout);
        // The chart table has five rows with the headings in row 0, so "Bust" is at row 0 column 1
        // and "30" at row 2 column 2.
        assertEquals(5, table.getChildCount());
        assertEquals("Bust", cell(table, 0, 1));
        assertEquals("30", cell(table, 2, 2));

        ((ViewGroup) view.findViewById(R.id.stitchingOptionsLL)).getChildAt(1).performClick();
        // With option 1 now chosen Done is accepted, and the wait ends when the options dialog has
        // been removed.
        tapRipple(view.findViewById(R.id.doneRippleView));
        waitFor(() -> !options.isAdded());
    }

    /** "More information" in the customisation loads how stitching works, its charges from the addon prices. */
    @Test
    public void stitchingWorksShowsCharges() {
        ProductDetailActivity activity = openProduct("1");
        CustomizationDialogFragment customization = openCustomization(activity);
        customization.requireView().findViewById(R.id.moreInformationTextView).performClick();
        View works = shown(activity, StitchingWorksDialogFragment.class).requireView();
        ExpandableListView list = works.findViewById(R.id.stitchingWorksListView);
        // The adapter is set only once the stitching information has loaded, so the groups are
        // read after this wait.
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals("How stitching works", text(works, R.id.titleTextView));
        assertEquals(2, groups.getGroupCount());
        // The first child of the first group holds the answer whose last lines list each addon
        // with its price.
        String faq = ((StitchingWorksDialogFragment.ChildItem) groups.getChild(0, 0)).answer;
        // The full answer is the assertion message, so a failure shows the whole text.
        assertTrue(faq, faq.endsWith("Regular Blouse Stitching: Rs 600\nCustom Blouse Stitching: Rs 1100"));
    }

    /** Without network the stitching information shows the retry view. */
    @Test
    public void stitchingWorksOfflineShowsRetry() {
        ProductDetailActivity activity = openProduct("1");
        CustomizationDialogFragment customization = openCustomization(activity);
        // The server is stopped after the customisation has opened, so only the stitching
        // information request fails; the wait then expects the no-internet layout to become
        // visible.
        server.stop();
        customization.requireView().findViewById(R.id.moreInformationTextView).performClick();
        View retry = shown(activity, StitchingWorksDialogFragment.class).requireView().findViewById(R.id.noInternetLL);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
    }

    /** A product with a variant size chart shows the link; it opens the chart with a row per size. */
    @Test
    public void variantSizeChartListsSizes() {
        // Product 5 has a variant size chart, so its size_chart link must be visible.
        ProductDetailActivity activity = openProduct("5");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.size_chart).getVisibility());
        activity.findViewById(R.id.size_chart).performClick();
        TableLayout table = shown(activity, VariantSizeChartDialogFragment.class).requireView().findViewById(R.id.sizeChartTableLayout);
        // Five rows again, with the size "M" at row 2 column 1.
        assertEquals(5, table.getChildCount());
        assertEquals("M", cell(table, 2, 1));
    }

    /** A size chart brought back with its page (rotation) keeps its chart, though another page opened a changed one. */
    @Test
    public void recreatedSizeChartKeepsItsOwnChart() {
        ActivityController<ProductDetailActivity> first = buildProduct("1");
        openSizeChart(first.get());
        // After the first page has shown its chart, the catalogue's first heading is changed to
        // "Chest" and a second page opens the changed chart. The recreated first page must still
        // read "Bust", so the dialog restores the chart it was given rather than the catalogue's
        // current one.
        JsonObject chart = server.catalogue.product(1).getAsJsonObject("addon_type_values").getAsJsonObject("2").getAsJsonObject("size_chart");
        chart.getAsJsonArray("heads").set(0, new JsonPrimitive("Chest"));
        openSizeChart(openProduct("1"));

        // recreate rebuilds the first page together with its fragments; shown then waits for the
        // restored SizeChartDialogFragment.
        first.recreate();
        TableLayout table = shown(first.get(), SizeChartDialogFragment.class).requireView().findViewById(R.id.sizeChartTableLayout);
        assertEquals("Bust", cell(table, 0, 1));
    }

    /** A variant size chart brought back with its page (rotation) keeps its sizes, though another page opened changed ones. */
    @Test
    public void recreatedVariantSizeChartKeepsItsOwnSizes() {
        ActivityController<ProductDetailActivity> first = buildProduct("5");
        first.get().findViewById(R.id.size_chart).performClick();
        shown(first.get(), VariantSizeChartDialogFragment.class);
        // The second size is renamed "Medium" in the catalogue before the second page opens its
        // chart; the recreated first dialog must still read "M".
        server.catalogue.product(5).getAsJsonObject("variant_size_chart").getAsJsonArray("Sizes").get(1).getAsJsonObject().addProperty("size", "Medium");
        ProductDetailActivity second = openProduct("5");
        second.findViewById(R.id.size_chart).performClick();
        shown(second, VariantSizeChartDialogFragment.class);

        first.recreate();
        TableLayout table = shown(first.get(), VariantSizeChartDialogFragment.class).requireView().findViewById(R.id.sizeChartTableLayout);
        assertEquals("M", cell(table, 2, 1));
    }

    /** An offer's T&C opens the terms dialog with the offer's title and its bulleted terms. */
    @Test
    public void offerTermsDialog() {
        ProductDetailActivity activity = openProduct("5");
        // The first row of the offers' T&C list holds the link as its child 1.
        ViewGroup tnc = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tncLL)).getChildAt(0);
        TextView link = (TextView) tnc.getChildAt(1);
        assertEquals("T&C", link.getText().toString());
        link.performClick();
        // The terms dialog is a plain Dialog, not a fragment, so it is fetched as ShadowDialog's
        // latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Extra 5% off on prepaid orders", text(dialog.getWindow().getDecorView(), R.id.titleTextView));
        // Each term starts with a bullet and two spaces, and the terms are separated by a blank
        // line.
        assertEquals("\u2022  Valid on card, UPI and net banking payments\n\n\u2022  Not valid with other coupons",
                text(dialog.getWindow().getDecorView(), R.id.tnCTextView));
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Complete the look: a checked add-on product without variants goes to the cart with the product. */
    @Test
    public void checkedAddonProductJoinsTheCart() {
        ProductDetailActivity activity = openProduct("12");
        // Product 12 has a complete-the-look add-on; checking its box before Add to cart should
        // give the cart two lines.
        assertEquals("Kundan Necklace Set", text(activity, R.id.completeLookAddonTxtTitle));
        activity.findViewById(R.id.addonCheckBox).performClick();
        tapRipple(activity.findViewById(R.id.addToCartRippleView));
        waitFor(() -> guestCart().size() == 2);
        // The second cart line is the add-on, design 11.
        assertEquals(11, guestCart().get(1).designId);
    }

    /**
     * Builds the product page with the productId and listingType extras, so the caller owns the
     * ActivityController and can recreate it. It returns only once the product name row is bound.
     */
    private ActivityController<ProductDetailActivity> buildProduct(String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class)
                .putExtra("productId", productId).putExtra("listingType", "Home");
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewById(R.id.productNameTextView) != null);
        return controller;
    }

    /** Regular stitching's size chart button, from Add to cart. */
    private void openSizeChart(ProductDetailActivity activity) {
        // Goes through Add to cart, picks regular stitching (child 1) and taps the size chart
        // button, returning once SizeChartDialogFragment has a view.
        CustomizationDialogFragment customization = openCustomization(activity);
        ((ViewGroup) customization.requireView().findViewById(R.id.stitchingOptionsLL)).getChildAt(1).performClick();
        shown(activity, CustomizationOptionsDialogFragment.class).requireView().findViewById(R.id.sizeChartButton).performClick();
        shown(activity, SizeChartDialogFragment.class);
    }

    /**
     * Add to cart on this saree opens the customisation dialog, which is returned once its view
     * exists.
     */
    private CustomizationDialogFragment openCustomization(ProductDetailActivity activity) {
        tapRipple(activity.findViewById(R.id.addToCartRippleView));
        return shown(activity, CustomizationDialogFragment.class);
    }

    /**
     * find runs once inside the wait and again to return its result, because the wait's condition
     * hands back no value.
     */
    private <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    /**
     * Returns the first fragment in the manager's list that is of this type and already has a
     * view. A fragment that is added but whose view is not yet created counts as absent, and null
     * is returned when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Casts whatever view the id finds to TextView; a missing id or another kind of view fails
     * with an exception.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each cell is a ViewGroup whose first child is the TextView; row and column are zero-based,
     * and row 0 is the heading row in the charts checked here.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((ViewGroup) ((TableRow) table.getChildAt(row)).getChildAt(column)).getChildAt(0)).getText().toString();
    }

    /**
     * A matching view is returned at once; otherwise its children are searched depth-first in
     * order, and null means no match in the subtree.
     */
    private static RippleView findImageRipple(View view) {
        if (view instanceof RippleView && view.getTag() instanceof Integer) return (RippleView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RippleView found = findImageRipple(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

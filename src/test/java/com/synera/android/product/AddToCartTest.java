/*
 * Drives ProductDetailActivity and QuickCodActivity through add to cart, Buy Now and Quick COD,
 * and reads the results from the guest cart, snackbars, dialogs and started intents. A guest signs
 * in by tapping the wishlist icon, which asks for a login, then signInOnDialog; a fresh product
 * screen is then opened so the signed-in state applies. Quick COD tests answer a pincode
 * AlertDialog, whose field findEdit finds in the dialog's view tree. Server carts are seeded and
 * read through CartState under "device:" plus the device id for a guest and "account:" plus the
 * account id after sign-in.
 */
package com.synera.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.QuickCodActivity;
import com.synera.android.ui.fragments.CustomizationDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartState;

public class AddToCartTest extends ProductTestBase {

    @Test
    public void guestAddsProductToCart() {
        ProductDetailActivity activity = openProduct("11");
        tapRipple(activity.findViewById(R.id.addToCartRippleView));
        waitFor(() -> "Added to cart".equals(snackbar(activity)));
        // Product "11" as opened ends up as design id 11 on the single guest cart line.
        assertEquals(1, guestCart().size());
        assertEquals(11, guestCart().get(0).designId);
    }

    @Test
    public void buyNowAddsAndOpensCart() {
        ProductDetailActivity activity = openProduct("12");
        tapRipple(activity.findViewById(R.id.buyNowRippleView));
        // Buy Now both adds the product and starts CartActivity; the cart is waited on first, then
        // the started screen.
        waitFor(() -> !guestCart().isEmpty());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInQuickCodChecksPincodeAndOpensQuickCod() {
        ProductDetailActivity guest = openProduct("11");
        // For a guest the Quick COD button is gone, and it shows only on the screen opened after
        // sign-in.
        assertEquals(View.GONE, guest.findViewById(R.id.quickCodRippleView).getVisibility());
        guest.findViewById(R.id.wishlistIcon).performClick(); // a guest's wishlist tap asks to log in
        signInOnDialog(guest, "buyer@example.com");
        ProductDetailActivity activity = openProduct("11");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quickCodRippleView).getVisibility());
        tapRipple(activity.findViewById(R.id.quickCodRippleView));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pincode = (AlertDialog) ShadowDialog.getLatestDialog();
        // The pincode field is the first EditText in the dialog's view tree.
        findEdit(pincode.getWindow().getDecorView()).setText("400001");
        pincode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent quickCod = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickCodActivity.class.getName(), quickCod.getComponent().getClassName());
        assertEquals("400001", quickCod.getStringExtra("pincode"));
        // The confirmed pincode is also saved in SharedPreferences, besides going out as the
        // "pincode" extra.
        assertEquals("400001", new SharedPreferencesManager(context).getPincode());
        QuickCodActivity checkout = Robolectric.buildActivity(QuickCodActivity.class, quickCod).setup().get();
        RecyclerView lines = checkout.findViewById(R.id.quickCodListView);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(2, lines.getAdapter().getItemCount()); // the product's line and the totals footer
        lines.scrollToPosition(1);
        waitFor(() -> lines.findViewHolderForAdapterPosition(1) != null);
        assertEquals("₹0.0", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.total_cod_amount)).getText().toString());
    }

    /** A guest on Quick COD who moves a line to the wishlist logs in first; the move then goes through. */
    @Test
    public void guestMovesQuickCodLineToWishlistAfterLogin() {
        String device = "device:" + NetworkUtil.getDeviceId(context);
        // Two lines, designs 11 then 12, are put on the server cart under the guest device key
        // before QuickCodActivity opens directly with a pincode extra.
        CartState.of(server).add(device, 11, null, "app", List.of());
        CartState.of(server).add(device, 12, null, "app", List.of());
        Intent intent = new Intent(context, QuickCodActivity.class).putExtra("pincode", "400001");
        QuickCodActivity checkout = Robolectric.buildActivity(QuickCodActivity.class, intent).setup().get();
        RecyclerView lines = checkout.findViewById(R.id.quickCodListView);
        waitFor(() -> lines.getAdapter() != null);
        // An explicit measure and layout at 1080 by 4000 makes the list bind its rows, without
        // which the first row's holder would be null.
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1080, 4000);
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeImageButton).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = choice.getListView();
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1); // Move to wishlist
        signInOnDialog(checkout, "buyer@example.com");
        String account = "account:" + server.state.findAccount("buyer@example.com").id;
        waitFor(() -> CartState.of(server).list(account).size() == 1); // the moved line has left the cart
        // The line left is design 12, so the row moved to the wishlist was design 11.
        assertEquals(12, CartState.of(server).list(account).get(0).designId);
    }

    /** A saree's Quick COD asks for the stitching first, then for the pincode to check before Quick COD opens. */
    @Test
    public void quickCodOnASareeChecksPincodeAfterTheStitching() {
        ProductDetailActivity guest = openProduct("1");
        guest.findViewById(R.id.wishlistIcon).performClick();
        signInOnDialog(guest, "buyer@example.com");
        ProductDetailActivity activity = openProduct("1");
        tapRipple(activity.findViewById(R.id.quickCodRippleView));
        // The wait holds until the customization fragment has a view, because the Done button is
        // looked up inside it.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomizationDialogFragment && f.getView() != null));
        CustomizationDialogFragment customization = (CustomizationDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomizationDialogFragment).findFirst().get();
        tapRipple(customization.requireView().findViewById(R.id.doneRippleView));
        // The wait stops on either a dialog or a started activity, so the assert after it fails if
        // Quick COD opened without asking for the pincode.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog || shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pincode = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(pincode.getWindow().getDecorView()).setText("400001");
        pincode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("400001", shadowOf(activity).getNextStartedActivity().getStringExtra("pincode"));
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null if the tree
     * holds none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    @Test
    public void sizeIsRequiredAndQuickCodNeedsLogin() {
        new SharedPreferencesManager(context).setQuickCodEnabled(true); // as an earlier sign-in saves it
        // Product "5" needs a size: adding it without one gives the size snackbar and leaves the
        // guest cart empty.
        ProductDetailActivity activity = openProduct("5");
        tapRipple(activity.findViewById(R.id.addToCartRippleView));
        waitFor(() -> snackbar(activity) != null);
        assertEquals("Select your size", snackbar(activity));
        assertTrue(guestCart().isEmpty());

        // With the preference set, Quick COD shows even for a guest; tapping it opens
        // LoginDialogFragment, shown as a dialog, instead of a pincode question.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quickCodRippleView).getVisibility());
        tapRipple(activity.findViewById(R.id.quickCodRippleView));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null);
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment")).getShowsDialog());
    }
}

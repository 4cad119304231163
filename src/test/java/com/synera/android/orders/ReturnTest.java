/*
 * Exercises the return and refund flow against a test server where OrderRoutes first marks each
 * placed order delivered. The helpers chain: tapReturn opens the order's detail and taps Return,
 * openReturn continues through product selection into ReturnProductsDetailActivity, refundPage
 * sets a reason and a refund type, and cashgramDialog taps Next with Refund chosen to get the OTP
 * dialog. Two tests rebuild a screen under an ActivityController so they can recreate it and check
 * that a dialog fragment does not come back. Other tests check the designer chooser, toasts and
 * analytics logs.
 */
package com.synera.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.ReturnProductsDetailActivity;
import com.synera.android.ui.activities.ReturnSelectionActivity;
import com.synera.android.ui.activities.ReturnSuccessActivity;
import com.synera.android.ui.fragments.CashgramDialogFragment;
import com.synera.android.ui.fragments.RefundFragment;
import com.synera.android.ui.fragments.ReturnProductsDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.OrderRoutes;

public class ReturnTest extends OrdersTestBase {

    private static void select(Spinner spinner, String item) {
        // Every item whose text matches gets selected in turn, so with duplicates the last one
        // wins; with no match the selection stays as it was and the assert fails, naming the
        // wanted item.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        assertEquals(item, String.valueOf(spinner.getSelectedItem()));
    }

    /** The order's detail with its Return tapped. */
    private OrderInformationActivity tapReturn(String number) {
        // The order number travels as the "orderNumber" extra, and the Return button is read from
        // the detail list's first row, so that row must be bound before the tap.
        OrderInformationActivity detail = open(OrderInformationActivity.class, new Intent().putExtra("orderNumber", number));
        RecyclerView info = detail.findViewById(R.id.recycler_view_order_information);
        waitFor(() -> info.findViewHolderForAdapterPosition(0) != null);
        tapRipple(info.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.returnButtonRippleView));
        return detail;
    }

    /** Order detail -> Return -> the order's product selected -> the return's detail pages. */
    private ReturnProductsDetailActivity openReturn(String number) {
        OrderInformationActivity detail = tapReturn(number);
        ReturnSelectionActivity selection = next(detail, ReturnSelectionActivity.class);
        RecyclerView products = selection.findViewById(R.id.orderDetailsReturnRecyclerView);
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        // Only the product in the first row is chosen before the screen's Return button is tapped.
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectProductRadioButton).performClick();
        tapRipple(selection.findViewById(R.id.returnProductRippleView));

        return next(selection, ReturnProductsDetailActivity.class);
    }

    /** The product's reason "Size does not fit", Next, then the refund page with the refund type chosen. */
    private View refundPage(ReturnProductsDetailActivity details, Spinner reason, String type) {
        // The reason is set even when a test already picked another, so Next always runs with
        // "Size does not fit", which moves on to the refund page where "Damaged product" without
        // an image does not.
        select(reason, "Size does not fit");
        waitFor(() -> true);
        tapRipple(fragment(details, ReturnProductsDetailFragment.class).requireView().findViewById(R.id.next_ripple_view));
        View refund = fragment(details, RefundFragment.class).requireView();
        RadioGroup types = refund.findViewById(R.id.refundTypeRadioGroup);
        // Each radio button whose label equals the wanted type is clicked; no match leaves the
        // group as it was.
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((RadioButton) types.getChildAt(i)).getText().toString().equals(type)) types.getChildAt(i).performClick();
        }
        return refund;
    }

    @Test
    public void returnDeliveredProductToWallet() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        ReturnProductsDetailActivity details = openReturn(number);
        View product = fragment(details, ReturnProductsDetailFragment.class).requireView();
        Spinner reason = product.findViewById(R.id.orderCancelReasonSpinner);
        // "Damaged product" is picked first to show that Next is refused with the image toast;
        // refundPage then switches to a reason that goes on.
        select(reason, "Damaged product");
        waitFor(() -> true);
        tapRipple(product.findViewById(R.id.next_ripple_view));
        assertEquals("Please upload proper image", ShadowToast.getTextOfLatestToast());
        View refund = refundPage(details, reason, "Wallet");
        tapRipple(refund.findViewById(R.id.next_ripple_view));
        // The wait covers the gap before the detail screen starts the success activity, which
        // next() then picks up.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ReturnSuccessActivity success = next(details, ReturnSuccessActivity.class);
        // The confirmation text is the second child of the first row in the success table.
        String shown = ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) success.findViewById(R.id.returnSuccessTableLayout))
                .getChildAt(0)).getChildAt(1)).getText().toString();
        // The shown text is passed as the message, so a failure prints what the screen actually
        // says.
        assertTrue(shown, shown.startsWith("Your return request 1 for 1 product(s) of order " + number));
    }

    /** A long press shows a product's details; rotating the return screen closes them (the product is not kept). */
    @Test
    public void productDetailsCloseOnRotation() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        OrderInformationActivity detail = tapReturn(number);
        // The selection screen is rebuilt from the intent the detail screen started, under a
        // controller, so the test can call recreate() on it later.
        ActivityController<ReturnSelectionActivity> selection =
                Robolectric.buildActivity(ReturnSelectionActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        RecyclerView products = selection.get().findViewById(R.id.orderDetailsReturnRecyclerView);
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgProduct).performLongClick();
        // The product dialog is looked up by tag through getFragmentManager(), not the support
        // manager used for the Cashgram dialog.
        waitFor(() -> selection.get().getFragmentManager().findFragmentByTag("ProductDialogFragment") != null);
        selection.recreate();
        waitFor(() -> selection.get().getFragmentManager().findFragmentByTag("ProductDialogFragment") == null);
    }

    /** Products of two designers delivered: Return asks whose products to return. */
    @Test
    public void returnAsksForTheDesigner() throws Exception {
        String number = placeCodOrder(1, 2);
        OrderRoutes.deliver(server, number, "delivered");
        OrderInformationActivity detail = tapReturn(number);
        // With products from two designers, Return shows an AlertDialog list instead of moving on;
        // the row picked decides the "designerId" extra sent to the selection screen.
        ListView designers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Meera Threads", designers.getItemAtPosition(1));
        designers.performItemClick(null, 1, 1);
        assertEquals("102", next(detail, ReturnSelectionActivity.class).getIntent().getStringExtra("designerId"));
    }

    /** A cash-on-delivery order's refund under the Cashgram limit goes to the phone the OTP was sent to. */
    @Test
    public void refundByCashgramNeedsTheOtp() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        ReturnProductsDetailActivity details = openReturn(number);
        View refund = refundPage(details, fragment(details, ReturnProductsDetailFragment.class).requireView()
                .findViewById(R.id.orderCancelReasonSpinner), "Refund");
        tapRipple(refund.findViewById(R.id.next_ripple_view));
        waitFor(() -> true);
        Dialog cashgram = ShadowDialog.getLatestDialog();
        ((EditText) cashgram.findViewById(R.id.edt_mobilenumber)).setText("9876543210");
        // Generating the OTP reveals the verify button, and the wait holds until it is shown.
        cashgram.findViewById(R.id.btn_genearte_otp).performClick();
        waitFor(() -> cashgram.findViewById(R.id.btn_verify_otp).isShown());
        ((EditText) cashgram.findViewById(R.id.edt_otp)).setText("000000");
        cashgram.findViewById(R.id.btn_verify_otp).performClick();
        // A wrong code must first give the not-correct toast; the right code is then read from the
        // server through OrderRoutes.otp for this phone and order.
        waitFor(() -> "The OTP is not correct".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cashgram.findViewById(R.id.edt_otp)).setText(OrderRoutes.otp(server, "9876543210", number));
        cashgram.findViewById(R.id.btn_verify_otp).performClick();
        // Only a verified OTP lets the flow start the success screen.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        next(details, ReturnSuccessActivity.class);
    }

    /** The Refund page's Next with the Refund type chosen: the Cashgram OTP dialog. */
    private Dialog cashgramDialog(ReturnProductsDetailActivity details) {
        View refund = refundPage(details, fragment(details, ReturnProductsDetailFragment.class).requireView()
                .findViewById(R.id.orderCancelReasonSpinner), "Refund");
        tapRipple(refund.findViewById(R.id.next_ripple_view));
        waitFor(() -> true);
        // The latest dialog is taken as the Cashgram one, since Next with Refund chosen is what
        // shows it.
        return ShadowDialog.getLatestDialog();
    }

    /** The OTP sent for a Cashgram refund is tagged, without the phone number it went to. */
    @Test
    public void cashgramOtpIsTaggedWithoutThePhone() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        Dialog cashgram = cashgramDialog(openReturn(number));
        ((EditText) cashgram.findViewById(R.id.edt_mobilenumber)).setText("9876543210");
        cashgram.findViewById(R.id.btn_genearte_otp).performClick();
        waitFor(() -> cashgram.findViewById(R.id.btn_verify_otp).isShown());
        // At least one FirebaseAnalytics log message must start with the OTP event name, and no
        // message under that tag may contain the phone number typed in.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("Return_Generate_Otp")));
        assertFalse(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("9876543210")));
    }

    /** Rotating the return screen closes the Cashgram OTP dialog (the refund page it reports to is not kept). */
    @Test
    public void cashgramDialogClosesOnRotation() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        ActivityController<ReturnProductsDetailActivity> details =
                Robolectric.buildActivity(ReturnProductsDetailActivity.class, openReturn(number).getIntent()).setup();
        waitFor(() -> true);
        cashgramDialog(details.get());
        // The OTP dialog lives as a CashgramDialogFragment in the support fragment manager, which
        // is what the check after recreate() looks for.
        assertTrue(details.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CashgramDialogFragment));
        details.recreate();
        waitFor(() -> details.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CashgramDialogFragment));
    }
}

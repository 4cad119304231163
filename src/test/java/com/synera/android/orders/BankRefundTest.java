/*
 * Walks a refund return through BankFormActivity's RefundFragment. An order is placed and marked
 * delivered, a refund return is raised through the API, and the bank form is opened for that
 * return. Picking a bank loads its branches, and picking a branch fills the IFSC field. An IFSC
 * from another bank is refused by toast, while the looked-up one saves the details. The saved bank
 * detail and the return's flag are then read back with direct API calls.
 */
package com.synera.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.synera.android.network.ApiUrls;
import com.synera.android.network.Request;
import com.synera.android.R;
import com.synera.android.ui.activities.BankFormActivity;
import com.synera.android.ui.fragments.RefundFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.OrderRoutes;

public class BankRefundTest extends OrdersTestBase {

    /** Picks the item as a tap does: one selection event, from the spinner's next layout. */
    private void select(Spinner spinner, String item) {
        // The items load asynchronously, so the search waits until the spinner holds more than one
        // entry.
        waitFor(() -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Selection uses no animation, and the loop has no break, so when an item appears
            // twice the last match is selected.
            if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i, false);
        }
        // This fails the test when the item is absent, since the selection then stays where it
        // was.
        assertEquals(item, spinner.getSelectedItem());
        // The already-true waitFor lets the queued selection callback run, so the dependent load
        // starts before the caller goes on.
        waitFor(() -> true);
    }

    /** A refund return of a delivered cash-on-delivery order, still without a bank account; its id. */
    private String refundReturn() throws Exception {
        // placeCodOrder(1) signs up and orders design 1; the order is set to delivered before the
        // return is requested.
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        // The first line item of the first designer order supplies the designer_id and
        // line_item_id for the return body.
        JSONObject lineItem = new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/orders/" + number,
                Request.RequestTypeEnum.GET)).getBody()).getJSONArray("designer_orders").getJSONObject(0)
                .getJSONArray("line_items").getJSONObject(0);
        JSONObject designerOrder = new JSONObject().put("designer_id", lineItem.getString("designer_id"))
                .put("line_item_ids", new JSONArray().put(lineItem.getInt("line_item_id"))).put("return_type", "Refund");
        // One designer order with return_type Refund is nested under
        // return_designer_orders_attributes. The reply's id is returned for use as the Return Id
        // extra.
        JSONObject body = new JSONObject().put("return", new JSONObject().put("order_id", number).put("reason", "Size does not fit")
                .put("return_designer_orders_attributes", new JSONArray().put(designerOrder)));
        return new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/returns", Request.RequestTypeEnum.POST)
                .setBodyJson(body)).getBody()).getString("id");
    }

    /** Pending return -> bank form: bank chosen lists its branches, the branch chosen fills the IFSC. */
    @Test
    public void bankAccountWithBranchAndIfscLookUp() throws Exception {
        String returnId = refundReturn();
        // The extra keys contain spaces and must match the screen's keys exactly; the boolean asks
        // the form for bank info.
        BankFormActivity form = open(BankFormActivity.class, new Intent().putExtra("Return Id", returnId)
                .putExtra("Require Bank Info", true).putExtra("Source", "Pending Return"));
        // fragment returns the RefundFragment attached to the form, or fails the test if none is
        // shown.
        View page = fragment(form, RefundFragment.class).requireView();
        select(page.findViewById(R.id.bankNameSearchableSpinner), "HDFC Bank");
        Spinner branches = page.findViewById(R.id.branchNameSearchableSpinner);
        select(branches, "Mumbai Fort");
        EditText ifsc = page.findViewById(R.id.ifscCodeEditText);
        // The IFSC is filled asynchronously after the branch is chosen, so its length is polled.
        waitFor(() -> ifsc.length() > 0);
        String lookedUp = ifsc.getText().toString();
        assertEquals("HDFC0002001", lookedUp);
        ((EditText) page.findViewById(R.id.branchNameEditText)).setText("Mumbai Fort");
        ((EditText) page.findViewById(R.id.accountNumberEditText)).setText("12345678901234");
        ((EditText) page.findViewById(R.id.accountHolderNameEditText)).setText("Asha Rao");

        // A code from a different bank replaces the looked-up one, so the submit must be refused
        // with a toast naming the chosen bank.
        ifsc.setText("SBIN0000001");
        tapRipple(page.findViewById(R.id.submit_rippleview));
        waitFor(() -> "The IFSC code does not belong to HDFC Bank".equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the looked-up code is what lets the second submit pass the bank check.
        ifsc.setText(lookedUp);
        tapRipple(page.findViewById(R.id.submit_rippleview));
        // The form finishing marks a successful save; only then is the stored record fetched.
        waitFor(form::isFinishing);
        JSONObject saved = new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/bank_detail",
                Request.RequestTypeEnum.GET)).getBody()).getJSONObject("bank_details");
        assertEquals("Mumbai Fort", saved.getString("branch"));
        assertEquals(lookedUp, saved.getString("ifsc_code"));
        JSONObject ret = new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/returns",
                Request.RequestTypeEnum.GET)).getBody()).getJSONArray("returns").getJSONObject(0);
        // The first return listed is the only one raised here, and its bank_detail_present flag
        // must now be true.
        assertTrue(ret.getBoolean("bank_detail_present"));
    }
}

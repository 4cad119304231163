/*
 * Robolectric tests of the returns screens against the test server held in server. Each test first
 * places and delivers an order through the API, then files a return for it with a POST to
 * user/returns, and only then opens an activity, so the lists load returns that already exist. The
 * first test drives a pending return's tracking form through validation and save, then switches
 * the pager to read the same return on the completed tab. The second test shrinks a refund list to
 * one row's height, so a reload after the bank form runs while the list is being scrolled.
 */
package com.synera.android.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synera.android.R;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.RefundDetailActivity;
import com.synera.android.ui.fragments.CompletedReturnsFragment;
import com.synera.android.ui.fragments.PendingReturnsFragment;
import com.synera.android.ui.fragments.ReturnsFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.OrderRoutes;

public class ReturnsListTest extends OrdersTestBase {

    /** A delivered order with a return to the wallet requested for its product. */
    private String requestReturn() throws Exception {
        // A return can only be filed on a delivered order. The order is then fetched back because
        // the return body needs ids from its first designer order's first line item.
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        JSONObject order = new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/orders/" + number,
                Request.RequestTypeEnum.GET)).getBody());
        JSONObject lineItem = order.getJSONArray("designer_orders").getJSONObject(0).getJSONArray("line_items").getJSONObject(0);
        // A single designer-order entry asks for that one line item to go back to the wallet. The
        // return wraps it with the order number and a reason.
        JSONObject designerOrder = new JSONObject().put("designer_id", lineItem.getString("designer_id"))
                .put("line_item_ids", new JSONArray().put(lineItem.getInt("line_item_id"))).put("return_type", "Wallet");
        JSONObject body = new JSONObject().put("return", new JSONObject().put("order_id", number).put("reason", "Size does not fit")
                .put("return_designer_orders_attributes", new JSONArray().put(designerOrder)));
        // A non-200 answer fails here, before any screen opens, so a later failure points at the
        // screens and not at the request that filed the return.
        assertEquals(200, call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/returns", Request.RequestTypeEnum.POST)
                .setBodyJson(body)).getResponseCode());
        return number;
    }

    private static View row(RecyclerView list) {
        // Only position 0 is read. If that row has no view holder yet, the call throws a
        // NullPointerException, so callers wait for a view holder first.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void trackingDetailsCompleteAReturn() throws Exception {
        String number = requestReturn();
        OrdersActivity orders = open(OrdersActivity.class, new Intent().putExtra("target", "pending_returns"));
        RecyclerView pending = fragment(orders, PendingReturnsFragment.class).requireView().findViewById(R.id.orderReturnRecyclerView);
        // Rows appear only after the returns are fetched, so the test polls until position 0 has a
        // view holder before reading its order number.
        waitFor(() -> pending.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Order Number : " + number, ((TextView) row(pending).findViewById(R.id.order_id_textview)).getText().toString());
        // The form is saved with both tracking fields empty first, so the snackbar shows the
        // validation message and nothing is submitted.
        row(pending).findViewById(R.id.saveInformationButton).performClick();
        waitFor(() -> true);
        assertEquals("Please fill in all the details", snackbar(orders));
        ((EditText) row(pending).findViewById(R.id.courierCompanyEditText)).setText("DTDC");
        ((EditText) row(pending).findViewById(R.id.trackingNumberEditText)).setText("D123");
        // With the courier and tracking number filled in, the save goes through and the toast
        // confirms the update.
        row(pending).findViewById(R.id.saveInformationButton).performClick();
        waitFor(() -> "Return request updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager) orders.findViewById(R.id.ordersViewPager)).setCurrentItem(3, false);
        // The pager was moved to item 3 without animation to bring up the completed returns. The
        // row there shows the courier just saved, which proves the return moved from pending to
        // completed.
        RecyclerView completed = fragment(orders, CompletedReturnsFragment.class).requireView().findViewById(R.id.orderReturnRecyclerView);
        waitFor(() -> completed.findViewHolderForAdapterPosition(0) != null);
        assertEquals("DTDC", ((EditText) row(completed).findViewById(R.id.courierCompanyEditText)).getText().toString());
    }

    /**
     * A refund of two designers' products, its bank account added on the bank form: the returns reload, and a
     * scroll before they arrive meets no row that is gone.
     */
    @Test
    public void returnsReloadAfterTheBankForm() throws Exception {
        // The order has two designs. The test expects two designer orders from it, and the list at
        // the end must hold two returns.
        String number = placeCodOrder(1, 2);
        OrderRoutes.deliver(server, number, "delivered");
        JSONArray designerOrders = new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/orders/" + number,
                Request.RequestTypeEnum.GET)).getBody()).getJSONArray("designer_orders");
        JSONArray attributes = new JSONArray();
        // One Refund entry is built per designer order, each naming that order's first line item.
        // The POST's answer is not checked in this test.
        for (int i = 0; i < designerOrders.length(); i++) {
            JSONObject lineItem = designerOrders.getJSONObject(i).getJSONArray("line_items").getJSONObject(0);
            attributes.put(new JSONObject().put("designer_id", lineItem.getString("designer_id"))
                    .put("line_item_ids", new JSONArray().put(lineItem.getInt("line_item_id"))).put("return_type", "Refund"));
        }
        call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/returns", Request.RequestTypeEnum.POST).setBodyJson(new JSONObject()
                .put("return", new JSONObject().put("order_id", number).put("reason", "Size does not fit")
                        .put("return_designer_orders_attributes", attributes))));
        RefundDetailActivity screen = open(RefundDetailActivity.class, new Intent().putExtra("orderNumber", number));
        RecyclerView returns = fragment(screen, ReturnsFragment.class).requireView().findViewById(R.id.orderReturnRecyclerView);
        waitFor(() -> returns.findViewHolderForAdapterPosition(0) != null);
        // As tall as one row: the second lies below.
        int height = row(returns).getHeight();
        // The list is laid out exactly one row tall, with a width of 1080. The second row falls
        // below the visible area, so it has no view holder until the list scrolls.
        returns.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        returns.layout(0, 0, 1080, height);
        // The bank-details button starts an activity for result. That result is then delivered at
        // once with code 201 and no data, which sets off the reload of the returns.
        row(returns).findViewById(R.id.add_bank_details_button).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 201, null);
        // Scrolling half a row right after the result makes the list lay out its second position
        // while the reload may still be replacing the data. The test passes when the adapter ends
        // with both returns and nothing has thrown.
        returns.scrollBy(0, height / 2);
        waitFor(() -> returns.getAdapter().getItemCount() == 2);
    }
}

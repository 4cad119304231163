/*
 * Places a cash-on-delivery order, moves it to a state on the server through OrderRoutes, then
 * opens OrdersNotificationsActivity with the intent a shop push would carry. push() fetches the
 * order's detail and builds the payload the screen reads from the "response" extra, so the screen
 * shows the order just placed. The delivered case follows Return through to the return-reasons
 * screen, and the dispatched case only reads a product row.
 */
package com.synera.android.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.OrdersNotificationsActivity;
import com.synera.android.ui.activities.ReturnReasonsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import standin.OrderRoutes;

public class DeliveredPushTest extends OrdersTestBase {

    /** The "Rate&Review" push the shop sends for a delivered order, its line items from the order's detail. */
    private Intent push(String number, String type) throws Exception {
        // The detail comes through the same request call the app uses, so the totals and line
        // items match what the server holds for this order.
        JSONObject order = new JSONObject(call(new Request.RequestBuilder(ApiUrls.BASE_URL + "user/orders/" + number,
                Request.RequestTypeEnum.GET)).getBody());
        // Line items are copied from the first designer order only, so an order with several
        // designers shows just that designer's products.
        JSONArray lineItems = order.getJSONArray("designer_orders").getJSONObject(0).getJSONArray("line_items");
        for (int i = 0; i < lineItems.length(); i++) {
            // Each line item gets a top-level "image" copied from its "sizes.small" entry; a line
            // item without "sizes" makes getJSONObject throw and fails the test.
            lineItems.getJSONObject(i).put("image", lineItems.getJSONObject(i).getJSONObject("sizes").getString("small"));
        }
        // Shipping, COD charge and discounts are all zero, so item_total and total both carry the
        // order's total unchanged.
        JSONObject response = new JSONObject().put("type", type).put("id", number).put("state", "delivered")
                .put("shipping", "0.0").put("cod", "0.0").put("discounts", "0.0").put("item_total", order.getString("total"))
                .put("total", order.getString("total")).put("currency_symbol", "Rs").put("line_items", lineItems);
        return new Intent().putExtra("type", type).putExtra("response", response.toString());
    }

    @Test
    public void deliveredOrderOffersReturn() throws Exception {
        String number = placeCodOrder(1, 7);
        OrderRoutes.deliver(server, number, "delivered");
        OrdersNotificationsActivity screen = open(OrdersNotificationsActivity.class, push(number, "Rate&Review"));
        RecyclerView list = screen.findViewById(R.id.ordersNotificationRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        // The row checked below sits at adapter position 1; scrolling there makes the list bind
        // it, and until then findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Products Delivered", screen.getTitle().toString());
        assertEquals("Amount: Rs 3999", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtTotal)).getText().toString());
        View returnButton = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.returnButtonRippleView);
        assertEquals(View.VISIBLE, returnButton.getVisibility());
        tapRipple(returnButton);
        ReturnReasonsActivity reasons = next(screen, ReturnReasonsActivity.class);
        // The return screen lists no product here, so its body can't be built: nothing is sent.
        waitFor(() -> reasons.findViewById(R.id.refundRadioButton) != null);
        reasons.findViewById(R.id.refundRadioButton).performClick();
        tapRipple(reasons.findViewById(R.id.cancelOrderRippleView));
        waitFor(() -> snackbar(reasons) != null);
        assertEquals("Please check your details", snackbar(reasons));
    }

    @Test
    public void dispatchedOrderShowsItsProducts() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "dispatched");
        OrdersNotificationsActivity screen = open(OrdersNotificationsActivity.class, push(number, "OrderDispatched"));
        RecyclerView list = screen.findViewById(R.id.ordersNotificationRecyclerView);
        // The title is read straight away, and the wait on position 1 below also covers the
        // adapter arriving.
        assertEquals("Products Dispatched", screen.getTitle().toString());
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Red Banarasi Silk Saree", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtTitle)).getText().toString());
    }
}

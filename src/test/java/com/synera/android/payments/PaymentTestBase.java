/*
 * Shared setup for the payment tests. checkout signs the buyer in through API_REGISTER, stores the
 * session and login flags in SharedPreferencesManager, fills the cart, adds an address and stores
 * the fetched address list, then starts PaymentActivity and waits for its options fragment. The
 * other helpers pick an option from the radio group, read the buyer's orders straight from the
 * server's cart state, and capture the ThankYouActivity intent. charged builds the Juspay result
 * that the card and UPI tests put into HyperServiceHolder before paying.
 */
package com.synera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.PaymentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;

import standin.CartRoutes;

/** A signed-in buyer with a cart and an address (stored as CartFragment stores it) on PaymentActivity. */
abstract class PaymentTestBase extends StandInTest {

    protected PaymentActivity checkout() throws Exception {
        HashMap<String, String> login = new HashMap<>();
        login.put("email", "buyer@example.com");
        login.put("password", "secret12");
        // The whole Response object, not just its body, is serialized with Gson and stored as the
        // login response.
        Response session = call(new Request.RequestBuilder(ApiUrls.API_REGISTER, Request.RequestTypeEnum.POST).setBody(login));
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        prefs.setLoginResponse(new Gson().toJson(session));
        prefs.setLoggedIn(true);
        prefs.setEmailLogin(true);
        prefs.setUserEmail("buyer@example.com");
        fillCart();
        HashMap<String, String> address = new HashMap<>();
        address.put("name", "Asha Rao");
        address.put("street_address", "1 Marine Drive");
        address.put("city", "Mumbai");
        address.put("state", "Maharashtra");
        address.put("country", "India");
        address.put("pincode", "400001");
        address.put("phone", "9876543210");
        call(new Request.RequestBuilder(ApiUrls.API_ADD_ADDRESS, Request.RequestTypeEnum.POST).setBody(address));
        // The address list is fetched again after the add and its body is stored as is, the way
        // CartFragment stores it, so PaymentActivity finds an address.
        prefs.setAddresses(call(new Request.RequestBuilder(ApiUrls.API_ADD_ADDRESS, Request.RequestTypeEnum.GET)).getBody());
        // PRODUCT_DETAILS is passed as an empty JSON array. The wait for the paymentOptions
        // fragment must finish before choose can find the option radio group.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(context, PaymentActivity.class).putExtra("PRODUCT_DETAILS", "[]")).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentOptions") != null);
        return activity;
    }

    /** Puts a design into the cart (again, after an order emptied it). */
    protected void fillCart() throws Exception {
        call(new Request.RequestBuilder(ApiUrls.API_ADD_CART, Request.RequestTypeEnum.POST).setBodyJson(new JSONObject()
                .put("line_items", new JSONArray().put(new JSONObject().put("design_id", 1).put("quantity", 1)))));
    }

    /** Checks the payment option with this label and waits for its payment screen. */
    protected void choose(PaymentActivity activity, String option, String screen) {
        RadioGroup group = activity.findViewById(R.id.paymentLL);
        // Every child of the group is cast to RadioButton. If no label matches, nothing is clicked
        // and the wait below is left to fail.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(option)) button.performClick();
        }
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(screen) != null);
    }

    /** The buyer's orders in the stand-in. */
    protected List<JsonObject> orders() {
        // Orders are keyed by the account's id. A buyer with no orders yet gets an empty list
        // instead of null.
        List<JsonObject> orders = CartRoutes.state(server).orders.get(server.state.findAccount("buyer@example.com").id);
        return orders != null ? orders : List.of();
    }

    protected JsonObject lastOrder() {
        List<JsonObject> orders = orders();
        // Returns null when no order exists, which is why the tests' wait conditions check for
        // null before reading an order.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    protected String state(JsonObject order) {
        // Reads order_details.state. This throws if the order lacks either field.
        return order.getAsJsonObject("order_details").get("state").getAsString();
    }

    /** Waits for the activity to start ThankYouActivity and gives its intent. */
    protected Intent thankYou(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Any other started activity fails this check. The intent is taken off the queue, so a
        // second call waits for a new start.
        assertEquals("com.synera.android.ui.activities.ThankYouActivity", intent.getComponent().getClassName());
        return intent;
    }

    /** Juspay's answer for a paid order. */
    protected static JSONObject charged() throws Exception {
        return new JSONObject().put("event", "process_result").put("error", false)
                .put("payload", new JSONObject().put("status", "CHARGED"));
    }
}

/*
 * Shared setup for order tests. signUp registers a buyer through the API and stores the session in
 * SharedPreferencesManager. placeCodOrder builds on it to fill the cart, add an address and place
 * a cash-on-delivery order through the app's CreateOrderAsync. open, next and fragment build
 * screens, follow the last started intent and find a shown fragment by type, on top of
 * StandInTest's call, context and waitFor.
 */
package com.synera.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.CreateOrderAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/** A signed-in buyer with a cash-on-delivery order placed through the app's CreateOrderAsync. */
abstract class OrdersTestBase extends StandInTest {

    /**
     * Used as the sign-up email and passed as user_email to the feedback screen.
     */
    protected static final String EMAIL = "buyer@example.com";

    /** Signs up as LoginDialogFragment does (session stored, logged-in flags). */
    protected void signUp() throws Exception {
        HashMap<String, String> login = new HashMap<>();
        login.put("email", EMAIL);
        login.put("password", "secret12");
        Response session = call(new Request.RequestBuilder(ApiUrls.API_REGISTER, Request.RequestTypeEnum.POST).setBody(login));
        // The 200 is asserted before anything is stored, so a failed sign-up never leaves a
        // half-written session.
        assertEquals(200, session.getResponseCode());
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        // The whole Response object is serialized with Gson, not only its body.
        prefs.setLoginResponse(new Gson().toJson(session));
        prefs.setLoggedIn(true);
        prefs.setEmailLogin(true);
        prefs.setUserEmail(EMAIL);
    }

    /** Signs up, fills the cart, adds an address and orders for cash on delivery; the order number. */
    protected String placeCodOrder(int... designIds) throws Exception {
        signUp();
        // Each id adds one line item of quantity 1 in its own request, and those replies are not
        // checked. With no ids the cart stays empty, but the order is still sent.
        for (int id : designIds) {
            call(new Request.RequestBuilder(ApiUrls.API_ADD_CART, Request.RequestTypeEnum.POST).setBodyJson(new JSONObject()
                    .put("line_items", new JSONArray().put(new JSONObject().put("design_id", id).put("quantity", 1)))));
        }
        HashMap<String, String> address = new HashMap<>();
        address.put("name", "Asha");
        address.put("street_address", "1 Marine Drive");
        address.put("city", "Mumbai");
        address.put("state", "Maharashtra");
        address.put("country", "India");
        address.put("pincode", "400001");
        address.put("phone", "9876543210");
        // The id of the first address in the reply is used for both shipping and billing.
        String addressId = new JSONObject(call(new Request.RequestBuilder(ApiUrls.API_ADD_ADDRESS, Request.RequestTypeEnum.POST)
                .setBody(address)).getBody()).getJSONArray("addresses").getJSONObject(0).getString("id");
        JSONObject order = new JSONObject().put("shipping_address", addressId).put("billing_address", addressId)
                .put("pay_type", "Cash On Delivery");
        // The one-element array lets the anonymous loader hand back the response. Success and
        // failure both store it, so the wait ends either way, and the assertion then reports the
        // body when the code is not 200.
        Response[] result = new Response[1];
        new CreateOrderAsync(new CreateOrderAsync.CreateOrderLoader() {
            // createOrder is part of the loader interface and does nothing here.
            public void createOrder(String payType) {
            }

            public void createOrderSuccessful(Response response) {
                result[0] = response;
            }

            public void createOrderFailed(Response response) {
                result[0] = response;
            }
        }).executeTask(new Request.RequestBuilder(ApiUrls.API_CREATE_ORDER, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders()).setBodyJson(new JSONObject().put("order", order)).build());
        waitFor(() -> result[0] != null);
        assertEquals(result[0].getBody(), 200, result[0].getResponseCode());
        // The order number is read from the "number" field of the create-order reply.
        return new JSONObject(result[0].getBody()).getString("number");
    }

    /** Starts a screen and lets its first loads finish. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume, and the already-true waitFor
        // lets the first queued loads run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** The screen the activity started last, opened with its intent. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity sees the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The null check comes first so that a missing start fails with the screen's name instead
        // of a NullPointerException.
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The first fragment in the activity's own manager that is an instance of the type is
        // returned, so subclasses match too. Child fragments are not searched, and no match fails
        // with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}

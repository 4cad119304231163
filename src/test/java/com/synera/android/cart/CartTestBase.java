package com.synera.android.cart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;

import com.google.gson.Gson;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;

/** Signs up as LoginDialogFragment does (session stored, logged-in flags) and fills the cart. */
abstract class CartTestBase extends StandInTest {

    /**
     * Fails the test unless the register endpoint answers 200. The whole Response object, not only
     * its body, is serialized with Gson and stored as the login response.
     */
    protected void signUp() throws Exception {
        HashMap<String, String> body = new HashMap<>();
        body.put("email", "buyer@example.com");
        body.put("password", "secret12");
        Response response = call(new Request.RequestBuilder(ApiUrls.API_REGISTER, Request.RequestTypeEnum.POST).setBody(body));
        assertEquals(200, response.getResponseCode());
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        prefs.setLoginResponse(new Gson().toJson(response));
        prefs.setLoggedIn(true);
        prefs.setEmailLogin(true);
        // The email stored here is the same one accountId searches the server state for, so the
        // two must stay in step.
        prefs.setUserEmail("buyer@example.com");
    }

    /**
     * Sends one add-to-cart request per design id, each with a single line item of quantity 1. A
     * repeated id is sent twice, and with no ids nothing is sent.
     */
    protected void addToCart(int... designIds) throws Exception {
        for (int id : designIds) {
            JSONObject json = new JSONObject().put("line_items",
                    new JSONArray().put(new JSONObject().put("design_id", id).put("quantity", 1)));
            assertEquals(200, call(new Request.RequestBuilder(ApiUrls.API_ADD_CART, Request.RequestTypeEnum.POST)
                    .setBodyJson(json)).getResponseCode());
        }
    }

    /** Saves an address for the signed-in account. */
    protected String addAddress(String pincode) throws Exception {
        // Every field but the pincode is fixed. After asserting 200, the raw response body is
        // returned to the caller.
        HashMap<String, String> body = new HashMap<>();
        body.put("name", "Asha Rao");
        body.put("street_address", "12 MG Road");
        body.put("city", "Bengaluru");
        body.put("state", "Karnataka");
        body.put("country", "India");
        body.put("pincode", pincode);
        body.put("phone", "9876543210");
        Response response = call(new Request.RequestBuilder(ApiUrls.API_ADD_ADDRESS, Request.RequestTypeEnum.POST).setBody(body));
        assertEquals(200, response.getResponseCode());
        return response.getBody();
    }

    protected int accountId() {
        return server.state.findAccount("buyer@example.com").id;
    }
}

/*
 * Runs the app's async loaders directly against the server, with no screen. It covers a
 * sub-category landing request, the same loader failing when the staging preference is off, and a
 * form POST followed by a JSON sign-in. Every loader callback funnels into loaded, which stores
 * the Response and whether the success path ran in two fields. The tests wait on those fields and
 * then assert on them.
 */
package com.synera.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.LoginAsync;
import com.synera.android.async.RegisterAsync;
import com.synera.android.async.SubCategoryAsync;
import com.synera.android.models.subcategory.SubCategory;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class NetworkTest extends StandInTest {

    private static final String API = "https://api.storefront.example/api/v1/";

    /**
     * Null until a loader callback runs. The waits poll it, so it must be reset before each new
     * request in the same test.
     */
    private Response mResponse;
    private boolean mSucceeded;

    @Test
    public void subCategoryAsyncReachesTheStandIn() {
        JsonObject menu = server.catalogue.list("menu").get(0);
        // The landing URL is built from the first home menu's own key and value, so it asks for
        // the category whose first item the assertion expects.
        loadSubCategory(API + "landing?" + menu.get("key").getAsString() + "=" + menu.get("value").getAsString());

        assertTrue(mSucceeded);
        SubCategory landing = new Gson().fromJson(mResponse.getBody(), SubCategory.class);
        String firstItem = menu.getAsJsonArray("columns").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("title").getAsString();
        // The first block of the landing page should carry the title of the first item in the
        // menu's first column.
        assertEquals(firstItem, landing.getBlocks().get(0).getName());
    }

    @Test
    public void withStagingOffTheLoaderGetsNoNetwork() {
        // With the staging flag off, the failure callback runs and the response code stays 0, a
        // value no HTTP reply carries.
        new SharedPreferencesManager(context).setStagingApkTest(false);
        loadSubCategory(API + "landing?category=sarees");

        assertFalse(mSucceeded);
        assertEquals(0, mResponse.getResponseCode());
    }

    @Test
    public void formAndJsonBodiesArriveAsTheServerExpects() {
        Map<String, String> form = new HashMap<>();
        form.put("email", "asha@example.com");
        form.put("password", "secret1");
        // The form map is posted as a registration body. Only the two outcome callbacks record
        // anything; the others are left empty.
        new RegisterAsync(new RegisterAsync.Registeration() {
            public void register() {
            }

            public void onPreRegister() {
            }

            public void onRegisterLoaded(Response response) {
                loaded(response, true);
            }

            public void onRegistrationFailed(Response response) {
                loaded(response, false);
            }
        }).executeTask(new Request.RequestBuilder(API + "account", Request.RequestTypeEnum.POST).setBody(form).build());
        waitFor(() -> mResponse != null);
        assertTrue(mSucceeded);

        // Cleared so the wait below cannot be met by the registration's response.
        mResponse = null;
        // Signs in as the account just registered, sending the same two fields as a JSON body.
        JSONObject json = new JSONObject(form);
        new LoginAsync(new LoginAsync.LoginLoader() {
            public void startLogin() {
            }

            public void onLoginResponseLoaded(Response response) {
                // Success is judged here by status 200, not by which callback the loader chose.
                loaded(response, response.getResponseCode() == 200);
            }

            public void onloginSuccess(Response response) {
            }

            public void onLoginFailed(Response response) {
            }

            public void couldNotGetLoginResponse() {
            }
        }).executeTask(new Request.RequestBuilder(API + "account/sign_in", Request.RequestTypeEnum.POST).setBodyJson(json).build());
        waitFor(() -> mResponse != null);
        assertEquals(200, mResponse.getResponseCode());
        // The access-token header shows that the sign-in created a session.
        assertNotNull(mResponse.getHeaders().get("access-token"));
    }

    /**
     * Starts a GET through SubCategoryAsync and waits until either callback has stored a response.
     */
    private void loadSubCategory(String url) {
        new SubCategoryAsync(new SubCategoryAsync.SubCategoryLoader() {
            public void loadSubCategory() {
            }

            public void subCategoryLoadSuccess(Response response) {
                loaded(response, true);
            }

            public void subCategoryLoadFailed(Response response) {
                loaded(response, false);
            }
        }).executeTask(new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).build());
        waitFor(() -> mResponse != null);
    }

    private void loaded(Response response, boolean succeeded) {
        mResponse = response;
        mSucceeded = succeeded;
    }
}

package com.synera.android.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.ProductDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import standin.CartState;

/** Opens the product page as the listings do and reads the page row the fragment shows. */
abstract class ProductTestBase extends StandInTest {

    /**
     * Opens the product with the "Home" listing type. Returns once the product row, with its name,
     * is on screen.
     */
    protected ProductDetailActivity openProduct(String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class)
                .putExtra("productId", productId).putExtra("listingType", "Home");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewById(R.id.productNameTextView) != null);
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the clock until the activity's snackbar has timed out. Material shows one snackbar at a
     * time and holds the waiting one only weakly, so a GC could drop another screen's message
     * queued behind this one.
     */
    protected void waitForSnackbarToClose(Activity activity) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return snackbar(activity) == null;
        });
    }

    /** Signs up on the stand-in and stores the session as the login screen does. */
    protected Response signUp(String email) throws Exception {
        HashMap<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", "secret12");
        Response session = call(new Request.RequestBuilder(ApiUrls.API_REGISTER, Request.RequestTypeEnum.POST).setBody(body));
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        prefs.setLoginResponse(new Gson().toJson(session));
        prefs.setLoggedIn(true);
        prefs.setEmailLogin(true);
        prefs.setUserEmail(email);
        return session;
    }

    /**
     * A guest's cart is kept on the server under "device:" plus this device's id.
     */
    protected List<CartState.Item> guestCart() {
        return CartState.of(server).list("device:" + NetworkUtil.getDeviceId(context));
    }
}

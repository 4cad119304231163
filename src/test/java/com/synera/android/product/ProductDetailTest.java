package com.synera.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.synera.android.R;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

public class ProductDetailTest extends ProductTestBase {

    @Test
    public void productShowsTitleAndPriceAndIsRecorded() throws Exception {
        ProductDetailActivity activity = openProduct("1");
        assertEquals("Red Banarasi Silk Saree", text(activity, R.id.productNameTextView));
        assertEquals("₹ 3999", text(activity, R.id.priceTextView));
        assertEquals("₹ 4999", text(activity, R.id.originalPriceTextView));
        String recents = call(new Request.RequestBuilder(ApiUrls.API_RECENTS, Request.RequestTypeEnum.GET)).getBody();
        assertTrue(recents, recents.contains("\"Red Banarasi Silk Saree\""));
    }

    @Test
    public void noNetworkShowsRetry() {
        server.stop();
        Intent intent = new Intent(context, ProductDetailActivity.class).putExtra("productId", "1");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View noInternet = activity.findViewById(R.id.noInternetLL);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    /**
     * The share icon is wired with the addon dropdowns (remote flag on, as the shop serves it). The
     * Branch stand-in answers every link request with an error: nothing is shared.
     */
    @Test
    public void shareWithoutBranchLinkSharesNothing() {
        Map<String, String> remote = ReflectionHelpers.getField(FirebaseRemoteConfigSingleton.getInstance(), "mDefaults");
        String flag = context.getString(R.string.firebase_customization_dropdown);
        String served = remote.put(flag, "true");
        try {
            ProductDetailActivity activity = openProduct("1");
            assertTrue(activity.findViewById(R.id.share1).hasOnClickListeners());
            activity.findViewById(R.id.share1).performClick();
            waitFor(() -> true);
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            remote.put(flag, served);
        }
    }
}

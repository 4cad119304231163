/*
 * Checks that redirecting from a plain Activity with the "Offers", "App", "offers" arguments
 * starts OffersActivity. It then builds that screen from the same intent and expects its offers
 * list to hold three coupons, with WELCOME10 first.
 */
package com.synera.android.catalogue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.ui.activities.OffersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OffersTest extends CatalogueTestBase {

    @Test
    public void offersWidgetShowsTheCoupons() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomePageRedirectionUtil.redirect(home, "Offers", "App", "offers");
        Intent intent = nextStarted(home);
        assertEquals(OffersActivity.class.getName(), intent.getComponent().getClassName());

        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
        RecyclerView offers = activity.findViewById(R.id.offersRecyclerView);
        // The adapter is set only after setup returns, once the offers arrive, so the test waits
        // for it before counting rows.
        waitFor(() -> offers.getAdapter() != null);
        assertEquals(3, offers.getAdapter().getItemCount());
        assertEquals("Coupon Code: WELCOME10", rowText(offers, 0, R.id.couponCodeTextView));
    }
}

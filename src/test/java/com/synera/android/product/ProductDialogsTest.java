package com.synera.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ZoomInAndZoomOutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class ProductDialogsTest extends ProductTestBase {

    @Test
    public void imageTapOpensZoomViewWithAllImages() {
        ProductDetailActivity activity = openProduct("1");
        RippleView ripple = findImageRipple(activity.findViewById(R.id.recyclerView));
        assertNotNull(ripple);
        tapRipple(ripple);
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomInAndZoomOutActivity.class.getName(), zoom.getComponent().getClassName());
        ZoomInAndZoomOutActivity zoomActivity = Robolectric.buildActivity(ZoomInAndZoomOutActivity.class, zoom).setup().get();
        ViewPager2 pager = zoomActivity.findViewById(R.id.azi_viewpager);
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    private static RippleView findImageRipple(View view) {
        if (view instanceof RippleView && view.getTag() instanceof Integer) return (RippleView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RippleView found = findImageRipple(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * A RecyclerView holder for a home-page banner: an auto-scrolling, cycling ViewPager with a row of
 * dot indicators. setupBanner sizes the pager from the screen width and the widget's aspect ratio.
 * It then picks the card or edge-to-edge mode chosen earlier through setBannerLayout, rebuilds one
 * dot per page and starts auto-scrolling. A page listener keeps the highlighted dot in step with
 * the page shown.
 */
package com.synera.android.ui.widgets.home;

import app.shared.common.res.layout.LayoutInflaterHelper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.DimensionUtil;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.home.BannerAdapter;
import com.synera.android.ui.widgets.AutoScrollViewPager;

public class BannerWidget extends RecyclerView.ViewHolder {

    /**
     * Layout mode passed to setBannerLayout. Any other value, such as SPAN_LAYOUT, gives the
     * edge-to-edge mode with no side padding and no page gap.
     */
    public static final int CARD_LAYOUT = 0;

    private static final int SPAN_LAYOUT = 1;

    private final AutoScrollViewPager viewPager;
    private final LinearLayout pageIndicatorLL;

    /**
     * Replaced by the adapter's item count in setupBanner before any dots are built.
     */
    private int pageCount = 4;
    private int currentLayout = CARD_LAYOUT;

    private BannerWidget(View itemView) {
        super(itemView);
        viewPager = (AutoScrollViewPager) itemView.findViewById(R.id.banner_view_pager);
        pageIndicatorLL = (LinearLayout) itemView.findViewById(R.id.page_indicator_ll);
    }

    private void buildCircles() {
        int pageCount = this.pageCount;

        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Converts 1 dp to pixels with rounding, using the system display density. At density 3
        // this gives (int) 3.5 = 3 pixels on each side of a dot.
        int padding = (int) (1 * scale + 0.5f);

        // Clears the old dots so that a repeated setup does not stack them.
        pageIndicatorLL.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView circle = new ImageView(pageIndicatorLL.getContext());
            circle.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
            circle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, 0, padding, 0);
            pageIndicatorLL.addView(circle);
        }
        setIndicator(0);
    }

    private int calculateHeight( int padding, Float aspectRatio ){

        if(aspectRatio == null || aspectRatio == 0){
            aspectRatio = BlockWidget.DEFAULT_ASPECT_RATIO;
        }

        // The padding is taken off both sides before dividing by the ratio. A 1080-pixel screen,
        // 48-pixel padding and a ratio of 2 give (1080 - 96) / 2 = 492.
        int height = (int) ((DimensionUtil.getScreenWidth() - padding - padding) / aspectRatio);
        Logger.d("HEIGHT", "padding: "+padding+" | height = "+height);

        return height;
    }

    private void setBannerHeight( int padding, float aspectRatio ){

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        params.height = calculateHeight(padding, aspectRatio);
        viewPager.setLayoutParams(params);

    }

    private void setIndicator(int index) {
        // Indexes at or beyond the page count are ignored. Otherwise the chosen dot is tinted
        // white and every other dot grey.
        if (index < pageCount) {
            final Context context = pageIndicatorLL.getContext();
            final int childCount = pageIndicatorLL.getChildCount();
            for (int i = 0, numChildren = childCount; i < numChildren; i++) {
                final ImageView circle = (ImageView) pageIndicatorLL.getChildAt(i);
                if (i == index)
                    circle.setColorFilter(ContextCompat.getColor(context, android.R.color.white));
                else
                    circle.setColorFilter(ContextCompat.getColor(context, R.color.material_grey_500));
            }
        }
    }

    public static BannerWidget viewInflate(ViewGroup rootView) {
        final View view = LayoutInflaterHelper.inflate(rootView, R.layout.widget_banner, rootView, false);
        return new BannerWidget(view);
    }

    /**
     * Must be called before setupBanner to affect the adapter mode, the padding and the page
     * margin.
     */
    public void setBannerLayout(int layout) {
        currentLayout = layout;
    }

    public void setupBanner( HomepageWidget homepageWidget, String from ) {

        int dimens = DensityUtils.getPxFromDp(16);
        setBannerHeight(dimens, homepageWidget.getAspectRatio());

        BannerAdapter adapter;
        if (currentLayout == CARD_LAYOUT) {
            adapter = new BannerAdapter(true, 0, homepageWidget, from);
            // With this padding and clipToPadding off, neighbouring pages show at the edges,
            // separated by the wi_gap margin.
            viewPager.setPadding(dimens, 0, dimens, 0);
            viewPager.setPageMargin((int) viewPager.getContext().getResources().getDimension(R.dimen.wi_gap));
        }
        else {
            adapter = new BannerAdapter(true, 1, homepageWidget, from);
            viewPager.setPadding(0, 0, 0, 0);
            viewPager.setPageMargin(0);

        }


        // pageCount must be set before buildCircles, which reads the field.
        pageCount = adapter.getItemCount();
        buildCircles();

        viewPager.setAdapter(adapter);
        viewPager.setClipToPadding(false);
        viewPager.setOffscreenPageLimit(1);
        // Starting at a multiple of the page count keeps position % pageCount at 0, which matches
        // the first dot. With 4 pages the pager starts at item 400.
        viewPager.setCurrentItem(pageCount * 100);
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();
        viewPager.setCycle(true);
        viewPager.setAutoScrollDurationFactor(2.0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position back onto the dot row; for example, position 403 with 4
                // pages lights dot 3.
                setIndicator(position % pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}

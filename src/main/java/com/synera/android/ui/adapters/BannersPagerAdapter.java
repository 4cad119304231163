/*
 * Supplies banner pages to a view pager, each page an image loaded from the banner's photo, or the
 * launcher icon when it has none. In loop mode the pager is told there are 1000 pages and every
 * page index is folded back onto the banner list, so swiping keeps cycling. A tap is reported
 * through the ripple's completion callback, which reads the banner index stored as the ripple
 * view's tag and passes it to the click listener.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.ConsentAdapter;

import com.andexert.library.RippleView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.BannersTags.Banner;
import com.synera.android.ui.widgets.RecyclingPagerAdapter;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

/**
 * Adapter class to show banners.
 */

public class BannersPagerAdapter extends RecyclingPagerAdapter implements RippleView.OnRippleCompleteListener {

    private final static String TAG = BannersPagerAdapter.class.getSimpleName();
    Context mContext;
    List<Banner> mBanners;
    LayoutInflater mLayoutInflater;
    private BannerClickListener mBannerClickListener;
    /**
     * To support cycling among the banners as in gallery instead of ending of banners. (eg. next to the last one is again the first one)
     *
     * @see BannersPagerAdapter#getPosition(int)
     */
    boolean isInfiniteLoop;

    public BannersPagerAdapter(List<Banner> banners, boolean isInfiniteLoop, BannerClickListener bannerClickListener) {
        mBanners = banners;
        this.isInfiniteLoop = isInfiniteLoop;
        mBannerClickListener = bannerClickListener;
    }

    /**
     * Maps a pager page to a banner index: with 3 banners in loop mode, page 7 gives 7 % 3 = 1;
     * outside loop mode the page is already the index.
     */
    private int getPosition(int position) {
        final int count = getCount();
        return isInfiniteLoop ? position % mBanners.size() : position;
    }

    @Override
    public int getCount() {
        if (mBanners != null) {
            // In loop mode, with at least one banner, the pager reports 1000 pages so it can keep
            // scrolling past the last banner and wrap round.
            return isInfiniteLoop() && !mBanners.isEmpty() ? 1000 : mBanners.size();
        }
        // A null banner list yields no pages.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        BannerViewHolder bannerViewHolder;
        View view;
        // A fresh view is inflated and its two children cached in a holder set as its tag; a
        // recycled view reuses that holder.
        if (convertView == null){
            bannerViewHolder = new BannerViewHolder();
            view = ConsentAdapter.inflateView(container, R.layout.banner_images, container, false);
            bannerViewHolder.bannerRippleView = (RippleView) view.findViewById(R.id.bannerRippleView);
            bannerViewHolder.bannerImageView = (WrapContentDraweeView) view.findViewById(R.id.bannerImageView);
            view.setTag(bannerViewHolder);

        } else {
            bannerViewHolder = (BannerViewHolder) convertView.getTag();
            view = convertView;
        }

        // Fold the page index before any list access; the folded value is also what the ripple tag
        // stores.
        position = getPosition(position);
        if (mBanners.get(position).getPhoto() != null) {

            String photo = mBanners.get(position).getPhoto();
            bannerViewHolder.bannerRippleView.setTag(position);
            bannerViewHolder.bannerRippleView.setOnRippleCompleteListener(this);
            final Uri imageUrl = Uri.parse(Utils.addHttpSchemeIfMissing(photo));
            bannerViewHolder.bannerImageView.setCallingClass(TAG);
            bannerViewHolder.bannerImageView.setImageURI(imageUrl);
            bannerViewHolder.bannerImageView.setConstantHeight(true);

        } else {

            bannerViewHolder.bannerRippleView.setTag(position);
            bannerViewHolder.bannerRippleView.setOnRippleCompleteListener(this);
            // No photo: the launcher icon is shown through a res: URI, fitted inside a black
            // backdrop.
            final Uri imageUrl = new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.ic_launcher_new)).build();
            bannerViewHolder.bannerImageView.setImageResource(R.mipmap.ic_launcher_new);
            bannerViewHolder.bannerRippleView.setBackgroundColor(Color.parseColor("#000000"));
            bannerViewHolder.bannerImageView.setImageURI(imageUrl);
            bannerViewHolder.bannerImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            bannerViewHolder.bannerImageView.setConstantHeight(true);

        }
        return view;
    }


    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // With no listener, completed ripples are ignored.
        if (mBannerClickListener != null) {
            // Unboxes the Integer tag set in getView, so this is the folded banner index, not the
            // pager page.
            int position = (int) rippleView.getTag();
            mBannerClickListener.bannerClicked(position);
        }
    }

    public interface BannerClickListener {
        void bannerClicked(int position);
    }

    /**
     * Caches the ripple and image views of one page so a recycled view skips findViewById.
     */
    public class BannerViewHolder {
        RippleView bannerRippleView;
        WrapContentDraweeView bannerImageView;

        private BannerViewHolder() {}
    }

}

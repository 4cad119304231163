/*
 * Supplies the pages of a product image pager: each page inflates or reuses a layout, loads the
 * image's original-size URL with Glide, and shows or hides a certified badge. With the loop flag
 * on and at least one image, the pager reports 1000 pages and maps each page back onto the image
 * list by modulo. A tap is handled in onComplete once the ripple finishes. With no product id it
 * opens a zoom screen at the tapped image's index; otherwise it opens the product detail screen
 * for that id.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.Image;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ZoomInAndZoomOutActivity;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.ArrayList;

public class ProductImagePagerAdapter extends InfinitePagerAdapter implements RippleView.OnRippleCompleteListener {
    private static final String TAG = "ProductImagePagerAdapter";
    /**
     * Set only by the five-argument constructor. When it is blank, taps open the zoom view instead
     * of product detail.
     */
    private String mProductId = null;
    ArrayList<Image> mImages;
    Context mContext;
    boolean isInfiniteLoop;
    private Boolean mSyneraCertified;
    /**
     * Kept as a field across getView calls, and reassigned in every switch branch before it is
     * parsed.
     */
    private String url;

    /**
     * Pager adapter for product images; with isInfiniteLoop set, the images repeat
     * over a fixed large page count.
     */
    public ProductImagePagerAdapter(ArrayList<Image> images, boolean isInfiniteLoop, Context context, Boolean mSyneraCertified) {

        mImages = images;
        this.isInfiniteLoop = isInfiniteLoop;
        mContext = context;
        this.mSyneraCertified = mSyneraCertified;
    }

    public ProductImagePagerAdapter(ArrayList<Image> images, boolean isInfiniteLoop, Context context, String productId, Boolean mSyneraCertified) {
        this(images, isInfiniteLoop, context,mSyneraCertified);
        this.mProductId = productId;
    }

    /**
     * With the loop on, the count is a fixed 1000. An empty list falls back to its size of 0, so
     * no page is reported and getPosition's modulo has no zero divisor to hit.
     */
    @Override
    public int getItemCount() {
        // Infinite loop
        return isInfiniteLoop && !mImages.isEmpty() ? 1000 : mImages.size();
    }

    /**
     * Turns a pager page into an image index. For example, with 3 images, page 7 gives 7 % 3 = 1.
     * Without the loop the page number is used as the index unchanged.
     */
    private int getPosition(int position) {
        return isInfiniteLoop ? position % mImages.size() : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder = null;
        // Only a fresh view gets a new holder; a recycled view carries its holder in the tag set
        // here.
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_product_image, container, false);
            holder = new ViewHolder();
            holder.mProductDetailImageRippleView = view.findViewById(R.id.rippleView);
            holder.mProductDetailImageView = view.findViewById(R.id.productImageView);
            holder.mSyneraCertifiedImageView = view.findViewById(R.id.syneraCertifiedImageView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // setting on click listener to open product detail activity
        int imagePosition = getPosition(position);
        // Stores the image index rather than the page number, so the zoom screen receives a
        // position that is valid in mImages.
        holder.mProductDetailImageRippleView.setTag(imagePosition);
        holder.mProductDetailImageRippleView.setOnRippleCompleteListener(this);

        DensityUtils density = new DensityUtils();
        int screenDensity = density.getDensity();

        Log.wtf("ScreenSize", String.valueOf(screenDensity));
        // Every branch picks the original-size URL, so the screen density only changes which log
        // tag is written.
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_LOW:
                Log.wtf("Imagesize-M", url);
                url = mImages.get(imagePosition).getSizes().getOriginal();
                break;
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_HIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                Log.wtf("Imagesize-H", url = mImages.get(imagePosition).getSizes().getOriginal());
                break;
            default:
                Log.wtf("Imagesize-C", url = mImages.get(imagePosition).getSizes().getOriginal());

        }

        Uri cUri = Uri.parse(Utils.addHttpSchemeIfMissing(url));
        Glide.with(mContext).load(cUri).into(holder.mProductDetailImageView);
        // Visibility is set in both cases because a recycled view may still show the badge from an
        // earlier bind.
        if (mSyneraCertified) {
            holder.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
            holder.mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
        } else
            holder.mSyneraCertifiedImageView.setVisibility(View.GONE);
        // The image view is tagged with the raw page number, unlike the ripple view, which holds
        // the image index.
        holder.mProductDetailImageView.setTag(position);
        return view;
    }

    @Override
    public void onComplete(RippleView rippleView) {

        if (StringUtils.isBlank(mProductId)) {
            openZoomInZoomOutView(rippleView);
        } else {
            openProductDetail(mProductId);
        }
    }

    private void openProductDetail(String productId) {

        Intent startProductDetailActivity = new Intent(mContext, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("listingType", "Feed Products List");
        startProductDetailActivity.putExtras(bundle);
        mContext.startActivity(startProductDetailActivity);
    }

    private void openZoomInZoomOutView(RippleView rippleView) {
        // Reads back the boxed image index that getView stored on this ripple view.
        int position = (Integer) rippleView.getTag();
        Intent gotoZoomInZoomOut = new Intent(mContext, ZoomInAndZoomOutActivity.class);
        Bundle b = new Bundle();
        b.putInt("position", position);
        // Sends the whole image list, so the zoom screen can page through the images starting at
        // the given position.
        b.putSerializable("getimg", mImages);
        gotoZoomInZoomOut.putExtras(b);
        mContext.startActivity(gotoZoomInZoomOut);
    }

    /**
     * Holds the three looked-up views so that a recycled page skips findViewById.
     */
    public static class ViewHolder {
        RippleView mProductDetailImageRippleView;
        ImageView mProductDetailImageView;
        ImageView mSyneraCertifiedImageView;

        private ViewHolder() {}
    }
}

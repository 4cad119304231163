/*
 * Feeds a ViewPager an effectively endless run of pages that cycle through a list of product
 * images. getCount reports Integer.MAX_VALUE, and each instantiateItem inflates a page, loads an
 * image URL into it and advances a shared counter that wraps to zero after the last image. The
 * image a page shows therefore depends on the order in which pages are created, not on the
 * position the pager asks for.
 */
package com.synera.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.Image;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;

public class EndLessAdapter extends PagerAdapter {
    private final String TAG = "EndLessAdapter";
    private RippleView mProductDetailImageRippleView;
    private WrapContentDraweeView mProductDetailImageView;
    Context activity;
    ArrayList<Image> imageArray;
    /**
     * Index of the image for the next page created; with three images successive instantiateItem
     * calls use 0, 1, 2, 0, 1 and so on.
     */
    private int pos = 0;

    public EndLessAdapter(Context activity, ArrayList<Image> imageArray) {
        this.imageArray = imageArray;
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_product_image, null, false);
        mProductDetailImageRippleView = (RippleView) view.findViewById(R.id.rippleView);
        mProductDetailImageView = (WrapContentDraweeView) view.findViewById(R.id.productImageView);

        // Reads the large-size URL at pos, not at position, after passing it through
        // Utils.addHttpSchemeIfMissing; imageArray needs at least one entry because the first call
        // reads index 0.
        Uri productDetailImage = Uri.parse(Utils.addHttpSchemeIfMissing(imageArray.get(pos).getSizes().getLarge()));
        mProductDetailImageView.setCallingClass(TAG);
        mProductDetailImageView.setImageURI(productDetailImage);
        ((ViewPager) container).addView(view);

        // Wraps after the last index, for example with 3 images pos 2 goes back to 0 instead of 3.
        if (pos >= imageArray.size() - 1) {
            pos = 0;
        } else {
            pos++;
        }
        return view;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning null gives the pager no adapter state to save or restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}

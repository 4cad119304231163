/*
 * Displays a product's brand, business name, business address and country of origin, with a header
 * row that expands or collapses them. initViews binds those text views, the container and the
 * icons. It then fills the text views from the product detail given to the constructor and, when
 * that detail exists, tags a "specification seen" analytics event at once. Clicks on the header
 * row pass through the static toggleSellerDetails to toggleDetails. That method swaps the icons,
 * animates the container and tags the same event again on each expand. Unlike the other sections
 * it reads nothing from shared preferences.
 */
package com.synera.android.ui.productDetailSpec;

import app.font.opentype.MediaBundleAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ProductDetailsAdapter;

import java.util.HashMap;

/**
 * Shows the seller details of a product in a collapsible section.
 */
public class ProductDetailSeller {

    private Context mContext;
    private View view;
    private LinearLayout mSpecDetails;
    private ImageView mExpandView, mCollapseView;
    private TextView mCountryofOrigin, mBusinessName, mBusinessAddress, mBrandName;
    private TextView mTopColor, mTopFabric, mWork, mOccassion, mChunariLength, mBottomColor, mBottomFabric, mBottomStyle, mLook;
    private TableLayout mTable;
    private ProductDetail mProductDetail;
    private LinearLayout mSpecsTableLL, mSpecsLL;
    private TableRow mPackageDetailRow;

    /**
     * The product detail may be null. Every use of it is guarded, so the text views then keep
     * their layout defaults and the container never animates.
     */
    public ProductDetailSeller(View view, Context context, ProductDetailsAdapter adapter, ProductDetail productDetail) {
        mContext = context;
        this.view = view;
        this.mProductDetail = productDetail;
    }

    public static void toggleSellerDetails(ProductDetailSeller specificationTable, View view) {
        specificationTable.toggleDetails(view);
    }

    /**
     * Runs only after initViews has bound the four text views. Each field is set only when
     * non-null, so a null value leaves the layout's text in place instead of blanking it, while an
     * empty string is still set.
     */
    private void fillDetails() {

        if (mProductDetail.getBrand_name() != null) {
            mBrandName.setText(mProductDetail.getBrand_name());
        }
        if (mProductDetail.getBusiness_name() != null) {
            mBusinessName.setText(mProductDetail.getBusiness_name());
        }
        if (mProductDetail.getBusiness_address() != null) {
            mBusinessAddress.setText(mProductDetail.getBusiness_address());
        }
        if (mProductDetail.getCountry_of_origin() != null) {
            mCountryofOrigin.setText(mProductDetail.getCountry_of_origin());
        }
    }

    public void initViews() {
        mTable = (TableLayout) view.findViewById(R.id.specsTable);
        LinearLayout llSpecs = (LinearLayout) view.findViewById(R.id.specsLL);
        mBrandName = (TextView) view.findViewById(R.id.brandName);
        mBusinessName = (TextView) view.findViewById(R.id.businessName);
        mBusinessAddress = (TextView) view.findViewById(R.id.businessAddress);
        mCountryofOrigin = (TextView) view.findViewById(R.id.countryoforigin);

        mExpandView = (ImageView) view.findViewById(R.id.expandView);
        mCollapseView = (ImageView) view.findViewById(R.id.collapseView);
        mSpecDetails = (LinearLayout) view.findViewById(R.id.specDetails);
        if (mProductDetail != null) {
            fillDetails();
            // The event is tagged here on every initViews call with a product, before any click.
            // toggleDetails tags it again on each expand, so one view can report it several times.
            tagEventSpecificationTabSeen();
        }

        llSpecs.setOnClickListener(v -> toggleSellerDetails(ProductDetailSeller.this, v));

        Logger.d("ProductDetailSpecification", "Specification View Created");
    }

    private void toggleDetails(View view) {
        // isShown reports the container's effective visibility, including ancestors. If the
        // container is not visible at first, the first click counts it as collapsed and expands
        // it.
        if (mSpecDetails.isShown()) {
            mCollapseView.setVisibility(View.GONE);
            mExpandView.setVisibility(View.VISIBLE);
            if (mProductDetail != null) {
                AnimationUtil.toggle_contents(view, mSpecDetails);
            }
        } else {
            mCollapseView.setVisibility(View.VISIBLE);
            mExpandView.setVisibility(View.GONE);
            if (mProductDetail != null) {
                AnimationUtil.toggle_contents(view, mSpecDetails);
                tagEventSpecificationTabSeen();
            }
        }
    }

    private void tagEventSpecificationTabSeen() {
        HashMap<String, Object> payload = new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Product Detail Specification Seen", payload, payload);
    }
}

/*
 * Shows a product's stitching details (time, charges, returns and instructions) in a section that
 * expands and collapses. initViews underlines the four label views and looks up the value views.
 * When shared preferences hold tab details as JSON, it parses them with Gson into mTabDetails,
 * replacing the value given to the constructor, and calls updateViews to fill or hide each value.
 * Clicking the stitching header runs toggleDetails. That method swaps the icons, animates the
 * panel when stitching data exists, and tags a seen event on expand.
 */
package com.synera.android.ui.productDetailSpec;

import app.font.opentype.MediaBundleAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.TabDetails;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ProductDetailsAdapter;

import java.util.HashMap;

public class ProductDetailStitching {
    private final View view;

    private LinearLayout mStitchingDetails;
    private ImageView mExpandView, mCollapseView;
    private TextView mTime, mCharges, mReturns, mInst;

    /**
     * Set by the constructor and overwritten in initViews whenever stored JSON is found; both
     * updateViews and toggleDetails read it.
     */
    private TabDetails mTabDetails;

    //Constructor
    public ProductDetailStitching(View view, Context context, ProductDetailsAdapter adapter, TabDetails tabDetails) {
        // Context and adapter are not kept, and views are found only in initViews.
        this.view = view;
        mTabDetails = tabDetails;
    }

    //------------------------------------------------------------------------------------------------------------------
    //Expand/Collapse Stitching

    public static void toggleStitching(ProductDetailStitching productDetailStitching, View view) {
        // initViews must have run first; otherwise the panel and icon fields are null.
        productDetailStitching.toggleDetails(view);
    }

    private void toggleDetails(View view) {
        // Collapsing and expanding both need getStitching to be non-null. Without it the icons
        // swap but the content does not move.
        if (mStitchingDetails.isShown()) {
            // A visible panel is being collapsed, so the expand icon appears.
            mCollapseView.setVisibility(View.GONE);
            mExpandView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getStitching() != null) {
                AnimationUtil.toggle_contents(view, mStitchingDetails);
            }
        } else {
            mExpandView.setVisibility(View.GONE);
            mCollapseView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getStitching() != null) {
                AnimationUtil.toggle_contents(view, mStitchingDetails);
                // Only expanding tags the seen event.
                tagEventStitchingSeen();
            }
        }
    }

    private void tagEventStitchingSeen() {
        HashMap properties = new HashMap<>();
        // One empty map is passed for both property arguments.
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Product Detail Stitching Seen", properties, properties);
    }

    //------------------------------------------------------------------------------------------------------------------
    //Adding Values to TextViews

    private void updateViews() {

        // With no stitching data, every value view keeps its text and visibility from the layout.
        if (mTabDetails == null || mTabDetails.getStitching() == null) {
            return;
        }

        // TextUtils.isEmpty treats null and "" as empty. Any other text is trimmed before display,
        // so " 5-7 days " shows as "5-7 days". A value made only of spaces stays visible as empty
        // text.
        if (!TextUtils.isEmpty(mTabDetails.getStitching().getTime())) {
            String time = mTabDetails.getStitching().getTime();
            mTime.setText(time.trim());
        } else {
            mTime.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mTabDetails.getStitching().getCharges())) {
            String charges = mTabDetails.getStitching().getCharges();
            mCharges.setText(charges.trim());
        } else {
            mCharges.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mTabDetails.getStitching().getReturns())) {
            String returns = mTabDetails.getStitching().getReturns();
            mReturns.setText(returns.trim());
        } else {
            mReturns.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mTabDetails.getStitching().getInstructions())) {
            String instructions = mTabDetails.getStitching().getInstructions();
            mInst.setText(instructions.trim());
        } else {
            // Only the value view is hidden in each of these branches; its underlined label stays
            // visible.
            mInst.setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    //Init Views

    public void initViews() {

        TextView textView;
        // setPaintFlags replaces the whole flag set of the view with underline alone, which clears
        // any other paint flags already on it.
        textView = (TextView) view.findViewById(R.id.stitchingTime);
        textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        textView = (TextView) view.findViewById(R.id.stitchingCharges);
        textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        textView = (TextView) view.findViewById(R.id.stitchingReturns);
        textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        textView = (TextView) view.findViewById(R.id.stitchingInst);
        textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        //Layouts
        LinearLayout stitching = (LinearLayout) view.findViewById(R.id.stitchingLL);
        // These value views must be assigned before updateViews, which sets their text or hides
        // them.
        mTime = (TextView) view.findViewById(R.id.txtStitchingTime);
        mCharges = (TextView) view.findViewById(R.id.txtStitchingCharges);
        mReturns = (TextView) view.findViewById(R.id.txtStitchingReturns);
        mInst = (TextView) view.findViewById(R.id.txtStitchingInst);
        mStitchingDetails = (LinearLayout) view.findViewById(R.id.stitchingDetails);
        mExpandView = (ImageView) view.findViewById(R.id.expandView);
        mCollapseView = (ImageView) view.findViewById(R.id.collapseView);

        // getTabDetails is read twice. A null result keeps the TabDetails from the constructor but
        // skips updateViews, leaving the values unfilled. Malformed JSON makes Gson throw
        // JsonSyntaxException.
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        if (sharedPreferencesManager.getTabDetails() != null) {
            String jsonStringData = sharedPreferencesManager.getTabDetails();
            mTabDetails = new Gson().fromJson(jsonStringData, TabDetails.class);
            updateViews();
        }


        // The clicked header is passed to toggleDetails and on to AnimationUtil.toggle_contents.
        stitching.setOnClickListener(v -> toggleDetails(v));
        Logger.d("ProductDetailStitching", "Stitching View Created");
    }
}

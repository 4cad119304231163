/*
 * Fills and drives an expandable returns-policy section of a product detail screen. initViews
 * underlines the four heading labels and binds the value views. When shared preferences hold tab
 * details, it parses them over the constructor's and copies time, process, refunds and policy text
 * into the section. A click on the header row reaches toggleDetails through the static
 * toggleReturnsDetails. That method swaps the expand/collapse icons, animates the details
 * container when returns data exists and tags an analytics event on expanding.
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

public class ProductDetailReturns {

    private final View view;
    private TabDetails mTabDetails;
    private LinearLayout mReturnsDetails;
    private TextView mTime, mProcess, mRefunds, mPolicy;
    /**
     * Underlined heading labels paired with the value views above. updateViews hides each heading
     * together with its value view when that value is missing.
     */
    private TextView time, process, refunds, policy;
    private ImageView mExpandView, mCollapseView;

    public ProductDetailReturns(View view, Context context, ProductDetailsAdapter adapter, TabDetails tabDetails) {
        this.view = view;
        this.mTabDetails = tabDetails;
    }

    public void initViews() {
        time = (TextView) view.findViewById(R.id.time);
        time.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        process = (TextView) view.findViewById(R.id.process);
        process.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        refunds = (TextView) view.findViewById(R.id.refunds);
        refunds.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        policy = (TextView) view.findViewById(R.id.policy);
        policy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


        LinearLayout llReturns = (LinearLayout) view.findViewById(R.id.returnsLL);
        mTime = (TextView) view.findViewById(R.id.txtTime);
        mProcess = (TextView) view.findViewById(R.id.txtProcess);
        mRefunds = (TextView) view.findViewById(R.id.txtRefunds);
        mReturnsDetails = (LinearLayout) view.findViewById(R.id.returnsDetails);
        mExpandView = (ImageView) view.findViewById(R.id.expandView);
        mCollapseView = (ImageView) view.findViewById(R.id.collapseView);
        mPolicy = (TextView) view.findViewById(R.id.txtPolicy);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        // Without stored details updateViews never runs, so the constructor's tab details only
        // feed the null checks in toggleDetails.
        if (sharedPreferencesManager.getTabDetails() != null) {
            mTabDetails = new Gson().fromJson(sharedPreferencesManager.getTabDetails(), TabDetails.class);
            updateViews();
        }

        llReturns.setOnClickListener(v -> toggleReturnsDetails(ProductDetailReturns.this, v));

        Logger.d("ProductDetailReturns", "Returns View Created");
    }

    public static void toggleReturnsDetails(ProductDetailReturns returnsDetails, View view) {
        returnsDetails.toggleDetails(view);
    }

    /**
     * The direction comes from mReturnsDetails.isShown(), which is false whenever the container or
     * any ancestor is not visible. A container that starts hidden therefore counts as collapsed,
     * and the next click expands it. The icons swap even when there is no returns data to animate.
     */
    private void toggleDetails(View view) {

        if (mReturnsDetails.isShown()) {
            mCollapseView.setVisibility(View.GONE);
            mExpandView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getReturns() != null) {
                AnimationUtil.toggle_contents(view, mReturnsDetails);
            }
        } else {
            mExpandView.setVisibility(View.GONE);
            mCollapseView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getReturns() != null) {
                AnimationUtil.toggle_contents(view, mReturnsDetails);
                // Only expanding with returns data tags the seen event. Collapsing never does.
                tagEventReturnsSeen();
            }
        }
    }

    private void tagEventReturnsSeen() {
        HashMap<String, Object> payload = new HashMap<>();
        // One empty map fills both payload arguments, so only the event name and email key
        // identify it.
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Product Detail Returns Seen", payload, payload);
    }

    private void updateViews() {
        // All four values follow one rule. TextUtils.isEmpty treats null and "" alike, and either
        // one hides the value view and its heading. Otherwise the text is trimmed, set and its
        // value view made visible: a time of "  7 days " shows as "7 days". A value of only spaces
        // passes the check and shows as blank text. Nothing changes when returns data is absent,
        // leaving the layout's defaults.
        if (mTabDetails != null && mTabDetails.getReturns() != null) {
            if (!TextUtils.isEmpty(mTabDetails.getReturns().getTime())) {
                String txtTime = mTabDetails.getReturns().getTime();
                mTime.setText(txtTime.trim());
                mTime.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
            } else {
                mTime.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mTabDetails.getReturns().getProcess())) {
                String txtProcess = mTabDetails.getReturns().getProcess();
                mProcess.setText(txtProcess.trim());
                mProcess.setVisibility(View.VISIBLE);
                mProcess.setVisibility(View.VISIBLE);
            } else {
                process.setVisibility(View.GONE);
                mProcess.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mTabDetails.getReturns().getRefundsOrReplacements())) {
                String txtRefunds = mTabDetails.getReturns().getRefundsOrReplacements();
                mRefunds.setText(txtRefunds.trim());
                mRefunds.setVisibility(View.VISIBLE);
                mRefunds.setVisibility(View.VISIBLE);
            } else {
                mRefunds.setVisibility(View.GONE);
                refunds.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mTabDetails.getReturns().getPolicy())) {
                String txtPolicy = mTabDetails.getReturns().getPolicy();
                mPolicy.setText(txtPolicy.trim());
                mPolicy.setVisibility(View.VISIBLE);
                policy.setVisibility(View.VISIBLE);
            } else {
                mPolicy.setVisibility(View.GONE);
                policy.setVisibility(View.GONE);
            }
        }
    }

}

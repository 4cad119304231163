/*
 * Fills and drives an expandable payment-options section of a product detail screen. initViews
 * binds the views. When shared preferences hold tab details, it parses them over the constructor's
 * and writes the in-country and out-of-country payment lists into two text views. It also hooks a
 * click on the header row. Each click goes through the static togglePaymentDetails into
 * toggleDetails, which swaps the expand/collapse icons, animates the details container and, on
 * expanding, tags an analytics event. initViews must run before any click, because toggleDetails
 * reads the view fields it sets.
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
import java.util.List;

public class ProductDetailPayment {

    private final View view;
    /**
     * Payment data behind the section. It is reassigned in initViews when stored details exist,
     * and checked for null before each animation or fill.
     */
    private TabDetails mTabDetails;
    private TextView mPaymentIndia, mPaymentInt;
    private LinearLayout mPaymentDetails;
    private ImageView mExpandView, mCollapseView;

    public ProductDetailPayment(View view, Context context, ProductDetailsAdapter adapter, TabDetails tabDetails) {
        this.view = view;
        this.mTabDetails = tabDetails;
    }

    public void initViews() {
        TextView paymentIndia = (TextView) view.findViewById(R.id.paymentIndia);
        paymentIndia.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView paymentInt = (TextView) view.findViewById(R.id.paymentInt);
        paymentInt.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        LinearLayout llPayment = (LinearLayout) view.findViewById(R.id.paymentLL);
        mPaymentIndia = (TextView) view.findViewById(R.id.txtPaymentIndia);
        mPaymentInt = (TextView) view.findViewById(R.id.txtPaymentInt);
        mPaymentDetails = (LinearLayout) view.findViewById(R.id.paymentDetails);
        mExpandView = (ImageView) view.findViewById(R.id.expandView);
        mCollapseView = (ImageView) view.findViewById(R.id.collapseView);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        // When nothing is stored, updateViews is skipped and both text views keep whatever the
        // layout gives them.
        if (sharedPreferencesManager.getTabDetails() != null) {
            mTabDetails = new Gson().fromJson(sharedPreferencesManager.getTabDetails(), TabDetails.class);
            updateViews();
        }

        llPayment.setOnClickListener(v -> togglePaymentDetails(ProductDetailPayment.this, v));

        Logger.d("ProductDetailPayment", "Payment View Created");
    }

    public static void togglePaymentDetails(ProductDetailPayment paymentDetails, View view) {
        paymentDetails.toggleDetails(view);
    }

    /**
     * The direction comes from the container's own isShown state, so no separate expanded flag is
     * kept. The icons swap on every click, but the container only animates when payment data
     * exists.
     */
    private void toggleDetails(View view) {

        if (mPaymentDetails.isShown()) {
            mCollapseView.setVisibility(View.GONE);
            mExpandView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getPayments() != null) {
                AnimationUtil.toggle_contents(view, mPaymentDetails);
            }
        } else {
            mExpandView.setVisibility(View.GONE);
            mCollapseView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getPayments() != null) {
                AnimationUtil.toggle_contents(view, mPaymentDetails);
                // The seen event fires only when expanding with data, never when collapsing.
                tagEventPaymentSeen();
            }

        }
    }

    private void tagEventPaymentSeen() {
        HashMap<String, Object> payload = new HashMap<>();
        // The same empty map is passed for both payload arguments, so the event carries only its
        // name and the email key.
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Product Detail Payments Seen", payload, payload);
    }

    private void updateViews() {
        if (mTabDetails != null && mTabDetails.getPayments() != null) {
            List<String> india = mTabDetails.getPayments().getInIndia();
            StringBuilder sb = new StringBuilder();
            // Each entry gets a trailing newline and trim later drops the last one: ["UPI",
            // "Cards"] becomes "UPI\nCards\n", shown as "UPI\nCards". Both lists must be non-null
            // once payments exist, since size() is called on them unguarded.
            for (int i = 0; i < india.size(); i++) {
                sb.append(india.get(i));
                sb.append("\n");
            }
            // An empty list leaves the builder empty and hides the view. A list holding only ""
            // gives "\n", which passes this check and sets blank text.
            if (!TextUtils.isEmpty(sb.toString()))
                mPaymentIndia.setText(sb.toString().trim());
            else
                mPaymentIndia.setVisibility(View.GONE);

            List<String> international = mTabDetails.getPayments().getOutOfIndia();
            StringBuilder sbInt = new StringBuilder();
            for (int i = 0; i < international.size(); i++) {
                sbInt.append(international.get(i));
                sbInt.append("\n");
            }
            if (!TextUtils.isEmpty(sbInt.toString()))
                mPaymentInt.setText(sbInt.toString().trim());
            else
                mPaymentInt.setVisibility(View.GONE);
        }
    }

}

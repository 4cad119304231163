/*
 * Fills and drives an expandable shipping section of a product detail screen that also carries
 * payment and returns text. initViews underlines the two region headings, binds every view and
 * prefers tab details parsed from shared preferences over the constructor's. It always calls
 * updateViews, which writes payment lists, returns process and refunds, and shipping locations and
 * notes. A click on the header row reaches toggleDetails through the static toggleShippingDetails.
 * That method swaps the icons, animates the container only when shipping data exists, and tags a
 * "shipping seen" event on expanding. All view lookups must finish before updateViews, which
 * writes into those fields.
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

public class ProductDetailShipping {

    private final View view;
    private TabDetails mTabDetails;
    private TextView mtxtPaymentIndia, mtxtPaymentInt;
    private TextView mLocationsIndia, mTimeIndia, mChargesIndia, mNoteInt, mTimeInt, mChargesInt;
    private TextView mtxtTime, mtxtProcess, mtxtRefunds, time, process, refunds;
    private LinearLayout mShippingDetails;
    private ImageView mExpandView, mCollapseView;

    public ProductDetailShipping(View view, Context context, ProductDetailsAdapter adapter, TabDetails tabDetails) {
        this.view = view;
        this.mTabDetails = tabDetails;
    }

    public void initViews() {
        TextView shippingIndia = (TextView) view.findViewById(R.id.shippingInIndia);
        shippingIndia.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView shippingInternational = (TextView) view.findViewById(R.id.shippingInternational);
        shippingInternational.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        LinearLayout llShipping = (LinearLayout) view.findViewById(R.id.shippingLL);
        mShippingDetails = (LinearLayout) view.findViewById(R.id.shippingDetails);
        mExpandView = (ImageView) view.findViewById(R.id.expandView);
        mCollapseView = (ImageView) view.findViewById(R.id.collapseView);
        mLocationsIndia = (TextView) view.findViewById(R.id.txtLocationsIndia2);
        mTimeIndia = (TextView) view.findViewById(R.id.txtTimeIndia);
        mChargesIndia = (TextView) view.findViewById(R.id.txtChargesIndia);
        mNoteInt = (TextView) view.findViewById(R.id.txtNoteInt2);
        mTimeInt = (TextView) view.findViewById(R.id.txtTimeInt);
        mChargesInt = (TextView) view.findViewById(R.id.txtChargesInt);
        mtxtPaymentIndia = (TextView) view.findViewById(R.id.txtPaymentIndia);
        mtxtPaymentInt = (TextView) view.findViewById(R.id.txtPaymentInt);
        mtxtTime = (TextView) view.findViewById(R.id.txtTime);
        mtxtProcess = (TextView) view.findViewById(R.id.txtProcess);
        mtxtRefunds = (TextView) view.findViewById(R.id.txtRefunds);
        time = (TextView) view.findViewById(R.id.time);
        process = (TextView) view.findViewById(R.id.process);
        refunds = (TextView) view.findViewById(R.id.refunds);


        // Stored tab details override the constructor's; if none are stored, the constructor's fill
        // the views.
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        // isEmpty rejects both null and "", so a stored empty string is never handed to Gson.
        if (!TextUtils.isEmpty(sharedPreferencesManager.getTabDetails())) {
            mTabDetails = new Gson().fromJson(sharedPreferencesManager.getTabDetails(), TabDetails.class);
        }
        // Runs with whichever details won above. With neither stored nor passed details, every
        // block inside is skipped.
        updateViews();

        llShipping.setOnClickListener(v -> toggleShippingDetails(ProductDetailShipping.this, v));

        Logger.d("ProductDetailShipping", "Shipping View Created");
    }

    public static void toggleShippingDetails(ProductDetailShipping shippingDetails, View view) {
        shippingDetails.toggleDetails(view);
    }

    /**
     * The direction comes from the container's isShown state. The icons swap on every click, but
     * the animation and the seen event both need shipping data. With none, only the icons change
     * and the container stays as it was.
     */
    private void toggleDetails(View view) {

        if (mShippingDetails.isShown()) {
            mCollapseView.setVisibility(View.GONE);
            mExpandView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getShipping() != null) {
                AnimationUtil.toggle_contents(view, mShippingDetails);
            }
        } else {
            mExpandView.setVisibility(View.GONE);
            mCollapseView.setVisibility(View.VISIBLE);
            if (mTabDetails != null && mTabDetails.getShipping() != null) {
                AnimationUtil.toggle_contents(view, mShippingDetails);
                tagEventShippingTabSeen();
            }
        }
    }

    private void tagEventShippingTabSeen() {
        HashMap<String, Object> payload = new HashMap<>();
        // One empty map fills both payload arguments, so the event carries only its name and the
        // email key.
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Product Detail Shipping Seen", payload, payload);
    }

    /**
     * Three independent blocks, each with its own null check, so missing payments data does not
     * stop the returns or shipping text from being filled.
     */
    private void updateViews() {
        if (mTabDetails != null && mTabDetails.getPayments() != null) {
            List<String> india = mTabDetails.getPayments().getInIndia();
            StringBuilder sb = new StringBuilder();
            // Same join as the payment section: ["Cash", "Card"] becomes "Cash\nCard\n", trimmed
            // to "Cash\nCard". An empty list hides the view. Both lists must be non-null, as
            // size() is called without a check.
            for (int i = 0; i < india.size(); i++) {
                sb.append(india.get(i));
                sb.append("\n");
            }
            if (!TextUtils.isEmpty(sb.toString()))
                mtxtPaymentIndia.setText(sb.toString().trim());
            else
                mtxtPaymentIndia.setVisibility(View.GONE);

            List<String> international = mTabDetails.getPayments().getOutOfIndia();
            StringBuilder sbInt = new StringBuilder();
            for (int i = 0; i < international.size(); i++) {
                sbInt.append(international.get(i));
                sbInt.append("\n");
            }
            if (!TextUtils.isEmpty(sbInt.toString()))
                mtxtPaymentInt.setText(sbInt.toString().trim());
            else
                mtxtPaymentInt.setVisibility(View.GONE);
        }

        if (mTabDetails != null && mTabDetails.getReturns() != null) {
            // Only process and refunds are filled here. A null or empty value hides the value view
            // along with its heading, and a set value is trimmed before display.
            if (!TextUtils.isEmpty(mTabDetails.getReturns().getProcess())) {
                String txtProcess = mTabDetails.getReturns().getProcess();
                mtxtProcess.setText(txtProcess.trim());
                mtxtProcess.setVisibility(View.VISIBLE);
                mtxtProcess.setVisibility(View.VISIBLE);
            } else {
                process.setVisibility(View.GONE);
                mtxtProcess.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mTabDetails.getReturns().getRefundsOrReplacements())) {
                String txtRefunds = mTabDetails.getReturns().getRefundsOrReplacements();
                mtxtRefunds.setText(txtRefunds.trim());
                mtxtRefunds.setVisibility(View.VISIBLE);
                mtxtRefunds.setVisibility(View.VISIBLE);
            } else {
                mtxtRefunds.setVisibility(View.GONE);
                refunds.setVisibility(View.GONE);
            }
        }
        // getInIndia() and getOutOfIndia() are dereferenced without checks, so shipping data must
        // carry both regions. Locations and note are trimmed and set when non-empty, and otherwise
        // hidden.
        if (mTabDetails != null && mTabDetails.getShipping() != null) {
            if (!TextUtils.isEmpty(mTabDetails.getShipping().getInIndia().getLocations())) {
                String txtLocations = mTabDetails.getShipping().getInIndia().getLocations();
                mLocationsIndia.setText(txtLocations.trim());
            } else
                mLocationsIndia.setVisibility(View.GONE);

            // The payment, location and note branches only set text and never restore visibility.
            // A view hidden by an earlier call therefore stays hidden even if a later call brings
            // text.
            if (!TextUtils.isEmpty(mTabDetails.getShipping().getOutOfIndia().getNote())) {
                String shippingNote = mTabDetails.getShipping().getOutOfIndia().getNote();
                mNoteInt.setText(shippingNote.trim());
            } else
                mNoteInt.setVisibility(View.GONE);
        }
    }

}

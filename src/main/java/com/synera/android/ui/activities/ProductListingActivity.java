/*
 * Hosts the product listing fragment and the chrome around it: a custom title view, a sort and
 * filter bar, and a promotion bar with a countdown. The fragment drives the chrome through
 * SortFilterChangeListener, updating the button labels, the bar's visibility and the timer. Sort
 * and filter taps are sent back to whichever fragment sits in the container, provided it
 * implements SortFilterClickListener. At most one CountDownTimer is kept, and it is cancelled
 * before a new one starts and when the activity is destroyed. Static helpers take the activity as
 * a parameter to handle timer bar clicks, dialog option clicks and logging.
 */
package com.synera.android.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.interfaces.SortFilterChangeListener;
import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.ProductListingFragment2;

import java.util.HashMap;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

/**
 * Hosts ProductListingFragment2 (the intent's extras are its arguments) under a toolbar with the
 * sort and filter bar and an optional promotion countdown.
 */
public class ProductListingActivity extends BaseMenuActivity implements SortFilterChangeListener {

    /**
     * Log tag used by onBranchInitFinished.
     */
    private static final String TAG = "ProductListingActivity";
    private TextView mTitleTextView;
    private RelativeLayout mSortFilterRL;
    private LinearLayout mCountDownTimerRL;
    private TextView mTimerTextView;
    private TextView mPromotionMessageTextView;
    private TextView mSortButton;
    private TextView mFilterButton;
    /**
     * The one running promotion countdown, or null when none is running.
     */
    private CountDownTimer mCountDownTimer;

    public interface SortFilterClickListener {
        void onFilterClicked();

        void onSortClicked();
    }

    /**
     * A non-blank "link" in the bundle wins and opens a web view tagged with source "Listing
     * Timer"; otherwise the "key" and "value" pair is passed to HomePageRedirectionUtil with the
     * title.
     */
    public static void handleViewClick(ProductListingActivity activity, Bundle bundle, View view) {
        String link = bundle.getString("link");
        if (!StringUtils.isBlank(link)) {
            Bundle webBundle = new Bundle();
            webBundle.putString("type", "Web");
            webBundle.putString("webLink", link);
            webBundle.putString("Source", "Listing Timer");
            Utils.openWebView(activity, webBundle, bundle.getString("title"));
        } else {
            HomePageRedirectionUtil.redirect(activity, bundle.getString("title"), bundle.getString("key"), bundle.getString("value"));
        }
    }

    public static void onBranchInitFinished(ProductListingActivity activity, BranchUniversalObject branchUniversalObject,
                                            LinkProperties linkProperties, f error) {
        // The error message is added to the log line only when an error is given.
        Logger.d(TAG, "Branch init finished" + (error != null ? ": " + error.getMessage() : ""));
    }

    public static void onListingViewClick(ProductListingActivity activity, View view) {
        // The fragment is looked up each time instead of being held in a field, so it works after
        // the fragment manager recreates the fragment.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(fragment instanceof SortFilterClickListener)) {
            // If the container holds nothing, or a fragment that cannot sort or filter, the tap is
            // ignored.
            return;
        }
        // The view id decides which callback runs; any view other than the two buttons does
        // nothing.
        if (view.getId() == R.id.sortButton) {
            ((SortFilterClickListener) fragment).onSortClicked();
        } else if (view.getId() == R.id.filterButton) {
            ((SortFilterClickListener) fragment).onFilterClicked();
        }
    }

    public static void onOptionsDialogClick(HashMap properties, DialogInterface dialog, int which) {
        // The event name carries the option index, so which = 1 is tagged as "Listing Option
        // Clicked 1".
        EventManager.tagEvent("Listing Option Clicked " + which, properties);
        // The dialog is dismissed after the event is tagged.
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_listing);
        initToolbar();
        setupActionBarBackButton();
        // The built-in title is hidden because setActivityTitle writes to the custom
        // titleTextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTextView = findViewById(R.id.titleTextView);
        mSortFilterRL = findViewById(R.id.sortFilterListingRLL);
        mCountDownTimerRL = findViewById(R.id.countDownTimerRL);
        mTimerTextView = findViewById(R.id.timerTextView);
        mPromotionMessageTextView = findViewById(R.id.promotionMessageTextView);
        mSortButton = findViewById(R.id.sortButton);
        mFilterButton = findViewById(R.id.filterButton);
        mSortButton.setOnClickListener(new ClickDispatcher(this, 0));
        mFilterButton.setOnClickListener(new ClickDispatcher(this, 0));
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setActivityTitle(bundle.getString("title", ""));
        // On recreation the fragment manager restores the fragment on its own, so a new one is
        // added only on the first creation.
        if (savedInstanceState == null) {
            ProductListingFragment2 fragment = new ProductListingFragment2();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    public void setActivityTitle(String title) {
        // The null check lets this run before onCreate has found the title view; setTitle is still
        // applied either way.
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setTitle(title);
    }

    @Override
    public void updateFilterView(String filteredOptions) {
        // For example "2" gives "Filter (2)", while a blank or null value goes back to plain
        // "Filter".
        mFilterButton.setText(StringUtils.isBlank(filteredOptions) ? "Filter" : "Filter (" + filteredOptions + ")");
    }

    @Override
    public void updateSortView(int selectedValue) {
        // Any non-zero selection marks the sort button as selected; 0 means no sort is chosen.
        mSortButton.setSelected(selectedValue != 0);
    }

    @Override
    public void showSortFilterView() {
        mSortFilterRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSortFilterView() {
        mSortFilterRL.setVisibility(View.GONE);
    }

    @Override
    public void setTimerView(Long expiryDateTimeStamp, String title, String key, String link, String value) {
        // Any earlier countdown is cancelled first, so a second call replaces the timer instead of
        // leaving two running.
        destroyTimerView();
        mPromotionMessageTextView.setText(title != null ? title : "");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("key", key);
        bundle.putString("link", link);
        bundle.putString("value", value);
        // The promotion bar is clickable only when there is somewhere to go, meaning a key or a
        // link.
        if (key != null || link != null) {
            mCountDownTimerRL.setOnClickListener(new ActivityViewClickListener(0, this, bundle));
        }
        // The duration is the time left until the expiry timestamp, never below zero, and it ticks
        // once a second; an expiry 90 000 ms ahead gives 90 ticks of the remaining time.
        mCountDownTimer = new CountDownTimer(Math.max(0, expiryDateTimeStamp - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerTextView.setText(Utils.getTimeRemaining(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the countdown ends the bar is hidden, but the timer field is left as it is.
                hideTimerView();
            }
        }.start();
        showTimerView();
    }

    @Override
    public int getTimerHeight() {
        // A hidden bar counts as height 0, so the fragment can offset its content only while the
        // bar is visible.
        return mCountDownTimerRL.getVisibility() == View.VISIBLE ? mCountDownTimerRL.getHeight() : 0;
    }

    @Override
    public void showTimerView() {
        mCountDownTimerRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTimerView() {
        mCountDownTimerRL.setVisibility(View.GONE);
    }

    @Override
    public void destroyTimerView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so its callbacks stop touching views once the activity is
        // gone.
        destroyTimerView();
        super.onDestroy();
    }
}

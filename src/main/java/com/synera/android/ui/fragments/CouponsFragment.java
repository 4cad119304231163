/*
 * Shows a two-column, paged grid of coupons for the ids passed in the arguments, fetched one page
 * at a time through DesignerCouponsAsync. onViewCreated sets the title, binds the views and calls
 * getFirstPageData, which trims the ids and starts a request through getNextPage; the task reports
 * back to onDesignerCouponsLoadedSuccessfully or onDesignerCouponsLoadingFailed. The first page
 * builds the adapter and swaps the progress wheel for the list, while later pages are appended and
 * their failures only touch the adapter's footer. A scroll listener moves mPageCounter to
 * mNextPage and requests more once either column nears the end. Tapping a coupon copies its code
 * or opens DesignerActivity, and most outcomes are sent to analytics.
 */
package com.synera.android.ui.fragments;

import app.common.helpers.crash.ExceptionLogHelper;
import app.common.helpers.events.LogHelper;
import app.font.opentype.ErrorBundleAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.async.DesignerCouponsAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.coupons.Coupon;
import com.synera.android.models.coupons.Coupons;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.adapters.CouponsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own ripple, pager, loader and adapter click listener, so the async task and the
 * adapter call straight back into the methods below.
 */
public class CouponsFragment extends Fragment implements RippleView.OnRippleCompleteListener, PaginatedDataLoader, DesignerCouponsAsync.DesignerCouponsLoader, CouponsAdapter.CouponsClickListener {
    /**
     * How many items from the end of the list the scroll listener waits for before it requests the
     * next page.
     */
    static int sThreshHold = 5;
    FirebaseCrashlytics crashlytics;
    int lastVisibleItem;
    AnimationSet mAnimationSet;
    Bundle mBundle;
    private RelativeLayout mConnectionContainer;
    List<Coupon> mCoupons;
    CouponsAdapter mCouponsAdapter;
    RecyclerView mCouponsRecyclerView;
    private DesignerCouponsAsync mDesignerCouponsAsync;
    LinearLayoutManager mLinearLayoutManager;
    private LinearLayout mNoInternetLL;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Total page count from the latest successful response; a page number above it is never
     * requested.
     */
    int mTotalPages;
    int totalItemCount;
    int visibleItemCount;
    private final String TAG = "CouponsFragment";
    /**
     * Arms the scroll trigger: it is set false when a page request fires and set true again by the
     * second check in onScrolled.
     */
    boolean loading = true;
    /**
     * Page that the next request asks for; while it is 1, the full-screen progress and error views
     * are used instead of the adapter footer.
     */
    int mPageCounter = 1;
    /**
     * Next page reported by the server; set to Integer.MAX_VALUE when there is none, so copying it
     * into mPageCounter exceeds mTotalPages.
     */
    int mNextPage = 1;
    String url = "";
    /**
     * The coupon_ids argument with its first and last characters removed, placed into the query of
     * every request.
     */
    String mCouponIds = "";
    /**
     * Last visible position of each grid column, refreshed on every scroll.
     */
    int[] pastVisiblesItems;

    /**
     * Full-screen failure for a first page whose response code is neither 0 nor 500: fades out the
     * wheel, the list and the container if shown, then fades in the no-internet layout inside the
     * now visible container.
     */
    private void couldNotLoadCoupons() {
        Toast.makeText(getActivity(), "Could not load Coupons", Toast.LENGTH_LONG).show();
        this.mAnimationSet.reset();
        this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mProgressWheelLL));
        if (this.mConnectionContainer.isShown()) {
            this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mConnectionContainer));
        }
        this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mCouponsRecyclerView));
        this.mConnectionContainer.setVisibility(View.VISIBLE);
        this.mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(this.mNoInternetLL));
    }

    /**
     * The retry ripple reports to onComplete, which restarts the first-page load.
     */
    private void initNoInternetView(View view) {
        this.mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        this.mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        ((RippleView) view.findViewById(R.id.retry_button_ripple_container)).setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        this.mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        this.mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        this.mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        this.mCouponsRecyclerView = (RecyclerView) view.findViewById(R.id.couponsRecyclerView);
        this.mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Two columns; items are not moved between spans to fill gaps.
        this.mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.mCouponsRecyclerView.setLayoutManager(this.mStaggeredGridLayoutManager);
        this.mCouponsRecyclerView.setHasFixedSize(true);
        this.mCouponsRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        // Infinite scroll: the first block fires a page request near the end of the list, the
        // second re-arms the trigger.
        this.mCouponsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                CouponsFragment couponsFragment = CouponsFragment.this;
                couponsFragment.visibleItemCount = couponsFragment.mStaggeredGridLayoutManager.getChildCount();
                CouponsFragment couponsFragment2 = CouponsFragment.this;
                couponsFragment2.totalItemCount = couponsFragment2.mStaggeredGridLayoutManager.getItemCount();
                CouponsFragment couponsFragment3 = CouponsFragment.this;
                // Passing null lets the manager allocate the array with one entry per span, so
                // indexes 0 and 1 are the two columns.
                couponsFragment3.pastVisiblesItems = couponsFragment3.mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);
                CouponsFragment couponsFragment4 = CouponsFragment.this;
                // An mNextPage of 0 disables paging.
                if (couponsFragment4.loading && couponsFragment4.mNextPage != 0) {
                    // Load the next page once either column comes near the end of the list
                    int secondSpanPosition = couponsFragment4.pastVisiblesItems[1] + 1;
                    int totalCount = couponsFragment4.totalItemCount;
                    int threshold = CouponsFragment.sThreshHold;
                    // Example: with 20 items and a threshold of 5, a request fires once either
                    // column's last visible position reaches 14, since 14 + 1 >= 15.
                    if (secondSpanPosition >= totalCount - threshold || couponsFragment4.pastVisiblesItems[0] + 1 >= totalCount - threshold) {
                        // Disarmed before the request so further scroll events don't fire again
                        // until the re-arm check below passes.
                        couponsFragment4.loading = false;
                        // Copies mNextPage into mPageCounter; after the final page that value is
                        // Integer.MAX_VALUE, so the else branch marks the adapter's last page
                        // instead of fetching.
                        couponsFragment4.setNextPage();
                        CouponsFragment couponsFragment5 = CouponsFragment.this;
                        if (couponsFragment5.mPageCounter <= couponsFragment5.mTotalPages) {
                            // This fetches the next page directly, keeping the list visible.
                            couponsFragment5.getNextPage();
                        } else {
                            couponsFragment5.mCouponsAdapter.lastPage();
                        }
                    }
                }
                CouponsFragment couponsFragment6 = CouponsFragment.this;
                if (!couponsFragment6.loading) {
                    int totalCount = couponsFragment6.totalItemCount;
                    int visibleCount = couponsFragment6.visibleItemCount;
                    // Re-arms when the items off screen are no more than the first column's last
                    // visible position plus the visible count. Example: 20 items with 6 visible
                    // re-arm once that position is 8 or more, since 20 - 6 <= 8 + 6.
                    if (totalCount - visibleCount <= couponsFragment6.pastVisiblesItems[0] + visibleCount) {
                        couponsFragment6.loading = true;
                    }
                }
            }
        });
    }

    /**
     * All views are bound here before onViewCreated calls getFirstPageData, which uses them at
     * once.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initNoInternetView(view);
        initProgressWheel(view);
    }

    /**
     * A null bundle becomes an empty one, but onViewCreated still needs a "type" string in the
     * arguments and getFirstPageData needs "coupon_ids".
     */
    public static CouponsFragment newInstance(Bundle bundle) {
        Bundle emptyBundle = new Bundle();
        if (bundle == null) {
            bundle = emptyBundle;
        }
        CouponsFragment couponsFragment = new CouponsFragment();
        couponsFragment.setArguments(bundle);
        return couponsFragment;
    }

    /**
     * Runs after every successful page: hides the no-internet layout and fades out the connection
     * container; only page 1 also swaps the wheel for the list.
     */
    private void onDesignerCouponsPostLoad() {
        this.mNoInternetLL.setVisibility(View.GONE);
        this.mAnimationSet.reset();
        this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mConnectionContainer));
        if (this.mPageCounter == 1) {
            this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mProgressWheelLL));
            this.mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(this.mCouponsRecyclerView));
        }
        tagCouponsLoadSuccess();
    }

    private void onRetryButtonClicked() {
        getFirstPageData();
    }

    /**
     * Reads the code and designer of the coupon at this position, so the position must be valid in
     * mCoupons; the event goes to both EventManager and Firebase Analytics.
     */
    private void tagCopyCouponClicked(int position) {
        HashMap hashMap = new HashMap();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("Designer Coupon Code", this.mCoupons.get(position).getCode());
        hashMap.put("Designer Id", String.valueOf(this.mCoupons.get(position).getDesigner().getId()));
        hashMap.put("Designer Name", this.mCoupons.get(position).getDesigner().getName());
        EventManager.setClevertapEvents("Designer Coupon Clicked", hashMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Designer Coupon Clicked", hashMap);
    }

    /**
     * Sends the status code, request URL and body of the failed response as event properties.
     */
    private void tagCouponsLoadFailed(Response response) {
        HashMap hashMap = new HashMap();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        hashMap.put("Request URL", response.getRequest().getUrl());
        hashMap.put("Response", response.getBody());
        EventManager.setClevertapEvents("Designer Coupon Load Failure", hashMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Designer Coupon Load Failure", hashMap);
    }

    /**
     * The same empty map is passed for both property arguments.
     */
    private void tagCouponsLoadSuccess() {
        HashMap hashMap = new HashMap();
        LogHelper.trackEvents(EventManager.getEmailIdKey(), "Designer Coupon Load Success", hashMap, hashMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Designer Coupon Load Success", hashMap);
    }

    /**
     * Same properties as the copy event, but sent only through EventManager, not Firebase
     * Analytics.
     */
    private void tagDesignerClicked(int position) {
        HashMap hashMap = new HashMap();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("Designer Coupon Code", this.mCoupons.get(position).getCode());
        hashMap.put("Designer Id", String.valueOf(this.mCoupons.get(position).getDesigner().getId()));
        hashMap.put("Designer Name", this.mCoupons.get(position).getDesigner().getName());
        EventManager.setClevertapEvents("Designer Coupon Designer Clicked", hashMap);
    }

    /**
     * Failure on a later page: hides the footer progress and shows a toast, leaving the loaded
     * coupons on screen.
     */
    public void couldNotLoadCouponsBottom() {
        this.mCouponsAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    /**
     * Puts the screen into its loading state and starts the request for the current mPageCounter;
     * any exception is only logged.
     */
    @Override
    public void getFirstPageData() {
        try {
            this.mAnimationSet.reset();
            this.mConnectionContainer.setVisibility(View.VISIBLE);
            this.mNoInternetLL.setVisibility(View.GONE);
            this.mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(this.mProgressWheelLL));
            this.mCouponsRecyclerView.setVisibility(View.GONE);
            String couponIds = this.mBundle.getString("coupon_ids");
            // Drops the first and last characters of the argument; a null value or one shorter
            // than two characters throws here, and the catch only logs it, so no request is made.
            this.mCouponIds = couponIds.substring(1, couponIds.length() - 1);
            // The first call creates the task through loadDesignerCoupons; a retry goes to
            // getNextPage, which replaces the finished task.
            if (this.mDesignerCouponsAsync == null) {
                loadDesignerCoupons();
            } else {
                getNextPage();
            }
        } catch (Exception e) {
            CrashReportManager.logException(0, this.TAG, "Some issue", e);
            ExceptionLogHelper.logException(new StringBuilder(), this.TAG, " Some issue\n", e, this.crashlytics);
        }
    }

    @Override
    public void getNextPage() {
        // Does nothing while a request is running, so a scroll trigger or retry during a load
        // sends no second request.
        if (this.mDesignerCouponsAsync.getStatus() != AsyncTask.Status.RUNNING) {
            // A new task instance is built for every request, as an AsyncTask can be executed only
            // once.
            this.mDesignerCouponsAsync.cancel(true);
            this.mDesignerCouponsAsync = new DesignerCouponsAsync(this);
            // mPageCounter picks the page: after page 1 reports next page 2, the scroll trigger
            // sets the counter to 2 and this requests page 2.
            this.url = "https://api.shop.example/api/v1/designers/coupons?coupon_ids=" + this.mCouponIds + "&page=" + this.mPageCounter;
            HashMap hashMap = new HashMap();
            hashMap.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            hashMap.put("Token", getString(R.string.token));
            ErrorBundleAdapter.putVersionEntry(hashMap, "app_source", NetworkUtil.getSource(), "app_version");
            hashMap.put("Sub-App", EventManager.SUB_APP);
            this.mDesignerCouponsAsync.executeTask(new Request.RequestBuilder(this.url, Request.RequestTypeEnum.GET).setHeaders(hashMap).build());
            // Only the first page shows the full-screen wheel; later pages rely on the adapter's
            // footer.
            if (this.mPageCounter == 1) {
                this.mAnimationSet.reset();
                this.mConnectionContainer.setVisibility(View.VISIBLE);
                this.mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(this.mProgressWheelLL));
            }
        }
    }

    @Override
    public void loadDesignerCoupons() {
        // getNextPage reads the status of an existing task before replacing it, so one must exist
        // first.
        this.mDesignerCouponsAsync = new DesignerCouponsAsync(this);
        getNextPage();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry ripple bound in initNoInternetView triggers a reload.
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            onRetryButtonClicked();
        }
    }

    @Override
    public void onCouponCopyClicked(int position) {
        try {
            // Copies the code as plain text labelled "Coupon"; any failure, including a bad
            // position or no attached activity, is logged and nothing is copied.
            String code = this.mCoupons.get(position).getCode();
            ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Coupon", code));
            Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
            tagCopyCouponClicked(position);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, this.TAG, "Unable to copy to clipboard", e);
            ExceptionLogHelper.logException(new StringBuilder(), this.TAG, " Unable to copy to clipboard\n", e, this.crashlytics);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One set, with a separate interpolator for each animation, is shared by every view
        // transition; each handler resets it before adding animations.
        this.mAnimationSet = new AnimationSet(false);
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_coupons, viewGroup, false);
    }

    @Override
    public void onDesignerClicked(int position) {
        Coupon coupon = this.mCoupons.get(position);
        // The id goes through intValue before widening to long, so only values that fit in an int
        // come through unchanged.
        long designerId = coupon.getDesigner().getId().intValue();
        String name = coupon.getDesigner().getName();
        Bundle bundle = new Bundle();
        bundle.putString("designer_name", name);
        bundle.putLong("designer_id", designerId);
        bundle.putString("Source", "Coupon");
        Intent intent = new Intent(getActivity(), DesignerActivity.class);
        intent.putExtras(bundle);
        tagDesignerClicked(position);
        startActivity(intent);
    }

    @Override
    public void onDesignerCouponsLoadedSuccessfully(Response response) {
        try {
            // Any status other than 200 goes to the failure handler.
            if (response.getResponseCode() == 200) {
                Coupons coupons = new Gson().fromJson(response.getBody(), Coupons.class);
                this.mTotalPages = coupons.getTotalPages();
                // An empty page closes the host activity, on later pages as well as the first.
                if (coupons.getCoupons().isEmpty()) {
                    Toast.makeText(getActivity(), "Coupons Expired", Toast.LENGTH_LONG).show();
                    getActivity().finish();
                    return;
                }
                String string = this.mBundle.getString("type");
                // Page 1 replaces both the list and the adapter, which also covers a retry after a
                // failed first load.
                if (this.mPageCounter == 1) {
                    this.mCoupons = coupons.getCoupons();
                    this.mCouponsAdapter = new CouponsAdapter(this.mCoupons, this, string);
                    this.mCouponsAdapter.notifyDataSetChanged();
                    this.mCouponsRecyclerView.setAdapter(this.mCouponsAdapter);
                } else {
                    int positionStart = this.mCoupons.size();
                    this.mCoupons.addAll(coupons.getCoupons());
                    CouponsAdapter couponsAdapter = this.mCouponsAdapter;
                    // The start index is read before addAll grows the list, and the count passed
                    // is the page size. Example: with 10 items and a page of 10 more, this reports
                    // 10 items inserted at position 10.
                    couponsAdapter.notifyItemRangeInserted(positionStart, coupons.getCoupons().size());
                }
                onDesignerCouponsPostLoad();
                // With no next page, the adapter shows its last page and mNextPage becomes
                // Integer.MAX_VALUE, so the scroll trigger never fetches again.
                if (coupons.getNextPage() != null) {
                    this.mNextPage = coupons.getNextPage().intValue();
                } else {
                    this.mCouponsAdapter.lastPage();
                    this.mNextPage = Integer.MAX_VALUE;
                }
                // Paging also ends when the current page equals the total, even if the server
                // still sent a next page.
                if (this.mPageCounter == this.mTotalPages) {
                    this.mCouponsAdapter.lastPage();
                }
                Bundle bundle = this.mBundle;
                // When opened from a notification, a "true" flag marks the stored notification row
                // as read; any other value cancels the system notification with that row id.
                if (bundle != null && bundle.getString("onNotificationClickFromStatusBar") != null) {
                    if (this.mBundle.getString("onNotificationClickFromStatusBar").equalsIgnoreCase("true")) {
                        new NotificationsManager().updateNotificationStatusAsRead(this.mBundle, this.mBundle.getInt("rowId"));
                    } else {
                        Utils.getNotificationManager().cancel(this.mBundle.getInt("rowId"));
                    }
                }
            } else {
                onDesignerCouponsLoadingFailed(response);
            }
        } catch (Exception e) {
            // Parsing or view errors are logged together with the response, then handled like a
            // failed status.
            FirebaseCrashlytics firebaseCrashlytics = this.crashlytics;
            firebaseCrashlytics.log(this.TAG + " Coupons Loading failed " + response + "\n" + e.toString());
            e.printStackTrace();
            onDesignerCouponsLoadingFailed(response);
        }
    }

    @Override
    public void onDesignerCouponsLoadingFailed(Response response) {
        // First-page failures use the full-screen views, later ones only the adapter footer; codes
        // 0 and 500 both go to the no-internet handlers, and 500 also shows a toast.
        if (this.mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadCoupons();
            }
        } else if (response.getResponseCode() == 0) {
            onNoInternetBottom();
        } else if (response.getResponseCode() == 500) {
            Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
            onNoInternetBottom();
        } else {
            couldNotLoadCouponsBottom();
        }
        // A 204 status is not reported as a failure event.
        if (response.getResponseCode() != 204) {
            tagCouponsLoadFailed(response);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding request when the fragment is destroyed.
        DesignerCouponsAsync designerCouponsAsync = this.mDesignerCouponsAsync;
        if (designerCouponsAsync != null) {
            designerCouponsAsync.cancel(true);
        }
    }

    @Override
    public void onNoInternet() {
        // Shows the no-internet layout for a first-page failure, fading out the wheel and, if it
        // is on screen, the list.
        this.mAnimationSet.reset();
        this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mProgressWheelLL));
        if (this.mCouponsRecyclerView.isShown()) {
            this.mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(this.mCouponsRecyclerView));
        }
        this.mConnectionContainer.setVisibility(View.VISIBLE);
        this.mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(this.mNoInternetLL));
    }

    /**
     * Keeps the loaded list and only hides the footer progress.
     */
    public void onNoInternetBottom() {
        this.mCouponsAdapter.hideProgress();
    }

    /**
     * Footer retry: asks again for the current mPageCounter and shows the footer progress; errors
     * are logged with the page counter.
     */
    @Override
    public void onRetryBottomClicked() {
        try {
            getNextPage();
            this.mCouponsAdapter.showProgress();
        } catch (Exception e) {
            CrashReportManager.logException(0, this.TAG, "onRetryBottom Page counter: " + this.mPageCounter, e);
            this.crashlytics.log(this.TAG + " Page counter " + this.mPageCounter + "\n" + e.toString());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments must hold a "type" string; "expiring_coupons" in any case picks the
        // expiring title, and any other value the new-coupons title.
        this.mBundle = getArguments();
        if (this.mBundle.getString("type").equalsIgnoreCase("expiring_coupons")) {
            getActivity().setTitle("Expiring Coupons");
        } else {
            getActivity().setTitle("New Coupons");
        }
        // Views are bound before the first load because getFirstPageData uses them at once.
        initViews(view);
        getFirstPageData();
    }

    @Override
    public void setFirstPageData(String str) {
    }

    @Override
    public void setNextPage() {
        this.mPageCounter = this.mNextPage;
    }
}

/*
 * Shows a two-column staggered grid of products from a paged search request built from the "key"
 * and "value" arguments, with sort and filter controls over it. After onViewCreated builds the
 * views, getFirstPageData encodes the query and starts the first request through
 * loadProductListing and getNextPage. The response returns through onProductListingLoaded or
 * onProductListingLoadFailed. Page one replaces the adapter; later pages are appended. The scroll
 * listener then moves mPageCounter to the server's mNextPage and asks again. Sorting and filtering
 * reset paging to page one and rebuild the request URL from mSortKey, mSortId and mFilterParams,
 * and a single mAnimationSet is reset and reused for every fade.
 */
package com.synera.android.ui.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.BuildConfig;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.interfaces.SortAndFilterButtonListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.searchResults.Design;
import com.synera.android.models.searchResults.Filters;
import com.synera.android.models.searchResults.SearchResults;
import com.synera.android.models.searchResults.Sorts;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.FiltersActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.SearchResultsActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.ProductListingAdapter;
import com.synera.android.ui.adapters.ProductListingHomeAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own paging loader, ripple and click handler, adapter click target and sort
 * dialog listener, so every callback below changes the same paging and view fields.
 */
public class ProductListingHomeFragment extends Fragment implements PaginatedDataLoader,
        View.OnClickListener, GetProductListingAsync.ProductListingLoader, RippleView.OnRippleCompleteListener,
        ProductListingAdapter.ProductListingClickListener, ProductListingHomeAdapter.SearchClickListener,
        SortDialogFragment.SortOptionClickListener, SortAndFilterButtonListener {
    FirebaseCrashlytics crashlytics;
    AnimationSet mAnimationSet;
    String mCurrencySymbol;
    List<Design> mDesignResults;
    private LinearLayout mProgressWheelLL;
    ProductListingHomeAdapter mProductListingHomeAdapter;
    RelativeLayout mSortFilterLL;
    SharedPreferencesManager mSharedPreferencesManager;
    SortAndFilterButtonListener mSortAndFilterButtonListerner;
    int mTotalPages;
    ViewPropertyAnimator viewPropertyAnimator;
    static final String TAG = "ProductListingHomeFragment";
    /**
     * Number of items from the end of the list at which the next page is requested: with 40 items,
     * a last visible position of 29 gives 30 >= 40 - 10 and triggers a load.
     */
    static int sThreshHold = 10;
    Sorts mSortsResults;
    DialogFragment mSortFragment;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Last visible adapter position of each of the two grid columns, refreshed on every scroll
     * event; indices 0 and 1 match the span count of 2.
     */
    int pastVisiblesItems[];
    int position;
    Filters mFilters;
    private String mKey, mValue;
    private MaterialProgressBar mProgressWheel;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Tracks the slide (translationY) state of the sort/filter bar. It is separate from
     * mSortFilterShown, which tracks its fade (alpha) state.
     */
    boolean mSortFilterVisible = true;
    /**
     * True when scrolling near the end may start another page request. The scroll listener clears
     * it when it fires a request and sets it again once its re-arm test passes.
     */
    boolean loading = true;
    /**
     * mPageCounter is the page in the next or current request, and 1 means a fresh list. mNextPage
     * comes from the server: 0 after a sort or filter reset blocks scroll paging until a response
     * arrives, and Integer.MAX_VALUE marks that no further page exists.
     */
    int mPageCounter = 1, mNextPage = 1;
    /**
     * The mSortKey and mFilterParams defaults of "" and the mSortId default of 0 mean "no sort"
     * and "no filter" to the URL builder in getNextPage.
     */
    String url = "", mSortKey = "";
    int mSortId = 0;
    String mFilterParams = "";
    private GetProductListingAsync mProductListingAsync;
    private ImageView mSortImageView, mFilterImageView;
    private TextView mSortButton, mFilterButton;
    private RippleView mSortLayout, mFilterLayout;
    Filters data;
    SearchResults mSearchResults;
    /**
     * Fade state of the sort/filter bar, so that hideSortFilterView only fades it out once per
     * shown period.
     */
    Boolean mSortFilterShown=true;

    /**
     * The bundle should carry "key" and "value" strings; onCreate reads them as the query
     * parameter name and value.
     */
    public static ProductListingHomeFragment newInstance(Bundle bundle) {
        ProductListingHomeFragment fragment = new ProductListingHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fades the bar from opaque to transparent over 200 ms. The guard keeps repeated calls from
     * getNextPage from restarting the fade on a bar that is already hidden.
     */
    private void hideSortFilterView() {
        if(mSortFilterShown){
            ObjectAnimator.ofFloat(mSortFilterLL, "alpha", 1.0f, 0.75f, 0.5f, 0.25f, 0.0f).setDuration(200).start();
            mSortFilterShown=false;
        }
    }

    /**
     * The retry ripple calls back into onComplete, which reloads the first page.
     */
    private void initNoInternetView(View rootView) {
        mConnectionContainer = rootView.findViewById(R.id.connectionContainer);
        mNoInternetLL = rootView.findViewById(R.id.noInternetLL);
        RippleView retryButton = rootView.findViewById(R.id.retry_button_ripple_container);
        retryButton.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View rootView) {
        mProgressWheelLL = rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view_list);
        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between columns to
        // fill gaps when pages are appended.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        // Loads the next page near the end of the list and slides the sort/filter bar with the scroll direction
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);
                // Paging only runs while armed and while mNextPage is not 0. After a sort or
                // filter reset it stays blocked until the new first page sets mNextPage.
                if (loading && mNextPage != 0) {
                    // The request fires when either column's last visible item is within
                    // sThreshHold of the end. Both columns are checked because the staggered
                    // columns end at different positions.
                    if (((pastVisiblesItems[1] + 1) >= (totalItemCount - sThreshHold))
                            || ((pastVisiblesItems[0] + 1) >= (totalItemCount - sThreshHold))) {
                        loading = false;
                        setNextPage();
                        // setNextPage has just copied mNextPage into mPageCounter. When the server
                        // sent no next page, mNextPage is Integer.MAX_VALUE, so this test fails
                        // and the adapter shows its last-page state instead of requesting.
                        if (mPageCounter <= mTotalPages) {
                            ((PaginatedDataLoader) ProductListingHomeFragment.this).onRetryButton();
                        } else {
                            mProductListingHomeAdapter.lastPage();
                        }
                    }
                }
                if (!loading) {
                    // Re-arm test: with 40 items and 8 visible, 40 - 8 <= last0 + 8 holds once
                    // column 0's last visible position reaches 24.
                    if ((totalItemCount - visibleItemCount)
                            <= (pastVisiblesItems[0] + visibleItemCount)) {
                        loading = true;
                    }
                }
                // A positive dy scrolls the content up and slides the bar 50 dp down out of view.
                // A negative dy slides it back to its resting offset of 0. The flag keeps each
                // animation from being restarted on every scroll event.
                if (dy > 0 && mSortFilterVisible) {
                    Logger.d(TAG, "going up " + dy);
                    ObjectAnimator.ofFloat(mSortFilterLL, "translationY",
                            DensityUtils.getPxFromDp(50.0f)).setDuration(500).start();
                    mSortFilterVisible = false;
                } else if (dy < 0 && !mSortFilterVisible) {
                    Logger.d(TAG, "going down " + dy);
                    ObjectAnimator.ofFloat(mSortFilterLL, "translationY",
                            -DensityUtils.getPxFromDp(0.0f)).setDuration(500).start();
                    mSortFilterVisible = true;
                }
            }
        });
    }

    /**
     * The bar starts faded out; onProductListingPostLoad fades it in once the first page has
     * arrived.
     */
    private void initSortAndFilter(View rootView) {
        mSortFilterLL = rootView.findViewById(R.id.sortFilterListingRLL);
        mSortLayout = rootView.findViewById(R.id.main_sort_layout);
        mFilterLayout = rootView.findViewById(R.id.main_filter_layout);
        mSortImageView = rootView.findViewById(R.id.sort_imageview);
        mSortButton = rootView.findViewById(R.id.sortButton);
        mFilterImageView = rootView.findViewById(R.id.filter_imageview);
        mFilterButton = rootView.findViewById(R.id.filterButton);
        mSortLayout.setOnRippleCompleteListener(this);
        mFilterLayout.setOnRippleCompleteListener(this);
        hideSortFilterView();
    }

    /**
     * Must run before getFirstPageData, which uses the progress, connection and recycler views
     * found here.
     */
    private void initViews(View rootView) {
        initSortAndFilter(rootView);
        initRecyclerView(rootView);
        initProgressWheel(rootView);
        initNoInternetView(rootView);
    }

    /**
     * Retry always restarts from the first-page path, which shows the full-screen progress again.
     */
    private void onRetryButtonClicked() {
        getFirstPageData();
    }

    /**
     * Pressing "Got it" records in preferences that the currency notice was shown for the current
     * symbol.
     */
    private void showCurrencyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage("All the prices shown throughout the app are in " + mCurrencySymbol);
        dialog.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSharedPreferencesManager.setCurrencyDialogShown(true);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Unlike the hide, this has no guard and always replays the full 500 ms fade-in from
     * transparent.
     */
    private void showSortFilterView() {
        ObjectAnimator.ofFloat(mSortFilterLL, "alpha", 0.0f, 0.25f, 0.5f, 0.75f, 1.0f).setDuration(500).start();
        mSortFilterShown=true;
    }

    /**
     * Full-screen failure: queues fades of the progress and grid out and of the no-internet panel,
     * with its retry ripple, in. The connection container is faded out first only if it is on
     * screen, then made visible to host the panel.
     */
    @Override
    public void couldNotLoadProductListing() {
        Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mConnectionContainer.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * A failure while loading a later page keeps the loaded grid and only removes the adapter's
     * bottom progress item.
     */
    public void couldNotLoadProductListingBottom() {
        mProductListingHomeAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    /**
     * Cancelling the running task is needed so the status test in getNextPage lets the new request
     * through. The filter string is appended straight after the page number in the URL, so it must
     * carry its own leading separator.
     */
    public void filter_results(String url) {
        this.mFilterParams = url;
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * First-page path for the initial load and retry. It shows the progress panel, hides the grid,
     * encodes the query and starts the request. Any exception, such as a missing "value" argument,
     * is logged to crash reporting, and no request is sent.
     */
    @Override
    public void getFirstPageData() {
        try {
            mAnimationSet.reset();
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            mRecyclerView.setVisibility(View.GONE);

            // The key is always UTF-8 URL-encoded, but the value only when it has a space, so "red
            // shoes" becomes "red+shoes".
            mKey = URLEncoder.encode("" + mKey, "UTF-8");
            if (mValue.contains(" ")) {
                mValue = URLEncoder.encode("" + mValue, "UTF-8");
            }
            // On the first call no task exists yet, so loadProductListing creates one before
            // getNextPage dereferences it.
            if (mProductListingAsync == null) {
                loadProductListing();
            } else {
                getNextPage();
            }
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "URL Dead", e);
            crashlytics.log(TAG + " URL Dead\n" + e);
        }
    }

    @Override
    public void getNextPage() {
        // A request that is still running and not cancelled is left alone, so repeated triggers
        // while a page loads are ignored. This dereferences mProductListingAsync, so
        // loadProductListing must create it before the first call.
        if (mProductListingAsync.getStatus() != AsyncTask.Status.RUNNING
                || mProductListingAsync.isCancelled()) {
            // The old task is cancelled and replaced because each request gets a fresh task
            // instance.
            mProductListingAsync.cancel(true);
            mProductListingAsync = new GetProductListingAsync(this);
            // Chooses one of four URL shapes by whether a sort (nonzero id and key) and a filter
            // string are set. For example, key "q", value "shirt", page 2 and sort key "sort" with
            // id 3 give "...search?q=shirt&page=2&sort=3".
            if (mSortId != 0 && mSortKey != "" && mFilterParams != "") {
                url = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "" + mFilterParams + "&" + mSortKey + "=" + "" + mSortId;
            } else if (mFilterParams != "") {
                url = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "" + mFilterParams + "";
            } else if (mSortId != 0 && mSortKey != "") {
                url = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + mPageCounter + "&" + mSortKey + "=" + "" + mSortId;
            } else {
                url = "https://api.shop.example/api/v1/search?" + mKey + "=" + mValue + "&page=" + "" + mPageCounter;
            }
            // Every request carries the device id, the token string resource, the app source and
            // version, and the sub-app name as headers.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", BuildConfig.VERSION_NAME);
            headers.put("Sub-App", EventManager.SUB_APP);
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers).build();
            mProductListingAsync.executeTask(request);
            Logger.d(TAG, "Getting next page Product listing, page number: " + mPageCounter);
            // Only a page-one request covers the grid with the full-screen progress; later pages
            // rely on the adapter's bottom progress.
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                // For a sort or filter reload, the queued fades are rebuilt so the progress fades
                // in only if it is not already shown, and any no-internet panel fades out.
                if (mSortId != 0 || mFilterParams != "") {
                    mAnimationSet.reset();
                    if (!mProgressWheelLL.isShown()) {
                        mConnectionContainer.setVisibility(View.VISIBLE);
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                    }
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
            }
            // The bar stays faded out while a request runs; both the success and the failure paths
            // fade it back in.
            hideSortFilterView();
        }
    }

    /**
     * Mirrors filter_results: it stores the sort id and key, cancels any running task so
     * getNextPage is not skipped, and restarts at page one with scroll paging blocked.
     */
    public void sort_results(int sort_id, String key) {
        this.mSortId = sort_id;
        this.mSortKey = key;
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
        mPageCounter = 1;
        mNextPage = 0;
        getNextPage();
    }

    /**
     * Merges filter JSON returned by FiltersActivity into this.mFilters, which must already hold
     * the filters from the first response or from onFilterButtonClicked. Id and range filters are
     * replaced outright; the gender filter is replaced only when the parsed one has a key.
     */
    private void updateFilters(String filters) {
        Gson gson = new Gson();
        Type filterTypeToken = new TypeToken<Filters>() {
        }.getType();
        Filters mFilters = gson.fromJson(filters, filterTypeToken);
        if(filters!=null) {
            this.mFilters.setIdFilters(mFilters.getIdFilters());
            this.mFilters.setRangeFilters(mFilters.getRangeFilters());
            if (mFilters.getGenderFilters().getKey() != null) {
                this.mFilters.setGenderFilters(mFilters.getGenderFilters());
            }
        }
    }

    @Override
    public void loadProductListing() {
        // Creates the task that getNextPage checks and replaces; this must happen before the first
        // getNextPage call.
        mProductListingAsync = new GetProductListingAsync(this);
        getNextPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the request code that onFilterButtonClicked passes to startActivityForResult.
        if (requestCode == 1004) {
            TabbedHomeActivity homeActivityFrag = (TabbedHomeActivity) getActivity();
            // On RESULT_OK the grid is hidden, the returned filter JSON is merged into mFilters
            // and the returned query string restarts the listing at page one; other result codes
            // change nothing.
            if (resultCode == Activity.RESULT_OK) {
                mRecyclerView.setVisibility(View.GONE);
                String filterQueryParams = data.getStringExtra("filterQueryParams");
                String filters = data.getStringExtra("filters");
                boolean apply = data.getBooleanExtra("apply", false);
                updateFilters(filters);
                filter_results(filterQueryParams);
            } else {
                TabbedHomeActivity mHomeActivity = (TabbedHomeActivity) getActivity();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sort and filter ripple clicks go through this listener field, so they reach this
        // fragment's own onSortButtonClicked and onFilterButtonClicked.
        mSortAndFilterButtonListerner = this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retryButton:
                onRetryButtonClicked();
                break;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Ripple callbacks fire once the ripple animation finishes. The sort and filter buttons
        // pass the sorts and filters from the latest response.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
            case R.id.main_sort_layout:
                mSortAndFilterButtonListerner.onSortButtonClicked(mSortsResults);
                break;
            case R.id.main_filter_layout:
                mSortAndFilterButtonListerner.onFilterButtonClicked(mFilters);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query key and value come only from the arguments; with no bundle both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mKey = bundle.getString("key");
            mValue = bundle.getString("value");
        }
        // Created here, before any view or network callback resets it and adds fades to it.
        mAnimationSet = new AnimationSet(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Crash reporting and preferences are set up here because the load and post-load callbacks
        // use them.
        crashlytics = FirebaseCrashlytics.getInstance();
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        return inflater.inflate(R.layout.fragment_product_listing_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still in flight is cancelled when the fragment is destroyed.
        if (mProductListingAsync != null) {
            mProductListingAsync.cancel(true);
        }
    }

    @Override
    public void onFilterButtonClicked(Filters filters) {
        try {
            Intent i = new Intent(getActivity(), FiltersActivity.class);
            Gson gson = new Gson();
            this.mFilters=filters;
            String jsonFilters = gson.toJson(filters);
            Bundle bundle = new Bundle();
            bundle.putString("filters", jsonFilters);
            // The currency fields come from mSearchResults, which only a successful response sets.
            bundle.putString("KEY_HEX_VALUE", mSearchResults.getSearch().getHexSymbol());
            bundle.putString("STR_CURRENCY_SYMBOL", mSearchResults.getSearch().getStrCurrencySymbol());
            bundle.putString("CURRENCY_SYMBOL", mSearchResults.getSearch().getSymbol());
            i.putExtras(bundle);
            mConnectionContainer.setVisibility(View.GONE);
            // Started on the host activity with request code 1004, and it slides up from the
            // bottom over a fade-out.
            getActivity().startActivityForResult(i,1004);
            getActivity().overridePendingTransition(R.anim.slide_up_from_bottom,R.anim.fade_out);
        } catch (Exception e) {
            Toast.makeText(getActivity(),"Some problem in Filter",Toast.LENGTH_SHORT).show();
            crashlytics.log(TAG + " Problem in filter\n" + e);
        }
    }

    @Override
    public void onHeartClicked(Integer position) {

    }

    @Override
    public void onMenuClicked() {
        TabbedHomeActivity activity = (TabbedHomeActivity) getActivity();
        activity.openDrawer();
    }

    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mRecyclerView.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    public void onNoInternetBottom() {
        mProductListingHomeAdapter.hideProgress();
    }

    @Override
    public void onProductListingClicked(View view) {
        // The view's tag holds its index into mDesignResults. An index at or beyond the list size
        // is ignored, and nothing opens.
        int index = (int) view.getTag();
        if (index < mDesignResults.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", mDesignResults.get(index).getId().toString());
            bundle.putString("productTitle", mDesignResults.get(index).getTitle());
            bundle.putString("listingType", "Product Listing");
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onProductListingLoadFailed(Response response) {
        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204
                    && (!mFilterParams.equalsIgnoreCase("")
                    || (mSortId != 0 && !mSortKey.equalsIgnoreCase("")))) {

                final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                snackbar.show();
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                showSortFilterView();
            } else if (response.getResponseCode() == 204) {
                final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                        getActivity().finish();
                    }
                });
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                snackbar.show();
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadProductListing();
            }
        } else {
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                // An empty later page means the list has ended, so the adapter shows its last-page
                // state.
                mProductListingHomeAdapter.lastPage();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
            // The bar is faded back in after any later-page failure, because getNextPage faded it
            // out when the request started.
            showSortFilterView();
        }
    }

    @Override
    public void onProductListingLoaded(Response response) {
        Gson gson = new Gson();
        String json = response.getBody();
        try {
            if (response.getResponseCode() == 200) {
                mSearchResults = gson.fromJson(json, SearchResults.class);
                mSortsResults = mSearchResults.getSearch().getSorts();
                // Filters are taken from the server only while none are held, so selections merged
                // in from FiltersActivity survive later pages and reloads.
                if(mFilters==null) {
                    mFilters = mSearchResults.getSearch().getFilters();
                }
                mCurrencySymbol = mSearchResults.getSearch().getSymbol();
                // Page one builds a new adapter over the returned list and jumps to the top. Later
                // pages append to that same list object, which the adapter holds.
                if (mPageCounter == 1) {
                    mDesignResults = mSearchResults.getSearch().getDesigns();
                    mProductListingHomeAdapter = new ProductListingHomeAdapter(mSearchResults.getSearch().getHexSymbol(),
                            mDesignResults, this, this, mSearchResults.getSearch().getSymbol(), mSearchResults.getSearch().getStrCurrencySymbol());
                    mRecyclerView.swapAdapter(mProductListingHomeAdapter, false);
                    mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    int previousSize = mDesignResults.size();
                    mDesignResults.addAll(mSearchResults.getSearch().getDesigns());
                    // The adapter's search header takes position 0, so the new rows start one
                    // past the old list size.
                    mProductListingHomeAdapter.notifyItemRangeInserted(previousSize + 1, mSearchResults.getSearch().getDesigns().size());
                }
                mTotalPages = mSearchResults.getSearch().getTotalPages();
                // Without a next page from the server, mNextPage becomes Integer.MAX_VALUE. The
                // scroll listener then copies it into mPageCounter, fails its page bound test and
                // does not request again.
                if (mSearchResults.getSearch().getNextPage() != null) {
                    mNextPage = mSearchResults.getSearch().getNextPage();
                } else {
                    mProductListingHomeAdapter.lastPage();
                    mNextPage = Integer.MAX_VALUE;
                }
                // Reaching the reported total, for example page 3 of 3, also shows the last-page
                // state even when a next page was returned.
                if (mPageCounter == mTotalPages) {
                    mProductListingHomeAdapter.lastPage();
                }
                onProductListingPostLoad();
            } else {
                onProductListingLoadFailed(response);
            }
        } catch (Exception e) {
            Logger.d(TAG, "" + e.getMessage());
            crashlytics.log(TAG + " Response issue " + response.getBody() + "\n" + e.toString());
            onProductListingLoadFailed(response);
        }
    }

    @Override
    public void onProductListingPostLoad() {
        // Clears the loading and error overlays. Only page one faded the grid out, so only page
        // one fades it back in.
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));

        if (mPageCounter == 1) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }

        // The currency notice is reset whenever the response's symbol differs from the stored one.
        // It is shown unless the new symbol is "INR" or "Rs", compared ignoring case.
        if (!mSharedPreferencesManager.getCurrencySymbol().equalsIgnoreCase(mCurrencySymbol)) {
            mSharedPreferencesManager.setCurrencySymbol(mCurrencySymbol);
            mSharedPreferencesManager.clearCurrencyDialogShown();
            if (!(mCurrencySymbol.equalsIgnoreCase("INR") || mCurrencySymbol.equalsIgnoreCase("Rs"))) {
                showCurrencyDialog();
            }
        }

        showSortFilterView();
    }

    @Override
    public void onRetryButton() {
        try {
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, e);
            crashlytics.log(TAG + " Page number " + mPageCounter + " url " + url + "\n" + e);
        }
    }

    @Override
    public void onSearchClicked() {
        Intent intent = new Intent(getActivity(), SearchResultsActivity.class);
        intent.putExtra("Source", "Product Listing");
        startActivity(intent);
    }

    @Override
    public void onSortButtonClicked(Sorts sorts) {
        FragmentActivity activity=getActivity();
        // Runs only while the fragment is attached. The sort key of the offered options is kept
        // for sort_results, and the dialog opens with the last chosen option passed in as
        // position.
        if (isAdded()&&activity != null) {
            mSortKey = sorts.getKey();
            mSortFragment = SortDialogFragment.newInstance(new Gson().toJson(sorts), this,position);
            if (!mSortFragment.isAdded() && getActivity().getSupportFragmentManager() != null) {
                mSortFragment.show(getActivity().getSupportFragmentManager(), "SortDialogFragment");
            }
        }

    }

    @Override
    public void onSortOptionClicked(int sortId) {
        // Fades the grid out before the reload, remembers the choice for the next time the dialog
        // opens, and closes the dialog before the request restarts at page one.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        this.position = sortId;
        mSortFragment.dismiss();
        sort_results(sortId, mSortKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are found before getFirstPageData, which needs them for its progress and error
        // states.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getFirstPageData();
    }

    @Override
    public void setFirstPageData(String response) {

    }

    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }
}

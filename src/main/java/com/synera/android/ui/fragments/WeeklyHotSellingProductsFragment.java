/*
 * Shows a paginated, two-column grid of weekly hot-selling designs whose ids arrive in the
 * fragment arguments. onViewCreated trims and URL-encodes the id list, then getFirstPageData
 * starts a GetWeeklyHotSellingAsync request for the page held in mPageCounter. Results come back
 * through onProductsLoadSuccess or onProductsLoadFailed. These either fill or extend the adapter,
 * or switch the shared connection container between the progress wheel and the no-internet view. A
 * scroll listener later advances mPageCounter to the server-provided next page and fetches it
 * until the total page count is passed. Product taps open the detail screen and record analytics
 * events.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.BuildConfig;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.GetWeeklyHotSellingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.weeklyHotSelling.Design;
import com.synera.android.models.weeklyHotSelling.WeeklyHotSelling;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.adapters.WeeklyHotSellingProductsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own pager, network callback, grid click listener and retry-button listener. Every
 * path therefore reads and writes the same paging fields and views.
 */
public class WeeklyHotSellingProductsFragment extends Fragment implements PaginatedDataLoader, GetWeeklyHotSellingAsync.WeeklyHotSellingLoader,
        WeeklyHotSellingProductsAdapter.HotSellingProductClickListener, RippleView.OnRippleCompleteListener {

    /**
     * Used as the prefix for every crash log and Crashlytics message from this fragment.
     */
    private final String TAG = WeeklyHotSellingProductsFragment.class.getSimpleName();

    private RecyclerView mProductsListRecyclerView;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainer;

    private WeeklyHotSellingProductsAdapter mWeeklyHotSellingProductsAdapter;

    StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Distance in items from the end of the list at which the next page is requested. It is
     * static, so it is shared by all instances.
     */
    static int sThreshHold = 10;
    int visibleItemCount;
    int totalItemCount;
    int[] pastVisiblesItems;
    /**
     * Guards the scroll listener so one scroll-near-end event triggers only one page request. It
     * is cleared when a request is made and set again once the scroll position condition at the
     * end of onScrolled holds.
     */
    boolean loading = true;
    /**
     * The page currently being requested or last loaded. Page 1 gets full-screen progress and
     * error handling; later pages use the adapter's footer.
     */
    int mPageCounter = 1;
    /**
     * Next page number reported by the server. It becomes Integer.MAX_VALUE when the server says
     * there are no more pages, which makes any later advance exceed mTotalPages.
     */
    int mNextPage = 1;
    int mTotalPages;

    AnimationSet mAnimationSet;
    SharedPreferencesManager mSharedPreferencesManager;

    WeeklyHotSelling mWeeklyHotSelling;
    List<Design> mDesigns;
    String designIds;
    String mCurrencySymbol;

    /**
     * Holds the last request URL so retry failures can include it in crash logs.
     */
    String url = "";

    private GetWeeklyHotSellingAsync mWeeklyHotSellingAsync;

    FirebaseCrashlytics crashlytics;

    /**
     * The bundle is expected to carry the design ids under the "designs" key, as a bracketed list
     * string read in onViewCreated.
     */
    public static WeeklyHotSellingProductsFragment newInstance(Bundle bundle) {
        WeeklyHotSellingProductsFragment product = new WeeklyHotSellingProductsFragment();
        product.setArguments(bundle);
        return product;
    }

    /**
     * First-page failure path: shows a toast, then swaps the progress wheel for the no-internet
     * view with its retry button.
     */
    private void couldNotLoadProductListing() {
        Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
        onNoInternet();
    }

    /**
     * Later-page failure path: only hides the adapter's footer progress, so the loaded items stay
     * visible.
     */
    public void couldNotLoadProductListingBottom() {
        mWeeklyHotSellingProductsAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
    }

    /**
     * Entry point for the first load and for the retry button. The first call creates the async
     * task through loadProducts. Later calls reuse getNextPage, which replaces the old task, so a
     * retry refetches whichever page mPageCounter points at.
     */
    @Override
    public void getFirstPageData() {

        try {
            // Shows the container with the progress wheel and hides both the no-internet view and
            // the list before the request starts.
            mAnimationSet.reset();
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            mProductsListRecyclerView.setVisibility(View.GONE);
            // Spaces become %20 so the ids can sit in a query string, for example "1, 2" becomes
            // "1,%202". Running this again on retry changes nothing because no spaces remain. A
            // null designIds throws here, and the catch below logs it without starting a request.
            designIds = designIds.replace(" ", "%20");
            if (mWeeklyHotSellingAsync == null)
                loadProducts();
            else
                getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "URL Dead", e);
            crashlytics.log(TAG + " URL Dead\n" + e.toString());
        }
    }

    @Override
    public void getNextPage() {
        // Does nothing while a request is still running, which prevents overlapping fetches.
        // Otherwise it cancels the finished task and builds a new one, since a task instance is
        // run once per request.
        if (mWeeklyHotSellingAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mWeeklyHotSellingAsync.cancel(true);
            mWeeklyHotSellingAsync = new GetWeeklyHotSellingAsync(this);
            // The URL carries the encoded design ids and the page number taken from mPageCounter.
            url = "https://api.store.example/api/v1/designs/weekly_hot_selling?designs=" + designIds + "&page=" + mPageCounter;
            HashMap<String, String> mapHeaders = new HashMap<String, String>();
            mapHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            mapHeaders.put("Token", getString(R.string.token));
            mapHeaders.put("app_source", NetworkUtil.getSource());
            mapHeaders.put("app_version", BuildConfig.VERSION_NAME);
            mapHeaders.put("Sub-App", EventManager.SUB_APP);
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(mapHeaders)
                    .build();
            mWeeklyHotSellingAsync.executeTask(request);

            // Only the first page uses the full-screen progress wheel. It also fades out the
            // no-internet view so a retry from the error screen shows progress instead.
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                mAnimationSet.reset();
                if (!mProgressWheelLL.isShown()) {
                    mConnectionContainer.setVisibility(View.VISIBLE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            }
        }
    }

    @Override
    public void setFirstPageData(String url) {

    }

    /**
     * Moves the request page to the server-provided next page. For example, after page 1 reports
     * next page 2, mPageCounter becomes 2 and the following fetch asks for page 2.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }

    /**
     * Must run before the first getNextPage, because getNextPage reads the task's status and would
     * fail on a null task.
     */
    @Override
    public void loadProducts() {
        mWeeklyHotSellingAsync = new GetWeeklyHotSellingAsync(this);
        getNextPage();
    }

    /**
     * Called from the scroll listener for later pages. It shows the adapter's footer progress
     * before fetching. Exceptions such as a null adapter are logged with the page and URL.
     */
    @Override
    public void onRetry() {
        try {
            mWeeklyHotSellingProductsAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            CrashReportManager.logException(0, TAG, "ShowProgress on page number: " + mPageCounter + " and url: " + url, e);
            crashlytics.log(TAG + " Page number " + mPageCounter + " url " + url + "\n" + e.toString());
        }
    }

    /**
     * Only the retry button in the no-internet view is handled. It restarts loading through
     * getFirstPageData.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            onRetryButtonClicked();
        }
    }

    public WeeklyHotSellingProductsFragment() {

    }

    /**
     * This method is used to initialize RecyclerView
     *
     * @param view is the object of View class
     */
    private void initRecyclerView(View view) {
        mProductsListRecyclerView = (RecyclerView) view.findViewById(R.id.productsListRecyclerView);
        // Two spans matter: the scroll listener reads exactly indexes 0 and 1 of
        // findLastVisibleItemPositions.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mProductsListRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mProductsListRecyclerView.setHasFixedSize(true);
        mProductsListRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mProductsListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);

                if (loading) {
                    // Fires when either column's last visible item is within sThreshHold of the
                    // end. For example, with 40 items and last positions [29, 30], 31 >= 30
                    // triggers. mNextPage of 0 disables paging.
                    if (mNextPage != 0 && ((pastVisiblesItems[1] + 1) >= (totalItemCount - sThreshHold) || (pastVisiblesItems[0] + 1) >= (totalItemCount - sThreshHold))) {
                        loading = false;
                        setNextPage();
                        // If the advanced page is past the total, for example MAX_VALUE after the
                        // last page, the adapter is told it is at the end instead of fetching.
                        if (mPageCounter <= mTotalPages)
                            onRetry();
                        else
                            mWeeklyHotSellingProductsAdapter.lastPage();
                    }
                }
                // Re-arms the trigger once the number of items not on screen is no larger than the
                // first column's last position plus the visible count, so later scrolling can
                // request again.
                if (!loading && (totalItemCount - visibleItemCount) <= (pastVisiblesItems[0] + visibleItemCount)) {
                    loading = true;
                }
            }
        });
    }

    /**
     * This method is used to initialize the no internet view
     *
     * @param view is the object of View class
     */
    private void initNoInternetView(final View view) {
        // The container is shared: it holds both the no-internet view and the progress wheel, and
        // the load methods toggle which one is shown.
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        RippleView noInternetRippleRetryButton = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        noInternetRippleRetryButton.setOnRippleCompleteListener(this);
    }

    /**
     * This method is used to initialize progress wheel
     *
     * @param view is the object of view class
     */
    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        // Tints the progress wheel with the app's progress colour resource.
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Must run before getFirstPageData, which uses every view these initialisers look up.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initNoInternetView(view);
        initProgressWheel(view);
    }

    /**
     * Used when a later page finds no connection. It keeps the grid and just removes the footer
     * progress.
     */
    public void onNoInternetBottom() {
        mWeeklyHotSellingProductsAdapter.hideProgress();
    }

    /**
     * Runs after each successful page. It fades the container out and, on page 1, swaps the
     * progress wheel for the list. If the server's currency symbol differs from the stored one,
     * ignoring case, it stores the new symbol and resets the dialog-shown flag. It then shows the
     * notice unless the symbol is INR or Rs.
     */
    private void onProductsPostLoad() {
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        if (mPageCounter == 1) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProductsListRecyclerView));
        }
        if (!mSharedPreferencesManager.getCurrencySymbol().equalsIgnoreCase(mCurrencySymbol)) {
            mSharedPreferencesManager.setCurrencySymbol(mCurrencySymbol);
            mSharedPreferencesManager.clearCurrencyDialogShown();
            if (!mCurrencySymbol.equalsIgnoreCase("INR") && !mCurrencySymbol.equalsIgnoreCase("Rs"))
                showCurrencyDialog();
        }
        tagListingLoadSuccess();
    }

    private void onRetryButtonClicked() {
        getFirstPageData();
    }

    private void showCurrencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("All the prices shown throughout the app are in " + mCurrencySymbol);
        builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Records that the user has seen the currency notice; the flag is cleared again
                // whenever the currency changes.
                mSharedPreferencesManager.setCurrencyDialogShown(true);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends the same failure payload, with body, status code and request URL, to both the event
     * service and Firebase Analytics.
     */
    private void tagListingLoadFailed(Response response) {
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Response", response.getBody());
        eventValue.put("Response Code", String.valueOf(response.getResponseCode()));
        eventValue.put("Request URL", response.getRequest().getUrl());
        EventManager.setClevertapEvents("Weekly Hot Selling Load Failure", eventValue);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Weekly Hot Selling Load Failure", eventValue);
    }

    private void tagListingLoadSuccess() {
        HashMap<String, Object> mapListingLoad = new HashMap<String, Object>();
        mapListingLoad.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.setClevertapEvents("Weekly Hot Selling Load Success", mapListingLoad);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Weekly Hot Selling Load Success", mapListingLoad);
    }

    /**
     * Builds the click analytics for one design. The currency prefix comes first from the design's
     * hex symbol. If that cannot be parsed, it falls back to the string currency symbol, and if
     * that is empty, to the plain symbol. Any failure, such as a bad position or a null price, is
     * caught and logged so the click itself is unaffected.
     */
    private void tagOnProductClicked(int position) {

        String currencySymbol = "";
        try {
            Design design = mDesigns.get(position);
            int mProductId = design.getId();
            try {
                // Parses the hex string as a code point and turns it into text. For example, "41"
                // parses to 65 and yields "A".
                currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mDesigns.get(position).getHexSymbol(), 16)));
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                crashlytics.log(TAG + " Currency issue" + "\n" + e.toString());
                currencySymbol = mDesigns.get(position).getStrCurrencySymbol();
                if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                    currencySymbol = mDesigns.get(position).getSymbol();
                }
            }
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            eventValue.put("Product Id", String.valueOf(mProductId));
            eventValue.put("Product Title", design.getTitle());
            // Prices are sent as the symbol followed by the price value's text, for example a
            // symbol "A" and price 10 give "A10".
            eventValue.put("Product Price", currencySymbol.concat(design.getPrice().toString()));
            eventValue.put("Product Discount Price", currencySymbol.concat(design.getDiscountPrice().toString()));
            eventValue.put("Product Designer", design.getDesigner());
            eventValue.put("Product Category", design.getCategoryName());
            EventManager.setClevertapEvents("Weekly Hot Selling Product Clicked", eventValue);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Weekly Hot Selling Product Clicked", eventValue);

            HashMap<String, Object> allProductEventValue = new HashMap<String, Object>();
            allProductEventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            allProductEventValue.put("Product Id", String.valueOf(mProductId));
            allProductEventValue.put("Product Title", design.getTitle());
            allProductEventValue.put("Product Price", currencySymbol.concat(design.getPrice().toString()));
            allProductEventValue.put("Product Discount Price", currencySymbol.concat(design.getDiscountPrice().toString()));
            allProductEventValue.put("Product Designer", design.getDesigner());
            allProductEventValue.put("Product Category", design.getCategoryName());
            allProductEventValue.put("Source", "Weekly Hot Selling Products List");
            EventManager.setClevertapEvents("All Product Clicked", allProductEventValue);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("All Product Clicked", eventValue);
        } catch (Exception e) {
            CrashReportManager.logException(0, TAG, "Event Tagging Issue", e);
            crashlytics.log(TAG + " Event tagging issue " + "\n" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Crashlytics is fetched here because every later error path logs to it.
        crashlytics = FirebaseCrashlytics.getInstance();
        return inflater.inflate(R.layout.fragment_weekly_hot_selling_products, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request when the fragment is destroyed; the task is null only if
        // loading never started.
        if (mWeeklyHotSellingAsync != null) {
            mWeeklyHotSellingAsync.cancel(true);
        }
    }

    /**
     * Fades out the progress wheel and, if shown, the list, then reveals the no-internet view with
     * its retry button inside the container.
     */
    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mProductsListRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProductsListRecyclerView));
        }
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    @Override
    public void onProductClicked(int position) {
        try {
            // Ignores positions at or beyond the list size, for example a footer row that lies
            // past the last design.
            if (position < mDesigns.size()) {
                Design design = mDesigns.get(position);
                int productId = design.getId();
                Bundle bundle = new Bundle();
                // The detail screen receives the listing type, the product id as a string, and the
                // title.
                bundle.putString("listingType", "Designer Weekly Hot Selling Products");
                bundle.putString("productId", String.valueOf(productId));
                bundle.putString("productTitle", design.getTitle());
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                tagOnProductClicked(position);
            }
        } catch (Exception e) {
            CrashReportManager.logException(0, TAG, "Product Click issue", e);
            crashlytics.log(TAG + " Product click issue" + "\n" + e.toString());
        }

    }

    /**
     * Handles failures by page and status. On page 1, code 0 and 500 show the no-internet view,
     * with a server-error toast for 500, and any other code shows the generic failure. On later
     * pages, 0 hides the footer, 204 marks the end of the list, and others toast. Every code
     * except 204 is reported as a failure event.
     */
    @Override
    public void onProductsLoadFailed(Response response) {
        if (mPageCounter == 1) {
            if (response.getResponseCode() == 0)
                onNoInternet();
            else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else
                couldNotLoadProductListing();
        } else {
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                // A 204 on a later page means there is no more content, so paging is ended the
                // same way a missing next page ends it.
                mNextPage = Integer.MAX_VALUE;
                mWeeklyHotSellingProductsAdapter.lastPage();
            } else
                couldNotLoadProductListingBottom();
        }

        if (response.getResponseCode() != 204)
            tagListingLoadFailed(response);
    }

    @Override
    public void onProductsLoadSuccess(Response response) {
        // Only 200 is parsed; any other status, including 204, goes through the failure handler.
        if (response.getResponseCode() == 200) {
            try {
                Gson gson = new Gson();
                mWeeklyHotSelling = gson.fromJson(response.getBody(), WeeklyHotSelling.class);

                // The currency symbol is read from the first design, so an empty design list
                // throws here. The catch below logs it and, on the first page, shows the failure
                // screen.
                mCurrencySymbol = mWeeklyHotSelling.getHotSellingDesigns().getDesigns().get(0).getSymbol();
                if (mPageCounter == 1) {
                    // Page 1 creates the adapter, giving it the design list plus the first
                    // design's hex, plain and string currency symbols for price display.
                    mDesigns = mWeeklyHotSelling.getHotSellingDesigns().getDesigns();
                    mWeeklyHotSellingProductsAdapter = new WeeklyHotSellingProductsAdapter(mDesigns,WeeklyHotSellingProductsFragment.this,
                            mWeeklyHotSelling.getHotSellingDesigns().getDesigns().get(0).getHexSymbol(),
                            mCurrencySymbol, mWeeklyHotSelling.getHotSellingDesigns().getDesigns().get(0).getStrCurrencySymbol());
                    mProductsListRecyclerView.setAdapter(mWeeklyHotSellingProductsAdapter);
                } else {
                    // Later pages append to mDesigns and notify only the new range. For example,
                    // with 20 existing and 20 new items it notifies 20 items from position 20.
                    int previousSize = mDesigns.size();
                    mDesigns.addAll(mWeeklyHotSelling.getHotSellingDesigns().getDesigns());
                    mWeeklyHotSellingProductsAdapter.notifyItemRangeInserted(previousSize, mDesigns.size() - previousSize);
                }

                // A null next page from the server ends paging: the counter is set past any total
                // and the footer shows the end state.
                if (mWeeklyHotSelling.getHotSellingDesigns().getNextPage() != null)
                    mNextPage = mWeeklyHotSelling.getHotSellingDesigns().getNextPage();
                else {
                    mNextPage = Integer.MAX_VALUE;
                    mWeeklyHotSellingProductsAdapter.lastPage();
                }
                mTotalPages = mWeeklyHotSelling.getHotSellingDesigns().getTotalPages();
                // Also marks the end when the page just loaded equals the server's total, even if
                // a next page number was given.
                if (mPageCounter == mTotalPages)
                    mWeeklyHotSellingProductsAdapter.lastPage();

                onProductsPostLoad();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, TAG, "Some issue in response", e);
                crashlytics.log(TAG + " Response issue " + response + "\n" + e.toString());
                // A parse error on a later page is only logged, so the loaded items stay and the
                // footer is left as is.
                if (mPageCounter == 1)
                    couldNotLoadProductListing();
            }
        } else
            onProductsLoadFailed(response);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments designIds stays null, so the first load fails and only logs from
        // getFirstPageData.
        Bundle bundle = getArguments();
        if (bundle != null) {
            designIds = bundle.getString("designs");
            // drop the first and last character (list brackets)
            if (designIds != null)
                designIds = designIds.substring(1, designIds.length() - 1);
        }
        // The animation set and preferences must exist before initViews and getFirstPageData,
        // which both use them.
        mAnimationSet = new AnimationSet(false);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        initViews(view);
        getFirstPageData();
    }
}

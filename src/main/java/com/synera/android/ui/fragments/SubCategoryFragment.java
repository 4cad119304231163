/*
 * Shows a two-column grid of sub-category blocks loaded over the network for the key/value pair
 * passed in the fragment arguments. onCreate reads the pair, and onViewCreated binds the views and
 * calls loadSubCategory. SubCategoryAsync then reports back through subCategoryLoadSuccess or
 * subCategoryLoadFailed. Success parses the body with Gson into mSubCategoryBlocks and a new
 * adapter; failure or a parse error switches to the retry layout, whose ripple completion calls
 * loadSubCategory again. Taps come back from the adapter as a cell index and open either a web
 * view or ProductListingActivity, and each load result and tap is tagged to the analytics
 * managers.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.base.helpers.ui.bundles.BundleFactory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.compose.material.icons.automirrored.filled.TextStyler;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.async.SubCategoryAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.subcategory.Block;
import com.synera.android.models.subcategory.SubCategory;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.adapters.SubCategoryAdapter;
import com.synera.android.ui.widgets.CustomRecyclerView;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

public class SubCategoryFragment extends Fragment implements RippleView.OnRippleCompleteListener, SubCategoryAsync.SubCategoryLoader, SubCategoryAdapter.SubCategoryClickListener {

    /**
     * Also sent as the "Source" value in click events and used as the Crashlytics log tag.
     */
    private final String TAG = "SubCategoryFragment";
    /**
     * Query parameter name and value for the landing request, read from the "key" and "value"
     * arguments in onCreate; they stay null when no arguments were given.
     */
    String mKey;
    String mValue;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    private CustomRecyclerView mSubCategoryRecyclerView;
    /**
     * Holds only the latest request task, because every load replaces it, so onDestroy cancels
     * only the most recent one.
     */
    private SubCategoryAsync mSubCategoryAsync;
    SubCategoryAdapter mSubCategoryAdapter;
    SubCategory mSubCategory;
    /**
     * Blocks of the last parsed response; the adapter and onSubCategoryBlockClicked index the same
     * list, so a cell number maps straight to an entry.
     */
    List<Block> mSubCategoryBlocks;
    /**
     * Shared by the three state transitions below; each one resets it and then adds the animations
     * for that transition.
     */
    AnimationSet mAnimationSet;
    FirebaseCrashlytics crashlytics;


    private void initNoInternetView(View view) {
        mConnectionContainer = view.findViewById(R.id.connectionContainer);
        mNoInternetLL = view.findViewById(R.id.noInternetLL);
        // The no-connection layout starts hidden and is only revealed through onNoInternet.
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retry = view.findViewById(R.id.retry_button_ripple_container);
        // RippleView calls onComplete once the ripple finishes, which starts a retry.
        retry.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = view.findViewById(R.id.progressWheelLL);
        mProgressWheel = view.findViewById(R.id.progressWheel);

        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        mSubCategoryRecyclerView = view.findViewById(R.id.subCategoryRecyclerView);
        // Two vertical columns; GAP_HANDLING_NONE keeps items where they were laid out instead of
        // moving them to close gaps left by uneven heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Tells RecyclerView that adapter changes do not resize the list itself, so it can skip a
        // full relayout on updates.
        mSubCategoryRecyclerView.setHasFixedSize(true);
        mSubCategoryRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    /**
     * Must run before loadSubCategory, since the load callbacks touch the recycler, spinner and
     * connection views found here.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
    }

    public static SubCategoryFragment newInstance(Bundle bundle) {
        SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
        // Without a bundle no arguments are set, so onCreate leaves mKey and mValue null.
        if(bundle != null){
            subCategoryFragment.setArguments(bundle);
        }

        return subCategoryFragment;
    }

    private void onNoInternet(){
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        // Views are only faded out when currently visible, so an already hidden list or spinner
        // gets no extra animation.
        if(mSubCategoryRecyclerView.getVisibility() == View.VISIBLE){
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mSubCategoryRecyclerView));
        }
        if(mProgressWheelLL.getVisibility() == View.VISIBLE){
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        }
    }

    private void onPostSubCategoryLoad(){
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mSubCategoryRecyclerView));
        // Hides whichever of the spinner or retry layout is still showing, whether this is a first
        // load or a load after a retry.
        if(mProgressWheelLL.getVisibility() == View.VISIBLE){
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        }
        if(mConnectionContainer.getVisibility() == View.VISIBLE){
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        }
    }

    private void onRetryButtonClicked(){
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        if(mNoInternetLL.getVisibility() == View.VISIBLE){
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        }
        // Starts a fresh request; its outcome again lands in subCategoryLoadSuccess or
        // subCategoryLoadFailed.
        loadSubCategory();
    }

    private void tagEventForSubCategoryBlockClicked(Block subCategoryBlock, int cellNumber) {
        String blockName = subCategoryBlock.getName();
        String key = subCategoryBlock.getKey();
        String value = subCategoryBlock.getValue();
        // The first event gets the email and title through AnalyticsHelper, then the block's key
        // and value.
        HashMap<String, String> blockInfo = new HashMap<>();
        String logString = "Sub Category Clicked " + blockName;
        EventManager.log(logString);
        AnalyticsHelper.putEmailAndValue(blockInfo, EventManager.getEmailIdKey(), "title", blockName);
        blockInfo.put("key", key);
        blockInfo.put("value", value);
        EventManager.tagEvent("Sub Category Block Clicked", blockInfo);

        // The second event carries the same block plus the source and cell index; one map goes to
        // both NewEventManager and Firebase Analytics, e.g. a tap on cell 3 records "3".
        HashMap<String, String> blockInfoForNewEvents = new HashMap<>();
        blockInfoForNewEvents.put("Email Id", NewEventManager.getEmailId());
        blockInfoForNewEvents.put("type", "Sub Category Block");
        blockInfoForNewEvents.put("Block Name", subCategoryBlock.getName());
        blockInfoForNewEvents.put("Source", TAG);
        blockInfoForNewEvents.put("key", subCategoryBlock.getKey());
        blockInfoForNewEvents.put("value", subCategoryBlock.getValue());
        blockInfoForNewEvents.put("Cell Number", String.valueOf(cellNumber));
        NewEventManager.tagNewEvent("Category Clicked", blockInfoForNewEvents);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Category Clicked", blockInfoForNewEvents);
    }

    private void tagEventForSubCategoryLoadFailed(Response response) {
        HashMap<String, String> info = new HashMap<>();
        String logString = "Sub Category Loaded " + response.getResponseCode();
        EventManager.log(logString);
        info.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        info.put("Response Code", String.valueOf(response.getResponseCode()));
        info.put("Response", response.getBody());
        EventManager.tagEvent("Sub Category Block Load Failed", info);
    }

    private void tagEventForSubCategoryLoadSuccess(Response response) {
        HashMap<String, String> info = new HashMap<>();

        String logString = "Sub Category Loaded " + response.getResponseCode();
        EventManager.log(logString);
        info.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        info.put("Response Code", String.valueOf(response.getResponseCode()));
        // TextUtils.isEmpty also covers a null body, so "Response" is always present, as an empty
        // string when there is no body.
        if (!TextUtils.isEmpty(response.getBody())) {
            info.put("Response", response.getBody());
        } else {
            String response1 = "";
            info.put("Response", response1);
        }
        EventManager.tagEvent("Sub Category Block Load Success", info);
    }

    /**
     * Used for server errors: shows a toast and then the same retry layout as a connection
     * failure.
     */
    public void couldNotLoadBlocks() {
        Toast.makeText(getActivity(), "Problem loading data", Toast.LENGTH_LONG).show();
        onNoInternet();
    }

    @Override
    public void loadSubCategory() {
        try {
            mSubCategoryAsync = new SubCategoryAsync(this);
            // The query is built from the argument pair as it stands, without encoding, e.g. key
            // "brand" and value "shoes" end it with brand=shoes.
            String url = "https://api.storefront.example/api/v1/landing?" + mKey + "=" + mValue;
            HashMap<String, String> requestHeaders = new HashMap<String, String>();
            // Headers identify the device, app source and app version, plus a token read from
            // string resources.
            requestHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            requestHeaders.put("Token", getString(R.string.token));
            requestHeaders.put("app_source", NetworkUtil.getSource());
            requestHeaders.put("app_version", NetworkUtil.getAppVersion());
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(requestHeaders)
                    .build();
            mSubCategoryAsync.executeTask(request);
        }
        catch (Exception ex)
        {
            // Any failure while building or starting the request is only logged; no load callback
            // fires, so the screen keeps its current state.
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Load Sub Category URL issue\n", ex, crashlytics);
        }
    }

// the user clicked on the retry button
    @Override
    public void onComplete(RippleView rippleView) {
        onRetryButtonClicked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAnimationSet = new AnimationSet(false);
        Bundle bundle = getArguments();
        if(bundle!=null){
            mKey = (String) bundle.get("key");
            mValue = (String) bundle.get("value");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_sub_category, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mSubCategoryAsync!=null){
            // Cancels a request still in flight so no callback arrives after the fragment is gone;
            // true allows interrupting it.
            mSubCategoryAsync.cancel(true);
        }
    }

    @Override
    public void onSubCategoryBlockClicked(int cellNumber) {
        // Ignores indices past the end and taps while the fragment is not added, since both
        // branches need getActivity and startActivity.
        if(cellNumber < mSubCategoryBlocks.size() && isAdded()) {
            Block subCategoryBlock = mSubCategoryBlocks.get(cellNumber);
            String blockName = subCategoryBlock.getName();
            String key = subCategoryBlock.getKey();
            String value = subCategoryBlock.getValue();
            // A key of "webview" in any letter case means the value is a link, which opens in a
            // web view instead of a product list.
            if (key.equalsIgnoreCase("webview")) {
                Bundle webLinkBundle = BundleFactory.createStringBundle("type", "Web");
                webLinkBundle.putString("webLink", subCategoryBlock.getValue());
                webLinkBundle.putString("Source", "Sub Category Block");

                Utils.openWebView(getActivity(), webLinkBundle, subCategoryBlock.getName());
            } else {

                // Any other key opens ProductListingActivity with title, key, value and source as
                // extras.
                Bundle bundle = TextStyler.createBundle("title", blockName, "key", key);
                bundle.putString("value", value);
                bundle.putString("Source", "Sub Category Block");

                Intent productListingIntent = new Intent(getActivity(), ProductListingActivity.class);
                productListingIntent.putExtras(bundle);

                startActivity(productListingIntent);
            }

            // Tagged after navigation, in both branches.
            tagEventForSubCategoryBlockClicked(subCategoryBlock, cellNumber);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadSubCategory();
    }

    @Override
    public void subCategoryLoadFailed(Response response) {
        // Code 0 is treated as no response at all; any other code, e.g. 500, goes through
        // couldNotLoadBlocks, which adds a toast before the same retry layout.
        if(response.getResponseCode() == 0){
            onNoInternet();
        }else{
            couldNotLoadBlocks();
        }
        // The failure event is tagged in both branches.
        tagEventForSubCategoryLoadFailed(response);
    }

    @Override
    public void subCategoryLoadSuccess(Response response) {
        try {
            String responseString = response.getBody();
            Gson gson = new Gson();
            // Gson returns null for an empty body, so the next line then throws and the catch
            // below handles it.
            mSubCategory = gson.fromJson(responseString, SubCategory.class);

            mSubCategoryBlocks = mSubCategory.getBlocks();
            // The adapter gets this fragment as its click listener, which calls
            // onSubCategoryBlockClicked with the tapped index.
            mSubCategoryAdapter = new SubCategoryAdapter(mSubCategoryBlocks, this);
            mSubCategoryRecyclerView.setAdapter(mSubCategoryAdapter);

            onPostSubCategoryLoad();
            tagEventForSubCategoryLoadSuccess(response);
        }
        catch (Exception ex)
        {
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Response Issue \n", ex, crashlytics);
            // A body that cannot be parsed is reported as a failure with the same response, so the
            // retry layout shows and a failure event is tagged even though the request itself
            // succeeded.
            subCategoryLoadFailed(response);
        }
    }
}

/*
 * Hosts a shared wishlist screen. newInstance stores a parameter map in the arguments under "map".
 * onViewCreated binds the progress, no-internet and retry views and then requests the first page.
 * The fragment takes part in paging through PaginatedDataLoader and receives listing results
 * through GetProductListingAsync.ProductListingLoader. loadProductListing creates a new loader
 * bound to this fragment before asking for the next page.
 */
package com.synera.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.network.Response;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;

public class SharedWishlistFragment extends Fragment implements RippleView.OnRippleCompleteListener, PaginatedDataLoader,
        View.OnClickListener, GetProductListingAsync.ProductListingLoader {
    private String TAG = SharedWishlistFragment.class.getSimpleName();

    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private GetProductListingAsync mProductListingAsync;
    static int sThreshHold = 4;
    boolean loading = true;

    private RecyclerView mRecyclerView;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    int[] pastVisiblesItems;
    int visibleItemCount, totalItemCount;
    int mLastClickedDesignPosition;


    /**
     * Puts the HashMap into the arguments as a Serializable under "map", so it survives the
     * fragment being re-created.
     */
    public static SharedWishlistFragment newInstance(HashMap<String, String> params) {
        Bundle args = new Bundle();
        args.putSerializable("map", params);

        SharedWishlistFragment fragment = new SharedWishlistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shared_wishlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the first page is requested, so the results can use them.
        initViews(view);
        getFirstPageData();
    }

    @Override
    public void onComplete(RippleView rippleView) {
    }

    @Override
    public void loadProductListing() {
        // Each call replaces the previous loader with a fresh one that reports back to this
        // fragment, then asks for the next page.
        mProductListingAsync = new GetProductListingAsync(this);
        getNextPage();
    }

    @Override
    public void onClick(View view) {

    }

    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
    }

    private void initRecyclerView(View view) {
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        // The progress wheel takes its colour from the progress_wheel_color resource.
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);

        // The retry ripple is kept only as a local; its completions go to this fragment's
        // onComplete.
        RippleView mRetryButtonRipple = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        mRetryButtonRipple.setOnRippleCompleteListener(this);
    }

    @Override
    public void onNoInternet() {

    }

    @Override
    public void getFirstPageData() {

    }

    @Override
    public void setFirstPageData(String firstPageData) {
    }

    @Override
    public void getNextPage() {
    }

    @Override
    public void setNextPage() {
    }

    @Override
    public void onProductListingLoaded(Response response) {

    }

    @Override
    public void onProductListingLoadFailed(Response response) {

    }

    @Override
    public void couldNotLoadProductListing() {

    }

    @Override
    public void onProductListingPostLoad() {

    }
}

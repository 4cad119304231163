/*
 * Shows a horizontal strip of recently viewed designs and lets the user open one or the full
 * recent list. onViewCreated binds the views, creates an empty adapter and then starts an async
 * GET for the first page of recent designs. The answer comes back through the ProductListingLoader
 * callbacks. onProductListingLoaded parses the JSON with Gson, fills the adapter and reveals the
 * section, and shows the "view all" group only when there are ten or more designs. Tapping an item
 * opens ProductDetailActivity, while the "view all" text or arrow opens RecentViewedActivity. The
 * host can toggle the section with hideRecentSection and showRecentSection.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.Recents.RecentResults;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.RecentViewedActivity;
import com.synera.android.ui.adapters.SearchRecentProductListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchRecentProductFragment extends Fragment
        implements GetProductListingAsync.ProductListingLoader, SearchRecentProductListAdapter.SearchRecentProductFragmentListener {

    private static final String TAG = "SearchRecentProductFrag";
    private RecyclerView rvSearchRecentProductList;
    private SearchRecentProductListAdapter adapter;
    private TextView mTvViewAll;
    private ImageView mIvViewAllArrow;
    private Group mViewAllGroup;
    private ConstraintLayout searchRecentProductSection;

    public SearchRecentProductFragment() {
        // Required empty public constructor
    }

    /**
     * Must run before loadData, because setupRecyclerView creates the adapter that the load
     * callback fills with setData.
     */
    private void initViews(View view) {
        searchRecentProductSection=view.findViewById(R.id.searchRecentProductSection);
        mTvViewAll = view.findViewById(R.id.tvSearchRecentProductViewAll);
        mIvViewAllArrow = view.findViewById(R.id.searchRecentProductArrow);
        mViewAllGroup = view.findViewById(R.id.searchRecentProductGroup);
        rvSearchRecentProductList = view.findViewById(R.id.searchRecentProductList);

        setupRecyclerView();
        setupClickListener();
    }

    private void loadData() {
        loadProductListing();
    }

    /**
     * No arguments are set here, so for instances made this way getArguments is null and every
     * item click sends listingType "Product Listing".
     */
    public static SearchRecentProductFragment newInstance() {
        SearchRecentProductFragment fragment = new SearchRecentProductFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_recent_product, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadData();
    }

    /**
     * The text and the arrow open the same screen, so a tap on either part of the "view all"
     * control works.
     */
    private void setupClickListener() {
        mTvViewAll.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), RecentViewedActivity.class));
        });
        mIvViewAllArrow.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), RecentViewedActivity.class));
        });
    }

    private void setupRecyclerView() {
        // Starts with an empty list that onProductListingLoaded later replaces. Registering this
        // fragment as the listener routes item taps to onProductItemClick.
        adapter = new SearchRecentProductListAdapter(requireActivity(), new ArrayList<>());
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
        rvSearchRecentProductList.setLayoutManager(layoutManager);
        rvSearchRecentProductList.setAdapter(adapter);
    }

    /**
     * The null check lets the host call this before onViewCreated has bound the views, and the
     * call then does nothing.
     */
    public void hideRecentSection() {
        if(searchRecentProductSection!=null){
            searchRecentProductSection.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadProductListing() {
        // The results come back to this fragment through onProductListingLoaded or the failure
        // callbacks, not as a return value.
        GetProductListingAsync getProductListingAsync = new GetProductListingAsync(this);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);

        // Only page 1 is requested, and nothing here asks for further pages.
        getProductListingAsync.executeTask(new Request.RequestBuilder("https://api.shop.example/api/v1/designs/recent_designs?page=1", Request.RequestTypeEnum.GET).setHeaders(headers).build());
    }

    @Override
    public void onProductListingPostLoad() {
    }

    /**
     * Failures are only logged, so the section keeps whatever visibility it had before the
     * request.
     */
    @Override
    public void onProductListingLoadFailed(Response response) {
        Log.d(TAG, "onProductListingLoadFailed: ");
    }

    @Override
    public void couldNotLoadProductListing() {

    }

    /**
     * Nothing changes unless the code is 200 and the design list is present and non-empty. For
     * example, 12 designs fill the adapter and show both the group and the section, while 4
     * designs hide the group but still show the section.
     */
    @Override
    public void onProductListingLoaded(Response response) {
        Log.d(TAG, "onProductListingLoaded: ");
        Gson gson = new Gson();
        if (response.getResponseCode() == 200) {
            RecentResults results = gson.fromJson(response.getBody(), RecentResults.class);
            if (results.getRecentDesign() != null && results.getRecentDesign().getDesigns() != null) {
                List<Design> designs = results.getRecentDesign().getDesigns();
                if (designs.size() != 0) {
                    adapter.setData(designs);
                    if (designs.size() >= 10) {
                        mViewAllGroup.setVisibility(View.VISIBLE);
                    } else {
                        mViewAllGroup.setVisibility(View.GONE);
                    }
                    searchRecentProductSection.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onProductItemClick(Design design) {
        if(isAdded() && design!=null && isAdded()) {

            Bundle bundle = new Bundle();
            bundle.putString("productId", design.getId()
                    .toString());
            bundle.putString("productTitle", design.getTitle());

            // The deep-link label is passed on only when the "Source" argument equals that exact
            // string. A missing or different source gets "Product Listing".
            if (getArguments() != null && getArguments().getString("Source") != null
                    && getArguments().getString("Source").equals("Facebook Deep Link")) {
                bundle.putString("listingType", "Facebook Deep Link");
            } else {
                bundle.putString("listingType", "Product Listing");
            }
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 8888);
        }
    }

    /**
     * The section is revealed only if the adapter's getCollection returns more than zero, so an
     * empty strip stays hidden.
     */
    public void showRecentSection() {
        if(searchRecentProductSection!=null && adapter.getCollection()>0) {
            searchRecentProductSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static variant of the "view all" navigation that takes the fragment explicitly and opens the
     * same RecentViewedActivity.
     */
    public static void onViewAllClicked(SearchRecentProductFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), RecentViewedActivity.class));
    }
}

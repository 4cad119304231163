/*
 * Shows the blocks of a home response, passed as JSON in the "response" argument, in a two-column
 * grid. onViewCreated parses the JSON into mBlocks, hands that list to SubCategoryAdapter and then
 * tells a host that implements FragmentLoader that the page is ready. A tap on a block comes back
 * as a position into the same list. A block keyed "webview" opens its value in a web view, and
 * every other block opens ProductListingActivity with its key and value. No network request is
 * made here.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.synera.android.Utils.Utils;
import com.synera.android.databinding.FragmentHomeBinding;
import com.synera.android.models.subcategory.Block;
import com.synera.android.models.subcategory.SubCategory;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.adapters.SubCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Browse" page of the home screen: the blocks of the home response ("response" argument)
 * in a two-column grid; a tap opens the block's listing, or its web page for key "webview".
 */
public class HomeFragment extends Fragment implements SubCategoryAdapter.SubCategoryClickListener {

    /**
     * Also sent as the "Source" extra, so the opened screen can see where it was opened from.
     */
    private static final String TAG = "HomeFragment";

    /**
     * Implemented by the host activity; told when a home page has shown its data.
     */
    public interface FragmentLoader {
        /**
         * Called once per view creation, after the grid's adapter is set.
         */
        void onFragmentLoaded();
    }

    private FragmentHomeBinding mBinding;
    /**
     * Starts empty, so a missing or unreadable response still gives an empty grid; the adapter and
     * the click handler use this same list, so positions match.
     */
    private List<Block> mBlocks = new ArrayList<>();
    /**
     * Stays null when the host does not implement FragmentLoader, and the notification is then
     * skipped.
     */
    private FragmentLoader mFragmentLoader;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentLoader) {
            mFragmentLoader = (FragmentLoader) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The data comes from the argument, so the loading panel is never needed here.
        mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
        // With no arguments the string is null, Gson returns null, and mBlocks stays empty.
        String response = getArguments() != null ? getArguments().getString("response") : null;
        // JSON that does not parse is only logged, and the grid is built from whatever mBlocks
        // holds.
        try {
            SubCategory home = new Gson().fromJson(response, SubCategory.class);
            if (home != null && home.getBlocks() != null) {
                mBlocks = home.getBlocks();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Blocks not readable: " + e);
        }
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setAdapter(new SubCategoryAdapter(mBlocks, this));
        if (mFragmentLoader != null) {
            mFragmentLoader.onFragmentLoaded();
        }
    }

    @Override
    public void onSubCategoryBlockClicked(int position) {
        // Ignores taps after the fragment has left its activity and positions outside the list,
        // e.g. 5 when there are only 4 blocks.
        if (!isAdded() || position < 0 || position >= mBlocks.size()) {
            return;
        }
        Block block = mBlocks.get(position);
        Bundle bundle = new Bundle();
        // Compared ignoring case, so "WebView" also matches; the block's value is the link and its
        // name the page title.
        if ("webview".equalsIgnoreCase(block.getKey())) {
            bundle.putString("type", "Web");
            bundle.putString("webLink", block.getValue());
            bundle.putString("Source", TAG);
            Utils.openWebView(getActivity(), bundle, block.getName());
        } else {
            // Other keys pass key and value unchanged to ProductListingActivity, which works out
            // what to list from them.
            bundle.putString("title", block.getName());
            bundle.putString("key", block.getKey());
            bundle.putString("value", block.getValue());
            bundle.putString("Source", TAG);
            Intent intent = new Intent(getActivity(), ProductListingActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding when the view is destroyed, because the fragment can outlive its view.
        mBinding = null;
    }
}

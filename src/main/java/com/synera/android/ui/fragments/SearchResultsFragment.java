/*
 * Builds the rows for a search query. The first row is the trimmed text itself, followed by every
 * stored suggestion whose title contains that text, ignoring case. Each row is a {title, key,
 * value} triple, the same order onSearchResultClicked receives. The host calls search with each
 * query and only has an effect while the view exists. The suggestions are parsed from preferences
 * again on every call. A click logs an event and opens ProductListingActivity with those three
 * strings and a "Source" label.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.databinding.FragmentSearchBinding;
import com.synera.android.managers.EventManager;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.adapters.SearchResultsAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Suggestions for the text typed in the search box: a free-text search first, then the stored tag
 * and menu suggestions whose title contains the text. A choice opens the product listing.
 */
public class SearchResultsFragment extends Fragment implements SearchResultsAdapter.SearchResultListener {

    /**
     * Read in this order and merged into one map. When a title appears under both keys, it keeps
     * its first position but takes the menu entry's key/value map.
     */
    private static final String[] SUGGESTION_KEYS = {"Search Suggestions Tags", "Search Suggestions Menus"};
    private FragmentSearchBinding mBinding;
    private SearchResultsAdapter mAdapter;

    /**
     * The bundle may carry "Source", which onSearchResultClicked folds into its own Source label.
     */
    public static SearchResultsFragment newInstance(Bundle bundle) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static click handler that only dismisses the dialog.
     */
    public static void onDialogButtonClick(SearchResultsFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starting state: connection panel and "no results" view hidden, and the prompt text set.
        // Whether the prompt shows is decided later in search.
        mBinding = FragmentSearchBinding.inflate(inflater, container, false);
        mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
        mBinding.enterSearch.setText("Type what you are looking for");
        mBinding.noSearchResults.setVisibility(View.GONE);
        mAdapter = new SearchResultsAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    /** Shows the suggestions for the given text (none for blank text). */
    public void search(String query) {
        // Calls made before onCreateView or after onDestroyView are ignored, because the binding
        // is null then.
        if (mBinding == null) {
            return;
        }
        List<String[]> results = new ArrayList<>();
        // A blank or null query leaves the list empty, which clears the adapter and shows the
        // prompt.
        if (!StringUtils.isBlank(query)) {
            String text = query.trim();
            // For example, a query of "  Red " gives the row {"Red","term","Red"}. A stored title
            // "Red Dresses" then matches because "red dresses" contains "red", and each of its
            // key/value pairs adds one more row.
            results.add(new String[]{text, "term", text});
            String lower = text.toLowerCase(Locale.ROOT);
            for (Map.Entry<String, Map<String, String>> suggestion : storedSuggestions().entrySet()) {
                if (suggestion.getKey().toLowerCase(Locale.ROOT).contains(lower)) {
                    for (Map.Entry<String, String> keyValue : suggestion.getValue().entrySet()) {
                        results.add(new String[]{suggestion.getKey(), keyValue.getKey(), keyValue.getValue()});
                    }
                }
            }
        }
        mAdapter.setResults(results);
        // A non-blank query always yields at least the "term" row, so the prompt appears only for
        // blank input.
        mBinding.enterSearch.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A key whose JSON is blank, or parses to null, is skipped, so missing preferences give an
     * empty map rather than an error.
     */
    private Map<String, Map<String, String>> storedSuggestions() {
        Map<String, Map<String, String>> all = new LinkedHashMap<>();
        SharedPreferencesManager preferences = new SharedPreferencesManager(getActivity());
        for (String key : SUGGESTION_KEYS) {
            String json = preferences.getSearchSuggestions(key);
            if (!StringUtils.isBlank(json)) {
                Map<String, Map<String, String>> map = new Gson().fromJson(json,
                        new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {
                        }.getType());
                if (map != null) {
                    all.putAll(map);
                }
            }
        }
        return all;
    }

    @Override
    public void onSearchResultClicked(String title, String key, String value) {
        // Guards against a click that arrives after the fragment is detached, when getActivity
        // would be null.
        if (!isAdded()) {
            return;
        }
        EventManager.log("Search " + key + " " + value);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("key", key);
        bundle.putString("value", value);
        // For example, a Source of "Home" becomes "Search Home". With no Source argument the label
        // is just "Search".
        String source = getArguments() != null ? getArguments().getString("Source") : null;
        bundle.putString("Source", source != null ? "Search " + source : "Search");
        Intent intent = new Intent(getActivity(), ProductListingActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}

/*
 * Shows a two-pane filter picker. A JSON filter set arrives in the intent extras and becomes a
 * list of tagged titles in a RecyclerView, with a detail fragment for the clicked title swapped
 * into R.id.container. The public set*Filters methods update the shared mFilters model and raise
 * mShouldLoad. The next click on a different title then reloads the filters endpoint with the
 * current selections and merges the server's answer with the local choices by name. Apply returns
 * a query string and the filter JSON; back and up return RESULT_CANCELED.
 */
package com.synera.android.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.StringUtils;
import com.synera.android.async.LoadFiltersAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.searchResults.CodFilter;
import com.synera.android.models.searchResults.Filters;
import com.synera.android.models.searchResults.FiltersParent;
import com.synera.android.models.searchResults.GenderFilter;
import com.synera.android.models.searchResults.GenderFilterSubList;
import com.synera.android.models.searchResults.IdFilter;
import com.synera.android.models.searchResults.List_;
import com.synera.android.models.searchResults.RangeFilter;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.adapters.FiltersTitleAdapter;
import com.synera.android.ui.fragments.GenderFilterFragment;
import com.synera.android.ui.fragments.filters.CodFilterFragment;
import com.synera.android.ui.fragments.filters.IdFilterFragment;
import com.synera.android.ui.fragments.filters.RangeFilterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Ripple completion drives Clear and Apply, title clicks come from the adapter, and load results
 * come back through the FiltersLoader callbacks.
 */
public class FiltersColumnActivity extends AppCompatActivity implements RippleView.OnRippleCompleteListener,
        FiltersTitleAdapter.FiltersTitleClickListener, LoadFiltersAsync.FiltersLoader {

    private static final String TAG = FiltersColumnActivity.class.getSimpleName();

    public static final int FILTER_REQ_CODE = 1001;
    public static final int FILTER_WISHLIST_REQ_CODE = 1002;
    public static final int FILTER_RECENT_REQ_CODE = 1003;
    public static final int FILTER_HOME_REQ_CODE = 1004;
    RippleView mClearRippleView;
    RippleView mApplyClearRippleView;
    FiltersTitleAdapter mFiltersTitleAdapter;
    private RecyclerView mTitleRecyclerView;
    /**
     * Each entry is a filter name plus a suffix ("~cod", "~range", "~id" or "~gender"). The list
     * order is cod, range filters, id filters, then gender, and every position calculation in this
     * class depends on that order.
     */
    ArrayList<String> mFilterTitles;
    /**
     * Set only when the server list is non-null. It is used as an offset in position maths and as
     * a loop bound, so it keeps its previous value if a later load returns no range filters.
     */
    Integer mRangeFilterSize;
    Integer mIdFilterSize;
    /**
     * This and the two fields below hold indexes into their own filter list, not into
     * mFilterTitles; clickFilter adds the offsets back.
     */
    Integer mCodFilterClickedPosition;
    Integer mRangeFilterSelectedPosition;
    Integer mIdFilterSelectedPosition;
    private Filters mFilters;
    private String mHexValue = "";
    private String mCurrencyCode;
    private String mStringCurrencySymbol;
    private String mPincode;
    private Bundle mBundle;
    /**
     * Equals 1 when a cod title occupies position 0 and 0 otherwise. It is subtracted from every
     * title position before indexing a filter list.
     */
    private int codPosition = 0;
    /**
     * Filled by getIdFilters, which applyFilters reaches through getFilters.
     * tagEventForAppliedFilters then reads it to label id values, so it must be filled before
     * tagging.
     */
    List<String> idFilterName = new ArrayList<>();

    private ProgressDialog mProgressDialog;
    /**
     * -1 means no title has been opened since start or since Clear, so the next click always
     * counts as a change of title.
     */
    Integer mPreviousClickedPosition = -1;
    /**
     * These timestamps record when each kind of filter was last opened. clickFilter reopens the
     * kind with the latest one after a reload or a clear.
     */
    Long mRangeFilterSelectedTime = 0l;
    Long mIdFilterSelectedTime = 0l;
    Long mCodFilterSelectedTime = 0l;
    Long mGenderFilterSelectedTime = 0l;
    /**
     * True while the selections differ from the last loaded filter set. The set*Filters methods
     * and Clear raise it; onFiltersLoaded lowers it.
     */
    Boolean mShouldLoad = false;
    String mSelectedRangeFilters = "";
    private String mFilterUrl = "";

    /**
     * Extra key for the search URL whose query string seeds loadFilters.
     */
    public static final String FILTER_URL = "Filter Url";
    Integer mGenderFilterSelectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters_column);

        // The extras are read without a null check, so callers must always supply them, including
        // the "filters" JSON.
        mBundle = getIntent().getExtras();
        String filterJson = mBundle.getString("filters");
        mHexValue = mBundle.getString("KEY_HEX_VALUE");
        mCurrencyCode = mBundle.getString("CURRENCY_SYMBOL");
        mStringCurrencySymbol = mBundle.getString("STR_CURRENCY_SYMBOL");
        // The views must exist before setUpTitles attaches the adapter to mTitleRecyclerView.
        // Opening position 0 then shows the first filter; with no titles the size check in
        // onFilterTitleClicked makes it a no-op.
        initViews();
        setUpTitles(filterJson);
        onFilterTitleClicked(0);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("Filters");
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        initClearApplyButtons();
    }

    private void initClearApplyButtons() {
        mClearRippleView = (RippleView) findViewById(R.id.clearRippleView);
        mApplyClearRippleView = (RippleView) findViewById(R.id.applyRippleView);
        // Both buttons share this activity as listener; onComplete tells them apart by view id.
        mClearRippleView.setOnRippleCompleteListener(this);
        mApplyClearRippleView.setOnRippleCompleteListener(this);
    }

    private void initRecyclerView() {
        mTitleRecyclerView = (RecyclerView) findViewById(R.id.titleRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mTitleRecyclerView.setLayoutManager(layoutManager);
    }

    private void setUpTitles(String jsonObject) {
        // mFilters is the single mutable model shared by the adapter, the query builders and the
        // set*Filters callbacks.
        mFilters = new Gson().fromJson(jsonObject, Filters.class);
        mFilterTitles = getFilterTitles();
        mFiltersTitleAdapter = new FiltersTitleAdapter(mFilterTitles, mFilters, this);
        mTitleRecyclerView.setAdapter(mFiltersTitleAdapter);
    }

    /**
     * Rebuilds the title list and resets codPosition from the current mFilters. For example, with
     * a cod filter, 2 range, 3 id and a gender filter, the positions are cod 0, range 1-2, id 3-5
     * and gender 6. The gender title is added only when its key is non-null.
     */
    private ArrayList<String> getFilterTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        CodFilter codFilter = mFilters.getCodFilter();
        codPosition = 0;
        if (codFilter != null) {
            codPosition = 1;
            titles.add(codFilter.getName() + "~cod");
        }
        List<RangeFilter> rangeFilters = mFilters.getRangeFilters();
        if (rangeFilters != null) {
            mRangeFilterSize = rangeFilters.size();
            for (int i = 0; i < mRangeFilterSize; i++) {
                titles.add(rangeFilters.get(i).getName() + "~range");
            }
        }
        List<IdFilter> idFilters = mFilters.getIdFilters();
        if (idFilters != null) {
            mIdFilterSize = idFilters.size();
            for (int i = 0; i < mIdFilterSize; i++) {
                titles.add(idFilters.get(i).getName() + "~id");
            }
        }
        GenderFilter genderFilter = mFilters.getGenderFilters();
        if (genderFilter != null) {
            if (genderFilter.getKey() != null) {
                titles.add(genderFilter.getName() + "~gender");
            }
        }
        return titles;
    }

    /**
     * The fragment receives a JSON snapshot of the filter, not the live object. Its changes reach
     * mFilters only through setRangeFilters. replace discards whatever detail fragment was shown,
     * and nothing is added to the back stack.
     */
    private void replaceFragmentWithRangeFilter(RangeFilter rangeFilter) {
        Fragment fragment = new RangeFilterFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("rangeFilter", gson.toJson(rangeFilter));
        bundle.putString("KEY_HEX_VALUE", mHexValue);
        bundle.putString("CURRENCY_SYMBOL", mCurrencyCode);
        bundle.putString("STR_CURRENCY_SYMBOL", mStringCurrencySymbol);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Each selected range entry adds its min and max pairs. For example, keys price_min and
     * price_max with values 100 and 500 give "&price_min=100&price_max=500".
     */
    private String getRangeFilterQueryParams() {
        String filterQuery = "";
        for (int i = 0; i < mRangeFilterSize; i++) {
            int listSize = mFilters.getRangeFilters().get(i).getList().size();
            for (int j = 0; j < listSize; j++) {
                if (mFilters.getRangeFilters().get(i).getList().get(j).getSelected()) {
                    filterQuery = filterQuery + "&" + mFilters.getRangeFilters().get(i).getKeys().getMin() + "=" + mFilters.getRangeFilters().get(i).getList().get(j).getValues().getMin() + "&" + mFilters.getRangeFilters().get(i).getKeys().getMax() + "=" + mFilters.getRangeFilters().get(i).getList().get(j).getValues().getMax();
                }
            }
        }
        return filterQuery;
    }

    /**
     * Added only when the stored value is non-empty, as set by setCodFilter. The text written
     * after "=" is the filter's name, while the stored value only decides whether the pair
     * appears.
     */
    private String getCodFilterQueryParams() {
        if (mFilters.getCodFilter() != null && mFilters.getCodFilter().getValue() != null && !mFilters.getCodFilter().getValue().equalsIgnoreCase("")) {
            return "&" + mFilters.getCodFilter().getKey() + "=" + mFilters.getCodFilter().getName();
        }
        return "";
    }

    /**
     * Each selected entry adds its own "&key=value" pair, so two selections repeat the same key.
     */
    private String getGenderFilterQueryParams() {
        StringBuilder stringBuilder = new StringBuilder();
        if (mFilters.getGenderFilters() != null) {
            int size = mFilters.getGenderFilters().getList().size();
            for (int i = 0; i < size; i++) {
                if (mFilters.getGenderFilters().getList().get(i).getSelected()) {
                    stringBuilder.append("&" + mFilters.getGenderFilters().getKey() + "=" + mFilters.getGenderFilters().getList().get(i).getValue());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Only filters marked applied are considered. Their selected values are joined with commas
     * under one key; for example, values 4 and 9 give "&brand=4,9". An applied filter with nothing
     * selected contributes nothing.
     */
    private String getIdFilterQueryParams() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mFilters.getIdFilters().size(); i++) {// Loop through each id filter
            IdFilter idFilter = mFilters.getIdFilters().get(i);
            if (idFilter.getFilterApplied()) {
                int listSize = idFilter.getList().size();
                String filterQuerParam = "";
                Boolean isSelected = false;
                for (int j = 0; j < listSize; j++) {
                    com.synera.android.models.searchResults.List_ list_ = idFilter.getList().get(j);
                    if (list_.getSelected()) {//User's choice
                        isSelected = true;
                        if (filterQuerParam.equalsIgnoreCase("")) {
                            filterQuerParam = String.valueOf(list_.getValue());
                        } else {
                            filterQuerParam = filterQuerParam + "," + list_.getValue();
                        }
                    }
                }

                if (isSelected) {
                    stringBuilder.append("&" + idFilter.getKey() + "=");
                    stringBuilder.append(filterQuerParam);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The order is range, then id, then cod, then gender. tagEventForAppliedFilters relies on
     * range pairs coming before the others when it counts positions.
     */
    private String getSelectedFilterQueryParams() {
        String filterQuery = getRangeFilterQueryParams() + getIdFilterQueryParams() + getCodFilterQueryParams() + getGenderFilterQueryParams();
        return filterQuery;
    }

    @Override
    public void onComplete(final RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.clearRippleView:
                // Resets the choices in place and refreshes the titles. mPreviousClickedPosition
                // is set to -1 and mShouldLoad raised, so the onFilterTitleClicked reached through
                // clickFilter reloads, then reopens the most recently viewed filter kind.
                clearFilters();
                mTitleRecyclerView.getAdapter().notifyDataSetChanged();
                mPreviousClickedPosition = -1;
                mShouldLoad = true;
                clickFilter();
                break;
            case R.id.applyRippleView:
                applyFilters();
                break;
        }
    }

    private void applyFilters() {
        // The query is built before finish, and getFilters fills idFilterName, which the analytics
        // call that follows depends on.
        String filterQuery = getSelectedFilterQueryParams();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("filterQueryParams", filterQuery);
        returnIntent.putExtra("filters", getFilters());
        setResult(RESULT_OK, returnIntent);
        finish();
        tagEventForAppliedFilters(filterQuery);
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    private void tagEventForAppliedFilters(String filterQuery) {
        EventManager.log("Filter Applied");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        String[] splitArray = filterQuery.split("&");
        try {
            int rangeFilterIndex = 0;
            for (int index = 0; index < splitArray.length; index++) {
                String parameter = splitArray[index];
                if (parameter.length() > 0) {
                    String[] splitParam = parameter.split("=");
                    if (!splitParam[0].contains("max") && !splitParam[0].contains("min")) {
                        if (splitParam[0].contains("pincode")) {
                            hashMap.put(splitParam[0], splitParam[1]);
                        } else {
                            String[] attrs = splitParam[1].split(",");
                            for (int i = 0; i < attrs.length; i++) {
                                int tempIndex = index - rangeFilterIndex - 1;
                                if (tempIndex < idFilterName.size()) {
                                    hashMap.put(idFilterName.get(tempIndex) + " " + i, attrs[i]);
                                }
                            }
                        }
                    } else {
                        rangeFilterIndex = index;
                        hashMap.put(splitParam[0], splitParam[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventManager.setClevertapEvents("Applied Filters", hashMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Applied Filters", new HashMap<String, Object>(hashMap));
    }

    /**
     * Clears the choices and applied flags for every kind. The highlight ("selected") flags on
     * range and id filters are left alone, so the open title stays highlighted.
     */
    private void clearFilters() {
        clearCodFilter();
        EventManager.log("Clear Filter Clicked");
        clearRangeFilters();
        clearIdFilters();
        clearGenderFilters();
    }

    private void clearGenderFilters() {
        if (mFilters.getGenderFilters() != null) {
            int size = mFilters.getGenderFilters().getList().size();
            for (int i = 0; i < size; i++) {
                mFilters.getGenderFilters().getList().get(i).setSelected(false);
            }
        }
    }

    private void clearCodFilter() {
        if (mFilters.getCodFilter() != null) {
            mFilters.getCodFilter().setFilterApplied(false);
            mFilters.getCodFilter().setSelected(false);
            // An empty value is what getCodFilterQueryParams reads as off.
            mFilters.getCodFilter().setValue("");
        }
    }

    private void clearIdFilters() {
        for (int i = 0; i < mFilters.getIdFilters().size(); i++) {
            IdFilter idFilter = mFilters.getIdFilters().get(i);
            idFilter.setFilterApplied(false);

            for (int j = 0; j < idFilter.getList().size(); j++) {
                idFilter.getList().get(j).setSelected(false);
            }
        }
    }

    private void clearRangeFilters() {
        for (int i = 0; i < mRangeFilterSize; i++) {
            int listSize = mFilters.getRangeFilters().get(i).getList().size();
            for (int j = 0; j < listSize; j++) {
                mFilters.getRangeFilters().get(i).getList().get(j).setSelected(false);
            }
        }
    }

    @Override
    public void onFilterTitleClicked(Integer clickedPosition) {
        try {
            if (clickedPosition < mFilterTitles.size()) {
                String title = mFilterTitles.get(clickedPosition);

                // Reloads only when choices changed and the user moves to a different title;
                // reopening the same title does not refetch.
                if (mShouldLoad && mPreviousClickedPosition != clickedPosition) {
                    loadFilters();
                }
                mPreviousClickedPosition = clickedPosition;

                if (title.contains("~cod")) {
                    CodFilter codFilter = mFilters.getCodFilter();
                    mCodFilterClickedPosition = clickedPosition - codPosition;
                    mCodFilterSelectedTime = System.currentTimeMillis();
                    replaceFragmentWithCodFilter(codFilter);
                    changeViewBackground(mCodFilterClickedPosition + codPosition);
                } else if (title.contains("~range")) {
                    RangeFilter rangeFilter = mFilters.getRangeFilters().get(clickedPosition - codPosition);
                    mRangeFilterSelectedPosition = clickedPosition - codPosition;
                    mRangeFilterSelectedTime = System.currentTimeMillis();
                    replaceFragmentWithRangeFilter(rangeFilter);
                    changeViewBackground(mRangeFilterSelectedPosition + codPosition);
                } else if (title.contains("~id")) {
                    IdFilter idFilter = mFilters.getIdFilters().get(clickedPosition - mRangeFilterSize - codPosition);
                    mIdFilterSelectedPosition = clickedPosition - mRangeFilterSize - codPosition;
                    mIdFilterSelectedTime = System.currentTimeMillis();
                    replaceFragmentWithIdFilter(idFilter);
                    changeViewBackground(mIdFilterSelectedPosition + mRangeFilterSize + codPosition);
                } else if (title.contains("~gender")) {
                    Log.d(TAG, "onFilterTitleClicked Gender Filter");
                    GenderFilter genderFilter = mFilters.getGenderFilters();
                    mGenderFilterSelectedPosition = clickedPosition - mRangeFilterSize - mIdFilterSize - codPosition;
                    mGenderFilterSelectedTime = System.currentTimeMillis();
                    replaceFragmentWithGenderFilter(genderFilter);
                    changeViewBackground(mGenderFilterSelectedPosition + mIdFilterSize + mRangeFilterSize + codPosition);
                }

                // Keeps the clicked title visible when it is opened programmatically, for example
                // from clickFilter after a reload.
                mTitleRecyclerView.scrollToPosition(clickedPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an absolute title position. It sets the highlight flag on exactly one filter group and
     * clears it on all others. The adapter, which holds mFilters, is then refreshed so the
     * highlight shows.
     */
    private void changeViewBackground(Integer clickedPosition) {
        String title = mFilterTitles.get(clickedPosition);
        if (title.contains("~cod")) {
            mFilters.getCodFilter().setSelected(true);
            for (int i = 0; i < mFilters.getIdFilters().size(); i++) {
                mFilters.getIdFilters().get(i).setSelected(false);
            }

            for (int i = 0; i < mFilters.getRangeFilters().size(); i++) {
                mFilters.getRangeFilters().get(i).setSelected(false);
            }
            if (mFilters.getGenderFilters() != null) {
                mFilters.getGenderFilters().setSelected(false);
            }
        } else if (title.contains("~range")) {
            for (int i = 0; i < mFilters.getRangeFilters().size(); i++) {
                // Converts the absolute position back to a range-list index, the same way
                // onFilterTitleClicked does.
                if (i == clickedPosition - codPosition) {
                    mFilters.getRangeFilters().get(i).setSelected(true);
                } else {
                    mFilters.getRangeFilters().get(i).setSelected(false);
                }
            }
            if (mFilters.getCodFilter() != null) {
                mFilters.getCodFilter().setSelected(false);
            }

            for (int i = 0; i < mFilters.getIdFilters().size(); i++) {
                mFilters.getIdFilters().get(i).setSelected(false);
            }
            if (mFilters.getGenderFilters() != null) {
                mFilters.getGenderFilters().setSelected(false);
            }
        } else if (title.contains("~id")) {
            if (mFilters.getCodFilter() != null) {
                mFilters.getCodFilter().setSelected(false);
            }

            for (int i = 0; i < mFilters.getRangeFilters().size(); i++) {
                mFilters.getRangeFilters().get(i).setSelected(false);
            }
            for (int i = 0; i < mFilters.getIdFilters().size(); i++) {
                if (i == clickedPosition - mRangeFilterSize - codPosition) {
                    mFilters.getIdFilters().get(i).setSelected(true);
                } else {
                    mFilters.getIdFilters().get(i).setSelected(false);
                }
            }
            if (mFilters.getGenderFilters() != null) {
                mFilters.getGenderFilters().setSelected(false);
            }
        } else if (title.contains("~gender")) {
            if (mFilters.getCodFilter() != null) {
                mFilters.getCodFilter().setSelected(false);
            }

            for (int i = 0; i < mFilters.getRangeFilters().size(); i++) {
                mFilters.getRangeFilters().get(i).setSelected(false);
            }
            for (int i = 0; i < mFilters.getIdFilters().size(); i++) {
                mFilters.getIdFilters().get(i).setSelected(false);
            }

            mFilters.getGenderFilters().getList().size();

            if (mFilters.getGenderFilters() != null) {
                mFilters.getGenderFilters().setSelected(true);
            }
        }
        mTitleRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Like the range version, the fragment gets only a JSON snapshot of the cod filter, and
     * changes come back through setCodFilter.
     */
    private void replaceFragmentWithCodFilter(CodFilter codFilter) {
        Fragment fragment = new CodFilterFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("codFilter", gson.toJson(codFilter));
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Selections made in this fragment come back one entry at a time through setIdFilters.
     */
    private void replaceFragmentWithIdFilter(IdFilter idFilter) {
        Fragment mFragment = new IdFilterFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("idFilter", gson.toJson(idFilter));
        mFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, mFragment);
        fragmentTransaction.commit();
    }

    /**
     * Selections made in this fragment come back through setGenderFilters.
     */
    private void replaceFragmentWithGenderFilter(GenderFilter filter) {
        Fragment mFragment = new GenderFilterFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("genderFilter", gson.toJson(filter));
        mFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, mFragment);
        fragmentTransaction.commit();
    }

    private CodFilter getCodFilter() {
        return mFilters.getCodFilter();
    }

    /**
     * Returns a new list holding the same RangeFilter objects as mFilters.
     */
    private List<RangeFilter> getRangeFilters() {
        List<RangeFilter> rangeFilters = new ArrayList<>();
        for (int i = 0; i < mFilters.getRangeFilters().size(); i++) {
            rangeFilters.add(mFilters.getRangeFilters().get(i));
        }
        return rangeFilters;
    }

    /**
     * Besides copying, this appends each id filter's name to idFilterName, the label source for
     * tagEventForAppliedFilters.
     */
    private List<IdFilter> getIdFilters() {
        List<IdFilter> IdFilters = new ArrayList<>();
        for (int i = 0; i < mFilters.getIdFilters().size(); i++) {
            IdFilters.add(mFilters.getIdFilters().get(i));
            idFilterName.add(mFilters.getIdFilters().get(i).getName());
        }

        return IdFilters;
    }

    private GenderFilter getGenderFilter() {
        return mFilters.getGenderFilters();
    }

    /**
     * Builds a fresh Filters from the current pieces and serializes it, so the caller receives the
     * state with the user's current choices.
     */
    private String getFilters() {
        Gson gson = new Gson();
        Filters filters = new Filters();
        filters.setCodFilter(getCodFilter());
        filters.setRangeFilters(getRangeFilters());
        filters.setIdFilters(getIdFilters());
        filters.setGenderFilters(getGenderFilter());
        String json = gson.toJson(filters, Filters.class);
        return json;
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_CANCELED with an empty intent, so no query or filter JSON is handed
        // back.
        super.onBackPressed();
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like back: cancelled result, no extras.
        if (id == android.R.id.home) {
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_down_to_bottom);
    }

    /**
     * Records a choice at filterPosition within the currently open range filter. Selection is
     * single-choice: every other entry is deselected. For example, with 3 entries and position 1
     * selected, the result is [false, true, false]. The guard depends on
     * mRangeFilterSelectedPosition having been set by opening a range title.
     */
    public void setRangeFilters(com.synera.android.models.searchResults.List list, Integer filterPosition) {
        if (mRangeFilterSelectedPosition < mFilters.getRangeFilters().size()) {
            int listSize = mFilters.getRangeFilters().get(mRangeFilterSelectedPosition).getList().size();
            for (int i = 0; i < listSize; i++) {
                if (i == filterPosition) {
                    mFilters.getRangeFilters().get(mRangeFilterSelectedPosition).getList().get(i).setSelected(list.getSelected());
                    mShouldLoad = true;
                } else {
                    mFilters.getRangeFilters().get(mRangeFilterSelectedPosition).getList().get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * Same single-choice rule as setRangeFilters, applied to the gender entries. mShouldLoad is
     * raised only when filterPosition matches an entry.
     */
    public void setGenderFilters(GenderFilterSubList filter, Integer filterPosition) {
        if (mFilters.getGenderFilters() != null) {
            int size = mFilters.getGenderFilters().getList().size();
            for (int i = 0; i < size; i++) {
                if (i == filterPosition) {
                    mFilters.getGenderFilters().getList().get(i).setSelected(filter.getSelected());
                    mShouldLoad = true;
                } else {
                    mFilters.getGenderFilters().getList().get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * An empty value switches the cod filter off and any other value switches it on. Either way
     * the value is stored and a reload is scheduled.
     */
    public void setCodFilter(String value) {
        if (mFilters.getCodFilter() != null) {
            if (!value.equalsIgnoreCase("")) {
                mFilters.getCodFilter().setFilterApplied(true);
                mFilters.getCodFilter().setSelected(true);
            } else {
                mFilters.getCodFilter().setFilterApplied(false);
                mFilters.getCodFilter().setSelected(false);
            }

            mFilters.getCodFilter().setValue(value);
            mShouldLoad = true;
        }
    }

    /**
     * Multi-choice: only the entry at filterPosition changes, and the others keep their state. The
     * filter is marked applied even when the change is a deselection; getIdFilterQueryParams still
     * omits it if nothing remains selected.
     */
    public void setIdFilters(List_ list_, Integer filterPosition) {
        if (mIdFilterSelectedPosition < mFilters.getIdFilters().size()) {
            mFilters.getIdFilters().get(mIdFilterSelectedPosition).setFilterApplied(true);
            int listSize = mFilters.getIdFilters().get(mIdFilterSelectedPosition).getList().size();
            for (int i = 0; i < listSize; i++) {
                if (i == filterPosition) {
                    mFilters.getIdFilters().get(mIdFilterSelectedPosition).getList().get(i).setSelected(list_.getSelected());
                    mShouldLoad = true;
                }
            }
        }
    }

    @Override
    public void loadFilters() {
        // The query is cut at the index that StringUtils.ordinalIndexOf returns for "&" with
        // ordinal 1, so the part after it is dropped. A result of -1 keeps the whole query. The
        // current selections are then appended to what remains.
        Uri uri = Uri.parse(mBundle.getString(FILTER_URL));
        String query = uri.getQuery();
        Integer filterIndex = -1;
        if (query != null) {
            filterIndex = StringUtils.ordinalIndexOf(query, "&", 1);
        }

        mFilterUrl = "https://api.shop.example/api/v1/filters?" + (filterIndex != -1 ? query.substring(0, filterIndex) : query) + getSelectedFilterQueryParams();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(this));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        Request request = new Request.RequestBuilder(mFilterUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // The dialog blocks input until one of the two loader callbacks closes it.
        mProgressDialog = ProgressDialog.show(FiltersColumnActivity.this, "", getResources().getString(R.string.loading_filters), true);
        mProgressDialog.show();
        new LoadFiltersAsync(FiltersColumnActivity.this).executeTask(request);
    }

    @Override
    public void onFiltersLoadFailed(Response response) {

        if (mProgressDialog != null) {
            mProgressDialog.hide();
        }
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.loading_filters_failed), Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFilters();
            }
        });

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackBarView.setPadding(0, 10, 0, 10);
        snackbar.show();

    }

    @Override
    public void onFiltersLoaded(Response response) {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            mShouldLoad = false;
            FiltersParent parent = new Gson().fromJson(response.getBody(), FiltersParent.class);

            checkForAppliedFilters(parent.getFilters());
            // These setters run after the merge, so a kind the server no longer returns is dropped
            // even though the merge step returned early for it.
            mFilters.setCodFilter(parent.getFilters().getCodFilter());
            mFilters.setRangeFilters(parent.getFilters().getRangeFilters());
            mFilters.setIdFilters(parent.getFilters().getIdFilters());
            mFilters.setGenderFilters(parent.getFilters().getGenderFilters());

            mFilterTitles = getFilterTitles();

            mFiltersTitleAdapter = new FiltersTitleAdapter(mFilterTitles, mFilters, this);
            mTitleRecyclerView.swapAdapter(mFiltersTitleAdapter, true);
            clickFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reopens the filter kind with the latest open time and adds the current offsets back to its
     * stored index. Ties and all-zero times fall through to later branches. For example, cod 0,
     * range 500, id 800 and gender 0 select the id branch. With every time at 0, the gender branch
     * runs.
     */
    private void clickFilter() {
        if (mCodFilterSelectedTime > mRangeFilterSelectedTime && (mCodFilterSelectedTime > mIdFilterSelectedTime && mCodFilterSelectedTime > mGenderFilterSelectedTime)) {
            onFilterTitleClicked(mCodFilterClickedPosition + codPosition);
        } else if (mRangeFilterSelectedTime > mIdFilterSelectedTime && (mRangeFilterSelectedTime > mGenderFilterSelectedTime)) {
            onFilterTitleClicked(mRangeFilterSelectedPosition + codPosition);
        } else if (mRangeFilterSelectedTime < mIdFilterSelectedTime && (mIdFilterSelectedTime > mGenderFilterSelectedTime)) {
            onFilterTitleClicked(mIdFilterSelectedPosition + mRangeFilterSize + codPosition);
        } else {
            onFilterTitleClicked(mGenderFilterSelectedPosition + mRangeFilterSize + mIdFilterSize + codPosition);
        }
    }

    /**
     * Each step replaces one part of mFilters with the server's objects, carrying over local state
     * wherever the names match.
     */
    private void checkForAppliedFilters(Filters parentFilters) {
        checkForAppliedCodFilter(parentFilters);
        checkForAppliedRangeFilters(parentFilters);
        checkForAppliedIdFilters(parentFilters);
        checkforAppliedGenderFilters(parentFilters);
    }

    /**
     * Copies the group highlight flag, then each entry's selection, by case-insensitive name.
     * Server entries with no local match keep the selection the server sent.
     */
    private void checkforAppliedGenderFilters(Filters parentFilters) {
        GenderFilter genderFilter = parentFilters.getGenderFilters();
        if (genderFilter == null || mFilters.getGenderFilters() == null) {
            return;
        }
        genderFilter.setSelected(mFilters.getGenderFilters().getSelected());

        int listSize = parentFilters.getGenderFilters().getList().size();
        for (int i = 0; i < listSize; i++) {
            GenderFilterSubList filterSubList = parentFilters.getGenderFilters().getList().get(i);
            for (int j = 0; j < mFilters.getGenderFilters().getList().size(); j++) {
                GenderFilterSubList originalSubList = mFilters.getGenderFilters().getList().get(j);
                if (filterSubList.getName().equalsIgnoreCase(originalSubList.getName())) {
                    genderFilter.getList().get(i).setSelected(originalSubList.getSelected());
                }
            }
        }
        mFilters.setGenderFilters(genderFilter);
    }

    /**
     * Matches id filters by case-insensitive name and copies the highlight and applied flags, then
     * copies entry selections by name. The server list then replaces the local one, so filters the
     * server omitted disappear along with their choices.
     */
    private void checkForAppliedIdFilters(Filters parentFilters) {
        List<IdFilter> idFilters = parentFilters.getIdFilters();
        int parentIdFilterSize = idFilters.size();
        for (int i = 0; i < parentIdFilterSize; i++) {
            int thisIdFilterSize = mFilters.getIdFilters().size();
            for (int j = 0; j < thisIdFilterSize; j++) {
                if (idFilters.get(i).getName().equalsIgnoreCase(mFilters.getIdFilters().get(j).getName())) {
                    idFilters.get(i).setSelected(mFilters.getIdFilters().get(j).getSelected());
                    idFilters.get(i).setFilterApplied(mFilters.getIdFilters().get(j).getFilterApplied());
                    int parentIdFilterTypeSize = idFilters.get(i).getList().size();
                    for (int k = 0; k < parentIdFilterTypeSize; k++) {
                        int thisIdFilterTypeSize = mFilters.getIdFilters().get(j).getList().size();
                        for (int l = 0; l < thisIdFilterTypeSize; l++) {
                            if (idFilters.get(i).getList().get(k).getName().equalsIgnoreCase(mFilters.getIdFilters().get(j).getList().get(l).getName())) {
                                idFilters.get(i).getList().get(k).setSelected(mFilters.getIdFilters().get(j).getList().get(l).getSelected());
                            }
                        }
                    }
                }
            }
        }
        mFilters.setIdFilters(idFilters);
    }

    /**
     * Same name-based merge as the id version, without an applied flag, since range filters are
     * sent whenever an entry is selected.
     */
    private void checkForAppliedRangeFilters(Filters parentFilters) {
        List<RangeFilter> rangeFilters = parentFilters.getRangeFilters();
        int parentRangeFilterSize = rangeFilters.size();
        for (int i = 0; i < parentRangeFilterSize; i++) {
            int thisRangeFilterSize = mFilters.getRangeFilters().size();
            for (int j = 0; j < thisRangeFilterSize; j++) {
                if (rangeFilters.get(i).getName().equalsIgnoreCase(mFilters.getRangeFilters().get(j).getName())) {
                    rangeFilters.get(i).setSelected(mFilters.getRangeFilters().get(j).getSelected());
                    int parentRangeFilterTypeSize = rangeFilters.get(i).getList().size();
                    for (int k = 0; k < parentRangeFilterTypeSize; k++) {
                        int thisRangeFilterTypeSize = mFilters.getRangeFilters().get(j).getList().size();
                        for (int l = 0; l < thisRangeFilterTypeSize; l++) {
                            if (rangeFilters.get(i).getList().get(k).getName().equalsIgnoreCase(mFilters.getRangeFilters().get(j).getList().get(l).getName())) {
                                rangeFilters.get(i).getList().get(k).setSelected(mFilters.getRangeFilters().get(j).getList().get(l).getSelected());
                            }
                        }
                    }
                }
            }
        }
        mFilters.setRangeFilters(rangeFilters);
    }

    /**
     * A server cod filter with no local one has no selection to copy, so it is left as it came.
     */
    private void checkForAppliedCodFilter(Filters parentFilters) {
        CodFilter codFilter = parentFilters.getCodFilter();
        // When only the local cod filter exists, this returns without changes, but onFiltersLoaded
        // then sets the cod filter from the server (null), which removes it.
        if (codFilter == null || mFilters.getCodFilter() == null) {
            return;
        }
        // Names are compared case-insensitively. On a mismatch the server filter is taken with the
        // state it came with.
        if (codFilter.getName().equalsIgnoreCase(mFilters.getCodFilter().getName())) {
            codFilter.setFilterApplied(mFilters.getCodFilter().getFilterApplied());
            codFilter.setSelected(mFilters.getCodFilter().getSelected());
            codFilter.setValue(mFilters.getCodFilter().getValue());
        }
        mFilters.setCodFilter(codFilter);
    }

}

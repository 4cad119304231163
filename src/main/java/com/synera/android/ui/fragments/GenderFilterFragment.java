/*
 * Shows a list of gender filter options parsed from a JSON string in the fragment arguments, and
 * records which option the user picked. onViewCreated finds the RecyclerView and then builds the
 * adapter from the parsed filter. Each click stores the chosen sub-list, marks it selected and
 * passes it to a FiltersColumnActivity host. Callers can read the choice back as a query string
 * piece or reset it through clearFilter.
 */
package com.synera.android.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiAdapter;
import com.synera.android.R;
import com.synera.android.managers.EventManager;
import com.synera.android.models.searchResults.GenderFilter;
import com.synera.android.models.searchResults.GenderFilterSubList;
import com.synera.android.ui.activities.FiltersColumnActivity;
import com.synera.android.ui.adapters.filters.GenderFilterAdapter;

import java.util.List;

public class GenderFilterFragment extends Fragment implements GenderFilterAdapter.GenderFilterListener
{

    private RecyclerView mRecyclerView;
    private GenderFilterAdapter mAdapter;
    private List<GenderFilterSubList> mList;
    private GenderFilter mGenderFilter;
    /**
     * -1 means no option has been clicked yet; clearFilter relies on it to skip resetting an item.
     */
    private int mSelectedItemPosition = -1;

    private GenderFilterSubList mSelectedList;

    private String getGenderFilterString()
    {
        // Needs an arguments bundle, since calling getString on a missing bundle throws.
        return getArguments().getString("genderFilter");
    }

    private void initRecyclerView(View v)
    {
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Must run after initRecyclerView, because it attaches the new adapter to mRecyclerView.
     */
    private void setAdapter(String filter)
    {
        // Parse the filter JSON passed in the fragment arguments
        mGenderFilter = MultiAdapter.fromJson(GenderFilter.class, filter);
        mList = mGenderFilter.getList();
        String title = mGenderFilter.getName();
        mAdapter = new GenderFilterAdapter(this, mList, getActivity(), title);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void clearFilter()
    {
        // Unflags only the last clicked item and then asks the adapter to redraw every row.
        if(mSelectedItemPosition!=-1)
        {
            mList.get(mSelectedItemPosition).setSelected(false);
            mAdapter.resetSelectedItem();
            mAdapter.notifyDataSetChanged();
        }
        mSelectedList = null;
    }

    public GenderFilter getGenderFilter()
    {
        return mGenderFilter;
    }

    public GenderFilterSubList getSelectedFilter()
    {
        return mSelectedList;
    }

    public String getSelectedFilterString()
    {
        // For a filter key of "gender" and a selected value of "f" this yields "&gender=f". With
        // nothing selected it returns an empty string, so callers can append the result either
        // way.
        return mSelectedList != null? "&"+mGenderFilter.getKey() + "=" + mSelectedList.getValue() : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout must contain a view with id recyclerView, or initRecyclerView cannot
        // find the list.
        View view = inflater.inflate(R.layout.fragment_range_filter, container, false);
        return view;
    }

    @Override
    public void onGenderFilterClicked(View view, int position)
    {
        mSelectedList = mList.get(position);
        Log.wtf("51", mSelectedList + "");
        mSelectedList.setSelected(true);
        mSelectedItemPosition = position;
        // Only a FiltersColumnActivity host is told of the choice; with any other host it stays in
        // this fragment.
        if(getActivity() instanceof FiltersColumnActivity)
            ((FiltersColumnActivity)getActivity()).setGenderFilters(mSelectedList,mSelectedItemPosition);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventManager.tagAppFlow("Gender Filter Screen");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
        setAdapter(getGenderFilterString());
    }
}

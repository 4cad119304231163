/*
 * Shows a vertical list of accounts through SelectAccountAdapter, with this fragment as the
 * adapter's listener. Choosing an account shows a short toast with its id, and the add-new button
 * opens AddNewAccountActivity. During setup the connection container's progress wheel and
 * no-internet layout are both hidden, so only the list is visible. newInstance attaches the given
 * bundle as the fragment's arguments.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.AddNewAccountActivity;
import com.synera.android.ui.adapters.SelectAccountAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

public class SelectAccountFragment extends Fragment implements SelectAccountAdapter.SelectAccountListener {

    private RecyclerView mSelectAccountRecyclerView;

    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private MaterialProgressBar mProgressWheel;

    public SelectAccountFragment() {

    }

    /**
     * Runs from onViewCreated, so the views it looks up already exist in the inflated layout.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initConnectionContainer(view);
    }

    private void initConnectionContainer(View view) {
        mProgressWheel = view.findViewById(R.id.progressWheel);
        // The colour is set before the wheel is hidden, so it is ready if the wheel is made
        // visible later.
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mConnectionContainer = view.findViewById(R.id.connectionContainer);
        mNoInternetLL = view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
    }

    private void initRecyclerView(View view){
        mSelectAccountRecyclerView = view.findViewById(R.id.selectAccountRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSelectAccountRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives only this listener, so the rows it shows come from the adapter
        // itself rather than from this fragment.
        SelectAccountAdapter selectAccountAdapter = new SelectAccountAdapter(this);
        mSelectAccountRecyclerView.setAdapter(selectAccountAdapter);
    }

    public static SelectAccountFragment newInstance(Bundle bundle) {
        SelectAccountFragment fragment = new SelectAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onAccountSelected(int accountId) {
        // The selection's only effect here is a short toast, for example "Account selected: 3".
        Toast.makeText(getActivity(), "Account selected: "+accountId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddNewAccountButtonClicked() {
        // The activity is started with plain startActivity, so no result returns to this fragment.
        startActivity(new Intent(getActivity(), AddNewAccountActivity.class));
    }
}

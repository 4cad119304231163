/*
 * Lists the OrderReturns line items of an order in a RecyclerView and opens a product detail
 * screen when one is tapped. The list comes from the "Products List" parcelable argument, which
 * onViewCreated reads before initViews builds the adapter around it. The adapter reports taps back
 * through onProductClicked, which looks items up in the same list by position.
 */
package com.synera.android.ui.fragments;

import app.common.helpers.logging.LogHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.OrderReturns.LineItem;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.adapters.ProductsListAdapter;

import java.util.ArrayList;

public class ProductsListFragment extends Fragment implements ProductsListAdapter.ProductClickListener{
	private String TAG = ProductsListFragment.class.getSimpleName();

	// init views
	private View mView;
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mLinearLayoutManager;
	private ProductsListAdapter mProductsListAdapter;

	/**
	 * Shared by the adapter and onProductClicked, so a position coming from the adapter indexes
	 * the same data.
	 */
	private ArrayList<LineItem> mProductsList;

	private void initRecyclerView() {

		mRecyclerView = mView.findViewById(R.id.recycler_view_order_details);
		mLinearLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLinearLayoutManager);

		// The fragment itself is the click listener, so taps arrive at onProductClicked.
		mProductsListAdapter = new ProductsListAdapter(mProductsList, this);
		mRecyclerView.setAdapter(mProductsListAdapter);
		mProductsListAdapter.notifyDataSetChanged();

	}

	private void initViews() {

		initRecyclerView();

	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		StringBuilder builder = new StringBuilder();
		LogHelper.appendAndLog(TAG, " : onCreate()", builder, "debuglogging");
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_order_details, container, false);
		return mView;
	}

	@Override
	public void onProductClicked(int position) {
		Logger.d("debuglogging", TAG + " : onProductClicked() : position : " + position);

		// Positions at or past the end of the list are ignored. The design id is sent as a string,
		// so a null id arrives as "null". listingType marks this order-details list as the source.
		if (position < mProductsList.size()) {
			Long productId = mProductsList.get(position).getDesignId();
			String title  = mProductsList.get(position).getTitle();

			Bundle bundle = new Bundle();
			bundle.putString("productId", String.valueOf(productId));
			bundle.putString("productTitle", title);
			bundle.putString("listingType", "Order Details Listing");

			Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Must run before initViews, since the adapter is built with this list. The arguments must
		// carry it under this exact key.
		mProductsList = getArguments().getParcelableArrayList("Products List");

		initViews();
	}
}

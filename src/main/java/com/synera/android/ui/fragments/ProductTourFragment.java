/*
 * Shows one page of a tour by inflating the layout resource id that newInstance stored in the
 * arguments; onCreateView reads the id back and returns the inflated view.
 */
package com.synera.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ProductTourFragment extends Fragment {

	static final String LAYOUT_ID = "layoutid";

	public static ProductTourFragment newInstance(int layoutId) {
		ProductTourFragment pageFragment = new ProductTourFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(LAYOUT_ID, layoutId);
		pageFragment.setArguments(arguments);
		return pageFragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// The literal key equals LAYOUT_ID. The -1 fallback only applies when the arguments lack
		// the key, and newInstance always stores it.
		int layout = bundle.getInt("layoutid", -1);
		ViewGroup layoutViewGroup = (ViewGroup) inflater.inflate(layout, container, false);
		return layoutViewGroup;
	}
}

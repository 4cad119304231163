/*
 * Adapter that shows each addon option value's name in a one-line platform text row, reusing
 * recycled rows and keying items by position.
 */
package com.synera.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synera.android.models.productDetail.AddonOptionValue;

import java.util.List;

/**
 * Rows of an addon option picker (dialog list or spinner): each option value's name.
 */
public class AddonChildAdapter extends BaseAdapter {

    private final List<AddonOptionValue> mAddonOptionValues;

    public AddonChildAdapter(List<AddonOptionValue> addonOptionValues) {
        mAddonOptionValues = addonOptionValues;
    }

    @Override
    public int getCount() {
        return mAddonOptionValues.size();
    }

    @Override
    public AddonOptionValue getItem(int position) {
        return mAddonOptionValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they only hold while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new row needs inflating; a recycled one gets its single text view overwritten
            // below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getPName());
        return convertView;
    }
}

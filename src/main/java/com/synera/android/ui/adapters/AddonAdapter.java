/*
 * Adapter for a list or spinner of addon values: each row is the platform's one-line text layout
 * showing the value's name, with " - ", the currency symbol and the price added when the price is
 * above zero.
 */
package com.synera.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synera.android.models.productDetail.AddonTypeValue;

import java.util.List;

/**
 * Rows of an addon type picker: each value's name and, when it costs extra, its price in the
 * product's currency.
 */
public class AddonAdapter extends BaseAdapter {

    private final List<AddonTypeValue> mAddonTypeValues;
    private final String mCurrencySymbol;

    public AddonAdapter(List<AddonTypeValue> addonTypeValues, String currencySymbol) {
        mAddonTypeValues = addonTypeValues;
        mCurrencySymbol = currencySymbol;
    }

    @Override
    public int getCount() {
        return mAddonTypeValues.size();
    }

    @Override
    public AddonTypeValue getItem(int position) {
        return mAddonTypeValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they only stay stable while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, since every bind rewrites their only text view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        AddonTypeValue value = getItem(position);
        Double price = value.getPrice();
        // Example: name "Gift wrap", price 50.0 and symbol "$" give "Gift wrap - $ 50.0"; a null
        // or 0 price shows just "Gift wrap".
        String text = price != null && price > 0 ? value.getPName() + " - " + mCurrencySymbol + " " + price : value.getPName();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}

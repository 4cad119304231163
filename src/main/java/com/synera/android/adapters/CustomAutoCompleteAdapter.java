/*
 * Supplies rows for an auto-complete dropdown from a string array that the constructor copies into
 * fullList, which every count, item and row lookup reads. Each row shows its string and a delete
 * control that removes that string from fullList and redraws the list, while tapping the text only
 * notifies the registered permission listener. Filtering ignores the typed text: it republishes a
 * copy of fullList, unless the stored preference says the contacts permission was cancelled, in
 * which case it publishes no values and a zero count.
 */
package com.synera.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater mInflater;
    private ArrayList<String> mOriginalValues;

    private ArrayFilter mFilter;
    private OnPermissionClickListener mListener;
    private OnPermissionCloseClickListener mCloseListener;
    TextView itemName;
    TextView itemDel;
    Context context;

    private int mDropDownResource;
    private int mResource;

    /**
     * Working list behind getCount and getItem: the constructor fills it, row delete clicks shrink
     * it, and publishResults may replace it with the filter's copy.
     */
    private ArrayList<String> fullList;

    public CustomAutoCompleteAdapter(Context context, String[]list) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fullList = new ArrayList<>();
        fullList.addAll(Arrays.asList(list));
        this.context = context;
    }

    public int getCount() {
        return fullList.size();
    }

    public String getItem(int position) {
        return fullList.get(position);
    }

    /**
     * Ids are just positions, so an item's id changes when an earlier entry is deleted.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on every call without reusing convertView, and needs context to be an
     * Activity for the cast to succeed. The shared itemName and itemDel fields are overwritten
     * with this row's views, so afterwards they refer to the row built last.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_autocomplete_adapter_row, parent, false);

        itemName = (TextView) view.findViewById(R.id.itemName);
        itemDel = (TextView) view.findViewById(R.id.itemDel);

        itemName.setText("" + getItem(position));

        itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPermissionClicked();
                }
            }
        });

        itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the first entry equal to this row's string, so with {"a","b","a"}
                // deleting position 2 removes the "a" at position 0; position is the value
                // captured when the row was built.
                fullList.remove(getItem(position));
                // Tells the list the data changed so the count and rows are rebuilt without the
                // removed string.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    public Filter getFilter() {
        // Created lazily on first request and then reused for every later call.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public void setOnPermissionClickListener(OnPermissionClickListener listener) {
        mListener = listener;
    }

    public void setOnPermissionCloseClickListener(OnPermissionCloseClickListener listener) {
        mCloseListener = listener;
    }

    public class ArrayFilter extends Filter {
        private Object lock;

        private ArrayFilter() {
        }

        /**
         * The prefix is never consulted; a new SharedPreferencesManager is built from the
         * adapter's context on each filtering run to read the permission flag.
         */
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            SharedPreferencesManager preferences = new SharedPreferencesManager(context);

            if (!preferences.getCancelledContactsPermission()) {
                // A separate copy is published, so publishResults swaps in a new list object
                // rather than sharing the one the rows were drawn from.
                ArrayList<String> list = new ArrayList<>(fullList);
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        public void publishResults(CharSequence constraint, FilterResults results) {
            // When the permission was cancelled, values is null and fullList is kept as it is,
            // while the zero count lets the dropdown stay hidden.
            if (results.values != null) {
                fullList = (ArrayList<String>) results.values;
            }

            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public interface OnPermissionClickListener {
        void onPermissionClicked();
    }

    public interface OnPermissionCloseClickListener {
        void onPermissionCloseClicked();
    }
}

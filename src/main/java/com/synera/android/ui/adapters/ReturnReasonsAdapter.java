/*
 * Supplies rows for an AdapterView from a JSONArray of return reasons, one row per element.
 * getView reuses the recycled row when given, otherwise inflates list_item_reasons, and writes the
 * element at that index into it, treating the row's root view as a TextView. Lookup and display
 * failures are logged to Crashlytics instead of being thrown.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;

import org.json.JSONArray;

public class ReturnReasonsAdapter extends BaseAdapter {
    Context mContext;
    JSONArray mReasons;
    private final String TAG = ReturnReasonsAdapter.class.getSimpleName();

    public ReturnReasonsAdapter(Context context, JSONArray reasons) {
        mContext = context;
        mReasons = reasons;
    }

    @Override
    public int getCount() {
        // The count follows the array's current length, since the array is held by reference.
        return mReasons.length();
    }

    @Override
    public Object getItem(int i) {
        try {
            // JSONArray.get throws for an index outside 0 to length-1 or for a missing value; this
            // then returns null after logging the whole array and the error.
            return mReasons.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " " + mReasons + "\n" + e.toString());
            return null;
        }

    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the index.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_reasons, parent, false);
        }
        // Each element is cast to String, and the row's root must be a TextView; a failure of the
        // second cast is caught and logged.
        String rowTitle = (String) getItem(position);
        try {
            ((TextView) view).setText(rowTitle);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " " + mReasons + "\n" + e.toString());
        }

        return view;
    }
}

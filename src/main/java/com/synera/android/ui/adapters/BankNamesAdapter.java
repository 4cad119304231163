/*
 * Feeds a list view from a JSON array of bank names, one TextView row per array entry. The row
 * count comes straight from the array length, and each row's text is fetched through getItem,
 * which turns a failed read into null after reporting it to Crashlytics.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;

import org.json.JSONArray;

/**
 * Lists the bank names held in a JSON array.
 */
public class BankNamesAdapter extends BaseAdapter {

    Context mContext;
    private final String TAG = "BankNamesAdapter";
    JSONArray mBanks;

    public BankNamesAdapter(Context context, JSONArray jsBanks) {
        mContext = context;
        mBanks = jsBanks;
    }

    @Override
    public int getCount() {
        return mBanks.length();
    }

    @Override
    public Object getItem(int i) {
        try {
            // Throws JSONException for an index outside 0..length-1, which lands in the catch.
            return mBanks.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            StringBuilder stringBuilder = new StringBuilder();
            PaymentCallbacks.logExceptionToCrashlytics(stringBuilder, TAG, " \n", e, firebaseCrashlytics);
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids shift if the array changes.
        return (i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates list_item_reasons only when no recycled view is offered; its root is treated as
        // the TextView itself.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_reasons, viewGroup, false);
        }
        String bankName = (String) getItem(i);
        try {
            ((TextView)view).setText(bankName);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " " + mBanks +"\n"+ e.toString());
        }

        return (view);
    }
}

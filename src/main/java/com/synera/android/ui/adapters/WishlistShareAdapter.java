/*
 * ListView-style adapter that shows each string of a list as one row. Rows are inflated from
 * list_item_reasons and reused when handed back as convertView. Each row's root view is expected
 * to be the TextView that receives the text.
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

import java.util.ArrayList;

public class WishlistShareAdapter extends BaseAdapter
{

    /**
     * Held by reference, so changes the caller makes to the list show up on the next getCount or
     * getView once the view is notified.
     */
    ArrayList<String> shareStrings;
    Context mContext;
    private final String TAG = WishlistShareAdapter.class.getSimpleName();

    public WishlistShareAdapter(ArrayList<String> pShareStrings, Context pContext)
    {
        shareStrings = pShareStrings;
        mContext = pContext;
    }

    @Override
    public int getCount() {
        return shareStrings.size();
    }

    @Override
    public Object getItem(int position) {
        return shareStrings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A null convertView means no row is available for reuse, so one is inflated without
        // attaching it to the parent.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.list_item_reasons, parent, false);
        }

        String strings = (String) getItem(position);
        // If the row's root is not a TextView, the cast throws. The error is printed and sent to
        // Crashlytics, and the row is still returned without text.
        try {
            TextView textView = (TextView) row;
            textView.setText(strings);
        }catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.log(TAG+" \n");
            firebaseCrashlytics.recordException(e);
        }


        return row;
    }
}

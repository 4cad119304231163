/*
 * Inflates one text row per sort option from the Sorts JSON argument. Each option gets an integer
 * id, and the row whose id equals the "position" argument is shown bold. Tapping a row passes that
 * id to SortOptionClickListener. Without a listener, the tap dismisses the dialog instead.
 */
package com.synera.android.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.databinding.ListItemSortBinding;
import com.synera.android.models.searchResults.List__;
import com.synera.android.models.searchResults.Sorts;

/**
 * Lists the sort options of a listing (Sorts as JSON in the arguments); a tap hands the option's
 * id to the listener. The option whose id equals the "position" argument shows as chosen.
 */
public class SortDialogFragment extends DialogFragment {

    private static final String SORTS = "sorts";
    private static final String POSITION = "position";
    /**
     * Set only through newInstance and never saved to the arguments, so a dialog recreated by the
     * system has a null listener and its taps just dismiss.
     */
    private SortOptionClickListener mListener;

    public interface SortOptionClickListener {
        void onSortOptionClicked(int id);
    }

    /**
     * position is the id of the sort currently in use, compared against each option's id rather
     * than against a list index.
     */
    public static SortDialogFragment newInstance(String sorts, SortOptionClickListener listener, int position) {
        SortDialogFragment fragment = new SortDialogFragment();
        Bundle args = new Bundle();
        args.putString(SORTS, sorts);
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_sort, container, false);
        LinearLayout sortContainer = view.findViewById(R.id.sortDialogContainer);
        Sorts sorts = new Gson().fromJson(getArguments().getString(SORTS), Sorts.class);
        // getInt gives 0 when the argument is absent, so then only an option with id 0 is shown
        // bold.
        int selectedId = getArguments().getInt(POSITION);
        if (sorts != null && sorts.getList() != null) {
            for (List__ option : sorts.getList()) {
                String value = option.getValue();
                // An all-digit value is used as the id, and anything else falls back to the
                // option's 1-based place in the list. For example, values "3" and "price" at
                // indexes 0 and 1 give ids 3 and 2.
                int id = value != null && value.matches("\\d+") ? Integer.parseInt(value) : sorts.getList().indexOf(option) + 1;
                ListItemSortBinding item = ListItemSortBinding.inflate(inflater, sortContainer, false);
                item.sortOptionTextView.setText(option.getName());
                item.sortOptionTextView.setTypeface(null, id == selectedId ? Typeface.BOLD : Typeface.NORMAL);
                // The listener captures the computed id, so a tap reports that id and not the
                // row's position.
                item.sortOptionTextView.setOnClickListener(v -> onOptionClicked(id));
                sortContainer.addView(item.getRoot());
            }
        }
        return view;
    }

    /**
     * When a listener is set, this method leaves the dialog open.
     */
    private void onOptionClicked(int id) {
        if (mListener != null) {
            mListener.onSortOptionClicked(id);
        } else {
            dismissAllowingStateLoss();
        }
    }
}

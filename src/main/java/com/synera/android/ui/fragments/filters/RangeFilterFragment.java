/*
 * Lists the buckets of one range filter as radio-button rows, built from a filter parsed out of
 * the fragment arguments. Each row shows the bucket's name, or else its min and max values, each
 * prefixed by a currency symbol. Tapping a row flips selection inside the shared RangeFilter
 * object so at most one bucket is selected. It then reports that bucket and its position to a
 * FiltersColumnActivity host and redraws every row.
 */
package com.synera.android.ui.fragments.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.databinding.ListItemRangeFilterBinding;
import com.synera.android.managers.EventManager;
import com.synera.android.models.searchResults.List;
import com.synera.android.models.searchResults.RangeFilter;
import com.synera.android.ui.activities.FiltersColumnActivity;

/**
 * The buckets of one range filter ("rangeFilter" JSON argument) as radio buttons; one at most is
 * chosen, and choosing the chosen one again clears it.
 */
public class RangeFilterFragment extends Fragment {

    /**
     * Parsed in onCreateView; the adapter reads and mutates its bucket list directly, so selection
     * state lives in these model objects rather than in the rows.
     */
    private RangeFilter mRangeFilter;
    private String mCurrency;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_range_filter, container, false);
        Bundle args = getArguments();
        // Arguments must hold a "rangeFilter" JSON string; a fragment created without arguments
        // fails here.
        mRangeFilter = new Gson().fromJson(args.getString("rangeFilter"), RangeFilter.class);
        // The symbol is worked out once per view creation from three arguments and reused by every
        // label.
        mCurrency = Utils.getCurrencySymbol(args.getString("KEY_HEX_VALUE"), args.getString("STR_CURRENCY_SYMBOL"), args.getString("CURRENCY_SYMBOL"));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RangeFilterAdapter());
        return view;
    }

    /**
     * A name wins when present; otherwise, for example, symbol "$" with min 10 and max 50 gives
     * "$10 - $50".
     */
    private String label(List bucket) {
        if (bucket.getName() != null) {
            return bucket.getName();
        }
        List.Values values = bucket.getValues();
        return mCurrency + values.getMin() + " - " + mCurrency + values.getMax();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventManager.tagAppFlow("Range Filter Screen");
    }

    private class RangeFilterAdapter extends RecyclerView.Adapter<RangeFilterAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListItemRangeFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            List bucket = mRangeFilter.getList().get(position);
            // getSelected may be null, and Boolean.TRUE.equals treats null as not selected.
            holder.mBinding.rangeFilterRadioButton.setChecked(Boolean.TRUE.equals(bucket.getSelected()));
            holder.mBinding.rangeFilterTextView.setText(label(bucket));
            // The position is read from the holder at click time, not captured at bind time, so it
            // follows the row if items shift after binding.
            View.OnClickListener click = v -> onBucketClicked(holder.getAdapterPosition());
            holder.mBinding.rangeFilterRadioButton.setOnClickListener(click);
            holder.mBinding.rangeFilterTextView.setOnClickListener(click);
        }

        private void onBucketClicked(int position) {
            java.util.List<List> buckets = mRangeFilter.getList();
            // The new state is the opposite of the tapped bucket's, and every other bucket is
            // cleared. For example, with [false, true, false], tapping 1 gives all false, while
            // tapping 2 gives [false, false, true].
            boolean select = !Boolean.TRUE.equals(buckets.get(position).getSelected());
            for (int i = 0; i < buckets.size(); i++) {
                buckets.get(i).setSelected(i == position && select);
            }
            // The host is told even when the tap cleared the bucket; the bucket passed carries its
            // new selected flag.
            if (getActivity() instanceof FiltersColumnActivity) {
                ((FiltersColumnActivity) getActivity()).setRangeFilters(buckets.get(position), position);
            }
            // A full refresh is needed because the previously selected row, wherever it is, also
            // changed.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mRangeFilter.getList().size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ListItemRangeFilterBinding mBinding;

            Holder(ListItemRangeFilterBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}

/*
 * One id filter from the "idFilter" JSON argument, shown as a list of check boxes. The parsed
 * IdFilter is shared by the inner adapter and the check handler, and each List_ entry's selected
 * flag is updated in place. When the host is FiltersColumnActivity, each change is also passed to
 * it with the entry's position. Tapping a row's text toggles its box the same way.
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
import com.synera.android.databinding.ListItemIdFilterBinding;
import com.synera.android.managers.EventManager;
import com.synera.android.models.searchResults.IdFilter;
import com.synera.android.models.searchResults.List_;
import com.synera.android.ui.activities.FiltersColumnActivity;

/**
 * The values of one id filter ("idFilter" JSON argument) as check boxes; any number can be chosen.
 */
public class IdFilterFragment extends Fragment {

    /**
     * Parsed in onCreateView, so a recreated view starts again from the argument's selection
     * state.
     */
    private IdFilter mIdFilter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_filter, container, false);
        // Expects the "idFilter" argument to be present.
        mIdFilter = new Gson().fromJson(getArguments().getString("idFilter"), IdFilter.class);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new IdFilterAdapter());
        return view;
    }

    /**
     * The position comes from the holder at tap time. The model is updated first, so a rebind
     * shows the new state even under a host other than FiltersColumnActivity.
     */
    private void onIdFilterChecked(int position, boolean checked) {
        List_ value = mIdFilter.getList().get(position);
        value.setSelected(checked);
        if (getActivity() instanceof FiltersColumnActivity) {
            ((FiltersColumnActivity) getActivity()).setIdFilters(value, position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags the screen for analytics on every resume, not only the first.
        EventManager.tagAppFlow("Id Filter Screen");
    }

    private class IdFilterAdapter extends RecyclerView.Adapter<IdFilterAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListItemIdFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            List_ value = mIdFilter.getList().get(position);
            // The old listener is removed before setChecked. Otherwise, binding a recycled holder
            // would fire the previous row's listener and change another entry.
            holder.mBinding.idFilterCheckBox.setOnCheckedChangeListener(null);
            holder.mBinding.idFilterCheckBox.setChecked(value.getSelected());
            holder.mBinding.idFilterTextView.setText(value.getName());
            // Count and colour views are hidden for every row.
            holder.mBinding.idFilterCountTextView.setVisibility(View.GONE);
            holder.mBinding.idFilterColorCode.setVisibility(View.GONE);
            holder.mBinding.idFilterCheckBox.setOnCheckedChangeListener((button, checked) ->
                    onIdFilterChecked(holder.getAdapterPosition(), checked));
            // Toggling the box also fires its listener, so a tap on the text updates the model
            // too.
            holder.mBinding.idFilterTextView.setOnClickListener(v -> holder.mBinding.idFilterCheckBox.toggle());
        }

        @Override
        public int getItemCount() {
            // One row per entry of the filter's list.
            return mIdFilter.getList().size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Keeps the binding so onBindViewHolder can reach the row's views.
             */
            final ListItemIdFilterBinding mBinding;

            Holder(ListItemIdFilterBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}

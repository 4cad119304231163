/*
 * Shows filter titles in a RecyclerView and highlights each row when the filter it names is
 * selected in the Filters model. Rows are matched to filters by position in a fixed order: the COD
 * filter first if present, then range filters, then id filters. Each match is confirmed by
 * comparing the filter name with the title. Taps report the row position to
 * FiltersTitleClickListener.
 */
package com.synera.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.searchResults.Filters;

import java.util.ArrayList;

public class FiltersTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<String> mFilterTitles;
    Filters mFilters;
    FiltersTitleClickListener mFiltersTitleClickListener;
    /**
     * Starts at -1, meaning no title has been tapped; the click listener set in onBindViewHolder
     * updates it.
     */
    private Integer mSelectedPosition = -1;
    /**
     * Becomes 1 on the first bind where a COD filter exists, which shifts range and id indices by
     * one; nothing here sets it back to 0.
     */
    private int codFilterPosition = 0;

    public FiltersTitleAdapter(ArrayList<String> filtersTitles, Filters filters, FiltersTitleClickListener filtersTitleClickListener) {
        mFilterTitles = filtersTitles;
        mFilters = filters;
        mFiltersTitleClickListener = filtersTitleClickListener;
    }

    @Override
    public int getItemCount() {
        return mFilterTitles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only the part before the first "~" is shown and matched, so "Price~range" is displayed
        // as "Price".
        String title = mFilterTitles.get(position).split("~") [0];
        Context context = ((TitleViewHolder) holder).mTitleTextView.getContext();

        ((TitleViewHolder) holder).mTitleTextView.setText(title);
        ((TitleViewHolder) holder).mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFiltersTitleClickListener.onFilterTitleClicked(position);
                mSelectedPosition = position;
            }
        });

        if (mFilters.getCodFilter() != null) {
            codFilterPosition = 1;
        }

        // The COD row is recognised by name rather than by position; a selected filter gets the
        // app background colour and an unselected one gets white.
        if (mFilters.getCodFilter() != null && mFilters.getCodFilter().getName().equalsIgnoreCase(title)){
            if (mFilters.getCodFilter().getSelected()){
                ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.app_background_color));
            } else {
                ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } else if ((position < mFilters.getRangeFilters().size() + codFilterPosition) && (mFilters.getRangeFilters().get(position - codFilterPosition).getName().equalsIgnoreCase(title))){
            // Range filters follow the COD slot, so with a COD filter present position 1 reads
            // range index 0, and without one position 0 does.
            if (mFilters.getRangeFilters().get(position - codFilterPosition).getSelected()){
                ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.app_background_color));
            } else {
                ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } else {
            // Id filters follow the range filters; for example, with COD present and two range
            // filters, position 3 maps to id index 3 - 2 - 1 = 0. A title that matches none of the
            // three groups keeps its previous background.
            int filtersSize = mFilters.getIdFilters().size();
            if ((position < mFilters.getRangeFilters().size() + filtersSize + codFilterPosition) &&
                    (mFilters.getIdFilters().get(position - mFilters.getRangeFilters().size() - codFilterPosition).getName().equalsIgnoreCase(title))){
                if (mFilters.getIdFilters().get(position - mFilters.getRangeFilters().size() - codFilterPosition).getSelected()){
                    ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.app_background_color));
                } else {
                    ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        }
    }

    private void changeViewBackground(Integer mSelectedPosition, RecyclerView.ViewHolder holder) {
        int size = getItemCount();
        Context context = ((TitleViewHolder) holder).mTitleTextView.getContext();
        for (int i = 0; i < size; i++){
            if (i == mSelectedPosition) {
                ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.green_color));
            } else ((TitleViewHolder) holder).mTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.app_background_color));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, since the adapter has a single view type.
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter_title, parent, false));
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mTitleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mTitleTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports getPosition, but once the row is bound, the bind-time listener on the same
            // view replaces this one.
            mFiltersTitleClickListener.onFilterTitleClicked(getPosition());
        }
    }

    /**
     * Receives the tapped row position as an Integer.
     */
    public interface FiltersTitleClickListener {
        public void onFilterTitleClicked(Integer position);
    }
}

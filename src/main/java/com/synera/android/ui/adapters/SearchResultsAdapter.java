/*
 * Each row holds a String array. The holder keeps the array it was last bound with and registers
 * itself as its view's tag. Clicks are routed through the static onItemClick, which reads the
 * holder back from that tag and passes the row's three entries to the listener.
 */
package com.synera.android.ui.adapters;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions: each row is {title, key, value}; a tap hands the row to the listener.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {

    /**
     * Each array needs at least three entries, used in the order title, key, value; only the title
     * is shown.
     */
    private final List<String[]> mResults = new ArrayList<>();
    private final SearchResultListener mListener;

    public interface SearchResultListener {
        void onSearchResultClicked(String title, String key, String value);
    }

    public SearchResultsAdapter(SearchResultListener listener) {
        mListener = listener;
    }

    public static void applyAnimatedValue(Integer target, ValueAnimator animator) {
    }

    public static void updateFromAnimator(Integer target, ValueAnimator animator) {
    }

    public void setResults(List<String[]> results) {
        mResults.clear();
        // The arrays are copied into this adapter's own list, so later adds or removes on the
        // caller's list don't change the rows until setResults is called again.
        mResults.addAll(results);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu, parent, false);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row is stored on the holder, so a click on a recycled view reports the row bound
        // last, not the first one.
        holder.mResult = mResults.get(position);
        holder.mTextView.setText(holder.mResult[0]);
    }

    @Override
    public int getItemCount() {
        return mResults.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTextView;
        final SearchResultListener mListener;
        String[] mResult;

        ViewHolder(View itemView, SearchResultListener listener) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.menuTextView);
            mListener = listener;
            // The tag is how the static onItemClick finds this holder from the clicked view.
            itemView.setTag(this);
            itemView.setOnClickListener(new SearchResultClickListener());
        }

        /**
         * Nothing is reported until the holder has been bound and has a listener; index 0 becomes
         * title, 1 key and 2 value.
         */
        public static void onItemClick(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder.mResult != null && holder.mListener != null) {
                holder.mListener.onSearchResultClicked(holder.mResult[0], holder.mResult[1], holder.mResult[2]);
            }
        }
    }
}

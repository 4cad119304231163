/*
 * setColumns replaces the shown list with the menu items of one column and refreshes the whole
 * list. Each bind sets the text and a click handler that captures that row's MenuItem. The
 * listener is fixed at construction.
 */
package com.synera.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.menus.MenuColumn;
import com.synera.android.models.menus.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one menu column; a tap hands the item's title, key and value to the listener.
 */
public class SingleCategoryMenuAdapter extends RecyclerView.Adapter<SingleCategoryMenuAdapter.ViewHolder> {

    /**
     * Not final, because setColumns replaces the list whenever another column is shown.
     */
    private List<MenuItem> mMenuItems = new ArrayList<>();
    private final SingleCategoryMenuClickListener mListener;

    public interface SingleCategoryMenuClickListener {
        void onMenuItemClicked(String name, String key, String value);
    }

    public SingleCategoryMenuAdapter(MenuColumn column, SingleCategoryMenuClickListener listener) {
        mListener = listener;
        setColumns(column);
    }

    public void setColumns(MenuColumn column) {
        // A null column or a column without items gives an empty list, so getItemCount returns 0
        // instead of failing.
        mMenuItems = column != null && column.getMenuItems() != null ? column.getMenuItems() : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuItem item = mMenuItems.get(position);
        holder.mMenuTextView.setText(item.getTitle());
        // The listener is set again on every bind, so a recycled row reports the item now shown,
        // not the one it first held.
        holder.itemView.setOnClickListener(v -> mListener.onMenuItemClicked(item.getTitle(), item.getKey(), item.getValue()));
    }

    @Override
    public int getItemCount() {
        return mMenuItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mMenuTextView;

        ViewHolder(View itemView) {
            super(itemView);
            mMenuTextView = itemView.findViewById(R.id.menuTextView);
        }
    }
}

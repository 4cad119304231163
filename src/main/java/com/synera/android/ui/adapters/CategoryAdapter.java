/*
 * Lists menu titles as category rows and highlights one selected row. A click on a row's main
 * layout stores its position in index, redraws every row so only that one gets the selected
 * background, then tells the CategoryClickListener.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.menus.Menu;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "CategoryAdapter";
    Context context;
    /**
     * Selected position; it starts at 0, so the first row is highlighted before any click.
     */
    int index = 0;
    private List<Menu> mMenus;
    private CategoryClickListener mCategoryClickListener;

    public CategoryAdapter(FragmentActivity context, CategoryClickListener categoryClickListener, List<Menu> menus) {
        this.context = context;
        this.mMenus = menus;
        this.mCategoryClickListener = categoryClickListener;
    }

    public interface CategoryClickListener {
        void onCategoryClicked(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mMenus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        String title = mMenus.get(position).getTitle();

        sectionViewHolder.menuTextView.setText(title);

        // The listener captures the position at bind time; since notifyDataSetChanged rebinds all
        // rows, each row's listener is replaced with a current one.
        sectionViewHolder.lay_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = position;
                // Redraws every row so the previous selection loses its highlight and the new one
                // gains it.
                CategoryAdapter.this.notifyDataSetChanged();

                mCategoryClickListener.onCategoryClicked(v, position);
            }
        });

        // The selected row gets the first colour, all others the second.
        if (index == position) {
            sectionViewHolder.lay_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else
            sectionViewHolder.lay_main.setBackgroundColor(Color.parseColor("#ECF1F1"));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        View v0 = null;

        Log.e("viewtype", "is "+viewType);

        v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);

        viewHolder = new SectionViewHolder(v0, mCategoryClickListener);

        return viewHolder;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position; onCreateViewHolder logs the type but inflates the same layout for all.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView menuTextView;
        public ImageView arrowImageView;
        LinearLayout lay_main;
        private CategoryClickListener mCategoryClickListener;

        public SectionViewHolder(View itemView, CategoryClickListener categoryClickListener) {
            super(itemView);

            arrowImageView = (ImageView) itemView.findViewById(R.id.arrowImageView);
            menuTextView = (TextView) itemView.findViewById(R.id.menuTextView);
            lay_main  = (LinearLayout) itemView.findViewById(R.id.lay_main);

            mCategoryClickListener = categoryClickListener;

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Reports the click only when a listener was given; the position comes from the holder
            // at click time.
            if (mCategoryClickListener != null) {
                int position = getPosition();
                mCategoryClickListener.onCategoryClicked(v, position);
            }
        }

    }

}

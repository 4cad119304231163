/*
 * Shows a row of sibling designs as circle-cropped images with their colour names, and marks the
 * one whose id equals the selected id passed in. Clicking an image passes the design at the row's
 * current position to the listener set by setOnItemClickListener. That listener must be set before
 * the first click, because handleItemClick calls it directly.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synera.android.R;
import com.synera.android.models.productDetail.SiblingDesigns;

import java.util.List;

public class SiblingDesignListAdapter extends RecyclerView.Adapter<SiblingDesignListAdapter.SiblingDesignListViewHolder> {

    public interface SiblingDesignItemClickListener {
        void onItemClick(SiblingDesigns design);
    }

    private Context mContext;
    private List<SiblingDesigns> mSiblingDesignsList;
    private SiblingDesignItemClickListener mListener;

    /**
     * Id of the design to mark; it is compared against each design's id after the id's intValue
     * conversion.
     */
    private long mSelectedId;

    public SiblingDesignListAdapter(Context context, List<SiblingDesigns> siblingDesignsList, long selectedId){
        mContext = context;
        mSiblingDesignsList = siblingDesignsList;
        mSelectedId = selectedId;
    }

    @NonNull
    @Override
    public SiblingDesignListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        View siblingDesignItem = LayoutInflater.from(mContext)
                .inflate(R.layout.item_product_detail_sibling_design, viewGroup, false);
        final SiblingDesignListViewHolder viewHolder = new SiblingDesignListViewHolder(siblingDesignItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SiblingDesignListViewHolder viewHolder, final int position) {

        final SiblingDesigns design = mSiblingDesignsList.get(position);

        Glide.with(mContext)
                .load("https://" + design.getImageUrl()).apply(RequestOptions.circleCropTransform())
                .into(viewHolder.mIvSiblingImage);

        // INVISIBLE rather than GONE keeps the marker's space in the layout for unselected items
        // too.
        if (design.getId().intValue() == mSelectedId) {
            viewHolder.mCvSelectedItem.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCvSelectedItem.setVisibility(View.INVISIBLE);
        }
        viewHolder.mTvSiblingColor.setText(design.getColor());

        viewHolder.mIvSiblingImage.setOnClickListener(v -> handleItemClick(viewHolder, v));
    }

    /**
     * Static entry point that routes a click for a given adapter and holder into the same handler
     * the image listener uses.
     */
    public static void dispatchItemClick(SiblingDesignListAdapter adapter, SiblingDesignListViewHolder viewHolder, View v) {
        adapter.handleItemClick(viewHolder, v);
    }

    /**
     * Looks up the design by getAdapterPosition at click time rather than by the bind position, so
     * items moved after binding still map to the right design.
     */
    private void handleItemClick(@NonNull SiblingDesignListViewHolder viewHolder, View v) {
        mListener.onItemClick(mSiblingDesignsList.get(viewHolder.getAdapterPosition()));
    }


    @Override
    public int getItemCount() {
        return mSiblingDesignsList.size();
    }

    public void setOnItemClickListener(SiblingDesignItemClickListener listener) {
        mListener = listener;
    }

    public class SiblingDesignListViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSiblingImage;
        TextView mTvSiblingColor;
        ConstraintLayout mCvSelectedItem;


        public SiblingDesignListViewHolder(View itemView) {
            super(itemView);
            mIvSiblingImage = itemView.findViewById(R.id.ivSiblingItemImage);
            mTvSiblingColor = itemView.findViewById(R.id.tvSiblingItemColor);
            mCvSelectedItem = itemView.findViewById(R.id.cvSiblingItemSelected);
        }
    }
}

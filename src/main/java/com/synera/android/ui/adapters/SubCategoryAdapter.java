/*
 * Binds subcategory blocks into a RecyclerView grid, each cell showing the block's image and, when
 * it has one, its name. Taps are reported through a RippleView: the holder waits for the ripple to
 * finish and then passes the adapter position to the SubCategoryClickListener given to the
 * adapter. An exception while binding is caught and logged to Crashlytics with the block
 * serialized to JSON, leaving that cell's image as it was.
 */
package com.synera.android.ui.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.subcategory.Block;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

/**
 * This class is responsible for the loading the Subcategory blocks
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used both as the Crashlytics log prefix and as the calling-class label handed to the image
     * view.
     */
    private final String TAG = "SubCategoryAdapter";
    List<Block> mBlocks;
    private SubCategoryClickListener mSubCategoryClickListener;

    public interface SubCategoryClickListener
    {
        public void onSubCategoryBlockClicked(int position);
    }

    /**
     * Each holder keeps the listener it was created with, taken from the adapter when
     * onCreateViewHolder runs.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener
    {
        public WrapContentDraweeView blockImageView;
        public TextView blockTextView;
        RippleView rippleView;

        private SubCategoryClickListener mSubCategoryClickListener;

        public SubCategoryViewHolder(View v, SubCategoryClickListener listener)
        {
            super(v);
            blockImageView = (WrapContentDraweeView) v.findViewById(R.id.blockImageView);
            blockTextView = (TextView) v.findViewById(R.id.blocktextView);
            rippleView = (RippleView) v.findViewById(R.id.rippleView);
            mSubCategoryClickListener = listener;
            rippleView.setOnRippleCompleteListener(this);
        }

        /**
         * Runs after the ripple animation ends, so the click is reported after the visual feedback
         * rather than on touch.
         */
        @Override
        public void onComplete(RippleView rippleView)
        {
            mSubCategoryClickListener.onSubCategoryBlockClicked(getPosition());
        }
    }


    public SubCategoryAdapter(List<Block> list, SubCategoryClickListener clickListener)
    {
        mBlocks = list;
        mSubCategoryClickListener = clickListener;
    }

    @Override
    public int getItemCount()
    {
        return mBlocks.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position)
    {

        try {
            Block block = mBlocks.get(position);

            String text = block.getName();
            // An empty name hides the caption. A non-empty name sets it back to VISIBLE, so a
            // recycled holder that once hid its caption shows it again.
            if (!TextUtils.isEmpty(text)) {
                ((SubCategoryViewHolder) holder).blockTextView.setText(text);
                ((SubCategoryViewHolder) holder).blockTextView.setVisibility(View.VISIBLE);
            } else {
                ((SubCategoryViewHolder) holder).blockTextView.setVisibility(View.GONE);
            }            //Loading image using fresco library
            // Reads the main-size photo URL; a missing photo or size throws here and lands in the
            // catch below, after the caption was already set.
            Uri blockImageUrl = Uri.parse(Utils.addHttpSchemeIfMissing(block.getPhoto().getSizes().getMain()));
            ((SubCategoryViewHolder) holder).blockImageView.setCallingClass(TAG);
            ((SubCategoryViewHolder) holder).blockImageView.setImageURI(blockImageUrl);
            ((SubCategoryViewHolder) holder).blockImageView.setConstantHeight(true);
        }
        catch (Exception e){
            // Serializes the failing block with Gson so the log shows the data that broke the
            // bind.
            String json = (new Gson()).toJson(mBlocks.get(position));
            FirebaseCrashlytics.getInstance().log(TAG + " JSON:\n" + json + "\n" + e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // The grid_item_block layout must contain blockImageView, blocktextView and rippleView,
        // since the holder looks up all three and registers on the ripple view at once.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_block, viewGroup, false);
        return new SubCategoryViewHolder(v, mSubCategoryClickListener);
    }
}

/*
 * Shows one selectable button per variant of an add-on product in a RecyclerView and reports the
 * tapped variant to a callback. The product's variant list drives both the item count and each
 * row's label, which is taken from the variant's first option value. Selection is single-choice:
 * the adapter remembers the last tapped row and its label, restyles them back to the unselected
 * look on the next tap, then highlights the new row.
 */
package com.synera.android.ui.adapters;

import app.error.AnalyticsHelper;
import app.adapters.ConsentAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.synera.android.Utils.ViewBundleAndEventHelpers;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.models.productDetail.OptionTypeValue;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;

import java.util.ArrayList;

public class AddonProductVariantAdapter extends RecyclerView.Adapter<AddonProductVariantAdapter.RecyclerViewHolder> {

    public static final String TAG = AddonProductVariantAdapter.class.getSimpleName();
    /**
     * Receives each tapped variant; set from the dialog fragment passed to the constructor.
     */
    private AddonProductVariant addonProductVariantLoader;
    /**
     * Row container and label of the currently highlighted variant, both null until the first tap;
     * shared across all rows so only one stays highlighted.
     */
    private View mLastClickedView = null;
    private TextView mSizeText = null;
    private AddonProduct mAddonProduct;
    Context mContext;

    public AddonProductVariantAdapter(AddonProduct addonProducts, FragmentActivity activity, Context context,AddonProductVariantDialogFragment addonProductVariant) {
        mAddonProduct = addonProducts;
        mContext = context;
        addonProductVariantLoader=addonProductVariant;
    }

    @Override
    public int getItemCount() {
        // Throws if the product's variant list is null; an empty list gives no rows.
        return mAddonProduct.getVariants().size();
    }


    public interface AddonProductVariant {
        /**
         * Called with the discount price in the price slot and the full price in optionalPrice,
         * each as a string.
         */
        void addonDesignToLineItem(String addonProductId,String addonVariantId, String price,String optionalPrice);
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ConsentAdapter.inflateView(parent, R.layout.addon_products_button_layout, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        try {
            final Variant variant = mAddonProduct.getVariants().get(position);
            // The cast and the first-element read both throw on unexpected data: a list of another
            // type or an empty list ends in the catch below, which logs and leaves the row as it
            // was.
            ArrayList<OptionTypeValue> optionTypeValueList = (ArrayList<OptionTypeValue>) variant.getOptionTypeValues();
            if (optionTypeValueList.get(0) != null) {
                holder.mAddonButton.setText(optionTypeValueList.get(0).getName());

                holder.mhorizentol_main_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d(TAG, "" + mAddonProduct.getId());
                        addonProductVariantLoader.addonDesignToLineItem(mAddonProduct.getId().toString(),
                                variant.getId().toString(),
                                variant.getDiscountPrice().toString(),variant.getPrice().toString());
                        // Undo the previous highlight first: both stored views go back to the
                        // light background and textcolor2 text on sizecolor2.
                        if (mLastClickedView != null && mSizeText != null) {
                            mLastClickedView.setBackgroundResource(R.drawable.square_light_white_layout);
                            ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.textcolor2, mSizeText);
                            mSizeText.setBackgroundColor(mContext.getResources().getColor(R.color.sizecolor2));
                        }
                        // Stored before styling so the next tap knows which row to reset.
                        mLastClickedView = view;
                        mSizeText = holder.mAddonButton;

                        view.setBackgroundResource(R.drawable.square_layout);
                        ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, holder.mAddonButton);
                        holder.mAddonButton.setBackgroundColor(mContext.getResources().getColor(R.color.textcolor2));

                    }
                });
            } else {
                // A null first option value hides the label and sets no click listener for the
                // row.
                holder.mAddonButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG," AddonProVariantAdapter",e);
        }

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView mAddonButton;
        LinearLayout mhorizentol_main_layout;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            mAddonButton = itemView.findViewById(R.id.variantButton);
            mhorizentol_main_layout = itemView.findViewById(R.id.horizentol_main_layout);

        }
    }
}

/*
 * Lists returnable products as RecyclerView rows, each with an image and a checkbox for choosing
 * which items to return. Binding restores each row's checkbox from the item's checked flag and
 * dims items that are not returnable. Tapping the image toggles the checkbox, and the checkbox's
 * change listener reports the row's stored position and new state through
 * ProductSelectionListener. The listener and the last-changed holder live in static fields shared
 * by every instance: the newest adapter's listener receives all events, and onButtonClicked acts
 * on whichever holder changed last.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.orders.DesignerOrder;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.OrderDetails;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;

public class ReturnSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LineItem> mReturnableProductsList;
    int intDesignerOrderPosition;
    OrderDetails mOrderDetails;
    DesignerOrder mDesignerOrder;
    /**
     * Static, and overwritten by each constructor call.
     */
    private static ProductSelectionListener sProductSelectionListener;
    Context context;
    /**
     * Set by the checkbox listener to the holder whose checkbox changed last; null until any
     * checkbox first changes.
     */
    private static ProductViewHolder selectedViewHolder;
    private final String TAG = ReturnSelectionAdapter.class.getSimpleName();
    /**
     * Written by onProductClicked with the checkbox state at the time of the click.
     */
    private boolean remove = false;

    public ReturnSelectionAdapter(ArrayList<LineItem> returnableProductsList, OrderDetails orderDetails, int intDesignerOrderPosition, Context context, ProductSelectionListener productSelectionListener) {
        mReturnableProductsList = returnableProductsList;
        mOrderDetails = orderDetails;
        this.intDesignerOrderPosition = intDesignerOrderPosition;
        this.context = context;
        sProductSelectionListener = productSelectionListener;
    }

    public interface ProductSelectionListener {
        void onProductClicked(Integer position);

        void onProductSelected(int position, Boolean remove);

        void onProductLongClicked(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_return, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            final ProductViewHolder productViewHolder = (ProductViewHolder) holder;

            // The position is stored before setChecked below. setChecked fires the checkbox's
            // change listener when the state differs, and that listener reports this field, so
            // binding itself can call onProductSelected and update selectedViewHolder.
            productViewHolder.position = position;
            String SSmallUrl = mReturnableProductsList.get(position).getSizes().getSmallM();
            String large_url = mReturnableProductsList.get(position).getSizes().getLarge();
            String strImage = SSmallUrl;

            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(strImage));
            productViewHolder.mProductImage.setCallingClass("RETURNS");
            productViewHolder.mProductImage.setImageURI(uri);
            productViewHolder.mProductImage.setConstantHeight(true);

            // Returnable rows show the checkbox with the item's checked flag at full image
            // opacity; other rows hide the checkbox and draw the image at half opacity.
            if (mReturnableProductsList.get(position).getReturnable()) {
                productViewHolder.mCheckBox.setVisibility(View.VISIBLE);
                productViewHolder.mCheckBox.setChecked(mReturnableProductsList.get(position).getChecked());
                productViewHolder.mProductImage.setAlpha(1.0f);
            } else {
                productViewHolder.mCheckBox.setVisibility(View.GONE);
                productViewHolder.mProductImage.setAlpha(0.5f);
            }
        }

    }

    /**
     * Tags the checkbox with its position as an Integer and routes clicks to onProductClicked,
     * which reads the position back from that tag.
     */
    private void setCheckBoxListener(RecyclerView.ViewHolder holder, int position) {
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.mCheckBox.setTag(new Integer(position));
        productViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProductClicked(holder, position);
            }
        });
    }

    /**
     * Stores the inverse of the checkbox's current state on the item at position, and reports the
     * tagged position with the current state as the remove flag. The tag must already be set,
     * because unboxing a null tag in the int cast throws.
     */
    private void onProductClicked(RecyclerView.ViewHolder holder, int position) {

        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        int pos = (int) productViewHolder.mCheckBox.getTag();
        remove = productViewHolder.mCheckBox.isChecked();
        mReturnableProductsList.get(position).setChecked(!remove);

        sProductSelectionListener.onProductSelected(pos, remove);

    }

    /**
     * Toggles the checkbox of selectedViewHolder, the holder whose checkbox last changed. A row
     * must have been selected before this is called.
     */
    public static void onButtonClicked() {
        // The state always changes here, so the checkbox listener fires and reports that holder's
        // stored position with the new state.
        if (selectedViewHolder.mCheckBox.isChecked()) {
            selectedViewHolder.mCheckBox.setChecked(false);
        } else
            selectedViewHolder.mCheckBox.setChecked(true);
    }

    @Override
    public int getItemCount() {
        return mReturnableProductsList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        WrapContentDraweeView mProductImage;
        CheckBox mCheckBox;
        /**
         * Set in onBindViewHolder; the checkbox listener reports this bind-time value rather than
         * getAdapterPosition.
         */
        int position;

        public ProductViewHolder(View itemView) {
            super(itemView);
            mProductImage = itemView.findViewById(R.id.imgProduct);
            // The handler reads mCheckBox only when tapped, so assigning mCheckBox a few lines
            // later is enough. Toggling goes through setChecked, so the change listener below
            // reports the tap.
            mProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCheckBox.setChecked(!mCheckBox.isChecked());
                }
            });
            mCheckBox = itemView.findViewById(R.id.selectProductRadioButton);
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selectedViewHolder = ProductViewHolder.this;
                    sProductSelectionListener.onProductSelected(position, isChecked);
                }

            });
            // A long press reports the current adapter position; returning false marks the event
            // as not consumed.
            mProductImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    sProductSelectionListener.onProductLongClicked(getAdapterPosition());
                    return false;
                }
            });
        }
    }
}

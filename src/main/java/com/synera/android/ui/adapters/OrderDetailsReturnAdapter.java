/*
 * Shows the line items of one designer order, taken from an OrderDetails model, as a list for
 * choosing items to return: a header row at adapter position 0, then one product row per line
 * item. onBindViewHolder subtracts one from the adapter position to index the line items, fills in
 * the text, image, addons and variants, and restores each row's checked state from the line item
 * itself. Tapping a row's checkbox writes the flag back into that shared model, toggles the
 * return-reason layout, animates through the attached RecyclerView and reports to the static
 * ProductSelectionListener. mRecyclerView is only set in onAttachedToRecyclerView, so expandView
 * needs the adapter to be attached first.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.orders.DesignerOrder;
import com.synera.android.models.orders.LineItemAddon;
import com.synera.android.models.orders.OptionTypeValue;
import com.synera.android.models.orders.OrderDetails;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsReturnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = OrderDetailsReturnAdapter.class.getSimpleName();
    /**
     * Static, so it is shared by every instance: each constructor call replaces it, and both the
     * checkbox handler and ProductViewHolder.onComplete call whichever listener was stored last.
     */
    private static ProductSelectionListener sProductSelectionListener;
    OrderDetails mOrderDetails;
    /**
     * Index into getDesignerOrders(); every model lookup in the adapter goes through this one
     * designer order.
     */
    int intDesignerOrderPosition;
    /**
     * Only read when a bind failure is serialised with Gson for the crash logs.
     */
    DesignerOrder mDesignerOrder;
    FirebaseCrashlytics crashlytics;
    /**
     * Set in onAttachedToRecyclerView and used by expandView as the root of the delayed
     * transition.
     */
    private RecyclerView mRecyclerView;
    /**
     * Rewritten on every checkbox click: true when the box was just unchecked, false when it was
     * just checked.
     */
    private boolean remove = false;

    ArrayList<Integer> mProductsPositionsSelectedToReturn = new ArrayList<>();

    /**
     * Keeps a reference to the caller's OrderDetails, so checkbox clicks change the caller's line
     * items directly.
     */
    public OrderDetailsReturnAdapter(OrderDetails orderDetails, int designerOrderPosition,
            ProductSelectionListener productSelectionListener) {
        mOrderDetails = orderDetails;
        intDesignerOrderPosition = designerOrderPosition;
        sProductSelectionListener = productSelectionListener;
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Starts a delayed transition on the RecyclerView, then rebinds every row, so the
     * return-reason layouts shown or hidden by the rebind are animated rather than jumping.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void expandView() {
        TransitionManager.beginDelayedTransition(mRecyclerView);
        notifyDataSetChanged();
    }

    /**
     * The position passed in has already had the header offset removed, so it is a line item
     * index. The same value is stored as the checkbox tag and read back in the click handler, so
     * checkboxPosition always equals position.
     */
    private void setCheckBoxListener(final RecyclerView.ViewHolder holder, final int position) {
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        productViewHolder.mSelectProductRadioButton.setTag(new Integer(position));
        productViewHolder.mSelectProductRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is updated at once from the new checkbox state: the return reason is
                // visible only while checked, and the item view is activated only while unchecked.
                productViewHolder.mreturnReasonLayout
                        .setVisibility(productViewHolder.mSelectProductRadioButton.isChecked() ? View.VISIBLE
                                : View.GONE);
                productViewHolder.itemView.setActivated(!productViewHolder.mSelectProductRadioButton.isChecked());
                // The rebind it requests should run on a later layout pass, after this handler has
                // written the checked flag below, so onBindViewHolder reads the new state.
                expandView();
                final int checkboxPosition = (Integer) productViewHolder.mSelectProductRadioButton.getTag();
                // The checked flag is written back to the line item; e.g. unchecking the third
                // line item sets its flag to false and calls onProductSelected(2, true).
                if (productViewHolder.mSelectProductRadioButton.isChecked()) {
                    remove = false;
                    mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                            .setChecked(true);
                } else {
                    remove = true;
                    mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                            .setChecked(false);
                }
                sProductSelectionListener.onProductSelected(checkboxPosition, remove);
            }
        });

    }

    /**
     * Fills the addon container with one TextView per addon, each showing the name, a line break
     * and the snapshot price, with a 5 dp top margin. Old children are removed first because
     * recycled holders still carry the previous row's views. A null addon list throws, and the
     * exception is caught by onBindViewHolder's handler.
     */
    private void setLineItemAddons(RecyclerView.ViewHolder holder, int position) {
        List<LineItemAddon> addons = mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems()
                .get(position).getLineItemAddons();
        int addonsSize = addons.size();

        // With no addons, both the addon label and its container are hidden. With addons, both are
        // shown again.
        if (addonsSize > 0) {
            String name, price;
            LinearLayout layout = ((ProductViewHolder) holder).mLineItemAddonLL;
            ((ProductViewHolder) holder).mAddons.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            for (int i = 0; i < addonsSize; i++) {
                name = addons.get(i).getName();
                price = addons.get(i).getSnapshotPrice();
                TextView textView = new TextView(layout.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                textView.setLayoutParams(params);
                textView.setText(name + ": " + "\n" + price);
                layout.addView(textView);
            }
        } else {
            ((ProductViewHolder) holder).mAddons.setVisibility(View.GONE);
            ((ProductViewHolder) holder).mLineItemAddonLL.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one "type: name" TextView per option value of the line item's variant. Any exception,
     * such as a null option list, only hides the variant container and is logged to Crashlytics,
     * so the rest of the row still binds.
     */
    private void setLineItemVariants(RecyclerView.ViewHolder holder, int position) {
        try {
            List<OptionTypeValue> variants = mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition)
                    .getLineItems().get(position).getVariant().getOptionTypeValues();
            int variantSize = variants.size();
            if (variantSize > 0) {
                String varName, varType;
                LinearLayout layout = ((ProductViewHolder) holder).mVariantLL;
                layout.setVisibility(View.VISIBLE);
                // Cleared before adding, so a recycled row does not keep the previous item's
                // variants.
                layout.removeAllViews();
                for (int i = 0; i < variantSize; i++) {
                    varName = variants.get(i).getPName();
                    varType = variants.get(i).getOptionType();
                    TextView textView = new TextView(layout.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                    textView.setLayoutParams(params);
                    textView.setText(varType + ": " + varName);
                    layout.addView(textView);
                }
            } else {
                ((ProductViewHolder) holder).mVariantLL.setVisibility(View.GONE);
            }

        } catch (Exception e){
            ((ProductViewHolder) holder).mVariantLL.setVisibility(View.GONE);
            String message = " Variant issue\n";
            crashlytics.log(TAG + message + e.toString());
        }
    }

    /**
     * View type 0 inflates the header layout; 1 and any other value inflate a product row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_return_orders_header, parent, false);
                viewHolder = new NoteViewHolder(headerView);
                break;
            case 1:
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_return_orders, parent, false);
                viewHolder = new ProductViewHolder(view);
                break;

        }

        return viewHolder;

    }

    /**
     * Only the first row is the header; the values returned match the cases in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPES.HEADER;
        }
        return VIEW_TYPES.NORMAL;

    }

    /**
     * One extra row for the header; e.g. 3 line items give 4 rows, and positions 1 to 3 map to
     * line items 0 to 2.
     */
    @Override
    public int getItemCount() {
        return mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().size() + 1;
    }

    /**
     * The RecyclerView must be kept here because expandView needs it before it can animate.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header row is left with the content from its inflated layout; nothing from the model
        // is bound to it.
        if (position == 0) {
            return;
        }
        // The first row is the header, so shift to the line item index
        position -= 1;
        

        // Every position above 0 gets the NORMAL type, so onCreateViewHolder built a
        // ProductViewHolder for it.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // Any exception stops the rest of this row's binding and is logged below; views not yet
        // set keep the values they had from an earlier bind.
        try {

            // Items that are not returnable have no checkbox, so they cannot be selected.
            if (mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                    .getReturnable()) {
                productViewHolder.mSelectProductRadioButton.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.mSelectProductRadioButton.setVisibility(View.GONE);
            }
            String title = "";

            String designer = "";
            String quantity, subTotal, total;
            String currencySymbol;
            try {
                // The hex code is parsed as base 16 into a character, e.g. "24" gives 36, which is
                // '$'. A null or non-hex value throws NumberFormatException and falls through to
                // the plain symbol fields.
                char currencySymbolChar = (char) Integer.parseInt(mOrderDetails.getHexSymbol(), 16);
                currencySymbol = String.valueOf(Character.toChars(currencySymbolChar));
            } catch (Exception encodeException) {
                CrashReportManager
                        .logException(1, TAG, "Currency Symbol Encode", encodeException);
                crashlytics.log(TAG + " Currency issue\n" + encodeException.toString());
                currencySymbol = mOrderDetails.getStrCurrencySymbol();
                // If the string symbol is null or empty, getCurrencySymbol is tried as the last
                // fallback.
                if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                    currencySymbol = mOrderDetails.getCurrencySymbol();
                }
            }
            if (mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                    .getTitle() != null) {
                title = mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                        .getTitle();
            }
            if (mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                    .getDesignerName() != null) {
                designer = mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                        .getDesignerName();
            }
            quantity = String.valueOf(mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems()
                    .get(position).getQuantity());

            subTotal = String.valueOf(mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems()
                    .get(position).getPrice());

            total = String.valueOf(mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems()
                    .get(position).getTotal());

            Context context = productViewHolder.mProductImage.getContext();

            // The small image size is used; a missing sizes object throws into the outer handler.
            String imgsrc = mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                    .getSizes().getSmallM();

            if (mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position)
                        .getSyneraCertified()) {
                productViewHolder.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.synera_certified);
                productViewHolder.mSyneraCertifiedImageView.setImageDrawable(drawable);

            } else {
                productViewHolder.mSyneraCertifiedImageView.setVisibility(View.GONE);
            }

            // A null checked flag counts as unchecked.
            Boolean checked = false;
            if (mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position).getChecked()
                    != null && mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems()
                    .get(position).getChecked()) {
                checked = true;
            }

            // The URL goes through Utils.addHttpSchemeIfMissing before Uri.parse.
            Uri imgHolder = Uri.parse(Utils.addHttpSchemeIfMissing(imgsrc));
            productViewHolder.mProductImage.setCallingClass(TAG);
            productViewHolder.mProductImage.setImageURI(imgHolder);

            // Empty fields hide their view. The title view is shown again when the item has a
            // title.
            if (!title.equalsIgnoreCase("")) {
                productViewHolder.mTitle.setVisibility(View.VISIBLE);
                productViewHolder.mTitle.setText(title);
            } else {
                productViewHolder.mTitle.setVisibility(View.GONE);
            }
            // The designer view is hidden on every bind, whatever designer name was read above.
            productViewHolder.mDesigner.setVisibility(View.GONE);
            if (!quantity.equalsIgnoreCase("")) {
                productViewHolder.mQuantity.setText("Quantity: " + quantity);
            } else {
                productViewHolder.mQuantity.setVisibility(View.GONE);
            }

            if (!subTotal.equalsIgnoreCase("")) {
                // Renders as the label, the symbol, a space and the value, e.g. "Price: $ 12.5".
                productViewHolder.mSubTotal.setText("Price: " + currencySymbol + " " + subTotal);
            } else {
                productViewHolder.mSubTotal.setVisibility(View.GONE);
            }
            // Called with the shifted position, which matches the line item index.
            setLineItemAddons(holder, position);
            if (!total.equalsIgnoreCase("")) {
                productViewHolder.mTotal.setText("Amount: " + currencySymbol + " " + total);
            } else {
                productViewHolder.mTotal.setVisibility(View.GONE);
            }
            // Without a variant the container is hidden directly and setLineItemVariants is not
            // called.
            if (mOrderDetails.getDesignerOrders().get(intDesignerOrderPosition).getLineItems().get(position).getVariant()
                    != null) {
                setLineItemVariants(holder, position);
            } else {
                productViewHolder.mVariantLL.setVisibility(View.GONE);
            }

            // Holders are recycled, so the checkbox, return-reason visibility and activated state
            // are reset from the model on every bind. setChecked does not trigger the
            // OnClickListener, so this does not report a selection.
            productViewHolder.mSelectProductRadioButton.setChecked(checked);
            productViewHolder.mreturnReasonLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            productViewHolder.itemView.setActivated(!checked);
            // The listener is attached again so that the recycled holder captures this row's line
            // item index.
            setCheckBoxListener(productViewHolder, position);

        } catch (Exception e) {
            // The failure is sent to both CrashReportManager and Crashlytics, together with the
            // Gson form of mDesignerOrder.
            e.printStackTrace();
            Gson gson = new Gson();
            CrashReportManager.logException(1, TAG, gson.toJson(mDesignerOrder), e);
            crashlytics.log(TAG + " " + gson.toJson(mDesignerOrder)+"\n"+e.toString());
        }
    }


    /**
     * onProductSelected receives a line item index and remove=true when the item was unchecked;
     * onProductClicked receives the holder's adapter position, which includes the header row.
     */
    public interface ProductSelectionListener {

        void onProductSelected(int position, Boolean remove);

        void onProductClicked(Integer productPosition);
    }

    /**
     * HEADER and NORMAL match the case values 0 and 1 in onCreateViewHolder.
     */
    public static class VIEW_TYPES {

        static int HEADER = 0;
        static int NORMAL = 1;

        private VIEW_TYPES() {
        }
    }

    /**
     * Looks up the product row's views once when the holder is created; the ripple view is
     * optional, and the click callback is registered only when the layout contains it.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        TextView mTitle, mDesigner, mQuantity, mSubTotal, mTotal, mAddons;
        WrapContentDraweeView mProductImage;
        LinearLayout mLineItemAddonLL, mVariantLL;
        CheckBox mSelectProductRadioButton;
        RelativeLayout mreturnReasonLayout;
        RippleView mProductRippleView;
        ImageView mSyneraCertifiedImageView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            mDesigner = (TextView) itemView.findViewById(R.id.txtDesigner);
            mQuantity = (TextView) itemView.findViewById(R.id.txtQuantity);
            mSubTotal = (TextView) itemView.findViewById(R.id.currentPriceTextView);
            mTotal = (TextView) itemView.findViewById(R.id.txtTotal);
            mProductImage = (WrapContentDraweeView) itemView.findViewById(R.id.imgProduct);
            mLineItemAddonLL = (LinearLayout) itemView.findViewById(R.id.lineItemAddonsLL);
            mAddons = (TextView) itemView.findViewById(R.id.txtAddons);
            mVariantLL = (LinearLayout) itemView.findViewById(R.id.variantsLL);
            mSyneraCertifiedImageView = (ImageView) itemView.findViewById(R.id.syneraCertifiedImageView);
            mreturnReasonLayout = (RelativeLayout) itemView.findViewById(R.id.returnReasonLayout);
            mSelectProductRadioButton = (CheckBox) itemView.findViewById(R.id.selectProductRadioButton);
            mProductRippleView = (RippleView) itemView.findViewById(R.id.productRippleView);
            if (mProductRippleView != null) {
                mProductRippleView.setOnRippleCompleteListener(this);
            }

        }

        /**
         * getPosition() counts the header, so the first product row reports 1 here, but 0 to
         * onProductSelected.
         */
        @Override
        public void onComplete(RippleView rippleView) {
            sProductSelectionListener.onProductClicked(getPosition());
        }
    }

    /**
     * Header holder: it finds the note text and the select-all button and registers itself as the
     * button's click listener.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mNoteTextView;
        Button mselectAll;

        public NoteViewHolder(View itemView) {
            super(itemView);
            mNoteTextView = (TextView) itemView.findViewById(R.id.noteTextView);
            mselectAll = (Button) itemView.findViewById(R.id.selectAll);
            mselectAll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }


    }
}

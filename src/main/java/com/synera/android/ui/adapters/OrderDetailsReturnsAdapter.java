/*
 * Binds the line items of one return into RecyclerView rows that show an order's returned
 * products. The constructor stores the returns data and an index into its returns list. Every
 * lookup then walks from that return to its first designer order, and on to the line item at the
 * row position. onBindViewHolder first resolves the currency symbol into the shared strSymbol
 * field, then fills in the title, quantity, price and total, and builds addon and variant rows as
 * child TextViews. Taps on a row's ripple view go back to the caller's listener as the row
 * position.
 */
package com.synera.android.ui.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.OrderReturns.DesignerOrder;
import com.synera.android.models.OrderReturns.LineItem;
import com.synera.android.models.OrderReturns.LineItemAddon;
import com.synera.android.models.OrderReturns.OptionTypeValue;
import com.synera.android.models.OrderReturns.OrderReturns;
import com.synera.android.models.OrderReturns.Return;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class OrderDetailsReturnsAdapter extends RecyclerView.Adapter<OrderDetailsReturnsAdapter.OrderDetailsReturnsViewHolder> {
    /**
     * Recomputed on every bind and read by setLineItemAddons, so it always holds the symbol from
     * the most recent onBindViewHolder call.
     */
    String strSymbol;
    String TAG = "OrderDetailsReturnsAdapter";
    FirebaseCrashlytics crashlytics;
    OrderReturns mOrderReturns;
    DesignerOrder mDesignerOrder;
    /**
     * Index into getReturns() that picks which return this adapter shows; it is fixed for the
     * adapter's lifetime.
     */
    int intDesignerOrderPosition;
    private ReturnOrderProductClickListener mReturnOrderProductClickListener;

    /**
     * Only stores references; no returns data is read until RecyclerView asks for the item count
     * or binds a row.
     */
    public OrderDetailsReturnsAdapter(OrderReturns orderReturns, int position, ReturnOrderProductClickListener listener
    ) {
        this.mOrderReturns = orderReturns;
        this.intDesignerOrderPosition = position;
        mReturnOrderProductClickListener = listener;
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Rebuilds the addon rows for the line item at position, one TextView per addon with a 5dp top
     * margin. The price text uses strSymbol, so this must run after onBindViewHolder has resolved
     * the symbol.
     */
    private void setLineItemAddons(OrderDetailsReturnsAdapter.OrderDetailsReturnsViewHolder holder, int position) {
        List<LineItemAddon> lineItemAddons = mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getLineItemAddons();
        int intAddonCount = lineItemAddons.size();
        if (intAddonCount > 0) {
            LinearLayout lineItemAddonLL = holder.mLineItemAddonLL;
            // Clears rows left over from the item this recycled holder showed before; without
            // this, addons from earlier binds would pile up.
            lineItemAddonLL.removeAllViews();
            holder.mAddons.setVisibility(View.VISIBLE);
            lineItemAddonLL.setVisibility(View.VISIBLE);
            for (int k = 0; k < intAddonCount; k++) {
                String txtAddon = lineItemAddons.get(k).getName();
                String txtAddonPrice = lineItemAddons.get(k).getSnapshotPrice();
                final TextView view = new TextView(lineItemAddonLL.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                params.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                view.setLayoutParams(params);
                // Example: an addon named "Gift wrap" with snapshot price "50" and symbol "$"
                // shows "Gift wrap: " and then "$ 50" on the next line.
                view.setText(txtAddon + ": \n" + strSymbol + " " + txtAddonPrice);
                lineItemAddonLL.addView(view);
            }
        } else {
            // An empty addon list hides both the label and the container. The populated branch
            // sets them visible again when a recycled holder is rebound.
            holder.mAddons.setVisibility(View.GONE);
            holder.mLineItemAddonLL.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the addons, but for the variant's option types; it is only called when the
     * line item has a non-null variant.
     */
    private void setLineItemVariants(OrderDetailsReturnsAdapter.OrderDetailsReturnsViewHolder holder, int position) {
        try {
            List<OptionTypeValue> optionTypeValues = mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getVariant().getOptionTypeValues();
            int intOptionTypeValues = optionTypeValues.size();

            if (intOptionTypeValues > 0) {
                LinearLayout variantsLL = holder.mVariantLL;
                // Removes the option rows of the item previously bound to this holder before new
                // ones are added.
                variantsLL.removeAllViews();
                variantsLL.setVisibility(View.VISIBLE);
                for (int k = 0; k < intOptionTypeValues; k++) {
                    String txtOptionTypeValue = optionTypeValues.get(k).getPName();
                    String txtOptionType = optionTypeValues.get(k).getOptionType();
                    final TextView view = new TextView(variantsLL.getContext());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                    view.setLayoutParams(params);

                    // Example: option type "Size" with name "M" shows as "Size: M".
                    view.setText(txtOptionType + ": " + txtOptionTypeValue);
                    variantsLL.addView(view);
                }
            } else {
                // As with addons, the populated branch makes the container visible again on rebind.
                holder.mVariantLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while reading the options, such as a null option list, hides the
            // variants and logs to Crashlytics instead of breaking the bind.
            holder.mVariantLL.setVisibility(View.GONE);
            crashlytics.log(TAG + " Variant issue\n" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the line items in the first designer order of the selected return; any other
        // designer orders in that return are not shown. A null anywhere in this chain throws here.
        return mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().size();
    }

    @Override
    public OrderDetailsReturnsAdapter.OrderDetailsReturnsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_track_orders, parent, false);
        return new OrderDetailsReturnsAdapter.OrderDetailsReturnsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailsReturnsAdapter.OrderDetailsReturnsViewHolder holder, int position) {

        // Any exception while binding is logged together with the JSON of mDesignerOrder, and the
        // row is left partly filled instead of failing the whole list.
        try {

            try {
                // Parses the hex string as base 16 and turns the code into characters; for example
                // "24" gives 36, which is "$". The char cast keeps only the low 16 bits of the
                // parsed value.
                char[] symbol = Character.toChars((char) Integer.parseInt(mOrderReturns.getReturns().get(intDesignerOrderPosition).getHexSymbol(), 16));
                strSymbol = String.valueOf(symbol);
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                crashlytics.log(TAG + " Currency issue" + "\n" + e.toString());
                String stringSymbol = mOrderReturns.getReturns().get(intDesignerOrderPosition).getStringSymbol();
                if (stringSymbol != null && !TextUtils.isEmpty(stringSymbol)) {
                    strSymbol = stringSymbol;
                } else {
                    strSymbol = mOrderReturns.getReturns().get(intDesignerOrderPosition).getCurrencySymbol();
                }
            }

            // A null title or designer name becomes "", so the equalsIgnoreCase checks below can
            // test for emptiness without a null check.
            String strTitle = (mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getTitle() != null) ? mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getTitle() : "";
            String strDesigner = (mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getDesignerName() != null) ? mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getDesignerName() : "";
            String quantity = String.valueOf(mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getQuantity());
            String subTotal = String.valueOf(mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getPrice());
            String total = String.valueOf(mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getTotal());

            holder.mProductImage.getContext();
            // A null getSizes() throws here and is handled by the outer catch, which skips the
            // rest of the row.
            String strImageURL = mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getSizes().getSmallM();
            // Logs the final image URL before loading, so a failed image load can be traced in the
            // crash logs.
            crashlytics.log(TAG + " " + Utils.addHttpSchemeIfMissing(strImageURL));
            Uri uriImage = Uri.parse(Utils.addHttpSchemeIfMissing(strImageURL));
            holder.mProductImage.setCallingClass("" + TAG);
            holder.mProductImage.setImageURI(uriImage);
            holder.mProductImage.setConstantHeight(true);

            // An empty title hides the view; the other fields follow the same hide-when-empty
            // rule.
            if (!strTitle.equalsIgnoreCase(""))
                holder.mTitle.setText(strTitle);
            else
                holder.mTitle.setVisibility(View.GONE);

            // The designer line is hidden on every bind, whatever the designer name is.
            holder.mDesigner.setVisibility(View.GONE);

            if (!quantity.equalsIgnoreCase(""))
                holder.mQuantity.setText("Quantity: " + quantity);
            else
                holder.mQuantity.setVisibility(View.GONE);

            if (!subTotal.equalsIgnoreCase(""))
                holder.mSubTotal.setText("Price: " + strSymbol + " " + subTotal);
            else
                holder.mSubTotal.setVisibility(View.GONE);

            // Runs after strSymbol has been set above, since the addon price text uses it.
            setLineItemAddons(holder, position);

            if (!total.equalsIgnoreCase(""))
                holder.mTotal.setText("Amount: " + strSymbol + " " + total);
            else
                holder.mTotal.setVisibility(View.GONE);

            // Checking for a null variant here keeps setLineItemVariants from being called without
            // one; the container is hidden instead.
            if (mOrderReturns.getReturns().get(intDesignerOrderPosition).getDesignerOrders().get(0).getLineItems().get(position).getVariant() != null) {
                setLineItemVariants(holder, position);
            } else {
                holder.mVariantLL.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            e.printStackTrace();
            Gson gson = new Gson();
            CrashReportManager.logException(1, TAG, gson.toJson(mDesignerOrder), e);
            crashlytics.log(TAG + " " + gson.toJson(mDesignerOrder) + "\n" + e.toString());
        }
    }

    /**
     * Caches the row's views, looked up by id from list_item_track_orders, so binding does not
     * repeat findViewById calls.
     */
    public class OrderDetailsReturnsViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        TextView mTitle, mDesigner, mQuantity, mSubTotal, mTotal, mAddons;
        LinearLayout mLineItemAddonLL, mVariantLL;
        WrapContentDraweeView mProductImage;
        ImageView mSyneraCertifiedImageView;
        RippleView mProductRippleView;


        public OrderDetailsReturnsViewHolder(View itemView) {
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
            mProductRippleView = itemView.findViewById(R.id.productRippleView);
            mSyneraCertifiedImageView = itemView.findViewById(R.id.syneraCertifiedImageView);

            // The ripple view may be missing from the layout; when it is absent, taps on the row
            // are never reported.
            if (mProductRippleView != null)
                mProductRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Reports this holder's position to the listener once the ripple animation completes.
            mReturnOrderProductClickListener.setOnReturnProductClicked(getPosition());
        }
    }

    /**
     * Implemented by the caller to react when a returned product row is tapped; the position
     * passed is the index into the line item list.
     */
    public interface ReturnOrderProductClickListener {
        void setOnReturnProductClicked(Integer position);
    }
}

/*
 * Shows the line items of an order as RecyclerView rows, each filled from the LineItem at the same
 * index of the list given to the constructor. onBindViewHolder reads the item's fields, shows or
 * hides each text view depending on whether its value is present, and loads the small image. It
 * then hands off to setLineItemAddons and setLineItemVariants, which rebuild their containers with
 * one TextView per add-on or option value. A finished ripple on a row is reported through
 * ProductClickListener with the holder's position.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.OrderReturns.LineItem;
import com.synera.android.models.OrderReturns.LineItemAddon;
import com.synera.android.models.OrderReturns.OptionTypeValue;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductViewHolder> {

    /**
     * Prefix on every debug log and Crashlytics message from this adapter, and the calling-class
     * name given to the image view.
     */
    private final String TAG = "ProductsListAdapter";
    /**
     * The constructor stores this reference as given, and every bind reads the item at the row
     * position from it, so a caller that changes the list must notify the adapter itself.
     */
    private ArrayList<LineItem> mProductsList;
    private ProductClickListener mProductClickListener;

    public interface ProductClickListener {
        void onProductClicked(int position);
    }

    /**
     * productsList must not be null, because its size is read for the log line before it is
     * stored.
     */
    public ProductsListAdapter(ArrayList<LineItem> productsList, ProductClickListener productClickListener) {
        Logger.d("debuglogging", TAG + " : ProductsListAdapter() : products list size : " + productsList.size());
        mProductsList = productsList;
        mProductClickListener = productClickListener;
    }

    @Override
    public int getItemCount() {
        return mProductsList.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_track_orders, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // Any exception thrown while binding is caught at the bottom of this method, then logged
        // and recorded in Crashlytics. The steps after the failing one are skipped, so views not
        // yet updated keep what the reused holder showed before.
        try {
            LineItem product = mProductsList.get(position);

            /* setting the variables */
            String strTitle = "";
            String strDesigner;
            String strTotal = "";
            String strNetPrice = "";
            String strDiscount = "";
            String strQuantity;
            String strPrice;
            String currencySymbol = "";
            String hexCode = "";

            // The symbol and the hex code from the item are passed together to
            // Utils.getCurrencySymbol, and its result is the single prefix used for the price,
            // add-on, amount, discount and refund lines.
            currencySymbol = product.getCurrencySymbol();
            hexCode = product.getHexSymbol();
            currencySymbol = Utils.getCurrencySymbol(hexCode, currencySymbol, null);


            if (product.getTitle() != null) {
                strTitle = product.getTitle();
            }
            if (product.getDesignerName() != null && !product.getDesignerName().trim().isEmpty()) {
                strDesigner = product.getDesignerName();
                holder.mDesigner.setText(strDesigner);
            }
            strQuantity = String.valueOf(product.getQuantity());
            strPrice = String.valueOf(product.getPrice());
            // Total, net price and discount stay empty when the item has no value, which later
            // hides their lines. Net price and discount are trimmed, so a value made only of
            // spaces also counts as missing.
            if (product.getTotal() != null) {
                strTotal = product.getTotal();
            }

            if (product.getNetPrice() != null) {
                strNetPrice = product.getNetPrice().trim();
            }

            if (product.getDiscount() != null) {
                strDiscount = product.getDiscount().trim();
            }

            Context mContext = holder.mProductImage.getContext();
            String strImage = "";
            // The image URL is the item's small-m size; if getSizes() returns null, the
            // NullPointerException ends binding through the catch below.
            String SSmallUrl = mProductsList.get(position).getSizes().getSmallM();
            // Logs the URL to Crashlytics so that it appears alongside later Crashlytics reports.
            FirebaseCrashlytics.getInstance().log(TAG + " " + Utils.addHttpSchemeIfMissing(SSmallUrl));
            strImage = SSmallUrl;

            // Both branches set visibility because holders are reused: a row that showed the badge
            // must hide it when rebound to an uncertified item.
            if (product.getSyneraCertified()) {
                holder.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                holder.mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
            } else {
                holder.mSyneraCertifiedImageView.setVisibility(View.GONE);
            }

            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(strImage));
            holder.mProductImage.setCallingClass(TAG);
            holder.mProductImage.setImageURI(uri);
            holder.mProductImage.setConstantHeight(true);

            if (!strTitle.isEmpty()) {
                holder.mTitle.setText(strTitle);
            } else {
                holder.mTitle.setVisibility(View.GONE);
            }

            holder.mDesigner.setVisibility(View.GONE);

            if (!strQuantity.isEmpty()) {
                holder.mQuantity.setText("Quantity: " + strQuantity);
            } else {
                holder.mQuantity.setVisibility(View.GONE);
            }

            // Example: symbol "$" and price 1200 give "Price: $ 1200", with one space between
            // symbol and value.
            if (!strPrice.equalsIgnoreCase("")) {
                holder.mSubTotal.setText("Price: " + currencySymbol + " " + strPrice);
            } else {
                holder.mSubTotal.setVisibility(View.GONE);
            }

            /**
             * setting Line Item Addons
             * */
            setLineItemAddons(holder, position, currencySymbol);

            if (!strTotal.isEmpty()) {
                holder.mTotal.setText("Amount: " + currencySymbol + " " + strTotal);
            } else {
                holder.mTotal.setVisibility(View.GONE);
            }

            /**
             * setting the variant
             * */
            if (product.getVariant() != null) {
                // The container is made visible before setLineItemVariants runs, because that
                // method only hides it (on an empty list or an error) and never shows it.
                holder.mVariantLL.setVisibility(View.VISIBLE);
                setLineItemVariants(holder, position);
            } else {
                holder.mVariantLL.setVisibility(View.GONE);
            }

            // Both branches set visibility, so a reused holder shows this line again after an
            // earlier item hid it.
            if (!strDiscount.isEmpty()) {
                strDiscount = "Discount: " + currencySymbol + " " + strDiscount;
                holder.mDiscount.setVisibility(View.VISIBLE);
                holder.mDiscount.setText(strDiscount);
            } else {
                holder.mDiscount.setVisibility(View.GONE);
            }

            // Example: a net price of " 450 " is trimmed to "450" and shown as "Refund Amount: $
            // 450".
            if (!strNetPrice.isEmpty()) {
                strNetPrice = "Refund Amount: " + currencySymbol + " " + strNetPrice;
                holder.mRefundAmount.setVisibility(View.VISIBLE);
                holder.mRefundAmount.setText(strNetPrice);
            } else {
                holder.mRefundAmount.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // The original exception is wrapped in a new Exception whose message names this
            // adapter and method, so the recorded non-fatal shows where binding failed.
            Logger.d("debuglogging", TAG + " : onBindViewHolder() : exception : " + e.toString());
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception(new StringBuilder().append(TAG).append(" : onBindViewHolder() : exception\n").append(e).toString()));
        }
    }

    /**
     * Rebuilds the add-on container for one row. getLineItemAddons() must not return null, since
     * its size is read outside any try here. This method is called inside onBindViewHolder's try,
     * so an exception here is caught there.
     */
    private void setLineItemAddons(ProductViewHolder holder, int position, String currencySymbol) {
        Logger.d("debuglogging", TAG + " : setLineItemAddons()");
        String addonName = "";
        String addonPrice = "";
        List<LineItemAddon> addonsList = mProductsList.get(position).getLineItemAddons();
        int addonsListSize = addonsList.size();
        // With no add-ons, both the label and the container are hidden. A later row that has
        // add-ons makes them visible again.
        if (addonsListSize > 0) {
            LinearLayout rootLinearLayout = holder.mLineItemAddonLL;
            // Clearing first matters because holders are reused; without it, a rebound row would
            // keep the previous item's add-on views and append its own after them.
            rootLinearLayout.removeAllViews();
            holder.mAddons.setVisibility(View.VISIBLE);
            rootLinearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < addonsListSize; i++) {
                addonName = addonsList.get(i).getName();
                addonPrice = addonsList.get(i).getSnapshotPrice();
                TextView lineItemAddonsTextView = new TextView(rootLinearLayout.getContext());
                // Each add-on gets its own TextView with a 5 dp top margin, converted to pixels by
                // DensityUtils.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtils.getPxFromDp(5.0f), 0, 0);
                lineItemAddonsTextView.setLayoutParams(layoutParams);
                // The text breaks after the name: an add-on named "Gift wrap" with snapshot price
                // "50" shows "Gift wrap:" on one line and "$ 50" on the next.
                lineItemAddonsTextView.setText(addonName + ": \n" + currencySymbol + " " + addonPrice);
                rootLinearLayout.addView(lineItemAddonsTextView);
            }
        } else {
            holder.mAddons.setVisibility(View.GONE);
            holder.mLineItemAddonLL.setVisibility(View.GONE);
        }
    }

    /**
     * Fills mVariantLL with one TextView per option-type value of the item's variant. On an empty
     * list or any exception the container is hidden, and exceptions are recorded here instead of
     * reaching onBindViewHolder's catch.
     */
    private void setLineItemVariants(ProductViewHolder holder, int position) {
        try {

            String type = "";
            String size = "";
            List<OptionTypeValue> variants = mProductsList.get(position).getVariant().getOptionTypeValues();
            int variants_size = variants.size();
            if (variants_size > 0) {
                LinearLayout rootLL = holder.mVariantLL;
                // As with add-ons, old views are removed before new ones are added, so reused rows
                // do not stack entries.
                rootLL.removeAllViews();
                for (int i = 0; i < variants_size; i++) {
                    type = variants.get(i).getPName();
                    size = variants.get(i).getOptionType();

                    TextView variantTV = new TextView(rootLL.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.getPxFromDp(5.0f), 0, 0);
                    variantTV.setLayoutParams(layoutParams);
                    // Each line is the getOptionType value, a colon, then the getPName value.
                    variantTV.setText(size + ": " + type);
                    rootLL.addView(variantTV);
                }
            } else {
                holder.mVariantLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.d("debuglogging", TAG + " : setLineItemVariants() : exception : " + e);
            holder.mVariantLL.setVisibility(View.GONE);
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.recordException(
                    new Exception(new StringBuilder().append(TAG).append(" Variant issue\n").append(e).toString()));
        }

    }


    public class ProductViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        TextView mTitle;
        TextView mDesigner;
        TextView mQuantity;
        TextView mSubTotal;
        TextView mTotal;
        WrapContentDraweeView mProductImage;
        LinearLayout mLineItemAddonLL;
        TextView mAddons;
        LinearLayout mVariantLL;
        RippleView mProductRippleView;
        ImageView mSyneraCertifiedImageView;
        TextView mDiscount;
        TextView mRefundAmount;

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
            mProductRippleView = (RippleView) itemView.findViewById(R.id.productRippleView);
            mSyneraCertifiedImageView = (ImageView) itemView.findViewById(R.id.syneraCertifiedImageView);
            mDiscount = itemView.findViewById(R.id.txtDiscount);
            mRefundAmount = itemView.findViewById(R.id.txtNetPrice);


            // The ripple view may be absent from the layout, so the listener is attached only when
            // it was found; without it the row reports no clicks.
            if (mProductRippleView != null) {
                mProductRippleView.setOnRippleCompleteListener(this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Runs after the ripple animation completes, so the listener hears of the click only
            // then, with the holder's current position.
            mProductClickListener.onProductClicked(getPosition());
        }
    }
}

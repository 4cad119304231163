package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.LineItem;
import com.synera.android.models.cart.PushCart;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;

import java.util.List;

/**
 * Binds PushCart entries from a price or quantity drop notification into the cart row layout,
 * reusing CartAdapterRecycler.CartViewHolder. Quantity and remove controls are shown read-only or
 * hidden, and every tap on image, title or designer opens the product detail screen.
 */
public class PriceDropCartAdapter extends RecyclerView.Adapter<CartAdapterRecycler.CartViewHolder> {
    private static final String TAG = PriceDropCartAdapter.class.getSimpleName();
    /**
     * Shared across all instances because it is static. The constructor resets it to 0 and each
     * bind of an out-of-stock row adds one, so rebinding the same row after scrolling counts it
     * again.
     */
    public static int outOfStockItems = 0;
    public DataChanged mDataChanged;
    private List<PushCart> mCartItemList;
    private Context mContext;
    private PushCart mNotificationCart;
    private String mType;
    /**
     * Instantiates a new price drop cart adapter.
     *
     * @param data        the cart items
     * @param context     the context
     * @param dataChanged the data change callback
     * @param mType       the notification type
     */
    public PriceDropCartAdapter(List<PushCart> data, Context context, DataChanged dataChanged, String mType) {
        mCartItemList = data;
        mContext = context;
        mDataChanged = dataChanged;
        // Resets the shared out-of-stock counter so a new adapter starts from zero rather than
        // carrying over the last adapter's total.
        PriceDropCartAdapter.outOfStockItems = 0;
        this.mType = mType;
    }

    /**
     * Returns an empty string when reading the image fails, so the caller always gets a non-null
     * value to build a Uri from. The failure and the cart as JSON go to the Crashlytics log.
     */
    private String getImageUrl(PushCart cart) {
        String imageUrl = "";

        new DensityUtils().getDensity();
        try {
            imageUrl = cart.getImage();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG + " Image url issue\n" + new Gson().toJson(cart) + "\n" + e.getMessage());
        }
        return imageUrl;

    }

    private void navigateToProductDetailScreen(PushCart cart) {
        Bundle bundle = new Bundle();
        // Calls toString on getDesignId, so a cart without a design id throws here before any
        // activity starts.
        bundle.putString("productId", cart.getDesignId().toString());
        bundle.putString("productTitle", cart.getTitle());
        bundle.putString("listingType", "Price_Dropped_Listing");

        Intent startProductDetailActivity = new Intent(mContext, ProductDetailActivity.class);
        startProductDetailActivity.putExtras(bundle);
        mContext.startActivity(startProductDetailActivity);
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return mCartItemList.size();
    }

    @Override
    public CartAdapterRecycler.CartViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cart, parent, false);
        CartAdapterRecycler.CartViewHolder cartViewHolder = new CartAdapterRecycler.CartViewHolder(view);
        return cartViewHolder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the ViewHolder's, to reflect the item at the given
     * position.
     * <p/>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link /viewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p/>
     * Override {@link #onBindViewHolder(CartAdapterRecycler.CartViewHolder, int,
     * List)} instead if Adapter can
     * handle efficient partial bind.
     *  @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     */
    @Override
    public void onBindViewHolder(CartAdapterRecycler.CartViewHolder holder, int position) {
        // Every visibility below is set on both branches or reset first, because a recycled holder
        // keeps whatever state the previous row left on it.
        final PushCart productDetail = mCartItemList.get(position);

        String currencySymbolStr = Utils.getCurrencySymbol(productDetail.getHexSymbol(),
                productDetail.getStrCurrencySymbol(), productDetail.getCurrencySymbol());

        Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(getImageUrl(productDetail)));


        holder.lay_remove_wishlist.setVisibility(View.GONE);
        Glide.with(mContext).load(uri).into(holder.productImageView);
        holder.previousPriceRL.setVisibility(View.VISIBLE);
        holder.stockCountTextView.setVisibility(View.VISIBLE);


        // mType is dereferenced directly, so a null type passed to the constructor throws on the
        // first bind. For any type other than the two below, the stock line stays visible with the
        // text a recycled holder already holds.
        if (mType.equals("Quantity_Dropped_Cart") && productDetail.getStock() > 0) {
            holder.stockCountTextView.setText("Only " + productDetail.getStock() + " items left");
        } else if (mType.equals("Price_Dropped_Cart") && productDetail.getActualPrice() != null) {

            // Both prices are parsed as doubles only for this comparison. A non-numeric
            // string throws NumberFormatException, while the displayed texts use the raw strings.
            double actualPrice = Double.parseDouble(productDetail.getActualPrice());
            double price = Double.parseDouble(productDetail.getPrice());

            // The saving line is shown only when the old price is strictly higher. For example,
            // 1200 against 999 shows the reduced amount, and equal prices hide the line.
            if (actualPrice > price)
                holder.stockCountTextView.setText(("You save " + currencySymbolStr + productDetail.getReducedAmount() + " on this item"));
            else
                holder.stockCountTextView.setVisibility(View.GONE);
        } else if (mType.equals("Price_Dropped_Cart")) {
            holder.stockCountTextView.setVisibility(View.GONE);
        }

        holder.productImageRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            /**
             * Called when the RippleView completes its animation.
             *
             * @param rippleView
             */
            @Override
            public void onComplete(RippleView rippleView) {
                Utils.hideSoftKeyboard(mContext, rippleView);
                navigateToProductDetailScreen(productDetail);
            }
        });

        holder.productTitleTextView.setText(productDetail.getTitle());

        holder.productTitleTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContext, v);
                navigateToProductDetailScreen(productDetail);
            }
        });

        holder.designerTextView.setText("by " + productDetail.getDesigner());

        holder.designerTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContext, v);
                navigateToProductDetailScreen(productDetail);
            }
        });


        // The state string counts as available only when it equals "true" ignoring case. Anything
        // else, including null, falls through to the stock checks.
        holder.availableItemTextView.setVisibility(View.GONE);
        if (Boolean.parseBoolean(productDetail.getState())) {
            holder.outOfOrderTextView.setVisibility(View.GONE);
        } else if (productDetail.getStock() > 0) {
            holder.availableItemTextView.setVisibility(View.VISIBLE);
            String stock = productDetail.getStock() == 1 ? "Only " + productDetail.getStock() + " item available." : "Only " + productDetail.getStock() + " items available.";
            holder.availableItemTextView.setText(stock);
            holder.outOfOrderTextView.setVisibility(View.GONE);
            // Lowers the displayed quantity to the stock that remains by writing to the shared
            // PushCart. The quantity label and subtotal check further down then read this value.
            productDetail.setQuantity(productDetail.getStock());
        } else {
            // Hides the stock line even after the drop message above has set it, so an
            // out-of-stock row shows only the out-of-order label.
            holder.stockCountTextView.setVisibility(View.GONE);
            holder.outOfOrderTextView.setVisibility(View.VISIBLE);
            outOfStockItems++;
        }

        if (productDetail.getActualPrice() != null) {
            holder.previousPriceTextView.setText(new StringBuilder().append(currencySymbolStr).append(productDetail.getActualPrice()).toString());
            holder.previousPriceTextView.setPaintFlags(holder.previousPriceTextView.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.previousPriceRL.setVisibility(View.GONE);
        }

        Logger.v(TAG, "Discount Price : " + productDetail.getDiscountPrice() + " -- >  And server price : " + productDetail.getPrice());

        holder.totalPriceTextView.setText(new StringBuilder().append(currencySymbolStr).append(productDetail.getPrice()).toString());

        holder.subtotalPriceTextView.setText(new StringBuilder().append(currencySymbolStr).append(productDetail.getTotal()).toString());

        // First pass at subtotal visibility. The variant and addon blocks may force it on, and the
        // price-equals-total check at the end has the last word.
        if (productDetail.getQuantity() > 1) {
            holder.subTotalText.setVisibility(View.VISIBLE);
            holder.subtotalPriceTextView.setVisibility(View.VISIBLE);
        } else {
            holder.subTotalText.setVisibility(View.GONE);
            holder.subtotalPriceTextView.setVisibility(View.GONE);
        }

        holder.quantitySpinnerText.setText("" + productDetail.getQuantity());
        holder.removeImageButton.setVisibility(View.GONE);

        if (productDetail.getVariant() != null) {
            if (productDetail.getVariant().getOptionTypeValues().size() > 0) {
                holder.variantLayout.setVisibility(View.VISIBLE);
                // Clears views added by an earlier bind of this recycled holder so option rows do
                // not pile up.
                holder.variantLayout.removeAllViews();

                for (int i = 0; i < productDetail.getVariant().getOptionTypeValues().size(); i++) {
                    View addonItem = null;
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // Inflated with a null parent, so root layout params in addon_item are dropped
                    // when the view is added.
                    addonItem = inflater.inflate(R.layout.addon_item, null);

                    TextView addonKeyTextview = (TextView) addonItem.findViewById(R.id.addon_key_textview);
                    addonKeyTextview.setText(productDetail.getVariant().getOptionTypeValues().get(i).getOptionType() + ": ");

                    TextView addonValueTextview = (TextView) addonItem.findViewById(R.id.addon_value_textview);
                    addonValueTextview.setText(productDetail.getVariant().getOptionTypeValues().get(i).getPName());

                    holder.variantLayout.addView(addonItem);
                }

                holder.subTotalText.setVisibility(View.VISIBLE);
                holder.subtotalPriceTextView.setVisibility(View.VISIBLE);

            } else {
                holder.variantLayout.setVisibility(View.GONE);
            }
        } else {
            holder.variantLayout.setVisibility(View.GONE);
        }

        if (productDetail.getLineItemAddons() != null) {
            if (productDetail.getLineItemAddons().size() > 0) {
                holder.addonLayout.setVisibility(View.VISIBLE);
                // Same clearing as for variants, so addon rows from a previous bind are removed.
                holder.addonLayout.removeAllViews();

                for (int i = 0; i < productDetail.getLineItemAddons().size(); i++) {
                    View addonItem = null;
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    addonItem = inflater.inflate(R.layout.addon_item, null);

                    TextView addonKeyTextview = (TextView) addonItem.findViewById(R.id.addon_key_textview);
                    addonKeyTextview.setText(productDetail.getLineItemAddons().get(i).getName());

                    TextView addonValueTextview = (TextView) addonItem.findViewById(R.id.addon_value_textview);
                    addonValueTextview.setText(new StringBuilder().append(currencySymbolStr).append(productDetail.getLineItemAddons().get(i).getPrice()).toString());

                    holder.addonLayout.addView(addonItem);
                }

                holder.subTotalText.setVisibility(View.VISIBLE);
                holder.subtotalPriceTextView.setVisibility(View.VISIBLE);

            } else {
                holder.addonLayout.setVisibility(View.GONE);
            }
        } else {
            holder.addonLayout.setVisibility(View.GONE);
        }

        // Runs last so it overrides the variant and addon blocks. When price and total match as
        // strings, for example "999" and "999", there is nothing extra to break down. Comparing
        // strings means "999.0" and "999" count as different, and a null price throws.
        if (productDetail.getPrice().equals(productDetail.getTotal())) {
            holder.subTotalText.setVisibility(View.GONE);
            holder.subtotalPriceTextView.setVisibility(View.GONE);
            holder.addonLayout.setVisibility(View.GONE);
            holder.variantLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Callback set shared with the cart screens. This adapter stores it but never calls it.
     */
    public interface DataChanged {
        void updateQuantity(int quantity, int position);

        void removeItem(LineItem lineItem);

        void moveItemToWishList(int position);

        void updateFooterData(Cart cart);

        void removeItem(PushCart cart);

        void couponApply(String couponCode);

    }

}

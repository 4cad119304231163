/*
 * Shows the quick cash-on-delivery cart in a RecyclerView: one row for each cart line item, then a
 * single footer with the delivery address, coupon entry and price summary. The constructor takes
 * the cart's line items, moves items whose design id is in the non-COD list toward the end, and
 * works out whether billing and shipping match. Binding then fills either an item row or the
 * footer, depending on the position. The footer's widgets are stored in adapter fields when its
 * holder is created, and later binds use those fields, so the footer must be created before it is
 * bound. User actions are not carried out here but passed to the fragment through its DataChanged
 * and AddressChangedListener callbacks.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.address.Address;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.LineItem;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.AddAddressActivity;
import com.synera.android.ui.activities.QuickCodActivity;
import com.synera.android.ui.activities.ViewAddressActivity;
import com.synera.android.ui.fragments.QuickCodFragment;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter is its own click and ripple listener, so the change-address link and the add-address
 * ripple in the footer both come back to onClick and onComplete below, which tell them apart by
 * view id.
 */
public class QuickCodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements com.andexert.library.RippleView.OnRippleCompleteListener, View.OnClickListener {

    FirebaseCrashlytics crashlytics;
    public final String TAG = "QuickCodAdapter";
    private Context mContext;
    private Cart mCart;
    private List<LineItem> mLineItems;
    private CartAdapterRecycler.DataChanged mDataChanged;
    private SharedPreferencesManager mAppSharedPrefs;
    private Address mAddress;
    private String currencyCode;
    private AddressChangedListener mAddressChanged;
    /**
     * These counters are static, so they are shared by every instance and can be read without an
     * adapter reference. The constructor resets them, and each bind of a row with limited or no
     * stock adds one. scrollToPosition keeps the position of the last such row bound.
     */
    public static int outOfStockItems = 0;
    public static int scrollToPosition = 0;
    public static int limitedStockItems = 0;
    /**
     * Request codes passed to startActivityForResult on the hosting QuickCodActivity, which
     * receives the results.
     */
    private static final int ADD_ADDRESS_INTENT = 1411;
    private static final int EDIT_ADDRESS_INTENT = 1412;
    /**
     * Design ids of items that cannot be paid for by cash on delivery. They decide the item order,
     * the per-row "not available" label and the "--" COD total in the footer.
     */
    private List<Integer> mNonCodIds;
    private boolean isBillingShipping = false;
    /**
     * Any non-empty value makes setAddress highlight the footer's phone number after a delay.
     */
    private String mIsNoValid = "";

    //Location
    private LocationManager mLocationManager;
    /**
     * Footer widgets kept on the adapter instead of the footer holder. They are assigned only when
     * the footer holder is inflated, and setFooter and setAddress dereference them.
     */
    private RippleView addNewAddressButton;
    private TextView changeAddressLink;

    //Order
    private EditText mCouponEditText;
    private RippleView mApplyRippleView;
    private TextView mCouponAppliedText;
    private TextView mPriceHeader;
    private ImageButton arrows;
    private LinearLayout container;
    private LinearLayout mainContainer;
    private LinearLayout expandableContent;
    RelativeLayout mPriceDetailHeader;

    /**
     * Because the fragment is stored both as the DataChanged callback and as the
     * AddressChangedListener, QuickCodFragment must implement both interfaces. The static stock
     * counters start again from zero for each new adapter.
     */
    public QuickCodAdapter(Context context, Cart cart, QuickCodFragment dataChanged, Address address, List<Integer> nonCodIds, String isNonValid) {
        mContext = context;
        mCart = cart;
        mLineItems = cart.getLineItems();
        mDataChanged = dataChanged;
        mAppSharedPrefs = new SharedPreferencesManager(mContext);
        mAddress = address;
        mAddressChanged = dataChanged;
        outOfStockItems = 0;
        limitedStockItems = 0;
        scrollToPosition=0;
        mNonCodIds = nonCodIds;
        mIsNoValid=isNonValid;
        // Runs after mNonCodIds is assigned because it returns at once while the id list is null.
        // The items are then in their display order before the first bind.
        sortNonCodLineItems();
        isBillingShipping = checkBillingShippingAddress();
        crashlytics= FirebaseCrashlytics.getInstance();
    }

    /**
     * True only when an address was given and AddressUtil reports the same shipping and billing
     * id. Any exception while reading those ids is logged to Crashlytics and treated as "not the
     * same".
     */
    private boolean checkBillingShippingAddress() {
        try {
            if (mAddress != null && AddressUtil.getShipping_id() == AddressUtil.getBilling_id()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception  e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics= FirebaseCrashlytics.getInstance();
            crashlytics.log("Billing or shipping address not available "+e.toString());
            return false;
        }
    }

    /**
     * View type codes used by getItemViewType and the switch in onCreateViewHolder. The private
     * constructor prevents instances, since only the constants are used.
     */
    public class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // For a viewType other than Normal or Footer no case matches and this stays null.
        RecyclerView.ViewHolder vh = null;
        View v;
        switch (viewType) {
            case VIEW_TYPES.Normal:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quick_cod, parent, false);
                vh = new QuickCodCartViewHolder(v);
                break;
            case VIEW_TYPES.Footer:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_cod_view_footer, parent, false);
                addNewAddressButton = (RippleView) footerView.findViewById(R.id.add_address_ripple_view);
                changeAddressLink = (TextView) footerView.findViewById(R.id.change_address_link);
                mCouponEditText = (EditText) footerView.findViewById(R.id.coupon_code_editText);
                mApplyRippleView = (RippleView) footerView.findViewById(R.id.apply_coupon_ripple_view);
                mCouponAppliedText = (TextView) footerView.findViewById(R.id.coupon_applied);
                arrows = (ImageButton) footerView.findViewById(R.id.expandcollapsebutton);
                mPriceDetailHeader = (RelativeLayout) footerView.findViewById(R.id.price_details_header);
                mPriceHeader = (TextView) footerView.findViewById(R.id.price_value_header);
                container = (LinearLayout) footerView.findViewById(R.id.order_layout);
                mainContainer = (LinearLayout) footerView.findViewById(R.id.main_container);
                expandableContent = (LinearLayout) footerView.findViewById(R.id.expandableContent);

                // Clicks and ripples from the footer come back to this adapter's own onClick and
                // onComplete.
                changeAddressLink.setOnClickListener(this);
                addNewAddressButton.setOnRippleCompleteListener(this);
                // The collapsed price header and the expand arrow are hidden and the price content
                // is forced open, so the full price breakdown is always shown with no collapse
                // control.
                mPriceHeader.setVisibility(View.GONE);
                arrows.setVisibility(View.GONE);
                expandableContent.setVisibility(View.VISIBLE);
                vh = new QuickCodFooterViewHolder(footerView);
                break;

        }

        return vh;
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer. With 3 line items there are 4 positions: 0 to 2 are
        // item rows and 3 is the footer.
        return mLineItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses >= so that any position past the last item, not only the exact footer index, maps
        // to the footer type.
        if (position >= mLineItems.size()) return VIEW_TYPES.Footer;
        else return VIEW_TYPES.Normal;
    }

    /**
     * Returns the adapter's own list, in the order after sortNonCodLineItems has moved the non-COD
     * items.
     */
    public List<LineItem> getProducts() {
        return mLineItems;
    }

    /**
     * Caches the row's views once per inflated row. The certified badge, variant block and COD
     * label start hidden, and each bind sets them again for its item.
     */
    public static class QuickCodCartViewHolder extends RecyclerView.ViewHolder {

        WrapContentDraweeView productImageView;
        RippleView productImageRippleView;
        ImageView syneraCertifiedImageView;
        TextView productTitleTextView;
        ImageButton removeImageButton;
        TextView designerTextView;
        TextView quantitySpinner;
        TextView outOfOrderTextView;
        TextView stockCountTextView;
        TextView availableItemTextView;
        TextView priceTextView;
        TextView subTotalTextView;
        TextView subTotalText;
        LinearLayout variantLayout;
        TextView mCodNotAvailable;

        public QuickCodCartViewHolder(View itemView) {
            super(itemView);
            productImageView = (WrapContentDraweeView) itemView.findViewById(R.id.productImageView);
            productImageRippleView = (RippleView) itemView.findViewById(R.id.productImageRippleView);
            syneraCertifiedImageView = (ImageView) itemView.findViewById(R.id.syneraCertifiedImageView);
            productTitleTextView = (TextView) itemView.findViewById(R.id.productDescriptionTextView);
            removeImageButton = (ImageButton) itemView.findViewById(R.id.removeImageButton);
            designerTextView = (TextView) itemView.findViewById(R.id.designerTextView);
            quantitySpinner = (TextView) itemView.findViewById(R.id.quantitySpinner);
            variantLayout = (LinearLayout) itemView.findViewById(R.id.variantLayout);
            mCodNotAvailable = (TextView) itemView.findViewById(R.id.cod_not_available);
            outOfOrderTextView = (TextView) itemView.findViewById(R.id.outOfStockTextView);
            stockCountTextView = (TextView) itemView.findViewById(R.id.cartStockCountTextView);
            availableItemTextView = (TextView) itemView.findViewById(R.id.availableItemTextView);
            priceTextView = (TextView) itemView.findViewById(R.id.priceTextView);
            subTotalTextView = (TextView) itemView.findViewById(R.id.subTotalTextView);
            subTotalText = (TextView) itemView.findViewById(R.id.subTotalText);
            syneraCertifiedImageView.setVisibility(View.GONE);
            variantLayout.setVisibility(View.GONE);
            mCodNotAvailable.setVisibility(View.GONE);
        }
    }

    /**
     * If the item's sizes or the small image lookup throws, the item is logged as JSON and an
     * empty string is returned, so the row still binds with an empty image URL.
     */
    private String getImageUrl(LineItem lineItem) {
        String imageUrl = "";
        try {
            imageUrl = lineItem.getSizes().getSmallM();
        } catch (Exception e) {
            crashlytics.log(TAG+" Image Url exception\n"+new Gson().toJson(lineItem)+"\n"+e.toString());
        }

        return imageUrl;
    }

    /**
     * Fills one item row: image, title, designer, prices, stock state, quantity picker, remove
     * action, variant options and the non-COD label. The currency chosen here is also written to
     * the shared currencyCode field.
     */
    private void setCodCartDetails(final RecyclerView.ViewHolder viewHolder, int position) {
        QuickCodCartViewHolder quickCodCartViewHolder = (QuickCodCartViewHolder) viewHolder;
        final LineItem productDetail = mLineItems.get(position);

        // Hides the remove button when the list holds at most one item. This method never sets the
        // button visible again.
        if (mLineItems.size() <= 1) {
            quickCodCartViewHolder.removeImageButton.setVisibility(View.GONE);
        }

        try {
            // The item's hex symbol is parsed as a base-16 code point; for example "41" gives 65
            // and becomes "A". If parsing fails, the item's string symbol is used when it is
            // non-empty, otherwise getSymbol().
            currencyCode = String.valueOf(Character.toChars((char) Integer.parseInt(productDetail.getHexSymbol(),16)));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "symbol encoding failed",e);
            crashlytics.log(TAG+" Currency encoding failed\n"+e.toString());
            Logger.d(TAG, " Currency encoding failed\n" + e.toString());
            String currency = productDetail.getStrCurrencySymbol();
            if(currency!=null && !TextUtils.isEmpty(currency)){
                currencyCode = currency;
            }else {
                currencyCode = productDetail.getSymbol();
            }
        }
        // The image URL gets an HTTP scheme if it lacks one before it is parsed into a Uri for the
        // Drawee view.
        Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(getImageUrl(productDetail)));
        quickCodCartViewHolder.productImageView.setCallingClass(TAG);
        quickCodCartViewHolder.productImageView.setImageURI(uri);
        quickCodCartViewHolder.productImageView.setConstantHeight(true);
        if (productDetail.getSyneraCertified()) {
            quickCodCartViewHolder.syneraCertifiedImageView.setVisibility(View.VISIBLE);
            quickCodCartViewHolder.syneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
        } else quickCodCartViewHolder.syneraCertifiedImageView.setVisibility(View.GONE);
        quickCodCartViewHolder.productTitleTextView.setText(productDetail.getTitle());
        quickCodCartViewHolder.designerTextView.setText("by " + productDetail.getDesigner());

        // Price and total are shown as a leading space, the currency and the raw number, with no
        // extra formatting.
        quickCodCartViewHolder.priceTextView.setText(" " + currencyCode + productDetail.getSnapshotPrice());
        quickCodCartViewHolder.subTotalTextView.setText(" " + currencyCode + productDetail.getTotal());

        // The subtotal line and its label appear only when more than one unit is ordered.
        if (productDetail.getQuantity() > 1) {
            quickCodCartViewHolder.subTotalTextView.setVisibility(View.VISIBLE);
            quickCodCartViewHolder.subTotalText.setVisibility(View.VISIBLE);
        }
        else {
            quickCodCartViewHolder.subTotalTextView.setVisibility(View.GONE);
            quickCodCartViewHolder.subTotalText.setVisibility(View.GONE);
        }
        // When getRequiredStock() is true, both stock warnings are hidden. Otherwise a positive
        // stock shows "Only N item available." and counts as limited, and zero or less shows the
        // out-of-stock label; both cases record this position for scrolling.
        if (productDetail.getRequiredStock()) {
            quickCodCartViewHolder.outOfOrderTextView.setVisibility(View.GONE);
            quickCodCartViewHolder.availableItemTextView.setVisibility(View.GONE);
        } else {
            if (productDetail.getStock() > 0) {
                quickCodCartViewHolder.availableItemTextView.setVisibility(View.VISIBLE);
                quickCodCartViewHolder.availableItemTextView.setText("Only " + productDetail.getStock() + " item available.");
                quickCodCartViewHolder.outOfOrderTextView.setVisibility(View.GONE);
                limitedStockItems++;
                scrollToPosition = position;
            } else {
                quickCodCartViewHolder.outOfOrderTextView.setVisibility(View.VISIBLE);
                outOfStockItems++;
                scrollToPosition = position;
            }
        }
        quickCodCartViewHolder.quantitySpinner.setText(productDetail.getQuantity() + " ");
        quickCodCartViewHolder.quantitySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContext, v);
                // The dialog offers one choice for each unit in stock. For example, stock 3 and
                // quantity 2 give the choices "1", "2", "3" with index 1 preselected. With stock 0
                // the array is empty and a toast is shown instead.
                final CharSequence[] items = new CharSequence[productDetail.getStock()];
                if (productDetail.getStock() > 0) {
                    for (int i = 1; i <= productDetail.getStock(); i++) {
                        items[i - 1] = String.valueOf(i);
                    }
                    int itemIndex = 0;
                    for (int i = 0; i < items.length; i++) {
                        if (productDetail.getQuantity() == Integer.parseInt(items[i].toString())) {
                            itemIndex = i;
                            break;
                        }
                        // Any pass that does not match resets the index to -1, so after the loop
                        // it is the matching index or -1. -1 opens the dialog with nothing
                        // preselected.
                        itemIndex = -1;
                    }
                    new AlertDialog.Builder(mContext)
                            .setTitle("Choose Quantity")
                            .setSingleChoiceItems(items, itemIndex
                                    , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The choice index is zero-based, so which + 1 is the
                                    // quantity. The fragment is called only if it differs from the
                                    // quantity now at the bound position; choosing "3" for a
                                    // quantity of 2 calls updateQuantity(id, 3).
                                    if ((which + 1) != mLineItems.get(position).getQuantity()) {
                                        mDataChanged.updateQuantity(productDetail.getId(), which + 1);
                                    }
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else
                    Toast.makeText(mContext, "Sorry, we don't have this product in stock right now.", Toast.LENGTH_LONG).show();
            }
        });
        quickCodCartViewHolder.removeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mContext, view);
                // Passes the item at the position bound to this row, read when the click happens,
                // to the fragment, which performs the removal.
                mDataChanged.removeItem(mLineItems.get(position));
            }
        });

        // The variant block is cleared before rows are added because holders are reused. Without
        // removeAllViews a recycled row would keep the option rows of its previous item. Each
        // option type and value pair gets one inflated key/value row.
        if (productDetail.getVariant() != null) {
            if (productDetail.getVariant().getOptionTypeValues().size() > 0) {
                quickCodCartViewHolder.variantLayout.setVisibility(View.VISIBLE);
                quickCodCartViewHolder.variantLayout.removeAllViews();
                View v = null;
                for (int i = 0; i < productDetail.getVariant().getOptionTypeValues().size(); i++) {
                    v = LayoutInflater.from(mContext).inflate(R.layout.addon_item, null);
                    TextView key = (TextView) v.findViewById(R.id.addon_key_textview);
                    TextView value = (TextView) v.findViewById(R.id.addon_value_textview);
                    key.setText(productDetail.getVariant().getOptionTypeValues().get(i).getOptionType() + ": ");
                    value.setText(productDetail.getVariant().getOptionTypeValues().get(i).getPName());
                    quickCodCartViewHolder.variantLayout.addView(v);
                }
            }
            else
                quickCodCartViewHolder.variantLayout.setVisibility(View.GONE);
        } else quickCodCartViewHolder.variantLayout.setVisibility(View.GONE);
        // Shown for items that are not available for cash on delivery, hidden otherwise.
        if (mNonCodIds.contains(productDetail.getDesignId())) {
            quickCodCartViewHolder.mCodNotAvailable.setVisibility(View.VISIBLE);
        } else {
            quickCodCartViewHolder.mCodNotAvailable.setVisibility(View.GONE);
        }

    }

    public static class QuickCodFooterViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout addressLayout;
        RelativeLayout noAddressLayout;
        TextView addressName;
        TextView addressBody;
        TextView addressCityWithPincode;
        TextView addressState;
        TextView addressCountry;
        TextView addressMobile;
        TextView billingShippingSame;
        ImageButton arrows;
        TextView priceHeader;
        LinearLayout expandableContent;
        LinearLayout orderLayout;
        EditText couponCodeEditText;
        RippleView applyCouponRippleView;
        TextView itemTotalAmount;
        TextView discountAmount;
        RelativeLayout mTotalCodChargesView;
        TextView totalCodAmount;
        TextView footerTotalAmount;
        TextView couponAppliedText;

        public QuickCodFooterViewHolder(View itemView) {
            super(itemView);
            addressLayout = (RelativeLayout) itemView.findViewById(R.id.choosen_address);
            noAddressLayout = (RelativeLayout) itemView.findViewById(R.id.no_address_view);
            addressName = (TextView) itemView.findViewById(R.id.name);
            addressBody = (TextView) itemView.findViewById(R.id.address);
            addressCityWithPincode = (TextView) itemView.findViewById(R.id.city_with_pincode);
            addressState = (TextView) itemView.findViewById(R.id.state);
            addressCountry = (TextView) itemView.findViewById(R.id.country);
            addressMobile = (TextView) itemView.findViewById(R.id.mobile);
            billingShippingSame = (TextView) itemView.findViewById(R.id.cod_information);
            arrows = (ImageButton) itemView.findViewById(R.id.expandcollapsebutton);
            priceHeader = (TextView) itemView.findViewById(R.id.price_value_header);
            expandableContent = (LinearLayout) itemView.findViewById(R.id.expandableContent);

            orderLayout = (LinearLayout) itemView.findViewById(R.id.order_layout);
            couponCodeEditText = (EditText) itemView.findViewById(R.id.coupon_code_editText);
            applyCouponRippleView = (RippleView) itemView.findViewById(R.id.apply_coupon_ripple_view);
            itemTotalAmount = (TextView) itemView.findViewById(R.id.item_total_amt);
            discountAmount = (TextView) itemView.findViewById(R.id.discount_amt);
            mTotalCodChargesView = (RelativeLayout) itemView.findViewById(R.id.total_cod_charges_view);
            totalCodAmount = (TextView) itemView.findViewById(R.id.total_cod_amount);
            footerTotalAmount = (TextView) itemView.findViewById(R.id.total_amt);
            couponAppliedText = (TextView) itemView.findViewById(R.id.coupon_applied);

        }
    }

    /**
     * Fills the footer: the currency, item total, discount, COD charges, grand total, address,
     * coupon handling and coupon message. It relies on the footer widgets stored in adapter fields
     * by onCreateViewHolder.
     */
    private void setFooter(RecyclerView.ViewHolder viewHolder) {
        final QuickCodFooterViewHolder holder = (QuickCodFooterViewHolder) viewHolder;
        try {
            // Same hex-to-character decoding as for item rows, but taken from the cart, with the
            // same fallback to the string symbol and then getSymbol().
            currencyCode = String.valueOf(Character.toChars((char) Integer.parseInt(mCart.getHexSymbol(), 16)));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "symbol encoding failed", e);
            crashlytics.log(TAG+" symbol encoding issue\n"+e.toString());
            String currency = mCart.getStrCurrencySymbol();
            if(currency!=null && !TextUtils.isEmpty(currency)){
                currencyCode = currency;
            }else {
                currencyCode = mCart.getSymbol();
            }
        }
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(holder.footerTotalAmount.getContext());
        holder.itemTotalAmount.setText(currencyCode + mCart.getItemTotalWithoutAddons());
        holder.discountAmount.setText("- " + currencyCode + mCart.getDiscount());
        // The stored currency symbol is replaced by the first item's symbol when they differ, so
        // the stored value follows the current cart. An empty cart leaves the stored value as it
        // is.
        String strCurrencySymbol = sharedPreferencesManager.getCurrencySymbol();
        if (mLineItems.size() > 0) {
            if (!strCurrencySymbol.equals(mLineItems.get(0).getSymbol())) {
                sharedPreferencesManager.setCurrencySymbol(mLineItems.get(0).getSymbol());
                strCurrencySymbol = mLineItems.get(0).getSymbol();
            }
        }
        // The address section is filled before the totals.
        Double grandTotalDouble = mCart.getGrandTotal();
        setAddress(viewHolder);
        // For "INR" or "Rs", case-insensitive, the totals show only the decoded currency
        // character, for example currencyCode plus 499.0.
        if (strCurrencySymbol.equalsIgnoreCase("INR") || strCurrencySymbol.equalsIgnoreCase("Rs")) {
            holder.totalCodAmount.setText(currencyCode + mCart.getTotalCodCharges());
            holder.footerTotalAmount.setText(currencyCode + grandTotalDouble);
            holder.priceHeader.setText(currencyCode + grandTotalDouble);

        } else {
            // For other currencies whose stored symbol differs from the decoded one, the symbol
            // name is put in front. For example, stored "USD" and decoded "$" with a total of 12.5
            // give "USD $12.5".
            if (!strCurrencySymbol.equals(currencyCode)) {
                holder.totalCodAmount.setText(new StringBuilder(strCurrencySymbol).append(" ").append(currencyCode).append(mCart.getTotalCodCharges()).toString());
                holder.footerTotalAmount.setText(new StringBuilder(strCurrencySymbol).append(" ").append(currencyCode).append(grandTotalDouble).toString());
                holder.priceHeader.setText(new StringBuilder(strCurrencySymbol).append(" ").append(currencyCode).append(grandTotalDouble).toString());
            } else {
                holder.totalCodAmount.setText(currencyCode + mCart.getTotalCodCharges());
                holder.footerTotalAmount.setText(currencyCode + grandTotalDouble);
                holder.priceHeader.setText(currencyCode + grandTotalDouble);
            }
        }

        // The COD charges row is shown only for the INR/Rs symbols tested above and hidden for all
        // other currencies.
        if (strCurrencySymbol.equalsIgnoreCase("INR") || strCurrencySymbol.equalsIgnoreCase("Rs"))
            holder.mTotalCodChargesView.setVisibility(View.VISIBLE);
        else
            holder.mTotalCodChargesView.setVisibility(View.GONE);


        // Rebinding replaces the listener. A completed ripple hides the keyboard and sends the
        // trimmed coupon text, which may be empty, to the fragment.
        mApplyRippleView.setOnRippleCompleteListener(new com.andexert.library.RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Utils.hideSoftKeyboard(mContext, rippleView);
                mDataChanged.couponApply(mCouponEditText.getText().toString().trim());
            }
        });

        // Picks the first cart message that contains the applied-coupon prefix. If none does, the
        // message stays empty and the coupon text is hidden.
        List<String> messages = new ArrayList<String>(Arrays.asList(mCart.getMessages()));
        String couponMessage = "";
        for (String message : messages) {
            if (message.contains("Applied Discount Coupon - ")) {
                couponMessage = message;
                break;
            }
        }

        if (!couponMessage.equalsIgnoreCase("")) {
            mCouponAppliedText.setVisibility(View.VISIBLE);
            mCouponAppliedText.setText(couponMessage);
            Logger.v(TAG, "Coupon Message : " + couponMessage);
        } else mCouponAppliedText.setVisibility(View.GONE);

        mCart.getMinimumOrderDiscount();
        mCart.getShippingDiscountOffer();

        // When the cart has any non-COD item, the COD charge amount shown above is replaced with
        // "--".
        if (mNonCodIds != null && mNonCodIds.size() > 0) {
            holder.totalCodAmount.setText("--");
        }
    }

    /**
     * Shows either the filled address card with the change link or the no-address view. The
     * "billing and shipping differ" note is visible unless the address exists and billing matches
     * shipping.
     */
    private void setAddress(RecyclerView.ViewHolder viewHolder) {
        if (mAddress != null) {
            QuickCodFooterViewHolder quickCodFooterViewHolder = (QuickCodFooterViewHolder) viewHolder;
            quickCodFooterViewHolder.addressName.setText(mAddress.getName());
            quickCodFooterViewHolder.addressBody.setText(mAddress.getStreetAddress());
            quickCodFooterViewHolder.addressCityWithPincode.setText(mAddress.getCity() + " - " + mAddress.getPincode());
            quickCodFooterViewHolder.addressState.setText(mAddress.getState());
            quickCodFooterViewHolder.addressCountry.setText(mAddress.getCountry());
            quickCodFooterViewHolder.addressMobile.setText(" " + mAddress.getPhone());
            quickCodFooterViewHolder.noAddressLayout.setVisibility(View.GONE);
            quickCodFooterViewHolder.addressLayout.setVisibility(View.VISIBLE);
            changeAddressLink.setVisibility(View.VISIBLE);

            // A non-empty mIsNoValid marks the phone number with a red rounded background one
            // second after binding, using the holder captured at this bind.
            if(mIsNoValid != null && !mIsNoValid.equalsIgnoreCase("")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((QuickCodFooterViewHolder) viewHolder).addressMobile.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_round_corners));
                    }
                },1000);
            }

            // isBillingShipping was computed once in the constructor, so this note does not change
            // when the address changes during this adapter's life.
            if (isBillingShipping) {
                quickCodFooterViewHolder.billingShippingSame.setVisibility(View.GONE);
            } else {
                quickCodFooterViewHolder.billingShippingSame.setVisibility(View.VISIBLE);
            }
        } else {
            // Without an address the change link is hidden, leaving the add-address action in the
            // no-address view as the way forward.
            QuickCodFooterViewHolder quickCodFooterViewHolder = (QuickCodFooterViewHolder) viewHolder;
            quickCodFooterViewHolder.addressLayout.setVisibility(View.GONE);
            quickCodFooterViewHolder.noAddressLayout.setVisibility(View.VISIBLE);
            changeAddressLink.setVisibility(View.GONE);
            quickCodFooterViewHolder.billingShippingSame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions equal to the item count go to the footer and all others to item rows. Any
        // exception while binding is logged and swallowed, so the row keeps whatever it showed
        // before.
        try {
            if (position == mLineItems.size()) setFooter(viewHolder);
            else setCodCartDetails(viewHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics= FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG+" \n"+e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the change-address link is handled; clicks from any other view id are ignored.
        switch (v.getId()) {

            case R.id.change_address_link:
                mAddressChanged.changeAddressClicked();
                break;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the add-address ripple is handled. With a network connection the fragment is told
        // whether either the GPS or the network location provider is on, and it gets false only
        // when both are off. Without a network connection a snackbar is shown instead.
        if (rippleView.getId() == R.id.add_address_ripple_view) {
            if (Utils.isNetworkAvailable(mContext)) {
                mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (!gpsEnabled && !networkEnabled) {
                    mAddressChanged.addAddressClicked(false);
                } else {
                    mAddressChanged.addAddressClicked(true);
                }
            } else {
                // The cast requires mContext to be a QuickCodActivity; any other context throws
                // ClassCastException here.
                Utils.showSnackBar("No Internet Connection.", (QuickCodActivity) mContext, 0);
            }
        }

    }

    /**
     * Starts the add-address screen with this adapter's tag as "Source" and the location flag as
     * "isEnabled". The result comes back to the activity under ADD_ADDRESS_INTENT.
     */
    private void startAddAddressActivity(boolean isEnabled) {
        Intent intent = new Intent(mContext, AddAddressActivity.class);
        intent.putExtra("Source", TAG);
        intent.putExtra("isEnabled", isEnabled);
        ((QuickCodActivity) mContext).startActivityForResult(intent, ADD_ADDRESS_INTENT);
    }

    /**
     * Passes the stored addresses from shared preferences as "getAddress" and expects the result
     * under EDIT_ADDRESS_INTENT. It needs mAppSharedPrefs, which onFragmentDestroy sets to null.
     */
    private void startChangeAddressActivity() {
        Intent changeAddressIntent = new Intent(mContext, ViewAddressActivity.class);
        changeAddressIntent.putExtra("getAddress", mAppSharedPrefs.getAddresses());
        ((QuickCodActivity) mContext).startActivityForResult(changeAddressIntent, EDIT_ADDRESS_INTENT);

    }


    /**
     * Implemented by the fragment. addAddressClicked receives whether a location provider is on,
     * and changeAddressClicked is called from the footer's change link.
     */
    public interface AddressChangedListener {
        public void addAddressClicked(boolean isGpsenabled);

        public void changeAddressClicked();

    }

    /**
     * Drops the preferences helper when the fragment is destroyed; afterwards anything that reads
     * mAppSharedPrefs gets null.
     */
    public void onFragmentDestroy() {
        if (mAppSharedPrefs != null) mAppSharedPrefs = null;
    }

    public void scrollToAddress(RecyclerView mRecyclerView) {
        // The footer, which holds the address, is always the last position, getItemCount() - 1.
        mRecyclerView.smoothScrollToPosition(getItemCount() - 1);
    }

    // Moves line items that are not available for cash on delivery to the end of the list
    private void sortNonCodLineItems() {
        // Without a list or a set of non-COD ids the order is left as it is.
        if (mLineItems == null || mNonCodIds == null) {
            return;
        }
        // Each matching item is removed from its index and appended, so the size and the loop
        // bound stay the same. Appended items are visited again at the end and appended back in
        // place. For example, [A*, B, C] with A non-COD becomes [B, C, A*].
        for (int i = 0; i < mLineItems.size(); i++) {
            if (mNonCodIds.contains(mLineItems.get(i).getDesignId())) {
                LineItem lineItem = mLineItems.get(i);
                mLineItems.remove(i);
                mLineItems.add(lineItem);
            }
        }
    }


}

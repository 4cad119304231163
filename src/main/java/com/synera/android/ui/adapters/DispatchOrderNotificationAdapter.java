/*
 * Shows one order notification as a RecyclerView list. Row 0 is a header with state, courier,
 * tracking number, order date and charges, and each later row is the design at index position
 * minus one in getDesigns(). Binding reads straight from the shared OrderNotifications model,
 * hides rows whose value is empty with GONE, and logs failures to Crashlytics instead of throwing.
 * Ripple taps on design rows and on the header's copy-tracking ripple go to a listener kept in a
 * static field, so every instance reports to the listener of the most recently constructed
 * adapter. Design rows rebuild their add-on and variant TextViews on each bind.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.interfaces.OrderDesignClickListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.ordernotifications.DesignAddOn;
import com.synera.android.models.ordernotifications.OptionTypeValue;
import com.synera.android.models.ordernotifications.OrderNotifications;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class DispatchOrderNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Model behind every row; getItemCount calls size() on its design list, so that list must be
     * non-null before the adapter is attached.
     */
    OrderNotifications mOrderNotifications;
    /**
     * Set at the start of each design-row bind and read by setLineItemAddons during that same
     * bind, so it comes from the order's currency fields, not from any one design.
     */
    String strSymbol;
    private static final String TAG = DispatchOrderNotificationAdapter.class.getSimpleName();
    /**
     * Static, so it is shared by all instances and overwritten by each constructor call; both
     * holder types read it on every ripple completion.
     */
    private static OrderDesignClickListener sOrderDesignClickListener;
    /**
     * Obtained once in the constructor and used by every catch block to record binding failures.
     */
    FirebaseCrashlytics crashlytics;

    public DispatchOrderNotificationAdapter(OrderNotifications orderNotifications, OrderDesignClickListener orderDesignClickListener){
        mOrderNotifications = orderNotifications;
        sOrderDesignClickListener = orderDesignClickListener;
        crashlytics=FirebaseCrashlytics.getInstance();
    }

    /**
     * These values match the literal cases 0 and 1 in onCreateViewHolder, so changing one without
     * the other sends rows to the wrong holder type.
     */
    public static class VIEW_TYPES{
        static int HEADER = 0;
        static int NORMAL = 1;
    }

    /**
     * Holder for one design row; its views are looked up once here and filled in by
     * onBindViewHolder.
     */
    public class DesignViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        TextView mTitle;
        TextView mDesigner;
        TextView mQuantity;
        TextView mSubTotal;
        TextView mTotal;
        WrapContentDraweeView mProductImage;
        RippleView mRippleView;
        LinearLayout mLineItemAddonLL;
        TextView mAddons;
        LinearLayout mVariantLL;


        public DesignViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.txtTitle);
            mDesigner = itemView.findViewById(R.id.txtDesigner);
            mQuantity = itemView.findViewById(R.id.txtQuantity);
            mSubTotal = itemView.findViewById(R.id.currentPriceTextView);
            mTotal = itemView.findViewById(R.id.txtTotal);
            mProductImage = itemView.findViewById(R.id.imgProduct);
            mLineItemAddonLL = itemView.findViewById(R.id.lineItemAddonsLL);
            mAddons = itemView.findViewById(R.id.txtAddons);
            mVariantLL = itemView.findViewById(R.id.variantsLL);
            mRippleView = itemView.findViewById(R.id.rippleView);
            // A layout without the ripple view gets no click handling instead of failing.
            if (mRippleView != null) {
                mRippleView.setOnRippleCompleteListener(this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // getPosition counts the header row, so tapping the first design reports 1 and the
            // listener must subtract one to index getDesigns().
            sOrderDesignClickListener.onOrderDesignClicked(getPosition());
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        TextView mOrderSummary;
        TextView mTrackingNumber;
        TextView mState;
        TextView mCourier;
        TextView mOrderDate;
        TextView mDiscount;
        TextView mShipping;
        TextView mCod;
        TextView mTotal;
        /**
         * Only this ripple triggers the header callback; taps elsewhere on the header do nothing.
         */
        RippleView mCopyTraclinkgNumberRippleview;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mOrderSummary = itemView.findViewById(R.id.orderSummary);
            mState = itemView.findViewById(R.id.txtState);
            mCourier = itemView.findViewById(R.id.txtCourier);
            mTrackingNumber = itemView.findViewById(R.id.txtTrackingNumber);
            mOrderDate = itemView.findViewById(R.id.txtItemTotal);
            mDiscount = itemView.findViewById(R.id.discountTextView);
            mShipping = itemView.findViewById(R.id.txtShipping);
            mCod = itemView.findViewById(R.id.txtCod);
            mTotal = itemView.findViewById(R.id.txtTotal);
            mCopyTraclinkgNumberRippleview = itemView.findViewById(R.id.copyTrackingNumberRippleView);
            if (mCopyTraclinkgNumberRippleview != null){
                mCopyTraclinkgNumberRippleview.setOnRippleCompleteListener(this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The header callback carries no position because there is exactly one header row.
            sOrderDesignClickListener.onHeaderClicked();
        }
    }

    /**
     * With an empty design list the adapter shows only the header row.
     */
    @Override
    public int getItemCount() {
        // One extra row for the order header at position 0
        return mOrderNotifications.getDesigns().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides the type, so the header stays at row 0 whatever the designs
        // contain.
        if (position == 0){
            return VIEW_TYPES.HEADER;
        } else {
            return VIEW_TYPES.NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than 0 falls through to a design row.
        switch (viewType){
            case 0:
                viewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_information_header, parent, false));
                break;
            case 1:
            default:
                viewHolder = new DesignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_track_order_dispatched, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position other than 0 maps to design index position - 1; for example, position 3
        // binds the third design.
        if (position == 0){
            setupHeader(holder);
        } else {
            try {
                // Resolved on every design bind through Utils from the order's three currency
                // fields, and kept in strSymbol for the price, amount and add-on text.
                strSymbol = Utils.getCurrencySymbol(mOrderNotifications.getHexCode(),
                        mOrderNotifications.getStrCurrencySymbol(),
                        mOrderNotifications.getCurrencySymbol());
                String title;
                String designer;
                String quantity;
                String subTotal;
                String total;
                Context context = ((DesignViewHolder)holder).mProductImage.getContext();
                // An http scheme is added to the image URL when it has none, before the URL is
                // parsed into a Uri for the drawee view.
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mOrderNotifications.getDesigns().get(position - 1).getDesignImage()));
                // A null title or designer is turned into "" so the empty checks below hide its
                // row.
                if (mOrderNotifications.getDesigns().get(position - 1).getDesignTitle() != null) {
                    title = mOrderNotifications.getDesigns().get(position - 1).getDesignTitle();
                } else {
                    title = "";
                }
                if (mOrderNotifications.getDesigns().get(position - 1).getDesignerName() != null) {
                    designer = mOrderNotifications.getDesigns().get(position - 1).getDesignerName();
                } else {
                    designer = "";
                }
                // String.valueOf turns the numeric fields into text, so a quantity of 2 shows as
                // "Quantity: 2".
                quantity = String.valueOf(mOrderNotifications.getDesigns().get(position - 1).getQuantity());
                subTotal = String.valueOf(mOrderNotifications.getDesigns().get(position - 1).getPrice());
                total = String.valueOf(mOrderNotifications.getDesigns().get(position - 1).getTotal());
                ((DesignViewHolder) holder).mProductImage.setCallingClass(TAG);
                ((DesignViewHolder) holder).mProductImage.setImageURI(uri);
                ((DesignViewHolder) holder).mProductImage.setConstantHeight(true);
                // Title and designer rows hidden with GONE are made visible again when a recycled
                // holder is bound to a design with a value for them.
                if (!title.equalsIgnoreCase("")) {
                    ((DesignViewHolder) holder).mTitle.setVisibility(View.VISIBLE);
                    ((DesignViewHolder) holder).mTitle.setText(title);
                } else {
                    ((DesignViewHolder) holder).mTitle.setVisibility(View.GONE);
                }
                if (!designer.equalsIgnoreCase("")) {
                    ((DesignViewHolder) holder).mDesigner.setVisibility(View.VISIBLE);
                    ((DesignViewHolder) holder).mDesigner.setText("By " + designer);
                } else {
                    ((DesignViewHolder) holder).mDesigner.setVisibility(View.GONE);
                }
                if (!quantity.equalsIgnoreCase("")) {
                    ((DesignViewHolder) holder).mQuantity.setText("Quantity: " + quantity);
                } else {
                    ((DesignViewHolder) holder).mQuantity.setVisibility(View.GONE);
                }
                // With strSymbol "$" and subtotal text "499.0" the row reads "Price: $ 499.0"; the
                // total below follows the same pattern with "Amount: ".
                if (!subTotal.equalsIgnoreCase("")){
                    ((DesignViewHolder) holder).mSubTotal.setText("Price: " + strSymbol + " " + subTotal);
                } else {
                    ((DesignViewHolder) holder).mSubTotal.setVisibility(View.GONE);
                }
                // Called after strSymbol is set for this bind, since the add-on price text uses
                // it; it takes the design index, not the adapter position.
                setLineItemAddons(holder,position-1);
                if (!total.equalsIgnoreCase("")){
                    ((DesignViewHolder) holder).mTotal.setText("Amount: " + strSymbol + " " + total);
                } else {
                    ((DesignViewHolder) holder).mTotal.setVisibility(View.GONE);
                }
                // Variants are bound only when the variants object is present; otherwise the
                // variant container is hidden.
                if(mOrderNotifications.getDesigns().get(position-1).getDesignVariants()!=null){
                    // Receives the design index; it has its own try/catch, so a malformed variants
                    // object hides only the variant list and the rest of the row stays bound.
                    setLineItemVariants(holder,position-1);
                } else {
                    ((DesignViewHolder) holder).mVariantLL.setVisibility(View.GONE);
                }
            } catch (Exception e){
                // Any exception above stops binding part way, so the remaining views of this
                // holder keep whatever an earlier bind put there; the error text is sent to
                // Crashlytics, tagged with the class name.
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
    }

    /**
     * Fills the add-on container with one TextView per add-on of the design at the given index, or
     * hides both the add-on label and the container when the list is empty; a null list throws and
     * is caught by onBindViewHolder's handler.
     */
    private void setLineItemAddons(RecyclerView.ViewHolder holder,int position) {
        List<DesignAddOn> addonsList = mOrderNotifications.getDesigns().get(position ).getDesignAddOns();
        int addonsListSize = addonsList.size();
        if(addonsListSize>0){
            LinearLayout mLineItemAddonLL=((DesignViewHolder) holder).mLineItemAddonLL;
            ((DesignViewHolder) holder).mAddons.setVisibility(View.VISIBLE);
            mLineItemAddonLL.setVisibility(View.VISIBLE);
            // Clearing first keeps a recycled holder from showing the add-ons of the design it was
            // bound to before.
            mLineItemAddonLL.removeAllViews();
            for(int i=0; i<addonsListSize;i++){
                String addonName=addonsList.get(i).getName();
                String addonPrice=addonsList.get(i).getSnapshotPrice();
                TextView txtLineItemAddon = new TextView(mLineItemAddonLL.getContext());
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // DensityUtils converts a 5dp top gap to pixels, so the spacing between add-on
                // lines scales with screen density.
                layoutParams.setMargins(0, DensityUtils.getPxFromDp(5),0,0);
                txtLineItemAddon.setLayoutParams(layoutParams);
                // The name and price sit on two lines; for example, a "Gift wrap" add-on priced
                // "50" with symbol "$" shows "Gift wrap: " above "$ 50".
                txtLineItemAddon.setText(addonName+": \n"+strSymbol+" "+addonPrice);
                mLineItemAddonLL.addView(txtLineItemAddon);
            }
        } else {
            ((DesignViewHolder) holder).mAddons.setVisibility(View.GONE);
            ((DesignViewHolder) holder).mLineItemAddonLL.setVisibility(View.GONE);
        }
    }

    /**
     * Lists each option type and value of the design's variants as a "type: value" line. An empty
     * list or any exception hides the container, and exceptions are logged with a "Variant issue"
     * label instead of reaching onBindViewHolder.
     */
    private void setLineItemVariants(RecyclerView.ViewHolder holder, int i) {
        try {
            List<OptionTypeValue> optionValList = mOrderNotifications.getDesigns().get(i).getDesignVariants().getOptionTypeValues();
            int valueListSize = optionValList.size();
            if(valueListSize>0){
                LinearLayout mVariantLL=((DesignViewHolder) holder).mVariantLL;
                // Old variant lines from a recycled holder are removed before the new ones are
                // added.
                mVariantLL.removeAllViews();
                mVariantLL.setVisibility(View.VISIBLE);
                for(int j=0; j<valueListSize;j++){
                    String pName=optionValList.get(j).getPName();
                    String optionType=optionValList.get(j).getOptionType();
                    TextView txtLineItemAddon = new TextView(mVariantLL.getContext());
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.getPxFromDp(5),0,0);
                    txtLineItemAddon.setLayoutParams(layoutParams);
                    // For example, an option type "Size" with value "M" produces the line "Size:
                    // M".
                    txtLineItemAddon.setText(optionType+": "+pName);
                    mVariantLL.addView(txtLineItemAddon);
                }
            } else {
                ((DesignViewHolder) holder).mVariantLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ((DesignViewHolder) holder).mVariantLL.setVisibility(View.GONE);
            crashlytics.log(TAG + " Variant issue\n" + e.toString());
        }
    }

    /**
     * Binds the header row, resolving its own currency symbol and hiding each field whose value is
     * empty. All its work sits in one try, so a failure logs the whole order as JSON rather than
     * crashing the list.
     */
    private void setupHeader(RecyclerView.ViewHolder holder) {

        try {
            String currencySymbol = "";
            String status;
            String trackingPartner;
            String trackingNumber;
            String orderDate;
            String discount;
            String shipping;
            String cod;
            String total;

            try {
                // The hex code is parsed in base 16 and turned into a character, so "24" becomes
                // 0x24 and shows "$"; the cast to char keeps only the low 16 bits.
                currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mOrderNotifications.getHexCode(), 16)));
            } catch(Exception e) {
                // A null or non-hex code lands here; the exception is reported through
                // CrashReportManager and Crashlytics before falling back to the text symbols.
                CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                crashlytics.log(TAG + " Currency issue\n" + e.toString());
                currencySymbol = mOrderNotifications.getStrCurrencySymbol();
                // The text symbol is tried first, and the plain currency symbol is used only when
                // the text symbol is null or empty.
                if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                    currencySymbol = mOrderNotifications.getCurrencySymbol();
                }
            }

            TextView mState = ((HeaderViewHolder) holder).mState;
            TextView mCourier = ((HeaderViewHolder) holder).mCourier;
            TextView trackingNoText = ((HeaderViewHolder) holder).mTrackingNumber;
            TextView mOrderDate = ((HeaderViewHolder) holder).mOrderDate;
            TextView mDiscount = ((HeaderViewHolder) holder).mDiscount;
            TextView mShipping = ((HeaderViewHolder) holder).mShipping;
            TextView mCod = ((HeaderViewHolder) holder).mCod;
            TextView mTotal = ((HeaderViewHolder) holder).mTotal;

            // Null text fields become "" so the visibility checks further down treat missing and
            // blank values alike.
            if (mOrderNotifications.getStatus() != null) {
                status = mOrderNotifications.getStatus();
            } else {
                status = "";
            }
            if (mOrderNotifications.getTrackingPartner() != null) {
                trackingPartner = mOrderNotifications.getTrackingPartner();
            } else {
                trackingPartner = "";
            }
            if (mOrderNotifications.getTrackingNumber() != null) {
                trackingNumber = mOrderNotifications.getTrackingNumber();
            } else {
                trackingNumber = "";
            }
            orderDate = String.valueOf(mOrderNotifications.getOrderDate());
            // Only the exact text "0.0" counts as no discount, so a value such as "0" or "0.00" is
            // still shown; shipping and COD below use the same rule.
            if ((mOrderNotifications.getDiscount() != null) && (!mOrderNotifications.getDiscount().equalsIgnoreCase("0.0"))){
                discount = mOrderNotifications.getDiscount();
            } else {
                discount = "";
            }
            // Like discount, a null shipping or COD value is treated as empty and hidden.
            if ((mOrderNotifications.getShipping() != null) && (!mOrderNotifications.getShipping().equalsIgnoreCase("0.0"))){
                shipping = mOrderNotifications.getShipping();
            } else {
                shipping = "";
            }
            if ((mOrderNotifications.getCod() != null) && (!mOrderNotifications.getCod().equalsIgnoreCase("0.0"))){
                cod = mOrderNotifications.getCod();
            } else {
                cod = "";
            }
            // Total has no zero check, so a total of "0.0" is still shown.
            if (mOrderNotifications.getTotalPrice() != null) {
                total = mOrderNotifications.getTotalPrice();
            } else {
                total = "";
            }
            // Each header label is either given its text or hidden with GONE.
            if (!status.equalsIgnoreCase("")) {
                mState.setText("State: " + status + "");
            } else {
                mState.setVisibility(View.GONE);
            }
            if (!trackingPartner.equalsIgnoreCase("")) {
                mCourier.setText("Courier company: " + trackingPartner + "");
            } else {
                mCourier.setVisibility(View.GONE);
            }
            if (!trackingNumber.equalsIgnoreCase("")) {
                trackingNoText.setText("Tracking number: " + trackingNumber + "");
            } else {
                trackingNoText.setVisibility(View.GONE);
            }
            // Only the text before the first space is shown, which drops anything after a space in
            // the order date value.
            String date[] = orderDate.split(" ");
            if (!orderDate.equalsIgnoreCase("")) {
                mOrderDate.setText("Order date: " + date[0] + "");
            } else {
                mOrderDate.setVisibility(View.GONE);
            }
            if (!discount.equalsIgnoreCase("")) {
                // With symbol "$" and discount "10.0" the label reads "Discounts: $ 10.0";
                // shipping, COD and total are formatted the same way with their own prefixes.
                mDiscount.setText("Discounts: " + currencySymbol + " " + discount + "");
            } else {
                mDiscount.setVisibility(View.GONE);
            }
            if (!shipping.equalsIgnoreCase("")){
                mShipping.setText("Shipping charges: " + currencySymbol + " " + shipping + "");
            } else {
                mShipping.setVisibility(View.GONE);
            }
            if (!cod.equalsIgnoreCase("")){
                mCod.setText("COD charges: " + currencySymbol + " " + cod + "");
            } else {
                mCod.setVisibility(View.GONE);
            }
            if (!total.equalsIgnoreCase("")) {
                mTotal.setText("Total: " + currencySymbol + " " + total + "");
            } else {
                mTotal.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Gson serializes the whole OrderNotifications model into the log line, so the data
            // that broke the header can be inspected next to the exception.
            crashlytics.log(TAG+" "+new Gson().toJson(mOrderNotifications) + "\n" + e.toString());
        }
    }
}

/*
 * Shows one delivered order as a RecyclerView list: a header row with order-level details, one row
 * per design in the order, and a footer row with a rate-the-app button. The constructor stores the
 * OrderNotifications model, the two click listeners and a JSON object of per-line-item flags, and
 * works out the currency symbol once. getItemCount and getItemViewType map adapter positions onto
 * header, design and footer rows. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it using the model. The holders pass ripple-completion clicks back to the
 * listeners given to the constructor.
 */
package com.synera.android.ui.adapters;

import app.outline.helpers.diagnostics.ExceptionLogger;
import app.adapters.ConsentAdapter;
import app.adapters.ExtractorHelpers;
import app.adapters.ReportAdapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.CrashLogHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.interfaces.OrderDesignClickListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.ordernotifications.Design;
import com.synera.android.models.ordernotifications.DesignAddOn;
import com.synera.android.models.ordernotifications.OptionTypeValue;
import com.synera.android.models.ordernotifications.OrderNotifications;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

import org.json.JSONObject;

public class DeliveredOrderNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the tag in crash and log messages, and passed to the product image view through
     * setCallingClass.
     */
    private static final String TAG = DeliveredOrderNotificationAdapter.class.getSimpleName();
    /**
     * These listeners belong to this adapter instance, so its holders call the listeners passed
     * to this adapter.
     */
    private OrderDesignClickListener sOrderDesignClickListener;
    /**
     * Receives the rate, return and rate-the-app clicks from design and footer rows, while
     * sOrderDesignClickListener receives header and design-content clicks.
     */
    private RateButtonClickListener sRateButtonClickListener;
    /**
     * The currency symbol worked out once in the constructor and used for prices in design rows
     * and their add-ons; the header works out its own copy in setupHeader.
     */
    String strSymbol;
    OrderNotifications mOrderNotifications;
    /**
     * Looked up by each design's line item id; the boolean stored there decides whether that row
     * shows its return button.
     */
    private JSONObject mLineItemIdsJson;
    /**
     * Shared Crashlytics instance that every catch block in this adapter logs to.
     */
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    public DeliveredOrderNotificationAdapter(
            OrderNotifications orderNotifications,
            OrderDesignClickListener orderDesignedClickedListener,
            RateButtonClickListener rateButtonClickListener,
            JSONObject lineItemIdsJson) {
        mOrderNotifications = orderNotifications;
        sOrderDesignClickListener = orderDesignedClickedListener;
        sRateButtonClickListener = rateButtonClickListener;
        mLineItemIdsJson = lineItemIdsJson;

        // The model's hex code is read as a base-16 character code and turned into a one-character
        // symbol, so "24" parses to 36 and gives "$". A null, empty or non-hex code throws and
        // falls through to the catch below.
        try {
            int unicode = Integer.parseInt(orderNotifications.getHexCode(), 16);
            char utf16Char[] = Character.toChars((char) unicode);
            strSymbol = String.valueOf(utf16Char);
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
            CrashLogHelper.logWithCrashlytics(e, ReportAdapter.newBuilderWith(TAG, " Currency issue\n"), crashlytics);
            //If the hex code cannot be parsed, fall back to the currency symbol fields
            String currencySymbolString = mOrderNotifications.getStrCurrencySymbol();
            // A symbol field that is null or empty falls back to getCurrencySymbol; otherwise
            // getStrCurrencySymbol is used as it is.
            if (currencySymbolString == null || TextUtils.isEmpty(currencySymbolString))
                strSymbol = mOrderNotifications.getCurrencySymbol();
            else strSymbol = currencySymbolString;
        }
    }

    @Override
    public int getItemCount() {
        // One header and one footer surround the designs, so 3 designs give 5 rows: 0 is the
        // header, 1 to 3 are designs, and 4 is the footer.
        return mOrderNotifications.getDesigns().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position is designs.size() + 1, the last index that getItemCount allows;
        // every position between the two ends is a design.
        if (position == 0) {
            return VIEW_TYPES.HEADER;
        } else if (position == mOrderNotifications.getDesigns().size() + 1) {
            return VIEW_TYPES.FOOTER;
        } else {
            return VIEW_TYPES.NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the same position tests as getItemViewType, so the holder cast in each branch
        // matches the holder type onCreateViewHolder built for that position.
        if (position == 0) {//header
            setupHeader(holder);
        } else if (position == mOrderNotifications.getDesigns().size() + 1) {
            //footer has nothing to bind
        } else {

            try {

                // A fresh params object is built on each bind, so the margin chosen below replaces
                // whatever a recycled holder had before.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Design rows start at position 1, so the design index is position - 1. getBoolean
                // throws when the line item id is missing from the JSON or is not a boolean; the
                // catch at the end then stops binding, and the rest of the row keeps its earlier
                // contents.
                if (mLineItemIdsJson.getBoolean(mOrderNotifications.getDesigns().get(position - 1).getLineItemId())) {
                    ((DesignViewHolder) holder).mReturnButtonRippleView.setVisibility(View.VISIBLE);
                    // While the return button is shown, the title keeps 70dp free on its right;
                    // with the button hidden the margin goes back to zero.
                    layoutParams.setMargins(0, 0, DensityUtils.getPxFromDp(70), 0);
                } else {
                    ((DesignViewHolder) holder).mReturnButtonRippleView.setVisibility(View.GONE);
                    layoutParams.setMargins(0, 0, 0, 0);
                }

                ((DesignViewHolder) holder).mTitle.setLayoutParams(layoutParams);
                ((DesignViewHolder) holder).mTitle.setPadding(DensityUtils.getPxFromDp(10), DensityUtils.getPxFromDp(10), DensityUtils.getPxFromDp(10), DensityUtils.getPxFromDp(10));

                // Empty defaults stand for missing values, so the checks further down can hide a
                // view by testing for "".
                String strTitle = "";
                String strDesigner = "";
                String strQuantity = "";
                String strPrice = "";
                String strTotal = "";

                if (mOrderNotifications.getDesigns().get(position - 1).getDesignTitle() != null)
                    strTitle = mOrderNotifications.getDesigns().get(position - 1).getDesignTitle();
                if (mOrderNotifications.getDesigns().get(position - 1).getDesignerName() != null)
                    strDesigner = mOrderNotifications.getDesigns().get(position - 1).getDesignerName();

                // These come from String.valueOf, so a null value would appear as the text null
                // rather than being hidden.
                strQuantity = String.valueOf(mOrderNotifications.getDesigns().get(position - 1).getQuantity());
                strPrice = String.valueOf(mOrderNotifications.getDesigns().get(position - 1).getPrice());
                strTotal = String.valueOf(mOrderNotifications.getDesigns().get(position - 1).getTotal());

                // This context is not read anywhere else in the method.
                Context context = ((DesignViewHolder) holder).mProductImage.getContext();
                String strUrl = Utils.addHttpSchemeIfMissing(mOrderNotifications.getDesigns().get(position - 1).getDesignImage());
                Uri uri = Uri.parse(strUrl);

                ((DesignViewHolder) holder).mProductImage.setCallingClass(TAG);
                ((DesignViewHolder) holder).mProductImage.setImageURI(uri);
                ((DesignViewHolder) holder).mProductImage.setConstantHeight(true);

                // Fields found empty are set to GONE. The title and designer are set back to
                // VISIBLE when they have a value.
                if (!strTitle.equalsIgnoreCase("")) {
                    ((DesignViewHolder) holder).mTitle.setText(strTitle);
                    ((DesignViewHolder) holder).mTitle.setVisibility(View.VISIBLE);
                } else
                    ((DesignViewHolder) holder).mTitle.setVisibility(View.GONE);
                if (!strDesigner.equalsIgnoreCase("")) {
                    ((DesignViewHolder) holder).mDesigner.setText("By " + strDesigner);
                    ((DesignViewHolder) holder).mDesigner.setVisibility(View.VISIBLE);
                } else
                    ((DesignViewHolder) holder).mDesigner.setVisibility(View.GONE);
                if (!strQuantity.equalsIgnoreCase(""))
                    ((DesignViewHolder) holder).mQuantity.setText("Quantity: " + strQuantity);
                else
                    ((DesignViewHolder) holder).mQuantity.setVisibility(View.GONE);
                if (!strPrice.equalsIgnoreCase(""))
                    ((DesignViewHolder) holder).mSubTotal.setText("Price: " + strSymbol + ' ' + strPrice);
                else
                    ((DesignViewHolder) holder).mSubTotal.setVisibility(View.GONE);
                // Add-ons are filled between the price and the total. If the add-on list is null,
                // its size() call throws, and the catch below skips the total and the variants for
                // this row.
                setLineItemAddons(holder, position);
                if (!strTotal.equalsIgnoreCase(""))
                    ((DesignViewHolder) holder).mTotal.setText("Amount: " + strSymbol + ' ' + strTotal);
                else
                    ((DesignViewHolder) holder).mTotal.setVisibility(View.GONE);
                // A design without a variants object hides the variants layout, while
                // setLineItemVariants handles an empty or failing list itself.
                if (mOrderNotifications.getDesigns().get(position - 1).getDesignVariants() != null) {
                    setLineItemVariants(holder, position);
                } else {
                    ((DesignViewHolder) holder).mVariantLL.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Any failure while binding a design row is printed and sent to Crashlytics, and
                // nothing is rethrown, so one bad item does not crash the list.
                e.printStackTrace();
                ExceptionLogger.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
        }
    }

    /**
     * Builds one TextView per add-on of the design at position - 1 and shows the add-ons label and
     * container, or hides both when the list is empty.
     */
    private void setLineItemAddons(RecyclerView.ViewHolder holder, int position) {
        List<DesignAddOn> designAddOnList = mOrderNotifications.getDesigns().get(position - 1).getDesignAddOns();

        int count = designAddOnList.size();
        if (count > 0) {
            LinearLayout lineItemAddonsLL = ((DesignViewHolder) holder).mLineItemAddonLL;
            // Holders are recycled, so the old add-on views must be cleared first or every rebind
            // would add them again.
            lineItemAddonsLL.removeAllViews();
            (((DesignViewHolder) holder)).mAddons.setVisibility(View.VISIBLE);
            lineItemAddonsLL.setVisibility(View.VISIBLE);
            for (int index = 0; index < count; ++index) {

                String name = designAddOnList.get(index).getName();
                // The snapshot price is shown as text with the adapter's shared symbol, so the
                // name "Gift wrap", price "50" and symbol "$" show as "Gift wrap:" with "$ 50" on
                // the next line.
                String amount = designAddOnList.get(index).getSnapshotPrice();

                TextView textView = new TextView(lineItemAddonsLL.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each generated line gets a 5dp top margin to separate it from the line above.
                params.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                textView.setLayoutParams(params);
                textView.setText(name + ": \n" + strSymbol + " " + amount);
                lineItemAddonsLL.addView(textView);
            }
        } else {
            (((DesignViewHolder) holder)).mAddons.setVisibility(View.GONE);
            (((DesignViewHolder) holder)).mLineItemAddonLL.setVisibility(View.GONE);
        }
    }

    /**
     * Setting line item variants
     */
    private void setLineItemVariants(RecyclerView.ViewHolder holder, int position) {

        // Has its own catch, so a failure with variants only hides the variants layout and does
        // not end the rest of the row's binding.
        try {
            List<OptionTypeValue> optionTypeValueList = mOrderNotifications.getDesigns().get(position - 1).getDesignVariants().getOptionTypeValues();
            int count = optionTypeValueList.size();
            if (count > 0) {
                LinearLayout variantsLL = ((DesignViewHolder) holder).mVariantLL;
                // Cleared before filling for the same reason as the add-on container: recycled
                // holders would otherwise keep adding old entries.
                variantsLL.removeAllViews();
                variantsLL.setVisibility(View.VISIBLE);
                for (int index = 0; index < count; ++index) {
                    String variantName = optionTypeValueList.get(index).getPName();
                    String variantType = optionTypeValueList.get(index).getOptionType();
                    TextView textView = new TextView(variantsLL.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                    textView.setLayoutParams(params);
                    // Shows the option type and then its value, so the type "Size" with the value
                    // "M" shows as "Size: M".
                    textView.setText(variantType + ": " + variantName);
                    variantsLL.addView(textView);
                }
            } else {
                ((DesignViewHolder) holder).mVariantLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            (((DesignViewHolder) holder)).mVariantLL.setVisibility(View.GONE);
            ExceptionLogger.logExceptionToCrashlytics(new StringBuilder(), TAG, " Variant issue\n", e, crashlytics);
        }
    }

    /**
     * Fills the header holder from order-level fields and hides each text view whose value is
     * missing or zero.
     */
    private void setupHeader(RecyclerView.ViewHolder holder) {

        try {
            String strCurrencySymbol;
            try {
                // Repeats the constructor's symbol steps into a local variable, but sends the
                // failure to crashlytics.log in place of the constructor's helper.
                int unicode = Integer.parseInt(mOrderNotifications.getHexCode(), 16);
                char utf16Char[] = Character.toChars((char) unicode);
                strCurrencySymbol = String.valueOf(utf16Char);
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                crashlytics.log(TAG + " Currency issue\n" + e.toString());
                //If the hex code cannot be parsed, fall back to the currency symbol fields
                String currencySymbolString = mOrderNotifications.getStrCurrencySymbol();
                if (currencySymbolString == null || TextUtils.isEmpty(currencySymbolString))
                    strCurrencySymbol = mOrderNotifications.getCurrencySymbol();
                else strCurrencySymbol = currencySymbolString;
            }
            // These casts assume position 0 was given a HeaderViewHolder, as onCreateViewHolder
            // does for view type 0.
            TextView txtState = (((HeaderViewHolder) holder)).mState;
            TextView txtCourier = (((HeaderViewHolder) holder)).mCourier;
            TextView txtTrackingNumber = (((HeaderViewHolder) holder)).mTrackingNumber;
            TextView txtOrderDate = (((HeaderViewHolder) holder)).mOrderDate;
            TextView txtDiscount = (((HeaderViewHolder) holder)).mDiscount;
            TextView txtShipping = (((HeaderViewHolder) holder)).mShipping;
            TextView txtCod = (((HeaderViewHolder) holder)).mCod;
            TextView txtTotal = (((HeaderViewHolder) holder)).mTotal;

            String strState = "";
            if (mOrderNotifications.getStatus() != null)
                strState = mOrderNotifications.getStatus();
            String strCourier = "";
            if (mOrderNotifications.getTrackingPartner() != null)
                strCourier = mOrderNotifications.getTrackingPartner();
            String strTrackingNumber = "";
            if (mOrderNotifications.getTrackingNumber() != null)
                strTrackingNumber = mOrderNotifications.getTrackingNumber();
            // String.valueOf on a null value gives "null", so the date text is never empty.
            String orderDateTimeStamp = mOrderNotifications.getOrderDate();
            String strOrderDate = String.valueOf(orderDateTimeStamp);
            String strDiscount = "";
            // Discount, shipping and COD are hidden only when the text is exactly "0.0"; a value
            // such as "0" or "0.00" would still be shown.
            if (mOrderNotifications.getDiscount() != null) {
                if (!mOrderNotifications.getDiscount().equalsIgnoreCase("0.0"))
                    strDiscount = mOrderNotifications.getDiscount();
            }
            String strShipping = "";
            // Shipping and COD have no null check, so a null value throws here, and the outer
            // catch logs the whole order and leaves the remaining header fields unbound.
            if (!mOrderNotifications.getShipping().equalsIgnoreCase("0.0")) {
                strShipping = mOrderNotifications.getShipping();
            }
            String strCod = "";
            if (!mOrderNotifications.getCod().equalsIgnoreCase("0.0"))
                strCod = mOrderNotifications.getCod();
            String strTotal = "";
            if (mOrderNotifications.getTotalPrice() != null)
                strTotal = mOrderNotifications.getTotalPrice();

            if (!strState.equalsIgnoreCase(""))
                txtState.setText("State: " + strState);
            else
                txtState.setVisibility(View.GONE);
            if (!strCourier.equalsIgnoreCase(""))
                txtCourier.setText("Courier company: " + strCourier);
            else
                txtCourier.setVisibility(View.GONE);

            if (!strTrackingNumber.equalsIgnoreCase(""))
                txtTrackingNumber.setText("Tracking number: " + strTrackingNumber);
            else
                txtTrackingNumber.setVisibility(View.GONE);

            // Only the text before the first space is shown, so a date followed by a space and a
            // time shows just the date part. An empty string splits to a single empty element, so
            // arr[0] always exists.
            String[] arr = strOrderDate.split(" ");
            if (!strOrderDate.equalsIgnoreCase(""))
                txtOrderDate.setText("Order date: " + arr[0]);
            else
                txtOrderDate.setVisibility(View.GONE);

            if (!strDiscount.equalsIgnoreCase(""))
                txtDiscount.setText("Discounts: " + strCurrencySymbol + ' ' + strDiscount);
            else
                txtDiscount.setVisibility(View.VISIBLE);

            if (!strShipping.equalsIgnoreCase(""))
                txtShipping.setText("Shipping charges: " + strCurrencySymbol + ' ' + strShipping);
            else
                txtShipping.setVisibility(View.GONE);

            if (!strCod.equalsIgnoreCase(""))
                txtCod.setText("COD charges: " + strCurrencySymbol + ' ' + strCod);
            else
                txtCod.setVisibility(View.GONE);

            if (!strTotal.equalsIgnoreCase(""))
                txtTotal.setText("Total: " + strCurrencySymbol + ' ' + strTotal);
            else
                txtTotal.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder builder = new StringBuilder();
            // Logs the whole notifications model, serialized with the Gson returned by
            // ExtractorHelpers.appendAndNewGson, followed by the exception text, so the failing
            // data can be seen in the crash log.
            crashlytics.log(builder.append(ExtractorHelpers.appendAndNewGson(builder, TAG, " ").toJson(mOrderNotifications)).append("\n").append(e.toString()).toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The literal cases below must stay in step with the VIEW_TYPES values that
        // getItemViewType returns.
        View v;
        RecyclerView.ViewHolder rVH = null;

        // 0 = header, 1 = normal, 2 = footer
        switch (viewType) {
            case 0:
                // View type 0 builds a header row from the order information header layout.
                v = ConsentAdapter.inflateView(parent, R.layout.list_item_order_information_header, parent, false);
                HeaderViewHolder header_rVH = new HeaderViewHolder(v);
                rVH = header_rVH;
                break;
            case 1:
                // View type 1 builds a design row from the delivered track-orders layout.
                v = ConsentAdapter.inflateView(parent, R.layout.list_item_track_orders_delivered, parent, false);
                DesignViewHolder content_rVH = new DesignViewHolder(v);
                rVH = content_rVH;
                break;
            case 2:
                // View type 2 builds the footer row from the delivered order footer layout.
                v = ConsentAdapter.inflateView(parent, R.layout.list_item_order_delivered_footer, parent, false);
                FooterViewHolder footer_rVH = new FooterViewHolder(v);
                rVH = footer_rVH;
                break;
            default:
                // Any other view type also gets a design row, so the method never returns the null
                // it starts with.
                v = ConsentAdapter.inflateView(parent, R.layout.list_item_track_orders_delivered, parent, false);
                DesignViewHolder default_rVH = new DesignViewHolder(v);
                rVH = default_rVH;
                break;
        }
        return rVH;
    }

    /**
     * The values returned by getItemViewType; onCreateViewHolder switches on the same numbers
     * written as literals.
     */
    public static class VIEW_TYPES {
        static int HEADER = 0;
        static int NORMAL = 1;
        static int FOOTER = 2;
    }

    /**
     * Holds the header's text views and routes the copy-tracking-number ripple to onHeaderClicked.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        TextView mOrderSummary, mState, mCourier, mTrackingNumber, mOrderDate, mDiscount, mShipping, mCod, mTotal;
        RippleView mCopyTraclinkgNumberRippleview;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mOrderSummary = (TextView) itemView.findViewById(R.id.orderSummary);
            mState = (TextView) itemView.findViewById(R.id.txtState);
            mCourier = (TextView) itemView.findViewById(R.id.txtCourier);
            mTrackingNumber = (TextView) itemView.findViewById(R.id.txtTrackingNumber);
            // The order date is shown in the view whose id is txtItemTotal.
            mOrderDate = (TextView) itemView.findViewById(R.id.txtItemTotal);
            mDiscount = (TextView) itemView.findViewById(R.id.discountTextView);
            mShipping = (TextView) itemView.findViewById(R.id.txtShipping);
            mCod = (TextView) itemView.findViewById(R.id.txtCod);
            mTotal = (TextView) itemView.findViewById(R.id.txtTotal);
            mCopyTraclinkgNumberRippleview = (RippleView) itemView.findViewById(R.id.copyTrackingNumberRippleView);
            // The ripple is optional in the layout; the listener is only attached when the view
            // exists.
            if (mCopyTraclinkgNumberRippleview != null)
                mCopyTraclinkgNumberRippleview.setOnRippleCompleteListener(this);

        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Calls the order design listener passed to this adapter's constructor.
            sOrderDesignClickListener.onHeaderClicked();
        }

    }

    /**
     * Holds one design row's views and sends its four possible ripple clicks to the matching
     * listener method.
     */
    public class DesignViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        TextView mTitle, mDesigner, mQuantity, mSubTotal, mTotal;
        RippleView mRippleView, mContentRippleView, mRateButtonRippleView, mReturnButtonRippleView;
        com.synera.android.ui.widgets.WrapContentDraweeView mProductImage;
        LinearLayout mLineItemAddonLL, mVariantLL;
        TextView mAddons;

        public DesignViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.txtTitle);
            mDesigner = (TextView) view.findViewById(R.id.txtDesigner);
            mQuantity = (TextView) view.findViewById(R.id.txtQuantity);
            mSubTotal = (TextView) view.findViewById(R.id.currentPriceTextView);
            mTotal = (TextView) view.findViewById(R.id.txtTotal);
            mProductImage = (com.synera.android.ui.widgets.WrapContentDraweeView) view.findViewById(R.id.imgProduct);
            mLineItemAddonLL = (LinearLayout) view.findViewById(R.id.lineItemAddonsLL);
            mAddons = (TextView) view.findViewById(R.id.txtAddons);
            mVariantLL = (LinearLayout) view.findViewById(R.id.variantsLL);
            mRippleView = (RippleView) view.findViewById(R.id.rippleView);
            mContentRippleView = (RippleView) view.findViewById(R.id.contentRippleView);
            mRateButtonRippleView = (RippleView) view.findViewById(R.id.rateButtonRippleView);
            mReturnButtonRippleView = (RippleView) view.findViewById(R.id.returnButtonRippleView);

            // Each ripple is optional in the row layout, so the holder only listens to the ones
            // that exist.
            if (mRippleView != null)
                mRippleView.setOnRippleCompleteListener(this);
            if (mContentRippleView != null)
                mContentRippleView.setOnRippleCompleteListener(this);
            if (mRateButtonRippleView != null)
                mRateButtonRippleView.setOnRippleCompleteListener(this);
            if (mReturnButtonRippleView != null)
                mReturnButtonRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The clicked ripple's id picks the callback, and both the outer and the content
            // ripple open the design.
            switch (rippleView.getId()) {
                case R.id.rippleView:
                case R.id.contentRippleView:
                    // getPosition is the adapter position, which includes the header, so the
                    // design index for the listener is this value minus 1.
                    sOrderDesignClickListener.onOrderDesignClicked(getPosition());
                    break;
                case R.id.rateButtonRippleView:
                    sRateButtonClickListener.onRateButtonClicked(getPosition());
                    break;
                case R.id.returnButtonRippleView:
                    // The return ripple is only visible when the line item's flag in
                    // mLineItemIdsJson is true, as onBindViewHolder sets it.
                    sRateButtonClickListener.onReturnButtonClicked(getPosition());
                    break;
            }
        }
    }

    /**
     * The footer's single ripple starts the rate-the-app callback.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        RippleView mRateTheAppRippleView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mRateTheAppRippleView = (RippleView) itemView.findViewById(R.id.rateTheAppRippleView);
            mRateTheAppRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            sRateButtonClickListener.onRateTheAppButtonClicked();
        }
    }

    /**
     * Callbacks for design and footer buttons; the position arguments are adapter positions, one
     * higher than the design's list index.
     */
    public interface RateButtonClickListener {
        void onRateButtonClicked(int position);

        void onReturnButtonClicked(int position);

        /**
         * Called from the footer row and takes no position.
         */
        void onRateTheAppButtonClicked();
    }
}

/*
 * Shows a customer's order returns in a RecyclerView, one row per DesignerOrder, with an optional
 * footer row used for paging progress and a retry control. getItemViewType picks a pending or
 * completed holder from each order's completed flag; onBindViewHolder then sets order number,
 * return state and tracking fields, and rebuilds a strip of line-item cells through
 * setProductImages. The footer's views are stored in adapter fields when it is created, so
 * showProgress and hideProgress act only after the footer has been built. Taps on rows, buttons
 * and the footer's retry ripple are passed to the ReturnsClickListener, with the adapter position
 * standing in for the order.
 */
package com.synera.android.ui.adapters;

import app.adapters.ConsentAdapter;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.models.OrderReturns.DesignerOrder;
import com.synera.android.models.OrderReturns.LineItem;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ReturnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * Callbacks raised by the row holders and the footer. Every int passed as mParticularOrderId
     * or mClickedItemPosition is the holder's adapter position, not an id read from the order.
     */
    public interface ReturnsClickListener {
        void onRetryButtonClicked();
        void onProductsClicked(View mProductsRippleView, int mClickedItemPosition);
        void onAddBankDetailsButtonClicked(String returnIds);
        void onHelpButtonClicked(int mParticularOrderId, String courierCompany, String trackingNumber, String defaultFlag);
        void onSaveButtonClicked(int mParticularOrderId, String courierCompany, String trackingNumber, String defaultFlag, Boolean isBankDetailsPresent, String streetname);

    }

    /**
     * Prefix for log lines, Crashlytics breadcrumbs and logged exceptions from this adapter.
     */
    private final static String TAG = "PendingReturnsAdapter";
    /**
     * Each adapter instance keeps its own listener, which its holders call.
     */
    private ReturnsClickListener mReturnsClickListener;
    /**
     * This is static, so the help-center flag of the latest adapter applies to all instances.
     */
    private static Boolean mIsFrmHelpCenter = false;
    private List<DesignerOrder> mDesignerOrdersList;
    /**
     * While true, getItemCount adds one extra position for the footer; onNoMorePages switches it
     * off.
     */
    private boolean mMorePages = true;
    /**
     * Shared by showProgress and hideProgress; each call resets it before adding new fade
     * animations, so animations from an earlier call are not kept.
     */
    private AnimationSet mAnimationSet;

    /**
     * Footer views, assigned in onCreateViewHolder for the FOOTER type and null until then; the
     * progress methods check for null before using them.
     */
    LinearLayout mNoInternetBottom;
    MaterialProgressBar mProgressWheelBottom;
    LinearLayout mProgressWheelBottomLL;

    /**
     * Passed as the isBankDetailsPresent argument of onSaveButtonClicked; nothing in this class
     * assigns it after this initial value.
     */
    Boolean bankDetailsPresent =false ;

    /**
     * The three view types must stay distinct, since onCreateViewHolder compares the incoming
     * viewType against each in turn.
     */
    private final int FOOTER = 2;

    RippleView retryButtonRippleView;

    private final int ITEM_COMPLETED = 0;
    private final int ITEM_PENDING = 1;

    String strSymbol;
    Integer returnId;
    /**
     * Builds an adapter with the help-center flag set to false.
     */
    public ReturnsAdapter(List<DesignerOrder> mDesignerOrders, ReturnsClickListener mClickListener) {
        this(mDesignerOrders, mClickListener, false);
    }


    /**
     * Keeps the caller's list reference, so later changes to that list are what the adapter reads,
     * once the RecyclerView is notified. Assigning the static flag here changes it for every
     * existing instance.
     */
    public ReturnsAdapter(List<DesignerOrder> mDesignerOrdersList, ReturnsClickListener mReturnsClickListener, Boolean mIsFrmHelpCenter) {
        this.mDesignerOrdersList = new ArrayList<>();
        this.mReturnsClickListener = mReturnsClickListener;
        this.mDesignerOrdersList = mDesignerOrdersList;
        this.mIsFrmHelpCenter = mIsFrmHelpCenter;

        mAnimationSet = new AnimationSet(false);
    }

    private void setLineItemVariants(RecyclerView.ViewHolder holder, int orderPosition) {


    }

    /**
     * Returns the small image URL of one line item. Any exception on the way, such as a missing
     * sizes object, is logged and the initial empty string is returned, so one bad item does not
     * stop the strip from being built.
     */
    private String getImageUrl(int orderPosition, int lineItemPosition) {
        String url = "";
        try{
            url = mDesignerOrdersList.get(orderPosition).getLineItems().get(lineItemPosition).getSizes().getSmallM();
        } catch (Exception e) {
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG , " : getImageUrl() : Error in pending returns image\n", e);
        }
        return url;
    }


    /**
     * Builds one cell per line item inside the holder's horizontal LinearLayout. totalLineItems
     * must not exceed the order's line-item count, since each index is read from the list. Other
     * holder types are ignored.
     */
    private void setProductImages(RecyclerView.ViewHolder holder, int totalLineItems, int orderPosition) {
        if (holder instanceof PendingProductViewHolder) {
            LinearLayout mImagesLL = ((PendingProductViewHolder) holder).mImagesLL;
            // Holders are recycled, so old cells are removed first; without this a rebound row
            // would show the previous order's items followed by the new ones.
            mImagesLL.removeAllViews();


            for (int i = 0; i < totalLineItems; i++) {
                View horizontalScrollViewInnerCellView = LayoutInflater.from(mImagesLL.getContext())
                        .inflate(R.layout.hsv_item_order_image, mImagesLL, false);
                WrapContentDraweeView productImageView = (WrapContentDraweeView) horizontalScrollViewInnerCellView.findViewById(R.id.productImageView);
                TextView productNameTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtProductName);
                TextView productPriceTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtProductPrice);

                String productName = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getTitle();
                String productPrice = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getPrice();
                String productImageUrl = getImageUrl(orderPosition, i);
                String strHexSymbol = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getHexSymbol();
                String hexString = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getCurrencySymbol();
                // The symbol comes from the item's hex symbol and currency symbol fields; this
                // local hides the adapter field of the same name.
                String strSymbol = Utils.getCurrencySymbol(strHexSymbol, hexString, null);
                // Records the final image URL as a Crashlytics breadcrumb, which is attached to
                // any later crash report.
                FirebaseCrashlytics.getInstance().log(TAG + " " + Utils.addHttpSchemeIfMissing(productImageUrl));
                productNameTextView.setText(productName);
                // Price is symbol, a space, then the raw price string; for example a symbol of $
                // and price 499 gives "$ 499".
                productPriceTextView.setText(strSymbol + " " + productPrice);

                Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(productImageUrl));
                productImageView.setCallingClass(TAG);
                productImageView.setImageURI(imageUri);
                // Fixed-height images keep every cell in the strip the same height.
                productImageView.setConstantHeight(true);


                mImagesLL.addView(horizontalScrollViewInnerCellView);
            }
        }
        else if (holder instanceof CompletedProductViewHolder) {
            LinearLayout mImagesLL = ((CompletedProductViewHolder) holder).mImagesLL;
            mImagesLL.removeAllViews();


            for (int i = 0; i < totalLineItems; i++) {
                View horizontalScrollViewInnerCellView = LayoutInflater.from(mImagesLL.getContext())
                        .inflate(R.layout.hsv_item_order_image, mImagesLL, false);
                WrapContentDraweeView productImageView = (WrapContentDraweeView) horizontalScrollViewInnerCellView.findViewById(R.id.productImageView);
                TextView productNameTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtProductName);
                TextView productPriceTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtProductPrice);
                TextView mDiscountTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtDiscount);
                TextView mQuantityTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtQuantity);
                TextView mNetPriceTextView = (TextView) horizontalScrollViewInnerCellView.findViewById(R.id.txtNetPrice);
                RelativeLayout quantity_rl = (RelativeLayout) horizontalScrollViewInnerCellView.findViewById(R.id.quantity_rl);
                RelativeLayout discount_rl = (RelativeLayout) horizontalScrollViewInnerCellView.findViewById(R.id.discount_rl);
                RelativeLayout net_price_rl = (RelativeLayout) horizontalScrollViewInnerCellView.findViewById(R.id.net_price_rl);


                String productName = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getTitle();
                String productPrice = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getPrice();
                Integer mQuantity = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getQuantity();
                String mNetPrice = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getNetPrice();
                String mDiscount = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getDiscount();
                // A null discount becomes "0", so the discount row is always visible, e.g. "$ 0"
                // when the server sent none.
                if(mDiscount== null) mDiscount = "0";
                String productImageUrl = getImageUrl(orderPosition, i);
                String strHexSymbol = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getHexSymbol();
                String hexString = mDesignerOrdersList.get(orderPosition).getLineItems().get(i).getCurrencySymbol();
                String strSymbol = Utils.getCurrencySymbol(strHexSymbol, hexString, null);
                FirebaseCrashlytics.getInstance().log(TAG + " " + Utils.addHttpSchemeIfMissing(productImageUrl));
                productNameTextView.setText(productName);
                productPriceTextView.setText(strSymbol + " " + productPrice);
                // Quantity is shown only when present; a zero quantity still shows as "0".
                if(mQuantity != null) {
                    quantity_rl.setVisibility(View.VISIBLE);
                    mQuantityTextView.setText(mQuantity + "");
                } else quantity_rl.setVisibility(View.GONE);
                // Net price is hidden when null or only whitespace, and otherwise uses the same
                // "symbol space value" format as price.
                if(mNetPrice != null && !mNetPrice.trim().isEmpty()){
                    net_price_rl.setVisibility(View.VISIBLE);
                    mNetPriceTextView.setText(strSymbol + " " +mNetPrice);
                } else net_price_rl.setVisibility(View.GONE);

                discount_rl.setVisibility(View.VISIBLE);
                mDiscountTextView.setText(strSymbol + " " + mDiscount);


                Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(productImageUrl));
                productImageView.setCallingClass(TAG);
                productImageView.setImageURI(imageUri);
                productImageView.setConstantHeight(true);


                mImagesLL.addView(horizontalScrollViewInnerCellView);
            }
        }
    }











    @Override
    public int getItemCount() {
        // With 3 orders and more pages expected this returns 4, the extra position holding the
        // footer; after onNoMorePages it returns 3.
        return mMorePages ? mDesignerOrdersList.size() + 1 : mDesignerOrdersList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last order is the footer. When mMorePages is false
        // getItemCount never reaches this position, so no footer is asked for.
        if (position == mDesignerOrdersList.size()) {
            return FOOTER;
        }
        // The order's completed-return flag alone selects the completed or pending layout
        // handling.
        if(mDesignerOrdersList.get(position).getCompletedReturn()) return ITEM_COMPLETED;
        else return ITEM_PENDING;
    }

    /**
     * Resets the shared set, then adds a fade-in for the no-internet view and a fade-out for the
     * progress wheel. It does nothing until the footer has been created.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null) {
            if (mNoInternetBottom != null) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            }
        }
    }

    /**
     * Binds by holder class rather than view type; each order branch is wrapped in a try so a
     * malformed order is logged and leaves its row only partly bound instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PendingProductViewHolder) {
            try {
                DesignerOrder mDesignerOrder = mDesignerOrdersList.get(position);

                // A blank or missing order id hides the label, so recycled rows do not keep a
                // previous order's number.
                if(mDesignerOrder.getOrderId() != null && !mDesignerOrder.getOrderId().trim().isEmpty()) {
                    ((PendingProductViewHolder) holder).mOrderIdTextView.setVisibility(View.VISIBLE);
                    ((PendingProductViewHolder) holder).mOrderIdTextView.setText("Order Number : "+ mDesignerOrdersList.get(position).getOrderId());
                } else ((PendingProductViewHolder) holder).mOrderIdTextView.setVisibility(View.GONE);

                // Pending rows always show a state line; when the order has none the fixed
                // "Waiting for Approval" text is used.
                if(mDesignerOrder.getReturnState() != null && !mDesignerOrder.getReturnState().trim().isEmpty()){
                    ((PendingProductViewHolder) holder).mshowErrorInfo.setText(mDesignerOrder.getReturnState());

                }else ((PendingProductViewHolder) holder).mshowErrorInfo.setText("Waiting for Approval");

                // Three cases, in priority order: bank details required, tracking details to be
                // filled, or neither. The bank-info case wins even when fill-tracking is also
                // true.
                if( mDesignerOrder.getRequireBankInfo()!=null && mDesignerOrder.getRequireBankInfo()) {
                    ((PendingProductViewHolder) holder).mAddBankDetailsButton.setVisibility(View.VISIBLE);
                    // Known tracking is shown read-only here, since these rows get no save button.
                    if((mDesignerOrder.getReturnTrackingCompany() != null && !mDesignerOrder.getReturnTrackingCompany().trim().isEmpty())
                            && (mDesignerOrder.getReturnTrackingNumber() != null && !mDesignerOrder.getReturnTrackingNumber().trim().isEmpty())) {
                        ((PendingProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setText(mDesignerOrder.getReturnTrackingCompany());
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setText(mDesignerOrder.getReturnTrackingNumber());
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setEnabled(false);
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setEnabled(false);
                    }else{
                        ((PendingProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.GONE);
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.GONE);
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.GONE);
                    }
                    ((PendingProductViewHolder) holder).mSaveInformationButton.setVisibility(View.GONE);
                }
                else if(mDesignerOrder.getFillTrackingDetails()!= null && mDesignerOrder.getFillTrackingDetails()){
                    ((PendingProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                    ((PendingProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.VISIBLE);
                    ((PendingProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.VISIBLE);
                    ((PendingProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                    ((PendingProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                    // Editable mode: existing company and number prefill the fields, otherwise
                    // both are cleared so a recycled row does not carry another order's text.
                    if((mDesignerOrder.getReturnTrackingCompany() != null && !mDesignerOrder.getReturnTrackingCompany().trim().isEmpty())
                            && (mDesignerOrder.getReturnTrackingNumber() != null && !mDesignerOrder.getReturnTrackingNumber().trim().isEmpty()))
                    {
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setText(mDesignerOrder.getReturnTrackingCompany());
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setText(mDesignerOrder.getReturnTrackingNumber());
                    }else{
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setText("");
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setText("");
                    }
                    ((PendingProductViewHolder) holder).mCourierCompanyEditText.setEnabled(true);
                    ((PendingProductViewHolder) holder).mTrackingNumberEditText.setEnabled(true);
                    ((PendingProductViewHolder) holder).mSaveInformationButton.setVisibility(View.VISIBLE);
                }
                else {
                    ((PendingProductViewHolder) holder).mAddBankDetailsButton.setVisibility(View.GONE);
                    // Neither flag set: tracking is shown read-only only when both company and
                    // number are non-blank; if either is missing the whole tracking block is
                    // hidden.
                    if((mDesignerOrder.getReturnTrackingCompany() != null && !mDesignerOrder.getReturnTrackingCompany().trim().isEmpty())
                            && (mDesignerOrder.getReturnTrackingNumber() != null && !mDesignerOrder.getReturnTrackingNumber().trim().isEmpty()))
                    {
                        ((PendingProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                        ((PendingProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.VISIBLE);
                        ((PendingProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.VISIBLE);
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setText(mDesignerOrder.getReturnTrackingCompany());
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setText(mDesignerOrder.getReturnTrackingNumber());
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setEnabled(false);
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setEnabled(false);
                    }else{
                        ((PendingProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.GONE);
                        ((PendingProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.GONE);
                        ((PendingProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.GONE);
                        ((PendingProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.GONE);
                        ((PendingProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.GONE);
                    }
                    ((PendingProductViewHolder) holder).mSaveInformationButton.setVisibility(View.GONE);
                }

                // Product cells are rebuilt on every bind, using the order's full line-item count.
                setProductImages(holder, mDesignerOrder.getLineItems().size(), position);
                // Sets the bank-details button once more from the flag after the branches above;
                // Boolean.TRUE.equals treats a null flag as false.
                if(Boolean.TRUE.equals(mDesignerOrder.getRequireBankInfo()))  ((PendingProductViewHolder) holder).mAddBankDetailsButton.setVisibility(View.VISIBLE);
                else ((PendingProductViewHolder) holder).mAddBankDetailsButton.setVisibility(View.GONE);

            }
            catch(Exception e){
                // The stack trace goes to the debug log and the same exception goes to analytics;
                // the row stays bound as far as it got.
                Logger.d("debuglogging", PaymentCallbacks.printStackTraceToBuilder(e).append(TAG).append(" : onBindViewHolder() : exception : ").append(e.toString()).toString());
                AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : onBindViewHolder() : exception\n", e);
            }

        }


        else if (holder instanceof CompletedProductViewHolder) {
            try {

                DesignerOrder mDesignerOrder = mDesignerOrdersList.get(position);

                // As in the pending branch, the order number is shown only for a non-blank id and
                // hidden otherwise.
                if(mDesignerOrder.getOrderId() != null && !mDesignerOrder.getOrderId().trim().isEmpty()) {
                    Logger.d("debuglogging", TAG + " : onBindViewHolder() : order id : " +mDesignerOrdersList.get(position).getOrderId() );
                    ((CompletedProductViewHolder) holder).mOrderIdTextView.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mOrderIdTextView.setText("Order Number : "+ mDesignerOrdersList.get(position).getOrderId());}
                else ((CompletedProductViewHolder) holder).mOrderIdTextView.setVisibility(View.GONE);

                // Unlike pending rows, completed rows hide the state line entirely when the state
                // is blank instead of showing a default.
                if(mDesignerOrder.getReturnState() != null && !mDesignerOrder.getReturnState().trim().isEmpty()){
                    ((CompletedProductViewHolder) holder).mshowErrorInfo.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mshowErrorInfo.setText(mDesignerOrdersList.get(position).getReturnState());
                }else ((CompletedProductViewHolder) holder).mshowErrorInfo.setVisibility(View.GONE);

                // Read-only tracking is shown only when both values are non-blank and the shared
                // help-center flag is false; from the help center, tracking is always hidden.
                if((mDesignerOrder.getReturnTrackingCompany() != null && !mDesignerOrder.getReturnTrackingCompany().trim().isEmpty()) && (mDesignerOrder.getReturnTrackingNumber() != null && !mDesignerOrder.getReturnTrackingNumber().trim().isEmpty()) && !mIsFrmHelpCenter) {
                    ((CompletedProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mCourierCompanyEditText.setText(mDesignerOrder.getReturnTrackingCompany());
                    ((CompletedProductViewHolder) holder).mCourierCompanyEditText.setEnabled(false);
                    ((CompletedProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                    ((CompletedProductViewHolder) holder).mTrackingNumberEditText.setText(mDesignerOrder.getReturnTrackingNumber());
                    ((CompletedProductViewHolder) holder).mTrackingNumberEditText.setEnabled(false);
                }else{
                    ((CompletedProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.GONE);
                    ((CompletedProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.GONE);
                    ((CompletedProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.GONE);
                    ((CompletedProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.GONE);
                    ((CompletedProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.GONE);
                }

                ((CompletedProductViewHolder) holder).mSaveInformationButton.setVisibility(View.GONE);

                setProductImages(holder, mDesignerOrder.getLineItems().size(), position);

            }
            catch(Exception e){
                Logger.d("debuglogging", PaymentCallbacks.printStackTraceToBuilder(e).append(TAG).append(" : onBindViewHolder() : exception : ").append(e.toString()).toString());
                AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : onBindViewHolder() : exception\n", e);
            }

        }


        else if (holder instanceof ProgressViewHolder) {

            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);

        }


    }

    /**
     * Handles ripple completions for this adapter; only the footer retry container is registered
     * here, and any other id is ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                mReturnsClickListener.onRetryButtonClicked();
                break;

        }
    }

    /**
     * Pending and completed rows inflate the same layout and differ only in the holder that wires
     * it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == ITEM_PENDING) {
            view = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
            return new PendingProductViewHolder(view);
        }
        else if(viewType == ITEM_COMPLETED){
            view = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
            return new CompletedProductViewHolder(view);
        }

        else if (viewType == FOOTER) {
            view = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
            mNoInternetBottom = (LinearLayout) view.findViewById(R.id.noInternetLL);
            // The no-internet block starts hidden; hideProgress fades it in when loading fails.
            mNoInternetBottom.setVisibility(View.GONE);

            mProgressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
            mProgressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
            mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);

            retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
            // The adapter itself receives the retry ripple and forwards it through onComplete.
            retryButtonRippleView.setOnRippleCompleteListener(this);

            return new ProgressViewHolder(view);
        }
        // Any other view type falls back to a completed-row holder.
        view = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
        return new CompletedProductViewHolder(view);
    }

    /**
     * Only clears the flag; nothing here notifies the RecyclerView, so the footer row goes away
     * only after the caller refreshes the list.
     */
    public void onNoMorePages() {
        mMorePages = false;
    }

    /**
     * Does nothing until the footer exists. It gives the wheel a fresh drawable, queues a fade-in
     * of the progress area, and queues a fade-out of the no-internet block only when that block is
     * currently visible.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null) {
            if (mNoInternetBottom != null) {
                mAnimationSet.reset();
                MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(materialProgressDrawable);

                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));

                if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
                }
            }
        }
    }

    /**
     * Holder for the footer row. Its fields are looked up again from the same view that
     * onCreateViewHolder already stored in the adapter.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public MaterialProgressBar progressWheelBottom;
        public LinearLayout progressWheelBottomLL;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        Button mTicketButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mTicketButton = (Button) itemView.findViewById(R.id.ticket_create_button);
        }
    }

    /**
     * Holder for a pending return. It listens for taps on its save, help and bank-details buttons
     * and on the products ripple.
     */
    public class PendingProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mOrderIdTextView;
        public TextView mShippingDetailsTextView;
        public TextInputLayout mCourierCompanyTextInput;
        public TextInputLayout mTrackingNumberTextInput;
        public EditText mCourierCompanyEditText;
        public EditText mTrackingNumberEditText;
        public Button mSaveInformationButton;

        public Button mHelpButton;

        public RadioButton mRefundRadioButton;

        public RadioButton mReplacementRadioButton;
        public RadioButton mCouponRadioButton;
        public RadioGroup mChoiceRadioGroup;

        public Button mAddBankDetailsButton;

        public LinearLayout mImagesLL;
        public RippleView mrippleView;
        public TextView mshowErrorInfo;
        public TextView mTxtTitle;
        public TextView mTxtDesigner;
        public TextView mCurrentPriceTextView;
        public TextView mTxtQuantity;
        public TextView mTxtTotal;
        public WrapContentDraweeView mImgProduct;
        public TextView mAddons;
        public LinearLayout mLineItemAddonsLL;
        public LinearLayout mVariantsLL;

        public PendingProductViewHolder(View itemView) {
            super(itemView);

            mOrderIdTextView = (TextView) itemView.findViewById(R.id.order_id_textview);
            mCourierCompanyTextInput = (TextInputLayout) itemView.findViewById(R.id.courierCompanyTextInput);
            mTrackingNumberTextInput = (TextInputLayout) itemView.findViewById(R.id.trackingNumberTextInput);
            mCourierCompanyEditText = (EditText) itemView.findViewById(R.id.courierCompanyEditText);
            mTrackingNumberEditText = (EditText) itemView.findViewById(R.id.trackingNumberEditText);

            mSaveInformationButton = (Button) itemView.findViewById(R.id.saveInformationButton);
            mSaveInformationButton.setOnClickListener(this);

            mHelpButton = (Button) itemView.findViewById(R.id.helpButton);
            mHelpButton.setOnClickListener(this);

            mAddBankDetailsButton = (Button) itemView.findViewById(R.id.add_bank_details_button);
            mAddBankDetailsButton.setOnClickListener(this);

            mChoiceRadioGroup = (RadioGroup) itemView.findViewById(R.id.choiceRadioGroup);

            mRefundRadioButton = (RadioButton) itemView.findViewById(R.id.refundRadioButton);
            mReplacementRadioButton = (RadioButton) itemView.findViewById(R.id.replacementRadioButton);
            mCouponRadioButton = (RadioButton) itemView.findViewById(R.id.couponRadioButton);

            mImagesLL = (LinearLayout) itemView.findViewById(R.id.imagesLL);
            mrippleView = (RippleView) itemView.findViewById(R.id.products_rippleview);
            // getAdapterPosition is read when the ripple finishes, so the position reflects any
            // moves since binding.
            mrippleView.setOnRippleCompleteListener(new com.andexert.library.RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(com.andexert.library.RippleView rippleView) {
                    mReturnsClickListener.onProductsClicked(rippleView, getAdapterPosition());
                }
            });

            mTxtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            mTxtDesigner = (TextView) itemView.findViewById(R.id.txtDesigner);
            mCurrentPriceTextView = (TextView) itemView.findViewById(R.id.currentPriceTextView);
            mTxtQuantity = (TextView) itemView.findViewById(R.id.txtQuantity);
            mTxtTotal = (TextView) itemView.findViewById(R.id.txtTotal);
            mImgProduct = (WrapContentDraweeView) itemView.findViewById(R.id.imgProduct);
            mAddons = (TextView) itemView.findViewById(R.id.txtAddons);
            mLineItemAddonsLL = (LinearLayout) itemView.findViewById(R.id.lineItemAddonsLL);
            mVariantsLL = (LinearLayout) itemView.findViewById(R.id.variantsLL);

            mShippingDetailsTextView = (TextView) itemView.findViewById(R.id.shipping_details_textview);
            mshowErrorInfo = (TextView) itemView.findViewById(R.id.showErrorInfo);
        }

        @Override
        public void onClick(View view) {

            // The position is used both as the index into the order list and as the order argument
            // passed to the listener.
            int mParticularOrderId = getAdapterPosition();

            // Both fields are read and trimmed on every click, even for buttons that do not use
            // them.
            String courierCompany = PaymentCallbacks.getTrimmedText(mCourierCompanyEditText);
            String trackingNumber = PaymentCallbacks.getTrimmedText(mTrackingNumberEditText);

            switch (view.getId()) {
                case R.id.add_bank_details_button:
                    // Sends the order's return id as a string; with several orders this still
                    // sends only the one for this row.
                    String mReturnIds = String.valueOf(mDesignerOrdersList.get(mParticularOrderId).getReturnId());
                    mReturnsClickListener.onAddBankDetailsButtonClicked(mReturnIds);
                    break;
                case R.id.saveInformationButton:
                    String defaultFlag = "Default";
                    // The last argument is the order's return designer order id as a string,
                    // passed in the listener's streetname slot, with the fixed flag "Default".
                    mReturnsClickListener.onSaveButtonClicked(mParticularOrderId, courierCompany, trackingNumber,defaultFlag,bankDetailsPresent,String.valueOf(mDesignerOrdersList.get(mParticularOrderId).getReturnDesignerOrderId()));
                    break;
                case R.id.helpButton:
                    // Help receives whatever is currently typed in the two tracking fields,
                    // read-only or not.
                    mReturnsClickListener.onHelpButtonClicked(mParticularOrderId, courierCompany, trackingNumber,"Default");
                    break;
            }
        }
    }

    /**
     * Holder for a completed return. Save, help and bank-details buttons are hidden when it is
     * built and get no click listeners, so only the products ripple reports taps.
     */
    public class CompletedProductViewHolder extends RecyclerView.ViewHolder {

        public TextView mDetailsTextView;
        public TextView mOrderIdTextView;
        public TextView mShippingDetailsTextView;
        public TextInputLayout mCourierCompanyTextInput;
        public TextInputLayout mTrackingNumberTextInput;
        public EditText mCourierCompanyEditText;
        public EditText mTrackingNumberEditText;
        public Button mSaveInformationButton;

        public Button mHelpButton;

        public RadioButton mRefundRadioButton;

        public RadioButton mReplacementRadioButton;
        public RadioButton mCouponRadioButton;
        public RadioGroup mChoiceRadioGroup;

        public Button mAddBankDetailsButton;

        public LinearLayout mImagesLL;
        public RippleView mProductsRippleView;
        public TextView mshowErrorInfo;
        public TextView mTxtTitle;
        public TextView mTxtDesigner;
        public TextView mCurrentPriceTextView;
        public TextView mTxtQuantity;
        public TextView mTxtTotal;
        public WrapContentDraweeView mImgProduct;
        public TextView mAddons;
        public LinearLayout mLineItemAddonsLL;
        public LinearLayout mVariantsLL;

        public CompletedProductViewHolder(View itemView) {
            super(itemView);

            mOrderIdTextView = (TextView) itemView.findViewById(R.id.order_id_textview);
            mImagesLL = (LinearLayout) itemView.findViewById(R.id.imagesLL);
            mProductsRippleView = (RippleView) itemView.findViewById(R.id.products_rippleview);
            // Reports product taps with the current adapter position, the same way as pending
            // rows.
            mProductsRippleView.setOnRippleCompleteListener(new com.andexert.library.RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(com.andexert.library.RippleView rippleView) {
                    mReturnsClickListener.onProductsClicked(rippleView, getAdapterPosition());
                }
            });
            mshowErrorInfo = (TextView) itemView.findViewById(R.id.showErrorInfo);

            mShippingDetailsTextView = (TextView) itemView.findViewById(R.id.shipping_details_textview);
            mCourierCompanyTextInput = (TextInputLayout) itemView.findViewById(R.id.courierCompanyTextInput);
            mTrackingNumberTextInput = (TextInputLayout) itemView.findViewById(R.id.trackingNumberTextInput);
            mCourierCompanyEditText = (EditText) itemView.findViewById(R.id.courierCompanyEditText);
            mTrackingNumberEditText = (EditText) itemView.findViewById(R.id.trackingNumberEditText);

            mSaveInformationButton = (Button) itemView.findViewById(R.id.saveInformationButton);
            mHelpButton = (Button) itemView.findViewById(R.id.helpButton);

            mAddBankDetailsButton = (Button) itemView.findViewById(R.id.add_bank_details_button);
            // Hidden when the holder is built; onBindViewHolder never shows it for completed rows.
            mAddBankDetailsButton.setVisibility(View.GONE);

            mChoiceRadioGroup = (RadioGroup) itemView.findViewById(R.id.choiceRadioGroup);

            mRefundRadioButton = (RadioButton) itemView.findViewById(R.id.refundRadioButton);
            mReplacementRadioButton = (RadioButton) itemView.findViewById(R.id.replacementRadioButton);
            mCouponRadioButton = (RadioButton) itemView.findViewById(R.id.couponRadioButton);

            // Hidden when the holder is built; binding hides save again on each bind, and help
            // stays hidden.
            mSaveInformationButton.setVisibility(View.GONE);
            mHelpButton.setVisibility(View.GONE);

            mTxtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            mTxtDesigner = (TextView) itemView.findViewById(R.id.txtDesigner);
            mCurrentPriceTextView = (TextView) itemView.findViewById(R.id.currentPriceTextView);
            mTxtQuantity = (TextView) itemView.findViewById(R.id.txtQuantity);
            mTxtTotal = (TextView) itemView.findViewById(R.id.txtTotal);
            mImgProduct = (WrapContentDraweeView) itemView.findViewById(R.id.imgProduct);
            mAddons = (TextView) itemView.findViewById(R.id.txtAddons);
            mLineItemAddonsLL = (LinearLayout) itemView.findViewById(R.id.lineItemAddonsLL);
            mVariantsLL = (LinearLayout) itemView.findViewById(R.id.variantsLL);

        }
    }
}

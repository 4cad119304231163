/*
 * Drives a RecyclerView of pending order returns: one row per DesignerOrder, followed by a footer
 * row while more pages are expected. onCreateViewHolder builds either a product row or the footer,
 * and stores the footer's progress and no-internet views in adapter fields so that showProgress
 * and hideProgress can work on them later. onBindViewHolder uses each order's bank-info,
 * tracking-fill and pickup flags to decide which tracking fields, buttons and status text appear,
 * and fills a strip with one view per line item. Row button clicks, product strip taps and the
 * footer retry tap all go to one PendingReturnsClickListener, with the row's adapter position and
 * any entered text.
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

/**
 * Acts as the ripple listener itself so the footer's retry ripple, wired in onCreateViewHolder,
 * lands in onComplete below.
 */
public class PendingReturnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RippleView.OnRippleCompleteListener {

    private static final String TAG = "PendingReturnsAdapter";
    /**
     * Static, so every instance of this adapter shares one listener and constructing another
     * adapter replaces it for all of them; the view holders and onComplete read it at click time.
     */
    private static PendingReturnsClickListener mPendingReturnsClickListener;
    String strSymbol;
    Boolean bankDetailsPresent = false;
    Integer returnId;
    /**
     * Holds the caller's list by reference, so rows reflect whatever the caller later adds to it;
     * positions below the list size are order rows and the one past the end is the footer.
     */
    private List<DesignerOrder> mDesignerOrdersList = new ArrayList<>();
    AnimationSet mAnimationSet;
    /**
     * Footer views are only set once a footer holder has been created; until then they are null,
     * which showProgress and hideProgress check before touching them.
     */
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    LinearLayout mNoInternetBottom;
    RippleView retryButtonRippleView;
    /**
     * Starts true so the first load shows the footer with its progress wheel; onNoMorePages turns
     * it off and removes the extra row from the count.
     */
    private boolean mMorePages = true;

    /*------------------------------------------------------------------------------------------------*/

    public PendingReturnsAdapter(List<DesignerOrder> mDesignerOrdersList,
                                 PendingReturnsClickListener pendingReturnsClickListener) {
        // Assigning through this still writes the static field, so the newest adapter's listener
        // wins across instances.
        this.mPendingReturnsClickListener = pendingReturnsClickListener;
        this.mDesignerOrdersList = mDesignerOrdersList;
        // A single animation set is reused by showProgress and hideProgress, each resetting it
        // before adding new animations.
        mAnimationSet = new AnimationSet(false);
    }

    /*------------------------------------------------------------------------------------------------*/

    private void setLineItemVariants(RecyclerView.ViewHolder holder, int position) {


    }

    /*------------------------------------------------------------------------------------------------*/

    private void setProductImages(final ProductViewHolder holder, final int imageCount, final int position) {

        // The strip is cleared first because recycled holders still carry child views from the
        // order they showed before; without this, images would pile up on each rebind.
        LinearLayout linearLayout = holder.mImagesLL;
        linearLayout.removeAllViews();

        // imageCount is the size of the order's line item list, so index i here always matches a
        // line item and getImageUrl is asked for the same index.
        for (int i = 0; i < imageCount; i++) {

            // Passing false keeps the inflated view detached so it can be filled before addView at
            // the end of the loop.
            View view = LayoutInflater.from(linearLayout.getContext())
                    .inflate(R.layout.hsv_item_order_image, linearLayout, false);
            WrapContentDraweeView imageView = (WrapContentDraweeView) view.findViewById(R.id.productImageView);
            TextView txtProductName = (TextView) view.findViewById(R.id.txtProductName);
            TextView txtProductPrice = (TextView) view.findViewById(R.id.txtProductPrice);
            final String mProductName = mDesignerOrdersList.get(position).getLineItems().get(i).getTitle();
            final String mProductPrice = mDesignerOrdersList.get(position).getLineItems().get(i).getPrice();
            // May return an empty string when the line item has no image sizes; the URL is still
            // parsed and set in that case.
            final String mImageUrl = PendingReturnsAdapter.this.getImageUrl(position, i);
            final String hsSymbol = mDesignerOrdersList.get(position).getLineItems().get(i).getHexSymbol();
            final String mCurrencySymbol = mDesignerOrdersList.get(position).getLineItems().get(i).getCurrencySymbol();
            // This local symbol shadows the adapter's strSymbol field; each line item gets its own
            // symbol built from its hex form and currency name, and the field is left untouched.
            final String strSymbol = Utils.getCurrencySymbol(hsSymbol, mCurrencySymbol, null);

            // Logs the final image URL to Crashlytics so a failed image load can be matched to the
            // exact address tried.
            FirebaseCrashlytics.getInstance().log(TAG + " " + Utils.addHttpSchemeIfMissing(mImageUrl));

            txtProductName.setText(mProductName);
            // Price is shown as symbol, a space, then the raw price text, for example a symbol of
            // "$" and a price of "1200" give "$ 1200".
            txtProductPrice.setText(strSymbol + " " + mProductPrice);
            Uri mgU = Uri.parse(Utils.addHttpSchemeIfMissing(mImageUrl));
            imageView.setCallingClass(TAG);
            imageView.setImageURI(mgU);
            // Constant height keeps every item in the strip the same height whatever the image's
            // aspect ratio.
            imageView.setConstantHeight(true);
            linearLayout.addView(view);
        }

    }

    /*------------------------------------------------------------------------------------------------*/

    private String getImageUrl(int position, int imageNo) {

        // Defaults to an empty string so a failed lookup still yields a non-null value for Uri
        // parsing in setProductImages.
        String mViewType = "";
        try {
            // Any failure along the chain, such as a null sizes object or a bad index, drops to
            // the catch and leaves the empty default.
            mViewType = mDesignerOrdersList.get(position).getLineItems().get(imageNo).getSizes().getSmallM();
        } catch (Exception e) {
            // The error is reported through AnalyticsHelper and not rethrown, so one broken image
            // does not stop the rest of the strip from binding.
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : getImageUrl() : Error in pending returns image\n", e);
        }
        return mViewType;
    }

    /*------------------------------------------------------------------------------------------------*/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types come from getItemViewType, which returns only Normal or Footer; the default
        // branch builds a product row so an unexpected type still gets a usable holder.
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case VIEW_TYPES.Normal:
                View v = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
                vh = new ProductViewHolder(v);
                break;
            // The footer's views are kept in adapter fields rather than read back from its holder,
            // which is what lets showProgress and hideProgress reach them without a position.
            case VIEW_TYPES.Footer:
                // create a new view
                View vProgress = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
                mNoInternetBottom = (LinearLayout) vProgress.findViewById(R.id.noInternetLL);
                // The no-internet panel starts hidden so the footer first shows only the progress
                // wheel.
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) vProgress.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) vProgress.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

                // The wheel is given a fresh MaterialProgressDrawable tied to its container; the
                // same step runs again in showProgress and when the footer is bound.
                MaterialProgressDrawable progressMaterialDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(progressMaterialDrawable);

                retryButtonRippleView = (RippleView) vProgress.findViewById(R.id.retry_button_ripple_container);
                // Points the retry ripple at this adapter; onComplete then filters by view id
                // before calling onRetryButtonClicked.
                retryButtonRippleView.setOnRippleCompleteListener(this);

                vh = new ProgressViewHolder(vProgress);
                break;
            default:
                // create a new view
                View v1 = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
                vh = new ProductViewHolder(v1);
                break;
        }
        return vh;
    }

    /*-------------------------------------------------------------------------------------------------------*/

    public void showProgress() {
        // Does nothing until a footer holder exists, since both footer views are still null before
        // then.
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            // Reset clears the shared set's prior state before new fades are added.
            mAnimationSet.reset();

            // A new drawable replaces the wheel's current one each time loading is shown again.
            MaterialProgressDrawable progressMaterialDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressMaterialDrawable);

            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            // The no-internet panel is only faded out when it is showing, so a first load does not
            // fade a view that is already gone.
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    /*-------------------------------------------------------------------------------------------------------*/

    public void hideProgress() {
        // Same null guard as showProgress: without a created footer there is nothing to switch.
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();

            // The reverse of showProgress: the no-internet panel fades in and the wheel fades out,
            // with no visibility check on either view.
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /*------------------------------------------------------------------------------------------------*/

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Every branch below runs inside one try, so an exception while binding a row is logged
        // and leaves that row partly filled instead of crashing the list.
        try {
            if (viewHolder instanceof ProductViewHolder) {

                // Only ProductViewHolder rows reach here, and getItemViewType gives those only to
                // positions below the list size, so this get stays in range.
                DesignerOrder dOList = mDesignerOrdersList.get(position);

                // A blank or whitespace-only order id hides the label rather than showing "Order
                // Number : " with nothing after it.
                if (dOList.getOrderId() != null && !dOList.getOrderId().trim().isEmpty()) {
                    ((ProductViewHolder) viewHolder).mOrderIdTextView.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) viewHolder).mOrderIdTextView.setText("Order Number : " + mDesignerOrdersList.get(position).getOrderId());
                } else
                    ((ProductViewHolder) viewHolder).mOrderIdTextView.setVisibility(View.GONE);

                // A null or blank return state falls back to the fixed text "Waiting for
                // Approval"; the pickup check further down can replace this text again.
                if (dOList.getReturnState() != null && !dOList.getReturnState().trim().isEmpty()) {
                    ((ProductViewHolder) viewHolder).mshowErrorInfo.setText(dOList.getReturnState());
                } else {
                    ((ProductViewHolder) viewHolder).mshowErrorInfo.setText("Waiting for Approval");
                }

                // First case: the order needs bank info. The bank button shows, tracking fields
                // appear read-only only when both company and number are filled, and saving is
                // hidden.
                if (dOList.getRequireBankInfo() != null && dOList.getRequireBankInfo()) {
                    ((ProductViewHolder) viewHolder).mAddBankDetailsButton.setVisibility(View.VISIBLE);
                    // Both tracking values must be non-blank; for example a company with an empty
                    // number takes the else branch and hides the fields.
                    if ((dOList.getReturnTrackingCompany() != null && !dOList.getReturnTrackingCompany().trim().isEmpty() && dOList.getReturnTrackingNumber() != null && !dOList.getReturnTrackingNumber().trim().isEmpty())) {
                        ((ProductViewHolder) viewHolder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setText(dOList.getReturnTrackingCompany());
                        ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setText(dOList.getReturnTrackingNumber());
                        ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setEnabled(false);
                        ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setEnabled(false);

                    } else {
                        ((ProductViewHolder) viewHolder).mShippingDetailsTextView.setVisibility(View.GONE);
                        ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setVisibility(View.GONE);
                        ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setVisibility(View.GONE);
                        ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setText("");
                        ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setText("");
                    }

                    ((ProductViewHolder) viewHolder).mSaveInformationButton.setVisibility(View.GONE);

                } else {
                    // Second case: the user must enter tracking details. All tracking inputs show
                    // and stay editable, prefilled only when both saved values exist, and the save
                    // button appears.
                    if (dOList.getFillTrackingDetails() != null && dOList.getFillTrackingDetails()) {
                        ((ProductViewHolder) viewHolder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) viewHolder).mTrackingNumberTextInput.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) viewHolder).mCourierCompanyTextInput.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                        // Prefills only when both values are present; otherwise both fields are
                        // cleared so a recycled row does not keep another order's text.
                        if ((dOList.getReturnTrackingCompany() != null && !dOList.getReturnTrackingCompany().trim().isEmpty() && dOList.getReturnTrackingNumber() != null && !dOList.getReturnTrackingNumber().trim().isEmpty())) {
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setText(dOList.getReturnTrackingCompany());
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setText(dOList.getReturnTrackingNumber());
                        } else {
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setText("");
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setText("");
                        }
                        ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setEnabled(true);
                        ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setEnabled(true);

                        ((ProductViewHolder) viewHolder).mSaveInformationButton.setVisibility(View.VISIBLE);

                    } else {
                        ((ProductViewHolder) viewHolder).mAddBankDetailsButton.setVisibility(View.GONE);

                        // Third case: nothing to fill in. Saved tracking details, when both exist,
                        // show as disabled fields; otherwise the whole tracking area is hidden and
                        // emptied.
                        if (dOList.getReturnTrackingCompany() != null && !dOList.getReturnTrackingCompany().trim().isEmpty() && dOList.getReturnTrackingNumber() != null && !dOList.getReturnTrackingNumber().trim().isEmpty()) {
                            ((ProductViewHolder) viewHolder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                            ((ProductViewHolder) viewHolder).mCourierCompanyTextInput.setVisibility(View.VISIBLE);
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                            ((ProductViewHolder) viewHolder).mTrackingNumberTextInput.setVisibility(View.VISIBLE);
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setText(dOList.getReturnTrackingCompany());
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setText(dOList.getReturnTrackingNumber());
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setEnabled(false);
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setEnabled(false);
                        } else {
                            ((ProductViewHolder) viewHolder).mShippingDetailsTextView.setVisibility(View.GONE);
                            ((ProductViewHolder) viewHolder).mCourierCompanyTextInput.setVisibility(View.GONE);
                            ((ProductViewHolder) viewHolder).mTrackingNumberTextInput.setVisibility(View.GONE);
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setVisibility(View.GONE);
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setVisibility(View.GONE);
                            ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setText("");
                            ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setText("");
                        }

                        ((ProductViewHolder) viewHolder).mSaveInformationButton.setVisibility(View.GONE);
                    }
                }


                // One strip item per line item; an empty line item list leaves the strip empty
                // after it is cleared.
                final int imageCount = mDesignerOrdersList.get(position).getLineItems().size();
                setProductImages(((ProductViewHolder) viewHolder), imageCount, position);

                // Sets the bank button again from the same flag used above, so its final
                // visibility depends only on getRequireBankInfo whichever branch ran.
                if (mDesignerOrdersList.get(position).getRequireBankInfo() != null && mDesignerOrdersList.get(position).getRequireBankInfo()) {
                    ((ProductViewHolder) viewHolder).mAddBankDetailsButton.setVisibility(View.VISIBLE);
                } else
                    ((ProductViewHolder) viewHolder).mAddBankDetailsButton.setVisibility(View.GONE);

                // Runs last and so overrides the choices above: with pickup available, the save
                // button, tracking inputs and shipping label are hidden and the status text
                // becomes the reverse shipment message.
                if (mDesignerOrdersList.get(position).getPickup_service_available()) {
                    ((ProductViewHolder) viewHolder).mSaveInformationButton.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).mShippingDetailsTextView.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).mshowErrorInfo.setText(mDesignerOrdersList.get(position).getReverse_shipment_msg());
                } else {
                    ((ProductViewHolder) viewHolder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) viewHolder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                }

            } else if (viewHolder instanceof ProgressViewHolder) {
                // Binding the footer swaps in a fresh progress drawable; this reads the adapter's
                // footer fields, which onCreateViewHolder set when this holder was built.
                MaterialProgressDrawable progressMaterialDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(progressMaterialDrawable);
            }
        } catch (Exception e) {
            // The stack trace is written to the debug log with the tag, then the same exception is
            // sent through AnalyticsHelper.
            Logger.d("debuglogging", PaymentCallbacks.printStackTraceToBuilder(e).append(TAG).append(" : onBindViewHolder() : exception : ").append(e.toString()).toString());
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : onBindViewHolder() : exception\n", e);
        }
    }

    /*------------------------------------------------------------------------------------------------*/

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the order list is the footer; with getItemCount
        // adding at most one row, only the single last position qualifies.
        if (position >= mDesignerOrdersList.size()) {
            return VIEW_TYPES.Footer;
        }
        return VIEW_TYPES.Normal;
    }

    /*------------------------------------------------------------------------------------------------*/

    @Override
    public int getItemCount() {
        // For example, 5 orders with more pages give 6 rows, positions 0 to 4 as orders and 5 as
        // the footer; with no more pages the count is 5 and no footer appears.
        int ret = mDesignerOrdersList.size();
        return mMorePages ? ++ret : ret;
    }

    /*------------------------------------------------------------------------------------------------*/

    public void onNoMorePages() {
        // Only the flag changes here; getItemCount then stops counting the footer row, and no
        // notify call is made in this method.
        mMorePages = false;
    }

    /*------------------------------------------------------------------------------------------------*/

    public interface PendingReturnsClickListener {

        /**
         * Receives the trimmed text of both tracking fields, a choice string, the adapter's
         * bankDetailsPresent value and the return designer order id as a string.
         */
        void onSaveButtonClicked(int adapterPosition, String courierCompanyText, String trackingNumberText, String choiceText, Boolean bankDetailsPresent, String DesignerOrderId);

        /**
         * Receives the order's return id converted with String.valueOf.
         */
        void onAddBankDetailsButtonClicked(String returnId);

        void onHelpButtonClicked(int position, String Courier, String Tracking, String choice);

        /**
         * Called from onComplete when the footer's retry ripple finishes.
         */
        void onRetryButtonClicked();

        /**
         * Receives the ripple view and the holder's adapter position at the time the ripple
         * finishes.
         */
        void onProductsClicked(View view, int position);
    }

    /*-----------------------------------------------------------------------------------------------*/

    public class VIEW_TYPES {
        /**
         * These values are returned by getItemViewType and switched on in onCreateViewHolder; the
         * two must stay distinct so rows and footer get different holders.
         */
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    /*------------------------------------------------------------------------------------------------*/

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the footer's retry container is handled; a ripple with any other id is ignored.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                mPendingReturnsClickListener.onRetryButtonClicked();
                break;
        }
    }

    /*------------------------------------------------------------------------------------------------*/

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Fields mirror the views in list_item_order_return_information; onBindViewHolder reads
         * them to set visibility and text for each order.
         */
        public EditText mCourierCompanyEditText;
        public EditText mTrackingNumberEditText;
        public Button mSaveInformationButton;
        public Button mHelpButton;
        public Button mAddBankDetailsButton;
        public TextInputLayout mCourierCompanyTextInput;
        public TextInputLayout mTrackingNumberTextInput;
        public RadioGroup mChoiceRadioGroup;
        public RadioButton mRefundRadioButton;
        public RadioButton mReplacementRadioButton;
        public RadioButton mCouponRadioButton;
        public TextView mTxtTitle;
        public TextView mTxtDesigner;
        public TextView mCurrentPriceTextView;
        public TextView mTxtQuantity;
        public TextView mTxtTotal;
        public LinearLayout mImagesLL;
        public RippleView mrippleView;
        public WrapContentDraweeView mImgProduct;
        public TextView mAddons;
        public LinearLayout mLineItemAddonsLL;
        public TextView mOrderIdTextView;
        public LinearLayout mVariantsLL;
        public TextView mShippingDetailsTextView;
        public TextView mshowErrorInfo;


        /**
         * Every lookup runs once per holder, and the click listeners set here stay with the holder
         * through recycling; onBindViewHolder changes only content and visibility.
         */
        public ProductViewHolder(View convertView) {
            super(convertView);

            mOrderIdTextView = (TextView) convertView.findViewById(R.id.order_id_textview);
            mCourierCompanyEditText = (EditText) convertView.findViewById(R.id.courierCompanyEditText);
            mTrackingNumberEditText = (EditText) convertView.findViewById(R.id.trackingNumberEditText);
            mCourierCompanyTextInput = (TextInputLayout) convertView.findViewById(R.id.courierCompanyTextInput);
            mTrackingNumberTextInput = (TextInputLayout) convertView.findViewById(R.id.trackingNumberTextInput);
            mSaveInformationButton = (Button) convertView.findViewById(R.id.saveInformationButton);
            // Save, help and bank buttons all share this holder's onClick, which tells them apart
            // by view id.
            mSaveInformationButton.setOnClickListener(this);
            mHelpButton = (Button) convertView.findViewById(R.id.helpButton);
            mHelpButton.setOnClickListener(this);
            mAddBankDetailsButton = (Button) convertView.findViewById(R.id.add_bank_details_button);
            mAddBankDetailsButton.setOnClickListener(this);
            mChoiceRadioGroup = (RadioGroup) convertView.findViewById(R.id.choiceRadioGroup);
            mRefundRadioButton = (RadioButton) convertView.findViewById(R.id.refundRadioButton);
            mReplacementRadioButton = (RadioButton) convertView.findViewById(R.id.replacementRadioButton);
            mCouponRadioButton = (RadioButton) convertView.findViewById(R.id.couponRadioButton);
            mImagesLL = (LinearLayout) convertView.findViewById(R.id.imagesLL);
            mrippleView = (RippleView) convertView.findViewById(R.id.products_rippleview);
            // The product ripple goes straight to onProductsClicked with the position read when
            // the ripple ends.
            mrippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView mrippleView) {
                    mPendingReturnsClickListener.onProductsClicked(mrippleView, getAdapterPosition());
                }
            });
            mTxtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            mTxtDesigner = (TextView) convertView.findViewById(R.id.txtDesigner);
            mCurrentPriceTextView = (TextView) convertView.findViewById(R.id.currentPriceTextView);
            mTxtQuantity = (TextView) convertView.findViewById(R.id.txtQuantity);
            mTxtTotal = (TextView) convertView.findViewById(R.id.txtTotal);
            mImgProduct = (WrapContentDraweeView) convertView.findViewById(R.id.imgProduct);
            mAddons = (TextView) convertView.findViewById(R.id.txtAddons);
            mLineItemAddonsLL = (LinearLayout) convertView.findViewById(R.id.lineItemAddonsLL);
            mVariantsLL = (LinearLayout) convertView.findViewById(R.id.variantsLL);
            mShippingDetailsTextView = (TextView) convertView.findViewById(R.id.shipping_details_textview);
            mshowErrorInfo = (TextView) convertView.findViewById(R.id.showErrorInfo);
        }

        @Override
        public void onClick(View view) {

            // Position is read at click time rather than bind time so it stays right after inserts
            // or removals; it can be -1 during layout changes, in which case the click is ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Both fields are read and trimmed on every click, even for buttons that do not use
            // them.
            String courierCompanyText = PaymentCallbacks.getTrimmedText(mCourierCompanyEditText);
            String trackingNumberText = PaymentCallbacks.getTrimmedText(mTrackingNumberEditText);
            int id = view.getId();
            String returnIdText;

            switch (id) {
                case R.id.helpButton:
                    // The help request always passes "Default" as its choice text.
                    mPendingReturnsClickListener.onHelpButtonClicked(adapterPosition, courierCompanyText, trackingNumberText, "Default");
                    break;
                case R.id.saveInformationButton:
                    // Passes the adapter-wide bankDetailsPresent value and the clicked order's
                    // return designer order id, converted with String.valueOf.
                    mPendingReturnsClickListener.onSaveButtonClicked(adapterPosition, courierCompanyText, trackingNumberText, "Default", bankDetailsPresent, String.valueOf(mDesignerOrdersList.get(adapterPosition).getReturnDesignerOrderId()));
                    break;
                case R.id.add_bank_details_button:
                    // The return id is turned into text with String.valueOf before it is handed to
                    // the listener.
                    returnIdText = String.valueOf(mDesignerOrdersList.get(adapterPosition).getReturnId());
                    mPendingReturnsClickListener.onAddBankDetailsButtonClicked(returnIdText);
                    break;

            }

        }
    }

    /*------------------------------------------------------------------------------------------------*/

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled from the footer layout but onCreateViewHolder also keeps its own
         * copies in adapter fields, and those copies are the ones the adapter uses.
         */
        public MaterialProgressBar progressWheelBottom;
        public LinearLayout progressWheelBottomLL;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View convertView) {
            super(convertView);
            progressWheelBottomLL = (LinearLayout) convertView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) convertView.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            // The retry ripple is only looked up here; its listener is attached in
            // onCreateViewHolder on the same view.
            retryButtonRippleView = (RippleView) convertView.findViewById(R.id.retry_button_ripple_container);


        }
    }

    /*------------------------------------------------------------------------------------------------*/

}

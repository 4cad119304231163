/*
 * Drives a RecyclerView list of completed order returns, with one card per DesignerOrder and,
 * while more pages may follow, one trailing footer row that holds a progress wheel and a
 * no-internet panel with a retry button. getItemCount and getItemViewType together decide whether
 * the footer exists and where it sits. onCreateViewHolder stores the footer's views in adapter
 * fields, and showProgress, hideProgress and footer binding then act on those fields. Binding a
 * card fills the order number, the return state and read-only tracking fields, and adds one row
 * per line item to the card's strip. Product and retry clicks go to the
 * CompletedReturnsClickListener.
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
import com.synera.android.models.OrderReturns.OrderReturns;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class CompletedReturnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * Prefixes every log message here and is passed to each product image view through
     * setCallingClass.
     */
    private static final String TAG = "CompletedReturnsAdapter";
    /**
     * Kept as the caller's own list reference, not a copy, so a change the caller makes shows up
     * on the next count or bind; positions 0 to size minus 1 are order cards.
     */
    private List<DesignerOrder> mDesignerOrdersList;
    private OrderReturns mOrderReturns;
    /**
     * Each adapter keeps its own listener, which the click handlers in ProductViewHolder also use.
     */
    private CompletedReturnsClickListener mCompletedReturnsClickListener;
    /**
     * Footer views are null until a footer holder is created and are overwritten each time another
     * one is created, so they always point at the newest footer.
     */
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    LinearLayout mNoInternetBottom;
    RippleView retryButtonRippleView;

    /**
     * One set is reused for every footer transition and is reset before each rebuild so earlier
     * fades do not pile up.
     */
    AnimationSet mAnimationSet;
    String strSymbol;
    /**
     * When true, the return-state line is hidden on every card.
     */
    private Boolean mIsFrmHelpCenter = Boolean.FALSE;
    /**
     * While true, getItemCount counts one extra footer slot after the orders.
     */
    private boolean mMorePages = true;

    public CompletedReturnsAdapter(List<DesignerOrder> designerOrdersList, CompletedReturnsClickListener completedReturnsClickListener) {
        this.mDesignerOrdersList = designerOrdersList;
        mCompletedReturnsClickListener = completedReturnsClickListener;
        mAnimationSet = new AnimationSet(false);
    }

    /**
     * Walks order, line item and sizes to the small image URL; any failure in that chain, such as
     * a null list or an index out of range, is logged and the empty default is returned.
     */
    private String getImageUrl(int pos, int i) {
        String imageUrl = "";
        try {
            imageUrl = mDesignerOrdersList.get(pos).getLineItems().get(i).getSizes().getSmallM();
        } catch (Exception e) {
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : getImageUrl() : Error in completed returns image\n", e);
        }

        return imageUrl;
    }

    /**
     * Rebuilds the card's line-item strip from scratch; numberOfImages must not exceed the order's
     * line-item count, because each row i reads line item i.
     */
    private void setProductImages(ProductViewHolder holder, int numberOfImages,
                                  final int pos) {
        final LinearLayout mImagesLL = holder.mImagesLL;
        // Holders are recycled, so rows from the order bound before would otherwise stay in the
        // strip.
        mImagesLL.removeAllViews();

        for (int i = 0; i < numberOfImages; i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(mImagesLL.getContext());
            View view = layoutInflater.inflate(R.layout.hsv_item_order_image, mImagesLL, false);
            final WrapContentDraweeView mImagePartial = (WrapContentDraweeView) view.findViewById(R.id.productImageView);

            final TextView mTxtProductName = (TextView) view.findViewById(R.id.txtProductName);
            final TextView mTxtPrice = (TextView) view.findViewById(R.id.txtProductPrice);
            final TextView mTxtDiscount = (TextView) view.findViewById(R.id.txtDiscount);
            final TextView mTxtQuantity = (TextView) view.findViewById(R.id.txtQuantity);
            final TextView mTxtNetPrice = (TextView) view.findViewById(R.id.txtNetPrice);

            final RelativeLayout mRelativeLayoutQuantity = (RelativeLayout) view.findViewById(R.id.quantity_rl);
            final RelativeLayout mRelativeLayoutDiscount = (RelativeLayout) view.findViewById(R.id.discount_rl);
            final RelativeLayout mRelativeLayoutNetPrice = (RelativeLayout) view.findViewById(R.id.net_price_rl);


            final String title = mDesignerOrdersList.get(pos).getLineItems().get(i).getTitle();
            final String price = mDesignerOrdersList.get(pos).getLineItems().get(i).getPrice();

            final Integer quantity = mDesignerOrdersList.get(pos).getLineItems().get(i).getQuantity();
            final String netPrice = mDesignerOrdersList.get(pos).getLineItems().get(i).getNetPrice();

            String discount =  mDesignerOrdersList.get(pos).getLineItems().get(i).getDiscount();
            // A missing discount becomes "0", so the discount row, which is always shown, reads as
            // the currency symbol followed by 0.
            if(discount == null) discount = "0";

            final String img = getImageUrl(pos, i);
            final String currencySymbol = mDesignerOrdersList.get(pos).getLineItems().get(i).getCurrencySymbol();
            final String currencyHexSymbol = mDesignerOrdersList.get(pos).getLineItems().get(i).getHexSymbol();
            // A local symbol per line item, so items of one order can show different currencies;
            // it hides the field of the same name.
            String strSymbol = Utils.getCurrencySymbol(currencyHexSymbol, currencySymbol, null);
            // Leaves the normalized image URL in the Crashlytics log, so a later crash report
            // shows which images were loading.
            FirebaseCrashlytics.getInstance().log(TAG + " " + Utils.addHttpSchemeIfMissing(img));

            mTxtProductName.setText(title);
            mTxtPrice.setText(strSymbol+" "+ price);
            // The quantity row appears only when a quantity is present; a null hides it.
            if(quantity != null){
                mRelativeLayoutQuantity.setVisibility(View.VISIBLE);
                mTxtQuantity.setText(""+ quantity);
            }else{
                mRelativeLayoutQuantity.setVisibility(View.GONE);

            }
            // Net price counts as missing when it is null or only whitespace, and then its row is
            // hidden.
            if(netPrice != null && !netPrice.trim().isEmpty()){
                mRelativeLayoutNetPrice.setVisibility(View.VISIBLE);
                mTxtNetPrice.setText(strSymbol+" "+ netPrice);
            }else {
                mRelativeLayoutNetPrice.setVisibility(View.GONE);
            }
            mRelativeLayoutDiscount.setVisibility(View.VISIBLE);
            mTxtDiscount.setText(strSymbol+" "+discount);

            // Parses the same normalized URL that was logged above.
            Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(img));
            mImagePartial.setCallingClass(TAG);
            mImagePartial.setImageURI(imageUri);
            mImagePartial.setConstantHeight(Boolean.TRUE);
            mImagesLL.addView(view);
        }
    }

    /**
     * With 5 orders and more pages pending this returns 6, and position 5 becomes the footer;
     * after onNoMorePages it returns 5.
     */
    @Override
    public int getItemCount() {
        if (mMorePages) {
            return mDesignerOrdersList.size() + 1;
        }
        return mDesignerOrdersList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer, so only the one extra slot from
        // getItemCount is ever a footer.
        return (position >= mDesignerOrdersList.size()) ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
    }

    /**
     * Queues a fade-in of the no-internet panel and a fade-out of the progress wheel; it does
     * nothing until a footer has been created.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding runs in one try block, so an exception is logged and the row is left as far
        // as it got instead of failing the list.
        try {
            if (holder instanceof ProductViewHolder) {
                // The order number line appears only when the id is non-null and not blank.
                if(mDesignerOrdersList.get(position).getOrderId() != null && !mDesignerOrdersList.get(position).getOrderId().trim().isEmpty()){
                    Logger.d("debuglogging",TAG + " : onBindViewHolder() : order id : " + mDesignerOrdersList.get(position).getOrderId());
                    (((ProductViewHolder) holder).mOrderIdTextView).setVisibility(View.VISIBLE);
                    (((ProductViewHolder) holder).mOrderIdTextView).setText("Order Number : " + mDesignerOrdersList.get(position).getOrderId());
                }else {
                    (((ProductViewHolder) holder).mOrderIdTextView).setVisibility(View.GONE);
                }

                // Return state shows only when it is non-blank and the adapter is not in
                // help-center mode.
                if(mDesignerOrdersList.get(position).getReturnState() != null && !mDesignerOrdersList.get(position).getReturnState().trim().isEmpty() && !mIsFrmHelpCenter) {
                    ((ProductViewHolder) holder).mshowErrorInfo.setVisibility(View.VISIBLE);
                    (((ProductViewHolder) holder).mshowErrorInfo).setText(mDesignerOrdersList.get(position).getReturnState());
                } else {
                    (((ProductViewHolder) holder).mshowErrorInfo).setVisibility(View.GONE);
                }

                // The shipping block needs both company and tracking number to be non-blank; if
                // either is missing the whole block is hidden.
                if(mDesignerOrdersList.get(position).getReturnTrackingCompany() != null && !mDesignerOrdersList.get(position).getReturnTrackingCompany().trim().isEmpty()
                        && mDesignerOrdersList.get(position).getReturnTrackingNumber() != null && !mDesignerOrdersList.get(position).getReturnTrackingNumber().trim().isEmpty()){

                    ((ProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) holder).mCourierCompanyEditText.setText(mDesignerOrdersList.get(position).getReturnTrackingCompany());
                    ((ProductViewHolder) holder).mCourierCompanyEditText.setEnabled(false);
                    ((ProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) holder).mTrackingNumberEditText.setText(mDesignerOrdersList.get(position).getReturnTrackingNumber());
                    ((ProductViewHolder) holder).mTrackingNumberEditText.setEnabled(false);
                }else {
                    ((ProductViewHolder) holder).mShippingDetailsTextView.setVisibility(View.GONE);
                    ((ProductViewHolder) holder).mCourierCompanyTextInput.setVisibility(View.GONE);
                    ((ProductViewHolder) holder).mCourierCompanyEditText.setVisibility(View.GONE);
                    ((ProductViewHolder) holder).mTrackingNumberTextInput.setVisibility(View.GONE);
                    ((ProductViewHolder) holder).mTrackingNumberEditText.setVisibility(View.GONE);
                }

                (((ProductViewHolder) holder).mSaveInformationButton).setVisibility(View.GONE);

                // A null line-item list throws here and is caught by the handler below.
                final int numberOfImages = mDesignerOrdersList.get(position).getLineItems().size();
                setProductImages(((ProductViewHolder) holder), numberOfImages, position);

            } else if (holder instanceof ProgressViewHolder) {
                // Footer binding uses the adapter's cached footer views, not this holder's own
                // fields, and sets a fresh drawable on each bind.
                MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(progressDrawable);
            }
        } catch (Exception e) {
            Logger.d("debuglogging",PaymentCallbacks.printStackTraceToBuilder(e).append(TAG).append(" : onBindViewHolder() : exception : ").append(e.toString()).toString());
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : onBindViewHolder() : exception\n", e);
        }
    }

    /**
     * Only the retry ripple is handled; a ripple with any other id is ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                mCompletedReturnsClickListener.onRetryButtonClicked();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;

        switch (viewType) {
            case VIEW_TYPES.Normal:
                // Order cards and any unknown view type both use the order-return card layout.
                itemView = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
                viewHolder = new ProductViewHolder(itemView);
                break;
            case VIEW_TYPES.Footer:
                itemView = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
                // The no-internet panel starts hidden, so a new footer first shows only the
                // progress wheel.
                mNoInternetBottom = (LinearLayout) itemView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(materialProgressDrawable);
                retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
                // The adapter itself listens, so a retry tap arrives in onComplete and then goes
                // to the listener.
                retryButtonRippleView.setOnRippleCompleteListener(this);
                viewHolder = new ProgressViewHolder(itemView);
                break;
            default:
                itemView = ConsentAdapter.inflateView(parent, R.layout.list_item_order_return_information, parent, false);
                viewHolder = new ProductViewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    /**
     * Only changes the count; the adapter sends no change notification, so the caller must notify
     * the RecyclerView for the footer to disappear.
     */
    public void onNoMorePages() {
        mMorePages = false;
    }

    /**
     * Gives the wheel a new drawable, fades it in, and fades out the no-internet panel only if it
     * is visible; it does nothing before a footer exists.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; the private
     * constructor stops instances.
     */
    public class VIEW_TYPES {
        public static final int Footer = 3;
        public static final int Normal = 2;

        private VIEW_TYPES() {
        }
    }

    /**
     * Looks up the card's views once per holder; the help, save and bank-details buttons start
     * hidden on every card.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mImagesLL;
        public WrapContentDraweeView mImgProduct;
        public RippleView mProductsRippleView;
        public Button mSaveInformationButton;
        public Button mHelpButton;
        public Button mAddBankDetailsButton;
        public RadioGroup mChoiceRadioGroup;
        public RadioButton mRefundRadioButton;
        public RadioButton mReplacementRadioButton;
        public RadioButton mCouponRadioButton;
        public TextView mTxtTitle;
        public TextView mTxtDesigner;
        public TextView mCurrentPriceTextView;
        public TextView mTxtQuantity;
        public TextView mTxtTotal;
        public LinearLayout mLineItemAddonsLL;
        public TextView mAddons;
        public LinearLayout mVariantsLL;
        public TextView mOrderIdTextView;
        public TextView mshowErrorInfo;
        public TextView mShippingDetailsTextView;
        public EditText mCourierCompanyEditText;
        public EditText mTrackingNumberEditText;
        public TextInputLayout mCourierCompanyTextInput;
        public TextInputLayout mTrackingNumberTextInput;
        public TextView mDetailsTextView;

        public ProductViewHolder(View itemView) {
            super(itemView);

            mOrderIdTextView =(TextView) itemView.findViewById(R.id.order_id_textview);
            mImagesLL = (LinearLayout) itemView.findViewById(R.id.imagesLL);
            mProductsRippleView = (RippleView) itemView.findViewById(R.id.products_rippleview);
            // Reports getAdapterPosition at click time, which RecyclerView gives as NO_POSITION
            // (-1) if the holder is being removed.
            mProductsRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    mCompletedReturnsClickListener.onProductsClicked(getAdapterPosition());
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
            mAddBankDetailsButton.setVisibility(View.GONE);
            mChoiceRadioGroup = (RadioGroup) itemView.findViewById(R.id.choiceRadioGroup);
            mRefundRadioButton = (RadioButton) itemView.findViewById(R.id.refundRadioButton);
            mReplacementRadioButton = (RadioButton) itemView.findViewById(R.id.replacementRadioButton);
            mCouponRadioButton = (RadioButton) itemView.findViewById(R.id.couponRadioButton);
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
            // Looks up the same id as mShippingDetailsTextView, so both fields refer to one view.
            mDetailsTextView = (TextView) itemView.findViewById(R.id.shipping_details_textview);
        }
    }

    /**
     * Keeps its own view references, but footer binding and the progress methods use the adapter's
     * cached fields instead.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
        }
    }

    /**
     * Implemented by the screen hosting the list: retry comes from the footer, and product clicks
     * carry the card's adapter position.
     */
    public interface CompletedReturnsClickListener {
        void onRetryButtonClicked();
        void onProductsClicked(int position);
    }
}

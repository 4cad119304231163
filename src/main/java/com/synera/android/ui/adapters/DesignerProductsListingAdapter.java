/*
 * Feeds a staggered product grid where each Design in the supplied list becomes a card showing
 * title, designer, image, price, discount, rating, offer text and a live promotion countdown.
 * While more pages may follow, one extra full-width footer row holds a progress wheel, a
 * no-internet block and a retry button. getItemCount and getItemViewType decide whether that
 * footer row exists, and onCreateViewHolder and onBindViewHolder fill both kinds of row. The
 * footer's views are stored in adapter fields so showProgress, hideProgress and lastPage can reach
 * them later. Card taps and retry taps both go to the one static listener set by the constructor.
 */
package com.synera.android.ui.adapters;

import app.adapters.ConsentAdapter;
import app.error.AnalyticsHelper;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.searchResults.Design;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.designer.DesignerProductsListingFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

/**
 * Also acts as the retry button's ripple listener; taps on product cards are handled by each
 * ViewHolder instead.
 */
public class DesignerProductsListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * Implemented by the hosting fragment; the view passed on a card click is the ripple view
     * whose tag was set to the bound list position in onBindViewHolder.
     */
    public interface DesignerProductListingClickListener {
        void onDesignerProductListingClicked(View view);
        void onRetryButton();
    }

    /**
     * Used as the log tag, as the image view's calling class and as the prefix of crash reports
     * sent from getImageUrl.
     */
    String TAG = DesignerProductsListingAdapter.class.getSimpleName();
    // Different situations for bottom view
    public class VIEW_TYPES {
        /**
         * getItemViewType returns only these two values; onCreateViewHolder builds a card for any
         * other value as well.
         */
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    /**
     * Replaced with a new builder on every impression in sendProductImpressionDataToGA.
     */
    HitBuilders.EventBuilder mHitBuilder;
    Tracker mTracker;
    /**
     * A single Product instance, overwritten with each product whose impression is built.
     */
    Product mProduct;
    /**
     * Shared by showProgress, hideProgress and lastPage, each of which resets it before adding its
     * own fade animations.
     */
    AnimationSet mAnimationSet;
    /**
     * The caller's list reference, so items the caller appends are counted by getItemCount.
     */
    List<Design> mProductListing;
    /**
     * Footer views; they are set when the footer is created or bound and stay null until then,
     * which is why the progress methods check them first.
     */
    LinearLayout mNoInternetBottom;
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    /**
     * strSymbol is the one-character prefix decoded from the hex currency code in the constructor.
     */
    String strCurrencyCode, strSymbol, strCurrencySymbol;
    RippleView retryButtonRippleView;

    int mHighestPosition = -1;  // Set -1 for selecting "0" zero position

    /**
     * Once true, getItemCount stops adding the footer row.
     */
    Boolean mAllPagesShown = false;
    /**
     * Makes lastPage call notifyDataSetChanged only once, however often it is called.
     */
    Boolean mLastPageNotified = false;

    /**
     * Static, so the static ViewHolder can reach it; every instance shares the listener from the
     * most recently constructed adapter.
     */
    private static DesignerProductListingClickListener sDesignerProductListingClickListener;

    // Constructor
    public DesignerProductsListingAdapter(String currencyCode, List<Design> productListing, DesignerProductListingClickListener searchListener, String currencySymbol) {
        // The listener must be a DesignerProductsListingFragment attached to an activity, since it
        // is cast to reach the activity and the application.
        this.mProductListing = productListing;
        sDesignerProductListingClickListener = searchListener;
        strCurrencyCode = currencyCode;
        // The currency code is read as hexadecimal and the resulting code point, cut to a char,
        // becomes the price prefix; a code that is not valid hex throws NumberFormatException
        // here.
        int hex = Integer.parseInt(currencyCode, 16);
        char[] rsymbol = Character.toChars((char) hex);
        strSymbol = String.valueOf(rsymbol);
        strCurrencySymbol = currencySymbol;
        mAnimationSet = new AnimationSet(false);
        Synera application = (Synera) ((DesignerProductsListingFragment) searchListener).getActivity().getApplication();
        mProduct = new Product();
    }

    // Validate if it is the Last Position
    private boolean isPositionFooter(int position) {
        return position == getItemCount();
    }

    /**
     * Writes the design's id, title and custom dimension 3 into the shared Product, then builds a
     * fresh event carrying it both as an impression and as a product for the "Product Listing"
     * list.
     */
    private void sendProductImpressionDataToGA(int position) {
        mProduct.setId(String.valueOf(mProductListing
                .get(position).getId()))
                .setName(mProductListing.get(position).getTitle())
                .setCustomDimension(3, "Product Listing");

        mHitBuilder = new HitBuilders.EventBuilder();
        mHitBuilder.addImpression(mProduct, "Product Listing");
        mHitBuilder.addProduct(mProduct);

    }

    /**
     * Example: with 10 designs, positions 0 to 9 are cards and position 10, present only while
     * more pages may follow, is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // Normal view for every product, footer view after the last one.
        if (position < mProductListing.size()) {
            return VIEW_TYPES.Normal;
        }
        else {
            return VIEW_TYPES.Footer;
        }
    }

    /**
     * Example: 10 designs give 11 rows until lastPage is called, then 10.
     */
    @Override
    public int getItemCount() {
        // Bottom view count has only a single view so we have to add one.
        if (!mAllPagesShown) {
            // If we have more pages to load + 1 for loading indicator
            return mProductListing.size() + 1;
        }
        // If we have all the pages shown already, don't show the load indicator anymore.
        return mProductListing.size();
    }

    /**
     * Holds the footer's progress and retry views; the no-internet block is looked up only in
     * onCreateViewHolder.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View v) {
            super(v);
            progressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        }
    }

    //Class extends RecyclerView ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        public TextView mProductOfferTextView;
        public TextView blockTextView;
        public WrapContentDraweeView blockImageview;
        public TextView blockDesignerTextView;
        public TextView txtPrice;
        public TextView txtPriceDiscounted;
        public TextView txtDiscount;
        RatingBar mRatingBar;
        public RippleView rippleView;
        public TextView mCountDownTimerTextViewCounter;
        public TextView mCountDownTimerTextView;
        public ImageView mSyneraCertifiedImageView;
        /**
         * Kept on the holder so the next bind can cancel the previous product's countdown.
         */
        public CountDownTimer mCountDownTimer;

        public ViewHolder(View v) {
            super(v);

            mProductOfferTextView = (TextView) v.findViewById(R.id.productOfferTextView);
            blockTextView = (TextView) v.findViewById(R.id.searchResultTextView);
            blockImageview = (WrapContentDraweeView) v.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = (TextView) v.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) v.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) v.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) v.findViewById(R.id.discountTextView);
            mRatingBar = (RatingBar) v.findViewById(R.id.product_rating);
            rippleView = (RippleView) v.findViewById(R.id.rippleView);
            mCountDownTimerTextViewCounter = (TextView) v.findViewById(R.id.countDownTimerTextViewCounter);
            mCountDownTimerTextView = (TextView) v.findViewById(R.id.countDownTimerTextView);
            mSyneraCertifiedImageView = (ImageView) v.findViewById(R.id.syneraCertifiedImageView);
            // The tap handler is registered only when the inflated layout contains the ripple
            // container.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }

        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Hands the tapped ripple view, tagged with its position, to the shared static
            // listener.
            sDesignerProductListingClickListener.onDesignerProductListingClicked(rippleView);
        }

    }

    /**
     * Footer rows refresh the adapter's references to the footer views; card rows set every
     * optional view either visible or gone, so a recycled holder shows nothing left over from its
     * previous product.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            // This cast requires the RecyclerView to use a StaggeredGridLayoutManager; full span
            // stretches the footer across every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);
            Context context = mProgressWheelBottomLL.getContext();
            // A fresh progress drawable is attached to the wheel on each footer bind.
            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(context, mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);
            retryButtonRippleView = progressViewHolder.retryButtonRippleView;
        }
        else {
            if (holder instanceof ViewHolder) {
                // Keeps a card holder from reading past the end of the list at the footer
                // position.
                if (position <= mProductListing.size() - 1) {
                    // The offer line appears only when the offer and its message both exist and
                    // the message is not empty.
                    if (mProductListing.get(position).getProductOffer() != null && mProductListing.get(position).getProductOffer().getMsg() != null && !mProductListing.get(position).getProductOffer().getMsg().equals("")) {
                        ((ViewHolder) holder).mProductOfferTextView.setText(mProductListing.get(position).getProductOffer().getMsg());
                        ((ViewHolder) holder).mProductOfferTextView.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((ViewHolder) holder).mProductOfferTextView.setVisibility(View.GONE);
                    }
                    // A null or zero rating hides the bar; otherwise the value is converted to a
                    // float through its string form.
                    if (mProductListing.get(position).getRating() != null && mProductListing.get(position).getRating().floatValue() != 0.0f) {
                        ((ViewHolder) holder).mRatingBar.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mRatingBar.setRating(Float.parseFloat(mProductListing.get(position).getRating().toString()));
                    }
                    else {
                        ((ViewHolder) holder).mRatingBar.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).rippleView.setTag(position);
                    Design blockDetail = mProductListing.get(position);
                    // Empty when the small image URL could not be read.
                    String strImageUrl = getImageUrl(position);
                    String strTitle = blockDetail.getTitle();
                    String strDesignerName = blockDetail.getDesigner();
                    Double price = blockDetail.getPrice();
                    Double discountedPrice = blockDetail.getDiscountPrice();
                    Double discountPercent = blockDetail.getDiscountPercent();
                    final TextView mCountDownTimerTextViewCounter = ((ViewHolder) holder).mCountDownTimerTextViewCounter;
                    final Context context = mCountDownTimerTextViewCounter.getContext();

                    // The certified badge is shown only for certified designs and hidden
                    // otherwise, so recycled cards lose an old badge.
                    if (blockDetail.getSyneraCertified()) {
                        ((ViewHolder) holder).mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mSyneraCertifiedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.synera_certified));
                    }
                    else {
                        ((ViewHolder) holder).mSyneraCertifiedImageView.setVisibility(View.GONE);
                    }
                    // The old timer is cancelled before any branch below, so a recycled holder
                    // whose new product has no live promotion stops updating the previous
                    // countdown.
                    if (((ViewHolder) holder).mCountDownTimer != null) {
                        ((ViewHolder) holder).mCountDownTimer.cancel();
                        ((ViewHolder) holder).mCountDownTimer = null;
                    }
                    Long promotionEndTime = blockDetail.getPromotionOfferEndTime();
                    if (promotionEndTime != null) {
                        long curTime = System.currentTimeMillis();
                        // Remaining milliseconds, which are zero or negative once the offer has
                        // ended.
                        Logger.d(TAG, "Promotion Offer ends: " + (promotionEndTime - curTime));

                        // An offer whose end time has already passed hides both countdown views.
                        if (promotionEndTime - curTime > 0) {
                            ((ViewHolder) holder).mCountDownTimerTextViewCounter.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).mCountDownTimerTextView.setVisibility(View.VISIBLE);

                            // Example: 90,061,000 ms left gives 90061 s, 1501 min, 25 h and 1 day,
                            // so the logged text is "1:1:1:1".
                            long secondsUntilFinished = (promotionEndTime - curTime) / 1000;
                            long minutesUntilFinished = secondsUntilFinished / 60;
                            long hoursUntilFinished = minutesUntilFinished / 60;
                            long daysUntilFinished = hoursUntilFinished / 24;
                            String timeRemaining = daysUntilFinished + ":" + hoursUntilFinished % 24 + ":" + minutesUntilFinished % 60 + ":" + secondsUntilFinished % 60;
                            Logger.d(TAG, "Time remaining: " + timeRemaining);
                            // A new timer starts on every bind; the holder keeps it so that the
                            // next bind of this holder cancels it before showing another product.
                            ((ViewHolder) holder).mCountDownTimer = new CountDownTimer((promotionEndTime - curTime), 1000) {
                                // Runs about once a second; hours are not wrapped at 24, so
                                // 90,061,000 ms shows "25:01:01", with each part padded to two
                                // digits.
                                public void onTick(long millisUntilFinished) {
                                    long seconds = millisUntilFinished / 1000;
                                    long minutes = seconds / 60;
                                    long hours = minutes / 60;
                                    String timeRemaining = "";
                                    minutes %= 60;
                                    String minutesTemp = "";
                                    if (minutes < 10) {
                                        minutesTemp = "0" + minutes;
                                    }
                                    else {
                                        minutesTemp += minutes;
                                    }
                                    seconds %= 60;
                                    String secondsTemp = "";
                                    if (seconds < 10) {
                                        secondsTemp += "0" + seconds;
                                    }
                                    else {
                                        secondsTemp += "" + seconds;
                                    }
                                    String hoursTemp = "";
                                    if (hours < 10) {
                                        hoursTemp = "0" + hours;
                                    }
                                    else {
                                        hoursTemp += hours;
                                    }
                                    timeRemaining = hoursTemp + ":" + minutesTemp + ":" + secondsTemp;

                                    // Whole hours decide the colour: above 12 is green, 7 to 12 is
                                    // orange, and 6 or less, covering anything under 7 hours, is
                                    // red.
                                    if (hours > 12) {
                                        ((ViewHolder) holder).mCountDownTimerTextViewCounter.setTextColor(context.getResources().getColor(R.color.green_color));
                                    }
                                    else if (hours <= 12 && hours > 6) {
                                        ((ViewHolder) holder).mCountDownTimerTextViewCounter.setTextColor(context.getResources().getColor(R.color.orange));
                                    }
                                    else if (hours <= 6) {
                                        ((ViewHolder) holder).mCountDownTimerTextViewCounter.setTextColor(context.getResources().getColor(R.color.red_wishlist));
                                    }
                                    ((ViewHolder) holder).mCountDownTimerTextViewCounter.setText("" + timeRemaining);
                                }

                                // When the countdown reaches zero while shown, the text switches
                                // to the deal-ended string in red.
                                public void onFinish() {
                                    ((ViewHolder) holder).mCountDownTimerTextViewCounter.setTextColor(context.getResources().getColor(R.color.red_wishlist));
                                    ((ViewHolder) holder).mCountDownTimerTextViewCounter.setText(context.getString(R.string.deal_ended));
                                }
                            }.start();
                        }
                        else {
                            ((ViewHolder) holder).mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                            ((ViewHolder) holder).mCountDownTimerTextView.setVisibility(View.GONE);
                        }
                    }
                    else {
                        ((ViewHolder) holder).mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                        ((ViewHolder) holder).mCountDownTimerTextView.setVisibility(View.GONE);
                    }
                    // An http scheme is added when the URL lacks one, and then the URL is parsed
                    // and loaded into the image view.
                    Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(strImageUrl));
                    ((ViewHolder) holder).blockImageview.setCallingClass(TAG);
                    ((ViewHolder) holder).blockImageview.setImageURI(imageUri);
                    ((ViewHolder) holder).blockImageview.setConstantHeight(true);
                    // An impression is built only the first time the list reaches a new highest
                    // position; scrolling back up to cards already seen builds none.
                    if (position > mHighestPosition) {
                        sendProductImpressionDataToGA(position);
                        mHighestPosition = position;
                    }
                    // A null title or designer clears the text, so a recycled card keeps no stale
                    // values.
                    if (strTitle == null) {
                        ((ViewHolder) holder).blockTextView.setText("");
                    }
                    else {
                        ((ViewHolder) holder).blockTextView.setText(strTitle);
                    }
                    if (strDesignerName == null) {
                        ((ViewHolder) holder).blockDesignerTextView.setText("");
                    }
                    else {
                        ((ViewHolder) holder).blockDesignerTextView.setText("By " + strDesignerName);
                    }
                    // Price and discounted price are unboxed, so both must be non-null; for code
                    // 20B9 the price is truncated to a whole number, for example 499.99 shows as
                    // "499", and otherwise the full double is shown, such as "499.99".
                    if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                        ((ViewHolder) holder).txtPrice.setText(strSymbol + " " + discountedPrice.intValue());
                    }
                    else {
                        ((ViewHolder) holder).txtPrice.setText(strSymbol + " " + discountedPrice);
                    }
                    // Double.compare treats equal values as 0, so a product with no discount hides
                    // the struck-through original price and the discount label.
                    if (Double.compare(price, discountedPrice) != 0) {
                        ((ViewHolder) holder).txtPriceDiscounted.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).txtDiscount.setVisibility(View.VISIBLE);
                        // The same code switch applies to the original price and the percent, so
                        // 33.7 shows as "33% Off" for 20B9 and as "33.7% Off" otherwise.
                        if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                            ((ViewHolder) holder).txtPriceDiscounted.setText(strSymbol + " " + price.intValue());
                            ((ViewHolder) holder).txtDiscount.setText(String.valueOf(discountPercent.intValue()) + "% Off");
                        }
                        else {
                            ((ViewHolder) holder).txtPriceDiscounted.setText(strSymbol + " " + price);
                            ((ViewHolder) holder).txtDiscount.setText(String.valueOf(discountPercent) + "% Off");
                        }
                        ((ViewHolder) holder).txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    else {
                        ((ViewHolder) holder).txtPriceDiscounted.setVisibility(View.GONE);
                        ((ViewHolder) holder).txtDiscount.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns the design's small image URL; any exception, such as a missing sizes object, is
     * logged with the design serialized to JSON both through CrashReportManager and to
     * Crashlytics, and an empty string is returned so the bind can go on.
     */
    private String getImageUrl(int position) {
        new DensityUtils().getDensity();

        try {
            String strImageUrl = mProductListing.get(position).getSizes().getSmallM();
            return strImageUrl;
        } catch (Exception e) {
            Design designs = mProductListing.get(position);
            String json = new Gson().toJson(designs);
            CrashReportManager.logException(1, TAG, json, e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            StringBuilder builder = new StringBuilder();
            AnalyticsHelper.appendFour(builder, TAG, " ", json, "\n");
            crashlytics.recordException(new Throwable(builder.append(e.getMessage()).toString()));
            return "";
        }
    }

    /**
     * Card layout for Normal and any unknown type, footer layout for Footer; the footer branch
     * also stores its views in adapter fields for the progress methods.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewTypes) {
            case VIEW_TYPES.Normal: {
                View v = ConsentAdapter.inflateView(parent, R.layout.grid_item_search_result, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            }
            case VIEW_TYPES.Footer: {
                View v3 = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
                mNoInternetBottom = (LinearLayout) v3.findViewById(R.id.noInternetLL);
                // Hiding the no-internet block here means a new footer shows only the progress
                // wheel.
                mNoInternetBottom.setVisibility(View.GONE); // Starting state will have only progressbar
                mProgressWheelBottomLL = (LinearLayout) v3.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) v3.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView)v3.findViewById(R.id.retry_button_ripple_container);
                // The adapter itself listens for retry taps and filters them by view id in
                // onComplete.
                retryButtonRippleView.setOnRippleCompleteListener(this);

                // Like the bind path, this cast needs a StaggeredGridLayoutManager so the footer
                // can span every column.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v3.getLayoutParams();
                layoutParams.setFullSpan(true);
                v3.setLayoutParams(layoutParams);
                viewHolder = new ProgressViewHolder(v3);
                break;
            }
            default: {
                View v = ConsentAdapter.inflateView(parent, R.layout.grid_item_search_result, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Has no effect until a footer has been created; otherwise it resets the shared set, gives the
     * wheel a fresh drawable, adds a fade-in for the wheel, and adds a fade-out for the
     * no-internet block only when that block is visible.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            Context context = mProgressWheelBottomLL.getContext();
            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(context, mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Has no effect until a footer exists; otherwise it resets the shared set and adds a fade-in
     * for the no-internet block and a fade-out for the wheel.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Marks all pages as shown so getItemCount drops the footer row; the notify runs only on the
     * first call, and the footer views, if they exist, get fade-outs added.
     */
    public void lastPage() {
        mAllPagesShown = true;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Only the retry container triggers onRetryButton; other ripple views reaching this listener
     * are ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            sDesignerProductListingClickListener.onRetryButton();
        }
    }
}

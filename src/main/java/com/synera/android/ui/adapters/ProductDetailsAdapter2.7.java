package com.synera.android.ui.adapters;

import app.diagnostics.PaymentCallbacks;
import app.text.TextJoiner;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.media.session.g;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.models.productDetail.OptionTypeValue;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.models.ratings.Review;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader , RippleView.OnRippleCompleteListener,ModifyWishlistAsync.ModifyWishlistLoader ,AddonProductVariantDialogFragment.addonProdctVariantToLineItem{


    private static final String TAG;

    private final Context mContext;
    private final ProductDetailListener mProductDetailListener;
    private LinearLayout mSizeLinearLayout;
    private LinearLayout mOffersLL;
    private LinearLayout mTncLL;
    private RelativeLayout mOffersRL;
    private ImageView mReadyToShip;
    private final ProductDetail mProductDetail;
    private InfiniteViewPager mProductImageViewPager;
    private LinearLayout mReviewsLL;
    private RelativeLayout mReviewsContainer;
    private String size;
    private TextView mProductSizeTextView;
    private LinearLayout mHorizontalCircleLayout;
    private CountDownTimer mProductDetailTimer;
    private TextView mCountDownTimerTextView;
    private TextView mCountDownTimerTextViewCounter;
    private String mTimeRemaining = "";
    private long mStartTime;
    private long mEndTime;
    private EditText mTxtCheckCod;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private String strSymbol;
    private boolean priceNull = false;
    private TextView mRtsConditionalMsg;
    FirebaseCrashlytics crashlytics;


    private void showProductOffers() {
        try {
            if (mProductDetail.getCurrentOffers() != null && mProductDetail.getCurrentOffers().size() > 0) {
                List<CurrentOffer> currentOffers = mProductDetail.getCurrentOffers();
                int offersSize = currentOffers.size();
                // Both containers are cleared first so that binding the same holder again does not
                // append a second copy of every offer.
                mOffersLL.removeAllViews();
                mTncLL.removeAllViews();
                LinearLayout.LayoutParams layoutParamsLinear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams layoutParamsRelative = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each offer adds one title row to mOffersLL and one matching T&C row to mTncLL at
                // the same index, so the two columns stay lined up.
                for (Integer i = 0; i < offersSize; i++) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    RelativeLayout tncRL = new RelativeLayout(mContext);
                    tncRL.setGravity(Gravity.END);
                    CurrentOffer currentOffer = currentOffers.get(i);
                    Log.d("CurrentOffer", " " + currentOffer.getTitle());
                    final int pxOf5Dp = DensityUtils.getPxFromDp(5);
                    final int pxOf10Dp = DensityUtils.getPxFromDp(10);
                    final int pxOf15Dp = DensityUtils.getPxFromDp(15);
                    final int pxOf20Dp = DensityUtils.getPxFromDp(20);
                    TextView textView = new TextView(mContext);
                    TextView textViewTnC = new TextView(mContext);
                    textViewTnC.setText("T&C");
                    textView.setText(currentOffer.getTitle());
                    textView.setTextSize(2, 15);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    LinearLayout.LayoutParams textViewOfferTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams textViewTnCLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // For offers after the first this 5 px wide, 20 dp tall layout replaces the
                    // density-scaled size set above.
                    RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams
                            (5, pxOf20Dp);
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    View viewVertical = new View(mContext);
                    // The divider and the T&C click handler are set up only when the offer has
                    // terms; without terms the "T&C" text is still added but has no click
                    // listener.
                    if(currentOffer.getTnc() != null && currentOffer.getTnc().length > 0) {
                        Log.d("TNC", "" + Arrays.toString(new String[]{Arrays.toString(currentOffer.getTnc())}));
                        viewVertical.setBackgroundColor(Color.parseColor("#000000"));

                        // Sizes here are scaled by the display density, so on a density of 3.0 the
                        // divider is 6 by 60 pixels.
                        int heightInPixels = (int) (mContext.getResources().getDisplayMetrics().density * 20);
                        int widthInPixels = (int) (mContext.getResources().getDisplayMetrics().density * 2);
                        viewVertical.setLayoutParams(new LinearLayout.LayoutParams(widthInPixels, heightInPixels));

                        textViewTnC.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        textViewTnC.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        textViewTnC.setOnClickListener(new DesignClickListener(this, currentOffer, 1));
                    }

                    // Every offer after the first gets a 15 dp top margin on its title, divider
                    // and T&C label, so both columns shift by the same amount and stay level.
                    if (i != 0) {
                        textViewOfferTitleLayoutParams.setMargins(0, pxOf15Dp, 0, 0);
                        textView.setLayoutParams(textViewOfferTitleLayoutParams);

                        textViewTnCLayoutParams.setMargins(pxOf10Dp, pxOf15Dp, 0, 0);
                        textViewTnC.setLayoutParams(textViewTnCLayoutParams);

                        viewLayoutParams.setMargins(0, pxOf15Dp, 0, 0);
                        viewVertical.setLayoutParams(viewLayoutParams);

                        layoutParamsLinear.setMargins(0, 0, 0, pxOf5Dp);
                        linearLayout.addView(textView);
                        tncRL.addView(viewVertical);
                        tncRL.addView(textViewTnC);
                    } else {
                        textViewTnCLayoutParams.setMargins(pxOf10Dp, 0, 0, 0);
                        textViewTnC.setLayoutParams(textViewTnCLayoutParams);
                        linearLayout.addView(textView);
                        tncRL.addView(viewVertical);
                        tncRL.addView(textViewTnC);
                    }
                    mOffersLL.addView(linearLayout);
                    mTncLL.addView(tncRL);
                    layoutParamsRelative.addRule(RelativeLayout.ALIGN_PARENT_END);
                }
            } else {
                // The offers section is hidden when the list is null or empty.
                mOffersRL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String productId = "No Design ID";
            if (mProductDetail.getId() != null) {
                productId = String.valueOf(mProductDetail.getId());
            }
            StringBuilder builder = new StringBuilder();
            TextJoiner.appendAll(builder, TAG, "Set Current Offers ", productId, " \n ");
            g.m(e, builder, crashlytics);
        }
    }


    /**
     * Builds one size option for each variant with a quantity above zero; the option whose id
     * equals productVariantId is marked as selected when it is built.
     */
    private void showProductSizeInfo(List<Variant> variants, ProductDetailHolder holder, int productVariantId) {
        // Old options are removed first so that rebinding does not show duplicate sizes.
        mSizeLinearLayout.removeAllViews();
        Logger.d(TAG, "ProductSize size: " + variants.size());
        for (int i = 0; i < variants.size(); i++) {
            View productSize = LayoutInflater.from(mProductImageViewPager.getContext())
                    .inflate(R.layout.select_size_layout, mSizeLinearLayout, false);
            // Only variants that are in stock get a size option
            if (variants.get(i).getQuantity() > 0) {
                mHorizontalCircleLayout = (LinearLayout) productSize.findViewById(R.id.horizentol_main_layout);
                final Variant variant = variants.get(i);
                final int sizeValue = variants.get(i).getId();

                mProductSizeTextView = (TextView) productSize.findViewById(R.id.sizeTextView);
                List<OptionTypeValue> optionTypeValues = variants.get(i).getOptionTypeValues();


                // When a variant has several option values, only the last name stays on the label,
                // because each pass overwrites the text.
                for (int j = 0; j < optionTypeValues.size(); j++) {
                    mProductSizeTextView.setText(String.valueOf(optionTypeValues.get(j).getName()));
                    Logger.d(TAG, "name size: " + optionTypeValues.get(j).getName());
                }
                mSizeLinearLayout.addView(productSize);
                if (sizeValue == productVariantId) {
                    changeVariantSizeColorLL(mHorizontalCircleLayout, sizeValue, variant);
                    mSizeLinearLayout.requestChildFocus(productSize, mHorizontalCircleLayout);
                }

                // The lambda keeps its own copy of this variant's id and object, so each option
                // reports its own size even though mHorizontalCircleLayout is reassigned on each
                // pass.
                mHorizontalCircleLayout.setOnClickListener(v -> onSizeOptionClick(sizeValue, variant, v));
            }
        }



    }

    private void showRatings(Float productRating, SimilarProductsHolder holder, Integer ratingCount) {
        // A missing rating, or a count that is null or zero, shows "New" with no star and a green
        // tint, so unrated products never show 0.0.
        if (ratingCount != null && ratingCount != 0 && productRating != null) {
            // The rating is rounded to one decimal with US symbols so the text always uses a dot
            // and parses back into a Float; for example 3.46 becomes "3.5" and then 3.5.
            Float rating = Float.valueOf(new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(productRating));
            holder.mProductRating.setText(String.valueOf(rating));
            holder.mStarImageViewSimilar.setVisibility(View.VISIBLE);
            Drawable background = holder.mProductRatingContainer.getBackground();
            // Bands are red up to 2.0, orange above 2.0 up to 3.5, and green above 3.5 up to 5.0;
            // a rating of 0.0 or above 5.0 leaves the background tint unchanged.
            if (rating > 0.0 && rating <= 2.0) {
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_red), PorterDuff.Mode.SRC_ATOP));
            } else if (rating > 2.0 && rating <= 3.5) {
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_orange), PorterDuff.Mode.SRC_ATOP));
            } else if (rating > 3.5 && rating <= 5.0) {
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
            }
        } else {
            holder.mProductRating.setText("New");
            holder.mStarImageViewSimilar.setVisibility(View.GONE);
            holder.mProductRatingContainer.getBackground()
                    .setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * readyToShip is unboxed, so a null argument throws a NullPointerException.
     */
    private void showReadyToship(Boolean readyToShip) {
        // The badge needs both the ready-to-ship flag and an estimated delivery day count; the
        // conditional message is also shown only when it is not null and not empty.
        if(readyToShip && mProductDetail.getEstimatedDeliveryDaysCount() != null) {
            mReadyToShip.setVisibility(View.VISIBLE);
            if(mProductDetail.getRtsConditionalMsg() != null && !mProductDetail.getRtsConditionalMsg().equals("")) {
                mRtsConditionalMsg.setVisibility(View.VISIBLE);
                mRtsConditionalMsg.setText("".concat(mProductDetail.getRtsConditionalMsg()));
            }
        }
    }

    private void showReviews(final List<Review> reviews, final ProductDetailHolder holder) {
        // The click listener is attached even when the block is hidden below.
        mReviewsContainer.setOnClickListener(new ClickDispatcher(this, 1));
        // The block is hidden when there are no reviews or when the remote config key
        // "display_review_block" is off.
        if (reviews == null || reviews.size() <= 0 || !mFirebaseRemoteConfig.getBoolean((Utils.getFirebaseRemoteConfigKey("display_review_block")))) {
            mReviewsContainer.setVisibility(View.GONE);
            return;
        }

        mReviewsContainer.setVisibility(View.VISIBLE);
        // Old review rows are cleared so rebinding does not add them twice.
        mReviewsLL.removeAllViews();
        Logger.d(TAG, "Reviews Size: " + reviews.size());
        for (int i = 0; i < reviews.size(); i++) {
            Review reviewObj = reviews.get(i);

            View mReviewLayoutContainerView = LayoutInflater.from(mProductImageViewPager.getContext())
                    .inflate(R.layout.grid_review, mReviewsLL, false);
            RippleView mReviewRippleView = (RippleView) mReviewLayoutContainerView.findViewById(R.id.user_ripple_container);

            TextView userNameTextView = (TextView) mReviewLayoutContainerView.findViewById(R.id.user_name);
            SimpleDraweeView userImageView = (SimpleDraweeView) mReviewLayoutContainerView.findViewById(R.id.user_image);
            TextView timeAgoTextView = (TextView) mReviewLayoutContainerView.findViewById(R.id.time_ago);
            RatingBar productRatingBar = (RatingBar) mReviewLayoutContainerView.findViewById(R.id.product_rating);
            TextView userReviewTextView = (TextView) mReviewLayoutContainerView.findViewById(R.id.user_review);

            // The ripple wrapper is made non-clickable so taps fall through to the container's
            // listener.
            mReviewRippleView.setClickable(false);

            if (reviewObj.getReviewersName() != null) {
                userNameTextView.setText(reviewObj.getReviewersName());
            } else {
                userNameTextView.setText("Guest Review");
            }

            timeAgoTextView.setText(reviewObj.getTimeAgo());
            // The rating is cut to a whole number, so a 4.5 review shows four stars.
            productRatingBar.setRating(reviewObj.getRating().intValue());
            userReviewTextView.setText(reviewObj.getReview());

            // String.valueOf turns a null image into the text "null" rather than throwing; the
            // scheme helper is then applied to that text.
            Uri imgUrl = Uri.parse(Utils.addHttpSchemeIfMissing(String.valueOf(reviewObj.getUserImage())));

            userImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            userImageView.setController(FrescoUtils.getDraweeController(userImageView, imgUrl, TAG));

            mReviewsLL.addView(mReviewLayoutContainerView);
        }
    }

    private void startTimer(ProductDetail productDetail) {
        // The timer shows only when the remote config flag is on and the product has an end time;
        // every other path hides the label and the counter.
        if (mFirebaseRemoteConfig.getBoolean(EventManager.CAMPAIGN_TIMER)) {

            final Long endTime = productDetail.getPromotionOfferEndTime();
            if (endTime != null) {
                long startTime = System.currentTimeMillis();
                mCountDownTimerTextView.setText(FirebaseRemoteConfigSingleton.getInstance().getString(EventManager.PROMOTION_MESSAGE));
                // A promotion whose end time has already passed hides both timer views rather than
                // starting a timer with a negative duration.
                if ((endTime - startTime) > 0) {
                    Logger.d(TAG, "Promotion Offer ends: " + (endTime - startTime));
                    Logger.d(TAG, "Time remaining: " + mTimeRemaining);

                    // The timer counts the gap between the offer end time and now, ticking once a
                    // second; for example an end time 90,000 ms ahead gives 90 ticks and then
                    // onFinish, which tells the listener the deal is over.
                    mProductDetailTimer = new CountDownTimer(endTime - startTime, 1000) {
                        @Override
                        public void onTick (long millisUntilFinished){
                            // Whole hours left, rounded down by integer division; 3,599,000 ms
                            // gives 0 and 7,200,000 ms gives 2.
                            long hoursRemaining = (millisUntilFinished / 1000) / 60 / 60;

                            mTimeRemaining = Utils.getTimeRemaining(millisUntilFinished);
                            mCountDownTimerTextViewCounter.setText(" " + mTimeRemaining);

                            // Highlight the counter once an hour or less is left
                            if (hoursRemaining > 1) {
                                mCountDownTimerTextViewCounter.setTextColor(mCountDownTimerTextViewCounter.getContext().getResources().getColor(R.color.colorPrimary));
                            } else if (hoursRemaining <= 1) {
                                mCountDownTimerTextViewCounter.setTextColor(mCountDownTimerTextViewCounter.getContext().getResources().getColor(R.color.red_wishlist));
                            }
                        }

                        @Override
                        public void onFinish () {
                            mCountDownTimerTextViewCounter.setText(mCountDownTimerTextViewCounter.getContext().getString(R.string.deal_ended));
                            mProductDetailListener.onTimerEnds();
                        }
                    }.start();
                } else {
                    mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                    mCountDownTimerTextView.setVisibility(View.GONE);
                }
            } else {
                mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                mCountDownTimerTextView.setVisibility(View.GONE);
            }
        } else {
            mCountDownTimerTextViewCounter.setVisibility(View.GONE);
            mCountDownTimerTextView.setVisibility(View.GONE);
        }
    }


    private void tagEventForWishListRemove() {
        StringBuilder sb = new StringBuilder("Wishlist Removed Success ");
        // The event mirrors the add event in tagEventForWishListAdd and differs only in its name
        // and message prefix.
        HashMap map = androidx.compose.material.icons.automirrored.filled.a_2.c(mProductDetail, sb);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", String.valueOf(mProductDetail.getId()));
        map.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        // priceNull marks a price that could not be used; the event then records "Error" instead
        // of a price.
        if (!priceNull) {
            map.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            map.put("Product Price", "Error");
        }
        // The discount price gets no such check, so a null value is recorded with the currency
        // symbol as "null".
        map.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));

        DesignerNameMapper.putDesignerName(mProductDetail, map, "Product Designer");

        if (mProductDetail.getType() != null) {
            map.put("Product Type", mProductDetail.getType());
        } else {
            // The key is written even when the type is null, so the event always carries a
            // "Product Type" entry.
            map.put("Product Type", null);

        }
        map.put("Product Category", mProductDetail.getCategoryName());

        EventManager.tagEvent("Remove from WishList", map);
    }


    private void tagEventForWishListAdd() {

        StringBuilder sb = new StringBuilder("Wishlist Add Success ");
        HashMap map = androidx.compose.material.icons.automirrored.filled.a_2.c(mProductDetail, sb);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", String.valueOf(mProductDetail.getId()));
        map.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        if (!priceNull) {
            map.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            map.put("Product Price", "Error");
        }
        map.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));

        DesignerNameMapper.putDesignerName(mProductDetail, map, "Product Designer");

        if (mProductDetail.getType() != null) {
            map.put("Product Type", mProductDetail.getType());
        } else {
            map.put("Product Type", null);

        }
        map.put("Product Category", mProductDetail.getCategoryName());
        EventManager.tagEvent("Add to WishList", map);
    }

    private void tagAddtoWishListFailed(Response response) {
        StringBuilder sb = new StringBuilder("Wishlist Add ");
        androidx.appcompat.app.d.l(response, sb, " ");
        HashMap map = androidx.compose.material.icons.automirrored.filled.a_2.c(mProductDetail, sb);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", String.valueOf(mProductDetail.getId()));
        map.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        if (!priceNull) {
            map.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            map.put("Product Price", "Error");
        }
        map.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));

        DesignerNameMapper.putDesignerName(mProductDetail, map, "Product Designer");

        if (mProductDetail.getType() != null) {
            map.put("Product Type", mProductDetail.getType());
        } else {
            map.put("Product Type", null);

        }
        map.put("Product Category", mProductDetail.getCategoryName());
        // Response fields are read inside a try so that a bad response is logged to Crashlytics
        // and the failure event is still sent.
        try {
            map.put("Response", response.getBody());
            map.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.tagEvent("Add to WishList Failed", map);
    }

    private void tagEventTabsLoaded() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("productId", String.valueOf(mProductDetail.getId()));
        EventManager.tagEvent("Product Detail Specifications Tabs Load Success", hashMap);
    }

    private void tagCodLoadSuccess(Response response) {
        // The pincode is read from the text field when the event is tagged, so it shows what is
        // typed at that moment.
        String pincode = mTxtCheckCod.getText().toString();
        // The time taken is the gap between mStartTime and mEndTime in milliseconds, stored as a
        // double; for example 1,250 ms is recorded as "1250.0".
        double endTime = mEndTime - mStartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Number Of milliseconds Taken", String.valueOf(endTime));
        map.put("COD Pincode", pincode);
        EventManager.tagEvent("Check COD Load Success", map);
    }

    private void tagCodLoadFailed(Response response) {
        double endTime = mEndTime - mStartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Number Of milliseconds Taken", String.valueOf(endTime));
        map.put("Response", response.getBody());
        map.put("Response Code", String.valueOf(response.getResponseCode()));
        map.put("Request URL", response.getRequest().getUrl());
        EventManager.tagEvent("Check COD Load Failure", map);
    }

    private void tagEventTabsLoadFailed(Response response) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("productId", String.valueOf(mProductDetail.getId()));
        hashMap.put("Response", response.getBody());
        hashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        hashMap.put("Request URL", response.getRequest().getUrl());
        EventManager.tagEvent("Product Detail Specifications Tabs Load Failure", hashMap);
    }

    private void tagDesignerClicked() {
        // getDesigner is read without a null check, so this must only run for a product that has a
        // designer.
        int designerId = mProductDetail.getDesigner().getId();
        String designerName = mProductDetail.getDesigner().getName();
        EventManager.log("Designer Clicked. " + mProductDetail.getId().toString() + " " + designerName);

        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Designer Id", String.valueOf(designerId));
        map.put("Designer Name", designerName);
        map.put("Source", TAG);
        EventManager.tagEvent("Designers List Designer Clicked", map);
    }

}

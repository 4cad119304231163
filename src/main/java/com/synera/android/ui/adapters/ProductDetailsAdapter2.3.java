package com.synera.android.ui.adapters;

import app.diagnostics.PaymentCallbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.DimensionUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonOptionValue;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;
import com.synera.android.ui.widgets.MaterialProgressBar;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader,
        RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader,
        AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    private static final String TAG;
    private HorizontalScrollView mHorizontalScrollView;
    private RelativeLayout mTabsRLL;
    private RelativeLayout mConnectionContainerTabs;
    private LinearLayout mNoInternetLLTabs;
    private LinearLayout mProgressWheelLLTabs;
    private MaterialProgressBar mProgressWheel;
    private TextView mProductRating;
    private TextView mReviewOpinion;
    private TextView mBasedOnText;
    private ImageView mStarImageView;
    private LinearLayout mProductRatingContainer;
    private LinearLayout mCheckCodLinearLayout;
    private LinearLayout mSizeLinearLayout;
    private int mSizeLinearLayout_Y = 0;
    private int mCheckCodLinearLayout_Y = 0;
    private RelativeLayout mRatingsRL;
    private RatingBar mRatingBar;
    private TextView mRatingStats;
    private ToggleButton mWishlistToggleButton2;
    private ToggleButton mWishlistToggleButton;

    private EditText mTxtCheckCod;
    private RippleView mOrderOnWhatsAppRippleContainer;
    private int prodTimeArray[];
    private double addonPriceArray[];
    private String strSymbol;
    private double mCanCanTotal = 0;
    private final List<String> mCanCanOption = new ArrayList<String>();
    private boolean isCustomPlusSizeButtonClicked;
    private boolean isRegularBlouseStitchingPlusSizeButtonClicked;
    private boolean plusSizeEnable=false;
    LinearLayout layoutForStandardStitchingClick = null;
    AddonTypeValue addonTypeValue = null;

    private final SharedPreferencesManager mAppSharedPrefs;
    private final ProductDetail mProductDetail;
    private final Context mContext;
    private final ProductDetailListener mProductDetailListener;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final ProductDetailWithSimilarProductsFragment2 mFragment;

    FirebaseCrashlytics crashlytics;

    private void initOrderOnWhatsappRippleContainer() {
        // When the remote flag is off, or no contacts JSON is stored, the WhatsApp order entry is
        // hidden. The listener is attached only when the flag is on.
        if(mFirebaseRemoteConfig.getBoolean(EventManager.ORDER_ON_WHATSAPP)){
            mOrderOnWhatsAppRippleContainer.setOnRippleCompleteListener(this);

            if(TextUtils.isEmpty(mAppSharedPrefs.getSyneraContactsJSON()))
                mOrderOnWhatsAppRippleContainer.setVisibility(View.GONE);
        }
        else
            mOrderOnWhatsAppRippleContainer.setVisibility(View.GONE);
    }

    private void initRatingsContainer() {
        double avgRating;
        Float rating;
        avgRating = mProductDetail.getAverageRating() == null ? 0
                : Double.parseDouble(mProductDetail.getAverageRating().toString());  // avg rating from productDetail object
        DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        // Formatting to one decimal before parsing back to Float means the colour bands below see
        // the rounded value, e.g. 3.54 becomes 3.5 and falls in the orange band. Locale.US keeps
        // the decimal separator a dot so Float.valueOf can parse it on any device locale.
        rating = Float.valueOf(df.format(avgRating));          // avg rating formatted upto one place
        mProductRating.setText(String.valueOf(rating));
        final Drawable background = mProductRatingContainer.getBackground();
        // A rating of exactly 0 matches no band and keeps the background's existing filter. That
        // case is repainted green in the no-reviews branch below only when the total review count
        // is null or zero.
        if (rating > 0 && rating <= 2) {
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_red), PorterDuff.Mode.SRC_ATOP));
        } else if (rating > 2 && rating <= 3.5) {
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_orange), PorterDuff.Mode.SRC_ATOP));
        } else if (rating > 3.5 && rating <= 5.0) {
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
        }
        if (mProductDetail.getReviewOpinion() != null && !mProductDetail.getReviewOpinion().equalsIgnoreCase("")) {
            mReviewOpinion.setText(mProductDetail.getReviewOpinion());
        } else {
            mReviewOpinion.setVisibility(View.GONE);
        }
        if (mProductDetail.getTotalReview() != null && mProductDetail.getTotalReview() != 0) {
            mBasedOnText.setVisibility(View.VISIBLE);
            mStarImageView.setVisibility(View.VISIBLE);
            String text = "based on " + mProductDetail.getTotalReview() + " ratings";
            SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mBasedOnText.setText(content);
        } else {
            // no reviews yet
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
            mProductRating.setText("New");
            mStarImageView.setVisibility(View.GONE);
            mBasedOnText.setVisibility(View.GONE);
            mReviewOpinion.setVisibility(View.VISIBLE);
            mReviewOpinion.setText("Be the first one to review");
        }

        // The click handler receives the one-decimal rating shown on screen, not the raw average.
        mRatingsRL.setOnClickListener((View v) -> onRatingsContainerClicked(rating, v));
    }
    private void initReviewsContainer() {
        // A direct cast to Double is used here, whereas initRatingsContainer parses toString().
        // This line requires getAverageRating() to hold a Double at runtime.
        double avgRating = mProductDetail.getAverageRating() == null ? 0
                : (Double) mProductDetail.getAverageRating();   // avg rating from productDetail object
        // This uses two decimals for the rating bar, unlike the one decimal on the rating badge,
        // so 4.26 sets 4.26 stars here but shows 4.3 on the badge.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        float rating = Float.valueOf(df.format(avgRating));
        mRatingBar.setRating(rating);
        int totalReviews = mProductDetail.getTotalReview() == null ? 0
                : mProductDetail.getTotalReview();
        if (totalReviews > 0) {
            // The text prints the raw unrounded average, so a value like 4.2666 appears in full
            // while the bar uses the rounded one.
            mRatingStats.setText(avgRating + "/5.0" + " based on " + totalReviews
                    + " ratings");
        } else {
            mRatingStats.setText("No reviews yet. Be the first one to review!");
        }
    }

    private void initTabViews(RelativeLayout tabsRLL, ProductDetailHolder holder) {
        mConnectionContainerTabs = (RelativeLayout) tabsRLL.findViewById(R.id.connectionContainerTabs);
        mNoInternetLLTabs = (LinearLayout) tabsRLL.findViewById(R.id.noInternetLL);
        // The retry button is looked up through the mTabsRLL field, not the tabsRLL argument, so
        // mTabsRLL must already be set before this runs.
        RippleView retryButtonRippleContainerTabs = (RippleView) mTabsRLL.findViewById(R.id.retry_button_ripple_container);
        retryButtonRippleContainerTabs.setOnRippleCompleteListener((RippleView rippleView) -> onRetryTabsClicked(rippleView));
        mProgressWheelLLTabs = (LinearLayout) tabsRLL.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) tabsRLL.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private boolean isStandartStitchingAddonPresent(List<AddonOptionType> addonOptionType) {
        boolean status = false;
        if (addonOptionType != null && !addonOptionType.isEmpty()) {
            for (AddonOptionType addonOptionType1 : addonOptionType) {
                // The match is an exact, case-sensitive comparison on the option name. The loop
                // stops at the first match, so the result is true if any entry matches.
                if ("Standard Stitching Options".equals(addonOptionType1.getPName())) {
                    status = true;
                    break;
                } else {
                    status = false;
                }
            }
        }
        return status;
    }

    public static void shakeUnselectedView(View view) {
        shakeView(view);
    }

    /**
     * Shakes the given view horizontally.
     */
    private static void shakeView(View view) {
        AnimatorSet bounce = new AnimatorSet();
        bounce.playSequentially(
                ObjectAnimator.ofFloat(view, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        bounce.start();
    }


    private void onAddonOptionToggled(AddonOptionType addonOptionTypes, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // getPrice() must be a numeric string. A null or unparsable price throws here before
            // the total or the option list changes.
            double price = Double.parseDouble(addonOptionTypes.getPrice());
            mCanCanTotal = mCanCanTotal + price;
            // The running total is re-rounded after every add or subtract so repeated toggles do
            // not build up floating-point drift, e.g. 0.1 + 0.2 is kept at 0.3.
            Double roundOff_canCan = Utils.round(mCanCanTotal, 2);
            mCanCanTotal = roundOff_canCan;
            if (addonOptionTypes.getId() != null) {
                // The list holds each option id at most once, so checking the same option twice
                // does not double it in the line item. The price total above, however, is still
                // added on every checked event.
                if (!mCanCanOption.contains(addonOptionTypes.getId().toString())) {  //prevents duplicate entry of addon option values
                    mCanCanOption.add(addonOptionTypes.getId().toString());
                }
            }
            if (mCanCanOption != null && mCanCanOption.size() > 0) {
                mProductDetailListener.addCanCanToLineItem(mCanCanOption);
            }
            updateTotalPrice(null, strSymbol, mCanCanTotal, "can can");
        } else {
            double price = Double.parseDouble(addonOptionTypes.getPrice());
            mCanCanTotal = mCanCanTotal - price;
            Double roundOff_canCan = Utils.round(mCanCanTotal, 2);
            mCanCanTotal = roundOff_canCan;
            if (addonOptionTypes.getId() != null) {
                // Removing a missing id is harmless. When the last option is removed the listener
                // is not called, so it keeps the last non-empty list it was given.
                mCanCanOption.remove(addonOptionTypes.getId().toString());
            }
            // The listener is notified only while at least one option remains.
            if (mCanCanOption != null && mCanCanOption.size() > 0) {
                mProductDetailListener.addCanCanToLineItem(mCanCanOption);
            }
            updateTotalPrice(null, strSymbol, mCanCanTotal, "can can");
        }
    }

    private static void showBuilderDialog(AlertDialog.Builder builder, View
            alertDialogLayout) {
        builder.show();

    }

    private void handleSimilarProductClick(Design model, View view) {
        try {
            mProductDetailListener.onSimilarProductClicked(model);
        } catch (Exception e) {
            e.printStackTrace();
            // A failing listener is logged to Crashlytics instead of crashing the list.
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(),TAG, " "+"\n",e,crashlytics);
        }
    }

    /**
     * HELPER METHODS
     */

    private static void runAddonAnimationCallback(CustomAnimationCallback customAnimationCallback) {
        if(customAnimationCallback!= null)
            customAnimationCallback.performAnimation();
    }

    private void scrollToAddonView(View view, final View alertDialogLaylout,
                                   final RecyclerView mRvProductDetail,
                                   final CustomAnimationCallback customAnimationCallback) {
        int[] viewLocation = new int[2];
        int[] alertDialogLayoutLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        alertDialogLaylout.getLocationOnScreen(alertDialogLayoutLocation);
        int top = view.getTop();
         int bottom = alertDialogLaylout.getBottom()+top;
        Logger.d("Scrollby params" , "" +(bottom+ DimensionUtil.getScreenHeight()/2));

        // This is where we calculate the position of the add on linear layout
        mSizeLinearLayout_Y
                = view.getHeight() - (viewLocation[1] +
                alertDialogLayoutLocation[1] + DimensionUtil.getScreenHeight() /2);

        // This scrolls so the dialog layout's top lands near the vertical middle of the screen.
        mRvProductDetail.smoothScrollBy(0,(alertDialogLayoutLocation[1]- DimensionUtil.getScreenHeight() / 2));

        //FOR THE ANIMATION
        mRvProductDetail.postDelayed(() -> runAddonAnimationCallback(customAnimationCallback), 300);

    }

    private void finishAddonScroll(RecyclerView mRvProductDetail, View alertDialogLaylout, View child, CustomAnimationCallback customAnimationCallback) {
        mRvProductDetail.smoothScrollBy(0,
                alertDialogLaylout.getTop()
                        - mSizeLinearLayout_Y);
        animateAddonView(mRvProductDetail, child, customAnimationCallback);
    }

    private void shakeCodView() {
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mCheckCodLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();
    }

    private void scrollToCodView(View view, RecyclerView mRvProductDetail) {


        int totalLayoutHeight = view.getHeight();
        int scrollViewTop = view.getTop();
        // The same 800 offset is used for both the stored Y and the scroll distance, so
        // finishCodScroll can bring the field back by scrolling child.getTop() minus this value.
        mCheckCodLinearLayout_Y = totalLayoutHeight - (scrollViewTop + mTxtCheckCod.getBottom() + 800);
          mRvProductDetail.smoothScrollBy(0, scrollViewTop + mTxtCheckCod.getBottom() + 800);

        mRvProductDetail.postDelayed(() -> shakeCodView(), 300);
    }

    private void finishCodScroll(RecyclerView mRvProductDetail, View child) {
        mRvProductDetail.smoothScrollBy(0, child.getTop() - mCheckCodLinearLayout_Y);

        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mCheckCodLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();

        animateHorizontalScrollView(mRvProductDetail);
    }

    private void shakeSizeView() {
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mSizeLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();
    }

    private void scrollToSizeView(View view, RecyclerView mRvProductDetail) {

        int totalLayoutHeight = view.getHeight();
        int scrollViewTop = view.getTop();
        // This mirrors the COD case with an offset of 600, measured from the bottom of the size
        // scroll view.
        mSizeLinearLayout_Y = totalLayoutHeight - (scrollViewTop + mHorizontalScrollView.getBottom() + 600);
     mRvProductDetail.smoothScrollBy(0, scrollViewTop + mHorizontalScrollView.getBottom() + 600);

      //For animation
        mRvProductDetail.postDelayed(() -> shakeSizeView(), 300);


    }

    private void finishSizeScroll(RecyclerView mRvProductDetail, View child) {
        mRvProductDetail.smoothScrollBy(0, child.getTop() - mSizeLinearLayout_Y);

        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mSizeLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();

        animateHorizontalScrollView(mRvProductDetail);
    }

    private static void runViewToTopAnimationCallback(CustomAnimationCallback customAnimationCallback) {
        if(customAnimationCallback!= null)
            customAnimationCallback.performAnimation();
    }

    private void scrollToViewTop(View view,View alertDialogLaylout,
                                   final RecyclerView mRvProductDetail,
                                   final CustomAnimationCallback customAnimationCallback) {
        // This is the top y value of top of the add on type selection Layout relative to ScrollView
        int alertDialogLayoutTop = view.getTop();
        int alertDialogLayoutBottom = alertDialogLaylout.getBottom();
        Logger.d("Scrollby params" , "" +(alertDialogLaylout.getTop()+alertDialogLayoutTop+800));

        // This is where we calculate the position of the add on linear layout
        mSizeLinearLayout_Y = view.getHeight() -
                (alertDialogLayoutTop + alertDialogLayoutBottom
                        +  DensityUtils.getPxFromDp(800));

        mRvProductDetail.smoothScrollBy(0,
                view.getTop()
                        + alertDialogLaylout.getTop() + 500);

        //For the animation
        mRvProductDetail.postDelayed(() -> runViewToTopAnimationCallback(customAnimationCallback), 300);

    }

    private void finishViewScroll(RecyclerView mRvProductDetail, View child, View view, CustomAnimationCallback customAnimationCallback) {
        mRvProductDetail.smoothScrollBy(0,
                child.getTop()
                        - mSizeLinearLayout_Y);
        animateViewToTop(mRvProductDetail, view, customAnimationCallback);
    }

    public interface CustomAnimationCallback {
        void performAnimation();
    }

    private void updateWishlistColor(ValueAnimator anim) {

        float animatedValue = (float) anim.getAnimatedValue();
        mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext,
                R.color.wishlist_red_new), PorterDuff.Mode.SRC_ATOP));
        // The red filter is set on every frame and cleared from both toggle buttons only when the
        // animated value reaches exactly 0.
        if (animatedValue == 0) {
            mWishlistToggleButton.getBackground().setColorFilter(null);
            mWishlistToggleButton2.getBackground().setColorFilter(null);

        }

    }

    private void updateWishlistColorAlpha(int colorFrom, ValueAnimator anim) {

        float animatedValue = (float) anim.getAnimatedValue();

        // The adjusted colour is discarded. The filter below always uses the full wishlist red.
        Utils.adjustAlpha(colorFrom, animatedValue);

        mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext,
                R.color.wishlist_red_new), PorterDuff.Mode.SRC_ATOP));

        if (animatedValue == 0) {
            mWishlistToggleButton.getBackground().setColorFilter(null);

        }
        if (animatedValue == 0) {
            mWishlistToggleButton2.getBackground().setColorFilter(null);
        }
    }

    private void onAddonOptionSelected(AddonOptionType addonOptionTypes, TextView textView, CheckBox rbRadioButtonType, DialogInterface dialog, int which) {
        addonOptionTypes.setFirstTime(false);
        addonOptionTypes.setDefault(false);
        // which is the index the dialog reports and must be a valid position in the option values
        // list.
        AddonOptionValue addonOptionValues = addonOptionTypes.getAddonOptionValues().get(which);
        assignAddonOptionType(addonOptionTypes, addonOptionValues.getPName(), textView, addonOptionValues.getPName(), rbRadioButtonType);
    }
    private void onAddonTypeValueSelected(AddonType addonTypes, int position, TextView textView, TextView rbRadioButtonType, String currency, TextView addonOptionInfoText, LinearLayout layoutForStandardStitchingClick, Button prodCheck, Button checkPlusSizeButton, LinearLayout layoutForStandardStitchingClicks, DialogInterface dialog, int which) {
        try {
            AddonTypeValue addonTypeValue = addonTypes.getAddonTypeValues().get(which);
            // contentEquals throws on a null getRts(). That exception and any others in this
            // method are caught below, leaving the arrays partly updated.
            if (addonTypeValue.getRts().contentEquals("true")) {
                // Ready-to-ship values store their own production time. Others store delivery
                // days. The slot index is this addon type's position, which must be within
                // prodTimeArray and addonPriceArray.
                prodTimeArray[position] = addonTypeValue.getRts_prod_time();
            } else {
                prodTimeArray[position] = addonTypeValue.getDelivery_days();
            }
            addonPriceArray[position] = addonTypeValue.getPrice();

            assignAddOnTypeValue(position, addonTypeValue.getId(), textView, rbRadioButtonType, addonTypeValue.getPName(), addonTypeValue.getPrice(), currency);
            String infoText = addonTypeValue.getMsg();
            if (!StringUtils.isBlank(infoText)) {
                addonOptionInfoText.setVisibility(View.VISIBLE);
                addonOptionInfoText.setText(infoText);
            } else {
                addonOptionInfoText.setVisibility(View.GONE);

            }
            // plusSizeEnable is sticky: a null flag keeps the value from whichever addon type set
            // it last.
            if (addonTypes.getPlusSizeEnable() != null) {
                plusSizeEnable = addonTypes.getPlusSizeEnable();
            }
            // Names are trimmed and lowercased before comparing, so " Custom Blouse Stitching "
            // also matches.
            if ((addonTypeValue.getPName().trim().toLowerCase().contentEquals("regular blouse stitching") || addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) && plusSizeEnable) {

                this.layoutForStandardStitchingClick = layoutForStandardStitchingClick;
            }
            this.addonTypeValue = addonTypeValue;
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching") && plusSizeEnable) {
                Integer regularBlouseMinValue = addonTypes.getPlusSizeRange().getRegular().getMin();
                Integer regularBlouseMaxValue = addonTypes.getPlusSizeRange().getRegular().getMax();
                Integer regularBlousePlusMinValue = addonTypes.getPlusSizeRange().getCustom().getMin();
                Integer regularBlousePlusMaxValue = addonTypes.getPlusSizeRange().getCustom().getMax();

                // The size labels are rewritten only when all four range bounds are present.
                // Otherwise the buttons keep their previous text.
                if (regularBlouseMinValue != null && regularBlouseMaxValue != null && regularBlousePlusMinValue != null && regularBlousePlusMaxValue != null) {
                    prodCheck.setText("Regular Size" + " (" + regularBlouseMinValue + "-" + regularBlouseMaxValue + ")");
                    checkPlusSizeButton.setText("Plus Size" + " (" + regularBlousePlusMinValue + "-" + regularBlousePlusMaxValue + ")");
                }
            }
            setupAddonTypeValues(addonTypes, addonTypeValue, layoutForStandardStitchingClick, layoutForStandardStitchingClicks, prodCheck);
            handleScreenChanges(layoutForStandardStitchingClick);
            updateProdTime(null);
            // Switching stitching type clears the plus-size click flags. Regular stitching clears
            // both flags, while custom stitching clears only the regular-blouse flag.
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) {
                isRegularBlouseStitchingPlusSizeButtonClicked = false;
            }
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("regular blouse stitching")) {
                isCustomPlusSizeButtonClicked = false;
                isRegularBlouseStitchingPlusSizeButtonClicked =false;
            }
            updateTotalPrice(null, currency, addonTypeValue.getPName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onRatingsContainerClicked(Float rating, View view) {
        // getId() must be non-null here, or this throws before any navigation happens.
        EventManager.log("Ratings clicked " + mProductDetail.getId().toString());
        // The view scrolls to the in-page reviews only when remote config enables the review block
        // and there is at least one latest review. Otherwise the listener opens the rating screen
        // with the rounded rating.
        if (mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_review_block")) &&
                mProductDetail.getLatestReviews() != null && mProductDetail.getLatestReviews().size() != 0)
            mFragment.scrollToReviews();
        else
            mProductDetailListener.onRatingContainerClicked(mProductDetail, rating);
    }

    private void onRetryTabsClicked(RippleView rippleView) {
        loadTabDetails();
    }

    private void handleStitchingInfoClick(View view) {
        // Both the callback and the tagging run only when a listener was supplied.
        if (mProductDetailListener != null) {
            mProductDetailListener.onStitchingInfoClicked();
            tagStitchingInfoClicked();
        }
    }
}

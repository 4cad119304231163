package com.synera.android.ui.adapters;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.models.productDetail.VariantSizeChart;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GetProductDetailTabAsync.ProductDetailsTabLoader,
        CodAsync.CodLoader, RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem{
    /**
     * Log tag used when updating the add-on total price fails.
     */
    private static final String TAG = ProductDetailsAdapter2.class.getSimpleName();

    private final Context mContext;
    private final ProductDetail mProductDetail;

    private LinearLayout mAddCompleteLookLL;
    private LinearLayout mCheckCodLinearLayout;
    private TextView mCountDownTimerTextView;
    private TextView mCountDownTimerTextViewCounter;
    private TextView mDesigerName;
    private TextView mDesignerRatingTextView;
    private TextView mDesignerReviewCount;
    private RelativeLayout mDesignerRatingContainer;
    private RippleView mDesignerNameRippleContainer;
    private TextView mEstimatedDeliveryDate;
    private ImageView left_arrow;
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout mHorizontalCircleLayout ;
    private LinearLayout mInfiniteCirclePageIndicator;
    private InfiniteViewPager mProductImageViewPager;
    private TextView mProductName;
    private TextView mProductOfferTextView;
    private TextView mInfoLink;
    private TextView mProductSizeTextView;
    private TextView mVariantSizeChart;
    private Button mOutOfStockButton;
    private TextView mVariantPriceMessage;
    private TextView mProductOriginalPrice;
    private TextView mProductDiscountRate;
    private TextView mProductPrice;
    private TextView mProductRating;
    private TextView mRatingStats;
    private LinearLayout mProductRatingContainer;
    private RatingBar mRatingBar;
    private ImageView right_arrow;
    private TextView mRtsConditionalMsg;
    private RelativeLayout mainSelectSizeLayout;
    private RippleView mAddToCartRippleView;
    private RippleView mBuyNowRippleView;
    private RippleView mCheckCodRippleView;
    private RippleView mQuickCodRippleView;
    private RippleView mQuickCodOrderButtonRippleView;
    private RippleView mOrderOnWhatsAppRippleContainer;
    private RippleView mRatingContainerRippleView;
    private RelativeLayout mOffersRL;
    private LinearLayout mOffersLL;
    private RelativeLayout mProgressWheelCod;
    private LinearLayout mTncLL;
    private TextView mBasedOnText;
    private TextView mReviewOpinion;
    private RelativeLayout mTabsRLL;
    private RelativeLayout mReviewsContainer;
    private LinearLayout mReviewsLL;
    private TextView mOfferMessage;
    private ImageView mOfferInfoImageView;
    private View mOfferTextDivider;
    private MaterialProgressBar mProgressWheel;
    private RelativeLayout mRatingsRL;
    private TextView mTxtAvailable;
    private EditText mTxtCheckCod;
    private RelativeLayout mCompleteTheLook;
    private LinearLayout mScrollLL;
    private LinearLayout mSpecLL;
    private ImageView mStarImageView;
    private LinearLayout mSizeLinearLayout;
    private ImageView mStitchLabel;
    private ImageView mSemiStitchLabel;
    private ToggleButton mWishlistToggleButton;
    private ToggleButton mWishlistToggleButton2;
    private TextView mWishListTextView;
    private ImageView mUnStitchLabel;
    private ImageView mTopOnly;
    private ImageView mReadyToShip;
    private LinearLayout mNewPriceIndicator;
    private ImageView imagshare;

    private TextView addonProdTime;
    private TextView addonTotalPrice;
    private LinearLayout addonHeaderLayout;
    private LinearLayout addonLinearLayout;
    /**
     * Holds one price per add-on. The total shown is the sum of all entries.
     */
    private double [] addonPriceArray;
    private final HashMap<String,String> addonHashMap = new HashMap<>();
    /**
     * The fabric prices stay as strings; an empty string means no fabric price applies and counts
     * as 0.
     */
    private String fabricColorPriceCustomStitching = "";
    private String fabricColorPriceStandardStitching = "";
    /**
     * Plus size flags that decide which fabric price updateTotalPrice adds.
     */
    private boolean isCustomPlusSizeButtonClicked = false;
    private boolean isRegularBlouseStitchingPlusSizeButtonClicked = false;

    // Fades the view in (repeating when asked), then fades it out and hides it.
    public void startPulse(View view, int repeatCount) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        if (repeatCount > 1) {
            fadeIn.setRepeatCount(repeatCount);
            fadeIn.setRepeatMode(Animation.REVERSE);
        }
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(1000);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The view is hidden only after the fade-out finishes, so it ends neither
                        // transparent nor still taking space.
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                view.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible only once the animation starts, so a view that was GONE
                // can still fade in.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeIn);
    }

    /**
     * Unchecks the add-on checkbox at this position only while its key is absent from
     * addonHashMap. position indexes the children of mAddCompleteLookLL, so it must match the
     * order the rows were added in.
     */
    @Override
    public void uncheckCheckBoxAddonDesign(int position, String key) {
        if (addonHashMap != null && !addonHashMap.containsKey(key)) {
            ((CheckBox) mAddCompleteLookLL.getChildAt(position).findViewById(R.id.addonCheckBox)).setChecked(false);
        }
    }

    // Sums the selected add-on prices and shows the total, adding the plus size fabric price when chosen.
    private void updateTotalPrice(ProductDetailHolder holder, String key, double selectedPrice, String addonName) {
        int addonCount = addonPriceArray.length;
        double addonSum = 0.0;
        double customStitchingFabricPrice;
        if (!fabricColorPriceCustomStitching.equals("")) {
            customStitchingFabricPrice = Double.parseDouble(fabricColorPriceCustomStitching);
        } else {
            customStitchingFabricPrice = 0.0;
        }
        double standardStitchingFabricPrice;
        if (!fabricColorPriceStandardStitching.equals("")) {
            standardStitchingFabricPrice = Double.parseDouble(fabricColorPriceStandardStitching);
        } else {
            standardStitchingFabricPrice = 0.0;
        }
        for (double addonItemPrice : addonPriceArray) {
            addonSum += addonItemPrice;
        }
        // The product's discount price, all add-on prices and selectedPrice are summed and rounded
        // to 2 places. For example, 1000 + (250.5 + 99.99) + 0 gives 1350.49.
        double totalPrice = Utils.round(mProductDetail.getDiscountPrice() + addonSum + selectedPrice, 2);
        double addonTotal = Utils.round(addonSum, 2);
        // This match is exact and case-sensitive. The two stitching names below are trimmed and
        // lower-cased first. Any other addon name updates nothing.
        if (addonName.contentEquals("can can")) {
            // The custom plus size flag is checked first, so when both flags are set only the
            // custom stitching fabric price is added.
            if (isCustomPlusSizeButtonClicked) {
                addonTotal += customStitchingFabricPrice;
                totalPrice += customStitchingFabricPrice;
            } else if (isRegularBlouseStitchingPlusSizeButtonClicked) {
                addonTotal += standardStitchingFabricPrice;
                totalPrice += standardStitchingFabricPrice;
            }
            showCustomizationPrice(totalPrice, addonTotal, key);
        } else if (addonName.trim().toLowerCase().contentEquals("custom blouse stitching")) {
            if (isCustomPlusSizeButtonClicked) {
                // Nothing is shown when the custom fabric price is empty. The try only logs a
                // failure while showing the price, so the displayed total stays as it was.
                try {
                    if (!fabricColorPriceCustomStitching.equals("")) {
                        // The custom fabric price is added once, to both the add-on total and the
                        // grand total. For example, an addonTotal of 350.49 and a fabric price of
                        // 200 show 550.49.
                        double roundedAddonTotal = Utils.round(addonTotal + customStitchingFabricPrice, 2);
                        showCustomizationPrice(Utils.round(totalPrice + customStitchingFabricPrice, 2), roundedAddonTotal, key);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "updateTotalPrice: " + e);
                }
            } else {
                showCustomizationPrice(totalPrice, addonTotal, key);
            }
        } else if (addonName.trim().toLowerCase().contentEquals("regular blouse stitching")) {
            if (isRegularBlouseStitchingPlusSizeButtonClicked) {
                try {
                    // Same rule as the custom stitching branch, using the standard stitching
                    // fabric price.
                    if (!fabricColorPriceStandardStitching.equals("")) {
                        double roundedAddonTotal = Utils.round(addonTotal + standardStitchingFabricPrice, 2);
                        showCustomizationPrice(Utils.round(totalPrice + standardStitchingFabricPrice, 2), roundedAddonTotal, key);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "updateTotalPrice: " + e);
                }
            } else {
                showCustomizationPrice(totalPrice, addonTotal, key);
            }
        }
    }

    /**
     * This holder's constructor assigns the adapter's own view fields rather than holder fields.
     * The adapter reports a single item, so these fields refer to that one bound layout. Binding a
     * second holder would overwrite them.
     */
    public class ProductDetailHolder extends RecyclerView.ViewHolder {

        public ProductDetailHolder(View itemView) {
            super(itemView);
            mProductOfferTextView = (TextView) itemView.findViewById(R.id.productOfferTextView);
            mOfferInfoImageView = (ImageView) itemView.findViewById(R.id.offerInfoImageView);
            mCheckCodLinearLayout = (LinearLayout) itemView.findViewById(R.id.pincodeLL);
            mWishlistToggleButton = (ToggleButton) itemView.findViewById(R.id.wishlistIcon);
            mWishlistToggleButton2 = itemView.findViewById(R.id.img8);
            mWishListTextView = (TextView) itemView.findViewById(R.id.wishlistTextView);
            // The wishlist label and the availability text start hidden. They are shown elsewhere
            // only when needed.
            mWishListTextView.setVisibility(View.GONE);
            mScrollLL = (LinearLayout) itemView.findViewById(R.id.scroll_ll);
            mRatingContainerRippleView = (RippleView) itemView.findViewById(R.id.rating_ripple_container);
            RelativeLayout mDesignerRL = (RelativeLayout) itemView.findViewById(R.id.designerRL);
            mDesignerRatingContainer = (RelativeLayout) itemView.findViewById(R.id.designerRatingContainer);
            mDesignerReviewCount = (TextView) itemView.findViewById(R.id.designerReviewCount);
            mOrderOnWhatsAppRippleContainer = (RippleView) itemView.findViewById(R.id.orderOnWhatsappRippleContainer);
            mQuickCodOrderButtonRippleView = (RippleView) itemView.findViewById(R.id.quickCodOrderButtonRippleView);
            mProductName = (TextView) itemView.findViewById(R.id.productNameTextView);
            mDesignerRatingTextView = (TextView) itemView.findViewById(R.id.designerRating);
            mDesigerName = (TextView) itemView.findViewById(R.id.designerNameTextView);
            mCheckCodRippleView = (RippleView) itemView.findViewById(R.id.check_cod_ripple_view);
            mainSelectSizeLayout = (RelativeLayout) itemView.findViewById(R.id.main_select_sizeLinearLayout);
            mProductPrice = (TextView) itemView.findViewById(R.id.priceTextView);
            mProductOriginalPrice = (TextView) itemView.findViewById(R.id.originalPriceTextView);
            mProductDiscountRate = (TextView) itemView.findViewById(R.id.priceDiscountTextView);
            mVariantPriceMessage = itemView.findViewById(R.id.variantPriceMessage);
            mNewPriceIndicator = (LinearLayout) itemView.findViewById(R.id.newPriceIndicator);
            mShippingChargesInfoTextView = (TextView) itemView.findViewById(R.id.shippingChargesInfoTextView);
            mTxtCheckCod = (EditText) itemView.findViewById(R.id.txtCheckCod);
            mTxtAvailable = (TextView) itemView.findViewById(R.id.txtAvailable);
            mTxtAvailable.setVisibility(View.GONE);
            mProgressWheelCod = (RelativeLayout) itemView.findViewById(R.id.progressWheelCod);
            mSizeLinearLayout = (LinearLayout) itemView.findViewById(R.id.select_sizeLinearLayout);
            mHorizontalCircleLayout = (LinearLayout) itemView.findViewById(R.id.horizentol_main_layout);
            mProductSizeTextView = (TextView) itemView.findViewById(R.id.sizeTextView);
            // Add-on section views
            addonHeaderLayout = (LinearLayout) itemView.findViewById(R.id.stitching_header);
            mInfoLink = (TextView) itemView.findViewById(R.id.info_link);
            addonLinearLayout  = (LinearLayout) itemView.findViewById(R.id.main_addon_layout);
            addonProdTime = (TextView) itemView.findViewById(R.id.addon_prod_time);
            addonTotalPrice = (TextView) itemView.findViewById(R.id.addon_total_price);
            TabLayout mTabLayout = (TabLayout) itemView.findViewById(R.id.tabs);
            RelativeLayout mConnectionContainer = (RelativeLayout) itemView.findViewById(R.id.connectionContainer);
            LinearLayout mProgressWheelLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            mProgressWheel = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            // Uses the color resource as the progress wheel's color scheme.
            mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
            mProductImageViewPager = (InfiniteViewPager) itemView.findViewById(R.id.productImageViewPager);
            mInfiniteCirclePageIndicator = (LinearLayout) itemView.findViewById(R.id.indicator);
            imagshare = (ImageView) itemView.findViewById(R.id.share1);
            left_arrow=(ImageView)itemView.findViewById(R.id.left_arrow);
            right_arrow=(ImageView)itemView.findViewById(R.id.right_arrow);

            mRatingBar = (RatingBar) itemView.findViewById(R.id.product_rating);
            mRatingStats = (TextView) itemView.findViewById(R.id.rating_stats);
            mVariantSizeChart = itemView.findViewById(R.id.size_chart);
            mHorizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
            // Hides the horizontal scroll bar of the horizontal scroll view.
            mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
            mTabsRLL = (RelativeLayout) itemView.findViewById(R.id.tabsRL);
            mDesignerNameRippleContainer = (RippleView) itemView.findViewById(R.id.designerNameRippleContainer);
            final RelativeLayout optionButtonsRL = (RelativeLayout) itemView.findViewById(R.id.optionButtonsRL);
            mAddToCartRippleView = (RippleView) itemView.findViewById(R.id.addToCartRippleView);
            mBuyNowRippleView = (RippleView) itemView.findViewById(R.id.buyNowRippleView);
            mQuickCodRippleView = (RippleView) itemView.findViewById(R.id.quickCodRippleView);
            mOutOfStockButton = (Button) itemView.findViewById(R.id.outOfStockButton);
            mCountDownTimerTextView = (TextView) itemView.findViewById(R.id.countDownTimerTextView);
            mCountDownTimerTextViewCounter = (TextView) itemView.findViewById(R.id.countDownTimerTextViewCounter);
            mEstimatedDeliveryDate = (TextView) itemView.findViewById(R.id.estimatedDeliveryDate);
            mOffersRL = (RelativeLayout) itemView.findViewById(R.id.offersRL);
            RelativeLayout mAvailableOffersRL = (RelativeLayout) itemView.findViewById(R.id.availableOffersRL);
            mOffersLL = (LinearLayout) itemView.findViewById(R.id.offersLL);
            mTncLL = (LinearLayout) itemView.findViewById(R.id.tncLL);
            mRatingsRL = (RelativeLayout) itemView.findViewById(R.id.ratingsRL);
            mProductRatingContainer = (LinearLayout) itemView.findViewById(R.id.productRatingContainer);
            mProductRating = (TextView) itemView.findViewById(R.id.productRating);
            mStarImageView = (ImageView) itemView.findViewById(R.id.starImageView);
            mBasedOnText = (TextView) itemView.findViewById(R.id.based_on_textview);
            mReviewOpinion = (TextView) itemView.findViewById(R.id.review_opinion);
            mReviewsContainer = (RelativeLayout) itemView.findViewById(R.id.reviews_container);
            mReviewsLL = (LinearLayout) itemView.findViewById(R.id.part_reviews_LL);
            TextView mMoreReviews = (TextView) itemView.findViewById(R.id.more_reviews);
            mOfferMessage = (TextView) itemView.findViewById(R.id.available_offer_text);
            mOfferTextDivider = itemView.findViewById(R.id.offer_text_view);
            mStitchLabel = (ImageView) itemView.findViewById(R.id.stitchedLabel);
            mSemiStitchLabel = (ImageView) itemView.findViewById(R.id.semiStitchLabel);
            mUnStitchLabel = (ImageView) itemView.findViewById(R.id.unStitchedLabel);
            mTopOnly = (ImageView) itemView.findViewById(R.id.topOnly);
            mReadyToShip = (ImageView) itemView.findViewById(R.id.readyToShipImageViewPDP);
            mRtsConditionalMsg = (TextView) itemView.findViewById(R.id.rts_conditional_msg);
            mSpecLL = (LinearLayout) itemView.findViewById(R.id.specLL);
            mCompleteTheLook = (RelativeLayout) itemView.findViewById(R.id.completeLookRL);
            mAddCompleteLookLL = (LinearLayout) itemView.findViewById(R.id.addCompleteLookLL);

            // Pressing the keyboard action on the pincode field hides the keyboard and runs the
            // COD check. Returning false leaves the default editor action handling in place.
            mTxtCheckCod.setOnEditorActionListener((textView, i, keyEvent) -> {
                Utils.hideSoftKeyboard(mContext, textView);
                checkForCOD();
                return false;
            });


        }
    }

    /**
     * The whole product page is one row, so the adapter always holds exactly one item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Always reports the click as handled and does nothing else.
     */
    public boolean performClick() {
        return true;
    }

    /**
     * Callbacks through which this adapter hands user actions on the product page (variant, size,
     * stitching, can can, add-on, wishlist and dialog events) to its host.
     */
    public interface ProductDetailListener {
        void forproductdetailupdate(ProductDetail productDetail);
        void onDesignerNameClicked(String designerName);
        void onSimilarProductClicked(Design design);
        void onTimerEnds();
        void writeSyneraContacts();
        void showSnackbar(String message);
        void showLoginDialog();
        void onVariantSizeChartClicked(VariantSizeChart variantSizeChart);
        void onVariantSelected(Variant updatedVariant);
        void onRatingContainerClicked(ProductDetail productDetail, float averageRating);
        void onSizeChartClicked(AddonTypeValue addonTypeValue);
        void onHeightChanged();
        void onStitchingInfoClicked();
        void setProductSizeSelected(boolean b);
        void loadSimilarProducts();
        void onCanCanClicked(boolean isChecked, int position, AddonTypeValue addonTypeValue);
        void onCustomStitchingPlusSizeButtonClicked(Boolean isChecked);
        void onPlusSizeButtonClicked(Boolean isChecked);

        /**
         * min and max bound the choice offered for the add-on option at the given position.
         */
        void onShowDialog(long min, long max, AddonOptionType addonOptionType, int position);

        void addCanCanToLineItem(List<String> canCanList);

        /**
         * Receives the map of selected add-ons that is sent to the cart.
         */
        void addAddonToCart(HashMap<String, String> addonHashMap);
    }

}

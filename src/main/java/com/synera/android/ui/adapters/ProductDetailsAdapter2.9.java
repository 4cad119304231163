package com.synera.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.g;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.compose.material.icons.automirrored.filled.a_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.fentavio.storyly.storylypresenter.storylylayer.w0;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.SimilarProducts;
import com.synera.android.models.cart.ImpMessage;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.Property;
import com.synera.android.models.productDetail.TabDetails;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RecyclerView adapter for the product detail screen. It binds one product detail item, a progress
 * row, a similar-products header and similar-product rows. Many views are adapter fields, not
 * holder fields, so every bind writes to whichever views were assigned last.
 */
public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.b, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    private static final String TAG;
    private ImageView left_arrow;
    private LinearLayout mAddCompleteLookLL;
    private RippleView mAddToCartRippleView;
    private RippleView mBuyNowRippleView;
    private RippleView mCheckCodRippleView;
    private RelativeLayout mCompleteTheLook;
    private TextView mDesigerName;
    private RippleView mDesignerNameRippleContainer;
    private RelativeLayout mDesignerRatingContainer;
    private TextView mDesignerRatingTextView;
    private TextView mDesignerReviewCount;
    private ArrayList<Image> mImages;
    private ImageView mOfferInfoImageView;
    private TextView mOfferMessage;
    private View mOfferTextDivider;
    private TextView mProductDiscountRate;
    private InfiniteViewPager mProductImageViewPager;
    private TextView mProductName;
    private TextView mProductOriginalPrice;
    private TextView mProductPrice;
    private RippleView mQuickCodOrderButtonRippleView;
    private RippleView mQuickCodRippleView;
    private RatingBar mRatingBar;
    private RippleView mRatingContainerRippleView;
    private ImageView mSemiStitchLabel;
    private TextView mShippingChargesInfoTextView;
    private SimilarProducts mSimilarProductsList;
    private ImageView mStitchLabel;
    private TabDetails mTabDetail;
    private RelativeLayout mTabsRLL;
    private EditText mTxtCheckCod;
    private ImageView mUnStitchLabel;
    private TextView mVariantPriceMessage;
    private TextView mVariantSizeChart;
    private TextView mWishListTextView;
    private ToggleButton mWishlistToggleButton;
    private ToggleButton mWishlistToggleButton2;
    private RelativeLayout mainSelectSizeLayout;
    private LinearLayout noInternetBottomLL;
    private MaterialProgressBar progressWheelBottom;
    private LinearLayout progressWheelBottomLL;
    private RippleView retryButtonRippleView;
    private ImageView right_arrow;
    private TextView similarProductsHeaderTextView;
    private final ProductDetailWithSimilarProductsFragment2 mFragment;
    private final BuyNowAddToCartDisplayListener mBuyNowAddToCartDisplayListener;
    private final Context mContext;
    private final ProductDetail mProductDetail;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final SharedPreferencesManager mAppSharedPrefs;
    private final AnimationSet mAnimationSet;
    FirebaseCrashlytics crashlytics ;
    private Boolean mDisplayNewRatings = true;
    private boolean mDisplayRatings = true;
    private boolean mProductLoaded = false;
    private String mTnCString = "";
    private boolean mSimilarProductsEmpty = false;
    private boolean priceNull = false;
    private int mCurrentItemIndex = 0;
    private String size;
    private String strSymbol;

    /**
     * The product detail block runs once per adapter because mProductLoaded is latched on first
     * bind. Rebinding the same holder later does not refresh price, offers or wishlist state. The
     * stitch-label and complete-the-look steps at the end run on every bind of any holder type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Logger.d(TAG, "onBindViewHolder");
        // The flag is set before any view work. If a step below throws, later binds still skip
        // this block instead of retrying it.
        if (holder instanceof ProductDetailHolder && !mProductLoaded) {
            Logger.d(TAG, "onBindViewHolder ProductDetailHolder");
            mProductLoaded = true;
            ProductDetailHolder productDetailHolder = (ProductDetailHolder) holder;


            // Initiate Check COD Layout
            viewCheckCodLayout();
            initOrderOnWhatsappRippleContainer();
            showProductImages(mProductDetail.getImages(), productDetailHolder);

            // strSymbol is kept as a field because later calls such as newAddonTypes reuse the
            // same resolved symbol.
            strSymbol = Utils.getCurrencySymbol(mProductDetail.getHexSymbol(), mProductDetail.getStrCurrencySymbol(), mProductDetail.getSymbol());
            // Set Product Name
            mProductName.setText(mProductDetail.getTitle());

            // The offer terms are built only when a non-empty message and at least one term exist.
            // Otherwise mTnCString stays empty and the info icon gets no click handler.
            if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getMsg() != null
                    && !mProductDetail.getProductOffer().getMsg().equals("") && mProductDetail.getProductOffer().getTnc() != null
                    && mProductDetail.getProductOffer().getTnc().length > 0) {

                mOfferInfoImageView.setVisibility(View.GONE);

                for (String s : mProductDetail.getProductOffer().getTnc()) {
                    mTnCString += "\u2022  " + s + "\n\n";
                }

                // Trimming drops the blank lines left after the last term.
                mTnCString = mTnCString.trim();
                mOfferInfoImageView.setOnClickListener(new ClickDelegate(this, 1));

            }
            // The left arrow stops at index 0 and does not wrap backwards.
            left_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentItemIndex > 0) {
                        mCurrentItemIndex--;
                        mProductImageViewPager.setCurrentItem(mCurrentItemIndex);
                    }

                }
            });
            right_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index may briefly reach mImages.size(), one past the last image. It is
                    // then reset to 0. For 3 images, pressing right from index 2 sets 3 and then
                    // 0, so the pager wraps to the first image.
                    if (mCurrentItemIndex < mImages.size()) {
                        mCurrentItemIndex++;
                        mProductImageViewPager.setCurrentItem(mCurrentItemIndex);
                        if (mCurrentItemIndex == mImages.size()) {
                            mCurrentItemIndex = 0;
                            mProductImageViewPager.setCurrentItem(mCurrentItemIndex);
                        }

                    }

                }
            });
            // A null price logs to EventManager and Crashlytics and shows "Error" instead of a
            // number. priceNull records this state for other parts of the adapter.
            if (mProductDetail.getPrice() != null) {
                priceNull = false;
                // A discount exists only when the discount price differs from the list price. In
                // that case both prices are shown, with the original struck through.
                if (!mProductDetail.getPrice().equals(mProductDetail.getDiscountPrice())) {

                    // For the "20B9" hex symbol, prices are shown as whole numbers through
                    // intValue(), which truncates the fraction. For example, 1299.75 shows as
                    // 1299. Other currencies print the full value of the price object.
                    if ((mProductDetail.getHexSymbol()).equalsIgnoreCase("20B9")) {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getDiscountPrice().intValue()));
                        mProductDiscountRate.setText("".concat(mProductDetail.getDiscountPercent() + "% OFF"));
                        mProductOriginalPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice().intValue()));
                    } else {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getDiscountPrice()));
                        mProductDiscountRate.setText("".concat(mProductDetail.getDiscountPercent() + "% OFF"));
                        mProductOriginalPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice()));
                    }
                    // The strike-through flag is OR-ed into the existing paint flags so other text
                    // flags are kept.
                    mProductOriginalPrice.setPaintFlags(mProductOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    if ((mProductDetail.getHexSymbol()).equalsIgnoreCase("20B9")) {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice().intValue()));
                    } else {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice()));
                    }
                    // The original price is cleared so no stale text stays visible when there is
                    // no discount.
                    mProductOriginalPrice.setText("");
                }

            } else {
                EventManager.log("Price null " + mProductDetail.getId());
                crashlytics.log(TAG + " Price Null\n" + mFragment.getProductDetailId() +
                        mProductDetail.getId());
                priceNull = true;
                mProductPrice.setText("Error");
                mProductOriginalPrice.setText("");
            }


            ImpMessage msg = mProductDetail.getPriceMessage();
            if (msg != null && !StringUtils.isBlank(msg.getMsgText())) {
                mVariantPriceMessage.setVisibility(View.VISIBLE);
                mVariantPriceMessage.setText(msg.getMsgText());
                // This is the fallback colour when the message supplies none. Color.parseColor
                // throws on a malformed colour string from the message.
                String color = "#FF773E";
                if (!StringUtils.isBlank(msg.getMsgColor())) {
                    color = msg.getMsgColor();
                }
                mVariantPriceMessage.setTextColor(Color.parseColor(color));
            } else {
                mVariantPriceMessage.setVisibility(View.GONE);
            }

            startTimer(mProductDetail);


            // The size selector is shown only for in-stock products with at least one variant.
            // getState() is trimmed and compared case-insensitively.
            if (mProductDetail.getVariants().size() != 0 && mProductDetail.getState().trim().equalsIgnoreCase("in_stock")) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mainSelectSizeLayout));
                showProductSizeInfo(mProductDetail.getVariants(), productDetailHolder, 0);
            } else {
                mainSelectSizeLayout.setVisibility(View.GONE);
            }

            // The promotion banner is shown for any stored message except the exact text "Deal is
            // live now", compared without regard to case.
            if (!mAppSharedPrefs.getPromotionMessage().equalsIgnoreCase("Deal is live now")) {
                mOfferMessage.setVisibility(View.VISIBLE);
                mOfferTextDivider.setVisibility(View.VISIBLE);
                mOfferMessage.setText(mAppSharedPrefs.getPromotionMessage());
            }


            showProductOffers();

            if (mProductDetail.getReadyToShip() != null) {
                showReadyToship(mProductDetail.getReadyToShip());
            }

            showEstimatedDeliveryDays(mProductDetail.getEstimatedDeliveryDaysCount());

            initRatingsContainer();

            initReviewsContainer();


            // At most one rating style is shown. The new style is used when ratings are enabled
            // and new ratings are on; the old style is used only when new ratings are off.
            setDisplayNewRating(mDisplayRatings && mDisplayNewRatings);
            setDisplayOldRating(mDisplayRatings && !mDisplayNewRatings);

            // A non-null wishlist id marks the product as wishlisted. Both toggles are set before
            // their change listeners are attached further down, so this initial state does not
            // fire wishlist changes.
            if (mProductDetail.getWishlistId() != null) {
                mWishlistToggleButton2.setChecked(true);
                mWishlistToggleButton.setChecked(true);
                Drawable background = mWishlistToggleButton.getBackground();
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.red_wishlist), PorterDuff.Mode.MULTIPLY));
            } else {
                mWishlistToggleButton2.setChecked(false);
                mWishlistToggleButton.setChecked(false);
                Drawable background = mWishlistToggleButton.getBackground();
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_color), PorterDuff.Mode.MULTIPLY));
            }

            if (mProductDetail.getWishlistCount() != null) {
                mWishListTextView.setText("(" + mProductDetail.getWishlistCount() + ")");
                setWishlistCountLayoutParams();
            }

            // Addon type dropdowns depend on a remote config flag and otherwise are not built.
            if (mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)) {
                Logger.d(TAG,"Calling product details getAddonTypes()" );
                newAddonTypes(mProductDetail.getAddonTypes(), productDetailHolder, strSymbol);
            }



            SpannableString styledString1 = new SpannableString("Sold by: " + mProductDetail.getDesigner().getName().trim());
            // The offset 9 is the length of "Sold by: ". Only the designer name is underlined and
            // bolded. Changing the prefix text requires changing this index too.
            styledString1.setSpan(new UnderlineSpan(), 9, styledString1.length(), 0);
            styledString1.setSpan(new StyleSpan(Typeface.BOLD), 9, styledString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mDesigerName.setText(styledString1);

            //Shipping charges info message
            if (mProductDetail.getShippingChargesInfo() != null) {
                mShippingChargesInfoTextView.setText(mProductDetail.getShippingChargesInfo());
            } else {
                mShippingChargesInfoTextView.setVisibility(View.GONE);
            }

            //Link to designer page
            if (!Utils.isDesignerApp(mContext)) {
                mDesignerNameRippleContainer.setOnRippleCompleteListener(this);
            }

            //Size Chart
            if (mProductDetail.getVariantSizeChart() != null) {
                mVariantSizeChart.setVisibility(View.VISIBLE);
            } else {
                mVariantSizeChart.setVisibility(View.GONE);
            }

            mAddToCartRippleView.setOnRippleCompleteListener(this);
            mBuyNowRippleView.setOnRippleCompleteListener(this);
            mQuickCodRippleView.setOnRippleCompleteListener(this);
            mQuickCodOrderButtonRippleView.setOnRippleCompleteListener(this);

            SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.size_chart));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            mVariantSizeChart.setText(spannableString);
            a_2.f(mContext, R.color.sort_color, mVariantSizeChart);
            mVariantSizeChart.setOnClickListener(new w0(this, 3));

            // Show Pincode in Product Details Layout
            String strPinCode = mAppSharedPrefs.getPincode();
            if (strPinCode != null && !strPinCode.equalsIgnoreCase("")) {
                mTxtCheckCod.setText(strPinCode);
            }

            // Quick COD appears only when remote config enables it, the user preference allows it,
            // and the currency hex symbol is "20B9". The sticky-button flag then chooses which of
            // the two quick COD buttons is visible.
            if (!mFirebaseRemoteConfig.getBoolean(EventManager.QUICK_COD) || !mAppSharedPrefs.getQuickCodEnabled() || !mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")) {
                mQuickCodRippleView.setVisibility(View.GONE);
                mQuickCodOrderButtonRippleView.setVisibility(View.GONE);
            } else {
                if (mFirebaseRemoteConfig.getBoolean((EventManager.STICKY_BUTTON))) {
                    mQuickCodRippleView.setVisibility(View.VISIBLE);
                    mQuickCodOrderButtonRippleView.setVisibility(View.GONE);
                } else {
                    mQuickCodOrderButtonRippleView.setVisibility(View.VISIBLE);
                    mQuickCodRippleView.setVisibility(View.GONE);
                }
            }


            // Load designer rating
            if (mProductDetail.getDesignerRating() != null && mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_designer_rating"))) {
                // The US locale keeps the decimal separator as '.', so Float.parseFloat can read
                // the formatted text back in any device locale. For example, 4.26 formats to "4.3"
                // and parses to 4.3f.
                DecimalFormat numberFormat = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
                String decimalRating = numberFormat.format(mProductDetail.getDesignerRating());
                float rating = Float.parseFloat(decimalRating);
                mDesignerRatingTextView.setText(decimalRating);

                if (mProductDetail.getDesigner().getPositiveReviews() != null && !(mProductDetail.getDesigner().getPositiveReviews()).equalsIgnoreCase("")) {
                    mDesignerReviewCount.setVisibility(View.VISIBLE);
                    mDesignerReviewCount.setText(mProductDetail.getDesigner().getPositiveReviews());
                } else {
                    mDesignerReviewCount.setVisibility(View.GONE);
                }


                Drawable background = mDesignerRatingContainer.getBackground();

                // The colour depends on the integer part of the rating. Ratings of 4 and 5 share
                // the same colour. A rating below 1, such as 0.4, hides the container further
                // down.
                if (((int) rating) == 1) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_1), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 2) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_2), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 3) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_3), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 4) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_4), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 5) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_4), PorterDuff.Mode.SRC_ATOP));
                }

                if (((int) rating) == 0) {
                    mDesignerRatingContainer.setVisibility(View.GONE);
                    mDesignerReviewCount.setVisibility(View.GONE);
                }
            } else {
                mDesignerRatingContainer.setVisibility(View.GONE);
                mDesignerReviewCount.setVisibility(View.GONE);
            }

            initTabViews(mTabsRLL, productDetailHolder);

            // For out-of-stock products the out-of-stock button is shown first.
            // showBuyNowAddToCartButtons is still called for every product right after.
            if (!mProductDetail.getState().trim().equalsIgnoreCase("in_stock")) {
                mBuyNowAddToCartDisplayListener.showOutOfStockButton();
                showOutOfStockButton();
            }

            mBuyNowAddToCartDisplayListener.showBuyNowAddToCartButtons();

            // Tab layout is read from cached JSON in shared preferences when present. Only an
            // empty cache triggers an API request.
            if (!mAppSharedPrefs.getTabDetails().equals("")) {
                Logger.d(TAG, "loading tabs from sharedpreference");
                mTabDetail = new Gson().fromJson(mAppSharedPrefs.getTabDetails(), TabDetails.class);
                setupViewPager(productDetailHolder);
            } else {
                Logger.d(TAG, "loading tabs from api");
                loadTabDetails();
            }


            mCheckCodRippleView.setOnRippleCompleteListener(this);
            mRatingContainerRippleView.setOnRippleCompleteListener(this);



            // Only the rating bar's current value is checked here, after the rating containers
            // were initialised above.
            if (mRatingBar.getRating() > 0 && mProductDetail.getTotalReview() != null && (mProductDetail.getTotalReview().intValue() > 0)) {
                refreshRatingValueOfSourceListing();
            }

            mWishlistToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> onWishlistCheckedChanged(buttonView, isChecked));

            mWishlistToggleButton2.setOnCheckedChangeListener(new WishlistToggleListener(this, 0));

            showReviews(mProductDetail.getLatestReviews(), productDetailHolder);

        } else if (holder instanceof ProgressViewHolder) {
            retryButtonRippleView.setVisibility(View.GONE);
            noInternetBottomLL.setVisibility(View.GONE);
            progressWheelBottomLL.setVisibility(View.VISIBLE);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            // Load similar products
            if (position == 1 && mSimilarProductsList == null) {
                mFragment.loadSimilarProducts();
            }
        } else if (holder instanceof SimilarProductsHolder) {

            if (mSimilarProductsList != null && mSimilarProductsList.getDesigns().size() > 0) {
                // Position 0 is the product detail item, so design index = position - 1.
                addSimilarProducts((Design) mSimilarProductsList.getDesigns().get(position - 1), (SimilarProductsHolder) holder);
            } else {
                similarProductsHeaderTextView.setVisibility(View.GONE);
                hideProgressView();
            }
        } else if (holder instanceof SimilarProductHeader && mProductDetail != null) {
            if (mSimilarProductsEmpty) {
                similarProductsHeaderTextView.setVisibility(View.GONE);
            }
            // The offer link needs a non-empty message and a non-null key.
            if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getMsg() != null &&
                    !mProductDetail.getProductOffer().getMsg().equals("") && mProductDetail.getProductOffer().getKey() != null
                    && mProductDetail.getProductOffer().getKey() != null) {
                ((SimilarProductHeader) holder).productsByOfferTV.setText("View More ".concat(mProductDetail.getProductOffer().getMsg() + " Products"));
                ((SimilarProductHeader) holder).similarProductsByOfferRippleView.setVisibility(View.VISIBLE);
                ((SimilarProductHeader) holder).similarProductsByOfferRippleView.setOnRippleCompleteListener(this);
            } else {
                ((SimilarProductHeader) holder).similarProductsByOfferRippleView.setVisibility(View.GONE);
            }
            ((SimilarProductHeader) holder).productsByDesignerTV.setText("View More Products By " + mProductDetail.getDesigner().getName());
            // A failure from getType() is caught and logged so the header still binds the other
            // links.
            try {

                ((SimilarProductHeader) holder).productsByCategoryTV.setText("View More " + mProductDetail.getType());
            } catch (Exception e) {
                g.m(e, new StringBuilder("getType() is Having Null value"), crashlytics);

            }
            ((SimilarProductHeader) holder).similarProductsByDesignerRippleView.setOnRippleCompleteListener(this);
            ((SimilarProductHeader) holder).similarProductsByCategoryRippleView.setOnRippleCompleteListener(this);
        }

        if (mProductDetail != null) {
                // The label shown is the first stitching value found in each property's value
                // list. Each property can turn on at most one label, but different properties can
                // turn on several. Labels are only made visible here, never hidden.
                if (mProductDetail.getDesignableType() != null && mProductDetail.getDesignableType().equalsIgnoreCase("SalwarKameez")) {
                    List<Property> p = mProductDetail.getSpecifications().getProperties();
                    for (int i = 0; i < p.size(); i++) {
                        List<String> ValueList = p.get(i).getValue();
                        int size = ValueList.size();
                        for (int j = 0; j < size; j++) {
                            String s = ValueList.get(j);
                            if (s.equals("unstitched")) {
                                mUnStitchLabel.setVisibility(View.VISIBLE);
                                break;
                            } else if (s.equals("semi_stitched")) {
                                mSemiStitchLabel.setVisibility(View.VISIBLE);
                                break;
                            } else if (s.equals("stitched")) {
                                mStitchLabel.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
                if (mProductDetail.getDesignableType() != null && mProductDetail.getDesignableType().equals("Kurti")) {
                    if (mProductDetail.getPackageDetails() != null) {
                        String value = mProductDetail.getPackageDetails();
                        Pattern p = Pattern.compile("-?\\d+");
                        Matcher m = p.matcher(value);
                        while (m.find()) {
                            m.group();
                        }
                    }
                }
            }

        if (mProductDetail != null && mProductDetail.getAddonProducts() != null && mProductDetail.getAddonProducts().size() > 0) {
            Logger.d("getAddonProducts",""+mProductDetail.getAddonProducts().size());
            // Existing views are cleared before re-adding, because this block runs on every bind.
            // Without it, each bind would duplicate the addon views.
            mAddCompleteLookLL.removeAllViews();
            ArrayList<AddonProduct> addonProducts = mProductDetail.getAddonProducts();
            for (int i = 0; i < mProductDetail.getAddonProducts().size(); i++) {
                AddonProduct addonProduct = addonProducts.get(i);
                // Only in-stock addons are added. The section becomes visible as soon as one is
                // added. The index i passed along is the addon's position in the full list, not
                // among the in-stock ones.
                if (!addonProduct.getState().equals("") && addonProduct.getState().equals("in_stock")) {
                    setUpCompleteLook(addonProduct, i);
                    mCompleteTheLook.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * The views found here are stored on the adapter fields. The most recently created progress
     * holder is the one whose views onBindViewHolder updates.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);

            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            noInternetBottomLL = (LinearLayout) itemView.findViewById(R.id.noInternetLL);
            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
        }
    }
}

/*
 * Feeds a RecyclerView with recently viewed designs, binding each one's image, title, designer,
 * prices, offer text, certification and rating badge, and appending one full-width footer row for
 * loading progress and retry. The constructor reads remote-config flags that later decide which
 * rating widgets survive binding. Item count and view type work together: until lastPage() is
 * called there is one extra position past the list, and that position is the footer. The footer's
 * views are kept in adapter fields, so showProgress(), hideProgress() and lastPage() only act once
 * a footer has been created. Clicks and retry taps go back through RecentsClickListener.
 */
package com.synera.android.ui.adapters.userProfile;

import app.adapters.ComposeHelpers;
import app.adapters.ConsentAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.ui.fragments.userProfileFragments.RecentProductFragment;
import com.synera.android.ui.holder.ProgressViewHolder;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.TopCropImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own ripple listener so that the footer's retry button can route to
 * RecentsClickListener.onRetryButton().
 */
public class RecentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    private static String TAG = "RecentsAdapter";
    /**
     * Card height in pixels forced onto each grid card when it is above zero; for example, 312.7
     * becomes 312 after the int cast in ProductViewHolder.
     */
    private final double gridHeight;
    private Context mContext;
    private RecentsClickListener mRecentsClickListener;
    List<Design> mProductListing;
    /**
     * strSymbol is worked out once from the currency code, country and locale, and is used as the
     * prefix of every price label.
     */
    String strCurrencyCode, strSymbol;
    Tracker mTracker;
    /**
     * Starts at -1 so that binding position 0 already counts as a new highest position and sends
     * its impression.
     */
    int mHighestPosition = -1;
    /**
     * Rebuilt on every new impression; it holds the shared mProduct both as a product and as an
     * impression.
     */
    HitBuilders.EventBuilder mHitBuilder;
    /**
     * When true, each item uses the cart row layout instead of the search grid layout, and the
     * discount label is always made visible.
     */
    boolean cartRecent;
    Product mProduct;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * These defaults are overwritten in the constructor by remote-config booleans, and from then
     * on they decide whether the badge or the RatingBar may show.
     */
    private Boolean mDisplayNewRatings = true;
    private boolean mDisplayRatings = true;

    //Progresss View
    LinearLayout mNoInternetBottom, mProgressWheelBottomLL;
    /**
     * Set both when the footer is created and when it is bound, and read by showProgress(),
     * hideProgress() and lastPage().
     */
    MaterialProgressBar mProgressWheelBottom;
    RippleView retryButtonRippleView;
    /**
     * mAllPagesShown removes the footer slot from getItemCount(); mLastPageNotified makes sure
     * lastPage() refreshes the list only once.
     */
    Boolean mAllPagesShown = false, mLastPageNotified = false;
    AnimationSet mAnimationSet;
    public RecentsAdapter(Context context, List<Design> productListing, RecentsClickListener recentsClickListener,
                          String currencyCode, String locale, String country, boolean fromCart, double searchGridHeight) {
        mProductListing = productListing;
        mRecentsClickListener = recentsClickListener;
        strCurrencyCode = currencyCode;
        mContext = context;
        cartRecent = fromCart;
        gridHeight = searchGridHeight;
        strSymbol = Utils.getCurrencySymbol(currencyCode, country, locale);

        mAnimationSet = new AnimationSet(false);

        // The cast requires the listener to be a RecentProductFragment; any other implementation
        // throws ClassCastException here.
        Synera application = (Synera) ((RecentProductFragment) mRecentsClickListener).getActivity().getApplication();
        mProduct = new Product();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        // The fetch runs asynchronously and activates the new values only when it succeeds, while
        // the two flags below are read straight away. They may therefore reflect the config that
        // was active before this fetch.
        ComposeHelpers.fetchRemoteConfig(new SharedPreferencesManager(Synera.getAppContext()), mFirebaseRemoteConfig).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                }
            }
        });

        mDisplayRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings"));

        mDisplayNewRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_new_rating"));
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the list is the footer; with 10 designs and the
        // footer slot, position 10 returns Footer.
        return (position >= mProductListing.size()) ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
    }

    /**
     * Holder type ids used by getItemViewType and onCreateViewHolder; any other id falls through
     * to the default grid item.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPES.Normal:
                View productListingView;
                // The cart screen uses a linear row layout, and every other screen uses the grid
                // tile, which is the layout that contains the card whose height can be forced.
                if (!cartRecent)
                    productListingView = ConsentAdapter.inflateView(parent, R.layout.grid_item_search_result, parent, false);
                else
                    productListingView = ConsentAdapter.inflateView(parent, R.layout.cart_linear_item_results, parent, false);

                holder = new ProductViewHolder(productListingView);
                break;

            case VIEW_TYPES.Footer:
                // Builds the footer and keeps its views in adapter fields for the progress
                // methods. The no-internet block starts hidden.
                View noInternetView = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
                mNoInternetBottom = noInternetView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = noInternetView.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = noInternetView.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = noInternetView.findViewById(R.id.retry_button_ripple_container);
                retryButtonRippleView.setOnRippleCompleteListener(this);


                // The cast assumes staggered-grid layout params, so it relies on a
                // StaggeredGridLayoutManager. Full span stretches the footer across all columns.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) noInternetView.getLayoutParams();
                layoutParams.setFullSpan(true);
                noInternetView.setLayoutParams(layoutParams);
                holder = new ProgressViewHolder(noInternetView);
                break;

            default:
                View defaultView = ConsentAdapter.inflateView(parent, R.layout.grid_item_search_result, parent, false);
                holder = new ProductViewHolder(defaultView);
        }
        return holder;
    }

    /**
     * Chooses the image size variant from the listing image-quality config string, compared
     * ignoring case: "large", "small" and "original" map to their sizes, while "medium" and any
     * unrecognised value both use getSmallM().
     */
    private String getImageUrl(int position) {
        DensityUtils densityUtils = new DensityUtils();
        densityUtils.getDensity();
        // Stays empty if the lookup throws before an assignment, so the caller then loads an empty
        // URL.
        String imageUrl = "";
        try {
            if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("large")) {
                imageUrl = mProductListing.get(position).getSizes().getLarge();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("small")) {
                imageUrl = mProductListing.get(position).getSizes().getSmall();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("original")) {
                imageUrl = mProductListing.get(position).getSizes().getOriginal();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("medium")) {
                imageUrl = mProductListing.get(position).getSizes().getSmallM();

            } else {
                imageUrl = mProductListing.get(position).getSizes().getSmallM();
            }
        } catch (Exception e) {
            // On failure the design is serialised to JSON so that the crash report carries the
            // data that broke the lookup.
            Design product = mProductListing.get(position);
            Gson gson = new Gson();
            String model = gson.toJson(product);
            CrashReportManager.logException(1, TAG, model, e);
            FirebaseCrashlytics.getInstance().log((new StringBuilder()).append(TAG).append(" ").append(model).append("\n").toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return imageUrl;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Binding a footer copies its progress views back into the adapter fields, so the progress
        // methods act on the footer currently shown.
        if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder productsViewHolder = (ProgressViewHolder) viewHolder;
            mProgressWheelBottomLL = productsViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = productsViewHolder.progressWheelBottom;

            //Added to make it full span
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

            viewHolder.itemView.setLayoutParams(layoutParams);

            // A new progress drawable is set on every bind, so a recycled footer does not keep an
            // old drawable.
            MaterialProgressDrawable mDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(mDrawable);
            retryButtonRippleView = productsViewHolder.retryButtonRippleView;

        } else {

            // Guards against a footer position reaching the product branch; only indexes inside
            // the list are bound.
            if (position <= mProductListing.size() - 1 && viewHolder instanceof ProductViewHolder) {
                //Populate grid view here
                Design product = mProductListing.get(position);

                //Binding RTS Icon
                if (product.getReadyToShip() != null && product.getReadyToShip()) {
                    ((ProductViewHolder) viewHolder).mProductRatingContainer.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).mRtsLogoRL.setVisibility(View.VISIBLE);
                } else {
                    ((ProductViewHolder) viewHolder).mRtsLogoRL.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).mProductRatingContainer.setVisibility(View.VISIBLE);
                }

                //Product Ratings
                showRatings(product.getRating(), (ProductViewHolder) viewHolder,product.getTotalReview());
                // The RatingBar is used only when there is a rating other than zero and the
                // new-rating badge is turned off; otherwise the badge from showRatings() stands
                // alone.
                if ((product.getRating() != null && product.getRating() != 0.0f ) && !mDisplayNewRatings) {

                    ((ProductViewHolder) viewHolder).mRatingBar.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) viewHolder).mRatingBar.setRating(Float.parseFloat(product.getRating().toString()));
                } else {
                    ((ProductViewHolder) viewHolder).mRatingBar.setVisibility(View.GONE);
                }

                // Runs after the ready-to-ship and RatingBar visibility steps. setDisplayRating
                // can only keep or hide, so a container hidden for a ready-to-ship item stays
                // hidden.
                setDisplayRating(mDisplayRatings && mDisplayNewRatings, ((ProductViewHolder) viewHolder).mProductRatingContainer);
                // The RatingBar survives only when ratings are enabled and the new-rating flag is
                // off, which is the reverse of the container rule above.
                setDisplayRating(mDisplayRatings && !mDisplayNewRatings ? true : false, ((ProductViewHolder) viewHolder).mRatingBar);

                //load data into grid's items
                String url = getImageUrl(position);
                String blockedImageText = product.getTitle();
                String designerName = product.getDesigner();
                Double blockedImagePrice = product.getPrice();
                Double blockedImageDiscountedPrice = product.getDiscountPrice();

                // The offer line shows only for a non-null, non-empty message, and it is hidden
                // otherwise so recycled holders do not keep stale text.
                if (product.getProductOffer() != null && product.getProductOffer().getMsg() != null && !product.getProductOffer().getMsg().equals("")) {
                    ((ProductViewHolder) viewHolder).mProductOfferTextView.setText(product.getProductOffer().getMsg());
                    ((ProductViewHolder) viewHolder).mProductOfferTextView.setVisibility(View.VISIBLE);
                } else {
                    ((ProductViewHolder) viewHolder).mProductOfferTextView.setVisibility(View.GONE);
                }

                //Set certified logo
                if (mProductListing.get(position).getSyneraCertified()) {
                    ((ProductViewHolder) viewHolder).mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) viewHolder).mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
                } else {
                    ((ProductViewHolder) viewHolder).mSyneraCertifiedImageView.setVisibility(View.GONE);
                }
                //set product image
                Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(url));
                // The URL first gets an http scheme if it lacks one, then Glide loads it into the
                // top-cropping image view.
                Glide.with(mContext).load(imageUri).into(((ProductViewHolder) viewHolder).blockImageview);

                //send product impression data to GA
                if ( position > mHighestPosition) {
                    sendProductImpressionDataToGA(position);
                    mHighestPosition = position;
                }

                //set product name
                if (TextUtils.isEmpty(blockedImageText)) {
                    ((ProductViewHolder) viewHolder).blockTextView.setText("");
                } else {
                    ((ProductViewHolder) viewHolder).blockTextView.setText(blockedImageText);
                }

                //set product designer name
                if (TextUtils.isEmpty(designerName)) {
                    ((ProductViewHolder) viewHolder).blockDesignerTextView.setText("");
                } else {
                    ((ProductViewHolder) viewHolder).blockDesignerTextView.setText("By " + designerName);
                }


                // For the "20B9" code the price is truncated to a whole number (1499.99 shows as
                // 1499). Other codes print the Double as is, so 1500.0 shows as "1500.0".
                if (strCurrencyCode.equalsIgnoreCase("20B9"))
                    ((ProductViewHolder) viewHolder).txtPrice.setText(strSymbol + " " + blockedImageDiscountedPrice.intValue());
                else
                    ((ProductViewHolder) viewHolder).txtPrice.setText(strSymbol + " " + blockedImageDiscountedPrice);

                Double discountPercent = product.getDiscountPercent();

                // A struck-through original price and the discount label appear only when the two
                // prices differ. The percent is truncated, so 33.7 becomes "(33% Off)".
                if (Double.compare(blockedImagePrice, blockedImageDiscountedPrice) != 0) {
                    ((ProductViewHolder) viewHolder).txtPriceDiscounted.setVisibility(View.VISIBLE);
                    ((ProductViewHolder) viewHolder).txtDiscount.setVisibility(View.VISIBLE);

                    if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                        ((ProductViewHolder) viewHolder).txtPriceDiscounted.setText(strSymbol + " " + blockedImagePrice.intValue());
                        ((ProductViewHolder) viewHolder).txtDiscount.setText(String.valueOf("(" + discountPercent.intValue()).concat("% Off)"));
                    } else {
                        ((ProductViewHolder) viewHolder).txtPriceDiscounted.setText(strSymbol + " " + blockedImagePrice);
                        ((ProductViewHolder) viewHolder).txtDiscount.setText(String.valueOf("(" + discountPercent.intValue()).concat("% Off)"));
                    }

                    ((ProductViewHolder) viewHolder).txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                } else {
                    ((ProductViewHolder) viewHolder).txtPriceDiscounted.setVisibility(View.GONE);
                    ((ProductViewHolder) viewHolder).txtDiscount.setVisibility(View.GONE);
                    // Cleared as well, since the cart layout shows the label below.
                    ((ProductViewHolder) viewHolder).txtDiscount.setText("");
                }
                // Applied after the price branch, so in the cart layout the discount label stays
                // visible even when it was just cleared to empty text.
                if (cartRecent)
                    ((ProductViewHolder) viewHolder).txtDiscount.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Can only keep a view visible or hide it, and never shows a hidden one: the view stays
     * VISIBLE only if it already was and the flag is true.
     */
    private void setDisplayRating(Boolean flag, View view) {
        if (view.getVisibility() == View.VISIBLE && flag) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the rating badge. With no reviews, zero reviews or a null rating it shows "New" with a
     * green tint and no star; otherwise it shows the rating rounded to one decimal.
     */
    private void showRatings(Float rating, ProductViewHolder productViewHolder, Integer totalReview) {

        if (totalReview == null || totalReview == 0 || rating == null) {
            // if rating is not available then new needs to be shown
            productViewHolder.mProductRating.setText("New");
            productViewHolder.mStarImageView.setVisibility(View.GONE);
            productViewHolder.mProductRatingContainer.getBackground().setColorFilter(mContext.getResources().getColor(R.color.rating_green), PorterDuff.Mode.SRC_ATOP);

        } else {
            productViewHolder.mStarImageView.setVisibility(View.VISIBLE);
            // US symbols force a dot as the decimal separator, so Float.valueOf can parse the
            // result; for example, 3.46 formats to "3.5" and is shown as 3.5.
            DecimalFormat decimalFormat = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
            String fraction = decimalFormat.format(rating);
            Float value = Float.valueOf(fraction);
            productViewHolder.mProductRating.setText(String.valueOf(value));
            // if rating is available
            // then color should be: up to 2 -> Red, 2 - 3.5 -> Orange and 3.5 to 5 -> Green
            Drawable mDrawable = productViewHolder.mProductRatingContainer.getBackground();
            // Tint bands: above 0 up to 2 red, above 2 up to 3.5 orange, above 3.5 up to 5 green,
            // so 3.5 is orange. For a value of 0 or above 5 no filter is set, and the background
            // keeps any tint it already had.
            if (value > 0f && value <= 2f)
                mDrawable.setColorFilter(mContext.getResources().getColor(R.color.rating_red), PorterDuff.Mode.SRC_ATOP);
            else if (value > 2f && value <= 3.5f)
                mDrawable.setColorFilter(mContext.getResources().getColor(R.color.rating_orange), PorterDuff.Mode.SRC_ATOP);
            else if (value > 3.5f && value <= 5f)
                mDrawable.setColorFilter(mContext.getResources().getColor(R.color.rating_green), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Overwrites the id and name of the one shared Product, tags custom dimension 3 with the list
     * name, and records the product in a new event builder under the same list name.
     */
    private void sendProductImpressionDataToGA(int position) {
        mProduct
                .setId(String.valueOf(mProductListing.get(position).getId()))
                .setName(mProductListing.get(position).getTitle())
                .setCustomDimension(3, "Recents Listing");


        mHitBuilder = new HitBuilders.EventBuilder();
        mHitBuilder.addProduct(mProduct);

        mHitBuilder.addImpression(mProduct, "Recents Listing");
    }

    /**
     * The extra slot is the footer from getItemViewType; once lastPage() sets mAllPagesShown, the
     * count drops to just the designs.
     */
    @Override
    public int getItemCount() {
        // Add extra view to show the last footer
        if (!mAllPagesShown)
            return mProductListing.size() + 1;
        else
            return mProductListing.size();
    }

    /**
     * Does nothing until a footer has been created. Otherwise it clears earlier animations, gives
     * the wheel a new drawable, and queues a fade-in of the wheel plus a fade-out of the
     * no-internet block if that block is showing.
     */
    public void showProgress() {

        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {

            mAnimationSet.reset();
            //set Progress Drawable Progress Wheel
            MaterialProgressDrawable mDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(mDrawable);
            //animate change between No Internet -> Progress Wheel
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    /**
     * The reverse of showProgress(): it queues a fade-in of the no-internet block with the retry
     * button and a fade-out of the progress wheel, again only once the footer exists.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {

            mAnimationSet.reset();
            //animate change Progress Wheel -> No Internet
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Can be called repeatedly, but the list is refreshed only on the first call. That refresh
     * lets RecyclerView drop the footer slot that getItemCount() no longer reports.
     */
    public void lastPage() {
        // Last footer has been viewed, shouldn't show anymore
        mAllPagesShown = true;
        if (mLastPageNotified == false) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }

        // The footer views may still be held after the refresh, so they are faded out here as
        // well.
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {

            //fade out Progress Wheel and, if shown, No Internet
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }

    }

    /**
     * Called when the footer's retry ripple finishes. It forwards to the listener while one is
     * still attached.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (mRecentsClickListener != null)
            mRecentsClickListener.onRetryButton();
    }

    /**
     * Drops the listener and tracker references when the fragment is destroyed; after this call
     * the retry ripple does nothing.
     */
    public void onFragmentDestroy() {
        if (mRecentsClickListener != null)
            mRecentsClickListener = null;

        if (mTracker != null)
            mTracker = null;
    }

    /**
     * Looks up every item view once. Both the grid and cart layouts are bound through this holder,
     * and the card view is null-checked because it may not exist in the inflated layout.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView mSyneraCertifiedImageView;
        public TextView mProductOfferTextView;
        public TextView mCountDownTimerTextView;
        public TextView mCountDownTimerTextViewCounter;

        public TopCropImageView blockImageview;
        public TextView blockTextView, blockDesignerTextView, txtPrice, txtPriceDiscounted, txtDiscount;
        public LinearLayout cardView;
        RatingBar mRatingBar;
        public LinearLayout mProductRatingContainer;
        public ImageView mStarImageView,mRtsLogoPLP;
        public TextView mProductRating;
        public RelativeLayout mRtsLogoRL;




        public ProductViewHolder(View v) {
            super(v);
            mProductOfferTextView = (TextView) v.findViewById(R.id.productOfferTextView);

            blockImageview = (TopCropImageView) v.findViewById(R.id.searchResultImageView);
            blockTextView = (TextView) v.findViewById(R.id.searchResultTextView);
            blockDesignerTextView = (TextView) v.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) v.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) v.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) v.findViewById(R.id.discountTextView);
            // Starts visible; the price logic in onBindViewHolder then hides or shows it for each
            // item.
            txtDiscount.setVisibility(View.VISIBLE);
            cardView = (LinearLayout) v.findViewById(R.id.gridCardRelativeLayout);
            mRatingBar = v.findViewById(R.id.product_rating);
            mProductRatingContainer = v.findViewById(R.id.productRatingContainer);
            mProductRating = v.findViewById(R.id.productRating);
            mSyneraCertifiedImageView = (ImageView) v.findViewById(R.id.syneraCertifiedImageView);
            mStarImageView = v.findViewById(R.id.starImageView);
            mRtsLogoPLP=v.findViewById(R.id.rtsLogoPLP);
            mRtsLogoRL=v.findViewById(R.id.rtslogoRL);

            if (cardView != null) {
                // A positive gridHeight forces every card to the same height; zero or less keeps
                // the layout's own height.
                if (gridHeight > 0) {
                    ViewGroup.LayoutParams params = cardView.getLayoutParams();
                    params.height = (int) gridHeight;
                    cardView.setLayoutParams(params);
                }

                //click listener
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the holder's current position through the deprecated
                        // getPosition(), together with the clicked view.
                        mRecentsClickListener.onRecentProductClicked(v, getPosition());
                    }
                });
            }

        }
    }

    //Define Click Listener's for recents page
    public interface RecentsClickListener {
        /**
         * Implemented by RecentProductFragment, which the constructor casts to. It receives card
         * clicks with their list position and retry taps from the footer.
         */
        void onRecentProductClicked(View v, int pos);

        void onRetryButton();
    }
}

/*
 * Drives a wishlist grid in a RecyclerView laid out by a StaggeredGridLayoutManager, mapping
 * adapter position 0 to a share header, positions 1 to n to wishlist items 0 to n-1, and one extra
 * footer position while more pages may still load. Binding a product card reads remote-config
 * flags and image-size settings, fills offer, rating, price and badge views, reports a first-time
 * impression and stores up to three story image URLs in shared preferences. User actions go out
 * through WishlistProductClickListener (card tap, delete confirm, retry, share) and
 * UpdateInterface (add to cart from a size bottom sheet). showProgress, hideProgress and lastPage
 * work on footer views captured when the footer is created or bound, so they do nothing until that
 * happens.
 */
package com.synera.android.ui.adapters.userProfile;

import app.adapters.ComposeHelpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.DialogUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.models.Wishlist.ProductOffer;
import com.synera.android.models.productDetail.OptionTypeValue;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.ui.fragments.userProfileFragments.WishlistFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.TopCropImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the ripple listener itself so the footer's retry button can report to onComplete
 * below.
 */
public class WishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    private static final String TAG = WishlistAdapter.class.getSimpleName();
    /**
     * Set when a size chip in ProductQtyAdapter is tapped and read when the bottom sheet's Done
     * button is pressed; it keeps its last value across products and starts at 0.
     */
    int variantID;
    /**
     * Highest list index already reported as an impression; starting at -1 lets index 0 be
     * reported on its first bind.
     */
    int mHighestPosition = -1;
    /**
     * These footer views stay null until onCreateViewHolder builds a footer, and each footer bind
     * replaces them.
     */
    RippleView retryButtonRippleView;
    LinearLayout mProgressWheelBottomLL;
    LinearLayout mNoInternetBottom;
    MaterialProgressBar mProgressWheelBottom;
    /**
     * mAllPagesShown removes the footer from getItemCount; mLastPageNotified makes lastPage
     * refresh the list only once.
     */
    Boolean mAllPagesShown = false, mLastPageNotified = false;
    /**
     * True from the moment the cross icon is released until either dialog button is pressed; while
     * true, card ripples do not open the product.
     */
    private boolean wishlistIconClicked = false;
    private Context mContext;
    private WishlistProductClickListener mWishlistProductClickListener;
    List<Design> mProductListing;
    String strCurrencyHexCode, strSymbol;
    /**
     * Written in ProductQtyAdapter.onBindViewHolder and passed to recyclerviewOnUpdate when Done
     * is pressed.
     */
    String selectSize;
    private Boolean mDisplayNewRatings = true;
    /**
     * Both rating flags are overwritten from remote config in the constructor, so these defaults
     * apply only until then.
     */
    private boolean mDisplayRatings = false;
    Tracker mTracker;
    private SharedPreferencesManager mSharedPreferencesManager;
    ArrayList<String> shareStrings;
    HitBuilders.EventBuilder mHitBuilder;
    AnimationSet mAnimationSet;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * One Product instance reused for every impression; each call overwrites its id, name and
     * dimension.
     */
    Product mProduct;
    private UpdateInterface listner;

    /**
     * Order matters: the currency symbol and remote-config flags are set here before any bind
     * reads them.
     */
    public WishlistAdapter(Context context, List<Design> searchResults, String strCurrencyHexCode, WishlistProductClickListener wishlistProductClickListener, String curencySymbol, String currencyName, UpdateInterface listner) {
        mContext = context;
        mProductListing = searchResults;
        this.strCurrencyHexCode = strCurrencyHexCode;
        // Derived once from the hex code, symbol and name, and prefixed to every price this
        // adapter shows.
        strSymbol = Utils.getCurrencySymbol(strCurrencyHexCode, curencySymbol, currencyName);
        this.listner = listner;
        mSharedPreferencesManager = new SharedPreferencesManager(mContext);
        mAnimationSet = new AnimationSet(false);
        mWishlistProductClickListener = wishlistProductClickListener;
        // The click listener must be a WishlistFragment already attached to an activity, or this
        // cast or getActivity() fails while the adapter is being built.
        Synera application = (Synera) ((WishlistFragment) wishlistProductClickListener).getActivity().getApplication();
        mProduct = new Product();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        // The fetch finishes asynchronously and only activates on success, while the flags below
        // are read right away, so they reflect values active at construction time; image-size
        // reads in getImageUrl happen on each bind and can pick up newer values.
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

    /**
     * Chooses which image size to load from the IMAGE_QUALITY_LISTING string, compared ignoring
     * case, so "LARGE" selects getLarge(); "medium", an empty string and any unknown value all
     * fall back to getSmallM(). If a lookup throws, the product is serialized to JSON, logged to
     * both crash reporters, and "" is returned.
     */
    private String getImageUrl(int position) {
        String url = "";
        try {
            if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("large")) {
                url = mProductListing.get(position).getSizes().getLarge();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("small")) {
                url = mProductListing.get(position).getSizes().getSmall();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("original")) {
                url = mProductListing.get(position).getSizes().getOriginal();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("medium")) {
                url = mProductListing.get(position).getSizes().getSmallM();
            } else {
                url = mProductListing.get(position).getSizes().getSmallM();
            }
        } catch (Exception e) {
            Design mProduct = mProductListing.get(position);
            Gson gson = new Gson();
            String json = gson.toJson(mProduct);
            CrashReportManager.logException(1, TAG, json, e);
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " Image url issue\n" + json + "\n" + e));
        }
        return url;
    }


    /**
     * Same size selection as getImageUrl, used for the story images; its catch block also copes
     * with an index past the end of the list.
     */
    private String getImageUrlStory(int position) {
        String url = "";
        try {
            if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("large")) {
                url = mProductListing.get(position).getSizes().getLarge();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("small")) {
                url = mProductListing.get(position).getSizes().getSmall();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("original")) {
                url = mProductListing.get(position).getSizes().getOriginal();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("medium")) {
                url = mProductListing.get(position).getSizes().getSmallM();
            } else {
                url = mProductListing.get(position).getSizes().getSmallM();
            }
        } catch (Exception e) {
            // Items 1 and 2 are asked for on every bind, also when the wishlist is shorter.
            Design mProduct = position < mProductListing.size() ? mProductListing.get(position) : null;
            Gson gson = new Gson();
            String json = gson.toJson(mProduct);
            CrashReportManager.logException(1, TAG, json, e);
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " Image url issue\n" + json + "\n" + e));
        }
        return url;
    }

    /**
     * Fills the shared Product with the item's id, title and custom dimension 3 set to "Wishlist
     * Listing", then keeps a fresh EventBuilder carrying it as product and impression in
     * mHitBuilder.
     */
    private void sendProductImpressionDataToGA(int position) {
        mProduct.setId(String.valueOf(mProductListing.get(position).getId()))
                .setName(mProductListing.get(position).getTitle())
                .setCustomDimension(3, "Wishlist Listing");
        mHitBuilder = new HitBuilders.EventBuilder();
        mHitBuilder.addProduct(mProduct);
        mHitBuilder.addImpression(mProduct, "Wishlist Listing");
    }


    /**
     * Can only hide a view, never show one: a VISIBLE view stays visible only when enable is true,
     * and a GONE view stays GONE whatever enable is, so it must run after the visibility is chosen
     * earlier in the bind.
     */
    private void setDisplayRating(Boolean enable, View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE && enable ? View.VISIBLE : View.GONE);
    }

    /**
     * The position passed in is a list index (header already subtracted); both buttons reset
     * wishlistIconClicked so card taps work again.
     */
    private void showConfirmationDialog(final RecyclerView.ViewHolder holder, final int position) {
        DialogUtil.show(mContext,
                null,
                "Are your sure you want to remove from Wishlist?",
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mWishlistProductClickListener.onWishlistProductDeleteClicked(position);
                        dialog.dismiss();

                        wishlistIconClicked = false;
                    }
                },
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        wishlistIconClicked = false;
                    }
                },
                true);
    }

    /**
     * With no reviews, a zero count or no rating, shows "New" on a green tint and hides the star.
     * Otherwise the rating is rounded to one decimal and tinted by band: 1.96 becomes 2.0 and is
     * red, 3.46 becomes 3.5 and is orange, 4.27 becomes 4.3 and is green. A value outside 0 to 5
     * sets no filter, so the background keeps whatever tint it had.
     */
    private void showRatings(Float rating, ProductViewHolder viewHolder, Integer totalReviews) {

        if ((totalReviews == null) || (totalReviews == 0) || (rating == null)) {
            viewHolder.mProductRating.setText("New");
            viewHolder.mStarImageView.setVisibility(View.GONE);
            Drawable drawableBg = viewHolder.mProductRatingContainer.getBackground();
            drawableBg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
        } else {
            viewHolder.mStarImageView.setVisibility(View.VISIBLE);
            // US symbols force a dot as the decimal separator, so Float.valueOf can parse the
            // formatted text in any device locale.
            DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
            Float ratingTruncated = Float.valueOf(df.format(rating));
            viewHolder.mProductRating.setText(String.valueOf(ratingTruncated));

            Drawable drawableBg = viewHolder.mProductRatingContainer.getBackground();
            //change rating container color according to the rating value
            if (ratingTruncated > 0 && ratingTruncated <= 2) {
                drawableBg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_red), PorterDuff.Mode.SRC_ATOP));
            } else if (ratingTruncated > 2 && ratingTruncated <= 3.5) {
                drawableBg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_orange), PorterDuff.Mode.SRC_ATOP));
            } else if (ratingTruncated > 3.5 && ratingTruncated <= 5) {
                drawableBg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
            }
        }

    }

    /**
     * Header plus items, plus a footer until lastPage is called; with 4 items this gives 6 before
     * the last page and 5 after.
     */
    @Override
    public int getItemCount() {
        return mAllPagesShown ? mProductListing.size() + 1 : mProductListing.size() + 2;
    }


    /**
     * With 4 items, position 0 is the header, 1 to 4 are cards and 5 is the footer; any position
     * past the list is treated as footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_TYPES.Header;
        else if (position >= mProductListing.size() + 1) return VIEW_TYPES.Footer;
        else return VIEW_TYPES.Normal;
    }


    /**
     * A RecyclerView position is shifted down by one for the header before indexing the list; any
     * exception while binding a card is caught and reported, leaving the card partly bound instead
     * of crashing.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ProductViewHolder) {

            try {
                Log.d("PostionList", String.valueOf(position));
                int holderPosition = position - 1;
                // Guards the list lookup so a position beyond the list binds nothing.
                if (holderPosition <= mProductListing.size() - 1) {
                    final Design currentListing = mProductListing.get(holderPosition);

                    // get product offers
                    ProductOffer productOffer = currentListing.getProductOffer();
                    // The offer line shows only for a non-null, non-empty message and is hidden
                    // otherwise, since the holder may be recycled from a card that showed one.
                    if (productOffer != null && productOffer.getMsg() != null && !productOffer.getMsg().equals("")) {
                        ((ProductViewHolder) holder).mProductOfferTextView.setText(productOffer.getMsg());
                        ((ProductViewHolder) holder).mProductOfferTextView.setVisibility(View.VISIBLE);
                    } else {
                        ((ProductViewHolder) holder).mProductOfferTextView.setVisibility(View.GONE);
                    }

                    //set display new rating or old rating
                    if (mDisplayNewRatings) {
                        ((ProductViewHolder) holder).mProductRatingContainer.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) holder).mRatingBar.setVisibility(View.GONE);
                    } else {
                        ((ProductViewHolder) holder).mRatingBar.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) holder).mProductRatingContainer.setVisibility(View.GONE);
                    }

                    // Fills rating text and tint before visibility is settled; the star rating bar
                    // below is shown only in old-rating mode with a non-zero rating.
                    showRatings(currentListing.getRating(), (ProductViewHolder) holder, currentListing.getTotalReview());

                    if ((currentListing.getRating() != null) && (currentListing.getRating() != 0.0f) && !mDisplayNewRatings) {
                        ((ProductViewHolder) holder).mRatingBar.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) holder).mRatingBar.setRating((Float.parseFloat(currentListing.getRating().toString())));
                    } else {
                        ((ProductViewHolder) holder).mRatingBar.setVisibility(View.GONE);
                    }

                    // Runs after the per-mode choices so the global display flag can still hide
                    // them; for example with display_ratings off and new ratings on, the container
                    // made visible earlier ends up GONE.
                    setDisplayRating(mDisplayRatings && mDisplayNewRatings, ((ProductViewHolder) holder).mProductRatingContainer);
                    setDisplayRating(mDisplayRatings && !mDisplayNewRatings, ((ProductViewHolder) holder).mRatingBar);

                    // Placed after the rating logic so a ready-to-ship item always hides the
                    // rating container in favour of the logo.
                    if (currentListing.getReadyToShip() != null && currentListing.getReadyToShip()) {
                        ((ProductViewHolder) holder).mProductRatingContainer.setVisibility(View.GONE);
                        ((ProductViewHolder) holder).mRtslogoRL.setVisibility(View.VISIBLE);
                    } else {
                        ((ProductViewHolder) holder).mRtslogoRL.setVisibility(View.GONE);
                    }

                    // Empty when the size lookup failed, in which case Glide is given an empty
                    // URI.
                    String blockImageUrl = getImageUrl(holderPosition);
                    String blockImageUrls = Utils.addHttpSchemeIfMissing(blockImageUrl);

                    final String productName = currentListing.getTitle();
                    final String designer = currentListing.getDesigner();
                    final Double productPrice = currentListing.getPrice();
                    final Double productPriceDiscounted = currentListing.getDiscountPrice();

                    Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(blockImageUrls));

                    // Glide.with(mContext) ties the image request to that context's lifecycle.
                    Glide
                            .with(mContext)
                            .load(uri)
                            .into(((ProductViewHolder) holder).blockImageview);

                    // getSyneraCertified() is unboxed, so a null value throws. The catch below
                    // then leaves the rest of this card unbound.
                    if (currentListing.getSyneraCertified()) {
                        ((ProductViewHolder) holder).mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                        ((ProductViewHolder) holder).mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
                    } else {
                        ((ProductViewHolder) holder).mSyneraCertifiedImageView.setVisibility(View.GONE);
                    }

                    ((ProductViewHolder) holder).mCountDownTimerTextView.setVisibility(View.GONE);
                    ((ProductViewHolder) holder).mCountDownTimerTextViewCounter.setVisibility(View.GONE);

                    // Reports each index the first time the list is bound past it; binding indices
                    // 0 to 5 sends six impressions, and scrolling back to index 2 sends none
                    // because the highest seen is already 5.
                    if ((holderPosition) > mHighestPosition) {
                        sendProductImpressionDataToGA(holderPosition);
                        mHighestPosition = holderPosition;
                    }

                    if (!TextUtils.isEmpty(productName)) {
                        ((ProductViewHolder) holder).blockTextView.setText(productName);
                    } else {
                        ((ProductViewHolder) holder).blockTextView.setText("");
                    }

                    if (!TextUtils.isEmpty(designer)) {
                        ((ProductViewHolder) holder).blockDesignerTextView.setText("By " + designer);
                    } else {
                        ((ProductViewHolder) holder).blockDesignerTextView.setText("");
                    }

                    // A null price throws here and the catch below leaves the remaining views of
                    // this card unbound.
                    if (TextUtils.isEmpty(productPrice.toString())) {
                        ((ProductViewHolder) holder).txtPrice.setText("");
                    } else {
                        // txtPrice shows the discounted price. When the currency code equals
                        // "20B9" in any case, intValue drops the fraction, so 1299.99 shows as
                        // 1299; other currencies print the full Double, such as 12.5.
                        if (strCurrencyHexCode.equalsIgnoreCase("20B9")) {
                            ((ProductViewHolder) holder).txtPrice.setText(strSymbol + " " + productPriceDiscounted.intValue());
                        } else {
                            ((ProductViewHolder) holder).txtPrice.setText(strSymbol + " " + productPriceDiscounted);
                        }

                        // Percent for discount..
                        Double discountPercent = currentListing.getDiscountPercent();

                        // Only when original and discounted prices differ are the struck-through
                        // original price and the percentage shown; intValue truncates, so 33.9
                        // shows as "33% Off".
                        if (Double.compare(productPrice, productPriceDiscounted) != 0 && !TextUtils.isEmpty(String.valueOf(productPriceDiscounted))) {
                            ((ProductViewHolder) holder).txtDiscount.setVisibility(View.VISIBLE);
                            ((ProductViewHolder) holder).txtPriceDiscounted.setVisibility(View.VISIBLE);

                            // txtPriceDiscounted carries the original price, with the same
                            // whole-number rule for the "20B9" currency code.
                            if (strCurrencyHexCode.equalsIgnoreCase("20B9")) {
                                ((ProductViewHolder) holder).txtPriceDiscounted.setText(strSymbol + " " + productPrice.intValue());
                            } else {
                                ((ProductViewHolder) holder).txtPriceDiscounted.setText(strSymbol + " " + productPrice);
                            }
                            ((ProductViewHolder) holder).txtDiscount.setText(discountPercent.intValue() + "% Off");

                            ((ProductViewHolder) holder).txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            // Both branches give the cross icon the same placement: aligned to the
                            // parent's right edge with a 7dp top and right margin converted to
                            // pixels.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int wei = DensityUtils.getPxFromDp(7);
                            layoutParams.setMargins(0, wei, wei, 0);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            ((ProductViewHolder) holder).ivCross.setLayoutParams(layoutParams);

                        } else {
                            ((ProductViewHolder) holder).txtDiscount.setVisibility(View.GONE);

                            ((ProductViewHolder) holder).txtPriceDiscounted.setVisibility(View.GONE);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int wei = DensityUtils.getPxFromDp(7);
                            layoutParams.setMargins(0, wei, wei, 0);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            ((ProductViewHolder) holder).ivCross.setLayoutParams(layoutParams);

                        }

                    }


                    ((ProductViewHolder) holder).ivCross.setOnTouchListener(new View.OnTouchListener() {
                        // Only the finger-up event opens the dialog and consumes the event; other
                        // actions return false and are not handled here.
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_UP:
                                    // Set before the dialog opens so a ripple completing on the
                                    // card in the meantime does not also open the product.
                                    wishlistIconClicked = true;
                                    // Uses the list index captured when this card was bound, not
                                    // the holder's current adapter position.
                                    showConfirmationDialog(holder, position - 1);
                                    return true;
                            }
                            return false;
                        }
                    });

                    ((ProductViewHolder) holder).txtAddToCart.setVisibility(View.GONE);
                    ((ProductViewHolder) holder).txtAddToCart.setOnClickListener(new View.OnClickListener() {
                        // Opens a size sheet only when the item has variants; otherwise nothing
                        // happens beyond an empty log call.
                        @Override
                        public void onClick(View view) {
                            if (currentListing.getVariants() != null && currentListing.getVariants().size() > 0) {
                                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
                                mBottomSheetDialog.setContentView(R.layout.bottom_sheet_qty);
                                List<Variant> variant = mProductListing.get(position - 1).getVariants();
                                List<OptionTypeValue> optionTypeValueList = variant.get(position - 1).getOptionTypeValues();

                                TextView sizeTextView = (TextView) mBottomSheetDialog.findViewById(R.id.sizeTextView);
                                sizeTextView.setText(R.string.size_wishlist);

                                RecyclerView rcProductStock = (RecyclerView) mBottomSheetDialog.findViewById(R.id.rcProductStock);
                                rcProductStock.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                                // Each chip in ProductQtyAdapter lists one variant, labelled with
                                // its first option value.
                                rcProductStock.setAdapter(new ProductQtyAdapter(mProductListing.get(position - 1).getVariants(), variant.get(position - 1).getOptionTypeValues(), position - 1));

                                Button button = (Button) mBottomSheetDialog.findViewById(R.id.continueButton);

                                button.setText("Done");
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sends the list index, product id, the chip-selected
                                        // variantID, quantity 1, selectSize and "Wishlist
                                        // Listing", then asks for the product to be removed by id;
                                        // both calls run before the sheet closes.
                                        listner.recyclerviewOnUpdate(position - 1, currentListing.getId(), variantID, 1, selectSize, "Wishlist Listing");
                                        listner.removeItem(currentListing.getId());

                                        mBottomSheetDialog.dismiss();
                                    }
                                });
                                mBottomSheetDialog.show();
                            } else {
                                Log.d("", "");
                            }
                        }
                    });

//                STORY IMAGES...
                    String storyImageUrl = getImageUrlStory(holderPosition);
                    // Each card bind stores its own story URL as the first image, so that
                    // preference ends up holding the URL of the most recently bound card.
                    String storyImageUrlSmall = Utils.addHttpSchemeIfMissing(storyImageUrl);
//                    Push the first image
                    if (storyImageUrlSmall != null) {
                        mSharedPreferencesManager.setWishlistImageUrl(storyImageUrlSmall);
                    }
//                    Push second image
                    if (getImageUrlStory(1) != null) {
                        String storyImageUrl1 = getImageUrlStory(1);
                        String storyImageUrlSmall1 = Utils.addHttpSchemeIfMissing(storyImageUrl1);
                        mSharedPreferencesManager.setWishlistImageUrl2(storyImageUrlSmall1);
                    }
//                    push third image
                    if (getImageUrlStory(2) != null) {
                        String storyImageUrl2 = getImageUrlStory(2);
                        String storyImageUrlSmall2 = Utils.addHttpSchemeIfMissing(storyImageUrl2);
                        mSharedPreferencesManager.setWishlistImageUrl3(storyImageUrlSmall2);
                    }
                }
            } catch (Exception e) {
                // Reached for any failure above, after which the rest of that card's views keep
                // their recycled content.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " \n" + e));
            }

        } else if (holder instanceof ProgressViewHolder) {
            // A rebound footer may be a different view than the one captured at creation, so its
            // views are captured again for showProgress, hideProgress and lastPage.
            this.mProgressWheelBottomLL = ((ProgressViewHolder) holder).progressWheelBottomLL;
            mProgressWheelBottom = ((ProgressViewHolder) holder).progressWheelBottom;
            //optional code if you want full span Footer Item
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
            holder.itemView.setLayoutParams(lp);
            // A fresh progress drawable is attached on every footer bind.
            MaterialProgressDrawable mProgressBottomDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(mProgressBottomDrawable);
            // The retry listener itself is registered in onCreateViewHolder; only the reference is
            // refreshed here.
            retryButtonRippleView = ((ProgressViewHolder) holder).retryButtonRippleView;
        } else if (holder instanceof ShareViewHolder) {
            // Same full-span rule as the footer, so the share header spans every column.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
            holder.itemView.setLayoutParams(lp);
        }
    }

    /**
     * Registered only on the footer's retry button, so every completion here is a retry request.
     */
    @Override
    public void onComplete(RippleView view) {
        mWishlistProductClickListener.onRetryButton();
    }

    /**
     * Needs both footer fields captured; it resets the shared animation set, gives the wheel a new
     * drawable, adds a fade-in for the wheel and, if the no-internet view is showing, a fade-out
     * for it.
     */
    public void showProgress() {
        if (this.mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    /**
     * Reverse of showProgress: adds a fade-in for the no-internet view and a fade-out for the
     * wheel, again only once the footer views exist.
     */
    public void hideProgress() {
        if (this.mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Drops the footer from getItemCount and refreshes the list only on the first call; later
     * calls skip the refresh but still fade out the footer views if they exist.
     */
    public void lastPage() {
        mAllPagesShown = true;
        if (mLastPageNotified.booleanValue() == false)
            notifyDataSetChanged();
        mLastPageNotified = true;
        if (this.mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    /**
     * Later share, retry, card-tap and delete-confirm callbacks dereference this listener without
     * a null check.
     */
    public void onFragmentdestroy() {
        if (mWishlistProductClickListener != null) {
            mWishlistProductClickListener = null;
        }
    }

    /**
     * Header and footer get their own layouts; Normal and any unknown view type produce a product
     * card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case VIEW_TYPES.Header:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wishlist_header, parent, false);
                vh = new ShareViewHolder(v);
                break;
            case VIEW_TYPES.Normal:
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_wishlist_result, parent, false);
                vh = new ProductViewHolder(view);
                break;
            case VIEW_TYPES.Footer:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
                // Starts hidden; hideProgress fades it in and showProgress or lastPage fade it
                // out.
                mNoInternetBottom = (LinearLayout) footerView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);


                this.mProgressWheelBottomLL = (LinearLayout) footerView.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) footerView.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) footerView.findViewById(R.id.retry_button_ripple_container);
                // Retry taps on this footer reach onComplete above.
                retryButtonRippleView.setOnRippleCompleteListener(WishlistAdapter.this);
                // Inflating with the parent but without attaching gives layout params generated by
                // the RecyclerView's layout manager, so this cast depends on a
                // StaggeredGridLayoutManager.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) footerView.getLayoutParams();
                lp.setFullSpan(true);
                footerView.setLayoutParams(lp);
                vh = new ProgressViewHolder(footerView);
                break;
        }

        return vh;
    }

    /**
     * Every position passed through this interface is a list index with the header already
     * subtracted.
     */
    public interface WishlistProductClickListener {
        void onWishlistProductClicked(int position);

        void onRetryButton();

        void onShareButton();

        void onWishlistProductDeleteClicked(int position);
    }


    /**
     * recyclerviewOnUpdate and removeItem are called, in that order, by the size sheet's Done
     * button.
     */
    public interface UpdateInterface {
        void recyclerviewOnUpdate(int pos, int id2, int variantID, int quanity, String size, String productLocation);

        void recyclerviewOnUpdate2(int pos, int id2, int variantID, String size);

        void removeItem(int id);
    }

    /**
     * Only taps on the overflow icon forward to onShareButton.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout mShowShareDialogLL;
        ImageView mShareOverflow;

        public ShareViewHolder(View itemView) {
            super(itemView);
            this.mShowShareDialogLL = (LinearLayout) itemView.findViewById(R.id.showShareDialogLL);
            mShareOverflow = (ImageView) itemView.findViewById(R.id.shareOverflow);
            mShareOverflow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mWishlistProductClickListener.onShareButton();
        }
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder; they only need to
     * differ from each other.
     */
    public class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    /**
     * Views are looked up once per inflated card; only rippleView is treated as optional, so a
     * layout without it simply gets no card-tap handling.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        public TopCropImageView blockImageview;
        public TextView blockTextView;
        public TextView blockDesignerTextView;
        public TextView txtPrice;
        public TextView txtPriceDiscounted;
        public TextView txtDiscount;

        public LinearLayout mProductRatingContainer;
        public TextView mProductRating;
        public ImageView mStarImageView;

        public TextView mProductOfferTextView;
        public TextView mCountDownTimerTextView;
        public TextView mCountDownTimerTextViewCounter;
        RatingBar mRatingBar;
        public TextView txtAddToCart;

        public ImageView mSyneraCertifiedImageView;
        public RelativeLayout mRtslogoRL;
        public ImageView mRtsLogoPLP;

        public RippleView rippleView;
        public ImageView ivCross;

        public LinearLayout deleteLL;

        public ProductViewHolder(View v) {
            super(v);
            mProductOfferTextView = (TextView) v.findViewById(R.id.productOfferTextView);
            txtAddToCart = (TextView) v.findViewById(R.id.txtAddToCart);

            blockTextView = (TextView) v.findViewById(R.id.searchResultTextView);
            blockImageview = (TopCropImageView) v.findViewById(R.id.searchResultImageView);

            blockDesignerTextView = (TextView) v.findViewById(R.id.searchResultDesignerTextView);

            txtPrice = (TextView) v.findViewById(R.id.currentPriceTextView);

            txtPriceDiscounted = (TextView) v.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) v.findViewById(R.id.discountTextView);

            mProductRatingContainer = (LinearLayout) v.findViewById(R.id.productRatingContainer);
            mProductRating = (TextView) v.findViewById(R.id.productRating);

            rippleView = (RippleView) v.findViewById(R.id.rippleView);
            ivCross = (ImageView) v.findViewById(R.id.ivCross);
            mRatingBar = (RatingBar) v.findViewById(R.id.product_rating);
            ivCross.getContext();

            mCountDownTimerTextViewCounter = (TextView) v.findViewById(R.id.countDownTimerTextViewCounter);
            mCountDownTimerTextView = (TextView) v.findViewById(R.id.countDownTimerTextView);

            mSyneraCertifiedImageView = (ImageView) v.findViewById(R.id.syneraCertifiedImageView);

            mStarImageView = (ImageView) v.findViewById(R.id.starImageView);
            mRtslogoRL = (RelativeLayout) v.findViewById(R.id.rtslogoRL);
            mRtsLogoPLP = (ImageView) v.findViewById(R.id.rtsLogoPLP);

            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }
        }

        /**
         * Subtracts one for the header so the listener gets a list index, and ignores the tap
         * while a delete confirmation is pending.
         */
        @Override
        public void onComplete(RippleView view) {
            int position = getAdapterPosition() - 1; // since we have header at position 0
            switch (view.getId()) {
                case R.id.rippleView:
                    if (!wishlistIconClicked) {
                        mWishlistProductClickListener.onWishlistProductClicked(position);
                    }
                    break;
            }
        }
    }

    /**
     * Static because it reads no adapter state; it looks up the same footer ids that
     * onCreateViewHolder already captured into the adapter's fields.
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

    /**
     * Shows one chip per variant, labelled with its first option value; tapping a chip records its
     * index for highlighting and its id in the outer variantID, then redraws all chips.
     */
    public class ProductQtyAdapter extends RecyclerView.Adapter<ProductQtyAdapter.ViewHolder> {
        List<Variant> variantsList;
        List<OptionTypeValue> optionTypeValueList;

        public ProductQtyAdapter(List<Variant> variantsList, List<OptionTypeValue> optionTypeValueList, int position) {
            this.variantsList = variantsList;
            this.optionTypeValueList = optionTypeValueList;
        }

        @Override
        public int getItemCount() {
            return variantsList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_quantity, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductQtyAdapter.ViewHolder holder, final int position) {
            Variant variant = variantsList.get(position);
            // Requires every variant to have at least one option value; each chip bind overwrites
            // the outer selectSize.
            selectSize = variant.getOptionTypeValues().get(0).getName();
            holder.quantityText.setText("");
            holder.quantityText.append(selectSize + " ");
            holder.quantityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the chip index captured at bind; notifyDataSetChanged rebinds
                    // every chip so only the tapped one is highlighted, and that rebinding also
                    // rewrites selectSize.
                    lastPosition = position;
                    notifyDataSetChanged();
                    variantID = variant.getId();
                }
            });
            // The highlighted chip gets the filled background and white text; all others get the
            // outlined background.
            if (lastPosition == position) {
                holder.lylQty.setBackgroundResource(R.drawable.coupon_submit_bg);
                holder.quantityText.setTextColor((mContext.getResources().getColor(R.color.white)));
            } else {
                holder.lylQty.setBackgroundResource(R.drawable.coupan_code_edit_bg);
                holder.quantityText.setTextColor((mContext.getResources().getColor(R.color.coupan_submit)));
            }
        }

        /**
         * Index of the highlighted chip; starting at 0 highlights the first chip before any tap,
         * although variantID changes only on a tap.
         */
        int lastPosition = 0;

        /**
         * Keeps the chip's root view plus the label and the container whose background marks the
         * selection.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View layout;
            public TextView quantityText;
            public LinearLayout lylQty;

            public ViewHolder(@NonNull View v) {
                super(v);
                layout = v;
                quantityText = (TextView) v.findViewById(R.id.quantityText);
                lylQty = (LinearLayout) v.findViewById(R.id.lylQty);

            }
        }
    }
}

package com.synera.android.ui.adapters;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.g;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.core.content.ContextCompat;
import androidx.compose.material.icons.automirrored.filled.a_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.shared.res.helpers.StringBuilderHelpers;
import app.adapters.TaskHelpers;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.SimilarProducts;
import com.synera.android.models.productDetail.COD;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.TabDetails;
import com.synera.android.models.ratings.RatingsList;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {
    private static final String TAG = ProductDetailsAdapter2.class.getSimpleName();
    private final Context mContext;
    private final ProductDetailListener mProductDetailListener;
    private final ProductDetailWithSimilarProductsFragment2 mFragment;
    private final BuyNowAddToCartDisplayListener mBuyNowAddToCartDisplayListener;
    private final AnimationSet mAnimationSet;
    private final SharedPreferencesManager mAppSharedPrefs;
    private final ProductDetail mProductDetail;
    private boolean mWishlistToggleButtonChecked;
    private MediaPlayer mp;
    private ToggleButton mWishlistToggleButton, mWishlistToggleButton2;
    private InfiniteViewPager mProductImageViewPager;
    private TextView mProductPrice;
    private TextView mProductDiscountRate;
    private TextView mProductOriginalPrice;
    private RatingBar mRatingBar;
    private TextView mRatingStats, mTxtAvailable;
    private TextView mWishListTextView;
    private ArrayList<Image> mImages;
    private String strSymbol;
    private RelativeLayout mProgressWheelCod;
    private TabDetails mTabDetail;
    private boolean mProductLoaded = false;
    private LinearLayout mProgressWheelLLTabs;
    private LinearLayout mNoInternetLLTabs;
    private ModifyWishlistAsync mModifyWishlistAsync;
    private long mEndTime;
    private SimilarProducts mSimilarProductsList;

    private Boolean mDisplayNewRatings = true;

    private boolean mDisplayRatings = true;

    FirebaseCrashlytics crashlytics;

    public void setProductPrice(Double gross_price, Double discount_price) {
        // A null for either price leaves every price view unchanged.
        if (gross_price == null || discount_price == null) {
            return;
        }
        // A discount is shown only when the detail's stored price differs from the given discount
        // price. Otherwise only the gross price is shown and the struck-through original price is
        // cleared.
        if (!mProductDetail.getPrice().equals(discount_price)) {
            // When the hex symbol is "20B9" (compared ignoring case), prices are cut to whole
            // numbers with intValue. For example, 1499.75 is shown as 1499. Any other symbol shows
            // the full Double text, such as 19.5.
            if (mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")) {
                mProductPrice.setText(strSymbol + " " + discount_price.intValue());
                mProductDiscountRate.setText(mProductDetail.getDiscountPercent() + "% OFF");
                mProductOriginalPrice.setText(strSymbol + " " + gross_price.intValue());
            } else {
                mProductPrice.setText(strSymbol + " " + discount_price);
                mProductDiscountRate.setText(mProductDetail.getDiscountPercent() + "% OFF");
                mProductOriginalPrice.setText(strSymbol + " " + gross_price);
            }
            // The strike-through flag is added with a bitwise OR so the other paint flags stay as
            // they are. This branch never removes the flag again.
            mProductOriginalPrice.setPaintFlags(mProductOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if (mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")) {
                mProductPrice.setText(strSymbol + " " + gross_price.intValue());
            } else {
                mProductPrice.setText(strSymbol + " " + gross_price);
            }
            mProductOriginalPrice.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == 0) {
            View itemView;
            // A view type of 0 gets a holder only after similar products have arrived. Before
            // that, and for any type other than 0 or 3, null is returned.
            if (mSimilarProductsList != null) {
                hideProgressView();
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_result, parent, false);
                return new SimilarProductsHolder(itemView);
            }
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
            return new ProgressViewHolder(itemView);
        }

        return null;
    }

    public void refreshRatingValueOfSourceListing() {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putFloat("product_rating", mRatingBar.getRating());
        returnIntent.putExtras(bundle);
        ((ProductDetailActivity) mContext).setResult(Activity.RESULT_OK, returnIntent);
    }

    public void onReviewSubmitted(int rating, String review) {
        if (mProductDetail != null) {
            // A missing review total is treated as zero before it is increased, so the first
            // review gives a total of 1.
            if (mProductDetail.getTotalReview() == null) {
                mProductDetail.setTotalReview(0);
            }
            mProductDetail.setTotalReview(mProductDetail.getTotalReview() + 1);
            // The average is replaced by the new rating, not merged with earlier ones. This
            // matches the old-style text below, which always reads "based on 1 ratings".
            mProductDetail.setAverageRating((double) rating);
        }
        if (mDisplayNewRatings) {
            initRatingsContainer();
        } else {
            mRatingBar.setRating(rating);
            TaskHelpers.setTextIntString(rating, ".0/5.0 based on 1 ratings", mRatingStats);
            // The result is sent back to the listing only for a positive rating, so a zero rating
            // leaves the caller's result unset.
            if (mRatingBar.getRating() > 0) {
                refreshRatingValueOfSourceListing();
            }
        }
        // Exactly one of the two rating views is shown, and only while ratings are displayed at
        // all. With mDisplayRatings false, both setters receive false.
        setDisplayNewRating(mDisplayRatings && mDisplayNewRatings);
        setDisplayOldRating(mDisplayRatings && !mDisplayNewRatings);
    }

    public void refreshRatings(RatingsList ratingsList) {
        Double designAvgRating = ratingsList.getDesignAvgRating();
        Integer totalRatings = ratingsList.getTotalRatings();
        // Locale.US fixes the decimal separator as a dot whatever the device locale is. The "#.0"
        // pattern keeps one decimal, so 4.25 becomes "4.2" under the default HALF_EVEN rounding,
        // and 0 becomes ".0".
        String formattedRating = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US)).format(designAvgRating);
        if (mProductDetail != null) {
            mProductDetail.setTotalReview(totalRatings);
            mProductDetail.setAverageRating(designAvgRating);
        }
        if (mDisplayNewRatings) {
            initRatingsContainer();
        } else {
            mRatingBar.setRating(Float.parseFloat(designAvgRating.toString()));
            // A total of zero shows the first-review prompt instead of a "0 ratings" line.
            if (totalRatings > 0) {
                mRatingStats.setText(formattedRating + "/5.0 based on " + totalRatings + " ratings");
            } else {
                mRatingStats.setText("No reviews yet. Be the first one to review!");
            }
        }
        setDisplayNewRating(mDisplayRatings && mDisplayNewRatings);
        setDisplayOldRating(mDisplayRatings && !mDisplayNewRatings);
    }

    public void scrollToReviews(final RecyclerView recyclerView) {
        // The scroll distance is the height of the first visible child at the time of the call.
        // The 100 ms delay lets the list settle before the smooth scroll starts.
        final View firstChild = recyclerView.getChildAt(0);
        if (firstChild != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollBy(0, firstChild.getHeight());
                }
            }, 100L);
        }
    }

    public void showNoIntenetForSimilarProducts() {
        mAnimationSet.reset();
    }

    public void showSimilarProducts(SimilarProducts similarProducts) {
        mSimilarProductsList = similarProducts;
        // Position 1 is refreshed so onCreateViewHolder can build the similar-products holder now
        // that the list is set.
        notifyItemChanged(1);
    }

    public void onFragmentDestroy() {
        removeTimer();
        // The wishlist task is cancelled only if it is still running, then dropped so later
        // callbacks do not use it.
        if (mModifyWishlistAsync != null && !mModifyWishlistAsync.isCancelled()) {
            mModifyWishlistAsync.cancel(true);
            mModifyWishlistAsync = null;
        }
    }

    @Override
    public void onModifyWishlistFailed(Response response) {
        // Both toggle buttons are enabled again first, so the user can retry whatever the failure
        // was.
        mWishlistToggleButton.setEnabled(true);
        mWishlistToggleButton2.setEnabled(true);
        // A response code of 0 means no connection and 500 means a server error. Other codes show
        // no snackbar but still revert the toggle.
        if (response.getResponseCode() == 0) {
            mProductDetailListener.showSnackbar(mContext.getString(R.string.no_internet));
        } else if (response.getResponseCode() == 500) {
            mProductDetailListener.showSnackbar("Server error");
        }
        // The toggles are set back to their state before the click. A failed add unchecks them and
        // turns them grey, and a failed remove checks them again and turns them red.
        if (mWishlistToggleButtonChecked) {
            tagAddtoWishListFailed(response);
            mWishlistToggleButton.setChecked(false);
            mWishlistToggleButton2.setChecked(false);
            mWishlistToggleButton.getBackground().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_gray_new), PorterDuff.Mode.MULTIPLY));
        } else {
            tagRemoveFromWishListFailed(response);
            mWishlistToggleButton.setChecked(true);
            mWishlistToggleButton.getBackground().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_red_new), PorterDuff.Mode.MULTIPLY));
            mWishlistToggleButton2.setChecked(true);
        }
    }

    @Override
    public void onModifyWishlistSuccess(Response response) {
        // The general "new_wishlist" broadcast is sent for every response, including the codes
        // that are then passed on to onModifyWishlistFailed.
        Intent wishlistIntent = new Intent("new_wishlist");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(wishlistIntent);
        mWishlistToggleButton.setEnabled(true);
        mWishlistToggleButton2.setEnabled(true);
        // Code 200 means the item was added, and the response body carries the new wishlist id.
        // Code 201 means it was removed.
        if (response.getResponseCode() == 200) {
            try {
                Bundle bundle = new Bundle();
                JSONObject responseObject = new JSONObject(response.getBody());
                bundle.putString("id", String.valueOf(mProductDetail.getId()));
                bundle.putString("wishlist_id", responseObject.getString("id"));
                Intent addedIntent = new Intent("wishlist_added");
                addedIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(addedIntent);
                // A null wishlist count starts at 1 on add. The remove branch below assumes a
                // count is already set.
                if (mProductDetail.getWishlistCount() != null) {
                    mProductDetail.setWishlistCount(mProductDetail.getWishlistCount() + 1);
                } else {
                    mProductDetail.setWishlistCount(1);
                }
                mWishListTextView.setText("(" + mProductDetail.getWishlistCount() + ")");
                setWishlistCountLayoutParams();
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                mFragment.setWishlistResult(resultIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FirebaseAnalyticsManager.tagFirebaseAddToWishlist(String.valueOf(mProductDetail.getId()),
                    mProductDetail.getTitle(), mProductDetail.getCategoryName(), 1L,
                    mProductDetail.getDiscountPrice(), mProductDetail.getDiscountPrice(),
                    Utils.getCurrency(response.getHeaders(), mContext));
            tagEventForWishListAdd();
        } else if (response.getResponseCode() == 201) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(mProductDetail.getId()));
            Intent removedIntent = new Intent("wishlist_removed");
            removedIntent.putExtras(bundle);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(removedIntent);
            mProductDetail.setWishlistCount(mProductDetail.getWishlistCount() - 1);
            mWishListTextView.setText("(" + mProductDetail.getWishlistCount() + ")");
            setWishlistCountLayoutParams();
            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            mFragment.setWishlistResult(resultIntent);
            tagEventForWishListRemove();
        }
        if (response.getResponseCode() == 200) {
            mProductDetailListener.showSnackbar("Added to your Wishlist");
        } else if (response.getResponseCode() == 201) {
            mProductDetailListener.showSnackbar("Removed from your Wishlist");
        } else {
            // Any code other than 200 or 201 is handled as a failure, so the toggle state is
            // reverted.
            onModifyWishlistFailed(response);
        }
    }

    @Override
    public void onTabDetailsLoadingFailed(Response response) {
        // The animation set is cleared before the fade-out and fade-in are added, so earlier
        // animations do not pile up.
        mAnimationSet.reset();
        Toast.makeText(mContext, mContext.getString(R.string.details_load_failure), Toast.LENGTH_LONG).show();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLLTabs));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLLTabs));
        mBuyNowAddToCartDisplayListener.showBuyNowAddToCartButtons();
        tagEventTabsLoadFailed(response);
    }

    @Override
    public void onTabDetailsLoaded(Response response) {
        try {
            mTabDetail = new Gson().fromJson(response.getBody(), TabDetails.class);
            // mProductLoaded is cleared before notifyDataSetChanged so rows bind again with the
            // new tab details. The raw body is saved to preferences for later reuse.
            mProductLoaded = false;
            mAppSharedPrefs.setTabDetails(response.getBody());
            notifyDataSetChanged();
            tagEventTabsLoaded();
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelpers.appendAll(builder, TAG, " Parsing Tab Details issue\n", response, "\n");
            g.m(e, builder, crashlytics);
        }
    }

    public void resume() {
        // The player is restarted or paused only if one exists, so resume and pause do nothing
        // before a player is made.
        if (mp != null) {
            mp.start();
        }
    }

    public void pause() {
        if (mp != null) {
            mp.pause();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // One bundle is shared by every click case, and each case fills only the keys its target
        // screen reads.
        Bundle bundle = new Bundle();
        switch (rippleView.getId()) {
            case R.id.buyNowRippleView:
                mFragment.onBuyNowClicked();
                break;
            case R.id.addToCartRippleView:
                mFragment.onAddToCartClicked();
                break;
            case R.id.quickCodOrderButtonRippleView:
            case R.id.quickCodRippleView:
                EventManager.log("Quick Cod clicked");
                mFragment.onQuickCodClicked();
                break;
            case R.id.orderOnWhatsappRippleContainer:
                onOrderOnWhatsappClicked();
                break;
            case R.id.designerNameRippleContainer:
                // The pager index is taken modulo the image count because the pager loops without
                // end, so its current item can pass the list size. For example, item 7 with 3
                // images picks image 1.
                mProductDetailListener.onDesignerNameClicked(mImages.get(mProductImageViewPager.getCurrentItem() % mImages.size()).getSizes().getLarge());
                break;
            case R.id.rating_ripple_container:
                mProductDetailListener.onRatingContainerClicked(mProductDetail, mRatingBar.getRating());
                break;
            case R.id.similarProductsByCategoryRippleView:
                // Only the first category is used for the "similar by category" listing.
                EventManager.log("Similar Products by Category Clicked " + mProductDetail.getCategories().get(0).getName());
                Intent intent = new Intent(mContext, ProductListingActivity.class);
                bundle.putString("key", "category_parent_id");
                bundle.putString("value", mProductDetail.getCategories().get(0).getId() + "");
                Log.v("BBB1", mProductDetail.getCategories().get(0).getId() + "");
                // A null offer type is sent as an empty title so the listing always receives a
                // title extra.
                if (mProductDetail.getProductOffer().getType() != null) {
                    bundle.putString("title", mProductDetail.getProductOffer().getType());
                    Log.v("BBB2", mProductDetail.getProductOffer().getType());
                } else {
                    bundle.putString("title", "");
                }
                bundle.putString("Source", "Product Detail");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.similarProductsByOfferRippleView:
                intent = new Intent(mContext, ProductListingActivity.class);
                bundle.putString("key", mProductDetail.getProductOffer().getKey());
                bundle.putString("value", mProductDetail.getProductOffer().getValue() + "");
                if (mProductDetail.getProductOffer().getType() != null) {
                    bundle.putString("title", mProductDetail.getProductOffer().getType());
                } else {
                    bundle.putString("title", "");
                }
                bundle.putString("Source", "Product Detail");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.similarProductsByDesignerRippleView:
                bundle.putString("designer_id", String.valueOf(mProductDetail.getDesigner().getId()));
                bundle.putString("designer_name", mProductDetail.getDesigner().getName());
                bundle.putString("Source", "Product Detail");
                intent = new Intent(mContext, DesignerActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                tagDesignerClicked();
                break;
            case R.id.check_cod_ripple_view:
                checkForCOD();
                break;
            case R.id.retry_button_ripple_container:

                // Retry shows the bottom progress view before similar products are requested
                // again.
                showBottomProgress();
                mProductDetailListener.loadSimilarProducts();

                break;
        }
    }

    /**
     * gets details and calls the whatsapp intent method
     */
    public void shareProductInfoOnWhatsapp() {
        File imageFile = getCurrentImageFile();
        // Sharing is possible only once the current image file exists. Until then a toast asks the
        // user to wait.
        if (imageFile != null) {
            // The price in the message is cut to a whole number with intValue.
            String message = "Hi, I'm looking to buy this product for "
                    + mProductDetail.getSymbol() + " "
                    + mProductDetail.getDiscountPrice().intValue() + ". "
                    + mProductDetail.getDesignShareUrl();
            shareImageOnWhatsapp(imageFile, message);
        } else {
            Toast.makeText(mContext, "Wait for the image to load", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCodLoaded(Response response) {
        final String responseBody = response.getBody();

        Gson gson = new Gson();
        // The COD spinner is hidden only when it exists and is currently shown.
        if (mProgressWheelCod != null && mProgressWheelCod.isShown()) {
            mProgressWheelCod.setVisibility(View.GONE);
        }

        final int responseCode = response.getResponseCode();
        // Only code 200 is parsed as COD data. Every other code goes to onCodLoadingFailed.
        if (responseCode == 200) {
            COD cod = gson.fromJson(responseBody, COD.class);
            boolean codAvailable = cod.getCod();
            mTxtAvailable.setVisibility(View.VISIBLE);
            if (codAvailable) {
                mTxtAvailable.setText(mContext.getString(R.string.cod_available2));
                a_2.f(mContext, R.color.green_color, mTxtAvailable);
            } else {
                mTxtAvailable.setText(mContext.getString(R.string.cod_unavailable2));
                a_2.f(mContext, R.color.red, mTxtAvailable);
            }
            // The end time is recorded on both success and failure so the analytics tags can
            // measure load time.
            mEndTime = System.currentTimeMillis();
            tagCodLoadSuccess(response);
        } else {
            onCodLoadingFailed(response);
        }
    }

    @Override
    public void onCodLoadingFailed(final Response response) {
        // The snackbar is posted 900 ms later, on the Looper of the thread that built this
        // Handler.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A response code of 0 means no connection. Any other failure is shown as the
                // server being busy.
                if (response.getResponseCode() == 0) {
                    mProductDetailListener.showSnackbar("No Internet connection");
                } else {
                    mProductDetailListener.showSnackbar("Server busy, please try again later.");
                }
            }
        }, 900);
        mEndTime = System.currentTimeMillis();
        tagCodLoadFailed(response);
    }

    /**
     * Holder for the bottom row that shows loading progress or the no-internet retry view
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once when the holder is created. The progress wheel uses the app
         * colour scheme.
         */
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

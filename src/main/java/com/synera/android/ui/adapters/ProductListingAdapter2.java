/*
 * Binds a list of Design products into RecyclerView rows and adds one trailing footer row that
 * holds a progress wheel and a no-internet retry block while more pages may still load. Each
 * normal row shows the offer text, wishlist heart, rating badge or rating bar, certified badge,
 * image, title, designer and prices. Remote Config decides which image size is loaded and which
 * rating widget is shown. The footer's views are stored in adapter fields when the footer is
 * created or bound, so showProgress, hideProgress and lastPage only act once a footer exists. Card
 * taps, heart taps and retry taps are forwarded to the ProductListingClickListener given to the
 * constructor.
 */
package com.synera.android.ui.adapters;

import app.adapters.ComposeHelpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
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
import com.synera.android.models.searchResults.Design;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.VolleySingleton;
import com.synera.android.ui.fragments.ProductListingFragment;
import com.synera.android.ui.fragments.designer.DesignerProductsListingFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.TopCropImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for product listing rows; it also serves as the ripple listener for the footer's retry
 * button.
 */
public class ProductListingAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    /**
     * Tag used when reporting image-URL failures to the crash loggers.
     */
    private final String TAG = "ProductListingAdapter2";
    @androidx.annotation.NonNull
    private final List<Design> mProductListing;
    private final Context mContext;
    /**
     * Fixed at construction from Remote Config; combined with mDisplayNewRatings to decide which
     * rating widget may stay visible.
     */
    private final boolean mDisplayRatings;
    /**
     * Currency code compared against "20B9" to choose between whole-number and decimal price text.
     */
    private final String strCurrencyHexSymbol;
    private final String strSymbol;
    private Tracker mTracker;
    /**
     * Shared set of footer fade animations; each footer method resets it first, so only the latest
     * fades stay queued.
     */
    private final AnimationSet mAnimationSet;
    private LinearLayout mNoInternetBottom;
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private RippleView retryButtonRippleView;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final Boolean mDisplayNewRatings;
    private Product mProduct;
    /**
     * Once TRUE, getItemCount stops adding the footer row.
     */
    private Boolean mAllPagesShown = Boolean.FALSE;
    private ProductListingClickListener sProductListingClickListener;

    /**
     * Ensures lastPage calls notifyDataSetChanged only the first time it runs.
     */
    private Boolean mLastPageNotified = Boolean.FALSE;

    /**
     * Highest position whose impression was built; starting at -1 lets position 0 count on its
     * first bind.
     */
    private int mHighestPosition = -1;
    String[] images = {"http://assets.myntassets.com/w_360,q_60/assets/images/1377060/2016/6/2/11464847124061-7-Colors-Life-Style-Women-Traditional-Sari-4501464847123901-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1336003/2016/5/3/11462253632147-Saree-mall-Women-Printed-Sari-5381462253631822-1.jpg", "http://assets.myntassets.com/w_360,q_60/v1/image/style/properties/894757/Florence-Women-Embellished-Saree_1_1f42eb2c4bdffc734a86ad7c75701fed.jpg", "http://assets.myntassets.com/w_360,q_60/v1/image/style/properties/902394/Ishin-Women-Printed-Sari_1_35c7331ce1d93bf11dd0a26e5119ab2e.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1349543/2016/6/3/11464936005356-Jashn-Women-Printed-Sari-5061464936005194-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1377816/2016/6/3/11464939847836-Suvastram-Women-Traditional-Sari-3371464939847690-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1259477/2016/3/14/11457951577200-Ishin-Black--Pink-Bhagalpuri-Silk-Printed-Saree-8911457951576671-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1259492/2016/3/14/11457948725743-Ishin-Pink--Beige-Georgette-Printed-Saree-2941457948725430-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1359519/2016/6/6/11465197180345-Platinum-Olive-Green-Handloom-Cotton-Traditional-Saree-5071465197180171-1.jpg", "http://assets.myntassets.com/w_360,q_60/v1/image/style/properties/854729/Colors-Black--Orange-Embroidered-Jacquard-Fashion-Saree_1_fc9083bc66c42b3290900d4ade36a315.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1359890/2016/5/24/11464074421488-Vogue-Era-Yellow-Crepe-Bandhani-Print-Saree-1871464074421363-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1377791/2016/6/3/11464949337078-Suvastram-Pink-Embroidered-Chiffon-Saree-1281464949336947-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1349562/2016/6/2/11464870032537-Jashn-Women-Printed-Sari-9831464870032416-1.jpg", "http://assets.myntassets.com/w_360,q_60/v1/images/style/properties/Triveni-Women-Fashion-Sari_e63740fa15a4426a9ee2c5a11eda336f_images.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1287837/2016/3/31/11459420200264-Jashn-Blue-Georgette-Floral-Print-Saree-4031459420199905-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1377108/2016/6/2/11464858282455-Kalista-Orange-Georgette-Floral-Print-Saree-6991464858282298-1.jpg", "http://assets.myntassets.com/w_360,q_60/v1/images/style/properties/Triveni-Women-Fashion-Sari_f3a5151dcdb2adf00df485713baf3485_images.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1349654/2016/6/1/11464783129023-Jashn-Women-Printed-Sari-3591464783128882-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1322729/2016/4/23/11461407128684-Saree-Swarg-Women-Embellished-Saree-7211461407128456-1.jpg", "http://assets.myntassets.com/w_360,q_60/assets/images/1376506/2016/6/2/11464855197538-Unnati-Silks-Women-Traditional-Sari-6251464855197430-1.jpg"};
    /**
     * Derives the display currency symbol from the currency code, name and id, then reads the two
     * rating flags from Remote Config.
     */
    public ProductListingAdapter2(Context context, String currentHeaderForCurrency, List<Design> data, @NonNull ProductListingClickListener productListingClickListener, String currentId, String currentName) {
        this.mProductListing = data;
        sProductListingClickListener = productListingClickListener;
        strCurrencyHexSymbol = currentHeaderForCurrency;
        mContext = context;
        strSymbol = Utils.getCurrencySymbol(strCurrencyHexSymbol, currentName, currentId);
        mAnimationSet = new AnimationSet(false);
        Synera app;
        ProductListingClickListener productListingClickListener2 = this.sProductListingClickListener;
        // The listener has to be one of the two listing fragments for its activity's application
        // to be reached; any other listener leaves app null.
        if (productListingClickListener2 instanceof ProductListingFragment) {
            app = (Synera) ((ProductListingFragment) productListingClickListener2).getActivity().getApplication();
        } else if (productListingClickListener2 instanceof DesignerProductsListingFragment) {
            app = (Synera) ((DesignerProductsListingFragment) productListingClickListener2).getActivity().getApplication();
        } else {
            app = null;
        }
        this.mProduct = new Product();
        VolleySingleton.getInstance().getImageLoader();
        this.mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();

        // Starts an asynchronous Remote Config fetch; the flags read just below use the values
        // that are active now, so newly fetched values only affect later reads such as getImageUrl
        // on each bind.
        ComposeHelpers.fetchRemoteConfig(
                new SharedPreferencesManager(Synera.getAppContext()), mFirebaseRemoteConfig)
                .addOnCompleteListener(task -> handleRemoteConfigFetch(task));

        // Both rating flags are read once and stay fixed for the adapter's lifetime.
        this.mDisplayRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings"));
        this.mDisplayNewRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_new_rating"));

    }

    /**
     * Activates the fetched values only on success, so a failed fetch keeps the current config.
     */
    private void handleRemoteConfigFetch(@NonNull Task<?> task) {
        if (task.isSuccessful()) {
            mFirebaseRemoteConfig.activate();
        }
    }

    /**
     * Reuses the single mProduct instance, overwriting its id and name with the design at this
     * position, then adds it to a new event builder as a "Product Listing" impression.
     */
    private void sendProductImpressionDataToGA(int position) {


            this.mProduct.setId(String.valueOf(this.mProductListing.get(position).getId()))
                    .setName(this.mProductListing.get(position).getTitle())
                    .setCustomDimension(3, "Product Listing");

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.addImpression(this.mProduct, "Product Listing");
            eventBuilder.addProduct(this.mProduct);

    }

    /**
     * Footer views are null until the footer row is created, so this does nothing before then. It
     * gives the wheel a fresh progress drawable, queues a fade-in for it, and queues a fade-out
     * for the no-internet block only when that block is showing.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable progress = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progress);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Queues the reverse of showProgress: the no-internet block fades in and the progress wheel
     * fades out.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Marks paging as finished so the footer row is dropped from the count. The dataset
     * notification is sent only on the first call, and any visible footer content is faded out.
     */
    public void lastPage() {
        mAllPagesShown = Boolean.TRUE;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = Boolean.TRUE;
        }
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the footer until the last page is reached, so 20 designs
        // give 21 rows, with position 20 being the footer.
        return !mAllPagesShown ? mProductListing.size() + 1 : mProductListing.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last design is the footer (3); every other position is a normal
        // row (2).
        return position >= mProductListing.size() ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // A recycled or newly bound footer holder points the adapter's footer fields at its own
        // views, so later progress calls act on the footer that is on screen.
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            MaterialProgressDrawable progress = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottomLL.getLayoutParams();
            mProgressWheelBottom.setImageDrawable(progress);
            retryButtonRippleView = progressViewHolder.retryButtonRippleView;
        } else {
            // The bounds check guards against binding a normal holder at the footer index.
            if (holder instanceof ViewHolder && position <= mProductListing.size() - 1) {


                // The offer line is shown only when an offer exists and its message is non-null
                // and non-empty; otherwise it is removed from the layout.
                if (mProductListing.get(position).getProductOffer() != null && mProductListing.get(position).getProductOffer().getMsg() != null && !"".equals(mProductListing.get(position).getProductOffer().getMsg())) {
                    ((ViewHolder) holder).mProductOfferTextView.setText(mProductListing.get(position).getProductOffer().getMsg());
                    ((ViewHolder) holder).mProductOfferTextView.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mProductOfferTextView.setVisibility(View.GONE);
                }

                // The model is captured at bind time, so the heart click uses its wishlist state
                // from the last bind. The click itself reads the holder's position at click time.
                Design model = mProductListing.get(position);
                setWishListHeart(holder, position);
                ((ViewHolder) holder).mHeartImageView.setOnClickListener(v -> animateButton(holder, holder.getAdapterPosition(),
                        ContextCompat.getColor(mContext, R.color.red_wishlist), model.getWishListId() == null));
                // Ready-to-ship items swap the rating badge for the RTS logo. Because
                // setDisplayRating below can only hide views, the badge stays hidden for these
                // items.
                if (model.getReadyToShip() != null && model.getReadyToShip()){
                    ((ViewHolder) holder).mProductRatingContainer.setVisibility(View.GONE);
                    ((ViewHolder) holder).mRtslogoRL.setVisibility(View.VISIBLE);
                }
                else{
                    ((ViewHolder) holder).mRtslogoRL.setVisibility(View.GONE);
                    ((ViewHolder) holder).mProductRatingContainer.setVisibility(View.VISIBLE);
                }

                // showRatings fills the badge text and tint whether or not the badge ends up
                // visible.
                Float ratingFloat = mProductListing.get(position).getRating();
                showRatings(ratingFloat, ((ViewHolder) holder), mProductListing.get(position).getTotalReview());


                // The legacy star bar appears only for a non-null, non-zero rating and only when
                // the new rating badge is turned off.
                if (mProductListing.get(position).getRating() != null && !(mProductListing.get(position).getRating() == 0) && !mDisplayNewRatings) {
                    ((ViewHolder) holder).mRatingBar.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mRatingBar.setRating(Float.parseFloat(mProductListing.get(position).getRating().toString()));
                } else {
                    ((ViewHolder) holder).mRatingBar.setVisibility(View.GONE);
                }


                // With ratings disabled both widgets are hidden. Otherwise exactly one of them may
                // stay visible, and only if it was already visible.
                setDisplayRating(mDisplayRatings && mDisplayNewRatings, ((ViewHolder) holder).mProductRatingContainer);
                setDisplayRating(mDisplayRatings && !mDisplayNewRatings, ((ViewHolder) holder).mRatingBar);

                ((ViewHolder) holder).cardView.setTag(position);
                // Picks the image size from Remote Config; the result is an empty string when the
                // lookup throws.
                String url = getImageUrl(position);
                String searchResultText = model.getTitle();
                String searchResultDesignerText = model.getDesigner();
                Double price = model.getPrice();
                Double discountedPrice = model.getDiscountPrice();
                Context context = ((ViewHolder) holder).mCountDownTimerTextViewCounter.getContext();
                String newUrl=Utils.addHttpSchemeIfMissing(url);
                // The certified badge drawable is set again on every bind, and recycled rows hide
                // it when the flag is false.
                if (mProductListing.get(position).getSyneraCertified()) {
                    ((ViewHolder) holder).mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mSyneraCertifiedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.synera_certified));
                } else {
                    ((ViewHolder) holder).mSyneraCertifiedImageView.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                ((ViewHolder) holder).mCountDownTimerTextView.setVisibility(View.GONE);

                // The scheme is added before parsing so that URLs lacking one still load through
                // Glide.
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(newUrl));
                Glide.with(mContext).load(uri).into(((ViewHolder) holder).blockImageview);
                // Impressions are built only for positions beyond the highest one seen. Binding 0
                // to 5 builds six, then scrolling back to 3 builds none.
                if (position > this.mHighestPosition) {
                    sendProductImpressionDataToGA(position);
                    this.mHighestPosition = position;
                }
                // A null title or designer is cleared to empty text so that a recycled row does
                // not show the previous item's text.
                if (searchResultText == null) {
                    ((ViewHolder) holder).blockTextView.setText("");
                } else {
                    ((ViewHolder) holder).blockTextView.setText(searchResultText);
                }

                if (searchResultDesignerText == null) {
                    ((ViewHolder) holder).blockDesignerTextView.setText("");
                } else {
                    ((ViewHolder) holder).blockDesignerTextView.setText(new StringBuilder().append("").append("By ").append(searchResultDesignerText));
                }
                // For currency code 20B9 prices are truncated to whole units, so 1499.99 shows as
                // the symbol plus "1499"; other currencies show the full double, "1499.99".
                if (strCurrencyHexSymbol.equalsIgnoreCase("20B9")) {
                    ((ViewHolder) holder).txtPrice.setText(strSymbol.concat(String.valueOf(discountedPrice.intValue())));
                } else {
                    ((ViewHolder) holder).txtPrice.setText(strSymbol.concat(String.valueOf(discountedPrice)));
                }
                Double discountPercent = model.getDiscountPercent();
                // The struck-through original price and the discount label appear only when the
                // list price differs from the discounted price.
                if ((Double.compare(price, discountedPrice)) != 0) {
                    ((ViewHolder) holder).txtPriceDiscounted.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtDiscount.setVisibility(View.VISIBLE);

                    if (strCurrencyHexSymbol.equalsIgnoreCase("20B9")) {
                        ((ViewHolder) holder).txtPriceDiscounted.setText(new StringBuilder().append("").append(strSymbol + price.intValue()));
                        ((ViewHolder) holder).txtDiscount.setText(new StringBuilder().append("").append("(" + discountPercent.intValue() + "% OFF)"));
                    } else {
                        ((ViewHolder) holder).txtPriceDiscounted.setText(new StringBuilder().append("").append(strSymbol + price));
                        ((ViewHolder) holder).txtDiscount.setText(new StringBuilder().append("").append("(" + discountPercent.intValue() + "% OFF)"));
                    }
                    ((ViewHolder) holder).txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // These parameters set a 7 dp top and right margin and align to the parent's
                    // right.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(7), 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    ((ViewHolder) holder).txtPriceDiscounted.setVisibility(View.GONE);
                    ((ViewHolder) holder).txtDiscount.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(7), 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            }

        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type inflates the retry/progress layout, the normal type inflates the grid
        // card, and any other type falls through to the older grid layout.
        if (viewType != VIEW_TYPES.Normal) {
            if (viewType == VIEW_TYPES.Footer) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
                // The no-internet block starts hidden, so a new footer shows only the progress
                // area until hideProgress fades the block in.
                mNoInternetBottom = footerView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = footerView.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = footerView.findViewById(R.id.progressWheel);
                retryButtonRippleView = footerView.findViewById(R.id.retry_button_ripple_container);
                // The adapter itself receives the retry ripple's completion and forwards it
                // through onComplete below.
                retryButtonRippleView.setOnRippleCompleteListener(this);
                RecyclerView.ViewHolder viewHolder = new ProgressViewHolder(footerView);
                return viewHolder;
            }
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_result2, parent, false);
            RecyclerView.ViewHolder vh = new ViewHolder(v);
            return vh;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_result, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry container's ripple triggers onRetryButton.
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            sProductListingClickListener.onRetryButton();
        }
    }

    /**
     * Maps the Remote Config listing quality to a size: "large", "small" and "original" map
     * directly, "medium" maps to getSmallM, and any other value, including an empty one, falls
     * back to small.
     */
    private String getImageUrl(int position) {
        DensityUtils densityUtils = new DensityUtils();
        densityUtils.getDensity();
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
            }
            else {
                url = mProductListing.get(position).getSizes().getSmall();
            }
        } catch (Exception e) {
            Design model = mProductListing.get(position);
            String jsonString = new Gson().toJson(model);
            CrashReportManager.logException(1, TAG, jsonString, e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(new Throwable(new StringBuilder().
                    append(TAG).
                    append(" ").
                    append(jsonString).
                    append("\n").
                    append(e.getMessage()).
                    toString()));
        }
        return url;
    }

    /**
     * With no reviews, zero reviews or no rating the badge reads "New" in green with the star
     * hidden. Otherwise the rating is rounded to one decimal and the badge is tinted by band.
     */
    private void showRatings(Float rating, ViewHolder holder, Integer totalReview) {
        if (totalReview == null || totalReview == 0 || rating == null) {
            holder.mProductRating.setText("New");
            holder.mStarImageView.setVisibility(View.GONE);
            holder.mProductRatingContainer.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
        } else if (rating != null) {
            holder.mStarImageView.setVisibility(View.VISIBLE);
            // US symbols force a dot decimal separator, so Float.valueOf can parse the formatted
            // text on any device locale.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            // Example: 4.26 formats as "4.3", which parses back to 4.3f for display and banding.
            Float decimalFormat = Float.valueOf(new DecimalFormat("#.#", otherSymbols).format(rating));
            holder.mProductRating.setText(String.valueOf(decimalFormat));
            final Drawable bg = holder.mProductRatingContainer.getBackground();
            // Bands: (0, 2] is red, (2, 3.5] is orange, (3.5, 5] is green. A rounded value of 0 or
            // above 5 leaves the badge's existing tint in place.
            if (decimalFormat > 0.0 && decimalFormat <= 2.0) {

                bg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_red), PorterDuff.Mode.SRC_ATOP));
            } else if (decimalFormat > 2.0 && decimalFormat <= 3.5) {
                bg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_orange), PorterDuff.Mode.SRC_ATOP));
            } else if (decimalFormat > 3.5 && decimalFormat <= 5.0) {
                bg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
            }

        }
    }

    /**
     * Multiplies the heart drawable red for wishlisted items (non-null wishlist id) and white
     * otherwise, so recycled rows reset the heart color.
     */
    private void setWishListHeart(RecyclerView.ViewHolder holder, int position) {
        Long wishListId = mProductListing.get(position).getWishListId();
        Context context = ((ViewHolder) holder).mHeartImageView.getContext();
        if (wishListId != null) {
            ((ViewHolder) holder).mHeartImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.red_wishlist), PorterDuff.Mode.MULTIPLY));
        } else {
            ((ViewHolder) holder).mHeartImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY));
        }
    }

    /**
     * heartDrawableAdded is true when the item was not in the wishlist at bind time. Only that
     * case attaches a listener that tints the heart during the 0-to-1 run, and both cases play the
     * same bounce.
     */
    private void animateButton(RecyclerView.ViewHolder holder, Integer position, Integer color, final Boolean heartDrawableAdded) {

        if (!heartDrawableAdded) {
            ValueAnimator colorAnim = ValueAnimator.ofFloat(1f, 0f);
            colorAnim.setDuration(1000);
            colorAnim.start();
        } else {
            ValueAnimator colorAnim = ValueAnimator.ofFloat(0f, 1f);
            colorAnim.addUpdateListener(animation -> updateHeartColor(color, holder, animation));
            colorAnim.setDuration(1000);
            colorAnim.start();

        }

        AnimatorSet animatorSet = new AnimatorSet();
        // The heart scales 1.0 to 1.3 and back on both axes together, over 1000 ms.
        ObjectAnimator bounceYAnimator = ObjectAnimator.ofFloat(((ViewHolder) holder).mHeartImageView, "scaleY", 1.0f, 1.3f, 1.0f);
        bounceYAnimator.setDuration(1000);
        ObjectAnimator bounceXAnimator = ObjectAnimator.ofFloat(((ViewHolder) holder).mHeartImageView, "scaleX", 1.0f, 1.3f, 1.0f);
        bounceXAnimator.setDuration(1000);
        animatorSet.playTogether(bounceYAnimator, bounceXAnimator);
        animatorSet.start();
        // The listener is attached right after start; the end callback still fires when the bounce
        // finishes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener may have been cleared by onFragmentDestroy, so the heart callback
                // is skipped when it is null.
                if (sProductListingClickListener != null) {
                    sProductListingClickListener.onHeartClicked(position);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Runs on every animation frame and applies a red SRC_ATOP filter to the heart drawable.
     */
    private void updateHeartColor(Integer color, RecyclerView.ViewHolder holder, ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        Utils.adjustAlpha(color, fraction);
        ((ViewHolder) holder).mHeartImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.red_wishlist), PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Can only hide a view: the view stays visible only if it is already visible and displayRating
     * is true; otherwise it becomes GONE.
     */
    private void setDisplayRating(Boolean displayRating, View ratingView) {
        boolean isVisible = ratingView.getVisibility() == View.VISIBLE ? true : false;
        int ratingVisibility = isVisible && displayRating ? View.VISIBLE : View.GONE;
        ratingView.setVisibility(ratingVisibility);
    }

    /**
     * Compares the position with the row count.
     */
    private boolean isPositionFooter(int position) {
        return position == getItemCount();
    }

    /**
     * Drops the listener and tracker references so the adapter no longer holds them after the
     * fragment is destroyed.
     */
    public void onFragmentDestroy() {
        if (sProductListingClickListener != null) {
            sProductListingClickListener = null;
        }
        if (mTracker != null) {
            mTracker = null;
        }

    }

    /**
     * Row type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    public class VIEW_TYPES {
        final static int Normal = 2;
        final static int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    /**
     * Callbacks from the adapter for card taps, heart taps after the bounce ends, and footer retry
     * taps.
     */
    public interface ProductListingClickListener {

        void onProductListingClicked(View productListingView);

        /**
         * Receives the adapter position read at the moment of the heart click.
         */
        void onHeartClicked(Integer position);

        void onRetryButton();
    }

    /**
     * Holds one product card's views, looked up once per inflated row, and forwards card taps to
     * the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        final TextView mProductOfferTextView;
        final TextView blockTextView;
        final TextView txtPriceDiscounted;
        final TextView txtDiscount;
        final TopCropImageView blockImageview;
        final TextView blockDesignerTextView;
        final TextView txtPrice;
        final RatingBar mRatingBar;
        final LinearLayout mProductRatingContainer;
        final TextView mProductRating;
        final LinearLayout cardView;
        final ImageView mHeartImageView;
        final TextView mCountDownTimerTextViewCounter;
        final TextView mCountDownTimerTextView;
        final ImageView mSyneraCertifiedImageView;
        final ImageView mStarImageView;
        final RelativeLayout mRtslogoRL;
        final ImageView mRtsLogoPLP;

        public ViewHolder(View itemView) {
            super(itemView);
            mProductOfferTextView = itemView.findViewById(R.id.productOfferTextView);
            blockTextView = itemView.findViewById(R.id.searchResultTextView);
            blockImageview = itemView.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = itemView.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = itemView.findViewById(R.id.currentPriceTextView);

            txtPriceDiscounted = itemView.findViewById(R.id.originalPriceTextView);

            txtDiscount = itemView.findViewById(R.id.discountTextView);
            mRatingBar = itemView.findViewById(R.id.product_rating);
            mProductRatingContainer = itemView.findViewById(R.id.productRatingContainer);
            mProductRating = itemView.findViewById(R.id.productRating);
            cardView = itemView.findViewById(R.id.gridCardRelativeLayout);
            mHeartImageView = itemView.findViewById(R.id.heartImageView);
            mCountDownTimerTextViewCounter = itemView.findViewById(R.id.countDownTimerTextViewCounter);
            mCountDownTimerTextView = itemView.findViewById(R.id.countDownTimerTextView);
            mSyneraCertifiedImageView = itemView.findViewById(R.id.syneraCertifiedImageView);
            mStarImageView = itemView.findViewById(R.id.starImageView);
            mRtslogoRL = itemView.findViewById(R.id.rtslogoRL);
            mRtsLogoPLP= itemView.findViewById(R.id.rtsLogoPLP);

            // The click listener is attached only when the layout contains the card container.
            if (cardView != null) {
                cardView.setOnClickListener(v -> handleCardClick(v));
            }
        }

        /**
         * Lets outside code trigger the same handling as tapping the card.
         */
        public static void onCardClicked(ViewHolder holder, View v) {
            holder.handleCardClick(v);
        }

        /**
         * Always passes the card container as the clicked view, whatever view v is.
         */
        private void handleCardClick(View v) {
            sProductListingClickListener.onProductListingClicked(cardView);
        }

        /**
         * Forwards a ripple completion with the ripple view itself as the clicked view.
         */
        @Override
        public void onComplete(RippleView rippleView) {
            sProductListingClickListener.onProductListingClicked(rippleView);
        }
    }

    /**
     * Holds the footer's progress area, progress wheel and retry ripple container for one footer
     * row.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout progressWheelBottomLL;
        public final MaterialProgressBar progressWheelBottom;
        public final RippleView retryButtonRippleView;

        public ProgressViewHolder(View v) {
            super(v);
            progressWheelBottomLL = v.findViewById(R.id.progressWheelLL);
            progressWheelBottom = v.findViewById(R.id.progressWheel);
            // The wheel color is set once when the holder is created; onBindViewHolder only
            // replaces its drawable.
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = v.findViewById(R.id.retry_button_ripple_container);
        }
    }

}

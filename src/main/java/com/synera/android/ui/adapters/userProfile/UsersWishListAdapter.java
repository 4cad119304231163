/*
 * Binds a list of wishlist Design items into grid cards for a RecyclerView laid out with a
 * StaggeredGridLayoutManager, followed by a full-width footer that shows a progress wheel or a
 * retry view while more pages may load. The constructor works out the currency symbol and reads
 * two remote-config flags that decide which rating widget each card shows. The owning fragment is
 * also the click listener, and it drives paging by calling showProgress, hideProgress and
 * lastPage. Those three methods only act once the footer exists, because they work on footer views
 * cached in adapter fields. Card taps and retry taps are passed back to that listener.
 */
package com.synera.android.ui.adapters.userProfile;

import app.common.util.remote.config.RemoteConfigHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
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
import com.synera.android.Utils.DialogUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.ui.fragments.userProfileFragments.UsersWishListFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.TopCropImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class UsersWishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * Tag put in front of every message this adapter records in Crashlytics and
     * CrashReportManager.
     */
    private static final String TAG = "WishlistAdapter";
    private Context mContext;
    /**
     * Footer views cached from the footer holder most recently created or bound. They stay null
     * until the footer is first shown, which is why the progress methods null-check them.
     */
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private LinearLayout mNoInternetBottom;
    private HitBuilders.EventBuilder mHitBuilder;
    Tracker mTracker;
    /**
     * The currency code as given, and the symbol printed before each price. The code is also
     * compared with "20B9" to decide whether prices are shown as whole numbers.
     */
    String strCurrencyCode, strSymbol;
    /**
     * Highest position already reported as an impression. Starting at -1 lets position 0 be
     * reported.
     */
    int mHighestPosition = -1;
    List<Design> mProductListing;
    private WishlistAdapter.WishlistProductClickListener mWishlistProductClickListener;
    private RippleView retryButtonRippleView;


    AnimationSet mAnimationSet;

    private Product mProduct;
    /**
     * mAllPagesShown removes the footer slot from getItemCount. mLastPageNotified makes lastPage
     * refresh the whole list at most once.
     */
    Boolean mAllPagesShown = false;
    Boolean mLastPageNotified = false;
    /**
     * These are defaults only; the constructor overwrites both from remote config.
     */
    private Boolean mDisplayNewRatings = true;
    private boolean mDisplayRatings = true;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public UsersWishListAdapter(Context context, String currencyCode, WishlistAdapter.WishlistProductClickListener wishlistProductClickListener, List<Design> productListing, String currencySymbolFromServer, String currencySymbolFromCode) {


        this.mContext = context;
        this.strCurrencyCode = currencyCode;
        this.mWishlistProductClickListener = wishlistProductClickListener;
        this.mProductListing = productListing;

        // The currency code is first read as a hexadecimal code point: "0024" parses to 36 and
        // yields "$". A code that is not hex, such as "USD", throws NumberFormatException and
        // falls through to the catch.
        try {

            this.strSymbol = String.valueOf(Character.toChars((char) Integer.parseInt(currencyCode, 16)));

        } catch (Exception e) {

            e.printStackTrace();
            FirebaseCrashlytics.getInstance().
                    recordException(new Exception(TAG + " Currency issue\n" + e));
            // In the fallback, a non-empty symbol from the server wins; otherwise the symbol
            // derived from the code is used.
            if (currencySymbolFromServer != null && !TextUtils.isEmpty(currencySymbolFromServer)) {

                this.strSymbol = currencySymbolFromServer;

            } else {

                this.strSymbol = currencySymbolFromCode;

            }

        }

        mAnimationSet = new AnimationSet(false);
        mWishlistProductClickListener = wishlistProductClickListener;
        // The listener is cast to UsersWishListFragment, so the adapter must be given that
        // fragment, attached to an activity, or construction throws.
        Synera application = (Synera) ((UsersWishListFragment) mWishlistProductClickListener).getActivity().getApplication();
        mProduct = new Product();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        // The fetch runs asynchronously, and on success it activates the fetched values for later
        // readers.
        RemoteConfigHelper.fetchRemoteConfig(new SharedPreferencesManager(Synera.getAppContext()), mFirebaseRemoteConfig)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.activate();
                        }
                    }
                });

        // These reads run right after the fetch starts. They see the config already active at this
        // moment, or its defaults, not the result of this fetch, and this class does not read the
        // fields again later.
        mDisplayRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings"));
        mDisplayNewRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_new_rating"));
    }

    /**
     * Called when the heart on a card is tapped. Shows a modal yes/no dialog whose negative button
     * only dismisses it.
     */
    private void animateButton(final RecyclerView.ViewHolder viewHolder, final int position) {
        String message = "Are your sure you want to remove from Wishlist?";
        DialogUtil.show(mContext, null, message, "Yest", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {

            }
        },
                "No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                }, true);
    }

    /**
     * Reads the small image size for the item. If anything throws on the way, for example missing
     * sizes, the whole item is serialized to JSON and logged, and an empty URL is returned so
     * binding can go on.
     */
    private String getImageUrl(final int position) {
        String url;

        try {

            url = mProductListing.get(position).getSizes().getSmallM();

        } catch (Exception e) {

            Design design = mProductListing.get(position);
            Gson gson = new Gson();
            String loggerString = gson.toJson(design);
            CrashReportManager.logException(1, TAG, loggerString, e);
            FirebaseCrashlytics.getInstance().
                    recordException(new Exception(TAG + " Image url issue\n" + loggerString + "\n" + e));
            url = "";

        }

        return url;

    }

    /**
     * Fills the shared mProduct with the item's id, title and custom dimension 3. It then builds a
     * new event holding it both as a product and as an impression under the list name "Wishlist
     * Listing", stored in mHitBuilder. The same Product object is overwritten on every call.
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
     * Can only hide a view, never show one: the view stays visible only if it is already visible
     * and isDisplay is true. With ratings disabled, isDisplay is false and the view goes GONE
     * whatever bind set before, so this must run after bind has chosen visibilities.
     */
    private void setDisplayRating(Boolean isDisplay, View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE && isDisplay? View.VISIBLE : View.GONE);
    }

    /**
     * A null rating, a null review count or zero reviews shows the text "New" on green, with no
     * star.
     */
    private void showRatings(Float rating, UsersWishListAdapter.UserWishListViewHolder userWishListViewHolder, Integer totalReviews) {

        if (totalReviews == null || totalReviews == 0 || rating == null) {

            userWishListViewHolder.mProductRating.setText("New");
            userWishListViewHolder.mStarImageView.setVisibility(View.GONE);
            Drawable background = userWishListViewHolder.mProductRatingContainer.getBackground();
            background.setColorFilter(mContext.getResources().getColor(R.color.rating_green), PorterDuff.Mode.SRC_ATOP);

        } else {

            userWishListViewHolder.mStarImageView.setVisibility(View.VISIBLE);
            // Rounds to one decimal using US symbols, so the separator is always a dot and
            // Float.valueOf can parse the text back. For example, 3.46 formats to "3.5" and is
            // shown as 3.5 on an orange background.
            DecimalFormat f = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
            Float productRating = Float.valueOf(f.format(rating));
            userWishListViewHolder.mProductRating.setText(String.valueOf(productRating));
            Drawable background = userWishListViewHolder.mProductRatingContainer.getBackground();

            // Colour bands: above 0 up to 2 is red, above 2 up to 3.5 is orange, above 3.5 up to 5
            // is green. A rating of 0 or above 5 matches no band and leaves the background's
            // existing filter in place.
            if (productRating > 0.0 && productRating <= 2.0) {
                background.setColorFilter(mContext.getResources().getColor(R.color.rating_red), PorterDuff.Mode.SRC_ATOP);
            } else if (productRating > 2.0 && productRating <= 3.5) {
                background.setColorFilter(mContext.getResources().getColor(R.color.rating_orange), PorterDuff.Mode.SRC_ATOP);
            } else if (productRating > 3.5 && productRating <= 5.0) {
                background.setColorFilter(mContext.getResources().getColor(R.color.rating_green), PorterDuff.Mode.SRC_ATOP);
            }

        }

    }

    @Override
    public int getItemCount() {

        // While more pages may come, one extra slot is kept for the footer. For example, 10
        // designs give 11 items, and position 10 becomes the footer.
        return mAllPagesShown == false ? mProductListing.size() + 1 : mProductListing.size();

    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Every position past the last design maps to the footer type.
        viewType = position < mProductListing.size() ? VIEW_TYPES.Normal : VIEW_TYPES.Footer;
        return viewType;
    }

    /**
     * Clears the shared AnimationSet, then adds a fade-in of the no-internet view and a fade-out
     * of the progress wheel. Does nothing before the footer exists.
     */
    public void hideProgress() {


        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));

        }
    }

    /**
     * Marks the listing complete. The first call refreshes the whole list so the footer slot
     * disappears; later calls skip the refresh. If the footer exists, fade-outs are queued for the
     * wheel and, when it is visible, for the no-internet view.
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
     * Binds design cards and the footer. For cards the whole body sits inside a try, so one
     * malformed item is logged instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof UsersWishListAdapter.UserWishListViewHolder) {

            final UsersWishListAdapter.UserWishListViewHolder holder1 = (UsersWishListAdapter.UserWishListViewHolder) holder;


            try {

                // A card holder bound at a position past the designs is left unbound.
                if (position <= mProductListing.size() - 1) {

                    Design searchDesign = mProductListing.get(position);
                    // The offer line appears only for a non-null, non-empty message and is hidden
                    // otherwise, so a recycled card never keeps an old offer.
                    if (searchDesign.getProductOffer() != null
                            && searchDesign.getProductOffer().getMsg() != null
                            && !(searchDesign.getProductOffer().getMsg().equals(""))) {
                        holder1.mProductOfferTextView.setText(searchDesign.getProductOffer().getMsg());
                        holder1.mProductOfferTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mProductOfferTextView.setVisibility(View.GONE);
                    }
                    
                    // First pass: the remote flag picks either the new-style badge or the classic
                    // RatingBar. The later steps can only hide these widgets.
                    if(mDisplayNewRatings) {
                        holder1.mProductRatingContainer.setVisibility(View.VISIBLE);
                        holder1.mRatingBar.setVisibility(View.GONE);
                    } else {
                        holder1.mRatingBar.setVisibility(View.VISIBLE);
                        holder1.mProductRatingContainer.setVisibility(View.GONE);
                    }

                    showRatings(searchDesign.getRating(), holder1, searchDesign.getTotalReview());

                    // The RatingBar stays only for a non-null, non-zero rating in classic mode.
                    // The rating goes through toString and parseFloat to become a float.
                    if (searchDesign.getRating() != null && searchDesign.getRating() != 0.0 && !mDisplayNewRatings) {
                        holder1.mRatingBar.setVisibility(View.VISIBLE);
                        holder1.mRatingBar.setRating(Float.parseFloat(searchDesign.getRating().toString()));
                    } else {
                        holder1.mRatingBar.setVisibility(View.GONE);
                    }

                    // Final gate: with display_ratings off, both rating widgets end up hidden.
                    // With it on, only the widget that matches display_new_rating may stay
                    // visible.
                    setDisplayRating((mDisplayRatings && mDisplayNewRatings),holder1.mProductRatingContainer);

                    setDisplayRating((mDisplayRatings && !mDisplayNewRatings),holder1.mRatingBar);

                    String imageUrl = Utils.addHttpSchemeIfMissing(getImageUrl(position));
                    String title = searchDesign.getTitle();
                    String designerName = searchDesign.getDesigner();
                    Double price = searchDesign.getPrice();
                    Double priceDiscounted = searchDesign.getDiscountPrice();

                    // Glide loads the image into the card's image view. An empty URL from
                    // getImageUrl still goes through addHttpSchemeIfMissing first.
                    Glide.with(mContext)
                            .load(Uri.parse(imageUrl)).
                            into(holder1.blockImageview);


                    Context context = holder1.mCountDownTimerTextViewCounter.getContext();

                    // getSyneraCertified returns a Boolean, so a null value would throw when
                    // unboxed. That exception is caught by the outer catch, which leaves the row
                    // partly bound.
                    if (searchDesign.getSyneraCertified()) {

                        holder1.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                        holder1.mSyneraCertifiedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.synera_certified));

                    } else {

                        holder1.mSyneraCertifiedImageView.setVisibility(View.GONE);

                    }
                    // Countdown views are always hidden on wishlist cards.
                    holder1.mCountDownTimerTextView.setVisibility(View.GONE);
                    holder1.mCountDownTimerTextViewCounter.setVisibility(View.GONE);

                    // Impressions are sent only when binding reaches a new highest position, so
                    // each position is reported at most once. Binding 0 to 5 and then 3 again
                    // sends nothing for 3.
                    if (position > mHighestPosition) {
                        sendProductImpressionDataToGA(position);
                        mHighestPosition = position;
                    }


                    // A null or empty title or designer clears the text so recycled cards show no
                    // stale values. The designer gets a "By " prefix.
                    if (!TextUtils.isEmpty(title)) {
                        holder1.blockTextView.setText(title);

                    } else {
                        holder1.blockTextView.setText("");
                    }

                    if (!TextUtils.isEmpty(designerName)) {
                        holder1.blockDesignerTextView.setText("By " + designerName);

                    } else {
                        holder1.blockDesignerTextView.setText("");
                    }

                    if (TextUtils.isEmpty(price.toString())) {
                        holder1.txtPrice.setText("");

                    } else {

                        // txtPrice always shows the discounted price. For currency code "20B9" it
                        // is cut to an int (1299.99 shows as 1299); otherwise the Double is
                        // printed as is (1299.0).
                        if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                            holder1.txtPrice.setText(strSymbol + " " + priceDiscounted.intValue());
                        } else {
                            holder1.txtPrice.setText(strSymbol + " " + priceDiscounted);
                        }

                        Double discountPercentage = searchDesign.getDiscountPercent();

                        // The struck-through original price and the percent label appear only when
                        // price and discounted price differ under Double.compare. For price 2000
                        // and discounted 1500, "1500" is the current price, "2000" is struck
                        // through in txtPriceDiscounted, and the model's percent, say 25, shows as
                        // "25% Off". The percent comes from the model and is not computed here.
                        if (( Double.compare(price,priceDiscounted)) != 0 && !TextUtils.isEmpty(String.valueOf(priceDiscounted))) {


                            holder1.txtDiscount.setVisibility(View.VISIBLE);
                            holder1.txtPriceDiscounted.setVisibility(View.VISIBLE);
                            if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                                holder1.txtPriceDiscounted.setText(strSymbol + " " + price.intValue());
                                holder1.txtDiscount.setText(String.valueOf(discountPercentage.intValue()) + "% Off");
                            } else {
                                holder1.txtPriceDiscounted.setText(strSymbol + " " + price);
                                holder1.txtDiscount.setText(String.valueOf(discountPercentage.intValue()) + "% Off");
                            }
                            // setPaintFlags replaces every paint flag on that view with
                            // strike-through alone.
                            holder1.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            // The heart is right-aligned below rippleView with a 3dp right margin
                            // and a negative top margin so it overlaps the card. The top margin is
                            // -55dp when the RatingBar is visible with a non-zero rating, and
                            // -30dp otherwise.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0,
                                    DensityUtils.getPxFromDp((searchDesign.getRating() != null && searchDesign.getRating() != 0.0 && holder1.mRatingBar.getVisibility() == View.VISIBLE)? -55 : -30),
                                    DensityUtils.getPxFromDp(3.0F),
                                    0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.BELOW, R.id.rippleView);
                            holder1.imageViewHeart.setLayoutParams(params);

                        } else {

                            // With no discount the percent label is hidden, and the heart
                            // moves to -35dp or -10dp.
                            holder1.txtDiscount.setVisibility(View.GONE);
                            holder1.txtPriceDiscounted.setVisibility(View.GONE);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0,
                                    DensityUtils.getPxFromDp((searchDesign.getRating() != null && searchDesign.getRating() != 0.0 && holder1.mRatingBar.getVisibility() == View.VISIBLE) ? -35 : -10),
                                    DensityUtils.getPxFromDp(3.0F),
                                    0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.BELOW, R.id.rippleView);
                            holder1.imageViewHeart.setLayoutParams(params);

                        }


                    }

                    // The white filter set here is replaced at once by the branch below: red when
                    // the item has a wishlist id, white otherwise. The heart is re-tinted on every
                    // bind, so recycled cards always match their item.
                    holder1.imageViewHeart.getDrawable().setColorFilter(holder1.imageViewHeart.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);


                    if (searchDesign.getWishlistId() != null) {

                        holder1.imageViewHeart.getDrawable().setColorFilter(holder1.imageViewHeart.getContext().getResources().getColor(R.color.red_wishlist), PorterDuff.Mode.MULTIPLY);

                    } else
                        holder1.imageViewHeart.getDrawable().setColorFilter(holder1.imageViewHeart.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);


                    // Each bind replaces the heart's click listener, capturing this bind's
                    // position for the confirmation dialog.
                    holder1.imageViewHeart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            animateButton(holder1, position);
                        }
                    });
                }

            } catch (Exception e) {
                // Anything thrown while binding a card is printed and recorded, with the tag, in
                // Crashlytics.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().
                        recordException(new Exception(TAG + " " + "\n" + e));

            }

        } else if (holder instanceof UsersWishListAdapter.ProgressViewHolder) {

            // The footer holder's views replace the adapter's cached footer fields, so the
            // progress methods act on the footer currently bound. The footer is made full span so
            // it crosses every grid column, and the wheel gets a fresh MaterialProgressDrawable on
            // each bind.
            final UsersWishListAdapter.ProgressViewHolder progressViewHolder = (UsersWishListAdapter.ProgressViewHolder) holder;
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);
            retryButtonRippleView = progressViewHolder.retryButtonRippleView;
        }

    }

    @Override
    public void onComplete(RippleView rippleView) {
        mWishlistProductClickListener.onRetryButton();
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. As compile-time
     * constants they can serve as case labels.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        // An unknown view type matches no case, and null is returned.
        switch (viewType) {
            case VIEW_TYPES.Normal:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_wishlist_result, parent, false);
                viewHolder = new UsersWishListAdapter.UserWishListViewHolder(view);
                break;

            case VIEW_TYPES.Footer:
                // For the footer, the no-internet panel starts hidden and its views are cached in
                // the adapter. The adapter is set as retry listener here, and then the
                // ProgressViewHolder constructor sets itself on the same RippleView; both handlers
                // call onRetryButton.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
                mNoInternetBottom = (LinearLayout) view.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
                retryButtonRippleView.setOnRippleCompleteListener(this);


                // This cast needs the parent to produce StaggeredGridLayoutManager params, so the
                // footer only works in a RecyclerView that uses that layout manager.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                viewHolder = new com.synera.android.ui.adapters.userProfile.UsersWishListAdapter.ProgressViewHolder(view);
                break;

        }

        return viewHolder;
    }

    /**
     * Clears the shared AnimationSet and gives the wheel a new MaterialProgressDrawable. It then
     * queues a fade-in of the wheel, plus a fade-out of the no-internet view if that view is
     * showing. Does nothing before the footer exists.
     */
    public void showProgress() {


        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable materialProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(materialProgressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));

            }
        }

    }


    /**
     * Holds the views of one design card. When the card's ripple finishes, the product is opened
     * through the listener.
     */
    public class UserWishListViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {


        public TextView blockTextView, blockDesignerTextView;
        public TopCropImageView blockImageview;
        public RippleView rippleView;
        public TextView txtPrice, txtPriceDiscounted, txtDiscount;
        public ImageView imageViewHeart;
        public LinearLayout deleteLL;
        public LinearLayout mProductRatingContainer;
        public TextView mProductRating, mCountDownTimerTextViewCounter, mCountDownTimerTextView, mProductOfferTextView;
        public ImageView mSyneraCertifiedImageView, mStarImageView;
        RatingBar mRatingBar;

        public UserWishListViewHolder(final View view) {
            super(view);
            mProductOfferTextView = view.findViewById(R.id.productOfferTextView);
            blockTextView = (TextView) view.findViewById(R.id.searchResultTextView);
            blockImageview = (TopCropImageView) view.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = (TextView) view.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) view.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) view.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) view.findViewById(R.id.discountTextView);
            // The percent label starts visible. The bind step hides it when there is no discount.
            txtDiscount.setVisibility(View.VISIBLE);
            rippleView = (RippleView) view.findViewById(R.id.rippleView);
            imageViewHeart = (ImageView) view.findViewById(R.id.ivCross);
            mProductRatingContainer = view.findViewById(R.id.productRatingContainer);
            mProductRating = view.findViewById(R.id.productRating);
            mRatingBar = view.findViewById(R.id.product_rating);
            // The heart is tinted white at creation, and each bind tints it again for its item.
            Context mContext = imageViewHeart.getContext();
            imageViewHeart.getDrawable().setColorFilter(mContext.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            mCountDownTimerTextViewCounter = (TextView) view.findViewById(R.id.countDownTimerTextViewCounter);
            mCountDownTimerTextView = (TextView) view.findViewById(R.id.countDownTimerTextView);
            mSyneraCertifiedImageView = view.findViewById(R.id.syneraCertifiedImageView);
            mStarImageView = view.findViewById(R.id.starImageView);
            // The ripple container is null-checked, so a layout without it just gives a card with
            // no tap action.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }
        }


        @Override
        public void onComplete(RippleView rippleView){

                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the card was removed
                // before the ripple finished; the listener receives that value unchanged.
                mWishlistProductClickListener.onWishlistProductClicked(getAdapterPosition());

        }
    }

    /**
     * Footer holder. onBindViewHolder copies its wheel and retry references into the adapter.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(final View view) {
            super(view);
            progressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
            retryButtonRippleView.setOnRippleCompleteListener(this);

        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Same action as the adapter's onComplete: asks the listener to retry.
            mWishlistProductClickListener.onRetryButton();
        }
    }

}

/*
 * Shows a paged list of users who rated designs, one row per user with their profile details and a
 * nested list of the products they reviewed, followed by a footer row for loading and retry.
 * getItemCount reserves one extra footer slot until lastPage() is called, and getItemViewType maps
 * any position at or past the data list's size to that footer. When the footer holder is created,
 * its progress wheel and no-internet views are stored in adapter fields. showProgress,
 * hideProgress and lastPage then animate those fields, and they do nothing until a footer exists.
 * Product and review clicks tag analytics and start activities, while profile and retry clicks go
 * to the caller's UserReviewItemClickListener.
 */
package com.synera.android.ui.adapters.usersnotifications;

import app.adapters.ConsentAdapter;
import app.diagnostics.PaymentCallbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.followings.User;
import com.synera.android.models.reviewsnotifications.DesignReview;
import com.synera.android.models.reviewsnotifications.RatingReviewData;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ReviewsListActivity;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter itself is the ripple listener for the footer's retry button; its onComplete forwards
 * only clicks on that button's id.
 */
public class UsersDesignReviewNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    private static final String TAG = UsersDesignReviewNotificationAdapter.class.getSimpleName();

    /**
     * onCreateViewHolder switches on these view types and getItemViewType returns only these two,
     * so the values only need to differ from each other.
     */
    private static final int ITEM_VIEW = 2;
    private static final int FOOTER_VIEW = 1;

    /**
     * These fields are overwritten for each design review during binding, so after a bind they
     * hold the last product's values; the click tagging computes its own symbol for this reason.
     */
    private String strSymbol;
    private String strCurrencyCode;
    /**
     * mAllPagesShown drops the footer slot from the count, and mLastPageNotified makes repeated
     * lastPage() calls trigger notifyDataSetChanged only once.
     */
    private boolean mAllPagesShown = false;
    private boolean mLastPageNotified = false;

    private Context mContext;
    private List<RatingReviewData> mRatingReviewDataList;

    /**
     * Footer views are stored here by onCreateViewHolder and stay null until the first footer
     * holder is made; a later footer holder replaces the earlier references.
     */
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private LinearLayout mNoInternetBottom;
    private RippleView retryButtonRippleView;
    private UserReviewItemClickListener mUserReviewItemClickListener;
    /**
     * A single animation set is shared by lastPage, showProgress and hideProgress, and each of
     * them resets it before adding new fade animations.
     */
    private AnimationSet mAnimationSet;

    FirebaseCrashlytics crashlytics;

    /**
     * The list is stored by reference, so the caller's later changes to it appear here once the
     * caller notifies the adapter.
     */
    public UsersDesignReviewNotificationAdapter(Context context, List<RatingReviewData> filmographies, UserReviewItemClickListener userReviewItemClickListener) {
        mContext = context;
        mRatingReviewDataList = filmographies;
        mUserReviewItemClickListener = userReviewItemClickListener;
        mAnimationSet = new AnimationSet(false);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case FOOTER_VIEW:
                View loadingBottomView = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);

                mNoInternetBottom = (LinearLayout) loadingBottomView.findViewById(R.id.noInternetLL);
                // These margins are in raw pixels, not dp. The no-internet view and the progress
                // wheel each keep the params their own parent gave them, with these margins added.
                ViewGroup.MarginLayoutParams noInternetLayoutParams = (ViewGroup.MarginLayoutParams) mNoInternetBottom.getLayoutParams();
                noInternetLayoutParams.setMargins(15, 15, 15, 15);
                mNoInternetBottom.setLayoutParams(noInternetLayoutParams);
                // The no-internet view starts hidden; hideProgress fades it in and showProgress
                // fades it out again.
                mNoInternetBottom.setVisibility(View.GONE);

                mProgressWheelBottomLL = (LinearLayout) loadingBottomView.findViewById(R.id.progressWheelLL);

                mProgressWheelBottom = (MaterialProgressBar) loadingBottomView.findViewById(R.id.progressWheel);
                ViewGroup.MarginLayoutParams progressWheelLayoutParams = (ViewGroup.MarginLayoutParams) mProgressWheelBottom.getLayoutParams();
                progressWheelLayoutParams.setMargins(15, 15, 15, 15);
                mProgressWheelBottom.setLayoutParams(progressWheelLayoutParams);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

                retryButtonRippleView = (RippleView) loadingBottomView.findViewById(R.id.retry_button_ripple_container);
                // Registering the adapter (not the holder) lets the retry click reach
                // onRetryButtonClicked through the adapter's onComplete.
                retryButtonRippleView.setOnRippleCompleteListener(this);
                holder = new ProgressViewHolder(loadingBottomView);
                break;

            case ITEM_VIEW:
                View users_reviews_view = ConsentAdapter.inflateView(parent, R.layout.list_item_follower_wishlist, parent, false);
                holder = new UsersReviewViewHolder(users_reviews_view);
                break;
            // getItemViewType returns only FOOTER_VIEW or ITEM_VIEW, so this adapter never reaches
            // this branch.
            default:
                View defaultView = ConsentAdapter.inflateView(parent, R.layout.list_item_follower_wishlist, parent, false);
                holder = new ProgressViewHolder(defaultView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer holders and positions past the list are skipped; the footer has nothing to bind
        // because its state is driven through the stored fields.
        if (holder instanceof UsersReviewViewHolder && position <= mRatingReviewDataList.size() - 1) {
            UsersReviewViewHolder currentHolder = (UsersReviewViewHolder) holder;

            User mUserInfo = mRatingReviewDataList.get(position).getUser();

            currentHolder.userNameTextView.setText(mUserInfo.getName());
            currentHolder.userFollowerCountTextView.setText(mUserInfo.getTotalUsers() + " Followers");
            currentHolder.userFollowingCountTextView.setText(mUserInfo.getTotalFollowers() + " Following");

            Uri profileImage = Uri.parse(Utils.addHttpSchemeIfMissing(mUserInfo.getImage()));
            GenericDraweeHierarchy hierarchy =
                    currentHolder.userImageView.getHierarchy();
            hierarchy.setRoundingParams(FrescoUtils.getRoundingParams());

            DraweeController controller = FrescoUtils.getDraweeController(currentHolder.userImageView, profileImage, TAG);

            currentHolder.userImageView.setController(controller);

            final List<DesignReview> mDesignReviewList = mRatingReviewDataList.get(position).getDesignReviews();
            // A recycled holder still holds the product views of the user it showed before, so
            // they are cleared first; otherwise each rebind would append a duplicate set.
            currentHolder.productsListLL.removeAllViews();

            for (int i = 0; i < mDesignReviewList.size(); i++) {
                final DesignReview designReviewObject = mDesignReviewList.get(i);
                // containerRL is passed only as the parent for layout params with attachToRoot
                // false; the view is actually added to productsListLL after it is filled.
                View usersReviewView = LayoutInflater.from(mContext).inflate(R.layout.list_item_users_reviews, currentHolder.containerRL, false);

                WrapContentDraweeView productImageView = (WrapContentDraweeView) usersReviewView.findViewById(R.id.productImageView);
                TextView productNameTextView = (TextView) usersReviewView.findViewById(R.id.productNameTextView);
                TextView productPriceTextView = (TextView) usersReviewView.findViewById(R.id.productPriceTextView);
                RatingBar usersRatingBar = (RatingBar) usersReviewView.findViewById(R.id.usersRatingBar);
                TextView usersReviewTextView = (TextView) usersReviewView.findViewById(R.id.usersReviewTextView);

                RippleView productRippleView = (RippleView) usersReviewView.findViewById(R.id.product_ripple_container);
                RippleView reviewsRippleView = (RippleView) usersReviewView.findViewById(R.id.reviews_ripple_container);

                TextView designerNameTextView = (TextView) usersReviewView.findViewById(R.id.designerNameTextView);

//                Symbol
                this.strCurrencyCode = designReviewObject.getHexSymbol();
                // The hex code is parsed in base 16, cast to a char and turned into a string, e.g.
                // "24" gives 36, which becomes "$". A null or non-hex code throws and falls back
                // to the string symbol when it is non-empty, otherwise to getSymbol().
                try {
                    this.strSymbol = String.valueOf(Character.toChars((char) Integer.parseInt(strCurrencyCode, 16)));
                } catch (Exception e) {
                    e.printStackTrace();
                    PaymentCallbacks.logToCrashlytics(new StringBuilder(), TAG, " Currency issue\n", e, crashlytics);
                    String currentCurrencySymbol = designReviewObject.getStrCurrencySymbol();
                    if (currentCurrencySymbol != null && !TextUtils.isEmpty(currentCurrencySymbol))
                        this.strSymbol = currentCurrencySymbol;
                    else
                        strSymbol = designReviewObject.getSymbol();
                }
                productNameTextView.setText(designReviewObject.getTitle());
                designerNameTextView.setText("By " + designReviewObject.getDesigner());
                // For this one code (matched ignoring case) the price shows only its integer part,
                // e.g. 1299.75 becomes "1299"; every other code shows the discount price's full
                // string form.
                if ("20B9".equalsIgnoreCase(strCurrencyCode)) {
                    productPriceTextView.setText(strSymbol + " " + designReviewObject.getDiscountPrice().intValue());
                } else {
                    productPriceTextView.setText(strSymbol + " " + designReviewObject.getDiscountPrice());
                }

                if (designReviewObject.getUserReview() != null) {
                    usersReviewTextView.setText(designReviewObject.getUserReview());
                } else {
                    usersReviewTextView.setText("");
                }

                if (designReviewObject.getUserRating() != null) {
                    usersRatingBar.setVisibility(View.VISIBLE);
                    // The rating goes through toString and parseFloat so any numeric type becomes
                    // a float, e.g. 4 becomes "4" and then 4.0f; a value whose string is not
                    // numeric would throw out of binding.
                    usersRatingBar.setRating(Float.parseFloat(designReviewObject.getUserRating().toString()));
                } else {
                    usersRatingBar.setVisibility(View.GONE);
                }

                // getImageUrl returns an empty string when the sizes lookup fails, so the parse
                // below still gets a non-null string in that case.
                String imageUrl = getImageUrl(designReviewObject);
                Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl));

                productImageView.setCallingClass(TAG);
                productImageView.setImageURI(imageUri);
                productImageView.setConstantHeight(true);

                currentHolder.productsListLL.addView(usersReviewView);

                // The listener captures the final designReviewObject of this iteration, so each
                // product view opens its own design, not the last one in the loop.
                productRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {

                        Bundle bundle = new Bundle();
                        // The product screen gets the id as its string form, while the reviews
                        // click below passes getId() unconverted, so the type of that extra
                        // follows the type getId() returns.
                        bundle.putString("productId", designReviewObject.getId().toString());
                        bundle.putString("productTitle", designReviewObject.getTitle());
                        bundle.putString("listingType", "Users Notification Product Clicked");
                        // Analytics are tagged before the activity starts;
                        // tagSearchProductClickEvent catches its own image-size failure so that
                        // failure cannot stop the launch.
                        tagSearchProductClickEvent(designReviewObject);
                        Intent productDetailIntent = new Intent(mContext, ProductDetailActivity.class);
                        productDetailIntent.putExtras(bundle);
                        mContext.startActivity(productDetailIntent);
                    }
                });

                reviewsRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        tagMoreReviewsClicked(designReviewObject);
                        Intent intent = new Intent(mContext, ReviewsListActivity.class);
                        intent.putExtra("design_id", designReviewObject.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 5 users and more pages pending the count is 6, with the footer at position 5; after
        // lastPage() it is 5. An empty list still yields 1, so only the footer shows.
        return mAllPagesShown ? mRatingReviewDataList.size() : mRatingReviewDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer slot sits at index size(), which is the only position past the data while the
        // extra slot is counted.
        return position >= mRatingReviewDataList.size() ? FOOTER_VIEW : ITEM_VIEW;
    }

    /**
     * Sets the flag before notifying so the rebuilt list no longer counts the footer, then fades
     * the footer's views out if a footer was ever created.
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
     * Each call builds a new progress drawable for the wheel, fades the wheel in and fades out the
     * no-internet view if it is currently showing.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Reverses showProgress: the no-internet view with its retry button fades in and the wheel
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
     * Any exception from getSizes() or getSmallM(), such as a null sizes object, is caught; the
     * whole review is serialised with Gson into the crash logs and the empty default is returned.
     */
    private String getImageUrl(DesignReview mDesignReviewObject) {
        String smallSizeImageUrl = "";
        try {
            smallSizeImageUrl = mDesignReviewObject.getSizes().getSmallM();
        } catch (Exception e) {
            Gson gson = new Gson();
            String jsonImage = gson.toJson(mDesignReviewObject);
            CrashReportManager.logException(1, TAG, jsonImage, e);
            StringBuilder sb = new StringBuilder();
            sb.append(TAG).append(" Image url issue\n");
            sb.append(jsonImage).append("\n");
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, sb.toString(), crashlytics);
        }
        return smallSizeImageUrl;
    }

    /**
     * Holds one user's row; the product rows inside productsListLL are rebuilt on every bind and
     * not kept as holder fields.
     */
    public class UsersReviewViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        SimpleDraweeView userImageView;
        TextView userNameTextView;

        RippleView usersProfileRippleView;

        TextView userFollowerCountTextView;
        TextView userFollowingCountTextView;

        LinearLayout productsListLL;
        RelativeLayout containerRL;

        public UsersReviewViewHolder(View itemView) {
            super(itemView);
            userImageView = (SimpleDraweeView) itemView.findViewById(R.id.user_image);
            userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
            userFollowerCountTextView = (TextView) itemView.findViewById(R.id.followersCountTextView);
            userFollowingCountTextView = (TextView) itemView.findViewById(R.id.followingCountTextView);
            productsListLL = (LinearLayout) itemView.findViewById(R.id.productsListLL);
            containerRL = (RelativeLayout) itemView.findViewById(R.id.dataContainerRL);

            // The profile ripple is looked up by a generic id and may be absent from the layout,
            // so the listener is attached only when it is found.
            usersProfileRippleView = (RippleView) itemView.findViewById(R.id.rippleView);
            if (usersProfileRippleView != null)
                usersProfileRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and that value reaches the listener unchanged.
            mUserReviewItemClickListener.onUserProfileClickListener(getAdapterPosition());
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the footer's retry button registers the adapter as its listener, and the id check
        // makes any other ripple that reaches here do nothing.
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            mUserReviewItemClickListener.onRetryButtonClicked();
        }
    }

    /**
     * It looks up the same footer views as onCreateViewHolder, but the adapter's progress methods
     * use the adapter's own fields, not these holder fields.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public MaterialProgressBar progressWheelBottom;
        public LinearLayout progressWheelBottomLL;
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
     * Implemented by the screen that owns the list, which receives the adapter position of the
     * tapped profile and the retry tap.
     */
    public interface UserReviewItemClickListener {

        void onUserProfileClickListener(int position);

        void onRetryButtonClicked();

    }

    /**
     * String.valueOf lets a null id or title go into the event map as the text "null" instead of
     * throwing.
     */
    private void tagMoreReviewsClicked(DesignReview productsReviewsData) {

        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Design Id", String.valueOf(productsReviewsData.getId()));
        map.put("Design Name", String.valueOf(productsReviewsData.getTitle()));
        EventManager.setClevertapEvents("Following Notification Rated Product Reviews Clicked", map);
    }

    /**
     * The symbol is worked out again here with the same hex-then-fallback order as binding,
     * because the strSymbol field may belong to a different product by the time of the click.
     */
    private void tagSearchProductClickEvent(DesignReview deviceProviderResponse) {
        String symbol;
        try {
            symbol = String.valueOf(Character.toChars((char) Integer.parseInt(deviceProviderResponse.getHexSymbol(), 16)));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
            StringBuilder sb = new StringBuilder();
            sb.append(TAG).append(" Currency issue\n");
            sb.append(e);
            crashlytics.log(sb.toString());
            symbol = deviceProviderResponse.getStrCurrencySymbol();
            if (symbol == null || TextUtils.isEmpty(symbol)) {
                symbol = deviceProviderResponse.getSymbol();
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", deviceProviderResponse.getId().toString());
        map.put("Product Title", deviceProviderResponse.getTitle());
        // The symbol is joined with no space, e.g. "$" and "499.0" give "$499.0", unlike the
        // on-screen price, which has a space.
        map.put("Product Price", symbol.concat(deviceProviderResponse.getPrice().toString()));
        map.put("Product Discount Price", symbol.concat(deviceProviderResponse.getDiscountPrice().toString()));
        map.put("Product Designer", deviceProviderResponse.getDesigner());
        map.put("Product Category", deviceProviderResponse.getCategoryName());

        // The map returned here is filled again with the same product fields plus a Source key,
        // and then sent under the shared "All Product Clicked" event name.
        HashMap<String, String> prodFavMap = PaymentCallbacks.trackEvents("Following Notification Rated Product Clicked", "Following Notification Rated Product Clicked", map, map);

        prodFavMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        prodFavMap.put("Product Id", deviceProviderResponse.getId().toString());
        prodFavMap.put("Product Title", deviceProviderResponse.getTitle());
        prodFavMap.put("Product Price", symbol.concat(deviceProviderResponse.getPrice().toString()));
        prodFavMap.put("Product Discount Price", symbol.concat(deviceProviderResponse.getDiscountPrice().toString()));
        prodFavMap.put("Product Designer", deviceProviderResponse.getDesigner());
        prodFavMap.put("Product Category", deviceProviderResponse.getCategoryName());
        prodFavMap.put("Source", "Follower Rating Notification Product");

        NewEventManager.tagNewEvent("All Product Clicked", prodFavMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("All Product Clicked", prodFavMap);

        // An exception here, for example from a null sizes object, is logged and swallowed so that
        // the click handler goes on to start the product screen.
        try {
            EventManager.setMostLikelyProduct(prodFavMap, deviceProviderResponse.getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }
}

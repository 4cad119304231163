/*
 * Shows a paged list of designs in a RecyclerView, each row with the design's image, title and
 * average rating plus up to two reviews, followed by one footer row while more pages may still
 * arrive. getItemCount adds the footer slot until lastPage sets mAllPageShown, and getItemViewType
 * maps any position at or past the list size to that footer. Binding the footer stores its
 * progress and no-internet views in adapter fields, which showProgress, hideProgress and lastPage
 * then animate through the shared mAnimationSet; their animation steps are skipped until a footer
 * has been bound. Taps in a row open product, user profile or full review screens, and a footer
 * retry tap goes to the RetryButtonClickListener given at construction.
 */
package com.synera.android.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.desinger.Design;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ReviewsListActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter is itself the ripple listener for the footer's retry button; see onComplete at the
 * end of the class.
 */
public class DesignerProductsReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    FirebaseCrashlytics crashlytics;
    /**
     * Once true, the footer slot is dropped from getItemCount; no shown code sets it back to
     * false.
     */
    Boolean mAllPageShown = false;
    /**
     * Built with shareInterpolator false so each added fade keeps its own interpolator;
     * showProgress and hideProgress reset it before adding, while lastPage only appends.
     */
    AnimationSet mAnimationSet;
    /**
     * Holds the simple name of DesignerFollowersAdapter, not of this class; it labels image loads
     * and Crashlytics messages from this adapter.
     */
    public final String TAG = DesignerFollowersAdapter.class.getSimpleName();
    RetryButtonClickListener mRetryButtonClickListener;
    /**
     * These footer references stay null until a footer row is bound, which is why the progress
     * methods check for null first.
     */
    RippleView retryButtonRippleView;
    LinearLayout mNoInternetBottom;
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    List<Design> mDesigns;
    /**
     * Guards lastPage so notifyDataSetChanged runs at most once however often lastPage is called.
     */
    Boolean mLastPageNotified = false;

    /**
     * Sends a "More Reviews Click" CleverTap event carrying the user's email and the design's id
     * and title; String.valueOf turns a null title into the text "null". The position must still
     * index into mDesigns when the tap happens.
     */
    private void tagMoreReviewsClicked(int position) {
        HashMap<String, Object> xtra = new HashMap<>();
        xtra.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        xtra.put("Design Id", String.valueOf(mDesigns.get(position).getDesign().getId()));
        xtra.put("Design Name", String.valueOf(mDesigns.get(position).getDesign().getTitle()));
        EventManager.setClevertapEvents("More Reviews Click", xtra);
    }


    /**
     * All child views are looked up once here so that binding a recycled row needs no findViewById
     * calls.
     */
    public class DesignerProductsReviewsViewHolder extends RecyclerView.ViewHolder {
        WrapContentDraweeView mDesignImageView;
        SimpleDraweeView mCircleImageView1;
        SimpleDraweeView mCircleImageView2;
        TextView mDesignNameTextView;
        TextView mUserName1;
        TextView mUserName2;
        TextView mUserReviewTextView1;
        TextView mUserReviewTextView2;
        TextView mTimeAgo1TextVIew, mTimeAgo2TextView;
        RatingBar mDesignRatingBar;
        RatingBar mRatingBar1;
        RatingBar mRatingBar2;
        LinearLayout mReviewLinearLayout2;
        RippleView mProductRippleContainer, mUserOneRippleContainer, mUserTwoRippleContainer, mShowMoreRippleContainer;

        public DesignerProductsReviewsViewHolder(View view) {
            super(view);

            mUserName1 = (TextView) view.findViewById(R.id.user_name_1);
            mUserName2 = (TextView) view.findViewById(R.id.user_name_2);
            mShowMoreRippleContainer = (RippleView) view.findViewById(R.id.show_more);
            mDesignNameTextView = (TextView) view.findViewById(R.id.design_name);
            mTimeAgo1TextVIew = (TextView) view.findViewById(R.id.time_ago_1);
            mTimeAgo2TextView = (TextView) view.findViewById(R.id.time_ago_2);
            mRatingBar1 = (RatingBar) view.findViewById(R.id.product_rating_1);
            mRatingBar2 = (RatingBar) view.findViewById(R.id.product_rating_2);
            mDesignRatingBar = (RatingBar) view.findViewById(R.id.design_average_rating);
            mUserReviewTextView1 = (TextView) view.findViewById(R.id.user_review_1);
            mUserReviewTextView2 = (TextView) view.findViewById(R.id.user_review_2);
            mCircleImageView1 = (SimpleDraweeView) view.findViewById(R.id.user_image_1);
            mCircleImageView2 = (SimpleDraweeView) view.findViewById(R.id.user_image_2);
            mDesignImageView = (WrapContentDraweeView) view.findViewById(R.id.design_image);
            mReviewLinearLayout2 = (LinearLayout) view.findViewById(R.id.review_2);
            mUserOneRippleContainer = (RippleView) view.findViewById(R.id.user_one_ripple_container);
            mUserTwoRippleContainer = (RippleView) view.findViewById(R.id.user_two_ripple_container);
            mProductRippleContainer = (RippleView) view.findViewById(R.id.product_ripple_container);
        }
    }

    /**
     * Footer holder; the progress wheel's colour scheme is set once when the holder is created,
     * not on every bind.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public LinearLayout mNoInterNetLL;
        public RippleView retryButtonRippleView;


        public ProgressViewHolder(View v) {
            super(v);
            progressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
            mNoInterNetLL = (LinearLayout) v.findViewById(R.id.noInternetLL);
        }
    }

    /**
     * Implemented by the screen that owns the list so a footer retry can start loading the next
     * page again.
     */
    public interface RetryButtonClickListener {
        void onRetryButtonClickedBottom();
    }


    /**
     * Marks that no more pages will come. The first call triggers a full refresh so the footer
     * slot disappears; if footer views are known, fade-outs for the no-internet panel (only when
     * visible) and the progress wheel are appended without resetting the set.
     */
    public void lastPage() {
        mAllPageShown = true;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * The values must be compile-time constants because onCreateViewHolder uses them as switch
     * case labels.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    /**
     * The list is stored by reference, so designs the caller appends become visible once the
     * caller notifies the adapter.
     */
    public DesignerProductsReviewsAdapter(List<Design> designs, RetryButtonClickListener retryButtonClickListener) {
        mDesigns = designs;
        mAnimationSet = new AnimationSet(false);
        mRetryButtonClickListener = retryButtonClickListener;
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public int getItemCount() {
        // Before the last page one extra slot is reported for the footer, e.g. 10 designs give a
        // count of 11 with position 10 as the footer.
        if(!mAllPageShown){
            return mDesigns.size()+1;
        }
        return mDesigns.size();
    }

    /**
     * Resets the set to drop fades from an earlier call, fades out the no-internet panel only if
     * it is showing, then fades the progress wheel in.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));

        }
    }

    /**
     * The reverse of showProgress: after a reset, the progress wheel fades out and the no-internet
     * panel with its retry button fades in.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 designs, positions 0 to 9 return Normal (2) and position 10 returns Footer (3).
        return (position >= mDesigns.size()) ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for a view type other than the two handled below; getItemViewType produces
        // only those two.
        RecyclerView.ViewHolder vh = null;
        View groceryProductView;
        switch (viewType) {
            case VIEW_TYPES.Normal:
                groceryProductView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_designer_product_reviews, parent, false);
                vh = new DesignerProductsReviewsViewHolder(groceryProductView);
                break;
            case VIEW_TYPES.Footer:
                groceryProductView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
                vh = new DesignerProductsReviewsAdapter.ProgressViewHolder(groceryProductView);

                break;
        }
        return vh;
    }
    /**
     * Fills a design row from mDesigns, or, for the footer, captures its views into adapter
     * fields. Click listeners are re-attached on every bind and capture the bind-time position,
     * reading mDesigns only when tapped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DesignerProductsReviewsViewHolder) {


            // One try block covers the whole row, so any exception, such as a null design or
            // reviews list, is logged and leaves the row partly bound with whatever a recycled
            // holder showed before.
            try {
                // A null title leaves the text view untouched, so a recycled row can keep an
                // earlier design's title.
                if (mDesigns.get(position).getDesign().getTitle() != null) {
                    ((DesignerProductsReviewsViewHolder) holder).mDesignNameTextView.setText(mDesigns.get(position).getDesign().getTitle());
                }
                // The rating is converted through its string form, so a value of 4.5 becomes 4.5f
                // on the bar.
                if (mDesigns.get(position).getDesign().getAverageRating()!= null) {
                    ((DesignerProductsReviewsViewHolder) holder).mDesignRatingBar.setRating(Float.parseFloat(mDesigns.get(position).getDesign().getAverageRating().toString()));
                }

                //Design Image
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(String.valueOf(mDesigns.get(position).getDesign().getImage())));
                ((DesignerProductsReviewsViewHolder) holder).mDesignImageView.setCallingClass(TAG);
                ((DesignerProductsReviewsViewHolder) holder).mDesignImageView.setImageURI(uri);
                ((DesignerProductsReviewsViewHolder) holder).mDesignImageView.setConstantHeight(true);

                // Review slot one takes index 0 of the reviews list; its rating is cut to a whole
                // number by intValue, e.g. 3.7 shows as 3 stars.
                if (mDesigns.get(position).getDesign().getReviews().size() > 0) {
                    ((DesignerProductsReviewsViewHolder) holder).mUserName1.setText(mDesigns.get(position).getDesign().getReviews().get(0).getUser().getName());
                    ((DesignerProductsReviewsViewHolder) holder).mUserReviewTextView1.setText(mDesigns.get(position).getDesign().getReviews().get(0).getReview().getReview());
                    ((DesignerProductsReviewsViewHolder) holder).mRatingBar1.setRating(mDesigns.get(position).getDesign().getReviews().get(0).getReview().getRating().intValue());
                    ((DesignerProductsReviewsViewHolder) holder).mTimeAgo1TextVIew.setText(mDesigns.get(position).getDesign().getReviews().get(0).getReview().getTimeAgo());

                    // The first review is shown only when one exists; otherwise its views are
                    // cleared.
                    Uri uri1 = Uri.parse(Utils.addHttpSchemeIfMissing(String.valueOf(mDesigns.get(position).getDesign().getReviews().get(0).getUser().getImage())));
                    ((DesignerProductsReviewsViewHolder) holder).mCircleImageView1.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
                    ((DesignerProductsReviewsViewHolder) holder).mCircleImageView1.setController(FrescoUtils.getDraweeController(((DesignerProductsReviewsViewHolder) holder).mCircleImageView1, uri1, TAG));
                } else {
                    ((DesignerProductsReviewsViewHolder) holder).mUserName1.setText("");
                    ((DesignerProductsReviewsViewHolder) holder).mUserReviewTextView1.setText("");
                    ((DesignerProductsReviewsViewHolder) holder).mRatingBar1.setRating(0);
                    ((DesignerProductsReviewsViewHolder) holder).mTimeAgo1TextVIew.setText("");
                    ((DesignerProductsReviewsViewHolder) holder).mCircleImageView1.setImageURI((Uri) null);
                }

                ((DesignerProductsReviewsViewHolder) holder).mProductRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    // Opens product detail for this row's design, passing its id as a string, its
                    // title, and a fixed listing type label.
                    @Override
                    public void onComplete(RippleView view) {
                        Bundle liveCategoryBundle = new Bundle();
                        liveCategoryBundle.putString("productId", String.valueOf(mDesigns.get(position).getDesign().getId()));
                        liveCategoryBundle.putString("productTitle", mDesigns.get(position).getDesign().getTitle());
                        liveCategoryBundle.putString("listingType", "Designer Review Listing");

                        Intent i = new Intent(view.getContext(), ProductDetailActivity.class);
                        i.putExtras(liveCategoryBundle);
                        view.getContext().startActivity(i);
                    }
                });
                ((DesignerProductsReviewsViewHolder) holder).mUserOneRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView view) {
                        // Profile opening is skipped when Utils.isDesignerApp is true for this
                        // context. The listener is attached even when the design has no reviews;
                        // then get(0) throws and the catch branch logs to Crashlytics instead of
                        // opening a screen.
                        if(!Utils.isDesignerApp(view.getContext()) ) {
                            try {
                                Bundle userProfileBundle = new Bundle();
                                userProfileBundle.putString("userName", mDesigns.get(position).getDesign().getReviews().get(0).getUser().getName());
                                userProfileBundle.putInt("followerCount", mDesigns.get(position).getDesign().getReviews().get(0).getUser().getTotalFollowers());
                                userProfileBundle.putInt("followingCount", mDesigns.get(position).getDesign().getReviews().get(0).getUser().getTotalUsers());
                                userProfileBundle.putInt("designersCount", mDesigns.get(position).getDesign().getReviews().get(0).getUser().getTotalDesigners());
                                userProfileBundle.putString("image_url", mDesigns.get(position).getDesign().getReviews().get(0).getUser().getImage());
                                userProfileBundle.putInt("id", mDesigns.get(position).getDesign().getReviews().get(0).getUser().getId());
                                userProfileBundle.putBoolean("isFollowing",mDesigns.get(position).getDesign().getReviews().get(0).getUser().getFollowing());
                                Intent i = new Intent(view.getContext(), UsersProfileActivity.class);
                                i.putExtras(userProfileBundle);
                                view.getContext().startActivity(i);
                            } catch (Exception e) {
                                // The log holds the tag and the first review pretty-printed as
                                // JSON, and the exception is then recorded in Crashlytics.
                                crashlytics.log(new StringBuilder().append(TAG).append("\nIssue in opening User Page\n")
                                        .append(new GsonBuilder().setPrettyPrinting().create().toJson(mDesigns.get(position).getDesign().getReviews().get(0)).toString()).append("\n").toString());
                                crashlytics.recordException(e);
                            }
                        }
                    }
                });
                ((DesignerProductsReviewsViewHolder) holder).mUserTwoRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView view) {
                        // Same as the first user's listener, but reads the second review at index
                        // 1.
                        if(!Utils.isDesignerApp(view.getContext()) ) {
                            try {
                            Bundle userProfileBundle = new Bundle();
                            userProfileBundle.putString("userName", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getName());
                            userProfileBundle.putInt("followerCount", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getTotalFollowers());
                            userProfileBundle.putInt("followingCount", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getTotalUsers());
                            userProfileBundle.putInt("designersCount", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getTotalDesigners());
                            userProfileBundle.putString("image_url", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getImage());
                            userProfileBundle.putInt("id", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getId());
                            userProfileBundle.putBoolean("isFollowing", mDesigns.get(position).getDesign().getReviews().get(1).getUser().getFollowing());

                            Intent i = new Intent(view.getContext(), UsersProfileActivity.class);
                            i.putExtras(userProfileBundle);
                            view.getContext().startActivity(i);
                            }catch (Exception e) {
                                // Logs the second review as pretty-printed JSON under the same
                                // message before recording the exception.
                                crashlytics.log(new StringBuilder().append(TAG).append("\nIssue in opening User Page\n")
                                        .append(new GsonBuilder().setPrettyPrinting().create().toJson(mDesigns.get(position).getDesign().getReviews().get(1)).toString()).append("\n").toString());
                                crashlytics.recordException(e);
                            }
                        }
                    }
                });


                // The second review block is shown only with at least two reviews; otherwise it is
                // hidden with GONE so it takes no space.
                if (mDesigns.get(position).getDesign().getReviews().size() > 1) {
                    ((DesignerProductsReviewsViewHolder) holder).mReviewLinearLayout2.setVisibility(View.VISIBLE);

                    ((DesignerProductsReviewsViewHolder) holder).mUserName2.setText(mDesigns.get(position).getDesign().getReviews().get(1).getUser().getName());
                    ((DesignerProductsReviewsViewHolder) holder).mUserReviewTextView2.setText(mDesigns.get(position).getDesign().getReviews().get(1).getReview().getReview());
                    ((DesignerProductsReviewsViewHolder) holder).mRatingBar2.setRating(mDesigns.get(position).getDesign().getReviews().get(1).getReview().getRating().intValue());
                    ((DesignerProductsReviewsViewHolder) holder).mTimeAgo2TextView.setText(mDesigns.get(position).getDesign().getReviews().get(1).getReview().getTimeAgo());

                    // As for the first avatar, the scheme is added if missing and the image is
                    // drawn rounded through a Fresco controller tagged with TAG.
                    Uri uri2 = Uri.parse(Utils.addHttpSchemeIfMissing(String.valueOf(mDesigns.get(position).getDesign().getReviews().get(1).getUser().getImage())));
                    ((DesignerProductsReviewsViewHolder) holder).mCircleImageView2.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
                    ((DesignerProductsReviewsViewHolder) holder).mCircleImageView2.setController(FrescoUtils.getDraweeController(((DesignerProductsReviewsViewHolder) holder).mCircleImageView2, uri2, TAG));
                } else {
                    ((DesignerProductsReviewsViewHolder) holder).mReviewLinearLayout2.setVisibility(View.GONE);
                }

                // The "show more" control appears only with three or more reviews, e.g. 2 reviews
                // hide it and 3 show it, since two are already shown in the row.
                if (mDesigns.get(position).getDesign().getReviews().size() > 2) {
                    ((DesignerProductsReviewsViewHolder) holder).mShowMoreRippleContainer.setVisibility(View.VISIBLE);
                    ((DesignerProductsReviewsViewHolder) holder).mShowMoreRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView view) {
                            //pushApp Event Notification
                            tagMoreReviewsClicked(position);
                            // The full review list is opened by design id; the event is tagged
                            // before the activity starts.
                            Intent i = new Intent(view.getContext(), ReviewsListActivity.class);
                            i.putExtra("design_id", mDesigns.get(position).getDesign().getId());
                            view.getContext().startActivity(i);
                        }
                    });
                } else {
                    ((DesignerProductsReviewsViewHolder) holder).mShowMoreRippleContainer.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The message includes the whole design list's string form and the exception
                // message, not a stack trace.
                crashlytics.log(TAG + " User object is null " + mDesigns.toString() + " " + e.getMessage());
            }
        }else if (holder instanceof ProgressViewHolder) {
            // Keeping these views in adapter fields means only the most recently bound footer is
            // driven by showProgress, hideProgress and lastPage.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            retryButtonRippleView = progressViewHolder.retryButtonRippleView;
            mNoInternetBottom = progressViewHolder.mNoInterNetLL;
            // Each footer bind starts with the no-internet panel hidden, so the footer first shows
            // just the progress state.
            mNoInternetBottom.setVisibility(View.GONE);
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            // A fresh progress drawable is created on every footer bind and set on the wheel.
            MaterialProgressDrawable md = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(md);
            // Retry taps reach onComplete below, which forwards them to the owner's listener.
            retryButtonRippleView.setOnRippleCompleteListener(this);
        }
    }

    /**
     * Forwards a footer retry tap; the listener given to the constructor must not be null or this
     * call throws.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        mRetryButtonClickListener.onRetryButtonClickedBottom();
    }
}

/*
 * Feeds a RecyclerView that lists the reviews of one design. Position 0 is a summary card with the
 * average rating and per-star counts, positions 1 to n show the reviews at index position minus
 * one, and a trailing footer row holds a progress wheel and a retry area until lastPage marks
 * every page as shown. The footer's views are copied into adapter fields when that row is created
 * and bound, so showProgress, hideProgress and lastPage can act on them later; until then those
 * methods return early. The logged-in user's accountable_id is read from the stored login response
 * and compared with the first review's user id to decide whether to offer editing and whether to
 * hide the write-review button. Taps are passed outward: retry goes to RetryButtonClickListener,
 * write-review goes to the fragment or a login screen, and edit opens a WriteReviewDialogFragment
 * whose submit callback reaches ReviewsListClicksListener.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.ratings.RatingsList;
import com.synera.android.models.ratings.Review;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.fragments.ReviewsListFragment;
import com.synera.android.ui.fragments.WriteReviewDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener ,WriteReviewDialogFragment.WriteReviewClickListener, View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, so the
     * three values must stay distinct.
     */
    final int USER_REVIEW_GRID = 1;
    final int NO_INTERNET_GRID = 2;
    final int AVERAGE_STATS_GRID = 3;

    /**
     * Called from the adapter's onComplete when the footer's retry ripple finishes.
     */
    public interface RetryButtonClickListener {
        void onRetryButtonClickedBottom();
    }
    /**
     * Notified through onReviewSubmitted once the write-review dialog reports a submission.
     */
    public interface ReviewsListClicksListener {
        void onReviewSubmitSuccess();
    }

    ReviewsListClicksListener mReviewsListClicksListener;
    private FragmentManager mFragmentManager;

    String TAG = "UserReviewsAdapter";
    SharedPreferencesManager mSharedPreferencesManager;
    RetryButtonClickListener mRetryButtonClickListener;

    /**
     * Retry ripple of the most recently bound footer; the adapter is set as its ripple listener
     * during binding.
     */
    RippleView retryButtonRippleView;
    RippleView mRetryButtonRippleView;
    Button mWriteReviewButton;
    /**
     * No-internet area of the bound footer; hideProgress and lastPage do nothing while it is null.
     */
    LinearLayout mNoInternetBottom;

    LinearLayout progressWheelBottomLL;

    MaterialProgressBar progressWheelBottom;

    /**
     * No-internet area captured when the footer row is created; showProgress does nothing while it
     * is null.
     */
    LinearLayout mNoInterNetLL;

    RatingsList mRatingsList;

    /**
     * Progress wheel container, set both when the footer is created and each time it is bound, so
     * it points at the latest footer views.
     */
    LinearLayout mProgressWheelBottomLL;

    MaterialProgressBar mProgressWheelBottom;

    /**
     * While false, getItemCount reserves an extra footer row after the reviews.
     */
    Boolean mAllPageShown;

    /**
     * Lets lastPage request a full refresh only on its first call.
     */
    Boolean mLastPageNotified = false;
    /**
     * Collects the fade animations for the footer; showProgress and hideProgress reset it, and
     * lastPage appends to it without resetting.
     */
    AnimationSet mAnimationSet;

    private ReviewsListFragment mFragment;
    /**
     * Reviews taken from ratingsList in the constructor; every count, index and ownership check in
     * this adapter reads this list.
     */
    List<Review> mReviews;

    Integer mUserRating;
    String mUserReview;
    int mDesignId;

    /**
     * The preferences manager is created only when the clicks listener is a ReviewsListFragment,
     * using that fragment's activity. onBindViewHolder, the summary card's click handler and
     * showWriteReviewDialogFragment all read it.
     */
    public UserReviewsAdapter(ReviewsListFragment fragment, RatingsList ratingsList, RetryButtonClickListener retryButtonClickListener, Integer userRating, String userReview, int designId, ReviewsListClicksListener reviewsListClicksListener, FragmentManager fragmentManager) {
        super();
        mFragment = fragment;
        mRatingsList = ratingsList;
        mReviews = ratingsList.getReviewsDetails().getReviews();
        mAnimationSet = new AnimationSet(false);
        mAllPageShown = false;
        mRetryButtonClickListener = retryButtonClickListener;
        mUserRating = userRating;
        mUserReview = userReview;
        mDesignId = designId;
        mReviewsListClicksListener = reviewsListClicksListener;
        mFragmentManager = fragmentManager;
        if(mReviewsListClicksListener instanceof ReviewsListFragment) {
            mSharedPreferencesManager = new SharedPreferencesManager(((ReviewsListFragment)reviewsListClicksListener).getActivity());
        }


    }


    /**
     * Counts one summary row, one row per review, and a footer while more pages may follow. With
     * 10 reviews this is 12 rows before lastPage and 11 after it.
     */
    @Override
    public int getItemCount() {
        if (!mAllPageShown) {
            return mReviews.size() + 2;
        } else {
            return mReviews.size() + 1;
        }
    }

    /**
     * With 3 reviews, position 0 is the summary, 1 to 3 are reviews and 4 is the footer. Position
     * 4 exists only while getItemCount returns 5, which is before lastPage.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return AVERAGE_STATS_GRID;
        } else if (position > mReviews.size()) {
            return NO_INTERNET_GRID;
        } else
            return USER_REVIEW_GRID;
    }

    /**
     * Queues a fade-out of the wheel and a fade-in of the no-internet area. Both fields are set
     * only in onBindViewHolder, so the method has no effect before a footer has been bound.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null)
            return;

        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
    }

    /**
     * Setting mAllPageShown removes the footer from getItemCount. The full refresh runs once, so
     * repeated calls do not rebind the whole list.
     */
    public void lastPage() {
        mAllPageShown = true;
        if(!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }


        // The fields can still refer to the last bound footer. Its fades are appended to whatever
        // the set already holds.
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null)
            return;

        if (mNoInternetBottom.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));

        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
    }

    /**
     * Binds each row by the type of its holder. Every exception is caught at the end, so a failing
     * row is left partly bound instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        try {
            if (holder instanceof UserReviewsViewHolder) {
                // Review rows start at adapter position 1 because position 0 is the summary, so
                // position 1 binds mReviews index 0.
                final int finalPosition = position - 1;
                // With no reviews, nothing is bound, which also avoids reading index 0 of an empty
                // list.
                if (mReviews.size() == 0)
                    return;

                // A null reviewer name is shown as "Anonymous".
                if(mReviews.get(finalPosition).getReviewersName() != null)
                    ((UserReviewsViewHolder)holder).mUserNameTextView.setText(mReviews.get(finalPosition).getReviewersName());
                else
                    ((UserReviewsViewHolder)holder).mUserNameTextView.setText("Anonymous");
                ((UserReviewsViewHolder)holder).mUserReviewTextView.setText(mReviews.get(finalPosition).getReview());
                ((UserReviewsViewHolder)holder).mTimeAgo.setText(mReviews.get(finalPosition).getTimeAgo());
                ((UserReviewsViewHolder)holder).mRatingBar.setRating(mReviews.get(finalPosition).getRating());
                final int accountableId;

                // Set rating bar color
                DrawableCompat.setTint(((UserReviewsViewHolder)holder).mRatingBar.getProgressDrawable(), ((UserReviewsViewHolder)holder).mUserImageView.getResources().getColor(R.color.yellow_color));

                // String.valueOf turns a null image value into the text "null" rather than
                // throwing. The result then gets a scheme added if it lacks one and is parsed as
                // the image Uri.
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(String.valueOf(mReviews.get(finalPosition).getUserImage())));

                ((UserReviewsViewHolder)holder).mUserImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());

                // The controller is built for this view and Uri with the adapter's tag and then
                // installed, so a recycled row swaps to the new image.
                DraweeController controller = FrescoUtils.getDraweeController(((UserReviewsViewHolder)holder).mUserImageView, uri, TAG);
                ((UserReviewsViewHolder)holder).mUserImageView.setController(controller);

                ((UserReviewsViewHolder)holder).userRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView view) {

                        // The profile screen is opened only when Utils.isDesignerApp reports false
                        // for this context. The listener reads the review through finalPosition,
                        // the index captured when the row was bound.
                        if(!Utils.isDesignerApp(((UserReviewsViewHolder)holder).userRippleContainer.getContext())) {

                            Bundle bundle = new Bundle();

                            // These bundle keys are the extras the profile activity receives for
                            // the tapped reviewer.
                            bundle.putString("userName", mReviews.get(finalPosition).getReviewersName());
                            bundle.putInt("followerCount", mReviews.get(finalPosition).getTotalFollowers());
                            bundle.putInt("followingCount", mReviews.get(finalPosition).getTotalUsers());
                            bundle.putInt("designersCount", mReviews.get(finalPosition).getTotalDesigners());
                            bundle.putString("image_url", mReviews.get(finalPosition).getUserImage());
                            bundle.putInt("id", mReviews.get(finalPosition).getUserId());
                            bundle.putBoolean("isFollowing",mReviews.get(finalPosition).getFollowing());

                            Intent usersProfileIntent = new Intent(view.getContext(),UsersProfileActivity.class);
                            usersProfileIntent.putExtras(bundle);

                            ((UserReviewsViewHolder)holder).userRippleContainer.getContext().startActivity(usersProfileIntent);
                        }
                    }
                });

                // Edit controls can appear only on the first review and only when that review's
                // user id equals the logged-in accountable_id. Every other case hides them, so a
                // recycled row cannot keep controls from an earlier binding.
                if(mSharedPreferencesManager.getLoggedIn() && finalPosition == 0) {
                    Gson gson = new Gson();
                    // The stored login response is parsed into Response. Its body is a JSON string
                    // whose "data" object holds accountable_id. A missing key throws
                    // JSONException, which the outer catch handles.
                    Response response = gson.fromJson(mSharedPreferencesManager.getLoginResponse(), Response.class);
                    JSONObject bodyJSONObject = new JSONObject(response.getBody());
                    JSONObject dataJSONObject = new JSONObject(bodyJSONObject.get("data").toString());
                    accountableId = dataJSONObject.getInt("accountable_id");
                    if(accountableId == mReviews.get(0).getUserId()) {
                        ((UserReviewsViewHolder)holder).mEditReviewTextView.setVisibility(View.VISIBLE);
                        ((UserReviewsViewHolder)holder).mEditIndicatorImageView.setVisibility(View.VISIBLE);
                        ((UserReviewsViewHolder)holder).mEditReviewTextView.setOnClickListener(this);
                    }
                    else {
                        ((UserReviewsViewHolder)holder).mEditReviewTextView.setVisibility(View.GONE);
                        ((UserReviewsViewHolder)holder).mEditIndicatorImageView.setVisibility(View.GONE);
                    }
                }

                else {
                    ((UserReviewsViewHolder)holder).mEditReviewTextView.setVisibility(View.GONE);
                    ((UserReviewsViewHolder)holder).mEditIndicatorImageView.setVisibility(View.GONE);
                }

            }
            // Binding the footer refreshes the adapter's references to this row's views, hides its
            // no-internet area and installs a fresh progress drawable each time.
            if (holder instanceof ProgressViewHolder) {

                retryButtonRippleView = ((ProgressViewHolder) holder).retryButtonRippleView;

                mNoInternetBottom = ((ProgressViewHolder) holder).mNoInterNetLL;

                mNoInternetBottom.setVisibility(View.GONE);

                mProgressWheelBottomLL = ((ProgressViewHolder) holder).progressWheelBottomLL;
                mProgressWheelBottom = ((ProgressViewHolder) holder).progressWheelBottom;

                MaterialProgressDrawable materialProgressDrawable1 = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(materialProgressDrawable1);

                // Retry taps reach the adapter's onComplete, which checks the view id before
                // calling the retry listener.
                retryButtonRippleView.setOnRippleCompleteListener(this);
            } else if(holder instanceof AverageStatsViewHolder) {

                // The average is shown with one decimal through DecimalFormat "0.0", so 3.67
                // becomes "3.7".
                Double averageRating = mRatingsList.getDesignAvgRating();

                final DecimalFormat formatter = new DecimalFormat("0.0");
                String averageRatingString = formatter.format(averageRating);
                ((AverageStatsViewHolder)holder).mAverageRating.setText(averageRatingString);
                ((AverageStatsViewHolder)holder).mTotalRatings.setText(mRatingsList.getTotalRatings() + " ratings");

                ((AverageStatsViewHolder)holder).mOneStarRatingCountTextView.setText(mRatingsList.getRatings().get1() + " users");
                ((AverageStatsViewHolder)holder).mTwoStarRatingCountTextView.setText(mRatingsList.getRatings().get2() + " users");
                ((AverageStatsViewHolder)holder).mThreeStarRatingCountTextView.setText(mRatingsList.getRatings().get3() + " users");
                ((AverageStatsViewHolder)holder).mFourStarRatingCountTextView.setText(mRatingsList.getRatings().get4() + " users");
                ((AverageStatsViewHolder)holder).mFiveStarRatingCountTextView.setText(mRatingsList.getRatings().get5() + " users");

                ((AverageStatsViewHolder)holder).mRatingOneProgressBar.setMax(mRatingsList.getTotalRatings());
                ((AverageStatsViewHolder)holder).mRatingTwoProgressBar.setMax(mRatingsList.getTotalRatings());
                ((AverageStatsViewHolder)holder).mRatingThreeProgressBar.setMax(mRatingsList.getTotalRatings());
                ((AverageStatsViewHolder)holder).mRatingFourProgressBar.setMax(mRatingsList.getTotalRatings());
                ((AverageStatsViewHolder)holder).mRatingFiveProgressBar.setMax(mRatingsList.getTotalRatings());

                ((AverageStatsViewHolder)holder).mRatingOneProgressBar.setProgress(mRatingsList.getRatings().get1());
                ((AverageStatsViewHolder)holder).mRatingTwoProgressBar.setProgress(mRatingsList.getRatings().get2());
                ((AverageStatsViewHolder)holder).mRatingThreeProgressBar.setProgress(mRatingsList.getRatings().get3());
                ((AverageStatsViewHolder)holder).mRatingFourProgressBar.setProgress(mRatingsList.getRatings().get4());
                ((AverageStatsViewHolder)holder).mRatingFiveProgressBar.setProgress(mRatingsList.getRatings().get5());

                // The write-review button is hidden when a logged-in user already owns the first
                // review. The check reads accountable_id the same way as the review rows do.
                int accountableId;

                if(mSharedPreferencesManager.getLoggedIn()) {

                    if(mSharedPreferencesManager.getLoggedIn()) {
                        // The size check keeps the index 0 lookup away from an empty list.
                        if(mReviews.size() > 0) {
                            Gson gson = new Gson();
                            Response response = gson.fromJson(mSharedPreferencesManager.getLoginResponse(), Response.class);
                            JSONObject bodyJSONObject = new JSONObject(response.getBody());
                            JSONObject dataJSONObject = new JSONObject(bodyJSONObject.get("data").toString());
                            accountableId = dataJSONObject.getInt("accountable_id");
                            if (accountableId == mReviews.get(0).getUserId())
                                ((AverageStatsViewHolder) holder).mWriteReviewButton.setVisibility(View.GONE);
                        }
                    }

                    else {
                        ((AverageStatsViewHolder) holder).mWriteReviewButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Besides printing the stack trace, the failure is reported to both crash loggers
            // together with the whole reviews list serialized as JSON.
            e.printStackTrace();

            Gson gson = new Gson();
            CrashReportManager.logException(1, TAG, gson.toJson(mReviews), e);
            FirebaseCrashlytics.getInstance().log(TAG + " \n" + gson.toJson(mReviews) + "\n" + e.toString());
        }
    }

    /**
     * Only the edit-review label registers this adapter as its click listener, during review
     * binding, so edit_review is the one id handled here.
     */
    @Override
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.edit_review :
                showWriteReviewDialogFragment(view.getContext());
                break;
        }

    }

    /**
     * The adapter is the ripple listener for the footer retry container, and the id check limits
     * the callback to that view.
     */
    @Override
    public void onComplete(RippleView view) {

        if (view.getId() == R.id.retry_button_ripple_container) {
            mRetryButtonClickListener.onRetryButtonClickedBottom();
        }
    }

    /**
     * Inflates the layout for the given view type; an unknown type leaves the holder null. The
     * footer branch also copies its views into adapter fields so showProgress can reach them
     * before the row is bound. ProgressViewHolder then looks up the same views again.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case USER_REVIEW_GRID :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_review, parent, false);
                holder = new UserReviewsViewHolder(view);
                break;
            case NO_INTERNET_GRID :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);

                mProgressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);

                mProgressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

                mRetryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);

                mNoInterNetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);

                mNoInterNetLL.setVisibility(View.GONE);

                holder = new ProgressViewHolder(view);
                break;

            case AVERAGE_STATS_GRID:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_ratings_average_stats, parent, false);
                holder = new AverageStatsViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Holds the views of one review row. The rating bar is tinted yellow here and tinted again on
     * every bind.
     */
    public static class UserReviewsViewHolder extends RecyclerView.ViewHolder {

        TextView mUserNameTextView;

        TextView mUserReviewTextView;

        TextView mTimeAgo;

        TextView mEditReviewTextView;

        RatingBar mRatingBar;

        SimpleDraweeView mUserImageView;

        ImageView mEditIndicatorImageView;

        RippleView userRippleContainer;

        public UserReviewsViewHolder(View itemView) {
            super(itemView);

            mUserNameTextView = (TextView) itemView.findViewById(R.id.user_name);
            mUserReviewTextView = (TextView) itemView.findViewById(R.id.user_review);
            mTimeAgo = (TextView) itemView.findViewById(R.id.time_ago);
            mEditReviewTextView = (TextView) itemView.findViewById(R.id.edit_review);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.product_rating);

            DrawableCompat.setTint(mRatingBar.getProgressDrawable(),itemView.getResources().getColor(R.color.yellow_color));

            mUserImageView = (SimpleDraweeView) itemView.findViewById(R.id.user_image);
            mEditIndicatorImageView = (ImageView) itemView.findViewById(R.id.edit_indicator);
            userRippleContainer = (RippleView) itemView.findViewById(R.id.user_ripple_container);
        }

    }

    /**
     * Holds the footer's progress wheel, retry ripple and no-internet area. The wheel's color
     * scheme is set once when the row is created.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout progressWheelBottomLL;

        public MaterialProgressBar progressWheelBottom;

        public RippleView retryButtonRippleView;

        public LinearLayout mNoInterNetLL;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);

            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
            mNoInterNetLL = (LinearLayout) itemView.findViewById(R.id.noInternetLL);
        }
    }

    /**
     * Non-static so that its click handler can read the adapter's preferences manager, fragment,
     * design id and clicks listener. It holds the summary card's text, bars and write-review
     * controls.
     */
    public class AverageStatsViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        TextView mTotalRatings;

        TextView mOneStarRatingCountTextView;

        TextView mTwoStarRatingCountTextView;

        TextView mThreeStarRatingCountTextView;

        TextView mFourStarRatingCountTextView;

        TextView mFiveStarRatingCountTextView;

        ProgressBar mRatingOneProgressBar;

        ProgressBar mRatingTwoProgressBar;

        ProgressBar mRatingThreeProgressBar;

        ProgressBar mRatingFourProgressBar;

        ProgressBar mRatingFiveProgressBar;

        TextView mAverageRating;

        TextView mLoginToReviewTextView;

        RippleView mWriteReviewRippleContainer;

        Button mWriteReviewButton;

        public AverageStatsViewHolder(View itemView) {
            super(itemView);

            mTotalRatings = (TextView) itemView.findViewById(R.id.total_ratings);
            mOneStarRatingCountTextView = (TextView) itemView.findViewById(R.id.one_star_rating_count);
            mTwoStarRatingCountTextView = (TextView) itemView.findViewById(R.id.two_star_rating_count);
            mThreeStarRatingCountTextView = (TextView) itemView.findViewById(R.id.three_star_rating_count);
            mFourStarRatingCountTextView = (TextView) itemView.findViewById(R.id.four_star_rating_count);
            mFiveStarRatingCountTextView = (TextView) itemView.findViewById(R.id.five_star_rating_count);
            mRatingOneProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_1);
            mRatingTwoProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_2);
            mRatingThreeProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_3);
            mRatingFourProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_4);
            mRatingFiveProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_5);

            mRatingOneProgressBar.getProgressDrawable().setColorFilter(itemView.getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_IN);
            mRatingTwoProgressBar.getProgressDrawable().setColorFilter(itemView.getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_IN);
            mRatingThreeProgressBar.getProgressDrawable().setColorFilter(itemView.getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_IN);
            mRatingFourProgressBar.getProgressDrawable().setColorFilter(itemView.getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_IN);
            mRatingFiveProgressBar.getProgressDrawable().setColorFilter(itemView.getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_IN);

            mAverageRating = (TextView) itemView.findViewById(R.id.avg_user_rating);
            mLoginToReviewTextView = (TextView) itemView.findViewById(R.id.please_login_to_review);
            mWriteReviewRippleContainer = (RippleView) itemView.findViewById(R.id.write_review_rating);
            mWriteReviewButton = (Button) itemView.findViewById(R.id.write_review_rating_button);

            mWriteReviewRippleContainer.setOnRippleCompleteListener(this);
        }

        /**
         * A logged-in user's tap goes to the fragment with the design id. Otherwise the
         * login-fragment-shown flag is cleared and the host activity is asked to show the login
         * screen with a title. The casts require the clicks listener to be a ReviewsListFragment
         * whose activity is a BaseMenuActivity.
         */
        @Override
        public void onComplete(RippleView view) {

            if(mSharedPreferencesManager.getLoggedIn()) {
                mFragment.onWriteReviewClicked(mDesignId);
            }
            else {
                mSharedPreferencesManager.clearLoginFragmentShown();
                Bundle bundle = new Bundle();
                bundle.putString("title", "You need to Log in to rate this product\n\nConnect using");
                ((BaseMenuActivity)((ReviewsListFragment) mReviewsListClicksListener).getActivity()).showLoginFragment(bundle);
            }
        }
    }


    /**
     * Resets the set, installs a fresh progress drawable, queues a fade-in of the wheel, and
     * queues a fade-out of the no-internet area only if it is visible. The method returns early
     * until a footer row has been created.
     */
    public void showProgress() {
        if(mProgressWheelBottomLL == null || mNoInterNetLL == null)
            return;

        mAnimationSet.reset();

        MaterialProgressDrawable materialProgressDrawable1 = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
        mProgressWheelBottom.setImageDrawable(materialProgressDrawable1);

        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));

        if(mNoInterNetLL.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInterNetLL));
    }

    /**
     * Reads accountable_id from the stored login response. If the first review belongs to this
     * user, the dialog opens prefilled with that rating and review, or with the review left null
     * when absent. Otherwise the dialog opens empty. The user name comes from a manager built on
     * the given context, while the login response comes from the adapter's own manager.
     */
    public void showWriteReviewDialogFragment(Context context) {

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
        Gson gson = new Gson();
        Response response = gson.fromJson(mSharedPreferencesManager.getLoginResponse(), Response.class);

        int accountableId;
        try {
            JSONObject bodyJSONObject = new JSONObject(response.getBody());
            JSONObject dataJSONObject = new JSONObject(bodyJSONObject.get("data").toString());
            accountableId = dataJSONObject.getInt("accountable_id");

            WriteReviewDialogFragment writeReviewDialogFragment = null;

            if (mReviews != null && mReviews.size()!=0) {
                if (accountableId == mReviews.get(0).getUserId()) {
                    if (mReviews.get(0).getRating() != null && mReviews.get(0).getReview() != null)
                        writeReviewDialogFragment = WriteReviewDialogFragment.newInstance(sharedPreferencesManager.getUserName(), mDesignId, mReviews.get(0).getRating(), mReviews.get(0).getReview(), this);

                    else if (mReviews.get(0).getRating() != null && mReviews.get(0).getReview() == null)
                        writeReviewDialogFragment = WriteReviewDialogFragment.newInstance(sharedPreferencesManager.getUserName(), mDesignId, mReviews.get(0).getRating(), null, this);

                } else
                    writeReviewDialogFragment = WriteReviewDialogFragment.newInstance(sharedPreferencesManager.getUserName(), mDesignId, null, null, this);
            } else
                writeReviewDialogFragment = WriteReviewDialogFragment.newInstance(sharedPreferencesManager.getUserName(), mDesignId, null, null, this);
            // Passing this adapter as the dialog's listener routes a submission back to
            // onReviewSubmitted. The dialog is shown on the fragment manager supplied to the
            // constructor.
            writeReviewDialogFragment.show(mFragmentManager, "");

        } catch (JSONException e) {
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG + " \n" + e.toString());

            // On a JSON failure the error is logged, and an empty dialog is shown so the tap still
            // opens something.
            WriteReviewDialogFragment writeReviewDialogFragment = WriteReviewDialogFragment.newInstance(sharedPreferencesManager.getUserName(), mDesignId, null, null, this);
            writeReviewDialogFragment.show(mFragmentManager, "");
        }
    }

    // Callback from WriteReviewDialog
    @Override
    public void onReviewSubmitted() {
        // Passes the dialog's submission on to the list's clicks listener.
        mReviewsListClicksListener.onReviewSubmitSuccess();
    }
}

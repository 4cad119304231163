/*
 * Feeds a RecyclerView with one row per followed user plus, until lastPage is called, one trailing
 * footer row that holds a progress wheel and a no-internet block with a retry button. getItemCount
 * and getItemViewType decide together whether the footer exists: any position at or past the list
 * size gets the footer layout. The footer's views are cached in adapter fields when it is created
 * or bound, so showProgress, hideProgress and lastPage only act once a footer has been created.
 * Row taps and retry taps go to the FollowingClickListener passed to the constructor.
 */
package com.synera.android.ui.adapters.userProfile;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.models.followings.FollowingUsers;
import com.synera.android.ui.holder.ProgressViewHolder;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.List;

public class FollowingUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    private static final String TAG = FollowingUsersAdapter.class.getSimpleName();
    private static final int NORMAL_VIEW = 121;
    private static final int FOOTER_VIEW = 122;
    private List<FollowingUsers> mFollowingUsers;
    private FollowingClickListener mFollowingClickListener;
    private int mHighestPosition = -1;
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private RippleView retryButtonRippleView;
    /**
     * Set by lastPage. It removes the footer from getItemCount, and it is never cleared in this
     * class.
     */
    Boolean mAllPagesShown = false;
    /**
     * Makes sure lastPage calls notifyDataSetChanged only the first time it runs.
     */
    Boolean mLastPageNotified = false;
    private LinearLayout mNoInternetBottom;
    private SharedPreferencesManager mSharedPreferencesManager;
    private AnimationSet mAnimationSet;
    boolean mIsMyProfile;

    public FollowingUsersAdapter(FollowingClickListener followingClickListener
            , List<FollowingUsers> mFollowingUsers, boolean isMyProfile) {
        mFollowingClickListener = followingClickListener;
        this.mFollowingUsers = mFollowingUsers;
        mIsMyProfile = isMyProfile;
        mAnimationSet = new AnimationSet(false);
        mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 users, positions 0 to 9 are user rows and position 10, which exists only while
        // the footer is counted, is the footer.
        if (position >= mFollowingUsers.size()) {
            return FOOTER_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_VIEW:
                // Inflating with the parent but attachToRoot false gives the row the parent's
                // layout params and leaves attaching to RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_following_users, parent, false);
                FollowingUserHolder holder = new FollowingUserHolder(view);
                return holder;

            case FOOTER_VIEW:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);

                // The footer's views are kept in adapter fields so the progress methods can reach
                // them later. The no-internet block starts hidden so the spinner shows first.
                mNoInternetBottom = (LinearLayout) footerView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);

                mProgressWheelBottomLL = (LinearLayout) footerView.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) footerView.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) footerView.findViewById(R.id.retry_button_ripple_container);
                // Retry taps land in this adapter's onComplete, which forwards them to the
                // listener.
                retryButtonRippleView.setOnRippleCompleteListener(this);

                return new ProgressViewHolder(footerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder vh = (ProgressViewHolder) viewHolder;
            // Rebinding a footer refreshes the cached references to it and gives the wheel a fresh
            // progress drawable each time. mNoInternetBottom is not refreshed here; it is set only
            // when a footer is created.
            mProgressWheelBottomLL = vh.progressWheelBottomLL;
            mProgressWheelBottom = vh.progressWheelBottom;
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            retryButtonRippleView = vh.retryButtonRippleView;

        } else if (viewHolder instanceof FollowingUserHolder) {
            FollowingUserHolder userHolder = (FollowingUserHolder) viewHolder;
            // The row's ripple view is tagged with its position at bind time.
            userHolder.rippleView.setTag(i);
            FollowingUsers followingUser = mFollowingUsers.get(i);
            String userName = followingUser.getName();
            int following = followingUser.getTotalUsers();
            int followers = followingUser.getTotalFollowers();
            int designers_following = followingUser.getTotalDesigners();
            // The image URL gets an http scheme added if it has none, so Uri.parse yields an
            // absolute URI for Fresco.
            String imageUrl = Utils.addHttpSchemeIfMissing(followingUser.getImage());
            Uri avatar = Uri.parse(imageUrl);

            // Rounding and the controller are set on every bind, because a recycled holder may
            // still show an earlier user's avatar.
            userHolder.userImageView.getHierarchy()
                    .setRoundingParams(FrescoUtils.getRoundingParams());
            userHolder.userImageView.setController(FrescoUtils.getDraweeController(
                    userHolder.userImageView, avatar, TAG));

            // A null name is replaced by empty text so a recycled row does not keep the previous
            // user's name.
            if (null != userName) {
                userHolder.userNameTextView.setText(userName);
            } else {
                userHolder.userNameTextView.setText("");
            }

            userHolder.followingTextView.setText(following + " Following");

            // Zero and one both use the singular, giving "0 Follower" and "1 Follower", while 2
            // gives "2 Followers".
            if (followers <= 1) {
                userHolder.followersTextView.setText(followers + " Follower");
            } else {
                userHolder.followersTextView.setText(followers + " Followers");
            }

            // A count of zero blanks the text instead of showing "0 Designers Following".
            if (designers_following != 0) {
                userHolder.followingDesignerTextView.setText(designers_following + " Designers Following");
            } else {
                userHolder.followingDesignerTextView.setText("");
            }

            //Visibility of follow button
            if ((mSharedPreferencesManager.getLoggedIn())
                    && (followingUser.getId() == Integer.parseInt(Utils.getAccountableId()))) {
                // The button is hidden on the row of the logged-in account itself. Because of
                // short-circuiting, parseInt runs only when someone is logged in.
                userHolder.followButton.setVisibility(View.GONE);
            } else {
                // The label reflects the row's own following flag: UNFOLLOW when it is true,
                // FOLLOW otherwise.
                if (followingUser.getFollowing()) {
                    userHolder.followButton.setVisibility(View.VISIBLE);
                    userHolder.followButton.setText("UNFOLLOW");
                } else {
                    userHolder.followButton.setVisibility(View.VISIBLE);
                    userHolder.followButton.setText("FOLLOW");
                }
            }


        }
    }

    /**
     * Adds a fade-in of the no-internet block and a fade-out of the spinner to the shared set. It
     * does nothing until a footer has been created.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Once the flag is set, getItemCount drops the footer slot. With 10 users the count goes from
     * 11 to 10 after the single notifyDataSetChanged.
     */
    public void lastPage() {
        mAllPagesShown = true;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        // The spinner is faded out, and the no-internet block too, but only if it is currently
        // visible.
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
        // While more pages may come, one extra slot is counted for the footer, so 10 users give 11
        // items.
        if (mAllPagesShown == false) {
            return mFollowingUsers.size() + 1;
        } else {
            return mFollowingUsers.size();
        }
    }

    /**
     * Gives the wheel a new drawable and adds its fade-in. The no-internet block is faded out only
     * when it is visible.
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
     * Only the footer's retry ripple registers the adapter itself, so this handles retry taps
     * alone.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (mFollowingClickListener != null) {
            mFollowingClickListener.onRetryButtonClicked();
        }
    }

    /**
     * Implemented by the hosting screen. Row taps pass the tapped view and the adapter position;
     * retry taps pass nothing.
     */
    public interface FollowingClickListener {
        void onFollowingUserClicked(View cellView, int adapterPosition);

        void onRetryButtonClicked();
    }

    /**
     * The row ripple and the follow-button ripple both report to this holder's onComplete. The
     * listener tells them apart by the view it receives.
     */
    public class FollowingUserHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        private TextView userNameTextView;
        private TextView followersTextView;
        private TextView followingTextView;
        private TextView followingDesignerTextView;
        private SimpleDraweeView userImageView;
        private RippleView rippleView;
        private RippleView buttonRippleView;
        private Button followButton;

        public FollowingUserHolder(View itemView) {
            super(itemView);
            userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
            followersTextView = (TextView) itemView.findViewById(R.id.followersCountTextView);
            followingTextView = (TextView) itemView.findViewById(R.id.followingCountTextView);
            followingDesignerTextView = (TextView) itemView.findViewById(R.id.followingDesignCountTextView);
            userImageView = (SimpleDraweeView) itemView.findViewById(R.id.user_image);
            rippleView = (RippleView) itemView.findViewById(R.id.rippleView);
            followButton = (Button) itemView.findViewById(R.id.followButton);
            buttonRippleView = (RippleView) itemView.findViewById(R.id.follow_button_rippleView);
            // Each ripple gets its listener only if the layout contains it.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }
            if (buttonRippleView != null) {
                buttonRippleView.setOnRippleCompleteListener(this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the row has
            // been removed and layout has not yet run.
            mFollowingClickListener.onFollowingUserClicked(rippleView, getAdapterPosition());
        }
    }
}

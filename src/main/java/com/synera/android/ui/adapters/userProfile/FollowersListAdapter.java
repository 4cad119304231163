/*
 * Feeds a RecyclerView list of Friend entries, where each row shows the user's rounded image,
 * name, following and follower counts, and a FOLLOW/UNFOLLOW button. Until lastPage() is called, a
 * footer row follows the list. The footer's views are stored in adapter fields in
 * onCreateViewHolder and switched later by showProgress, hideProgress and lastPage through one
 * shared AnimationSet; each of those does nothing until a footer exists. Row taps and
 * follow-button taps go to the same FollowersClickListener callback, and the caller can tell them
 * apart by the RippleView passed in. The login state read through SharedPreferencesManager decides
 * whether a row's button is shown.
 */
package com.synera.android.ui.adapters.userProfile;

import app.adapters.ConsentAdapter;
import app.adapters.TaskHelpers;

import android.net.Uri;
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
import com.synera.android.models.followers.Friend;
import com.synera.android.ui.adapters.ProductListingAdapter;
import com.synera.android.ui.holder.ProgressViewHolder;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.List;

public class FollowersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    private static final int NORMAL_VIEW = 121;
    private static final int FOOTER_VIEW = 122;
    private static final String TAG = FollowersListAdapter.class.getSimpleName();
    boolean mIsMyProfile;
    /**
     * Boxed Booleans, auto-unboxed where tested; they play the same roles as in the designer
     * adapter: footer present and notify done once.
     */
    Boolean mAllPagesShown = false, mLastPageNotified = false;
    private FollowersClickListener mFollowersClickListener;
    private List<Friend> mFriendsList;
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private LinearLayout mNoInternetBottom;
    private AnimationSet mAnimationSet;
    private RippleView retryButtonRippleView;

    /**
     * Built from the application context so it does not hold onto the hosting screen; it is read
     * on every row bind.
     */
    private SharedPreferencesManager mSharedPreferencesManager;
    public FollowersListAdapter(final List<Friend> mFriendsList, final FollowersClickListener mFollowersClickListener, boolean isMyProfile) {
        this.mFriendsList = mFriendsList;
        this.mFollowersClickListener = mFollowersClickListener;
        this.mIsMyProfile = isMyProfile;
        mAnimationSet = new AnimationSet(false);

        mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
    }

    @Override
    public int getItemCount() {
        //+1 for Footer
        if (!mAllPagesShown) {
            // Example: 5 friends while more pages are pending gives 6 rows, with the footer at
            // position 5; after lastPage it gives 5.
            return mFriendsList.size() + 1;
        }
        else {
            //Showing footer only if their is more data
            return mFriendsList.size();
        }
    }
    @Override
    public int getItemViewType(final int position) {
        //Last index for footerView
        return position >= mFriendsList.size() ? FOOTER_VIEW : NORMAL_VIEW;
    }
    //Shows the no internet view and hides the progress wheel in the footer
    public void hideProgress() {
        // Shows the no-internet panel and fades out the wheel container; it returns early while no
        // footer has been created.
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) return;
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
    }
    public void lastPage() {
        // The flag is set before notifyDataSetChanged so that the recount already leaves out the
        // footer; the notify happens at most once.
        mAllPagesShown = true;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) return;
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This checks ProductListingAdapter.ProgressViewHolder, but onCreateViewHolder returns
        // com.synera.android.ui.holder.ProgressViewHolder. The footer references are refreshed
        // here only when the created holder is that nested type.
        if (holder instanceof ProductListingAdapter.ProgressViewHolder) {
            ProductListingAdapter.ProgressViewHolder progressViewHolder = (ProductListingAdapter.ProgressViewHolder) holder;
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            final MaterialProgressDrawable drawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(drawable);

            retryButtonRippleView=progressViewHolder.retryButtonRippleView;
        }
        else if (holder instanceof FollowersViewHolder) {
            FollowersViewHolder followersHolder = (FollowersViewHolder) holder;

            // Reset on every bind so a recycled holder's row RippleView carries the position of
            // the row it now shows.
            followersHolder.rippleView.setTag(position);

            // No bounds check is needed here, because getItemViewType gives NORMAL_VIEW only for
            // positions below the list size.
            Friend mFriend=mFriendsList.get(position);

            String userName = mFriend.getName();

            int followingCount = mFriend.getTotalUsers();

            int followersCount = mFriend.getTotalFollowers();

            int followingDesignerCount = mFriend.getTotalDesigners();


            Uri designerImageUri = Uri.parse(Utils.addHttpSchemeIfMissing(mFriend.getImage()));

            // Rounding is applied and a new controller built on every bind, so a recycled row
            // always loads the current friend's image.
            followersHolder.userImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            followersHolder.userImageView.setController(FrescoUtils.getDraweeController(followersHolder.userImageView,
                    designerImageUri, TAG));

            if(userName != null) {
                followersHolder.userNameTextView.setText(userName);
            }
            else {
                followersHolder.userNameTextView.setText("");
            }

            // Unlike the follower count, the following count always uses the same suffix, whatever
            // the number.
            TaskHelpers.setTextIntString(followingCount, " Following", followersHolder.followingTextView);

            if (followersCount <= 1)
                TaskHelpers.setTextIntString(followersCount, " Follower", followersHolder.followersTextView);
            else
                TaskHelpers.setTextIntString(followersCount, " Followers", followersHolder.followersTextView);

            // The button is hidden only when the user is logged in and the row is their own
            // account; otherwise it shows UNFOLLOW if getFollowing is true, and FOLLOW if not.
            // Because of short-circuiting, the account id is parsed only when logged in, and
            // Integer.parseInt throws if that id is not numeric.
            if(!mSharedPreferencesManager.getLoggedIn() || mFriend.getId() != Integer.parseInt(Utils.getAccountableId())) {
                if (mFriend.getFollowing()) {
                    followersHolder.followButton.setVisibility(View.VISIBLE);
                    followersHolder.followButton.setText("UNFOLLOW");
                } else {
                    followersHolder.followButton.setVisibility(View.VISIBLE);
                    followersHolder.followButton.setText("FOLLOW");
                }
            }
            else {
                followersHolder.followButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered only on the footer retry RippleView, so every callback here is a retry; it is
     * ignored after onFragmentDestroy.
     */
    @Override
    public void onComplete(final RippleView rippleView) {
        if (mFollowersClickListener != null) {
            mFollowersClickListener.onRetryButtonClicked();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        // The parameter receives the view type, not a position.
        switch (position) {

            case NORMAL_VIEW:
                View followersView = ConsentAdapter.inflateView(viewGroup, R.layout.list_item_following_users, viewGroup, false);
                FollowersViewHolder followingViewHolder = new FollowersViewHolder(followersView);
                return followingViewHolder;
            case FOOTER_VIEW:
                View footerView = ConsentAdapter.inflateView(viewGroup, R.layout.include_no_internet, viewGroup, false);
                // The footer starts with the no-internet panel hidden, showing only the wheel
                // until hideProgress runs.
                mNoInternetBottom = (LinearLayout) footerView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) footerView.findViewById(R.id.progressWheelLL);

                mProgressWheelBottom = (MaterialProgressBar) footerView.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) footerView.findViewById(R.id.retry_button_ripple_container);
                retryButtonRippleView.setOnRippleCompleteListener(this);

                // Returns the holder type from the shared ui.holder package.
                return new ProgressViewHolder(footerView);
        }
        return null;
    }
    /**
     * Drops the listener, so retry taps are ignored, and drops the preferences manager.
     */
    public void onFragmentDestroy() {
        if (mFollowersClickListener != null) mFollowersClickListener = null;
        if (mSharedPreferencesManager != null) mSharedPreferencesManager = null;
    }
    public void showProgress() {
        // Attaches a fresh wheel drawable and fades the wheel in; the no-internet panel is faded
        // out only if visible.
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) return;
        mAnimationSet.reset();
        final MaterialProgressDrawable drawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
        mProgressWheelBottom.setImageDrawable(drawable);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
        if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }


    /**
     * Inner class so its callback can reach the adapter's listener; the row ripple and the
     * follow-button ripple both report to the same onComplete.
     */
    public class FollowersViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        private TextView userNameTextView;
        private TextView followersTextView;
        private TextView followingTextView;
        private TextView followingDesignerTextView;
        private SimpleDraweeView userImageView;
        private Button followButton;

        private RippleView rippleView, buttonRippleView;


        public FollowersViewHolder(View itemView) {
            super(itemView);


            userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
            followersTextView = (TextView) itemView.findViewById(R.id.followersCountTextView);
            followingTextView = (TextView) itemView.findViewById(R.id.followingCountTextView);
            followingDesignerTextView = (TextView) itemView.findViewById(R.id.followingDesignCountTextView);
            userImageView = (SimpleDraweeView) itemView.findViewById(R.id.user_image);
            rippleView = (RippleView) itemView.findViewById(R.id.rippleView);
            buttonRippleView = (RippleView) itemView.findViewById(R.id.follow_button_rippleView);
            followButton = (Button) itemView.findViewById(R.id.followButton);



            // Either ripple may be missing from the layout; a missing one simply reports no taps.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }
            if (buttonRippleView != null) {
                buttonRippleView.setOnRippleCompleteListener(this);
            }

        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The RippleView passed in is whichever one finished, row or button.
            // getAdapterPosition gives the holder's current adapter position, which is
            // RecyclerView.NO_POSITION while the holder is being removed.
            mFollowersClickListener.onFollowerClicked(rippleView, getAdapterPosition());
        }
    }

    /**
     * Implemented by the hosting screen: onFollowerClicked gets the tapped RippleView and the row
     * position, and onRetryButtonClicked gets footer retry taps.
     */
    public interface FollowersClickListener {
        void onFollowerClicked(View view, int position);

        void onRetryButtonClicked();
    }
}

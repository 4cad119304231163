/*
 * Shows a designer's followers as a paged RecyclerView list, with one extra footer row at the
 * bottom until lastPage is called. Each follower row shows a name, follower and following counts
 * and an avatar. Tapping its follow area either asks the listener to log in, or sends a follow
 * POST or unfollow DELETE through a new async task, with auth headers taken from the stored login
 * response. The task reports back through the success and failure callbacks, which use
 * mLastClickPosition to update that follower, adjust the stored following count, refresh the row
 * and send a "follow_click" local broadcast. The footer row holds a progress wheel and a retry
 * view whose taps go to the listener, and showProgress, hideProgress and lastPage switch between
 * those views.
 */
package com.synera.android.ui.adapters;

import app.adapters.ConsentAdapter;
import app.diagnostics.PaymentCallbacks;
import app.font.opentype.MultiTypeAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.FollowUserAsync;
import com.synera.android.async.UnfollowUserAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.desinger.Follower;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.fragments.designer.DesignerFollowersFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignerFollowersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener , FollowUserAsync.FollowUserLoader , UnfollowUserAsync.UnfollowUserLoader {

    /**
     * When true the footer slot is dropped from getItemCount, so every position maps to a
     * follower.
     */
    Boolean mAllPageShown = false;
    /**
     * Guards lastPage so notifyDataSetChanged runs at most once, even when lastPage is called
     * again for later page loads.
     */
    Boolean mLastPageNotified;
    /**
     * Views of the footer row, null until a footer is bound; showProgress, hideProgress and
     * lastPage return early while either one is null.
     */
    LinearLayout mProgressWheelBottomLL, mNoInternetBottom;
    MaterialProgressBar mProgressWheelBottom;
    /**
     * One set shared by the footer helpers: showProgress and hideProgress reset it before adding
     * animations, but lastPage adds to it without a reset.
     */
    AnimationSet mAnimationSet;
    /**
     * Receives retry and login requests; it is also cast to DesignerFollowersFragment to get a
     * context when none is set yet, so it must be that fragment.
     */
    RetryButtonClickListener mRetryButtonClickListener;
    /**
     * The caller's list, held by reference: rows read it by adapter position, and the success
     * callbacks change its entries in place.
     */
    List<Follower> mFollowers;
    public final String TAG = "DesignerFollowersAdapter";
    RippleView retryButtonRippleView;
    FollowUserAsync mFollowUserAsync;
    UnfollowUserAsync mUnfollowUserAsync;
    ProgressDialog mProgressDialog;
    /**
     * Set when a follow area is tapped; the async callbacks carry no position, so they use this
     * value to find the follower to update.
     */
    int mLastClickPosition;
    /**
     * Set from the parent in onCreateViewHolder, or from the fragment's activity while still null;
     * the snackbar calls cast it to Activity, so it must be an activity context.
     */
    Context context;
    SharedPreferencesManager mSharedPreferencesManager;
    FirebaseCrashlytics crashlytics;

    /**
     * Stores only the list and the listener; the context, preferences manager and progress dialog
     * are created later, from view creation, binding or a follow request.
     */
    public DesignerFollowersAdapter(List<Follower> followers, RetryButtonClickListener retryButtonClickListener) {
        mFollowers = followers;
        mAnimationSet = new AnimationSet(false);
        mLastPageNotified = false;
        mRetryButtonClickListener = retryButtonClickListener;
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until one of the follow or
     * unfollow callbacks cancels it.
     */
    private void initProgressDialog(Context context) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
    }

    /**
     * Builds the analytics properties from the follower at this position, so it must run while the
     * position still indexes the same follower; "Following's Following" takes getTotalUsers, the
     * same count the row shows as Following.
     */
    private void tagFollowUserClick(int position) {
        HashMap<String, Object> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Following's Id", String.valueOf(mFollowers.get(position).getId()));
        props.put("Following's Name", mFollowers.get(position).getName());
        props.put("Following's Gender", mFollowers.get(position).getGender());
        props.put("Following's Designers", String.valueOf(mFollowers.get(position).getTotalDesigners()));
        props.put("Following's Followers", String.valueOf(mFollowers.get(position).getTotalFollowers()));
        props.put("Following's Following", String.valueOf(mFollowers.get(position).getTotalUsers()));
        EventManager.setClevertapEvents("Designer Page User Follow Click", props);
    }

    /**
     * Same properties as tagFollowUserClick, sent under the unfollow event name.
     */
    private void tagUnfollowUserClick(int position) {
        HashMap<String, Object> props = new HashMap<>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Following's Id", String.valueOf(mFollowers.get(position).getId()));
        props.put("Following's Name", mFollowers.get(position).getName());
        props.put("Following's Gender", mFollowers.get(position).getGender());
        props.put("Following's Designers", String.valueOf(mFollowers.get(position).getTotalDesigners()));
        props.put("Following's Followers", String.valueOf(mFollowers.get(position).getTotalFollowers()));
        props.put("Following's Following", String.valueOf(mFollowers.get(position).getTotalUsers()));
        EventManager.setClevertapEvents("Designer Page User Unfollow Click", props);
    }

    @Override
    public void followUser(long userId) {
        if (context == null) {
            context = ((DesignerFollowersFragment) mRetryButtonClickListener).getActivity();
        }

        if (mProgressDialog == null) {
            initProgressDialog(((DesignerFollowersFragment) mRetryButtonClickListener).getContext());
        }

        mProgressDialog.show();

        // The followed user's id goes in the POST body as user_id.
        HashMap<String, String> postData = new HashMap<>();

        postData.put("user_id", String.valueOf(userId));

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(context));
        headers.put("Token", context.getString(R.string.token));
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        Logger.d(TAG, "login data : " + sharedPreferencesManager.getLoginResponse());
        // Reads the stored login response as JSON and takes the first element of each array under
        // mHeaders as an auth header. If parsing fails, the error is logged and the request is
        // still sent, with Device-ID, Token and any headers added before the failure.
        try {
            JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headersObject = jsonObject.getJSONObject("mHeaders");

            headers.put("access-token", headersObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", headersObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", headersObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", headersObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP
            );
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics c = crashlytics;
            PaymentCallbacks.logError(new StringBuilder(), TAG, " \n", e, c);
        }

        Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/follow_user", Request.RequestTypeEnum.POST)
                .setHeaders(headers)
                .setBody(postData).build();

        // mFollowUserAsync must already exist; the follow-area tap creates a new one just before
        // calling this method.
        mFollowUserAsync.executeTask(request);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer while more pages may arrive. Example: 20 followers give 21
        // items, with the footer at position 20; after lastPage they give 20.
        return mAllPageShown ? mFollowers.size() : mFollowers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer; while the footer is shown, that is
        // exactly position size.
        if (position >= mFollowers.size())
            return DesignerFollowersAdapter.VIEW_TYPES.Footer;
        return DesignerFollowersAdapter.VIEW_TYPES.Normal;
    }

    /**
     * Resets the shared set, then adds a fade-out of the spinner and a fade-in of the no-internet
     * view, which is the footer's error state.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) {
            return;
        }
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
    }

    /**
     * Marks all pages as shown and rebinds once, so the count drops the footer slot.
     */
    public void lastPage() {
        mAllPageShown = true;
        if(!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if(mProgressWheelBottomLL == null || mNoInternetBottom == null) {
            return;
        }
        // Fades out the no-internet view only if it is currently visible; the spinner fade-out is
        // added in either case.
        if(mNoInternetBottom.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Binding can run before onCreateViewHolder has set a context for this adapter instance,
        // so the fragment's activity is used as a fallback.
        if(context == null) {
            context = ((DesignerFollowersFragment) mRetryButtonClickListener).getActivity();
        }

        if (viewHolder instanceof DesignerFollowersViewHolder) {

            DesignerFollowersViewHolder holder = (DesignerFollowersViewHolder) viewHolder;
            holder.mUserName.setText(mFollowers.get(position).getName());

            int followerCount = mFollowers.get(position).getTotalFollowers();
            String followers;

            // Only exactly one gets the singular form: 1 gives "1 Follower", while 0 or 5 give "0
            // Followers" or "5 Followers".
            if (followerCount == 1) {
                followers = followerCount + " Follower";
            } else {
                followers = followerCount + " Followers";
            }
            holder.mFollowers.setText(followers);

            holder.followingCountTextView.setText(mFollowers.get(position).getTotalUsers() + " Following");

            String imageUrl = String.valueOf(mFollowers.get(position).getImage());
            imageUrl = Utils.addHttpSchemeIfMissing(imageUrl);

            // The listener captures the bind-time position. On a tap, a logged-out user is sent to
            // the listener's login flow. Otherwise the follower's current flag picks unfollow or
            // follow, and a new async task is created first, because followUser and unfollowUser
            // call executeTask on that field.
            holder.mFollowRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (!mSharedPreferencesManager.getLoggedIn()) {
                        mRetryButtonClickListener.loginUser();
                    } else {
                        mLastClickPosition = position;

                        if (mFollowers.get(mLastClickPosition).getFollowing()) {
                            mUnfollowUserAsync = new UnfollowUserAsync(DesignerFollowersAdapter.this);
                            unfollowUser(mFollowers.get(position).getId());
                            tagUnfollowUserClick(position);
                        } else {
                            mFollowUserAsync = new FollowUserAsync(DesignerFollowersAdapter.this);
                            followUser(mFollowers.get(position).getId());
                            tagFollowUserClick(position);
                        }
                    }

                }
            });

            // Opens the profile screen with this follower's fields as extras, starting it from the
            // row view's own context.
            holder.userInfoRippleContainer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Follower follower = mFollowers.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", follower.getName());
                    bundle.putInt("followerCount", follower.getTotalFollowers());
                    bundle.putInt("followingCount", follower.getTotalUsers());
                    bundle.putInt("designersCount", follower.getTotalDesigners());
                    bundle.putString("image_url", follower.getImage());
                    bundle.putBoolean("isFollowing", follower.getFollowing());
                    bundle.putInt("id", follower.getId());
                    Intent intent = new Intent(((DesignerFollowersViewHolder)viewHolder).userInfoRippleContainer.getContext(), UsersProfileActivity.class);
                    intent.putExtras(bundle);
                    ((DesignerFollowersViewHolder) viewHolder).userInfoRippleContainer.getContext().startActivity(intent);
                }
            });

            // Applies the shared rounding params before the controller, so the avatar is drawn
            // rounded.
            Uri uri = Uri.parse(imageUrl);
            holder.mCircleImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            holder.mCircleImageView.setController(FrescoUtils.getDraweeController(holder.mCircleImageView, uri, TAG));

            // Usually already set by onCreateViewHolder; otherwise it is created from the row's
            // context.
            if (mSharedPreferencesManager == null) {
                mSharedPreferencesManager = new SharedPreferencesManager(holder.mCircleImageView.getContext());
            }

            // A logged-out user sees "Follow" on every row.
            if (!mSharedPreferencesManager.getLoggedIn()) {
                holder.mFollowButton.setText("Follow");
            } else {
                // The stored login response is a JSON Response whose body has data.accountable_id,
                // the current user's id. The button is hidden on that user's own row, and on other
                // rows reads Unfollow or Follow from the follower's flag. On a JSON error, the
                // button keeps the text and visibility left from its last binding.
                String body = mSharedPreferencesManager.getLoginResponse();
                Response responseLoginAccount = new Gson().fromJson(body, Response.class);
                try {
                    JSONObject jsonLogin = new JSONObject(responseLoginAccount.getBody());
                    JSONObject jsonDataAccountable = new JSONObject(jsonLogin.get("data").toString());
                    int currentUserId = jsonDataAccountable.getInt("accountable_id");
                    if(mFollowers.get(position).getId() != currentUserId) {
                        ((DesignerFollowersViewHolder) viewHolder).mFollowButton.setVisibility(View.VISIBLE);
                        if (mFollowers.get(position).getFollowing()) {
                            ((DesignerFollowersViewHolder) viewHolder).mFollowButton.setText("Unfollow");
                        } else {
                            ((DesignerFollowersViewHolder) viewHolder).mFollowButton.setText("Follow");
                        }
                    } else {
                        ((DesignerFollowersViewHolder) viewHolder).mFollowButton.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MultiTypeAdapter.logError(new StringBuilder(), TAG, " \n", e, crashlytics);
                }
            }

        } else if (viewHolder instanceof ProgressViewHolder) {
            // Binding a footer stores its views in adapter fields, so the progress helpers can
            // reach them. Each bind hides the no-internet view and gives the wheel a new drawable.
            ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
            retryButtonRippleView = holder.retryButtonRippleView;

            mNoInternetBottom = holder.mNoInterNetLL;

            mNoInternetBottom.setVisibility(View.GONE);

            mProgressWheelBottomLL = holder.progressWheelBottomLL;
            mProgressWheelBottom = holder.progressWheelBottom;
            MaterialProgressDrawable drawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(drawable);

            // The adapter itself handles the retry tap, in onComplete.
            retryButtonRippleView.setOnRippleCompleteListener(this);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        mRetryButtonClickListener.onRetryButtonClickedBottom();
    }

    /**
     * Each call replaces the context, preferences manager and, unless one is showing, the progress
     * dialog with ones from the parent, so the latest created holder's context is the one later
     * requests use.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than Normal or Footer.
        RecyclerView.ViewHolder viewHolder = null;
        this.context = parent.getContext();
        mSharedPreferencesManager = new SharedPreferencesManager(context);
        // Replacing a dialog that is showing would leave it on screen with no reference for the
        // callbacks to cancel.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            initProgressDialog(context);
        }

        switch (viewType) {
            case DesignerFollowersAdapter.VIEW_TYPES.Normal:


                View followerView = ConsentAdapter.inflateView(parent, R.layout.grid_designer_follower, parent, false);
                viewHolder = new DesignerFollowersViewHolder(followerView);


                break;
            case DesignerFollowersAdapter.VIEW_TYPES.Footer:

                View progressViewBottom = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
                viewHolder = new ProgressViewHolder(progressViewBottom);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onFollowUserFailure(Response response) {
        // Stops the task and closes the dialog. Response code 0 is treated as no connection and
        // gets the no-internet snackbar; any other code gets try-later.
        if (mFollowUserAsync != null) {
            mFollowUserAsync.cancel(true);
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }

        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(context.getString(R.string.no_internet), ((Activity) context), 0);
        } else {
            Utils.showSnackBar(context.getString(R.string.try_later), ((Activity) context), 0);
        }
    }

    @Override
    public void onFollowUserSuccess(Response response) {
        if (mFollowUserAsync != null) {
            mFollowUserAsync.cancel(true);
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }

        // Example: a follower with 5 followers becomes followed with 6, and the stored following
        // count of the current user rises by one. The broadcast then tells other receivers that a
        // follow changed.
        if (response.getResponseCode() == 200) {
            Follower follower = mFollowers.get(mLastClickPosition);
            follower.setFollowing(true);
            follower.setTotalFollowers(follower.getTotalFollowers() + 1);
            mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() + 1);

            mFollowers.set(mLastClickPosition, follower);
            notifyItemChanged(mLastClickPosition);
            Utils.showSnackBar(context.getString(R.string.follow_success) + " " + mFollowers.get(mLastClickPosition).getName(), ((Activity) context), 0);

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("follow_click"));

        } else {
            onFollowUserFailure(response);
        }
    }

    @Override
    public void onUnfollowUserFailure(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }

        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(context.getString(R.string.no_internet), ((Activity) context), 0);
        } else {
            Utils.showSnackBar(context.getString(R.string.try_later), ((Activity) context), 0);
        }
    }

    @Override
    public void onUnfollowUserSuccess(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }

        if (response.getResponseCode() == 200) {
            Follower follower = mFollowers.get(mLastClickPosition);
            follower.setFollowing(false);
            follower.setTotalFollowers(follower.getTotalFollowers() - 1);
            mFollowers.set(mLastClickPosition, follower);
            notifyItemChanged(mLastClickPosition);
            mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() - 1);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("follow_click"));

        } else {
            onUnfollowUserFailure(response);
        }
    }

    /**
     * Resets the shared set, fades out the no-internet view if it is visible, then adds a fade-in
     * of the spinner; this is the reverse of hideProgress.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) {
            return;
        }
        mAnimationSet.reset();
        if(mNoInternetBottom.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
    }

    @Override
    public void unfollowUser(long designer_info_id) {

        if(context == null) {
            context = ((DesignerFollowersFragment) mRetryButtonClickListener).getActivity();
        }

        if(mProgressDialog == null) {
            initProgressDialog(((DesignerFollowersFragment) mRetryButtonClickListener).getContext());
        }

        mProgressDialog.show();

        String url = "https://api.shop.example/api/v1/user/unfollow_user?user_id=" + designer_info_id;


        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(context));
        headers.put("Token", context.getString(R.string.token));
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        Logger.d(TAG, "login data : " + sharedPreferencesManager.getLoginResponse());
        // A parse failure is logged and the request goes out with only the headers added so far.
        try {
            JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headersObject = jsonObject.getJSONObject("mHeaders");

            headers.put("access-token", headersObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", headersObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", headersObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", headersObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP
            );
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics c = crashlytics;
            PaymentCallbacks.logError(new StringBuilder(), TAG, " \n", e, c);
        }

        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                .setHeaders(headers)
                .build();

        // mUnfollowUserAsync must already exist; the follow-area tap creates a new one just before
        // calling this method.
        mUnfollowUserAsync.executeTask(request);
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values only need to differ.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {}
    }

    /**
     * Looks up a follower row's views once per holder, so binding only sets their contents.
     */
    public static class DesignerFollowersViewHolder extends RecyclerView.ViewHolder {

        public TextView mUserName, mFollowers, followingCountTextView;
        SimpleDraweeView mCircleImageView;
        RippleView mFollowRippleContainer, userInfoRippleContainer;
        Button mFollowButton;

        public DesignerFollowersViewHolder(View viewForThisHolder) {
            super(viewForThisHolder);

            mUserName = viewForThisHolder.findViewById(R.id.user_name);
            mFollowButton = viewForThisHolder.findViewById(R.id.follow);
            mFollowers = viewForThisHolder.findViewById(R.id.followers);
            mFollowRippleContainer = viewForThisHolder.findViewById(R.id.follow_ripple_container);
            mCircleImageView = viewForThisHolder.findViewById(R.id.user_image);
            userInfoRippleContainer = viewForThisHolder.findViewById(R.id.user_two_ripple_container);
            followingCountTextView = viewForThisHolder.findViewById(R.id.followingCountTextView);

        }
    }

    /**
     * Holds the footer's spinner, retry ripple and no-internet views, and sets the spinner colour
     * once when the holder is created.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout progressWheelBottomLL, mNoInterNetLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View viewForThisHolder) {
            super(viewForThisHolder);
            progressWheelBottomLL = viewForThisHolder.findViewById(R.id.progressWheelLL);

            progressWheelBottom = viewForThisHolder.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = viewForThisHolder.findViewById(R.id.retry_button_ripple_container);
            mNoInterNetLL = viewForThisHolder.findViewById(R.id.noInternetLL);


        }
    }

    /**
     * Callbacks from the adapter to its host: a retry of the bottom page load, and a request to
     * log in when a logged-out user taps follow.
     */
    public interface RetryButtonClickListener {
        void onRetryButtonClickedBottom();
        void loginUser();
    }
}

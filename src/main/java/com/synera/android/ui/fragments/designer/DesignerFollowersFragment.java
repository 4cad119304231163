/*
 * Shows a paged list of one designer's followers, fetched over HTTP one page at a time and
 * rendered in a RecyclerView. Each load goes through onPreLoadDesignerFollowers, which queues fade
 * animations for the loading state and then calls loadDesignerFollowers. That method builds a GET
 * request for the page held in pageCounter and hands it to DesignerFollowersAsync, whose callbacks
 * land in onDesignerFollowersLoaded or onDesignerFollowersLoadFailure. pageCounter is the shared
 * cursor: a 200 response advances it, the scroll listener asks for the next page when the last row
 * becomes visible, and the login, follow and unfollow broadcasts reset it to 1 so the list is
 * rebuilt. A page 1 result replaces the adapter, while later pages are appended to the same
 * follower list.
 */
package com.synera.android.ui.fragments.designer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.designer.DesignerFollowersAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.desinger.DesignerFollowers;
import com.synera.android.models.desinger.Follower;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.adapters.DesignerFollowersAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the listener for the async loader, the retry ripple, the adapter's footer retry and
 * the login flow, so all of those callbacks act on the state held in the fields below.
 */
public class DesignerFollowersFragment extends Fragment implements DesignerFollowersAsync.DesignerFollowersLoader, RippleView.OnRippleCompleteListener, DesignerFollowersAdapter.RetryButtonClickListener, DesignerFragment.LoginListener {

    String TAG = "DesignerFollowersFragment";
    /**
     * mFollowers holds every loaded follower in page order and is the list handed to the adapter
     * on page 1; mNewPageFollowers holds only the most recently appended page.
     */
    List<Follower> mFollowers, mNewPageFollowers;
    DesignerFollowersAdapter mDesignerFollowersAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    NestedScrollView mNestedScrollView;
    AnimationSet mAnimationSet;
    SharedPreferencesManager mSharedPreferencesManager;
    private RecyclerView mRecyclerView;
    private LinearLayout mNoInternetLL, mProgressWheelLL;
    private TextView mNoFollowers;
    private MaterialProgressBar mProgressWheel;
    /**
     * Millisecond timestamps taken when a request starts and when its response is handled; their
     * difference is reported in the success and failure events.
     */
    private long mStartTime, mEndTime;

    int totalItemCount;
    int lastVisibleItem;
    /**
     * totalItemCount and lastVisibleItem are refreshed on every scroll; mTotalPages is read from
     * the first page's response only and bounds how far paging goes.
     */
    int mTotalPages;

    private RelativeLayout mConnectionContainer;
    /**
     * Host captured in onAttach and used in onDestroy to unregister the broadcast receivers.
     */
    private WeakReference<DesignerActivity> mReference;

    private void initNestedScrollViewContainer(View view) {
        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.scrolling_container);
    }

    private void initNoFollowersTextView(View view) {
        mNoFollowers = (TextView) view.findViewById(R.id.no_followers);
        mNoFollowers.setVisibility(View.GONE);
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connection_container);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView rippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        rippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mDesignerFollowersAdapter.getItemCount();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

                // When the last adapter position is visible, another page is requested as long as
                // pageCounter has not passed mTotalPages. With mTotalPages 3, loading page 1
                // leaves pageCounter at 2, so reaching the bottom requests page 2; after page 3
                // loads pageCounter is 4, and reaching the bottom only marks the adapter as on its
                // last page.
                if ((lastVisibleItem == totalItemCount - 1)) {
                    //Load more items
                    loading = false;
                    if ((pageCounter) <= mTotalPages) {

                        Logger.d(TAG, "pagecounter<=totalItemCount: " + pageCounter + " " + totalItemCount);

                        onRetryButtonClickedBottom();
                    } else {
                        Logger.d(TAG, "Last page done");
                        mDesignerFollowersAdapter.lastPage();
                    }
                }
            }
        });
        // Stays hidden until the first page with results fades it in.
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Binds every view the loading states switch between; onViewCreated calls this before the
     * first load because onPreLoadDesignerFollowers reads these fields.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initNoFollowersTextView(view);
        initNestedScrollViewContainer(view);
    }

    /**
     * Full-screen error state for page 1: shows the no-internet panel with its retry button and
     * hides the spinner and the list.
     */
    private void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Called only after a 200 response has been handled, so pageCounter names the next page to
     * request.
     */
    private void setNextPage() {
        pageCounter++;
    }

    /**
     * Builds the analytics payload for a failed load: the user email, the raw body, the status
     * code, the designer name and id from the fragment arguments, and the elapsed time. The
     * failure handler skips this call when the code is 0, which covers a null response.
     */
    private void tagDesignerFollowersLoadFailedEvent(Response response) {
        HashMap<String, String> map = new HashMap<>();
        // Elapsed time is mEndTime minus mStartTime; for example, a start of 1000 and an end of
        // 1350 give 350.0, which is sent as the string "350.0".
        double timeTaken = mEndTime - mStartTime;
        String emailKey = EventManager.getEmailIdKey();
        String emailValue = EventManager.getEmailIdValue();
        map.put(emailKey, emailValue);
        map.put("Response", response.getBody());
        map.put("Response Code", String.valueOf(response.getResponseCode()));
        map.put("Designer Name", getArguments().getString("designer_name"));
        map.put("Designer Id", String.valueOf(getArguments().getLong("designer_id")));
        map.put("Number Of milliseconds Taken", String.valueOf(timeTaken));
        EventManager.tagEvent("Designer's Followers Loading Failed", map);
    }

    private void tagDesignerFollowersLoadSuccessEvent() {
        HashMap<String, String> map = new HashMap<>();
        double timeTaken = mEndTime - mStartTime;
        String emailKey = EventManager.getEmailIdKey();
        String emailValue = EventManager.getEmailIdValue();
        map.put(emailKey, emailValue);
        map.put("Designer Name", getArguments().getString("designer_name"));
        map.put("Designer Id", String.valueOf(getArguments().getLong("designer_id")));
        map.put("Number Of milliseconds Taken", String.valueOf(timeTaken));
        EventManager.tagEvent("Designer's Followers Loading Success", map);
    }


    /**
     * Failure on a later page: removes the adapter's loading row and shows a toast, and the
     * followers already loaded stay in place.
     */
    public void couldNotLoadProductListingBottom() {
        mDesignerFollowersAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading Orders", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDesignerFollowersLoadFailure(Response response) {
        // A null response becomes code 0, which is treated as a connection problem and is not
        // tagged as an event.
        final int errorCode = response != null ? response.getResponseCode() : 0;
        mEndTime = System.currentTimeMillis();
        if (errorCode != 0) {
            tagDesignerFollowersLoadFailedEvent(response);
        }
        // On page 1 there is no list yet, so a failure switches the whole screen; on later pages
        // only the adapter footer reacts. A 204 on page 1 means the designer has no followers, so
        // that text is shown instead of the retry panel.
        if (pageCounter == 1) {
            if (errorCode == 0) {
                onNoInternet();
            } else if (errorCode == 204) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoFollowers));
                mProgressWheelLL.setVisibility(View.GONE);
            } else if (errorCode == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                onNoInternet();
            }
        } else {
            if (errorCode == 0) {
                onNoInternetBottom();
            } else if (errorCode == 204) {
                couldNotLoadProductListingBottom();

            } else if (errorCode == 500) {

                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                onNoInternetBottom();
            }
        }
    }

    /**
     * Does nothing; all response handling happens in onDesignerFollowersLoaded.
     */
    @Override
    public void onDesignerFollowersLoadSuccess(Response response) {
    }

    @Override
    public void onDesignerFollowersLoaded(Response response) {

        String body = response.getBody();
        mAnimationSet.reset();
        try {
            Gson gson = new Gson();
            // mEndTime and the success event are recorded before parsing. A 200 body that fails to
            // parse therefore emits a success event first, and the catch block then reports a
            // failure.
            if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                mEndTime = System.currentTimeMillis();
                tagDesignerFollowersLoadSuccessEvent();
                if (pageCounter == 1) {
                    DesignerFollowers designerFollowers = gson.fromJson(body, DesignerFollowers.class);
                    int resultsFetched = designerFollowers.getResults();
                    // A 200 response whose results count is 0 is shown as no followers rather than
                    // as an empty list.
                    if (resultsFetched > 0) {
                        mFollowers = designerFollowers.getFollowers();
                        // Page 1 always builds a new adapter around mFollowers, so rows from any
                        // earlier load are dropped after a reset to page 1.
                        mDesignerFollowersAdapter = new DesignerFollowersAdapter(mFollowers, this);
                        mRecyclerView.swapAdapter(mDesignerFollowersAdapter, false);
                        mDesignerFollowersAdapter.notifyDataSetChanged();
                        // The page count is read only here, so later pages never change the paging
                        // bound.
                        mTotalPages = designerFollowers.getTotalPages();
                        mAnimationSet.reset();
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));

                    } else {
                        mProgressWheelLL.setVisibility(View.GONE);
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoFollowers));
                    }
                } else {
                    DesignerFollowers designerFollowers = gson.fromJson(body, DesignerFollowers.class);
                    mNewPageFollowers = designerFollowers.getFollowers();

                    // Appends the page and notifies only the new range: with 20 rows already
                    // present and 20 new followers, positions 20 to 39 are reported as inserted.
                    int previousSize = mFollowers.size();
                    mFollowers.addAll(mNewPageFollowers);
                    mDesignerFollowersAdapter.notifyItemRangeInserted(previousSize, mNewPageFollowers.size());
                }
                // Fades the list in if it is not currently shown, for example after the screen was
                // reset to its loading state.
                if (!mRecyclerView.isShown()) {

                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                }
                // This is checked before the increment. When page 3 of 3 has just loaded, the
                // footer switches to its last-page state and pageCounter moves on to 4.
                if (pageCounter == mTotalPages) {
                    //last page
                    mDesignerFollowersAdapter.lastPage();
                }
                setNextPage();
                Logger.d(TAG, "Page Counter: " + pageCounter);
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                //204; NoContentText (animation)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoFollowers));
            } else {
                // Any other status goes to the failure handler with the same response, so it is
                // tagged and shown according to the page.
                onDesignerFollowersLoadFailure(response);
            }
        }catch (Exception e){
            // Parse errors arrive here with the original response code, so a malformed 200 body is
            // handled as a failure with code 200, which falls to the final branch for its page
            // after the failure event is tagged.
            onDesignerFollowersLoadFailure(response);
            FirebaseCrashlytics.getInstance().log(TAG + " \n" + e);

        }
    }

    /**
     * Request in flight, kept so that a newer request for another page can cancel it and onDestroy
     * can cancel it; mRequestedPage records which page it was started for.
     */
    DesignerFollowersAsync mDesignerFollowersAsync = null;
    private int mRequestedPage;

    @Override
    public void loadDesignerFollowers() {
        // Does nothing once the fragment is detached, because the request needs getArguments,
        // getActivity and string resources.
        if(isAdded()) {
            // Only one request runs at a time; a call for the same page made while that load is in
            // progress is dropped rather than queued, and a call for another page cancels it.
            if ((mDesignerFollowersAsync != null) && (mDesignerFollowersAsync.getStatus() == AsyncTask.Status.RUNNING)) {
                if (mRequestedPage == pageCounter) {
                    return;
                }
                mDesignerFollowersAsync.cancel(true);
            }
            mRequestedPage = pageCounter;
            mStartTime = System.currentTimeMillis();
            mDesignerFollowersAsync = new DesignerFollowersAsync(this);
            // The designer id from the arguments and pageCounter form the path and the page query;
            // designer 42 on page 3 gives a URL ending in /designers/42/all_followers?page=3.
            String url = "https://api.shop.example/api/v1/designers/" + getArguments().get("designer_id") + "/all_followers?page=" + pageCounter;

            // Every request carries the device, token, app and sub-app headers; the four auth
            // headers are added only for a logged-in user.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            // mSharedPreferencesManager is assigned here, and loginUser reads it.
            mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
            if (mSharedPreferencesManager.getLoggedIn()) {
                try {
                    // The stored login response keeps each header as an array under mHeaders, and
                    // the first element of each array is sent. If parsing fails part way, the
                    // headers added before the failure are kept and the request still goes out.
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject hObject = jsonObject.getJSONObject("mHeaders");
                    headers.put("access-token", hObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", hObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", hObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", hObject.getJSONArray("uid").get(0).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + " \n" + e);

                }
            }
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET);
            Request request = requestBuilder.setHeaders(headers).build();
            mDesignerFollowersAsync.executeTask(request);
        }
    }




    /**
     * Resets the full-screen error state directly and starts the load again for the current
     * pageCounter.
     */
    public void onRetryButtonClicked() {
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.VISIBLE);
        onPreLoadDesignerFollowers();
    }

    /**
     * Connection failure on a later page: only removes the footer spinner, so the current page can
     * be retried from the footer.
     */
    public void onNoInternetBottom() {
        mDesignerFollowersAdapter.hideProgress();
    }

    public void setPageCounter(int pageCounter) {
        this.pageCounter = pageCounter;
    }

    /**
     * Reloads from page 1 only when the login_status extra equals "login", ignoring case, so the
     * list is fetched again with the auth headers.
     */
    private BroadcastReceiver mLoginBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("login_status");
            if (status.equalsIgnoreCase("login")) {
                setPageCounter(1);
                onPreLoadDesignerFollowers();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host is not a DesignerActivity.
        mReference = new WeakReference<>((DesignerActivity) activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single AnimationSet is reused, and each state change resets it before adding its own
        // fades.
        mAnimationSet = new AnimationSet(false);
        // The receivers are tied to the fragment's lifetime rather than the view's, which matches
        // their unregistration in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadCastReciever,
                new IntentFilter("login_success"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFollowReceiver,
                new IntentFilter("follow_click"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mUnFollowReceiver,
                new IntentFilter("Unfollow_click"));
    }

    boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_designer_followers, container, false);
    }

    /**
     * Only the retry ripple in the no-internet panel is registered with this listener.
     */
    @Override
    public void onComplete(RippleView rv) {
        switch (rv.getId()) {
            case R.id.retry_button_ripple_container:
                onPreLoadDesignerFollowers();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the first load because onPreLoadDesignerFollowers and the load
        // callbacks read them.
        initViews(view);
        onPreLoadDesignerFollowers();
    }


    /**
     * A follow or unfollow broadcast discards the current paging and reloads from page 1, so the
     * list reflects the change.
     */
    private BroadcastReceiver mFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setPageCounter(1);
            onPreLoadDesignerFollowers();
        }
    };

    BroadcastReceiver mUnFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setPageCounter(1);
            onPreLoadDesignerFollowers();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight before the fragment goes away.
        if (mDesignerFollowersAsync != null) {
            mDesignerFollowersAsync.cancel(true);
        }
        if (mSharedPreferencesManager != null) {
            mSharedPreferencesManager = null;
        }
        // Unregisters the receivers through the activity kept in onAttach.
        LocalBroadcastManager.getInstance(mReference.get()).unregisterReceiver(mLoginBroadCastReciever);
        LocalBroadcastManager.getInstance(mReference.get()).unregisterReceiver(mFollowReceiver);
        LocalBroadcastManager.getInstance(mReference.get()).unregisterReceiver(mUnFollowReceiver);
    }

    /**
     * Queues the loading state: fades the list out if it is visible, fades in the scroll
     * container, spinner and connection container, hides the no-internet panel and the
     * no-followers text, and then requests the page in pageCounter.
     */
    @Override
    public void onPreLoadDesignerFollowers() {
        mAnimationSet.reset();
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mNoFollowers.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        loadDesignerFollowers();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventManager.tagAppFlow("Designer Followers Screen");
    }

    @Override
    public void loginUser() {
        // Acts only when the user is not logged in: clears the shown flag and asks the host, which
        // must be a BaseMenuActivity, to show the login screen with a prompt title.
        if (!mSharedPreferencesManager.getLoggedIn()) {
            mSharedPreferencesManager.clearLoginFragmentShown();
            Bundle bundle = new Bundle();
            bundle.putString("title", "You need to Log in to follow this user\n\nConnect using");
            ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
        }
    }

    @Override
    public void onLoginComplete() {
        // After login the list restarts at page 1 so that it is fetched with the auth headers.
        setPageCounter(1);
        onPreLoadDesignerFollowers();
    }

    /**
     * Next page to request, starting at 1; page 1 is the only page whose result replaces the
     * adapter.
     */
    private int pageCounter = 1;

    @Override
    public void onRetryButtonClickedBottom() {
        try {
            mDesignerFollowersAdapter.showProgress();
            loadDesignerFollowers();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "onRetryButtonBottom pageCoutner " + pageCounter, e);
            FirebaseCrashlytics.getInstance().log(TAG + " onRetry bottom page counter " + pageCounter + "\n" + e.toString());
        }
    }

}

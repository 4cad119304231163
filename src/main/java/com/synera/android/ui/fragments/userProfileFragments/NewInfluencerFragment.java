/*
 * Shows the signed-in account's uploaded videos in a two-column grid and lets the user open,
 * share, delete or add them. getFirstPageData runs from onViewCreated and again from every
 * onResume; it resets the panels, then builds a GET request through getNextPage with auth headers
 * read from the stored login response. GetVideoListingAsync reports back through
 * onVideoListingLoaded, which parses the "videos" array into mYoutubeVideos and swaps in a fresh
 * adapter, or switches to the empty, no-internet or error panel. Deleting sends a DELETE request
 * with the same headers behind a cancelable progress dialog, and a successful delete reloads the
 * list. The panel and list fields are shared by every callback, so initViews must run before any
 * load.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.adapters.AppLogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.VideoListingAdapter;
import com.synera.android.async.GetVideoListingAsync;
import com.synera.android.async.UserProfile.DeleteVideoAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecorationMargin10;
import com.synera.android.ui.activities.UploadVideoActivity;
import com.synera.android.ui.activities.VideoDetailActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, async-task, paging and ripple listener interfaces, so all of those call
 * back into this one instance. Every UI-touching callback first checks isAdded, except the plain
 * panel switchers.
 */
public class NewInfluencerFragment extends Fragment implements View.OnClickListener, VideoListingAdapter.VideoListingClickListener, PaginatedDataLoader, GetVideoListingAsync.VideoListingLoader, RippleView.OnRippleCompleteListener , DeleteVideoAsync.DeleteVideoLoader {
    FloatingActionButton fab;

    private static final String TAG = NewInfluencerFragment.class.getSimpleName();
    /**
     * Number of items from the end of the list at which the scroll listener asks for more. With 30
     * items, reaching fully visible position 19 triggers a request, because 19 + 1 >= 30 - 10.
     */
    private final static int sThreshHold = 10;
    private Context mContext;
    private RelativeLayout mConnectionContainer, mContainerAddvideo;
    private LinearLayout mNoInternetLL, mProgressWheel, maddVideoLL;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * mNextPage starts at 1, and the scroll listener only requests more while it is nonzero.
     * mLastClickedDesignPosition records the index of the last video that was opened.
     */
    private int mNextPage = 1, mLastClickedDesignPosition;
    private GetVideoListingAsync mVideoListingAsync;
    VideoListingAdapter mVideoListingAdapter;
    /**
     * Holds the models from the latest successful response. The adapter is built over this list,
     * and the click handlers use each view's tag as an index into it.
     */
    List<VideoListingModel> mYoutubeVideos;
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Gates the scroll listener. True means another page may be requested. It is cleared when a
     * request fires and set again once the user has scrolled far enough.
     */
    private Boolean loading = Boolean.TRUE;
    private long mStartTime, mEndTime;
    /**
     * Set true only after a response produced at least one video, and false after an empty, failed
     * or unparsable response. Because it is static, all instances share the same value.
     */
    public static boolean show_share_button = false;
    private int mTotalPages;
    private int mPageCounter=1;
    private SharedPreferencesManager mSharedPreferencesManager;
    private DeleteVideoAsync mDeleteVideoAsync;
    MenuItem menu_share;
    ProgressDialog mProgressDialog;
    /**
     * Id of the video currently being deleted. The delete result events attach it to their
     * properties.
     */
    String delete_video_id = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        mContext = getActivity();
    }

    /**
     * Attaches an empty arguments bundle, so the fragment needs no parameters.
     */
    public static NewInfluencerFragment newInstance() {
        Bundle bundle = new Bundle();
        NewInfluencerFragment fragment = new NewInfluencerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_influencer_videos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getFirstPageData();
    }

    @Override
    public void getFirstPageData() {
        Log.d(TAG, "getFirstPageData: ");
        // When the fragment is detached there is no host for getString or getActivity, so the
        // reload is skipped.
        if (isAdded()) {
            try {
                fab.setVisibility(View.VISIBLE);
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                mContainerAddvideo.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                maddVideoLL.setVisibility(View.GONE);
                mProgressWheel.setVisibility(View.GONE);
                // The task is null only before the first load since this view was created.
                if (mVideoListingAsync == null) {
                    loadVideoListing();
                } else {
                    getNextPage();
                }
            } catch(Exception ex) {
                CrashReportManager.logException(1,TAG, "URL Dead",ex);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log(TAG + " URL Dead"+ "\n" + ex);
            }
        }
    }

    @Override
    public void startDeletingVideo() {

    }

    @Override
    public void setFirstPageData(String response) {

    }

    @Override
    public void getNextPage() {
        Log.d(TAG, "getNextPage: ");
        if (mVideoListingAsync.getStatus() != AsyncTask.Status.RUNNING) {
            SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
            mVideoListingAsync.cancel(true);
            mVideoListingAsync = new GetVideoListingAsync(this);
            mStartTime = System.currentTimeMillis();
            // The endpoint is keyed only by account id and carries no page number, so each request
            // returns the account's whole list.
            String customerId = mSharedPreferencesManager.getAccountId();
            String url = "https://api.shop.example/api/v1/user/videos/" + customerId;
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Fcm-Token", mSharedPreferencesManager.getFCMToken());
            try {
                // The stored login response is expected to hold an "mHeaders" object whose keys
                // map to arrays; the first element of each array becomes the header value. If
                // parsing fails, the request still goes out without these four headers.
                JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log(TAG + " " + "\n" + e);

            }

            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();

            // The result arrives later through onVideoListingLoaded or the other loader callbacks,
            // not as a return value.
            mVideoListingAsync.executeTask(request);
        }
    }

    @Override
    public void loadVideoListing() {
        if (isAdded()) {
            mVideoListingAsync = new GetVideoListingAsync(this);
            getNextPage();
        }
    }
    @Override
    public void onVideoListingLoaded(Response response) {

        if (isAdded()) {

            Gson gson = new Gson();
            Log.e("Videos","--"+response.getBody());

            // Stays null when the body is not JSON or has no "videos" key. The check below then
            // sends the response down the failure branch.
            JSONArray videos = null;
            try {
                JSONObject newobj = null;
                newobj = new JSONObject(response.getBody());
                videos = newobj.getJSONArray("videos");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The anonymous TypeToken subclass captures the generic List<VideoListingModel> type,
            // which Gson needs because a class literal cannot express it.
            Type type = new TypeToken<List<VideoListingModel>>() {
            }.getType();

            try {
                if (response.getResponseCode() == 200 && videos != null && videos.length() > 0) {
                    Log.e("Videos","--"+videos.toString()+" -length " +videos.length());
                    LoadVideoEvent_Success();
                    mYoutubeVideos = gson.fromJson(videos.toString(), type);

                    mEndTime = System.currentTimeMillis();
                    if (mYoutubeVideos.size() > 0) {
                        // A new adapter replaces the old one rather than appending to it, so the
                        // grid shows only this response's items. Passing false to swapAdapter lets
                        // the RecyclerView keep its existing views for reuse. The grid is then
                        // scrolled back to the top.
                        mVideoListingAdapter = new VideoListingAdapter(getActivity(), this, mYoutubeVideos,TAG);
                        mRecyclerView.swapAdapter(mVideoListingAdapter, false);
                        mGridLayoutManager.scrollToPositionWithOffset(0, 0);
                        onVideoListingPostLoad();
                        show_share_button = true;
                    }
                    else {

                        show_share_button = false;
                    }
                } else {
                    LoadVideoEvent_Failure();
                    couldNotLoadVideoListingBottom();
                    show_share_button = false;
                }
            }
            catch (Exception ex){
                Log.e("Arjun","--"+ex.toString());
                ex.printStackTrace();
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

                crashlytics.log(TAG + " Response issue " + response + "\n" + ex.toString());
                onVideoListingLoadFailed(response);
                show_share_button = false;
            }

        }

    }

    @Override
    public void onVideoListingPostLoad() {
        if (isAdded() && mVideoListingAdapter != null) {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            mContainerAddvideo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            maddVideoLL.setVisibility(View.GONE);
            mVideoListingAdapter.hideProgress();
        }
    }

    @Override
    public void onVideoListingLoadFailed(Response response) {

        if (isAdded()) {

            mEndTime = System.currentTimeMillis();
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204) {
                mConnectionContainer.setVisibility(View.GONE);
                mNoInternetLL.setVisibility(View.GONE);
                mContainerAddvideo.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mProgressWheel.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
                // img_sharewall is a static view of the parent profile screen. It is hidden here
                // and shown again in onResume.
                UserProfileFragment.img_sharewall.setVisibility(View.GONE);
            }
            else  if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            }
        }
    }


    /**
     * Removes only the adapter's loading footer, so videos already shown stay on screen.
     */
    private void onNoInternetBottom() {
        if (isAdded()) {
            if (mVideoListingAdapter != null) {
                mVideoListingAdapter.hideProgress();
            }
        }
    }

    @Override
    public void onNoInternet() {
        Log.d(TAG, "onNoInternet: ");
        mConnectionContainer.setVisibility(View.VISIBLE);
        mNoInternetLL.setVisibility(View.VISIBLE);

    }

    @Override
    public void couldNotLoadVideoListing() {
        mConnectionContainer.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.GONE);
        mContainerAddvideo.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        UserProfileFragment.img_sharewall.setVisibility(View.GONE);
        maddVideoLL.setVisibility(View.VISIBLE);
    }

    private void couldNotLoadVideoListingBottom() {
        mConnectionContainer.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.GONE);
        mContainerAddvideo.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        maddVideoLL.setVisibility(View.VISIBLE);
        UserProfileFragment.img_sharewall.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        super.onDestroyView();
        if (mVideoListingAsync != null) mVideoListingAsync.cancel(true);
        if (mVideoListingAdapter != null) mVideoListingAdapter.onFragmentDestroy();
    }

    @Override
    public void onVideoListingClicked(View v) {
        if (isAdded()) {

            int position = (int) v.getTag();
                if (position < mYoutubeVideos.size() && isAdded()) {
                    mLastClickedDesignPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mYoutubeVideos.get(position).getId().toString());
                bundle.putString("name", mYoutubeVideos.get(position).getName());
                bundle.putString("url", mYoutubeVideos.get(position).getUrl());
                if (mYoutubeVideos.get(position).getTag() != null)
                    bundle.putString("tag", mYoutubeVideos.get(position).getTag());
                if (mYoutubeVideos.get(position).getPosition() != null)
                    bundle.putString("position", mYoutubeVideos.get(position).getPosition().toString());


                // This adapter is created with no arguments and used only for its getYouTubeId
                // helper.
                VideoListingAdapter videoListingAdapter = new VideoListingAdapter();

                bundle.putString("video_id", videoListingAdapter.getYouTubeId(mYoutubeVideos.get(position).getUrl()));
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }

        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.retry_button) {
           getFirstPageData();
        }

        id = view.getId();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        getFirstPageData();
        UserProfileFragment.img_sharewall.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetryButton() {
        try {
            mVideoListingAdapter.showProgress();
            getNextPage();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();

        if (id == R.id.retry_button_ripple_container) {
           getFirstPageData();
        }
    }

    /**
     * Binds the recycler view first, then the progress, no-internet and add-video panels, then the
     * add button. Both the add button and the add-videos button open the upload screen and log the
     * same event.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternet(view);
        initAddVideos(view);


        fab=(FloatingActionButton)view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UploadVideoActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an upload screen that is already in
                // the task, closing the activities above it instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                AddVideo_Clicked();
            }
        });
    }

    private void initProgressWheel(View view) {
        mProgressWheel = (LinearLayout) view.findViewById(R.id.progressWheelLL);
    }

    private void initNoInternet(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        RippleView mNoInternetRetry = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        mNoInternetRetry.setOnRippleCompleteListener(this);
    }

    private void initAddVideos(View view) {
        mContainerAddvideo = (RelativeLayout) view.findViewById(R.id.containerAddvideo);
        maddVideoLL = (LinearLayout) view.findViewById(R.id.addVideoLL);
        RippleView mAddVideoRetry = (RippleView) view.findViewById(R.id.addvideos_ripple_container);
        mAddVideoRetry.setOnRippleCompleteListener(this);

        Button cmdButton = (Button) view.findViewById(R.id.btn_addVideos);
        cmdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UploadVideoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                 AddVideo_Clicked();
            }
        });

    }

    /**
     * Sets up a vertical grid with two columns. Usually no adapter exists yet at this point, so
     * the grid stays empty until the first successful response.
     */
    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.addItemDecoration(new MarginDecorationMargin10(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.swapAdapter(mVideoListingAdapter, false);

        // Requests the next page once the list is scrolled near its end
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                visibleItemCount = mGridLayoutManager.getChildCount();
                totalItemCount = mGridLayoutManager.getItemCount();
                pastVisibleItems = mGridLayoutManager.findLastCompletelyVisibleItemPosition();

                if (loading) {
                        if (mNextPage != 0 && (pastVisibleItems + 1) >= totalItemCount - sThreshHold) {
                            loading = Boolean.FALSE;
                                setNextPage();
                                if(mPageCounter<=mTotalPages){
                                    onRetryButton();
                                }else{
                                    mVideoListingAdapter.lastPage();
                                }

                    }
                }

                // Sets loading back to true once (total - visible) <= (last + visible). Example:
                // total 24, visible 6, last 17 gives 18 <= 23, so the next threshold crossing can
                // request again.
                if (!loading) {
                    if ((totalItemCount - visibleItemCount) <= (pastVisibleItems + visibleItemCount)) {
                        loading = Boolean.TRUE;
                    }
                }
            }
        });
    }

    @Override
    public void setNextPage() {

    }


    @Override
    public void OnShareVideoClicked(View v) {

        int position=(int)v.getTag();
        SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        String name = "";
        if (mSharedPreferencesManager.getUserName() != null &&    mSharedPreferencesManager.getUserName() != null) {
            name = name + mSharedPreferencesManager.getUserName();
        }
        if(name.isEmpty()){
            name = mSharedPreferencesManager.getAccountId();
        }
        VideoListingAdapter mVideoListingAdapter= new VideoListingAdapter();
        Utils.shareVideo(getActivity(), mYoutubeVideos.get(position).getName(),name,"",mVideoListingAdapter.getYouTubeId(mYoutubeVideos.get(position).getUrl()),""+mYoutubeVideos.get(position).getId(), mYoutubeVideos.get(position).getUrl(), mYoutubeVideos.get(position).getTag());

    }

    @Override
    public void onVideoMenuClicked(View v)
    {
        if (isAdded()) {
            int position = (int) v.getTag();
              if (position < mYoutubeVideos.size() && isAdded()) {

                DeleteVideoClick();
                delete_video_id=""+mYoutubeVideos.get(position).getId().toString();
                DeleteVideo(mYoutubeVideos.get(position).getId().toString());

            }
        }
    }

    /**
     * The progress dialog is cancelable. Any dismissal, whether by the user or by a result
     * callback, cancels the delete task through the listener.
     */
    private void DeleteVideo(String id)
    {
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...", "Deleting video...", true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDeleteVideoAsync != null)
                    mDeleteVideoAsync.cancel(true);
            }
        });

        // Targets the single-video endpoint for the given id.
        String url = "https://api.shop.example/api/v1/user/video/"+id;

        SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getActivity().getResources().getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Fcm-Token", mSharedPreferencesManager.getFCMToken());
        try
        {
            // Builds the auth headers exactly as getNextPage does. If the stored login format
            // changes, both places need the same change.
            JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            crashlytics.log(TAG + " " + "\n" + e);

        }


        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                .setHeaders(headers)
                .build();

        // The dismiss listener reads this field when the dialog closes, so it cancels the task
        // created here even though it was registered first.
        mDeleteVideoAsync = new DeleteVideoAsync(this);
        mDeleteVideoAsync.executeTask(request);
    }

    /**
     * Like every event method here, it sends the same property map to both NewEventManager and
     * EventManager. This one also adds the email under EventManager's own key.
     */
    public void AddVideo_Clicked() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Success");
        eventProperties.put("User Name", NewEventManager.getUserName());
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        NewEventManager.tagNewEvent("Video Add CLicked", eventProperties);
        EventManager.tagEvent("Video Add CLicked", eventProperties);
    }


    public void DeleteVideoClick() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Success");
        eventProperties.put("User Name", NewEventManager.getUserName());
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        NewEventManager.tagNewEvent("Video Delete Click", eventProperties);
        EventManager.tagEvent("Video Delete Click", eventProperties);

    }

    /**
     * Shares its event name with LoadVideoEvent_Failure; only the "Event State" value tells the
     * two apart.
     */
    public void LoadVideoEvent_Success() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Success");
        eventProperties.put("User Name", NewEventManager.getUserName());
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        NewEventManager.tagNewEvent("Influencer Video Shown", eventProperties);
        EventManager.tagEvent("Influencer Video Shown", eventProperties);

    }

    public void LoadVideoEvent_Failure() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Failure");
        eventProperties.put("User Name", NewEventManager.getUserName());
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        NewEventManager.tagNewEvent("Influencer Video Shown", eventProperties);
        EventManager.tagEvent("Influencer Video Shown", eventProperties);

    }



    /**
     * Unlike the success event, this failure event carries the user name and video id but no email
     * id.
     */
    public void DeleteVideoEvent_Failure() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Failure");
        eventProperties.put("User Name", NewEventManager.getUserName());
        eventProperties.put("video_id", delete_video_id);
        NewEventManager.tagNewEvent("Video Deleted", eventProperties);
        EventManager.tagEvent("Video Deleted", eventProperties);

    }

    public void DeleteVideoEvent_Success() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Success");
        eventProperties.put("User Name", NewEventManager.getUserName());
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        eventProperties.put("video_id", delete_video_id);
        NewEventManager.tagNewEvent("Video Deleted", eventProperties);
        EventManager.tagEvent("Video Deleted", eventProperties);

    }

    /**
     * The lookbehind matches the text that follows youtu.be/, watch?v=, /videos/ or embed/,
     * stopping at #, & or ?. For "watch?v=abc123&t=5" it returns "abc123". Without a match, it
     * returns the text after the last '=', or the whole string when there is no '='. A url ending
     * in '=' yields "".
     */
    public String getYouTubeId(String youTubeUrl)
    {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find())
        {
            return matcher.group();
        }
        else
        {
            String video_id=youTubeUrl;
            video_id=video_id.substring(video_id.lastIndexOf("=") + 1);
            AppLogs.logDebug("getYouTubeId: ",video_id,TAG);
            if(video_id!=null &&!video_id.isEmpty())
                return video_id;
            else
            return "";
        }
    }

    @Override
    public void VideoDeletedSuccessful(Response response) {

        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }

        DeleteVideoEvent_Success();
        Toast.makeText(getActivity(),"Video Deleted Successfully",Toast.LENGTH_SHORT).show();
        getFirstPageData();
    }

    @Override
    public void VideoDeletionFailed(Response response) {
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        Toast.makeText(getActivity(),"Error while deletion ",Toast.LENGTH_SHORT).show();
        DeleteVideoEvent_Failure();
    }
}

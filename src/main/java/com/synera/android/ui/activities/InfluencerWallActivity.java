/*
 * Shows one influencer's videos in a two-column grid, loaded by a single authenticated GET request
 * each time. The influencer id and title come from intent extras or, when there are none, from a
 * Branch deep link handled in handleBranchLink. onResume calls getFirstPageData, which shows the
 * progress wheel and then goes through loadVideoListing or straight to getNextPage to start a
 * GetVideoListingAsync. Its results are handled by onVideoListingLoaded and
 * onVideoListingLoadFailed. Success installs a fresh adapter and reveals the list, while failures
 * show the retry panel, and the retry button starts getFirstPageData again. mVideoListingAsync is
 * the shared state that decides whether a new request starts.
 */
package com.synera.android.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.adapters.VideoListingAdapter;
import com.synera.android.async.GetVideoListingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecorationMargin10;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfluencerWallActivity extends BaseMenuActivity implements VideoListingAdapter.VideoListingClickListener, GetVideoListingAsync.VideoListingLoader, PaginatedDataLoader
{
    private static final String TAG = InfluencerWallActivity.class.getSimpleName();
    /**
     * Number of items from the end of the list at which the scroll listener treats the user as
     * near the bottom; with 30 items it triggers once the last fully visible position is 19 or
     * more.
     */
    private static final int sThreshHold = 10;
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayout mProgressWheel;
    private RecyclerView mRecyclerView;
    /**
     * Scratch values written on every scroll-state change and read only inside the scroll
     * listener.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    private int mLastClickedDesignPosition;
    /**
     * The single request task; getNextPage replaces it only when it is not RUNNING, and
     * handleBranchLink sets it to null to force a new request for a changed id.
     */
    private GetVideoListingAsync mVideoListingAsync;
    /**
     * Paging guard read by the scroll listener; a value of 0 would stop near-bottom scrolls from
     * doing anything.
     */
    private int mNextPage = 1;
    private int mTotalPages;
    private long mStartTime;
    private long mEndTime;
    /**
     * Arming flag for the scroll listener: true lets the next near-bottom scroll act, it is
     * cleared when that happens, and the listener's second check sets it again.
     */
    private Boolean loading = true;
    List<VideoListingModel> mYoutubeVideos;
    VideoListingAdapter mVideoListingAdapter;
    /**
     * Compared with mTotalPages in the scroll listener; once it is larger, near-bottom scrolls
     * mark the adapter's last page instead of requesting again.
     */
    private int mPageCounter = 1;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    private String accountable_id;
    private String name;
    private SharedPreferencesManager mSharedPreferencesManager;
    FirebaseCrashlytics crashlytics;
    ProgressDialog mProgressDialog;

    /**
     * Swaps the list and progress wheel for the retry panel; used for no-connection results and
     * for failure codes with no case of their own.
     */
    @Override
    public void couldNotLoadVideoListing()
    {
        mConnectionContainer.setVisibility(View.VISIBLE);
        mNoInternetLL.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
    }

    /**
     * Puts the screen into its loading state before any request, so only the progress wheel shows
     * until a callback changes the views.
     */
    @Override
    public void getFirstPageData()
    {
        Log.d(TAG, "getFirstPageData: ");
        try
        {
            mConnectionContainer.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressWheel.setVisibility(View.VISIBLE);

            // With no task yet, loadVideoListing creates one first, because getNextPage reads the
            // status of mVideoListingAsync and cannot work on null.
            if(mVideoListingAsync == null)
            {
                loadVideoListing();
            }
            else
            {
                getNextPage();
            }
        }
        catch (Exception e1)
        {
            CrashReportManager.logException(1,TAG, "URL Dead",e1);
            crashlytics.log(TAG + " URL Dead\n" + e1.toString());
        }
    }

    /**
     * Starts a request only when the current task is not RUNNING; a call during a running request
     * does nothing, and that request's own result updates the screen.
     */
    @Override
    public void getNextPage()
    {
        Log.d(TAG, "getNextPage: ");
        if (mVideoListingAsync.getStatus() != AsyncTask.Status.RUNNING)
        {
            // The old task is cancelled and a new one is built for every request, so each request
            // runs on its own task object.
            mVideoListingAsync.cancel(true);
            mVideoListingAsync = new GetVideoListingAsync(this);
            mStartTime = System.currentTimeMillis();
            // The influencer id is the last path segment, so accountable_id must be set from
            // extras or the deep link before this runs.
            String suffixURL ="https://api.shop.example/api/v1/user/videos/" + accountable_id;
            SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(this);
            HashMap<String,String> mHeaders = new HashMap<>();
            // Sent on every request: the app token, device id, app source and version, and the
            // stored FCM token.
            mHeaders.put("Token", getString(R.string.token));
            mHeaders.put("Device-ID", NetworkUtil.getDeviceId(this));
            mHeaders.put("app_source", NetworkUtil.getSource());
            mHeaders.put("app_version", NetworkUtil.getAppVersion());
            mHeaders.put("Fcm-Token",mSharedPreferencesManager.getFCMToken());
            try
            {
                // The stored login response keeps each auth header under "mHeaders" as a JSON
                // array, and the first element of each is sent; if parsing fails, the error is
                // logged and the request still goes out with only the headers above.
                JSONObject headerObject = new JSONObject(mSharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                mHeaders.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
                mHeaders.put("client",headerObject.getJSONArray("client").get(0).toString());
                mHeaders.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
                mHeaders.put("uid", headerObject.getJSONArray("uid").get(0).toString());
            }
            catch (JSONException e1)
            {
                e1.printStackTrace();
                crashlytics.log(TAG + " \n" + e1.toString());
            }
            Request request = new Request.RequestBuilder(suffixURL, Request.RequestTypeEnum.GET)
                    .setHeaders(mHeaders).build();
            mVideoListingAsync.executeTask(request);
        }
    }

    /**
     * The new task is not RUNNING, so getNextPage replaces it straight away and sends the request.
     */
    @Override
    public void loadVideoListing()
    {
        mVideoListingAsync = new GetVideoListingAsync(this);
        getNextPage();
    }

    /**
     * Only the retry button's id is handled, and it restarts the load from the loading state.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {

            case R.id.retry_button:
                getFirstPageData();
                break;

        }
    }

    /**
     * The three init methods must run after setContentView, because each looks up views in the
     * inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencerwall);
        crashlytics = FirebaseCrashlytics.getInstance();
        initRecyclerView();
        initProgressWheel();
        initNoInternet();

        // Extras take priority over the deep link. The toolbar title is set below with name, and
        // the deep-link callback sets the title again and reloads the list once it fills name.
        if (getIntent() != null && getIntent().getExtras() != null) {
            accountable_id = getIntent().getExtras().getString("accountable_id");
            name = "" + getIntent().getExtras().getString("influencer_name");
        }else {
            // Without extras, read the influencer from the Branch deep link
            io.branch.referral.c.h(Synera.getAppContext());
            io.branch.referral.c.n((universalObject, linkProperties, error) -> handleBranchLink(universalObject, linkProperties, error));
        }
        // On the deep-link path name may still be unset here, so the toolbar can start without a
        // title until handleBranchLink sets it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        toolbar.setTitle(name);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Gives the same display as any failure code without a case of its own.
     */
    @Override
    public void onNoInternet()
    {
        couldNotLoadVideoListing();
    }

    /**
     * Reloads each time the activity comes to the foreground, including after VideoDetailActivity
     * closes, so a successful response rebuilds the grid and scrolls back to its first item.
     */
    @Override
    public void onResume()
    {
        Log.d(TAG, "onResume: ");
        super.onResume();
        getFirstPageData();
    }

    /**
     * Shows the adapter's footer progress and asks again; if no adapter exists yet, the resulting
     * exception is printed and dropped before getNextPage runs.
     */
    @Override
    public void onRetryButton()
    {
        try{
            mVideoListingAdapter.showProgress();
            getNextPage();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void OnShareVideoClicked(View v) {

    }

    /**
     * The index comes from the view's tag and is checked against mYoutubeVideos, so a tag beyond
     * the current list opens nothing.
     */
    @Override
    public void onVideoListingClicked(View view)
    {
        int position = (int) view.getTag();
        if (position < mYoutubeVideos.size())
        {
            mLastClickedDesignPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("id", mYoutubeVideos.get(position).getId().toString());
            bundle.putString("name", mYoutubeVideos.get(position).getName());
            bundle.putString("url", mYoutubeVideos.get(position).getUrl());
            // tag and position are added only when the model has them, while id, name, url and
            // video_id are always passed to the detail screen.
            if ((null != mYoutubeVideos.get(position).getTag())) {
                bundle.putString("tag",mYoutubeVideos.get(position).getTag());
            }
            if(null != mYoutubeVideos.get(position).getPosition()) {
                bundle.putString("position",mYoutubeVideos.get(position).getPosition().toString());
            }
            // A separate adapter instance is created only to extract the YouTube id from the video
            // URL.
            bundle.putString("video_id", new VideoListingAdapter().getYouTubeId(mYoutubeVideos.get(position).getUrl()));
            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onVideoMenuClicked(View view) {

    }


    /**
     * Hides only the adapter's footer progress and leaves the panels and wheel as they are;
     * without an adapter it does nothing.
     */
    private void onNoInternetBottom()
    {
        if (mVideoListingAdapter != null)
        {
            mVideoListingAdapter.hideProgress();
        }
    }

    /**
     * Chooses the display by response code: 0 and codes without a case go through the retry-panel
     * helpers, 204 sets the same views inline, and 500 shows a toast.
     */
    @Override
    public void onVideoListingLoadFailed(Response response)
    {
        mEndTime = System.currentTimeMillis();

        // Response code 0 means no HTTP response was received. It is routed to onNoInternet, which
        // shows the retry panel in place of the progress wheel.
        if (response.getResponseCode() == 0)
        {
            onNoInternet();
        }
        else if (response.getResponseCode() == 204)
        {
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressWheel.setVisibility(View.GONE);
        }
        else if (response.getResponseCode() == 500){
            // Any other failure code, such as 404, shows the retry panel below.
            Toast.makeText(InfluencerWallActivity.this,"Server error", Toast.LENGTH_LONG).show();
            onNoInternetBottom();
        }
        else
        {
            couldNotLoadVideoListing();
        }
    }

    /**
     * Reads the "videos" array from the body; a body without that array leaves videosArray null,
     * which falls through to the retry panel below.
     */
    @Override
    public void onVideoListingLoaded(Response response)
    {
        Gson gson = new Gson();
        JSONArray videosArray = null;

        Log.e("Videos", "--" + response.getBody());

        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            videosArray = jsonObject.getJSONArray("videos");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Type listType = new TypeToken<List<VideoListingModel>>() {}.getType();

        try
        {
            // Only a 200 with at least one video builds a list; for example {"videos":[]} has
            // length 0 and goes to couldNotLoadVideoListingBottom, as does any other code.
            if (response.getResponseCode() == 200 && videosArray != null && videosArray.length()>0)
            {
                Log.e("Videos", "--" + videosArray.toString()+ " -length " + videosArray.length());
                mYoutubeVideos = gson.fromJson(videosArray.toString(), listType);
                mEndTime = System.currentTimeMillis();

                if (mYoutubeVideos.size() > 0)
                {
                    // Each load builds a new adapter from the whole array rather than appending,
                    // so the grid holds exactly the latest response and is scrolled to its first
                    // item.
                    mVideoListingAdapter = new VideoListingAdapter(this, this, mYoutubeVideos,TAG);
                    mRecyclerView.swapAdapter(mVideoListingAdapter, false);
                    mGridLayoutManager.scrollToPositionWithOffset(0, 0);
                    onVideoListingPostLoad();
                }
            }
            else
            {
                couldNotLoadVideoListingBottom();
            }
        }
        catch (Exception e)
        {
            Log.e("Jordan","--"+ e.toString());
            e.printStackTrace();
            crashlytics.log(TAG + " Response issue " + response +"\n"+ e.toString());
            // Parsing or adapter errors are reported with the original response's code, so a 200
            // that fails to map to the model ends up on the retry panel.
            onVideoListingLoadFailed(response);
        }
    }

    /**
     * Same views as couldNotLoadVideoListing, used when a response arrived but held no usable
     * videos.
     */
    private void couldNotLoadVideoListingBottom()
    {
        mConnectionContainer.setVisibility(View.VISIBLE);
        mNoInternetLL.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
    }

    /**
     * Reveals the list only once an adapter exists, and clears the footer progress that
     * onRetryButton may have shown.
     */
    @Override
    public void onVideoListingPostLoad()
    {
        if (mVideoListingAdapter != null)
        {
            mConnectionContainer.setVisibility(View.GONE);
            mNoInternetLL.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            mVideoListingAdapter.hideProgress();

        }
    }
    /**
     * Sets up a two-column vertical grid; the adapter is still null here and is supplied later by
     * onVideoListingLoaded.
     */
    private void initRecyclerView()
    {
        mRecyclerView = findViewById(R.id.recycler_view);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mRecyclerView.addItemDecoration(new MarginDecorationMargin10(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.swapAdapter(mVideoListingAdapter, false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on each scroll-state change rather than on each scrolled pixel, so the
                // near-bottom test happens when scrolling starts, settles or stops.
                visibleItemCount = mGridLayoutManager.getChildCount();
                totalItemCount = mGridLayoutManager.getItemCount();
                pastVisibleItems = mGridLayoutManager.findLastCompletelyVisibleItemPosition();

                // Acts once per arming: with 30 items and a last fully visible position of 19, 20
                // >= 20 holds, so loading is cleared and either a new request or the last-page
                // marker follows.
                if (loading && mNextPage != 0 && pastVisibleItems + 1 >= totalItemCount - sThreshHold)
                {
                    loading = false;
                    setNextPage();
                    // mPageCounter starts at 1, so further requests are made only while
                    // mTotalPages is at least 1; otherwise the adapter is told it has reached its
                    // last page.
                    if (mPageCounter <= mTotalPages)
                    {
                        onRetryButton();
                    } else
                    {
                        mVideoListingAdapter.lastPage();
                    }
                }
                // Re-arms once the items off screen are no more than the last fully visible
                // position plus the visible count; for example 30 items, 8 visible and position 19
                // give 22 <= 27, so loading becomes true again.
                if (!loading)
                {
                    if ((totalItemCount - visibleItemCount) <= (pastVisibleItems + visibleItemCount))
                    {
                        loading = true;
                    }
                }
            }
        });

    }


    @Override
    public void setNextPage()
    {

    }

    @Override
    public void setFirstPageData(String json)
    {

    }

    private void initProgressWheel()
    {
        mProgressWheel = findViewById(R.id.progressWheelLL);
    }

    private void initNoInternet()
    {
        mConnectionContainer = findViewById(R.id.connectionContainer);
        mNoInternetLL = findViewById(R.id.noInternetLL);
        RippleView rippleRetryButton = findViewById(R.id.retry_button_ripple_container);
        rippleRetryButton.setOnRippleCompleteListener(this);
    }


    /**
     * Acts only on links whose "$deeplink_path" in universalObject.f.w contains "Videoprofile",
     * and reads accountable_id and influencer_name from the same entries. The old task is
     * cancelled and cleared, so getFirstPageData goes through loadVideoListing and requests the
     * new id even if a request was running. Any exception is only logged, and the screen stays as
     * it was.
     */
    private void handleBranchLink(BranchUniversalObject universalObject,LinkProperties linkProperties,f error ) {
        if (universalObject != null) {
            if (universalObject.f.w.containsKey("$deeplink_path") && universalObject.f.w.get("$deeplink_path").contains("Videoprofile")) {
                Logger.d(TAG, universalObject.f.w.toString());
                try {
                    Uri.parse(universalObject.f.w.get("$deeplink_path"));
                    accountable_id = universalObject.f.w.get("accountable_id");
                    name = universalObject.f.w.get("influencer_name");
                    getSupportActionBar().setTitle(name);
                    if (mVideoListingAsync != null)
                    {
                        mVideoListingAsync.cancel(true);
                        mVideoListingAsync = null;
                    }
                    getFirstPageData();
                } catch (Exception e) {
                    crashlytics.log(TAG + " Issue in the URI\n " + universalObject.f.w.toString() + "\n" + e.toString());

                }
            }
        }
    }

}

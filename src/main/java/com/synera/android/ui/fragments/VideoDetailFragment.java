/*
 * Shows one video's detail screen. It reads the video's ids and names from the fragment arguments,
 * posts a detail request to a remotely configured endpoint, and fills a list with the returned
 * VideoDetailModel items. Each result of that request that arrives while the fragment is added
 * also starts a YouTube Data API videos query. Its JSON reply is parsed into YoutubeApis, and
 * ShowVideo then fills the title, uploader line, collapsible description and share button and
 * starts the embedded player. The lifecycle fixes the order: onCreate must fill idI, videoId,
 * VIDEO_URL and API_KEY before onViewCreated binds the views and sends the first request.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.VideoDetailAdapter;
import com.synera.android.adapters.VideoListingAdapter;
import com.synera.android.async.GetVideoDetailAsync;
import com.synera.android.async.YoutubeDescriptionAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Video.VideoDetailModel;
import com.synera.android.models.Video.YoutubeApis;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.InfluencerWallActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.a_2;
import com.pierfrancescosoffritti.youtubeplayer.player.b;
import com.pierfrancescosoffritti.youtubeplayer.player.f;
import com.pierfrancescosoffritti.youtubeplayer.player.g;
import com.pierfrancescosoffritti.youtubeplayer.player.k;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The instance itself is handed to each async task as its listener, so results can arrive after
 * the view is gone. That is why the result callbacks test isAdded before touching any view.
 */
public class VideoDetailFragment extends Fragment implements GetVideoDetailAsync.VideoDetailsTabLoader, YoutubeDescriptionAsync.DataListeners, RippleView.OnRippleCompleteListener{

    private static final String TAG = "VideoDetailFragment";
    /**
     * name starts as the video name from the arguments. ShowVideo overwrites it with the
     * uploader's first and last name, so code that reads it after ShowVideo gets the uploader, not
     * the title.
     */
    String name, first_name,last_name;
    public WrapContentDraweeView mImageViewItem;
    /**
     * YouTube video id from the arguments. It keys the Data API query in LoadData and is read by
     * the player listener when onReady fires.
     */
    private String videoId;
    public ImageView img_share;
    /**
     * Parsed reply of the YouTube Data API query. It is set in onDataLoaded and read by ShowVideo
     * for the description.
     */
    YoutubeApis youtubeApis;
    /**
     * display_name is set by ShowVideo to whichever uploader label it showed, and the uploader
     * click handler reads it later. url is the video link, and the thumbnail and share actions
     * extract the YouTube id from it.
     */
    String tag,display_name,url;
    public YouTubePlayerView youtubeVideo;
    public LinearLayout linearLayout;
    public LinearLayout topView;
    public ImageView btnPlay;
    public RelativeLayout youtubeOuterView;
    public TextView textDescription,influencer_name;
    public TextView title;
    public Button transparent;
    private VideoDetailAdapter mVideoDetailAdapter;
    private YoutubeApis mYoutubeApis;

    // Remote Config keys
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Filled from remote config in onCreate. API_KEY goes in the X-Api-Key header, and VIDEO_URL
     * is the base that render_video/ is appended to.
     */
    String API_KEY = "";
    String VIDEO_URL = "";
    private FirebaseAnalytics mfirebaseAnalytics;

    private Context mContext;
    private GetVideoDetailAsync getVideoDetailAsync;
    /**
     * Kept because ShowVideo and the uploader click handler read accountable_id from it later, and
     * the adapters and description task receive the whole bundle.
     */
    private Bundle detailsBundle;
    /**
     * Detail list parsed from the response. It stays null until a response parses and is handed in
     * that state to the adapters and the description task.
     */
    private List<VideoDetailModel> mData;
    /**
     * Backend id of the video, sent in the request body and in each analytics event.
     */
    private String idI;

    /**
     * One set is reused across state changes. The methods that switch views mostly reset it before
     * adding fades, so animations from the previous state are dropped.
     */
    private AnimationSet mAnimationSet;
    private LinearLayout mNoInternetLL, mProgressWheelLL;
    private RecyclerView mRecyclerView;
    private RelativeLayout mConnectionContainerRL;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the data
     * comes through the arguments bundle instead.
     */
    public VideoDetailFragment(){}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        return view;
    }

    /**
     * Receives the initialised player from the k assigned in ShowVideo and attaches the listener
     * through a. The listener reads videoId when onReady fires, not when it is attached, so the
     * value current at that moment is the one posted.
     */
    private void initPlayerCallback(final g initializedYouTubePlayer) {
        // load the video once the player is ready
        a_2 playerListener = new a_2() {
            @Override
            public void onReady() {
                super.onReady();
                f youTubePlayer = (f) initializedYouTubePlayer;
                // Posts a b built from the player, videoId and 0.0F through youTubePlayer.b,
                // instead of running that work inside the callback.
                youTubePlayer.b.post(new b(youTubePlayer, VideoDetailFragment.this.videoId, 0.0F));
            }
        };
        ((f) initializedYouTubePlayer).a(playerListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadTabDetails, because its callbacks touch mRecyclerView and
        // the progress and no-internet layouts.
        initViews(view);
        loadTabDetails();
    }

    private void initViews(View view) {
        initNoInternetViews(view);
        initProgressViews(view);
        initRecyclerViews(view);
        initConnectionContainer(view);
        youtubeVideo = (YouTubePlayerView) view.findViewById(R.id.youtube_video);
        linearLayout = (LinearLayout)view.findViewById(R.id.text);
        topView = (LinearLayout)view.findViewById(R.id.top_view);
        btnPlay = (ImageView) view.findViewById(R.id.btn_play);
        youtubeOuterView = (RelativeLayout) view.findViewById(R.id.youtube_outer_view);
        mImageViewItem = (WrapContentDraweeView)view. findViewById(R.id.imageViewItem);
        title = (TextView) view.findViewById(R.id.title);
        transparent = (Button) view.findViewById(R.id.transparent);
        textDescription = (TextView)view. findViewById(R.id.textDescription);
        influencer_name = (TextView) view.findViewById(R.id.influencer_name);
        img_share = (ImageView) view.findViewById(R.id.img_share);



    }

    /**
     * The no-internet layout starts hidden, and its retry ripple reports to onComplete on this
     * fragment.
     */
    private void initNoInternetViews(View view) {
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView rippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        rippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressViews(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
    }

    private void initRecyclerViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A one-column grid, so items stack as a vertical list. mContext is already set because
        // onCreate runs first. mVideoDetailAdapter is still null on first creation, so the list
        // stays empty until a response builds an adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mVideoDetailAdapter);
    }

    private void initConnectionContainer(View view) {
        mConnectionContainerRL = (RelativeLayout) view.findViewById(R.id.connectionContainer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false means the child animations keep their own interpolators instead of sharing the
        // set's.
        mAnimationSet = new AnimationSet(false);
        detailsBundle = getArguments();
        // Taken before any view exists. The analytics instance, the adapters, the description task
        // and the launched intents all use it.
        mContext = getActivity();
        // A separate bundle for the analytics event. Keys whose argument is null are left out, so
        // the event may carry Video_id, Video_name, both or neither.
        Bundle bundle = new Bundle();
        mfirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        if (detailsBundle != null) {
            idI = detailsBundle.getString("id");
            videoId = detailsBundle.getString("video_id");
            first_name = detailsBundle.getString("first_name");
            last_name = detailsBundle.getString("last_name");
            tag = detailsBundle.getString("tag");
            name = detailsBundle.getString("name");
            url = detailsBundle.getString("url");

            if(idI!=null){
                bundle.putString("Video_id", idI);
            }
            if(name!=null){
                bundle.putString("Video_name", name);
            }
            // Logged only when arguments exist, and again each time the fragment is created,
            // including on recreation.
            mfirebaseAnalytics.logEvent("Video_viewed", bundle);


        }

        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();

        // Read synchronously from the singleton, so both values are whatever it holds when the
        // fragment is created.
        API_KEY = mFirebaseRemoteConfig.getString(EventManager.VIDEO_LIVE_TOKEN);
        VIDEO_URL = mFirebaseRemoteConfig.getString(EventManager.VIDEO_LIVE_URL);

    }

    @Override
    public void loadTabDetails() {
        getVideoDetailAsync = new GetVideoDetailAsync(this);


        String loadVideoDetailsUrl = VIDEO_URL + "render_video/";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Api-Key", API_KEY);
        headers.put("Content-Type", getString(R.string.application_json));
        JSONObject object = new JSONObject();
        try {
            object.put(getString(R.string.video_id), idI);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = new Request.RequestBuilder(loadVideoDetailsUrl, Request.RequestTypeEnum.POST)
                .setBodyJson(object)
                .setHeaders(headers)
                .build();
        getVideoDetailAsync = new GetVideoDetailAsync(this);
        getVideoDetailAsync.executeTask(request);

    }

    @Override
    public void onTabDetailsLoaded(Response response) {
        if(isAdded()) {
            loadDescription();

            Gson gson = new Gson();

            String res = response.getBody();
            Type listType = new TypeToken<List<VideoDetailModel>>() {}.getType();
            try {
                if (response.getResponseCode() == 200) {
                    // For an empty or null body Gson returns null, which takes the else branch
                    // below.
                    mData = gson.fromJson(res, listType);
                    if (mData != null && mData.size() > 0) {
                        mVideoDetailAdapter = new VideoDetailAdapter(mContext, detailsBundle, mData, mYoutubeApis, getActivity(),name,first_name,last_name,tag,url,idI,videoId);
                        mRecyclerView.setAdapter(mVideoDetailAdapter);

                        LoadVideoDetailsEvent_Success();
                    } else {
                        mVideoDetailAdapter = new VideoDetailAdapter(mContext, detailsBundle, mData, mYoutubeApis, getActivity(),name,first_name,last_name,tag,url,idI,videoId);
                        mRecyclerView.setAdapter(mVideoDetailAdapter);
                        couldNotLoadVideoDetailBottom();
                        LoadVideoDetailsEvent_Failure();
                    }
                } else {
                    // A non-200 body is parsed as a list too. If it is not a JSON array, Gson
                    // throws JsonSyntaxException, the catch below prints it, and neither the
                    // adapter nor the failure event is set.
                    mData = gson.fromJson(res, listType);
                    mVideoDetailAdapter = new VideoDetailAdapter(mContext, detailsBundle, mData, mYoutubeApis, getActivity(),name,first_name,last_name,tag,url,idI,videoId);
                    mRecyclerView.setAdapter(mVideoDetailAdapter);
                    couldNotLoadVideoDetailBottom();
                    LoadVideoDetailsEvent_Failure();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProductPreLoad() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        loadTabDetails();
    }

    @Override
    public void onTabDetailsLoadingFailed(Response response) {
        if(isAdded()) {
            mVideoDetailAdapter = new VideoDetailAdapter(mContext, detailsBundle, mData, mYoutubeApis, getActivity(),name,first_name,last_name,tag,url,idI,videoId);
            loadDescription();
            mRecyclerView.setAdapter(mVideoDetailAdapter);
        }
    }

    /**
     * A raw HashMap is sent unchanged to both event managers under the name Video Details. The
     * email goes in under two keys: one fixed and one from EventManager.getEmailIdKey.
     */
    public void LoadVideoDetailsEvent_Success() {

        HashMap events = new HashMap();
        events.put("Event State", "Success");
        events.put("User Name", NewEventManager.getUserName());
        events.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        events.put("Email Id", NewEventManager.getEmailId());
        events.put("video_id", idI);

        NewEventManager.tagNewEvent("Video Details", events);
        EventManager.tagEvent("Video Details", events);

    }

    /**
     * Same payload as the success event, differing only in Event State, so both outcomes share one
     * event name.
     */
    public void LoadVideoDetailsEvent_Failure() {

        HashMap events = new HashMap();
        events.put("Event State", "Failure");
        events.put("User Name", NewEventManager.getUserName());
        events.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        events.put("Email Id", NewEventManager.getEmailId());
        events.put("video_id", idI);

        NewEventManager.tagNewEvent("Video Details", events);
        EventManager.tagEvent("Video Details", events);

    }

    @Override
    public void onVideoDetailPostLoad() {
        if(isAdded()) {
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.reset();
            if (mConnectionContainerRL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainerRL));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
    }

    /**
     * Chooses by whether any adapter has been built. If one has, the progress layout fades out and
     * the list is shown. Otherwise only the no-internet fade-out is added, without resetting the
     * set first.
     */
    private void couldNotLoad() {
        if (isAdded() && mVideoDetailAdapter != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
        } else {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        }
    }

    /**
     * Both failure branches of onTabDetailsLoaded call it, so anything added here runs after the
     * adapter is set and before the failure event.
     */
    private void couldNotLoadVideoDetailBottom() {
        // The description request has already started at the top of onTabDetailsLoaded, so it is
        // not requested a second time here.
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.retry_button_ripple_container) {
            loadTabDetails();
            couldNotLoad();
        }
    }
    /**
     * The guard stops a description task from being started for a detached fragment.
     */
    public void loadDescription() {
        if(isAdded()){
            LoadData();
        }
    }
    /**
     * Builds the YouTube Data API videos query for videoId, asking for snippet, contentDetails,
     * statistics and status. Only the snippet description is read later, in ShowVideo. When
     * videoId is null the task still runs, with an empty string.
     */
    private void LoadData(){

        String url = "";
        if(videoId!=null){
             url = "https://www.googleapis.com/youtube/v3/videos?id="+videoId+"" +
                    "&key=YOUR_YOUTUBE_API_KEY" +
                    "&part=snippet,contentDetails,statistics,status";
        }

        // This fragment is the task's listener, so the result comes back through onDataLoaded or
        // onDataLoadFailed.
        YoutubeDescriptionAsync youtubeDescriptionAsync = new YoutubeDescriptionAsync(mContext, detailsBundle, mData, mYoutubeApis, this);

        youtubeDescriptionAsync.execute(url);
    }

    @Override
    public void onDataLoaded(String data) {
       if(isAdded()) {

           // Any reply with an "errors" key is ignored: there is no snackbar, and
           // ShowVideo is not called.
           if (!Pattern.compile("\"errors\"\\s*:").matcher(data).find()) {
               // ShowVideo runs inside this try, so an exception partway through it is also caught
               // and printed. Views set before the failing step keep their new state.
               Gson gson = new Gson();
               try {
                   youtubeApis = gson.fromJson(data, YoutubeApis.class);
                   ShowVideo();
               } catch (IllegalStateException e) {
                   e.printStackTrace();

               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
       }
    }

    @Override
    public void onDataLoadFailed(String error) {
        if(isAdded()) {
            Utils.showSnackBar("Problem loading description", getActivity(), 0);



        }
    }


    /**
     * Called only from onDataLoaded, after the reply parsed. It fills the screen from the
     * arguments and youtubeApis, then wires the player and the share button.
     */
    public void ShowVideo() {

        linearLayout.setVisibility(View.VISIBLE);
        mImageViewItem.setVisibility(View.VISIBLE);
        String img_url = null;
        if(this.url!=null && !this.url.isEmpty()){
            mImageViewItem.setCallingClass("VideoDetailFragment");
            // The thumbnail uses the YouTube sddefault image for the id that getYouTubeId extracts
            // from url. For a null or empty url, no thumbnail is set.
            img_url = new VideoListingAdapter().getYouTubeId(url);
            String s = "https://img.youtube.com/vi/"+img_url+"/sddefault.jpg";
            mImageViewItem.setImageURI(s);
            mImageViewItem.setConstantHeight(true);
        }




        if (youtubeApis != null) {
            if (youtubeApis.getItems().size() > 0) {
                if(youtubeApis.getItems().get(0).getSnippet().getDescription() != null){
                   // Only the first item's description is used. Each backslash followed by a
                   // newline becomes the platform line separator before the text goes to
                   // addReadMore.
                   String text = youtubeApis.getItems().get(0).getSnippet().getDescription().replace("\\\n", System.getProperty("line.separator"));
                    addReadMore(text, textDescription);



                }
            }
        }
        // The title is set before name is reused below, so it shows the video name. If name is
        // null or empty, the title keeps its layout text.
        if(name!=null && !name.isEmpty()){
            title.setText(name);
        }


        // name becomes first_name, then gets a space and last_name appended. For first_name X and
        // last_name Y it is "X Y".
        if (first_name != null) {
            name = first_name;
        }
        if (last_name != null) {
            name = name + " " + last_name;

        }

        SharedPreferencesManager spm = new SharedPreferencesManager(mContext);

        // Uploader label priority is the joined name, then accountable_id from the arguments,
        // otherwise the line is hidden. display_name keeps the chosen label for the click handler.
        if (name != null && !name.isEmpty()) {
            influencer_name.setText("Uploaded By : " + name);
            influencer_name.setVisibility(View.VISIBLE);
            display_name = name;

        } else if (detailsBundle.getString("accountable_id") != null && !detailsBundle.getString("accountable_id").isEmpty()) {

            influencer_name.setText("Uploaded By : " + detailsBundle.getString("accountable_id"));
            influencer_name.setVisibility(View.VISIBLE);
            display_name = detailsBundle.getString("accountable_id");
        } else {
            influencer_name.setVisibility(View.GONE);
        }


        influencer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the uploader's wall. Concatenating with "" makes both extras strings even
                // when the values are null.
                Intent intent = new Intent(mContext, InfluencerWallActivity.class);
                intent.putExtra("accountable_id", "" + detailsBundle.getString("accountable_id"));
                intent.putExtra("influencer_name", "" +display_name);
                mContext.startActivity(intent);

            }
        });


        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // After these lines both the thumbnail and the play icon are hidden, whatever btnPlay
        // showed before.
        mImageViewItem.setVisibility(View.GONE);
        if (btnPlay.getVisibility() == View.VISIBLE)
            btnPlay.setVisibility(View.GONE);
        else
            btnPlay.setVisibility(View.VISIBLE);
        btnPlay.setVisibility(View.GONE);

        // listen for connectivity changes and initialise the player right away when online
        Context context = youtubeVideo.getContext();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(youtubeVideo.c, filter);
        // The callback given to k hands the initialised player to initPlayerCallback, which
        // attaches the onReady listener.
        youtubeVideo.f = new k(youtubeVideo, initializedYouTubePlayer -> initPlayerCallback(initializedYouTubePlayer));
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) youtubeVideo.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, so the null check and
        // isConnected must both pass before f.a is called here.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            youtubeVideo.f.a();
        }

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VideoListingAdapter videoListingAdapter = new VideoListingAdapter();
                // name here already holds the uploader name set above, not the video title. The id
                // comes from url, as for the thumbnail.
                Utils.shareVideo1(mContext,name,first_name,last_name,videoListingAdapter.getYouTubeId(url),idI,url,tag);
            }
        });
    }

    /**
     * Text longer than 200 characters is cut to its first 200 and given the suffix "... Read
     * More". The clickable span covers the last 10 characters, exactly " Read More". For a
     * 250-character text the shown string has 213 characters and the span runs from 203 to 213.
     * Text of 200 characters or fewer is set plainly, with no link.
     */
    private void addReadMore(final String text, final TextView textView) {
        SpannableString ss = new SpannableString("");
        if(text.length()>200){
            ss = new SpannableString(text.substring(0,200)+"... Read More");
            // Tapping the link swaps in the full text through addReadLess. The two methods call
            // each other, and each rebuilds the TextView's text.
            ss.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    addReadLess(text,textView);
                }
                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // set to false to remove underline
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        ds.setColor(VideoDetailFragment.this.mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        ds.setColor(VideoDetailFragment.this.mContext.getResources().getColor(R.color.colorPrimary));
                    }
                }
            }, ss.length()-10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            // LinkMovementMethod makes the ClickableSpan receive taps; without it the span would
            // only change how the text is drawn.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            textView.setText(text);
        }


    }
    /**
     * Shows the full text followed by " Read Less". The span again covers the last 10 characters,
     * exactly that suffix, and tapping it collapses the text back through addReadMore. For a
     * 250-character text the string is 260 long and the span runs from 250 to 260.
     */
    private void addReadLess(final String text, final TextView textView) {
        SpannableString ss = new SpannableString(text+" Read Less");
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                addReadMore(text,textView);
            }
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    ds.setColor(VideoDetailFragment.this.mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    ds.setColor(VideoDetailFragment.this.mContext.getResources().getColor(R.color.colorPrimary));
                }
            }
        }, ss.length()-10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        youtubeVideo.release();
    }
}

/*
 * Shows a grid of videos plus, until lastPage is called, one trailing footer row with a progress
 * wheel and a no-internet block with a retry button. Each video cell gets its thumbnail from a
 * YouTube id that getYouTubeId pulls out of the video URL. The footer's views are cached in
 * adapter fields, so showProgress, hideProgress and lastPage only act after a footer has been
 * created. Cell clicks and retry taps go to the VideoListingClickListener, which onFragmentDestroy
 * drops.
 */
package com.synera.android.ui.adapters.userProfile;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    private static final String TAG = MyVideosAdapter.class.getSimpleName();
    private Context context;
    private List<VideoListingModel> mVideos;
    private VideoListingClickListener mVideoListingClickListener;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Holds the view type ids that getItemViewType returns and onCreateViewHolder switches on. Its
     * private constructor stops instances.
     */
    public class VIEW_TYPES {
        static final int NORMAL = 2;
        static final int FOOTER = 3;

        private VIEW_TYPES() {
        }
    }
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private RippleView retryButtonRippleView;
    /**
     * Once true, the footer is no longer counted; nothing in this class sets it back.
     */
    private Boolean mAllPagesShown = false;
    private Boolean mLastPageNotified = false;
    private LinearLayout mNoInternetBottom;
    private AnimationSet mAnimationSet;


    public MyVideosAdapter(Context context, VideoListingClickListener videoListingClickListener,
                           List<VideoListingModel> videos) {

        this.context = context;
        mVideoListingClickListener = videoListingClickListener;
        mVideos = videos;
        mAnimationSet = new AnimationSet(false);
    }
    /**
     * This constructor leaves the list and listener null, so item counting needs the other
     * constructor.
     */
    public MyVideosAdapter() {

    }
    @Override
    public int getItemCount() {
        // While more pages may come, one extra slot holds the footer, so 8 videos give 9 items.
        if (mAllPagesShown == false) {
            return mVideos.size() + 1;
        } else {
            return mVideos.size();
        }
    }

    /**
     * @param position, position of item
     * @return VIEW_TYPES.FOOTER or VIEW_TYPES.NORMAL to be used to inflate correct layout
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= mVideos.size())
            return VIEW_TYPES.FOOTER;
        else
            return VIEW_TYPES.NORMAL;
    }



    /**
     * The lookbehind returns the text after "youtu.be/", "watch?v=", "/videos/" or "embed/", up to
     * the first '#', '&' or '?'. For "watch?v=abc123&t=10" it yields "abc123". The pattern is
     * compiled on every call.
     */
    public String getYouTubeId (String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find())
            return matcher.group();
        else{
            // As a fallback it takes everything after the last '='. With no '=' present,
            // lastIndexOf gives -1 and the +1 makes it the whole string. A URL ending in "=" gives
            // an empty id, and then "" is returned.
            String videoId = youTubeUrl.substring(youTubeUrl.lastIndexOf("=")+1);
            Log.d(TAG, "getYouTubeId: " + videoId);
            if(videoId!=null && !videoId.isEmpty()) {
                return videoId;
            }else {
                return "";
            }
        }
    }

    /**
     * Adds a fade-in of the no-internet block and a fade-out of the spinner to the shared set. It
     * does nothing before a footer exists.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));

        }
    }

    /**
     * Drops the footer from getItemCount. notifyDataSetChanged runs only on the first call, and
     * the spinner, plus the no-internet block if visible, is faded out.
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





    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder vh = (ProgressViewHolder) holder;
            mProgressWheelBottomLL = vh.progressWheelBottomLL;
            mProgressWheelBottom = vh.progressWheelBottom;

            // The cast assumes the RecyclerView uses a GridLayoutManager. The 50 is a bottom
            // margin in pixels that keeps space under the footer.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = 50;
            holder.itemView.setLayoutParams(layoutParams);

            // Each footer bind gets a fresh progress drawable and refreshed cached references.
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            retryButtonRippleView = vh.retryButtonRippleView;

        } else if (holder instanceof ViewHolder) {
            // This guards against a position past the list, since only positions below the size
            // hold videos.
            if (i <= mVideos.size() - 1) {
                Log.d(TAG, "onBindViewHolder: ");

                VideoListingModel video = mVideos.get(i);
                if (video.getName()!=null) {
                    ((ViewHolder) holder).mVideoTextView.setText(video.getName());
                }
                // The thumbnail is the default image that YouTube's image host serves for the
                // extracted id, and the height is kept constant. If the URL is null, the image
                // keeps whatever the recycled holder showed.
                if (video.getUrl()!=null) {
                    ((ViewHolder) holder).mImageViewItem.setCallingClass(TAG);
                    String imageUrl = "";
                    String url = video.getUrl();
                    String id = getYouTubeId(url);
                    Log.d(TAG, video.getUrl() + "url Image: " + id);
                    imageUrl = "https://img.youtube.com/vi/" + id + "/default.jpg";
                    ((ViewHolder) holder).mImageViewItem.setImageURI(imageUrl);
                    ((ViewHolder) holder).mImageViewItem.setConstantHeight(true);
                }
                ((ViewHolder) holder).mImageViewItem.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mButtonPlay.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mYoutube.setVisibility(View.GONE);

                ((ViewHolder) holder).cardView.setTag(i);

            }
        }
    }

    /**
     * Only a view whose id is the retry ripple triggers onRetryButton; any other ripple is
     * ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                mVideoListingClickListener.onRetryButton();
                break;
            default:
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            // Normal cells use the video grid layout. The footer case caches its views on the
            // adapter, the same as in bind.
            case VIEW_TYPES.NORMAL:
                View gridItemSearchResult = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_video, parent, false);
                return new ViewHolder(gridItemSearchResult);

            case VIEW_TYPES.FOOTER:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);

                // The no-internet block starts hidden so the spinner is shown first.
                mNoInternetBottom = (LinearLayout) footerView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);

                mProgressWheelBottomLL = (LinearLayout) footerView.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) footerView.findViewById(R.id.progressWheel);
                retryButtonRippleView = (RippleView) footerView.findViewById(R.id.retry_button_ripple_container);
                // Retry taps come back to this adapter's onComplete.
                retryButtonRippleView.setOnRippleCompleteListener(this);


                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) footerView.getLayoutParams();

                footerView.setLayoutParams(layoutParams);
                return new ProgressViewHolder(footerView);
        }
        // Any other view type falls back to a ViewHolder built from the search-result grid layout.
        View searchResultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_result, parent, false);
        return new ViewHolder(searchResultView);
    };
    /**
     * Clears the listener reference when the hosting fragment is destroyed.
     */
    public void onFragmentDestroy() {
        if (mVideoListingClickListener != null) {
            mVideoListingClickListener = null;
        }

    }

    /**
     * Installs a new drawable and adds the spinner fade-in. The no-internet block is faded out
     * only if visible.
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
     * onVideoListingClicked receives the tapped cell, whose tag holds the adapter position set in
     * onBindViewHolder.
     */
    public interface VideoListingClickListener {
        void onVideoListingClicked( View cell);
        void onRetryButton();
    }
    /**
     * Binds one grid cell; the thumbnail and play icon are shown while the YouTube player view
     * stays hidden.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements  RippleView.OnRippleCompleteListener {
        final TextView mVideoTextView;
        final WrapContentDraweeView mImageViewItem;
        final YouTubePlayerView mYoutube;
        final ImageView mButtonPlay;
        final RelativeLayout cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoTextView = (TextView) itemView.findViewById(R.id.video_text_view);
            mImageViewItem = (WrapContentDraweeView) itemView.findViewById(R.id.imageViewItem);
            mYoutube = itemView.findViewById(R.id.youtube);
            mButtonPlay = itemView.findViewById(R.id.btn_play);
            cardView= itemView.findViewById(R.id.video_cell);
            if (cardView != null) {
                // The lambda reads the listener field at click time, so it uses whatever listener
                // the adapter holds at that moment.
                cardView.setOnClickListener(view -> mVideoListingClickListener.onVideoListingClicked( cardView ));
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            mVideoListingClickListener.onVideoListingClicked(rippleView);
        }
    }


    /**
     * This nested holder is the one onCreateViewHolder builds for the footer, so the instanceof
     * check in bind matches it.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout progressWheelBottomLL;
        public final MaterialProgressBar progressWheelBottom;
        public final RippleView retryButtonRippleView;

        public ProgressViewHolder(View view) {
            super(view);
            progressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);

            progressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
            // The wheel's colour is set once, when the holder is created.
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);

        }
    }
}

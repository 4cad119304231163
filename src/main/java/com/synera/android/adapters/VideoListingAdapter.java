/*
 * Feeds a RecyclerView with one card per VideoListingModel, followed by one footer row until
 * lastPage is called. The caller toggles the footer's progress wheel and retry row through
 * showProgress and hideProgress. The footer views are captured only when the footer is bound, so
 * those two methods do nothing before that bind. Card clicks, menu choices and retry taps all go
 * to the single VideoListingClickListener, and each path checks it for null so that
 * onFragmentDestroy can cut it off at any time. Card thumbnails are built from the video URL
 * through getYouTubeId.
 */
package com.synera.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Grid of video cards (YouTube thumbnails) with a trailing footer row for progress or retry until
 * lastPage is called. Each card's menu offers Share and, on the user's own videos
 * (NewInfluencerFragment), Delete. Clicked views carry the item position as their tag.
 */
public class VideoListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * Handed to every thumbnail view through setCallingClass.
     */
    private static final String TAG = VideoListingAdapter.class.getSimpleName();
    /**
     * Source value that adds the Delete entry to a card's menu; it is compared with equals on this
     * constant, so a null source simply never matches.
     */
    private static final String OWN_VIDEOS_SOURCE = "NewInfluencerFragment";
    /**
     * View types returned by getItemViewType; onCreateViewHolder tests only for FOOTER and treats
     * anything else as a card.
     */
    private static final int NORMAL = 2;
    private static final int FOOTER = 3;

    private Context mContext;
    private VideoListingClickListener mVideoListingClickListener;
    private List<VideoListingModel> mVideos;
    private String mSource;
    /**
     * Once true, getItemCount stops adding the footer row; nothing in this class sets it back to
     * false.
     */
    private Boolean mAllPagesShown = false;
    /**
     * Guards lastPage so that the full refresh happens at most once.
     */
    private Boolean mLastPageNotified = false;
    /**
     * Footer views captured in onBindViewHolder; they stay null until a footer is bound, which
     * showProgress and hideProgress check for.
     */
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private LinearLayout mNoInternetBottom;
    /**
     * Shared by showProgress and hideProgress, each of which resets it before adding its own fade
     * animations.
     */
    private AnimationSet mAnimationSet;

    /**
     * Only for getYouTubeId; an adapter built this way has no list to show.
     */
    public VideoListingAdapter() {
    }

    public VideoListingAdapter(Context context, VideoListingClickListener videoListingClickListener,
                               List<VideoListingModel> videos, String source) {
        mContext = context;
        mVideoListingClickListener = videoListingClickListener;
        mVideos = videos;
        mSource = source;
        mAnimationSet = new AnimationSet(false);
    }

    /**
     * The video id of a YouTube URL; when no pattern matches, the text after the last '='.
     */
    public String getYouTubeId(String youTubeUrl) {
        Matcher matcher = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*").matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        }
        // Fallback: "id=xyz" gives "xyz", and a URL with no '=' gives index -1 + 1 = 0, so the
        // whole string comes back.
        return youTubeUrl.substring(youTubeUrl.lastIndexOf("=") + 1);
    }

    @Override
    public int getItemCount() {
        // With 5 videos and more pages to come, this returns 6, and the extra row is the footer;
        // an empty list still shows one footer row.
        return mAllPagesShown ? mVideos.size() : mVideos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the list is the footer, so with 5 videos positions 0
        // to 4 are NORMAL and position 5 is FOOTER.
        return position >= mVideos.size() ? FOOTER : NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            // The footer reuses the no-internet layout, which holds both the progress wheel and
            // the retry row.
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
            return new ProgressViewHolder(footerView);
        }
        View gridVideo = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_video, parent, false);
        return new ViewHolder(gridVideo);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder vh = (ProgressViewHolder) holder;
            // Keeps the footer's views in fields so showProgress and hideProgress can reach them
            // later; if the footer is bound again, the newest holder's views replace these.
            mProgressWheelBottomLL = vh.progressWheelBottomLL;
            mProgressWheelBottom = vh.progressWheelBottom;
            mNoInternetBottom = vh.noInternetBottom;
            mProgressWheelBottom.setImageDrawable(new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL));
        } else if (holder instanceof ViewHolder && position < mVideos.size()) {
            ViewHolder vh = (ViewHolder) holder;
            VideoListingModel video = mVideos.get(position);
            // A null name or URL leaves that view as it was, which on a recycled holder is the
            // previous item's title or thumbnail.
            if (video.getName() != null) {
                vh.mVideoTextView.setText(video.getName());
            }
            if (video.getUrl() != null) {
                vh.mImageViewItem.setCallingClass(TAG);
                vh.mImageViewItem.setImageURI("https://img.youtube.com/vi/" + getYouTubeId(video.getUrl()) + "/hqdefault.jpg");
            }
            vh.mImageViewItem.setVisibility(View.VISIBLE);
            vh.mButtonPlay.setVisibility(View.VISIBLE);
            // The callbacks receive only the clicked view, so these position tags are how the
            // listener finds the item.
            vh.cardView.setTag(position);
            vh.mMenu.setTag(position);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the footer's retry ripple registers this adapter, and the null check lets taps
        // after onFragmentDestroy pass without effect.
        if (rippleView.getId() == R.id.retry_button_ripple_container && mVideoListingClickListener != null) {
            mVideoListingClickListener.onRetryButton();
        }
    }

    public void showProgress() {
        // Does nothing until a footer has been bound; the retry row's fade-out is added only when
        // that row is visible.
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mProgressWheelBottom.setImageDrawable(new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /** Shows the retry row instead of the progress wheel. */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            // Mirror of showProgress: the retry row fades in and the progress wheel fades out.
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /** No more pages: the footer row goes away. */
    public void lastPage() {
        mAllPagesShown = true;
        // notifyDataSetChanged makes the RecyclerView read getItemCount again, which is now one
        // lower, so the footer disappears; later calls skip the refresh.
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
    }

    /** Drops the listener so the adapter stops holding the screen. */
    public void onFragmentDestroy() {
        mVideoListingClickListener = null;
    }

    private void showMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        // Item ids 1 and 2 are the values the click handler below tells apart.
        popupMenu.getMenu().add(Menu.NONE, 1, 1, "Share");
        if (OWN_VIDEOS_SOURCE.equals(mSource)) {
            popupMenu.getMenu().add(Menu.NONE, 2, 2, "Delete");
        }
        // Returning false when the listener is gone leaves the click unhandled. Any item other
        // than 1, which can only be Delete, goes to onVideoMenuClicked with the menu icon as the
        // view, and that icon's tag holds the position.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (mVideoListingClickListener == null) {
                return false;
            }
            if (item.getItemId() == 1) {
                mVideoListingClickListener.OnShareVideoClicked(anchor);
            } else {
                mVideoListingClickListener.onVideoMenuClicked(anchor);
            }
            return true;
        });
        popupMenu.show();
    }

    public interface VideoListingClickListener {
        void onVideoListingClicked(View view);

        void OnShareVideoClicked(View view);

        void onVideoMenuClicked(View view);

        void onRetryButton();
    }

    /**
     * Listeners are set once here, and the item is found at click time from the position tag
     * written in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mVideoTextView;
        final WrapContentDraweeView mImageViewItem;
        final ImageView mButtonPlay;
        final ImageView mMenu;
        final RelativeLayout cardView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoTextView = itemView.findViewById(R.id.video_text_view);
            mImageViewItem = itemView.findViewById(R.id.imageViewItem);
            mButtonPlay = itemView.findViewById(R.id.btn_play);
            mMenu = itemView.findViewById(R.id.ic_menu);
            cardView = itemView.findViewById(R.id.video_cell);
            cardView.setOnClickListener(view -> {
                if (mVideoListingClickListener != null) {
                    mVideoListingClickListener.onVideoListingClicked(cardView);
                }
            });
            // The menu icon becomes both the popup's anchor and the view passed on to the
            // listener.
            mMenu.setOnClickListener(VideoListingAdapter.this::showMenu);
        }
    }

    /**
     * The retry row starts hidden, so a fresh footer shows only the progress wheel.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout progressWheelBottomLL;
        final MaterialProgressBar progressWheelBottom;
        final LinearLayout noInternetBottom;

        ProgressViewHolder(View view) {
            super(view);
            progressWheelBottomLL = view.findViewById(R.id.progressWheelLL);
            progressWheelBottom = view.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            noInternetBottom = view.findViewById(R.id.noInternetLL);
            noInternetBottom.setVisibility(View.GONE);
            RippleView retryButtonRippleView = view.findViewById(R.id.retry_button_ripple_container);
            // Registers the adapter itself, so retry taps arrive in onComplete.
            retryButtonRippleView.setOnRippleCompleteListener(VideoListingAdapter.this);
        }
    }
}

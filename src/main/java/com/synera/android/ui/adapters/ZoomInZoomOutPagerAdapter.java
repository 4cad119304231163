/*
 * Pages through a product's images and an optional video in a RecyclerView-based pager. When a
 * video URL is given, one extra page is added at position 1 for the video, and image pages from
 * position 2 onward shift back one index. A single ExoPlayer and the PlayerView attached to it
 * live in static fields shared by every instance. Binding the video page moves the player onto
 * that page's view and starts playback, and recycling that view detaches it. Images load through
 * Glide, which logs load failures.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.Image;

import java.util.ArrayList;
import java.util.List;

public class ZoomInZoomOutPagerAdapter extends RecyclerView.Adapter<ZoomInZoomOutPagerAdapter.ZoomInZoomOutViewHolder> {

    private final ArrayList<Image> mImages;
    private final String videoUrl;
    /**
     * Static: the first constructor creates it, and later adapters reuse it even when they pass a
     * different Context.
     */
    private static ExoPlayer exoPlayer;
    /**
     * The one PlayerView currently attached to exoPlayer, or null when none is attached.
     */
    private static PlayerView activePlayerView;
    private final Context mContext;

    public ZoomInZoomOutPagerAdapter(ArrayList<Image> images, Context context, String videoUrl) {
        this.mImages = images;
        this.mContext = context;
        this.videoUrl = videoUrl;

        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 images plus a video give 4 pages: 0 is image 0, 1 is the video, 2 is
        // image 1 and 3 is image 2.
        return videoUrl != null ? mImages.size() + 1 : mImages.size();
    }

    /**
     * When the player already exists, as it does after construction, the media is taken from the
     * videoUrl field. The url parameter is read only when a new player has to be built.
     */
    public void startPlayer(String url) {

        if(exoPlayer != null){
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            exoPlayer.setMediaItem(mediaItem);
        } else {
            exoPlayer = new ExoPlayer.Builder(mContext).build();
            MediaItem mediaItem = MediaItem.fromUri(url);
            exoPlayer.setMediaItem(mediaItem);
        }

        // setMediaItem replaces whatever was loaded, so each call prepares the media again and
        // restarts playback.
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /**
     * Stopping keeps the player instance, so a later startPlayer can reuse it.
     */
    public void stopPlayer() {
        if(exoPlayer != null){
            exoPlayer.stop();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ZoomInZoomOutViewHolder holder, int position) {

        // The video page is fixed at position 1. With a video and no images, the count is 1 and
        // position 0 binds nothing, so the video appears only if at least one image exists.
        if(videoUrl != null && position == 1){
            holder.imageView.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            // The previous view is detached first so only one PlayerView shows the shared player
            // at a time.
            if(activePlayerView != holder.videoView) {

                if (activePlayerView != null) {
                    activePlayerView.setPlayer(null);
                }
                holder.videoView.setPlayer(exoPlayer);
                activePlayerView = holder.videoView;
            }

            startPlayer(videoUrl);

        } else {
            if (videoUrl != null && position > 1) {
                // Skips the video slot: with a video, position 2 maps to image 1.
                position = position - 1;
            }

            // Positions outside the image range leave the holder's views as they were.
            if (position >= 0 && position < mImages.size()) {
                // Loads the original size; a null sizes object throws NullPointerException here.
                final String imageUrl = Utils.addHttpSchemeIfMissing(mImages.get(position).getSizes().getOriginal());
                final Uri uri = Uri.parse(imageUrl);
                holder.videoView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(uri)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                String url = String.valueOf(uri);
                                // Glide may pass a null exception here.
                                List<Throwable> causes = e != null ? e.getRootCauses() : null;
                                Log.d("Bugfix","Product Media Adapter Uri " + url + " " + isFirstResource + " " + causes);
                                // Returning false lets Glide go on to notify the target of the
                                // failure.
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the loaded image into the
                                // target.
                                return false;
                            }
                        })
                        .into(holder.imageView);
            }
        }
    }

    @NonNull
    @Override
    public ZoomInZoomOutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_media, parent, false);
        return new ZoomInZoomOutViewHolder(view);
    }

    /**
     * Detaches the player only when the recycled holder owns it, so recycling an image page leaves
     * the video's view attached.
     */
    @Override
    public void onViewRecycled(@NonNull ZoomInZoomOutViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder.videoView == activePlayerView) {
            activePlayerView.setPlayer(null);
            activePlayerView = null;
        }
    }

    /**
     * Each holder contains both an image and a player view, and binding shows one and hides the
     * other.
     */
    public static class ZoomInZoomOutViewHolder extends RecyclerView.ViewHolder {

        PlayerView videoView;
        ImageView imageView;

        public ZoomInZoomOutViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ipm_image_view);
            videoView = itemView.findViewById(R.id.ipm_player_view);
        }
    }
}

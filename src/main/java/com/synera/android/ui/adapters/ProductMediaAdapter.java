/*
 * Shows a product's images in a RecyclerView, with an optional video inserted as the second item.
 * One static ExoPlayer is shared by all instances and is attached to a single PlayerView at a
 * time, tracked in activePlayerView, which binding and recycling keep up to date. Each item's
 * ripple tag carries its adapter position. A completed ripple either opens the zoom screen with
 * that position, the image list and the video URL, or opens the product detail screen when a
 * product id was supplied.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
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
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ZoomInAndZoomOutActivity;

import java.util.ArrayList;

public class ProductMediaAdapter extends RecyclerView.Adapter<ProductMediaAdapter.MediaViewHolder> implements RippleView.OnRippleCompleteListener {
    /**
     * Static, so it outlives any one adapter and is reused by the next adapter created or bound.
     */
    private static ExoPlayer exoPlayer;
    /**
     * The one PlayerView currently rendering the shared player; others are detached so two views
     * never draw it at once.
     */
    private static PlayerView activePlayerView;
    private final Context mContext;
    /**
     * Picks what a tap does in onComplete: a non-empty id opens product detail, otherwise the zoom
     * view.
     */
    private String mProductId = null;
    private final ArrayList<Image> mImages;
    private String videoUrl;

    /**
     * Builds the shared player only if none exists yet, so a second adapter reuses the first one's
     * player.
     */
    public ProductMediaAdapter(String mProductId, ArrayList<Image> mImages, Context mContext, String url) {
        this.mProductId = mProductId;
        this.mImages = mImages;
        this.mContext = mContext;
        this.videoUrl = url;
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(mContext).build();
        }
    }

    /**
     * This constructor leaves mProductId null, so a tap opens the zoom view instead of the product
     * detail screen.
     */
    public ProductMediaAdapter(ArrayList<Image> mImages, Context mContext, String videoUrl) {
        this.mImages = mImages;
        this.mContext = mContext;
        this.videoUrl = videoUrl;

    }

    @Override
    public int getItemCount() {
        // A video adds one slot: 3 images with a video give 4 items, without one 3.
        return videoUrl != null ? mImages.size() + 1 : mImages.size();
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_media, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        holder.mProductDetailImageRippleView.setTag(position);
        holder.mProductDetailImageRippleView.setOnRippleCompleteListener(this);
        // When a video is present it sits at position 1 and the images after it shift by one.
        if (videoUrl != null && position == 1) {
            holder.imageView.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            // The media item is set again and playback restarts each time the video slot binds.
            startPlayer(videoUrl);
            // The previously active view is detached before attaching this one, so the player
            // renders into exactly one view.
            if (activePlayerView != null && activePlayerView != holder.videoView) {
                activePlayerView.setPlayer(null);
            }
            if (activePlayerView != holder.videoView) {
                holder.videoView.setPlayer(exoPlayer);
                activePlayerView = holder.videoView;
            }
        } else {
            // Maps positions back to images: with a video, 0 is image 0 and positions 2 and 3 are
            // images 1 and 2; without one, position equals index.
            int imageIndex = videoUrl != null && position > 1 ? position - 1 : position;
            // Out-of-range indices bind nothing, leaving the cell as it was.
            if (imageIndex >= 0 && imageIndex < mImages.size()) {
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mImages.get(imageIndex).getSizes().getOriginal()));
                holder.videoView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(uri).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Glide may pass a null exception here.
                        Log.d("Bugfix", "Product Media Adapter Uri " + uri + " " + isFirstResource + " " + (e != null ? e.getRootCauses() : null));
                        // Returning false leaves the failure to Glide's normal handling of the
                        // target; only the log line is added.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.imageView);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull MediaViewHolder holder) {
        super.onViewRecycled(holder);
        // When the recycled cell held the active player it is detached and cleared, so the next
        // video bind attaches afresh.
        if (holder.videoView == activePlayerView) {
            activePlayerView.setPlayer(null);
            activePlayerView = null;
        }
    }

    private void openZoomInZoomOutView(RippleView rippleView) {
        // The tag is the adapter position set in onBindViewHolder, so with a video it counts the
        // video slot too.
        int position = (int) rippleView.getTag();
        Intent intent = new Intent(mContext, ZoomInAndZoomOutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("getimg", mImages);
        bundle.putString("videoUrl", videoUrl);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private void openProductDetail(String productId) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Builds the player if it was released; otherwise rebinding every item restarts the video in
     * its cell.
     */
    public void initPlayer() {

        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(mContext).build();
        } else
            notifyDataSetChanged();
    }


    @Override
    public void onComplete(RippleView rippleView) {
        // A null or empty product id means the media is already on the product page, so a tap
        // zooms instead of navigating.
        if (null == mProductId || mProductId.isEmpty()) {
            Log.d("Bugfix", "On complete ripple view " + rippleView.getTag());
            // Position 1 is skipped so tapping the video slot does not open the zoom view; this
            // applies only when there is a video.
            if (videoUrl == null || (int) rippleView.getTag() != 1) {
                openZoomInZoomOutView(rippleView);
            }
        } else {
            Log.d("Bugfix", "On complete ripple view " + rippleView.getTag() + " " + mProductId);
            openProductDetail(mProductId);
        }
    }

    /**
     * When a player exists it loads the adapter's own videoUrl field; the argument is used only
     * when a new player has to be built.
     */
    public void startPlayer(String videoUrl) {
        if (exoPlayer != null) {
            MediaItem mediaItem = MediaItem.fromUri(this.videoUrl);
            exoPlayer.setMediaItem(mediaItem);
        } else {
            exoPlayer = new ExoPlayer.Builder(mContext).build();
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            exoPlayer.setMediaItem(mediaItem);
        }
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /**
     * Stops playback but keeps the player, so startPlayer can prepare it again later.
     */
    public void stopPlayer() {
        if (exoPlayer != null)
            exoPlayer.stop();
    }

    /**
     * Each cell holds both an image view and a player view; binding shows one and hides the other.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        PlayerView videoView;
        RippleView mProductDetailImageRippleView;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ipm_image_view);
            videoView = itemView.findViewById(R.id.ipm_player_view);
            mProductDetailImageRippleView = itemView.findViewById(R.id.ipm_ripple_view);
        }
    }
}

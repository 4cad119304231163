/*
 * Binds the item_video_detail layout and exposes its views as fields. The LinearLayout root holds
 * play and share images, an image view, a player view, two buttons, text views and nested layouts.
 * Both inflate overloads funnel into bind, which checks eleven child IDs in order and throws on
 * the first one missing. topView is not looked up: it is the root itself, so topView and getRoot()
 * return the same object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final WrapContentDraweeView imageViewItem;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView influencerName;

  @NonNull
  public final Button screenOrientation;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView title;

  /**
   * Same instance as rootView, set in bind without a lookup. It is therefore always present and
   * can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final Button transparent;

  @NonNull
  public final RelativeLayout youtubeOuterView;

  @NonNull
  public final YouTubePlayerView youtubeVideo;

  private ItemVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
      @NonNull WrapContentDraweeView imageViewItem, @NonNull ImageView imgShare,
      @NonNull TextView influencerName, @NonNull Button screenOrientation,
      @NonNull LinearLayout text, @NonNull TextView textDescription, @NonNull TextView title,
      @NonNull LinearLayout topView, @NonNull Button transparent,
      @NonNull RelativeLayout youtubeOuterView, @NonNull YouTubePlayerView youtubeVideo) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imageViewItem = imageViewItem;
    this.imgShare = imgShare;
    this.influencerName = influencerName;
    this.screenOrientation = screenOrientation;
    this.text = text;
    this.textDescription = textDescription;
    this.title = title;
    this.topView = topView;
    this.transparent = transparent;
    this.youtubeOuterView = youtubeOuterView;
    this.youtubeVideo = youtubeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and adding afterwards keeps the returned root as the item view instead of
   * the parent. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID to the error below.
    int id;
    // Several resource IDs use snake_case where the field names don't, such as btn_play for
    // btnPlay, so error messages show the resource spelling.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imageViewItem;
      WrapContentDraweeView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.influencer_name;
      TextView influencerName = ViewBindings.findChildViewById(rootView, id);
      if (influencerName == null) {
        break missingId;
      }

      id = R.id.screen_orientation;
      Button screenOrientation = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientation == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root could not be found by its own
      // ID; it is cast directly instead. A root that is not a ViewGroup has already failed the
      // first lookup before this line.
      LinearLayout topView = (LinearLayout) rootView;

      id = R.id.transparent;
      Button transparent = ViewBindings.findChildViewById(rootView, id);
      if (transparent == null) {
        break missingId;
      }

      id = R.id.youtube_outer_view;
      RelativeLayout youtubeOuterView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeOuterView == null) {
        break missingId;
      }

      id = R.id.youtube_video;
      // This is the last lookup, so a missing player view is reported only when all ten earlier
      // IDs were found.
      YouTubePlayerView youtubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideo == null) {
        break missingId;
      }

      // The root is cast twice, once for topView and once here. Both casts yield the same object.
      return new ItemVideoDetailBinding((LinearLayout) rootView, btnPlay, imageViewItem, imgShare,
          influencerName, screenOrientation, text, textDescription, title, topView, transparent,
          youtubeOuterView, youtubeVideo);
    }
    // For example, if title is missing but earlier IDs were found, id holds R.id.title and the
    // message names that resource. Later IDs such as transparent are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

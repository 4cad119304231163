/*
 * Binds the grid_video layout, whose root is a CardView holding a YouTubePlayerView, a
 * WrapContentDraweeView, two image views, two relative layouts and a text view. The inflate
 * overloads inflate that layout and pass its root to bind; bind looks up all seven children and
 * constructs an instance only once every one is found, so all fields are non-null. The binding
 * holds references only and does not configure or start the player.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class GridVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final WrapContentDraweeView imageViewItem;

  @NonNull
  public final RelativeLayout playerView;

  @NonNull
  public final RelativeLayout videoCell;

  @NonNull
  public final TextView videoTextView;

  /**
   * A YouTubePlayerView from the pierfrancescosoffritti library; this class only stores the
   * reference and never calls into it.
   */
  @NonNull
  public final YouTubePlayerView youtube;

  /**
   * Private, so only bind creates instances, and only with views it has already checked for null.
   */
  private GridVideoBinding(@NonNull CardView rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView icMenu, @NonNull WrapContentDraweeView imageViewItem,
      @NonNull RelativeLayout playerView, @NonNull RelativeLayout videoCell,
      @NonNull TextView videoTextView, @NonNull YouTubePlayerView youtube) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.icMenu = icMenu;
    this.imageViewItem = imageViewItem;
    this.playerView = playerView;
    this.videoCell = videoCell;
    this.videoTextView = videoTextView;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView itself; parent, when given, only
    // supplies LayoutParams unless attachToParent asks for addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends up in the exception below.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.imageViewItem;
      // The assignment casts to the project's WrapContentDraweeView, so a different view class
      // under imageViewItem throws ClassCastException rather than the missing-view error.
      WrapContentDraweeView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.playerView;
      RelativeLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_cell;
      RelativeLayout videoCell = ViewBindings.findChildViewById(rootView, id);
      if (videoCell == null) {
        break missingId;
      }

      id = R.id.video_text_view;
      TextView videoTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextView == null) {
        break missingId;
      }

      id = R.id.youtube;
      YouTubePlayerView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast to CardView, matching getRoot's return type; another root type throws
      // here.
      return new GridVideoBinding((CardView) rootView, btnPlay, icMenu, imageViewItem, playerView,
          videoCell, videoTextView, youtube);
    }
    // Looks up the readable name of whichever id was last assigned, that is, the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

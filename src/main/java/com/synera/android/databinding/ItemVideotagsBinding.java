/*
 * Binds the item_videotags layout. Its LinearLayout root holds a play image, a CardView, a
 * SimpleDraweeView, a share image and a title TextView. inflate produces the views and bind
 * verifies the five child IDs in sequence. The binding is built only when all five exist;
 * otherwise bind throws with the first missing ID.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class ItemVideotagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView title;

  private ItemVideotagsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
      @NonNull CardView cardView, @NonNull SimpleDraweeView imageView, @NonNull ImageView imgShare,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imgShare = imgShare;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideotagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while inflating detached. If attachToParent is true and parent
   * is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ItemVideotagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_videotags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideotagsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID to the error below.
    int id;
    // The order btn_play, card_view, imageView, img_share, title decides the reported ID. With
    // card_view and title both absent, only card_view is named.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Assigning to SimpleDraweeView casts the result. A view with this ID but another class
      // throws ClassCastException instead of the missing-view error.
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a LinearLayout passes every lookup and fails only at
      // this cast.
      return new ItemVideotagsBinding((LinearLayout) rootView, btnPlay, cardView, imageView,
          imgShare, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view tree inflated from R.layout.activity_video_detail: a
 * RelativeLayout root, a FrameLayout, a second RelativeLayout and a Toolbar. The root is also
 * exposed as its own public field. inflate builds the tree and passes it to bind. bind finds the
 * three children by ID and throws naming the first one it cannot find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. bind fills it by casting the root instead of by lookup,
   * because the child search never matches the root itself.
   */
  @NonNull
  public final RelativeLayout activityVideoDetail;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after its null checks on the three looked-up
   * children.
   */
  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideoDetail, @NonNull FrameLayout container,
      @NonNull RelativeLayout layoutVideo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityVideoDetail = activityVideoDetail;
    this.container = container;
    this.layoutVideo = layoutVideo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind gets the layout root and
   * not parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root needs no null check: it is the argument itself. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout activityVideoDetail = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, the exception below names the missing
      // ID. Only the first miss in this order is reported.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((RelativeLayout) rootView, activityVideoDetail,
          container, layoutVideo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

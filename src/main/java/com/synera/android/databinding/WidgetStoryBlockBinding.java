/*
 * Binds the widget_story_block layout to typed fields: an image, a title and the LinearLayout
 * root. The root is exposed twice, through getRoot and as storyBlockLL. Creation follows the same
 * path as the other bindings, inflate and then bind, and bind throws on the first missing child,
 * so a binding is never partly filled.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class WidgetStoryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView blockImage;

  @NonNull
  public final TextView blockTitle;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout storyBlockLL;

  private WidgetStoryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView blockImage, @NonNull TextView blockTitle,
      @NonNull LinearLayout storyBlockLL) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockTitle = blockTitle;
    this.storyBlockLL = storyBlockLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStoryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStoryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back; attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.widget_story_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStoryBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked image first, then title; if both are missing, only block_image is
      // reported.
      WrapContentDraweeView blockImage = ViewBindings.findChildViewById(rootView, R.id.block_image);
      if (blockImage == null) {
        id = R.id.block_image;
        break missingId;
      }

      TextView blockTitle = ViewBindings.findChildViewById(rootView, R.id.block_title);
      if (blockTitle == null) {
        id = R.id.block_title;
        break missingId;
      }

      // No lookup is done here, so a root of another type fails with ClassCastException rather
      // than the NullPointerException below.
      LinearLayout storyBlockLL = (LinearLayout) rootView;

      return new WidgetStoryBlockBinding((LinearLayout) rootView, blockImage, blockTitle,
          storyBlockLL);
    }
    // Reached only when a lookup returned null; id holds that child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides a typed handle on the story_collection_image layout, which has a RelativeLayout root
 * and one ImageView. inflate builds the tree and passes it to bind. bind finds the image by id and
 * throws if it is missing, so both fields are set whenever a binding exists.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class StoryCollectionImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView storyImageView;

  private StoryCollectionImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView storyImageView) {
    this.rootView = rootView;
    this.storyImageView = storyImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryCollectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryCollectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout root itself; it
    // is added to parent afterwards only if asked.
    View root = inflater.inflate(R.layout.story_collection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryCollectionImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single child the block has one exit: either the image is found and the binding
    // returned, or id still names it for the exception.
    missingId: {
      id = R.id.storyImageView;
      ImageView storyImageView = ViewBindings.findChildViewById(rootView, id);
      if (storyImageView == null) {
        break missingId;
      }

      return new StoryCollectionImageBinding((RelativeLayout) rootView, storyImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

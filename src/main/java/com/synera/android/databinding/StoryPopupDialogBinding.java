/*
 * Binds the story_popup_dialog layout, a RelativeLayout root holding two ImageViews and a Button.
 * The inflate overloads create the tree and pass it to bind. bind looks up the three children in
 * order and throws at the first missing one. On success the binding exposes each child and, as
 * storyPopupDialog, the root itself.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class StoryPopupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView doubleTapImageView;

  @NonNull
  public final ImageView featureIntroImageView;

  @NonNull
  public final Button skip;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout storyPopupDialog;

  private StoryPopupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView doubleTapImageView, @NonNull ImageView featureIntroImageView,
      @NonNull Button skip, @NonNull RelativeLayout storyPopupDialog) {
    this.rootView = rootView;
    this.doubleTapImageView = doubleTapImageView;
    this.featureIntroImageView = featureIntroImageView;
    this.skip = skip;
    this.storyPopupDialog = storyPopupDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it supplies the root's layout params; the root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.story_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryPopupDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run doubleTapImageView, then featureIntroImageView, then skip, and id is reset
    // before each one. So if featureIntroImageView is absent, the exception names it and skip is
    // never searched.
    missingId: {
      id = R.id.doubleTapImageView;
      ImageView doubleTapImageView = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapImageView == null) {
        break missingId;
      }

      id = R.id.featureIntroImageView;
      ImageView featureIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (featureIntroImageView == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a missing child is reported
      // before a wrong root type would be.
      RelativeLayout storyPopupDialog = (RelativeLayout) rootView;

      return new StoryPopupDialogBinding((RelativeLayout) rootView, doubleTapImageView,
          featureIntroImageView, skip, storyPopupDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

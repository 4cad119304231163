/*
 * Wraps the story_feature_intro layout, whose root is a FitWindowsFrameLayout with no child views
 * to look up. inflate creates the view and calls bind, which only checks for null and casts. The
 * binding therefore holds the root twice: once privately for getRoot and once as a public field.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.synera.android.R;

public final class StoryFeatureIntroBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final FitWindowsFrameLayout storyFeatureIntroHome;

  private StoryFeatureIntroBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsFrameLayout storyFeatureIntroHome) {
    this.rootView = rootView;
    this.storyFeatureIntroHome = storyFeatureIntroHome;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFeatureIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFeatureIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_feature_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFeatureIntroBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null root from being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a FitWindowsFrameLayout; a view of any other type throws
    // ClassCastException.
    FitWindowsFrameLayout storyFeatureIntroHome = (FitWindowsFrameLayout) rootView;

    return new StoryFeatureIntroBinding((FitWindowsFrameLayout) rootView, storyFeatureIntroHome);
  }
}

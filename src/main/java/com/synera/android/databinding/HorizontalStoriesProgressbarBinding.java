/*
 * Binds the stories progress bar layout: a LinearLayout root and one ProgressBar,
 * storyProgressBar, inside it. The inflate overloads inflate the layout and pass the root to bind,
 * which checks that the bar exists and builds the holder. bind can also be called directly on a
 * view inflated some other way.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class HorizontalStoriesProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar storyProgressBar;

  private HorizontalStoriesProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar storyProgressBar) {
    this.rootView = rootView;
    this.storyProgressBar = storyProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalStoriesProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalStoriesProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_stories_progressbar, parent, false);
    // Attaching here rather than through the inflater keeps the add in one place. parent must not
    // be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalStoriesProgressbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.storyProgressBar;
      ProgressBar storyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressBar == null) {
        break missingId;
      }

      return new HorizontalStoriesProgressbarBinding((LinearLayout) rootView, storyProgressBar);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows which id
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

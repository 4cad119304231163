/*
 * Inflates a tag layout and binds the one TextView under its LinearLayout root into a final field.
 * Both inflate overloads funnel into bind, which throws a NullPointerException naming the
 * TextView's id if it is absent, so any binding it returns holds a non-null view.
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

public final class MenuTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagTextView;

  private MenuTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.menu_tag_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTagLayoutBinding bind(@NonNull View rootView) {
      // A single lookup needs no labeled block; the id is passed directly and reused in the error
      // message.
      TextView tagTextView = ViewBindings.findChildViewById(rootView, R.id.tagTextView);
      if (tagTextView == null) {
          String resourceName = rootView.getResources().getResourceName(R.id.tagTextView);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new MenuTagLayoutBinding((LinearLayout) rootView, tagTextView);
  }
}

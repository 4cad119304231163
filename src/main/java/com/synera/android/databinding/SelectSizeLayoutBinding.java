/*
 * Gives typed access to the views of the select_size_layout resource, which has a LinearLayout
 * root and one required TextView. Both inflate overloads build the tree and pass it to bind. bind
 * finds the child by id and throws if it is absent, so a returned binding never holds a null view.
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

public final class SelectSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not filled by a child lookup: bind stores the root itself here, so it and
   * rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout horizentolMainLayout;

  @NonNull
  public final TextView sizeTextView;

  private SelectSizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizentolMainLayout, @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.horizentolMainLayout = horizentolMainLayout;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater with attach off gives the root layout params from parent
    // without adding it; the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSizeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and reaches the throw, with id still set to the
    // view that was not found.
    missingId: {
      LinearLayout horizentolMainLayout = (LinearLayout) rootView;

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      return new SelectSizeLayoutBinding((LinearLayout) rootView, horizentolMainLayout,
          sizeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

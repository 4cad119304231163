/*
 * Binds the grid_state layout, a LinearLayout root holding a stateName text view and a
 * stateTextRippleContainer RippleView. inflate passes the inflated root to bind, which looks up
 * both children and returns an instance only when both exist, otherwise throwing with the name of
 * the first absent id.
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

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class GridStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final RippleView stateTextRippleContainer;

  private GridStateBinding(@NonNull LinearLayout rootView, @NonNull TextView stateName,
      @NonNull RippleView stateTextRippleContainer) {
    this.rootView = rootView;
    this.stateName = stateName;
    this.stateTextRippleContainer = stateTextRippleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams; the view is added by hand, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends up in the exception below.
    int id;
    missingId: {
      id = R.id.stateName;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      // Reached only when stateName exists, so when both children are absent the message names
      // stateName.
      id = R.id.stateTextRippleContainer;
      RippleView stateTextRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateTextRippleContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout fails if the layout root is any other type.
      return new GridStateBinding((LinearLayout) rootView, stateName, stateTextRippleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to tab_home_custom_layout, which has a RelativeLayout root and a single
 * ImageView. The inflate overloads build the view tree and pass it to bind. bind finds the image
 * by id and throws when it is absent, so the root and image fields are always set once a binding
 * exists.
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

public final class TabHomeCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind finds this view among the root's children, so the layout must give an ImageView this id
   * or binding fails.
   */
  @NonNull
  public final ImageView tabHomeImageView;

  private TabHomeCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabHomeImageView) {
    this.rootView = rootView;
    this.tabHomeImageView = tabHomeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attaching off so it can be returned and bound directly. parent
    // only supplies layout params, unless attachToParent is true and addView is called.
    View root = inflater.inflate(R.layout.tab_home_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabHomeImageView;
      ImageView tabHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeImageView == null) {
        break missingId;
      }

      return new TabHomeCustomLayoutBinding((RelativeLayout) rootView, tabHomeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to tab_cart_custom_layout, a RelativeLayout root containing a count TextView
 * and an ImageView. inflate creates the tree and hands it to bind. bind finds both children by id
 * and builds the binding, or throws with the resource name of the first child that is absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class TabCartCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customCartCountTextView;

  @NonNull
  public final ImageView tabCartImageView;

  /**
   * Only bind calls this, after checking both views for null, which backs the NonNull marks on the
   * fields.
   */
  private TabCartCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customCartCountTextView, @NonNull ImageView tabCartImageView) {
    this.rootView = rootView;
    this.customCartCountTextView = customCartCountTextView;
    this.tabCartImageView = tabCartImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCartCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCartCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_cart_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because inflate delegates to bind, an inflated layout is checked in the same way as a view
    // passed in from elsewhere.
    return bind(root);
  }

  @NonNull
  public static TabCartCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // customCartCountTextView is tried first; if it is missing, the ImageView is never looked up
    // and the error names the TextView.
    missingId: {
      id = R.id.customCartCountTextView;
      TextView customCartCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (customCartCountTextView == null) {
        break missingId;
      }

      id = R.id.tabCartImageView;
      ImageView tabCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabCartImageView == null) {
        break missingId;
      }

      return new TabCartCustomLayoutBinding((RelativeLayout) rootView, customCartCountTextView,
          tabCartImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

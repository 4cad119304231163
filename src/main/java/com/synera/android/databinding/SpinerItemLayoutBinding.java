/*
 * Gives typed access to the views of spiner_item_layout: a LinearLayout root holding a Spinner, a
 * RippleView and a TextView. The inflate overloads create the tree and hand it to bind. bind looks
 * up the three children in a fixed order and throws at the first one that is missing. On success
 * the binding exposes each child as a final field and the root through getRoot.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class SpinerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView, because bind casts the root
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout horizentolMainLayout;

  @NonNull
  public final Spinner mainAddonSpinner;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView stitchingSize;

  private SpinerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizentolMainLayout, @NonNull Spinner mainAddonSpinner,
      @NonNull RippleView rippleView, @NonNull TextView stitchingSize) {
    this.rootView = rootView;
    this.horizentolMainLayout = horizentolMainLayout;
    this.mainAddonSpinner = mainAddonSpinner;
    this.rippleView = rippleView;
    this.stitchingSize = stitchingSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by hand below, so bind receives
    // the same root either way.
    View root = inflater.inflate(R.layout.spiner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before the null test, so when a break leaves this block the message
    // names the view that failed. For example, a missing rippleView is reported even though the
    // spinner was found.
    missingId: {
      LinearLayout horizentolMainLayout = (LinearLayout) rootView;

      id = R.id.main_addon_spinner;
      Spinner mainAddonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mainAddonSpinner == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.stitching_size;
      TextView stitchingSize = ViewBindings.findChildViewById(rootView, id);
      if (stitchingSize == null) {
        break missingId;
      }

      return new SpinerItemLayoutBinding((LinearLayout) rootView, horizentolMainLayout,
          mainAddonSpinner, rippleView, stitchingSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

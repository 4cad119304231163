/*
 * Binds the widget_block layout, whose root is a CardView containing a WrapContentDraweeView with
 * id block_image. The inflate overloads build the tree and then delegate to bind, which performs
 * the only child lookup. The cardLayout field and getRoot() both hold the root card itself, so one
 * object is reachable through either name.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class WidgetBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WrapContentDraweeView blockImage;

  @NonNull
  public final CardView cardLayout;

  private WidgetBlockBinding(@NonNull CardView rootView,
      @NonNull WrapContentDraweeView blockImage, @NonNull CardView cardLayout) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens on the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // block_image is the only lookup in this block, so any exception raised below always names
    // block_image.
    missingId: {
      id = R.id.block_image;
      WrapContentDraweeView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      // cardLayout is the root view itself, obtained by a cast rather than a child lookup, so it
      // can never be missing. It is the same object that getRoot() returns.
      CardView cardLayout = (CardView) rootView;

      return new WidgetBlockBinding((CardView) rootView, blockImage, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

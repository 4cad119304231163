/*
 * Binds the grid_item_block layout into an object holding its RelativeLayout root, an image view,
 * a TextView and a RippleView. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the three children by id and throws, naming the first absent one, before any instance
 * is built.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class GridItemBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapContentDraweeView blockImageView;

  @NonNull
  public final TextView blocktextView;

  @NonNull
  public final RippleView rippleView;

  /**
   * Private; only bind calls it, after all three views were found.
   */
  private GridItemBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentDraweeView blockImageView, @NonNull TextView blocktextView,
      @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.blockImageView = blockImageView;
    this.blocktextView = blocktextView;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root for bind, while parent still supplies layout
    // params. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.grid_item_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBlockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the missing one can be named.
    int id;
    // Order of lookups decides the reported id; with blocktextView and rippleView both absent,
    // blocktextView is named.
    missingId: {
      id = R.id.blockImageView;
      WrapContentDraweeView blockImageView = ViewBindings.findChildViewById(rootView, id);
      if (blockImageView == null) {
        break missingId;
      }

      id = R.id.blocktextView;
      TextView blocktextView = ViewBindings.findChildViewById(rootView, id);
      if (blocktextView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // passed.
      return new GridItemBlockBinding((RelativeLayout) rootView, blockImageView, blocktextView,
          rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

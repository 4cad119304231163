/*
 * Binds the grid_item_designers layout into an object holding its RelativeLayout root and nine
 * children. These are a nested RelativeLayout, an image view, a location and a name TextView, a
 * RatingBar, a plain divider View, two count TextViews and a RippleView. Both inflate overloads
 * inflate the layout and end in bind. bind searches the root for each id in declaration order and
 * throws on the first absent child, so instances only exist with every field set. Fields are final
 * and public, and callers read the views straight from them.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class GridItemDesignersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found under the root and bound on its own, separate from the root field.
   */
  @NonNull
  public final RelativeLayout countContainer;

  @NonNull
  public final WrapContentDraweeView designerImageView;

  @NonNull
  public final TextView designerLocationTextView;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final RatingBar designerRatingBar;

  /**
   * Bound as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView followersCountTextView;

  @NonNull
  public final TextView numberOfDesignTextView;

  @NonNull
  public final RippleView rippleView;

  /**
   * Private, so instances come only from bind once all nine children were found; the argument
   * order must match the call at the end of bind.
   */
  private GridItemDesignersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countContainer, @NonNull WrapContentDraweeView designerImageView,
      @NonNull TextView designerLocationTextView, @NonNull TextView designerNameTextView,
      @NonNull RatingBar designerRatingBar, @NonNull View divider,
      @NonNull TextView followersCountTextView, @NonNull TextView numberOfDesignTextView,
      @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.designerImageView = designerImageView;
    this.designerLocationTextView = designerLocationTextView;
    this.designerNameTextView = designerNameTextView;
    this.designerRatingBar = designerRatingBar;
    this.divider = divider;
    this.followersCountTextView = followersCountTextView;
    this.numberOfDesignTextView = numberOfDesignTextView;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemDesignersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemDesignersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the new root for bind rather than parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_item_designers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemDesignersBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the missing one can be named.
    int id;
    // Each null lookup breaks to the throw below. The order sets which id is reported: with
    // countContainer and divider both absent, countContainer is named.
    missingId: {
      id = R.id.countContainer;
      RelativeLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.designerImageView;
      WrapContentDraweeView designerImageView = ViewBindings.findChildViewById(rootView, id);
      if (designerImageView == null) {
        break missingId;
      }

      id = R.id.designerLocationTextView;
      TextView designerLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerLocationTextView == null) {
        break missingId;
      }

      id = R.id.designerNameTextView;
      TextView designerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerNameTextView == null) {
        break missingId;
      }

      id = R.id.designerRatingBar;
      RatingBar designerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (designerRatingBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.followersCountTextView;
      TextView followersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountTextView == null) {
        break missingId;
      }

      id = R.id.numberOfDesignTextView;
      TextView numberOfDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDesignTextView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // R.id.rippleView is also used in GridItemBlockBinding. Lookups are confined to this root,
      // so the shared id resolves to this layout's own RippleView.
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root other than a RelativeLayout, even with
      // all children present.
      return new GridItemDesignersBinding((RelativeLayout) rootView, countContainer,
          designerImageView, designerLocationTextView, designerNameTextView, designerRatingBar,
          divider, followersCountTextView, numberOfDesignTextView, rippleView);
    }
    // The reported name belongs to the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

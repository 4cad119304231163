/*
 * Binds the grid_item_designer_result layout into an object holding its RelativeLayout root and
 * five children: a city and a name TextView, an image view, a RatingBar and a RippleView. The
 * inflate overloads inflate the layout and hand the root to bind, or callers pass an existing root
 * to bind. bind looks up each child in a fixed order and throws on the first absent one, so a
 * built instance never has a null field.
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

public final class GridItemDesignerResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView designerCityTextView;

  @NonNull
  public final WrapContentDraweeView designerImageView;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final RatingBar designerRatingBar;

  @NonNull
  public final RippleView designerRippleView;

  /**
   * Private, so every instance comes from bind with all five lookups already non-null.
   */
  private GridItemDesignerResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView designerCityTextView, @NonNull WrapContentDraweeView designerImageView,
      @NonNull TextView designerNameTextView, @NonNull RatingBar designerRatingBar,
      @NonNull RippleView designerRippleView) {
    this.rootView = rootView;
    this.designerCityTextView = designerCityTextView;
    this.designerImageView = designerImageView;
    this.designerNameTextView = designerNameTextView;
    this.designerRatingBar = designerRatingBar;
    this.designerRippleView = designerRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemDesignerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; callers add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemDesignerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, which bind needs. Attaching is done separately
    // below, and that step fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.grid_item_designer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemDesignerResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the missing one can be named.
    int id;
    // A null lookup breaks here to the throw. For example, if designerNameTextView and
    // designerRatingBar are both absent, designerNameTextView is reported because it is checked
    // first.
    missingId: {
      id = R.id.designerCityTextView;
      TextView designerCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerCityTextView == null) {
        break missingId;
      }

      id = R.id.designerImageView;
      // R.id.designerImageView is also looked up in GridItemDesignersBinding. Each search covers
      // only the given root, so layouts that share an id do not interfere.
      WrapContentDraweeView designerImageView = ViewBindings.findChildViewById(rootView, id);
      if (designerImageView == null) {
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

      id = R.id.designerRippleView;
      RippleView designerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (designerRippleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all children
      // exist.
      return new GridItemDesignerResultBinding((RelativeLayout) rootView, designerCityTextView,
          designerImageView, designerNameTextView, designerRatingBar, designerRippleView);
    }
    // Builds the message from the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

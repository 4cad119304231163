/*
 * Binds the designer-products list row, which includes a nested sub-layout for the connection
 * state. bind finds each child by id in a fixed order and wraps the included container in its own
 * IncludeNoInternetBinding. It builds the holder only after all nine lookups succeed, and
 * otherwise throws with the name of the first missing id. Both inflate forms load the layout and
 * funnel into bind.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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

public final class ListItemDesignerProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included sub-layout rather than its raw view, so callers reach the
   * include's children through it.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final WrapContentDraweeView designerImageView;

  @NonNull
  public final RelativeLayout designerInformationRLL;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final RatingBar designerRatingBar;

  @NonNull
  public final RippleView designerRippleView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout productsLL;

  @NonNull
  public final RelativeLayout progressWheelRLL;

  private ListItemDesignerProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull WrapContentDraweeView designerImageView,
      @NonNull RelativeLayout designerInformationRLL, @NonNull TextView designerNameTextView,
      @NonNull RatingBar designerRatingBar, @NonNull RippleView designerRippleView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout productsLL,
      @NonNull RelativeLayout progressWheelRLL) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.designerImageView = designerImageView;
    this.designerInformationRLL = designerInformationRLL;
    this.designerNameTextView = designerNameTextView;
    this.designerRatingBar = designerRatingBar;
    this.designerRippleView = designerRippleView;
    this.horizontalScrollView = horizontalScrollView;
    this.productsLL = productsLL;
    this.progressWheelRLL = progressWheelRLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static ListItemDesignerProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDesignerProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens below and
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_designer_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDesignerProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup skip the return and fall through to the shared error
    // path after it.
    missingId: {
      id = R.id.connectionContainer;
      // Looked up as a plain View because only its id is needed; the typed wrapper is built from
      // it on the next line.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this call throws, it does so before later ids are
      // checked.
      IncludeNoInternetBinding connectionContainerBinding = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.designerImageView;
      WrapContentDraweeView designerImageView = ViewBindings.findChildViewById(rootView, id);
      if (designerImageView == null) {
        break missingId;
      }

      id = R.id.designerInformationRLL;
      RelativeLayout designerInformationRLL = ViewBindings.findChildViewById(rootView, id);
      if (designerInformationRLL == null) {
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

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.productsLL;
      LinearLayout productsLL = ViewBindings.findChildViewById(rootView, id);
      if (productsLL == null) {
        break missingId;
      }

      id = R.id.progressWheelRLL;
      RelativeLayout progressWheelRLL = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelRLL == null) {
        break missingId;
      }

      // The holder receives the include's binding, not the raw container view. The cast requires
      // the layout's top element to be a RelativeLayout.
      return new ListItemDesignerProductsBinding((RelativeLayout) rootView,
          connectionContainerBinding, designerImageView, designerInformationRLL,
          designerNameTextView, designerRatingBar, designerRippleView, horizontalScrollView,
          productsLL, progressWheelRLL);
    }
    // Only reached through a break. For example, a missing productsLL leaves id = R.id.productsLL,
    // reported as com.synera.android:id/productsLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

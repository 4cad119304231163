/*
 * Binds the list_item_users_fav_products layout to typed fields for one list row. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind finds twelve required
 * children, among them a RatingBar, a RippleView and a WrapContentDraweeView, and gives them with
 * the RelativeLayout root to the private constructor. The fields are final and public, so adapter
 * code reads them directly after a single bind. Any absent child stops binding with a
 * NullPointerException that names its id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ListItemUsersFavProductsBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; holds the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDownTimerTextView;

  @NonNull
  public final TextView countDownTimerTextViewCounter;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final LinearLayout productLL;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView searchResultDesignerTextView;

  @NonNull
  public final WrapContentDraweeView searchResultImageView;

  @NonNull
  public final TextView searchResultTextView;

  /**
   * Reached only from bind once every child has been found, so no field is ever null.
   */
  private ListItemUsersFavProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownTimerTextView, @NonNull TextView countDownTimerTextViewCounter,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull ImageView syneraCertifiedImageView, @NonNull TextView originalPriceTextView,
      @NonNull LinearLayout productLL, @NonNull RatingBar productRating,
      @NonNull RippleView rippleView, @NonNull TextView searchResultDesignerTextView,
      @NonNull WrapContentDraweeView searchResultImageView,
      @NonNull TextView searchResultTextView) {
    this.rootView = rootView;
    this.countDownTimerTextView = countDownTimerTextView;
    this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
    this.currentPriceTextView = currentPriceTextView;
    this.discountTextView = discountTextView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.originalPriceTextView = originalPriceTextView;
    this.productLL = productLL;
    this.productRating = productRating;
    this.rippleView = rippleView;
    this.searchResultDesignerTextView = searchResultDesignerTextView;
    this.searchResultImageView = searchResultImageView;
    this.searchResultTextView = searchResultTextView;
  }

  /**
   * Narrows the ViewBinding result to RelativeLayout, the root type bind enforces with its cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the row comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ListItemUsersFavProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsersFavProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.list_item_users_fav_products, parent, false);
    // With attachToParent true, a null parent makes addView throw, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated by other code as long as it came from this layout; only descendants
   * of rootView are searched.
   */
  @NonNull
  public static ListItemUsersFavProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path; the label and the String declared after it share the name missingId but live in
    // separate namespaces.
    missingId: {
      id = R.id.countDownTimerTextView;
      TextView countDownTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerTextView == null) {
        break missingId;
      }

      id = R.id.countDownTimerTextViewCounter;
      TextView countDownTimerTextViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerTextViewCounter == null) {
        break missingId;
      }

      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.productLL;
      LinearLayout productLL = ViewBindings.findChildViewById(rootView, id);
      if (productLL == null) {
        break missingId;
      }

      // The resource id is product_rating while the field is productRating, so renaming one does
      // not rename the other.
      id = R.id.product_rating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.searchResultDesignerTextView;
      TextView searchResultDesignerTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDesignerTextView == null) {
        break missingId;
      }

      id = R.id.searchResultImageView;
      // If the view with this id is not a WrapContentDraweeView, the assignment throws a
      // ClassCastException rather than taking the missing-view path.
      WrapContentDraweeView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.searchResultTextView;
      TextView searchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextView == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root cast comes last, so it cannot hide a
      // missing child.
      return new ListItemUsersFavProductsBinding((RelativeLayout) rootView,
          countDownTimerTextView, countDownTimerTextViewCounter, currentPriceTextView,
          discountTextView, syneraCertifiedImageView, originalPriceTextView, productLL,
          productRating, rippleView, searchResultDesignerTextView, searchResultImageView,
          searchResultTextView);
    }
    // id keeps the value set just before the failing lookup, so the message names the first
    // missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

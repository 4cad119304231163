/*
 * Binds the views of the cart_linear_item_results layout to typed, final fields so callers can
 * reach each child view without looking it up again. Callers either use an inflate overload, which
 * inflates the layout and passes the new root to bind, or call bind directly on a view they have
 * already inflated. bind looks up each required child by its resource id in a fixed order. It
 * builds the binding only when all twenty children are found; the first child that is absent ends
 * the search and raises a NullPointerException that names the missing id. All fields are set once
 * in the private constructor, so one binding always refers to the views of a single inflated tree.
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

import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

/**
 * Instances come only from bind, because the constructor is private, so a binding exists only
 * after every required child has been found.
 */
public final class CartLinearItemResultsBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, cast to RelativeLayout at the end of
   * the lookups, so a layout root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final LinearLayout gridCardRelativeLayout;

  @NonNull
  public final ImageView heartImageView;

  @NonNull
  public final ImageView mWishListImage;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final LinearLayout productLL;

  @NonNull
  public final TextView productOfferTextView;

  @NonNull
  public final TextView productRating;

  @NonNull
  public final RatingBar productRating1;

  @NonNull
  public final LinearLayout productRatingContainer;

  @NonNull
  public final LinearLayout productWishlist;

  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final ImageView rtsLogoPLP;

  @NonNull
  public final RelativeLayout rtslogoRL;

  @NonNull
  public final TextView searchResultDesignerTextView;

  /**
   * bind assigns the lookup result straight to this type. If the layout declares a different
   * widget class for this id, the lookup fails with a ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final TopCropImageView searchResultImageView;

  @NonNull
  public final TextView searchResultTextView;

  @NonNull
  public final ImageView starImageView;

  private CartLinearItemResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull LinearLayout gridCardRelativeLayout, @NonNull ImageView heartImageView,
      @NonNull ImageView mWishListImage, @NonNull ImageView syneraCertifiedImageView,
      @NonNull TextView originalPriceTextView, @NonNull LinearLayout productLL,
      @NonNull TextView productOfferTextView, @NonNull TextView productRating,
      @NonNull RatingBar productRating1, @NonNull LinearLayout productRatingContainer,
      @NonNull LinearLayout productWishlist, @NonNull LinearLayout ratingLL,
      @NonNull ImageView rtsLogoPLP, @NonNull RelativeLayout rtslogoRL,
      @NonNull TextView searchResultDesignerTextView, @NonNull TopCropImageView searchResultImageView,
      @NonNull TextView searchResultTextView, @NonNull ImageView starImageView) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.discountTextView = discountTextView;
    this.gridCardRelativeLayout = gridCardRelativeLayout;
    this.heartImageView = heartImageView;
    this.mWishListImage = mWishListImage;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.originalPriceTextView = originalPriceTextView;
    this.productLL = productLL;
    this.productOfferTextView = productOfferTextView;
    this.productRating = productRating;
    this.productRating1 = productRating1;
    this.productRatingContainer = productRatingContainer;
    this.productWishlist = productWishlist;
    this.ratingLL = ratingLL;
    this.rtsLogoPLP = rtsLogoPLP;
    this.rtslogoRL = rtslogoRL;
    this.searchResultDesignerTextView = searchResultDesignerTextView;
    this.searchResultImageView = searchResultImageView;
    this.searchResultTextView = searchResultTextView;
    this.starImageView = starImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the row is returned detached. Because no parent is given, the root's
   * layout params are not resolved against any container.
   */
  @NonNull
  public static CartLinearItemResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLinearItemResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach. With false, inflate returns the layout's
    // own root rather than the parent, and bind needs that root. The addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.cart_linear_item_results, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLinearItemResultsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    // Each step sets id before its lookup. When a child is missing, the break leaves id holding
    // the one that failed. If several children are absent, the order of these steps decides which
    // id is reported.
    missingId: {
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

      id = R.id.gridCardRelativeLayout;
      LinearLayout gridCardRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridCardRelativeLayout == null) {
        break missingId;
      }

      id = R.id.heartImageView;
      ImageView heartImageView = ViewBindings.findChildViewById(rootView, id);
      if (heartImageView == null) {
        break missingId;
      }

      id = R.id.mWishListImage;
      ImageView mWishListImage = ViewBindings.findChildViewById(rootView, id);
      if (mWishListImage == null) {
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

      id = R.id.productOfferTextView;
      TextView productOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOfferTextView == null) {
        break missingId;
      }

      id = R.id.productRating;
      TextView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      // This id has an underscore and is bound to productRating1. The field name productRating is
      // already used by the TextView found in the step above.
      id = R.id.product_rating;
      RatingBar productRating1 = ViewBindings.findChildViewById(rootView, id);
      if (productRating1 == null) {
        break missingId;
      }

      id = R.id.productRatingContainer;
      LinearLayout productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }

      id = R.id.productWishlist;
      LinearLayout productWishlist = ViewBindings.findChildViewById(rootView, id);
      if (productWishlist == null) {
        break missingId;
      }

      // The underscored id rating_LL is bound to the field ratingLL.
      id = R.id.rating_LL;
      LinearLayout ratingLL = ViewBindings.findChildViewById(rootView, id);
      if (ratingLL == null) {
        break missingId;
      }

      id = R.id.rtsLogoPLP;
      ImageView rtsLogoPLP = ViewBindings.findChildViewById(rootView, id);
      if (rtsLogoPLP == null) {
        break missingId;
      }

      id = R.id.rtslogoRL;
      RelativeLayout rtslogoRL = ViewBindings.findChildViewById(rootView, id);
      if (rtslogoRL == null) {
        break missingId;
      }

      id = R.id.searchResultDesignerTextView;
      TextView searchResultDesignerTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDesignerTextView == null) {
        break missingId;
      }

      id = R.id.searchResultImageView;
      TopCropImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.searchResultTextView;
      TextView searchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextView == null) {
        break missingId;
      }

      id = R.id.starImageView;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The root is cast here, after the
      // children were found, so a missing child is reported before a wrong root type is.
      return new CartLinearItemResultsBinding((RelativeLayout) rootView, currentPriceTextView,
          discountTextView, gridCardRelativeLayout, heartImageView, mWishListImage,
          syneraCertifiedImageView, originalPriceTextView, productLL, productOfferTextView,
          productRating, productRating1, productRatingContainer, productWishlist, ratingLL,
          rtsLogoPLP, rtslogoRL, searchResultDesignerTextView, searchResultImageView,
          searchResultTextView, starImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate and bind never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the grid_item_search_result3 layout, whose root is a RelativeLayout, to typed view
 * references. Either inflate method builds the view tree from the layout resource and passes the
 * root to bind. bind searches for twenty required children by id, stopping at the first absent
 * one, and on success hands them with the cast root to the private constructor. Every reference is
 * held in a final field, so a binding stays attached to the single tree it was made from. bind may
 * also be used directly on a tree inflated elsewhere, provided that tree carries the same ids.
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

public final class GridItemSearchResult3Binding implements ViewBinding {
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
  public final LinearLayout gridCardRelativeLayout;

  @NonNull
  public final ImageView heartImageView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final LinearLayout productLL;

  @NonNull
  public final TextView productOfferTextView;

  /**
   * Filled from R.id.productRating, a TextView, which is a separate id from the RatingBar stored
   * in productRating1.
   */
  @NonNull
  public final TextView productRating;

  /**
   * Filled from R.id.product_rating; the id spelling does not match the field name.
   */
  @NonNull
  public final RatingBar productRating1;

  @NonNull
  public final LinearLayout productRatingContainer;

  /**
   * Filled from R.id.rating_LL, whose underscore the field name leaves out.
   */
  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final ImageView rtsLogoPLP;

  @NonNull
  public final RelativeLayout rtslogoRL;

  @NonNull
  public final TextView searchResultDesignerTextView;

  @NonNull
  public final TopCropImageView searchResultImageView;

  @NonNull
  public final TextView searchResultTextView;

  @NonNull
  public final ImageView starImageView;

  /**
   * Private, so instances are created only by bind, after it has confirmed that no argument is
   * null.
   */
  private GridItemSearchResult3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownTimerTextView, @NonNull TextView countDownTimerTextViewCounter,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull LinearLayout gridCardRelativeLayout, @NonNull ImageView heartImageView,
      @NonNull ImageView syneraCertifiedImageView, @NonNull TextView originalPriceTextView,
      @NonNull LinearLayout productLL, @NonNull TextView productOfferTextView,
      @NonNull TextView productRating, @NonNull RatingBar productRating1,
      @NonNull LinearLayout productRatingContainer, @NonNull LinearLayout ratingLL,
      @NonNull ImageView rtsLogoPLP, @NonNull RelativeLayout rtslogoRL,
      @NonNull TextView searchResultDesignerTextView,
      @NonNull TopCropImageView searchResultImageView, @NonNull TextView searchResultTextView,
      @NonNull ImageView starImageView) {
    this.rootView = rootView;
    this.countDownTimerTextView = countDownTimerTextView;
    this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
    this.currentPriceTextView = currentPriceTextView;
    this.discountTextView = discountTextView;
    this.gridCardRelativeLayout = gridCardRelativeLayout;
    this.heartImageView = heartImageView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.originalPriceTextView = originalPriceTextView;
    this.productLL = productLL;
    this.productOfferTextView = productOfferTextView;
    this.productRating = productRating;
    this.productRating1 = productRating1;
    this.productRatingContainer = productRatingContainer;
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

  @NonNull
  public static GridItemSearchResult3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSearchResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and attaching is done manually below; a non-null parent
    // still lets the inflater supply layout params for the root. If attachToParent is true, parent
    // must not be null, because addView is invoked on it.
    View root = inflater.inflate(R.layout.grid_item_search_result3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSearchResult3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the failing
      // view. For example, if countDownTimerTextView is missing, id is already
      // R.id.countDownTimerTextView when the break runs, and none of the other nineteen lookups
      // happen.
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

      // This lookup and the next use different ids, productRating and product_rating, and expect
      // different view types, a TextView and then a RatingBar.
      id = R.id.productRating;
      TextView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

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

      // The layout id is rating_LL, which differs from the field name ratingLL.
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

      // Reached only once all twenty lookups have succeeded. The root's type is not checked before
      // this cast, so a root that is not a RelativeLayout throws ClassCastException here instead
      // of the missing-view error.
      return new GridItemSearchResult3Binding((RelativeLayout) rootView, countDownTimerTextView,
          countDownTimerTextViewCounter, currentPriceTextView, discountTextView,
          gridCardRelativeLayout, heartImageView, syneraCertifiedImageView, originalPriceTextView,
          productLL, productOfferTextView, productRating, productRating1, productRatingContainer,
          ratingLL, rtsLogoPLP, rtslogoRL, searchResultDesignerTextView, searchResultImageView,
          searchResultTextView, starImageView);
    }
    // Runs only after a break; getResourceName expands the failed id into its full
    // package:type/entry name, which ends the thrown NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the temp_layout resource, a ConstraintLayout root with nineteen required descendants (text
 * views, image views, nested linear and relative layouts, a RatingBar and a TopCropImageView), to
 * a holder with one public final field per view. inflate creates the tree and delegates to bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind looks the descendants up
 * one at a time and stops at the first missing one, so an instance exists only when every field is
 * non-null. The root is exposed twice, through getRoot and through gridCardRelativeLayout, and
 * both return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

public final class TempLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDownTimerTextView;

  @NonNull
  public final TextView countDownTimerTextViewCounter;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final TextView discountTextView;

  /**
   * Not looked up: bind sets this field to the root view itself, so it is the same object as the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout gridCardRelativeLayout;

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
   * Found under R.id.productRating; the RatingBar productRating1 below comes from the separate ID
   * product_rating, so these are two different views.
   */
  @NonNull
  public final TextView productRating;

  @NonNull
  public final RatingBar productRating1;

  @NonNull
  public final LinearLayout productRatingContainer;

  /**
   * Found under the ID rating_LL, whose spelling differs from this field's.
   */
  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final ImageView rtsLogoPLP;

  @NonNull
  public final RelativeLayout rtslogoRL;

  @NonNull
  public final TextView searchResultDesignerTextView;

  /**
   * Must be a TopCropImageView in the layout, not a plain ImageView, or bind fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TopCropImageView searchResultImageView;

  @NonNull
  public final TextView searchResultTextView;

  @NonNull
  public final ImageView starImageView;

  /**
   * Stores the references without checking them; the only caller is bind, which has already
   * ensured each one is non-null.
   */
  private TempLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownTimerTextView, @NonNull TextView countDownTimerTextViewCounter,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull ConstraintLayout gridCardRelativeLayout, @NonNull ImageView heartImageView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached by the addView call below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order, with id overwritten before each one, so a break
    // leaves id on the first view that was missing.
    missingId: {
      id = R.id.countDownTimerTextView;
      // findChildViewById returns the type the variable asks for; if the view under an ID has a
      // different class, the assignment throws ClassCastException instead of reaching the
      // missing-ID path.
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

      // The card field is the root cast directly. If rootView is not a ConstraintLayout, this line
      // throws ClassCastException after the first four lookups have succeeded.
      ConstraintLayout gridCardRelativeLayout = (ConstraintLayout) rootView;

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

      id = R.id.productRating;
      TextView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      // This ID is distinct from productRating above, and the view found under it must be a
      // RatingBar.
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

      // The layout ID is rating_LL, although the field is named ratingLL.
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

      // Arguments must follow the constructor's parameter order exactly; many neighbouring
      // parameters are TextViews, so swapping two of them would still compile and put the wrong
      // view in each field.
      return new TempLayoutBinding((ConstraintLayout) rootView, countDownTimerTextView,
          countDownTimerTextViewCounter, currentPriceTextView, discountTextView,
          gridCardRelativeLayout, heartImageView, syneraCertifiedImageView, originalPriceTextView,
          productLL, productOfferTextView, productRating, productRating1, productRatingContainer,
          ratingLL, rtsLogoPLP, rtslogoRL, searchResultDesignerTextView, searchResultImageView,
          searchResultTextView, starImageView);
    }
    // Worked case: if heartImageView is absent, the first four lookups succeed, id is
    // R.id.heartImageView, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

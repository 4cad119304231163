/*
 * Wraps one grid cell of the cart_grid_item_search_result layout, giving typed handles to twenty
 * views such as prices, discount, rating widgets, images and a countdown label. Callers either
 * inflate the resource, which then goes through bind, or call bind on a tree they already have.
 * bind walks the IDs in a fixed order, stops at the first that cannot be found and throws with its
 * resource name; otherwise it hands every view and the RelativeLayout root to the private
 * constructor. After that the object holds only final references and reads nothing more from the
 * tree.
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

/**
 * All twenty public fields are final and non-null by construction, so a caller holding a binding
 * can set text or images on any of them without checks; a view removed from the layout or changed
 * to another type shows up only at bind time.
 */
public final class CartGridItemSearchResultBinding implements ViewBinding {
  /**
   * The root's type follows from the cast in bind: the layout's top element must be a
   * RelativeLayout, or binding fails with ClassCastException.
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

  /**
   * Typed LinearLayout to match the view the layout gives this ID; the type here and in the layout
   * must change together or the cast in bind fails.
   */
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
   * productRating and productRating1 come from two distinct IDs, productRating and product_rating;
   * the first is a TextView and the second a RatingBar, so they are not interchangeable.
   */
  @NonNull
  public final TextView productRating;

  @NonNull
  public final RatingBar productRating1;

  @NonNull
  public final LinearLayout productRatingContainer;

  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final ImageView rtsLogoPLP;

  @NonNull
  public final RelativeLayout rtslogoRL;

  @NonNull
  public final TextView searchResultDesignerTextView;

  @NonNull
  public final ImageView searchResultImageView;

  @NonNull
  public final TextView searchResultTextView;

  @NonNull
  public final ImageView starImageView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; arguments are stored as
   * given, in the order the fields are declared.
   */
  private CartGridItemSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownTimerTextView, @NonNull TextView countDownTimerTextViewCounter,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull LinearLayout gridCardRelativeLayout, @NonNull ImageView heartImageView,
      @NonNull ImageView syneraCertifiedImageView, @NonNull TextView originalPriceTextView,
      @NonNull LinearLayout productLL, @NonNull TextView productOfferTextView,
      @NonNull TextView productRating, @NonNull RatingBar productRating1,
      @NonNull LinearLayout productRatingContainer, @NonNull LinearLayout ratingLL,
      @NonNull ImageView rtsLogoPLP, @NonNull RelativeLayout rtslogoRL,
      @NonNull TextView searchResultDesignerTextView, @NonNull ImageView searchResultImageView,
      @NonNull TextView searchResultTextView, @NonNull ImageView starImageView) {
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
    // Gives back the exact RelativeLayout bind received, which is the view a caller attaches to a
    // container; every other field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static CartGridItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, so sizes set on the
    // cell's top element do not apply; to keep them, pass the container to the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGridItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the cell's own root; passing true here
    // would make LayoutInflater return parent, and bind would then look up the IDs under the
    // container instead.
    View root = inflater.inflate(R.layout.cart_grid_item_search_result, parent, false);
    // attachToParent set with a null parent reaches parent.addView and throws
    // NullPointerException, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so an inflated layout missing any of the twenty IDs
    // throws before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static CartGridItemSearchResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can name the
    // missing view below.
    int id;
    // Each break jumps past the constructor call to the throw, and later lookups are skipped, so a
    // layout missing both countDownTimerTextView and starImageView reports only
    // countDownTimerTextView.
    missingId: {
      id = R.id.countDownTimerTextView;
      // The lookup returns null when no view beneath rootView has this ID; a view with the ID but
      // a different class causes ClassCastException at this assignment instead of the missing-view
      // message.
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

      // Requested as LinearLayout, so the layout must declare this ID on a LinearLayout or a
      // subclass of it.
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

      id = R.id.productRating;
      TextView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      // This ID differs from the previous one only in spelling, product_rating versus
      // productRating; it resolves to a separate view, stored in the field named productRating1.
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
      ImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twenty lookups found a view; the RelativeLayout cast is the last
      // check, and a root of another class fails here even though every child was found.
      return new CartGridItemSearchResultBinding((RelativeLayout) rootView,
          countDownTimerTextView, countDownTimerTextViewCounter, currentPriceTextView,
          discountTextView, gridCardRelativeLayout, heartImageView, syneraCertifiedImageView,
          originalPriceTextView, productLL, productOfferTextView, productRating,
          productRating1, productRatingContainer, ratingLL, rtsLogoPLP, rtslogoRL,
          searchResultDesignerTextView, searchResultImageView, searchResultTextView, starImageView);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's name, for instance one ending in id/heartImageView when the heart image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name appended, so the exception message points straight at the
    // layout entry that bind could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

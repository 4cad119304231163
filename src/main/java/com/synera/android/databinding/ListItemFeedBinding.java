/*
 * Binds the views of the list_item_feed layout into one object whose final public fields hold its
 * child views, so callers reach them without repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly on a view
 * that is already inflated. bind looks up 24 child views by id in a fixed order and builds the
 * binding only when every one is found. The first absent id stops the search and is reported in a
 * NullPointerException. Once built, the object never reassigns its fields, so they keep pointing
 * at the same views.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;
import com.synera.android.ui.widgets.CustomAutoScrollViewPager;

public final class ListItemFeedBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; the cast in bind fixes its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDownTimerTextView;

  @NonNull
  public final TextView countDownTimerTextViewCounter;

  @NonNull
  public final RelativeLayout designerInformationRL;

  @NonNull
  public final RippleView designerRippleView;

  @NonNull
  public final ImageView feedAddTowishlist;

  @NonNull
  public final TextView feedDesignerDesignsTextView;

  @NonNull
  public final SimpleDraweeView feedDesignerImageView;

  @NonNull
  public final TextView feedDesignerNameTextView;

  @NonNull
  public final TextView feedProductDiscountTextView;

  @NonNull
  public final TextView feedProductNameTextView;

  @NonNull
  public final TextView feedProductPriceTextView;

  @NonNull
  public final RatingBar feedRatingBar;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  /**
   * Typed with the app's own CustomAutoScrollViewPager, so the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomAutoScrollViewPager productImageViewPager;

  @NonNull
  public final RelativeLayout productImagesRL;

  @NonNull
  public final RippleView productInfoRippleView;

  @NonNull
  public final TextView productOfferTextView;

  @NonNull
  public final RippleView reviewRippleView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RippleView shareRippleView;

  @NonNull
  public final RelativeLayout userActionRL;

  @NonNull
  public final TextView wihslistcountTextView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor only stores what it is given.
   */
  private ListItemFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownTimerTextView, @NonNull TextView countDownTimerTextViewCounter,
      @NonNull RelativeLayout designerInformationRL, @NonNull RippleView designerRippleView,
      @NonNull ImageView feedAddTowishlist, @NonNull TextView feedDesignerDesignsTextView,
      @NonNull SimpleDraweeView feedDesignerImageView, @NonNull TextView feedDesignerNameTextView,
      @NonNull TextView feedProductDiscountTextView, @NonNull TextView feedProductNameTextView,
      @NonNull TextView feedProductPriceTextView, @NonNull RatingBar feedRatingBar,
      @NonNull LinearLayout indicator, @NonNull ImageView leftArrow,
      @NonNull ImageView syneraCertifiedImageView,
      @NonNull CustomAutoScrollViewPager productImageViewPager,
      @NonNull RelativeLayout productImagesRL, @NonNull RippleView productInfoRippleView,
      @NonNull TextView productOfferTextView, @NonNull RippleView reviewRippleView,
      @NonNull ImageView rightArrow, @NonNull RippleView shareRippleView,
      @NonNull RelativeLayout userActionRL, @NonNull TextView wihslistcountTextView) {
    this.rootView = rootView;
    this.countDownTimerTextView = countDownTimerTextView;
    this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
    this.designerInformationRL = designerInformationRL;
    this.designerRippleView = designerRippleView;
    this.feedAddTowishlist = feedAddTowishlist;
    this.feedDesignerDesignsTextView = feedDesignerDesignsTextView;
    this.feedDesignerImageView = feedDesignerImageView;
    this.feedDesignerNameTextView = feedDesignerNameTextView;
    this.feedProductDiscountTextView = feedProductDiscountTextView;
    this.feedProductNameTextView = feedProductNameTextView;
    this.feedProductPriceTextView = feedProductPriceTextView;
    this.feedRatingBar = feedRatingBar;
    this.indicator = indicator;
    this.leftArrow = leftArrow;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.productImageViewPager = productImageViewPager;
    this.productImagesRL = productImagesRL;
    this.productInfoRippleView = productInfoRippleView;
    this.productOfferTextView = productOfferTextView;
    this.reviewRippleView = reviewRippleView;
    this.rightArrow = rightArrow;
    this.shareRippleView = shareRippleView;
    this.userActionRL = userActionRL;
    this.wihslistcountTextView = wihslistcountTextView;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout rather than View so callers
   * need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot derive layout params for the root from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind needs; the parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.list_item_feed, parent, false);
    // Attaching is done here after inflation; when attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view with this layout's structure, such as a reused row; the view must
   * be a RelativeLayout and contain every id looked up below.
   */
  @NonNull
  public static ListItemFeedBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the missing
    // view once control leaves the labeled block.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. The return is
    // reached only when all 24 lookups succeed, so a binding is never built with a null field.
    missingId: {
      // ViewBindings.findChildViewById searches the root's child views and their descendants for
      // the id and returns null when none matches.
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

      id = R.id.designerInformationRL;
      RelativeLayout designerInformationRL = ViewBindings.findChildViewById(rootView, id);
      if (designerInformationRL == null) {
        break missingId;
      }

      id = R.id.designerRippleView;
      RippleView designerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (designerRippleView == null) {
        break missingId;
      }

      id = R.id.feedAddTowishlist;
      ImageView feedAddTowishlist = ViewBindings.findChildViewById(rootView, id);
      if (feedAddTowishlist == null) {
        break missingId;
      }

      id = R.id.feedDesignerDesignsTextView;
      TextView feedDesignerDesignsTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedDesignerDesignsTextView == null) {
        break missingId;
      }

      id = R.id.feedDesignerImageView;
      SimpleDraweeView feedDesignerImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedDesignerImageView == null) {
        break missingId;
      }

      id = R.id.feedDesignerNameTextView;
      TextView feedDesignerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedDesignerNameTextView == null) {
        break missingId;
      }

      id = R.id.feedProductDiscountTextView;
      TextView feedProductDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedProductDiscountTextView == null) {
        break missingId;
      }

      id = R.id.feedProductNameTextView;
      TextView feedProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedProductNameTextView == null) {
        break missingId;
      }

      id = R.id.feedProductPriceTextView;
      TextView feedProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.feedRatingBar;
      RatingBar feedRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedRatingBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The id here is left_arrow while the field is leftArrow; right_arrow and rightArrow below
      // follow the same pattern, and every other field has the same name as its id.
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.productImageViewPager;
      CustomAutoScrollViewPager productImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productImageViewPager == null) {
        break missingId;
      }

      id = R.id.productImagesRL;
      RelativeLayout productImagesRL = ViewBindings.findChildViewById(rootView, id);
      if (productImagesRL == null) {
        break missingId;
      }

      id = R.id.productInfoRippleView;
      RippleView productInfoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoRippleView == null) {
        break missingId;
      }

      id = R.id.productOfferTextView;
      TextView productOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOfferTextView == null) {
        break missingId;
      }

      id = R.id.reviewRippleView;
      RippleView reviewRippleView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRippleView == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.shareRippleView;
      RippleView shareRippleView = ViewBindings.findChildViewById(rootView, id);
      if (shareRippleView == null) {
        break missingId;
      }

      id = R.id.userActionRL;
      RelativeLayout userActionRL = ViewBindings.findChildViewById(rootView, id);
      if (userActionRL == null) {
        break missingId;
      }

      id = R.id.wihslistcountTextView;
      TextView wihslistcountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wihslistcountTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child id was found.
      return new ListItemFeedBinding((RelativeLayout) rootView, countDownTimerTextView,
          countDownTimerTextViewCounter, designerInformationRL, designerRippleView,
          feedAddTowishlist, feedDesignerDesignsTextView, feedDesignerImageView,
          feedDesignerNameTextView, feedProductDiscountTextView, feedProductNameTextView,
          feedProductPriceTextView, feedRatingBar, indicator, leftArrow, syneraCertifiedImageView,
          productImageViewPager, productImagesRL, productInfoRippleView, productOfferTextView,
          reviewRippleView, rightArrow, shareRippleView, userActionRL, wihslistcountTextView);
    }
    // Reached only through a break, with id set to the first id in the order above that was not
    // found. For example, if only right_arrow is absent, the first 20 lookups succeed and the
    // message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports the missing id at bind time rather than leaving it to surface at some
    // later use of the row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

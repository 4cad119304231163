/*
 * Holds typed references to the child views of the list_item_cart layout, so they can be read and
 * changed without repeated lookups. Callers either inflate the layout with one of the inflate
 * methods or pass an already inflated view to bind, and both paths end in bind. bind looks up each
 * required child by resource id in a fixed order. Only if all fifty-one are present does it build
 * an instance through the private constructor; otherwise it throws an exception naming the first
 * view it could not find. After construction the object never changes, because every field is
 * final and set once.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot. The
 * public fields give direct, already cast access to the child views. Each field is non-null
 * because the only way to construct an instance is through bind.
 */
public final class ListItemCartBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot. bind casts
   * the view it is given to LinearLayout, so a root of another type fails at that final cast,
   * after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addonlayout;

  @NonNull
  public final TextView availableItemTextView;

  @NonNull
  public final CardView cardViewRemove;

  /**
   * Typed as plain View, so callers get only View methods here, such as visibility changes; bind
   * requires nothing narrower for this id.
   */
  @NonNull
  public final View cartBaseline;

  @NonNull
  public final TextView cartStockCountTextView;

  @NonNull
  public final TextView designerTextView;

  @NonNull
  public final LinearLayout layRemoveWishlist;

  @NonNull
  public final LinearLayout lineitemData;

  /**
   * Uses RippleView from the com.andexert library, so the layout must declare that class for
   * lineitem_ripple_view; productImageRippleView has the same requirement.
   */
  @NonNull
  public final RippleView lineitemRippleView;

  @NonNull
  public final TextView mainMRPText;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final RelativeLayout offerDescription;

  @NonNull
  public final TextView offerDescriptionText;

  @NonNull
  public final LinearLayout offerHeader;

  @NonNull
  public final TextView offerHeaderText;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final ImageView offerInfo;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final RelativeLayout offersShow;

  @NonNull
  public final TextView orignalPriceTextView;

  @NonNull
  public final TextView outOfStockTextView;

  @NonNull
  public final RelativeLayout outStockRelative;

  @NonNull
  public final TextView pText;

  @NonNull
  public final RelativeLayout previousRL;

  @NonNull
  public final TextView previousTextView;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final RippleView productImageRippleView;

  /**
   * Declared as the app's own TopCropImageView, so the layout must use that class for this id or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopCropImageView productImageView;

  @NonNull
  public final TextView productOfferTextView;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final RelativeLayout quantity;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final RelativeLayout quantitySpinner;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageButton removeImageButton;

  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final TextView sizeListTextView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final TextView stockIntructionTextView;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView subTotalTextView;

  @NonNull
  public final RelativeLayout subtotalLayout;

  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView tvMoveWishlist;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final LinearLayout variantLayout;

  /**
   * Private so that bind is its only caller, which means every argument has already been checked
   * non-null; it only stores references and does no lookups. The parameter order must match the
   * argument list in bind exactly, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ListItemCartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addonlayout,
      @NonNull TextView availableItemTextView, @NonNull CardView cardViewRemove,
      @NonNull View cartBaseline, @NonNull TextView cartStockCountTextView,
      @NonNull TextView designerTextView, @NonNull LinearLayout layRemoveWishlist,
      @NonNull LinearLayout lineitemData, @NonNull RippleView lineitemRippleView,
      @NonNull TextView mainMRPText, @NonNull ImageView syneraCertifiedImageView,
      @NonNull RelativeLayout offerDescription, @NonNull TextView offerDescriptionText,
      @NonNull LinearLayout offerHeader, @NonNull TextView offerHeaderText,
      @NonNull ImageView offerImage, @NonNull ImageView offerInfo,
      @NonNull RelativeLayout offerLayout, @NonNull TextView offerTextView,
      @NonNull RelativeLayout offersShow, @NonNull TextView orignalPriceTextView,
      @NonNull TextView outOfStockTextView, @NonNull RelativeLayout outStockRelative,
      @NonNull TextView pText, @NonNull RelativeLayout previousRL,
      @NonNull TextView previousTextView, @NonNull RelativeLayout priceLayout,
      @NonNull TextView productDescriptionTextView, @NonNull RippleView productImageRippleView,
      @NonNull TopCropImageView productImageView, @NonNull TextView productOfferTextView,
      @NonNull TextView qtyText, @NonNull RelativeLayout quantity,
      @NonNull RelativeLayout quantityLayout, @NonNull RelativeLayout quantitySpinner,
      @NonNull TextView quantityText, @NonNull ImageButton removeImageButton,
      @NonNull RelativeLayout rlSize, @NonNull RelativeLayout sizeLayout,
      @NonNull TextView sizeListTextView, @NonNull TextView sizeText, @NonNull ImageView stockImage,
      @NonNull TextView stockIntructionTextView, @NonNull TextView subTotalText,
      @NonNull TextView subTotalTextView, @NonNull RelativeLayout subtotalLayout,
      @NonNull RelativeLayout test, @NonNull TextView totalTextView,
      @NonNull TextView tvMoveWishlist, @NonNull TextView tvRemove,
      @NonNull LinearLayout variantLayout) {
    // Plain stores with no validation: the fields point at the views inside the inflated tree
    // itself, so changes made through them act on that tree.
    this.rootView = rootView;
    this.addonlayout = addonlayout;
    this.availableItemTextView = availableItemTextView;
    this.cardViewRemove = cardViewRemove;
    this.cartBaseline = cartBaseline;
    this.cartStockCountTextView = cartStockCountTextView;
    this.designerTextView = designerTextView;
    this.layRemoveWishlist = layRemoveWishlist;
    this.lineitemData = lineitemData;
    this.lineitemRippleView = lineitemRippleView;
    this.mainMRPText = mainMRPText;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.offerDescription = offerDescription;
    this.offerDescriptionText = offerDescriptionText;
    this.offerHeader = offerHeader;
    this.offerHeaderText = offerHeaderText;
    this.offerImage = offerImage;
    this.offerInfo = offerInfo;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.offersShow = offersShow;
    this.orignalPriceTextView = orignalPriceTextView;
    this.outOfStockTextView = outOfStockTextView;
    this.outStockRelative = outStockRelative;
    this.pText = pText;
    this.previousRL = previousRL;
    this.previousTextView = previousTextView;
    this.priceLayout = priceLayout;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageRippleView = productImageRippleView;
    this.productImageView = productImageView;
    this.productOfferTextView = productOfferTextView;
    this.qtyText = qtyText;
    this.quantity = quantity;
    this.quantityLayout = quantityLayout;
    this.quantitySpinner = quantitySpinner;
    this.quantityText = quantityText;
    this.removeImageButton = removeImageButton;
    this.rlSize = rlSize;
    this.sizeLayout = sizeLayout;
    this.sizeListTextView = sizeListTextView;
    this.sizeText = sizeText;
    this.stockImage = stockImage;
    this.stockIntructionTextView = stockIntructionTextView;
    this.subTotalText = subTotalText;
    this.subTotalTextView = subTotalTextView;
    this.subtotalLayout = subtotalLayout;
    this.test = test;
    this.totalTextView = totalTextView;
    this.tvMoveWishlist = tvMoveWishlist;
    this.tvRemove = tvRemove;
    this.variantLayout = variantLayout;
  }

  /**
   * Returns the same view that was passed to bind. Narrowing the return type from View lets
   * callers use it as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached view: with no parent the inflater has no parent to build
   * layout parameters from, so the root's own layout width and height attributes are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view. When it is false, parent may be null and is used only for layout parameters.
   */
  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout parameters
    // suited to the parent, while leaving the decision to attach to the code below.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    // Adding the view here rather than through the inflater keeps root pointing at the layout's
    // own root. An inflate call with attach set to true would return the parent instead, and bind
    // needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as a view supplied from outside, so a
    // layout missing any required id fails here.
    return bind(root);
  }

  /**
   * Walks the required ids in declaration order with ViewBindings.findChildViewById, which
   * searches the descendants of rootView. Each lookup's generic result is cast at the assignment,
   * so a view whose class differs from the declared type throws ClassCastException on that line
   * rather than being reported as missing. Any view that contains every id with matching types can
   * be bound, whether or not it was inflated from list_item_cart.
   */
  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // The labeled block is the single exit for failures. Any break skips the constructor call and
    // lands on the exception code after the block, so only a fully resolved set of views ever
    // produces an instance.
    missingId: {
      // id is assigned before each lookup so that, at any break, it still names the view that was
      // not found. For example, if addonlayout and availableItemTextView resolve but
      // cardViewRemove does not, id holds R.id.cardViewRemove when the break runs, and the two
      // views already found are discarded.
      id = R.id.addonlayout;
      LinearLayout addonlayout = ViewBindings.findChildViewById(rootView, id);
      if (addonlayout == null) {
        break missingId;
      }

      id = R.id.availableItemTextView;
      TextView availableItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableItemTextView == null) {
        break missingId;
      }

      id = R.id.cardViewRemove;
      CardView cardViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRemove == null) {
        break missingId;
      }

      // The target type is View, so a view of any class with this id passes; only its presence is
      // checked.
      id = R.id.cart_baseline;
      View cartBaseline = ViewBindings.findChildViewById(rootView, id);
      if (cartBaseline == null) {
        break missingId;
      }

      id = R.id.cartStockCountTextView;
      TextView cartStockCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartStockCountTextView == null) {
        break missingId;
      }

      id = R.id.designerTextView;
      TextView designerTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerTextView == null) {
        break missingId;
      }

      id = R.id.lay_remove_wishlist;
      LinearLayout layRemoveWishlist = ViewBindings.findChildViewById(rootView, id);
      if (layRemoveWishlist == null) {
        break missingId;
      }

      id = R.id.lineitem_data;
      LinearLayout lineitemData = ViewBindings.findChildViewById(rootView, id);
      if (lineitemData == null) {
        break missingId;
      }

      id = R.id.lineitem_ripple_view;
      RippleView lineitemRippleView = ViewBindings.findChildViewById(rootView, id);
      if (lineitemRippleView == null) {
        break missingId;
      }

      id = R.id.mainMRPText;
      TextView mainMRPText = ViewBindings.findChildViewById(rootView, id);
      if (mainMRPText == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.offer_description;
      RelativeLayout offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_description_text;
      TextView offerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionText == null) {
        break missingId;
      }

      id = R.id.offer_header;
      LinearLayout offerHeader = ViewBindings.findChildViewById(rootView, id);
      if (offerHeader == null) {
        break missingId;
      }

      id = R.id.offer_header_text;
      TextView offerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (offerHeaderText == null) {
        break missingId;
      }

      id = R.id.offerImage;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_info;
      ImageView offerInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerInfo == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.offers_show;
      RelativeLayout offersShow = ViewBindings.findChildViewById(rootView, id);
      if (offersShow == null) {
        break missingId;
      }

      id = R.id.orignalPriceTextView;
      TextView orignalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (orignalPriceTextView == null) {
        break missingId;
      }

      id = R.id.outOfStockTextView;
      TextView outOfStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTextView == null) {
        break missingId;
      }

      id = R.id.outStockRelative;
      RelativeLayout outStockRelative = ViewBindings.findChildViewById(rootView, id);
      if (outStockRelative == null) {
        break missingId;
      }

      id = R.id.pText;
      TextView pText = ViewBindings.findChildViewById(rootView, id);
      if (pText == null) {
        break missingId;
      }

      id = R.id.previousRL;
      RelativeLayout previousRL = ViewBindings.findChildViewById(rootView, id);
      if (previousRL == null) {
        break missingId;
      }

      id = R.id.previousTextView;
      TextView previousTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousTextView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.productDescriptionTextView;
      TextView productDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.productImageRippleView;
      RippleView productImageRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productImageRippleView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      TopCropImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productOfferTextView;
      TextView productOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOfferTextView == null) {
        break missingId;
      }

      id = R.id.qty_text;
      TextView qtyText = ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.quantity;
      RelativeLayout quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantitySpinner;
      RelativeLayout quantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (quantitySpinner == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.removeImageButton;
      ImageButton removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.rlSize;
      RelativeLayout rlSize = ViewBindings.findChildViewById(rootView, id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sizeListTextView;
      TextView sizeListTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeListTextView == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.stockImage;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
        break missingId;
      }

      id = R.id.stockIntructionTextView;
      TextView stockIntructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockIntructionTextView == null) {
        break missingId;
      }

      id = R.id.subTotalText;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.subTotalTextView;
      TextView subTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTextView == null) {
        break missingId;
      }

      id = R.id.subtotal_layout;
      RelativeLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.test;
      RelativeLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.tv_move_wishlist;
      TextView tvMoveWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveWishlist == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.variantLayout;
      LinearLayout variantLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantLayout == null) {
        break missingId;
      }

      // Reached only when all fifty-one lookups succeeded. The cast of rootView to LinearLayout is
      // the only type check on the root itself, and it comes last.
      return new ListItemCartBinding((LinearLayout) rootView, addonlayout, availableItemTextView,
          cardViewRemove, cartBaseline, cartStockCountTextView, designerTextView,
          layRemoveWishlist, lineitemData, lineitemRippleView, mainMRPText, syneraCertifiedImageView,
          offerDescription, offerDescriptionText, offerHeader, offerHeaderText, offerImage,
          offerInfo, offerLayout, offerTextView, offersShow, orignalPriceTextView,
          outOfStockTextView, outStockRelative, pText, previousRL, previousTextView, priceLayout,
          productDescriptionTextView, productImageRippleView, productImageView, productOfferTextView,
          qtyText, quantity, quantityLayout, quantitySpinner, quantityText, removeImageButton,
          rlSize, sizeLayout, sizeListTextView, sizeText, stockImage, stockIntructionTextView,
          subTotalText, subTotalTextView, subtotalLayout, test, totalTextView, tvMoveWishlist,
          tvRemove, variantLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly bound object. Only the first missing id is named, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

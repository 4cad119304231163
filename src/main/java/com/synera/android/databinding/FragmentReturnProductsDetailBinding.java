/*
 * Holds typed references to the twenty-eight child views of the fragment_return_products_detail
 * layout and to its RelativeLayout root. These views cover the product image and text fields, the
 * quantity and reason spinners, the comment field, the image capture and upload controls and the
 * previous and next ripple views. The private constructor is reached only through bind, and both
 * inflate overloads create the view tree and then call bind. bind resolves each view by ID in the
 * listed order and either builds the instance with all of them or throws a NullPointerException
 * naming the first absent ID. Callers then work with the public fields and pass getRoot to the
 * framework.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class FragmentReturnProductsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the supplied view to RelativeLayout before it is
   * stored here, and getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final TextView imageSizeLimitTextview;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  @NonNull
  public final RippleView improperProductImageCaptureRippleView;

  @NonNull
  public final RelativeLayout improperProductImageLayout;

  @NonNull
  public final RippleView improperProductImageUploadRippleView;

  @NonNull
  public final WrapContentDraweeView improperProductImageView;

  @NonNull
  public final RelativeLayout itemInfoLayout;

  @NonNull
  public final LinearLayout lineItemAddonsLL;

  @NonNull
  public final RelativeLayout mainRLL;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final EditText orderCancelCommentEditText;

  @NonNull
  public final Spinner orderCancelReasonSpinner;

  @NonNull
  public final TextView orderCancelReasonTextView;

  @NonNull
  public final RippleView prevRippleView;

  @NonNull
  public final RelativeLayout returnQuantityLayout;

  @NonNull
  public final Spinner returnQuantitySpinner;

  @NonNull
  public final TextView returnQuantityTextView;

  @NonNull
  public final RelativeLayout returnReasonLayout;

  @NonNull
  public final ScrollView returnReasonsScrollView;

  @NonNull
  public final TextView txtAddons;

  @NonNull
  public final TextView txtDesigner;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView uploadImageTextView;

  @NonNull
  public final LinearLayout variantsLL;

  /**
   * Called only from bind after all twenty-eight lookups have returned non-null, so every field is
   * assigned exactly once and none of them is null afterwards.
   */
  private FragmentReturnProductsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull TextView imageSizeLimitTextview,
      @NonNull WrapContentDraweeView imgProduct,
      @NonNull RippleView improperProductImageCaptureRippleView,
      @NonNull RelativeLayout improperProductImageLayout,
      @NonNull RippleView improperProductImageUploadRippleView,
      @NonNull WrapContentDraweeView improperProductImageView,
      @NonNull RelativeLayout itemInfoLayout, @NonNull LinearLayout lineItemAddonsLL,
      @NonNull RelativeLayout mainRLL, @NonNull RippleView nextRippleView,
      @NonNull TextView orTextView, @NonNull EditText orderCancelCommentEditText,
      @NonNull Spinner orderCancelReasonSpinner, @NonNull TextView orderCancelReasonTextView,
      @NonNull RippleView prevRippleView, @NonNull RelativeLayout returnQuantityLayout,
      @NonNull Spinner returnQuantitySpinner, @NonNull TextView returnQuantityTextView,
      @NonNull RelativeLayout returnReasonLayout, @NonNull ScrollView returnReasonsScrollView,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull TextView uploadImageTextView,
      @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.imageSizeLimitTextview = imageSizeLimitTextview;
    this.imgProduct = imgProduct;
    this.improperProductImageCaptureRippleView = improperProductImageCaptureRippleView;
    this.improperProductImageLayout = improperProductImageLayout;
    this.improperProductImageUploadRippleView = improperProductImageUploadRippleView;
    this.improperProductImageView = improperProductImageView;
    this.itemInfoLayout = itemInfoLayout;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.mainRLL = mainRLL;
    this.nextRippleView = nextRippleView;
    this.orTextView = orTextView;
    this.orderCancelCommentEditText = orderCancelCommentEditText;
    this.orderCancelReasonSpinner = orderCancelReasonSpinner;
    this.orderCancelReasonTextView = orderCancelReasonTextView;
    this.prevRippleView = prevRippleView;
    this.returnQuantityLayout = returnQuantityLayout;
    this.returnQuantitySpinner = returnQuantitySpinner;
    this.returnQuantityTextView = returnQuantityTextView;
    this.returnReasonLayout = returnReasonLayout;
    this.returnReasonsScrollView = returnReasonsScrollView;
    this.txtAddons = txtAddons;
    this.txtDesigner = txtDesigner;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.uploadImageTextView = uploadImageTextView;
    this.variantsLL = variantsLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnProductsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnProductsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the new root. attachToRoot is false
    // here, so the inflater returns the root itself instead of the parent, and that root is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_return_products_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind, so a layout that lacks any of the listed IDs fails
    // at inflation time rather than on a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentReturnProductsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups follow the field order; if currentPriceTextView is found but both imgProduct and
      // txtTotal are missing, the block is left at imgProduct and only that ID appears in the
      // exception message.
      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      // The resource ID is image_size_limit_textview while the local and the field are
      // imageSizeLimitTextview, so searching the layout XML by the field name will not find it.
      id = R.id.image_size_limit_textview;
      TextView imageSizeLimitTextview = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeLimitTextview == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.improperProductImageCaptureRippleView;
      RippleView improperProductImageCaptureRippleView = ViewBindings.findChildViewById(rootView, id);
      if (improperProductImageCaptureRippleView == null) {
        break missingId;
      }

      id = R.id.improperProductImageLayout;
      RelativeLayout improperProductImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (improperProductImageLayout == null) {
        break missingId;
      }

      id = R.id.improperProductImageUploadRippleView;
      RippleView improperProductImageUploadRippleView = ViewBindings.findChildViewById(rootView, id);
      if (improperProductImageUploadRippleView == null) {
        break missingId;
      }

      id = R.id.improperProductImageView;
      WrapContentDraweeView improperProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (improperProductImageView == null) {
        break missingId;
      }

      id = R.id.itemInfoLayout;
      RelativeLayout itemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      id = R.id.lineItemAddonsLL;
      LinearLayout lineItemAddonsLL = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAddonsLL == null) {
        break missingId;
      }

      id = R.id.mainRLL;
      RelativeLayout mainRLL = ViewBindings.findChildViewById(rootView, id);
      if (mainRLL == null) {
        break missingId;
      }

      // next_ripple_view here, and or_text_view and prev_ripple_view below, follow the same
      // mapping from snake_case IDs to the camelCase names nextRippleView, orTextView and
      // prevRippleView; renaming an ID in the layout changes which ID this method must look up.
      id = R.id.next_ripple_view;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.orderCancelCommentEditText;
      EditText orderCancelCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelCommentEditText == null) {
        break missingId;
      }

      id = R.id.orderCancelReasonSpinner;
      Spinner orderCancelReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonSpinner == null) {
        break missingId;
      }

      id = R.id.orderCancelReasonTextView;
      TextView orderCancelReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonTextView == null) {
        break missingId;
      }

      id = R.id.prev_ripple_view;
      RippleView prevRippleView = ViewBindings.findChildViewById(rootView, id);
      if (prevRippleView == null) {
        break missingId;
      }

      id = R.id.returnQuantityLayout;
      RelativeLayout returnQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnQuantityLayout == null) {
        break missingId;
      }

      id = R.id.returnQuantitySpinner;
      Spinner returnQuantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (returnQuantitySpinner == null) {
        break missingId;
      }

      id = R.id.returnQuantityTextView;
      TextView returnQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnQuantityTextView == null) {
        break missingId;
      }

      id = R.id.returnReasonLayout;
      RelativeLayout returnReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonLayout == null) {
        break missingId;
      }

      id = R.id.returnReasonsScrollView;
      ScrollView returnReasonsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonsScrollView == null) {
        break missingId;
      }

      id = R.id.txtAddons;
      TextView txtAddons = ViewBindings.findChildViewById(rootView, id);
      if (txtAddons == null) {
        break missingId;
      }

      id = R.id.txtDesigner;
      TextView txtDesigner = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigner == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.uploadImageTextView;
      TextView uploadImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageTextView == null) {
        break missingId;
      }

      id = R.id.variantsLL;
      LinearLayout variantsLL = ViewBindings.findChildViewById(rootView, id);
      if (variantsLL == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other type fails
      // here with ClassCastException after all lookups have already succeeded.
      return new FragmentReturnProductsDetailBinding((RelativeLayout) rootView, currentPriceTextView,
          imageSizeLimitTextview, imgProduct, improperProductImageCaptureRippleView,
          improperProductImageLayout, improperProductImageUploadRippleView, improperProductImageView,
          itemInfoLayout, lineItemAddonsLL, mainRLL, nextRippleView, orTextView,
          orderCancelCommentEditText, orderCancelReasonSpinner, orderCancelReasonTextView,
          prevRippleView, returnQuantityLayout, returnQuantitySpinner, returnQuantityTextView,
          returnReasonLayout, returnReasonsScrollView, txtAddons, txtDesigner, txtQuantity, txtTitle,
          txtTotal, uploadImageTextView, variantsLL);
    }
    // Converts the ID left in id into its full resource name, for example the entry for
    // R.id.txtTitle when that is the first missing view, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to tolerate a
    // layout missing one of these views has to catch that type around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

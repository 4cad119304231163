/*
 * Holds typed references to every view in the order-return row layout: product image and texts,
 * courier and tracking inputs with their TextInputLayout wrappers, the action buttons, and the
 * image, variant and add-on containers. inflate creates the tree from
 * R.layout.list_item_order_return_information and passes it to bind. bind looks up 24 child IDs in
 * a fixed order and builds the binding only when all are found. The first missing ID aborts
 * binding with a NullPointerException naming it, so no instance ever holds a null field.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemOrderReturnInformationBinding implements ViewBinding {
  /**
   * Kept private: outside code reaches the row only through getRoot, while the 24 child views are
   * exposed as public finals set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBankDetailsButton;

  @NonNull
  public final RelativeLayout buttonsRL;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The edit text and its TextInputLayout are bound separately under their own IDs. bind finds
   * both whatever their nesting, because the search covers all descendants of the row.
   */
  @NonNull
  public final EditText courierCompanyEditText;

  @NonNull
  public final TextInputLayout courierCompanyTextInput;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final LinearLayout imagesLL;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  @NonNull
  public final LinearLayout lineItemAddonsLL;

  @NonNull
  public final TextView orderIdTextview;

  @NonNull
  public final RippleView productsRippleview;

  @NonNull
  public final Button saveInformationButton;

  @NonNull
  public final HorizontalScrollView scrlImages;

  @NonNull
  public final TextView shippingDetailsTextview;

  @NonNull
  public final TextView showErrorInfo;

  @NonNull
  public final EditText trackingNumberEditText;

  @NonNull
  public final TextInputLayout trackingNumberTextInput;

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
  public final LinearLayout variantsLL;

  private ListItemOrderReturnInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addBankDetailsButton, @NonNull RelativeLayout buttonsRL,
      @NonNull RelativeLayout contentLayout, @NonNull EditText courierCompanyEditText,
      @NonNull TextInputLayout courierCompanyTextInput, @NonNull TextView currentPriceTextView,
      @NonNull Button helpButton, @NonNull LinearLayout imagesLL,
      @NonNull WrapContentDraweeView imgProduct, @NonNull LinearLayout lineItemAddonsLL,
      @NonNull TextView orderIdTextview, @NonNull RippleView productsRippleview,
      @NonNull Button saveInformationButton, @NonNull HorizontalScrollView scrlImages,
      @NonNull TextView shippingDetailsTextview, @NonNull TextView showErrorInfo,
      @NonNull EditText trackingNumberEditText, @NonNull TextInputLayout trackingNumberTextInput,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.addBankDetailsButton = addBankDetailsButton;
    this.buttonsRL = buttonsRL;
    this.contentLayout = contentLayout;
    this.courierCompanyEditText = courierCompanyEditText;
    this.courierCompanyTextInput = courierCompanyTextInput;
    this.currentPriceTextView = currentPriceTextView;
    this.helpButton = helpButton;
    this.imagesLL = imagesLL;
    this.imgProduct = imgProduct;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.orderIdTextview = orderIdTextview;
    this.productsRippleview = productsRippleview;
    this.saveInformationButton = saveInformationButton;
    this.scrlImages = scrlImages;
    this.shippingDetailsTextview = shippingDetailsTextview;
    this.showErrorInfo = showErrorInfo;
    this.trackingNumberEditText = trackingNumberEditText;
    this.trackingNumberTextInput = trackingNumberTextInput;
    this.txtAddons = txtAddons;
    this.txtDesigner = txtDesigner;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.variantsLL = variantsLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderReturnInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes; pass the list
    // as parent with attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderReturnInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with true, inflate would return the parent, so bind would
    // search and cast the parent instead of the row. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_order_return_information, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderReturnInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null. Example: if both helpButton and
    // txtTotal are absent, id still holds R.id.helpButton when the block is left, so only that
    // name appears in the exception.
    missingId: {
      // Resource names differ in style from field names: add_bank_details_button binds to
      // addBankDetailsButton, and so do order_id_textview, products_rippleview and
      // shipping_details_textview. Renaming an ID in the layout must be matched in the R.id
      // reference here.
      id = R.id.add_bank_details_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The declared type is assumed, so a view of
      // another class under this ID fails with ClassCastException on assignment.
      Button addBankDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankDetailsButton == null) {
        break missingId;
      }

      id = R.id.buttonsRL;
      RelativeLayout buttonsRL = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRL == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.courierCompanyEditText;
      EditText courierCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (courierCompanyEditText == null) {
        break missingId;
      }

      id = R.id.courierCompanyTextInput;
      TextInputLayout courierCompanyTextInput = ViewBindings.findChildViewById(rootView, id);
      if (courierCompanyTextInput == null) {
        break missingId;
      }

      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.imagesLL;
      LinearLayout imagesLL = ViewBindings.findChildViewById(rootView, id);
      if (imagesLL == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      // imgProduct uses the app's own WrapContentDraweeView class, so the layout must declare that
      // exact class or a subclass for this assignment to succeed.
      WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lineItemAddonsLL;
      LinearLayout lineItemAddonsLL = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAddonsLL == null) {
        break missingId;
      }

      id = R.id.order_id_textview;
      TextView orderIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTextview == null) {
        break missingId;
      }

      id = R.id.products_rippleview;
      RippleView productsRippleview = ViewBindings.findChildViewById(rootView, id);
      if (productsRippleview == null) {
        break missingId;
      }

      id = R.id.saveInformationButton;
      Button saveInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveInformationButton == null) {
        break missingId;
      }

      id = R.id.scrlImages;
      HorizontalScrollView scrlImages = ViewBindings.findChildViewById(rootView, id);
      if (scrlImages == null) {
        break missingId;
      }

      id = R.id.shipping_details_textview;
      TextView shippingDetailsTextview = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsTextview == null) {
        break missingId;
      }

      id = R.id.showErrorInfo;
      TextView showErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (showErrorInfo == null) {
        break missingId;
      }

      id = R.id.trackingNumberEditText;
      EditText trackingNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberEditText == null) {
        break missingId;
      }

      id = R.id.trackingNumberTextInput;
      TextInputLayout trackingNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberTextInput == null) {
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

      id = R.id.variantsLL;
      LinearLayout variantsLL = ViewBindings.findChildViewById(rootView, id);
      if (variantsLL == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the getRoot return
      // type.
      return new ListItemOrderReturnInformationBinding((RelativeLayout) rootView, addBankDetailsButton,
          buttonsRL, contentLayout, courierCompanyEditText, courierCompanyTextInput,
          currentPriceTextView, helpButton, imagesLL, imgProduct, lineItemAddonsLL, orderIdTextview,
          productsRippleview, saveInformationButton, scrlImages, shippingDetailsTextview,
          showErrorInfo, trackingNumberEditText, trackingNumberTextInput, txtAddons, txtDesigner,
          txtQuantity, txtTitle, txtTotal, variantsLL);
    }
    // getResourceName gives the full package:type/entry form of the failing ID. It throws
    // Resources.NotFoundException if id has no name, and that exception would replace this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never see a partly
    // bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

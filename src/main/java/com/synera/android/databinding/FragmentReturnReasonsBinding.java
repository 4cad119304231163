/*
 * Binds the return-reasons screen layout to typed references: inflate builds the view tree from
 * R.layout.fragment_return_reasons and hands its root to bind. Bind looks up each required child
 * by ID, stops and throws at the first one that is absent, and otherwise passes every found view
 * to the private constructor. The resulting object holds the root plus one final field per child,
 * so callers read widgets directly instead of calling findViewById. The
 * connectionContainerReturnReasons child is wrapped in its own IncludeNoInternetBinding rather
 * than stored as a plain view. Instances come only from bind, so every field is set once and none
 * is null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Implements ViewBinding, whose getRoot returns the RelativeLayout passed to bind; all fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentReturnReasonsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the incoming view to RelativeLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup choiceRadioGroup;

  @NonNull
  public final IncludeNoInternetBinding connectionContainerReturnReasons;

  @NonNull
  public final RadioButton couponRadioButton;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  @NonNull
  public final TextView improperImageTextView;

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
  public final RelativeLayout noteLayout;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final EditText orderCancelCommentEditText;

  @NonNull
  public final Spinner orderCancelReasonSpinner;

  @NonNull
  public final TextView orderCancelReasonTextView;

  @NonNull
  public final RelativeLayout radioChoceRL;

  @NonNull
  public final RadioButton refundRadioButton;

  @NonNull
  public final RadioButton replacementRadioButton;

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
  public final LinearLayout variantsLL;

  /**
   * Private so that bind is the only way to build an instance; it just copies each argument into
   * the matching field and does no lookups or checks of its own, relying on bind to have rejected
   * any null.
   */
  private FragmentReturnReasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup choiceRadioGroup,
      @NonNull IncludeNoInternetBinding connectionContainerReturnReasons,
      @NonNull RadioButton couponRadioButton, @NonNull TextView currentPriceTextView,
      @NonNull WrapContentDraweeView imgProduct, @NonNull TextView improperImageTextView,
      @NonNull RippleView improperProductImageCaptureRippleView,
      @NonNull RelativeLayout improperProductImageLayout,
      @NonNull RippleView improperProductImageUploadRippleView,
      @NonNull WrapContentDraweeView improperProductImageView,
      @NonNull RelativeLayout itemInfoLayout, @NonNull LinearLayout lineItemAddonsLL,
      @NonNull RelativeLayout mainRLL, @NonNull RelativeLayout noteLayout,
      @NonNull TextView noteTextView, @NonNull EditText orderCancelCommentEditText,
      @NonNull Spinner orderCancelReasonSpinner, @NonNull TextView orderCancelReasonTextView,
      @NonNull RelativeLayout radioChoceRL, @NonNull RadioButton refundRadioButton,
      @NonNull RadioButton replacementRadioButton, @NonNull RelativeLayout returnQuantityLayout,
      @NonNull Spinner returnQuantitySpinner, @NonNull TextView returnQuantityTextView,
      @NonNull RelativeLayout returnReasonLayout, @NonNull ScrollView returnReasonsScrollView,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.choiceRadioGroup = choiceRadioGroup;
    this.connectionContainerReturnReasons = connectionContainerReturnReasons;
    this.couponRadioButton = couponRadioButton;
    this.currentPriceTextView = currentPriceTextView;
    this.imgProduct = imgProduct;
    this.improperImageTextView = improperImageTextView;
    this.improperProductImageCaptureRippleView = improperProductImageCaptureRippleView;
    this.improperProductImageLayout = improperProductImageLayout;
    this.improperProductImageUploadRippleView = improperProductImageUploadRippleView;
    this.improperProductImageView = improperProductImageView;
    this.itemInfoLayout = itemInfoLayout;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.mainRLL = mainRLL;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.orderCancelCommentEditText = orderCancelCommentEditText;
    this.orderCancelReasonSpinner = orderCancelReasonSpinner;
    this.orderCancelReasonTextView = orderCancelReasonTextView;
    this.radioChoceRL = radioChoceRL;
    this.refundRadioButton = refundRadioButton;
    this.replacementRadioButton = replacementRadioButton;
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
    this.variantsLL = variantsLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged; it is the top of the tree whose descendants the public
    // fields point into.
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the root gets no layout parameters from a
   * container and the caller must attach it.
   */
  @NonNull
  public static FragmentReturnReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to LayoutInflater only so it can supply layout parameters for the root;
    // the attach flag is always false here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_return_reasons, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they and direct bind calls share one set of ID checks.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree; rootView must be a RelativeLayout containing
   * every required ID, otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentReturnReasonsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is declared outside the labeled block so that,
    // after a break, the code below still knows which lookup failed.
    int id;
    // Lookups run in the same order as the fields, and the first null result breaks out of this
    // block, skipping the constructor; reaching the return means all 32 children were found.
    missingId: {
      id = R.id.choiceRadioGroup;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent; its generic return type lets the result be assigned as a RadioGroup without a
      // written cast.
      RadioGroup choiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.connectionContainerReturnReasons;
      // The include is first found as a plain View, since only its presence is checked here; it is
      // wrapped after the null check.
      View connectionContainerReturnReasons = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerReturnReasons == null) {
        break missingId;
      }
      // Wrapping happens here, before the remaining lookups, so whatever
      // IncludeNoInternetBinding.bind does with the included view runs before later IDs such as
      // couponRadioButton are checked.
      IncludeNoInternetBinding binding_connectionContainerReturnReasons = IncludeNoInternetBinding.bind(connectionContainerReturnReasons);

      id = R.id.couponRadioButton;
      RadioButton couponRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (couponRadioButton == null) {
        break missingId;
      }

      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.improperImageTextView;
      TextView improperImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (improperImageTextView == null) {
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

      id = R.id.noteLayout;
      RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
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

      // The R.id constant must exist exactly as spelled for this class to compile, so renaming the
      // ID in the layout requires changing this line as well.
      id = R.id.radioChoceRL;
      RelativeLayout radioChoceRL = ViewBindings.findChildViewById(rootView, id);
      if (radioChoceRL == null) {
        break missingId;
      }

      id = R.id.refundRadioButton;
      RadioButton refundRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (refundRadioButton == null) {
        break missingId;
      }

      id = R.id.replacementRadioButton;
      RadioButton replacementRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (replacementRadioButton == null) {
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

      // Last check in the sequence; if it passes, every local above is non-null and control falls
      // through to the constructor call.
      id = R.id.variantsLL;
      LinearLayout variantsLL = ViewBindings.findChildViewById(rootView, id);
      if (variantsLL == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the fields receive references
      // to the views found under rootView, not copies.
      return new FragmentReturnReasonsBinding((RelativeLayout) rootView, choiceRadioGroup,
          binding_connectionContainerReturnReasons, couponRadioButton, currentPriceTextView,
          imgProduct, improperImageTextView, improperProductImageCaptureRippleView,
          improperProductImageLayout, improperProductImageUploadRippleView,
          improperProductImageView, itemInfoLayout, lineItemAddonsLL, mainRLL, noteLayout,
          noteTextView, orderCancelCommentEditText, orderCancelReasonSpinner,
          orderCancelReasonTextView, radioChoceRL, refundRadioButton, replacementRadioButton,
          returnQuantityLayout, returnQuantitySpinner, returnQuantityTextView, returnReasonLayout,
          returnReasonsScrollView, txtAddons, txtDesigner, txtQuantity, txtTitle, txtTotal,
          variantsLL);
    }
    // Reached only through a break: id still holds the failed lookup's constant, and
    // getResourceName turns it into a name in package:type/entry form, for example one ending in
    // id/txtTitle when txtTitle was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException naming that ID, so a layout edit that drops or
    // renames a required view fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

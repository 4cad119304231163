/*
 * Ties the card_details_layout resource to typed references for its sixteen named child views, so
 * callers reach each field, button and check box without their own lookups. inflate builds the
 * view tree and hands it to bind, which finds each child by ID, stops at the first one absent, and
 * passes all of them plus the root to the private constructor. The instance then holds only final
 * references fixed at creation and does no further lookup, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Each public field is final and, because bind rejects any null lookup before construction, never
 * null once an instance exists; callers can use them without null checks.
 */
public final class CardDetailsLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot, so callers attach or show this view
   * rather than any child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final EditText cardNameEditText;

  @NonNull
  public final EditText cardNumberEditText;

  @NonNull
  public final EditText cvvEditText;

  @NonNull
  public final LinearLayout expiryCvvLinearLayout;

  @NonNull
  public final EditText expiryMonthEditText;

  @NonNull
  public final EditText expiryYearEditText;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final ImageView imageCvv;

  /**
   * Typed as RippleView, so the layout must declare that class for this ID or the cast in bind
   * fails.
   */
  @NonNull
  public final RippleView makePaymentButtonRippleContainer;

  @NonNull
  public final EditText nameOnCardEditText;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final CheckBox storeCardCheckBox;

  @NonNull
  public final CheckBox storeCardCheckBoxJuspay;

  @NonNull
  public final TextView textViewIssuingBankDownError;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores them without checks.
   */
  private CardDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull EditText cardNameEditText,
      @NonNull EditText cardNumberEditText, @NonNull EditText cvvEditText,
      @NonNull LinearLayout expiryCvvLinearLayout, @NonNull EditText expiryMonthEditText,
      @NonNull EditText expiryYearEditText, @NonNull ImageView imageCardType,
      @NonNull ImageView imageCvv, @NonNull RippleView makePaymentButtonRippleContainer,
      @NonNull EditText nameOnCardEditText, @NonNull TextView paymentOptionsHead,
      @NonNull CheckBox storeCardCheckBox, @NonNull CheckBox storeCardCheckBoxJuspay,
      @NonNull TextView textViewIssuingBankDownError) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.cardNameEditText = cardNameEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.cvvEditText = cvvEditText;
    this.expiryCvvLinearLayout = expiryCvvLinearLayout;
    this.expiryMonthEditText = expiryMonthEditText;
    this.expiryYearEditText = expiryYearEditText;
    this.imageCardType = imageCardType;
    this.imageCvv = imageCvv;
    this.makePaymentButtonRippleContainer = makePaymentButtonRippleContainer;
    this.nameOnCardEditText = nameOnCardEditText;
    this.paymentOptionsHead = paymentOptionsHead;
    this.storeCardCheckBox = storeCardCheckBox;
    this.storeCardCheckBoxJuspay = storeCardCheckBoxJuspay;
    this.textViewIssuingBankDownError = textViewIssuingBankDownError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, so changes made through it show
    // wherever that tree is attached.
    return rootView;
  }

  @NonNull
  public static CardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; pass the container to the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the new view and bind would search the wrong tree; the parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.card_details_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared throw below with id still
    // holding the ID being searched, so only the first missing view is reported.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the views under rootView; its result is cast to ImageView on
      // assignment, so a view with this ID but another class throws ClassCastException rather than
      // giving null.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnLayout;
      RelativeLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
        break missingId;
      }

      id = R.id.cardNameEditText;
      EditText cardNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      EditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cvvEditText;
      EditText cvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.expiryCvvLinearLayout;
      LinearLayout expiryCvvLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryCvvLinearLayout == null) {
        break missingId;
      }

      id = R.id.expiryMonthEditText;
      EditText expiryMonthEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthEditText == null) {
        break missingId;
      }

      id = R.id.expiryYearEditText;
      EditText expiryYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiryYearEditText == null) {
        break missingId;
      }

      id = R.id.image_card_type;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.image_cvv;
      ImageView imageCvv = ViewBindings.findChildViewById(rootView, id);
      if (imageCvv == null) {
        break missingId;
      }

      id = R.id.make_payment_button_ripple_container;
      RippleView makePaymentButtonRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButtonRippleContainer == null) {
        break missingId;
      }

      id = R.id.nameOnCardEditText;
      EditText nameOnCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardEditText == null) {
        break missingId;
      }

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      id = R.id.storeCardCheckBox;
      CheckBox storeCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (storeCardCheckBox == null) {
        break missingId;
      }

      id = R.id.storeCardCheckBox_juspay;
      CheckBox storeCardCheckBoxJuspay = ViewBindings.findChildViewById(rootView, id);
      if (storeCardCheckBoxJuspay == null) {
        break missingId;
      }

      id = R.id.text_view_issuing_bank_down_error;
      TextView textViewIssuingBankDownError = ViewBindings.findChildViewById(rootView, id);
      if (textViewIssuingBankDownError == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new CardDetailsLayoutBinding((LinearLayout) rootView, backBtn, backBtnLayout,
          cardNameEditText, cardNumberEditText, cvvEditText, expiryCvvLinearLayout,
          expiryMonthEditText, expiryYearEditText, imageCardType, imageCvv,
          makePaymentButtonRippleContainer, nameOnCardEditText, paymentOptionsHead,
          storeCardCheckBox, storeCardCheckBoxJuspay, textViewIssuingBankDownError);
    }
    // getResourceName turns the numeric ID into its readable resource name, for instance one
    // ending in id/cvvEditText when that field is absent; it throws Resources.NotFoundException if
    // the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout that lacks any required ID makes bind and both
    // inflate methods fail instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

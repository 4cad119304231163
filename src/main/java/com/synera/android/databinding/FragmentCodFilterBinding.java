/*
 * Binds the fragment_cod_filter layout, whose root is a LinearLayout, to typed fields for five
 * children: two buttons, a TextInputLayout, a RippleView and an EditText. inflate builds the tree,
 * bind looks up all five by id in a fixed order, and the private constructor stores them. Any
 * absent id ends bind with an exception naming that id, so a returned binding has every field set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;

public final class FragmentCodFilterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearPincode;

  @NonNull
  public final TextInputLayout pinCodeTextInputLayout;

  @NonNull
  public final Button pincodeButton;

  @NonNull
  public final RippleView pincodeButtonRippleview;

  @NonNull
  public final EditText pincodeEditText;

  /**
   * Private: bind is the only way to build one, and it does so only after checking each view for
   * null.
   */
  private FragmentCodFilterBinding(@NonNull LinearLayout rootView, @NonNull Button clearPincode,
      @NonNull TextInputLayout pinCodeTextInputLayout, @NonNull Button pincodeButton,
      @NonNull RippleView pincodeButtonRippleview, @NonNull EditText pincodeEditText) {
    this.rootView = rootView;
    this.clearPincode = clearPincode;
    this.pinCodeTextInputLayout = pinCodeTextInputLayout;
    this.pincodeButton = pincodeButton;
    this.pincodeButtonRippleview = pincodeButtonRippleview;
    this.pincodeEditText = pincodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned root is the layout's own view and not parent; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cod_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id among clear_pincode, pinCodeTextInputLayout, pincode_button,
   * pincode_button_rippleview and pincode_edit_text, checked in that order, decides the message.
   */
  @NonNull
  public static FragmentCodFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clear_pincode;
      Button clearPincode = ViewBindings.findChildViewById(rootView, id);
      if (clearPincode == null) {
        break missingId;
      }

      id = R.id.pinCodeTextInputLayout;
      // The TextInputLayout and the EditText are found independently; bind does not check that one
      // contains the other.
      TextInputLayout pinCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pincode_button;
      Button pincodeButton = ViewBindings.findChildViewById(rootView, id);
      if (pincodeButton == null) {
        break missingId;
      }

      id = R.id.pincode_button_rippleview;
      RippleView pincodeButtonRippleview = ViewBindings.findChildViewById(rootView, id);
      if (pincodeButtonRippleview == null) {
        break missingId;
      }

      id = R.id.pincode_edit_text;
      EditText pincodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pincodeEditText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type fails only after all five
      // children are found.
      return new FragmentCodFilterBinding((LinearLayout) rootView, clearPincode,
          pinCodeTextInputLayout, pincodeButton, pincodeButtonRippleview, pincodeEditText);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

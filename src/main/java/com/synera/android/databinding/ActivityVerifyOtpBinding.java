/*
 * Gives typed access to the view tree inflated from R.layout.activity_verify_otp: a RelativeLayout
 * root and eleven descendant views in final fields. inflate builds the tree and hands it to bind.
 * bind can also be called on an existing tree. bind finds each child by ID in a fixed order and
 * builds the binding only if all eleven are present. Otherwise it throws naming the first missing
 * ID. The private constructor means bind is the single path that fills the fields.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ActivityVerifyOtpBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; it is the view the caller attaches, and
   * every field below lives somewhere in its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind checks every public field for null before construction, so none is null on a built
   * instance.
   */
  @NonNull
  public final TextView autoOtpInformation;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView createOrderMessage;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final ImageView otpIcon;

  @NonNull
  public final TextView otpInformation;

  @NonNull
  public final Button otpResendLink;

  @NonNull
  public final Button otpVerifyButton;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final RippleView verifyOtpRippleview;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ActivityVerifyOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoOtpInformation, @NonNull ImageButton backButton,
      @NonNull TextView createOrderMessage, @NonNull EditText otpEditText,
      @NonNull ImageView otpIcon, @NonNull TextView otpInformation, @NonNull Button otpResendLink,
      @NonNull Button otpVerifyButton, @NonNull TextView phoneNumber, @NonNull TextView textview1,
      @NonNull RippleView verifyOtpRippleview) {
    this.rootView = rootView;
    this.autoOtpInformation = autoOtpInformation;
    this.backButton = backButton;
    this.createOrderMessage = createOrderMessage;
    this.otpEditText = otpEditText;
    this.otpIcon = otpIcon;
    this.otpInformation = otpInformation;
    this.otpResendLink = otpResendLink;
    this.otpVerifyButton = otpVerifyButton;
    this.phoneNumber = phoneNumber;
    this.textview1 = textview1;
    this.verifyOtpRippleview = verifyOtpRippleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
   * added to a parent.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root by hand, so bind receives the layout
   * root and not parent. attachToParent true requires a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; the normal
    // path leaves through the return at its end.
    missingId: {
      // Setting id before the lookup leaves it pointing at the missing view after a break. With
      // back_button and phone_number both absent, back_button is reported because it is checked
      // first.
      id = R.id.auto_otp_information;
      TextView autoOtpInformation = ViewBindings.findChildViewById(rootView, id);
      if (autoOtpInformation == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create_order_message;
      TextView createOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (createOrderMessage == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otp_icon;
      ImageView otpIcon = ViewBindings.findChildViewById(rootView, id);
      if (otpIcon == null) {
        break missingId;
      }

      id = R.id.otp_information;
      TextView otpInformation = ViewBindings.findChildViewById(rootView, id);
      if (otpInformation == null) {
        break missingId;
      }

      id = R.id.otp_resend_link;
      Button otpResendLink = ViewBindings.findChildViewById(rootView, id);
      if (otpResendLink == null) {
        break missingId;
      }

      id = R.id.otp_verify_button;
      Button otpVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (otpVerifyButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.verify_otp_rippleview;
      RippleView verifyOtpRippleview = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpRippleview == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a RelativeLayout;
      // this happens only after every child was found.
      return new ActivityVerifyOtpBinding((RelativeLayout) rootView, autoOtpInformation, backButton,
          createOrderMessage, otpEditText, otpIcon, otpInformation, otpResendLink, otpVerifyButton,
          phoneNumber, textview1, verifyOtpRippleview);
    }
    // getResourceName gives the full package:type/name form of the ID, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

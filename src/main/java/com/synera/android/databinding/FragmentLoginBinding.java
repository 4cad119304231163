/*
 * Inflates or wraps the login layout, whose root is a ScrollView, and exposes eighteen child views
 * as typed, non-null fields. inflate builds the tree from R.layout.fragment_login and passes it to
 * bind. bind looks up each id in order and throws on the first absent one. Only a complete set of
 * views reaches the private constructor, so callers never see a partly bound login screen.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the given root to it; inflating a layout whose root is
   * another class fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, set once by the constructor from a lookup already checked
   * for null.
   */
  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final Button clearLoginEmail;

  @NonNull
  public final EditText etnew;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout layLoginOtp;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button loginButtonOtp;

  @NonNull
  public final LinearLayout loginParentLinearLayout;

  @NonNull
  public final RippleView loginRippleView;

  @NonNull
  public final LinearLayout lylToaster;

  @NonNull
  public final PinView otpEdit;

  @NonNull
  public final TextInputLayout passwordTextinputlayout;

  @NonNull
  public final TextView resendOtpButton;

  @NonNull
  public final TextView tvChangeno;

  @NonNull
  public final TextView tvMobileno;

  @NonNull
  public final AutoCompleteTextView userEmail;

  @NonNull
  public final EditText userPassword;

  /**
   * Several parameters share a type: six LinearLayouts, three Buttons and five TextViews. Swapping
   * two of the same type in bind's call would still compile but bind the wrong views, so the
   * argument order there must follow this list exactly.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull Button clearLoginEmail, @NonNull EditText etnew,
      @NonNull TextView forgotPassword, @NonNull LinearLayout layLoginOtp,
      @NonNull Button loginButton, @NonNull Button loginButtonOtp,
      @NonNull LinearLayout loginParentLinearLayout, @NonNull RippleView loginRippleView,
      @NonNull LinearLayout lylToaster, @NonNull PinView otpEdit,
      @NonNull TextInputLayout passwordTextinputlayout, @NonNull TextView resendOtpButton,
      @NonNull TextView tvChangeno, @NonNull TextView tvMobileno,
      @NonNull AutoCompleteTextView userEmail, @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.clearLoginEmail = clearLoginEmail;
    this.etnew = etnew;
    this.forgotPassword = forgotPassword;
    this.layLoginOtp = layLoginOtp;
    this.loginButton = loginButton;
    this.loginButtonOtp = loginButtonOtp;
    this.loginParentLinearLayout = loginParentLinearLayout;
    this.loginRippleView = loginRippleView;
    this.lylToaster = lylToaster;
    this.otpEdit = otpEdit;
    this.passwordTextinputlayout = passwordTextinputlayout;
    this.resendOtpButton = resendOtpButton;
    this.tvChangeno = tvChangeno;
    this.tvMobileno = tvMobileno;
    this.userEmail = userEmail;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and must be added to a
    // view hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is left to the next lines so
    // the returned view is the ScrollView root, not the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the declared local type on assignment.
   * A view that exists under the right id but has a different class throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup, and the block always returns on success, so the
    // throw below runs only on failure.
    missingId: {
      id = R.id.L1;
      LinearLayout L1 = ViewBindings.findChildViewById(rootView, id);
      if (L1 == null) {
        break missingId;
      }

      id = R.id.L2;
      LinearLayout L2 = ViewBindings.findChildViewById(rootView, id);
      if (L2 == null) {
        break missingId;
      }

      id = R.id.clearLoginEmail;
      Button clearLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearLoginEmail == null) {
        break missingId;
      }

      id = R.id.etnew;
      EditText etnew = ViewBindings.findChildViewById(rootView, id);
      if (etnew == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.lay_login_otp;
      LinearLayout layLoginOtp = ViewBindings.findChildViewById(rootView, id);
      if (layLoginOtp == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The id is spelled loginButton_Otp while the field is loginButtonOtp, so a text search for
      // one name misses the other.
      id = R.id.loginButton_Otp;
      Button loginButtonOtp = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonOtp == null) {
        break missingId;
      }

      id = R.id.login_parent_linear_layout;
      LinearLayout loginParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginParentLinearLayout == null) {
        break missingId;
      }

      id = R.id.login_ripple_view;
      RippleView loginRippleView = ViewBindings.findChildViewById(rootView, id);
      if (loginRippleView == null) {
        break missingId;
      }

      id = R.id.lylToaster;
      LinearLayout lylToaster = ViewBindings.findChildViewById(rootView, id);
      if (lylToaster == null) {
        break missingId;
      }

      id = R.id.otpEdit;
      PinView otpEdit = ViewBindings.findChildViewById(rootView, id);
      if (otpEdit == null) {
        break missingId;
      }

      // userPassword is looked up separately by its own id rather than taken from inside this
      // wrapper.
      id = R.id.password_textinputlayout;
      TextInputLayout passwordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextinputlayout == null) {
        break missingId;
      }

      id = R.id.resendOtpButton;
      TextView resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.tv_changeno;
      TextView tvChangeno = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeno == null) {
        break missingId;
      }

      id = R.id.tv_mobileno;
      TextView tvMobileno = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileno == null) {
        break missingId;
      }

      id = R.id.userEmail;
      AutoCompleteTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the argument order must match the
      // constructor parameter for parameter.
      return new FragmentLoginBinding((ScrollView) rootView, L1, L2, clearLoginEmail, etnew,
          forgotPassword, layLoginOtp, loginButton, loginButtonOtp, loginParentLinearLayout,
          loginRippleView, lylToaster, otpEdit, passwordTextinputlayout, resendOtpButton,
          tvChangeno, tvMobileno, userEmail, userPassword);
    }
    // getResourceName maps the failed id back to its package:type/entry name. For example, a
    // missing otpEdit gives a message ending in id/otpEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

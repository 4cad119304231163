/*
 * Wraps the inflated registration layout and exposes its ScrollView root and twenty required
 * children as typed, non-null fields. inflate builds the tree from the layout resource and always
 * passes it to bind. bind looks up each child id in a fixed order, throws a NullPointerException
 * naming the first missing one, and otherwise hands every found view to the private constructor.
 * Code holding an instance can therefore use each field without a null check.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;

/**
 * Built only by bind, so an existing instance has all twenty fields set, and each points inside
 * the ScrollView returned by getRoot.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the Facebook LoginButton class, so the layout must place that widget under this id,
   * or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final LoginButton btnFacebookLogin;

  @NonNull
  public final Button clearRegEmail;

  @NonNull
  public final TextInputLayout confirmPasswordTextinputlayout;

  @NonNull
  public final LinearLayout emailDividerLL;

  @NonNull
  public final LinearLayout llSmsConsent;

  @NonNull
  public final RelativeLayout loginOptionsLL;

  @NonNull
  public final TextInputLayout mobileNumberTextinputlayout;

  /**
   * Bound to a separate id from mobileNumberTextinputlayout, and both ids must be present for bind
   * to succeed.
   */
  @NonNull
  public final TextInputLayout mobileNumberTextinputlayout1;

  @NonNull
  public final TextInputLayout passwordTextinputlayout;

  @NonNull
  public final RippleView registerRippleView;

  @NonNull
  public final LinearLayout registrationParentLinearLayout;

  /**
   * Typed as the Google Play services SignInButton; a plain button under this id makes bind throw
   * a ClassCastException.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final CheckBox smsConsentCheckbox;

  @NonNull
  public final EditText userConfirmPassword;

  /**
   * An AutoCompleteTextView, unlike the other text inputs here, which are plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView userEmail;

  @NonNull
  public final EditText userMobileNumber;

  /**
   * Looked up by its own id, separate from userMobileNumber, so both inputs are required in the
   * layout.
   */
  @NonNull
  public final EditText userMobileNumber1;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, and receives the twenty children in bind's lookup order; only bind calls it, after
   * every check has passed.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull LoginButton btnFacebookLogin, @NonNull Button clearRegEmail,
      @NonNull TextInputLayout confirmPasswordTextinputlayout,
      @NonNull LinearLayout emailDividerLL, @NonNull LinearLayout llSmsConsent,
      @NonNull RelativeLayout loginOptionsLL,
      @NonNull TextInputLayout mobileNumberTextinputlayout,
      @NonNull TextInputLayout mobileNumberTextinputlayout1,
      @NonNull TextInputLayout passwordTextinputlayout, @NonNull RippleView registerRippleView,
      @NonNull LinearLayout registrationParentLinearLayout, @NonNull SignInButton signInButton,
      @NonNull CheckBox smsConsentCheckbox, @NonNull EditText userConfirmPassword,
      @NonNull AutoCompleteTextView userEmail, @NonNull EditText userMobileNumber,
      @NonNull EditText userMobileNumber1, @NonNull EditText userName,
      @NonNull EditText userPassword, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.clearRegEmail = clearRegEmail;
    this.confirmPasswordTextinputlayout = confirmPasswordTextinputlayout;
    this.emailDividerLL = emailDividerLL;
    this.llSmsConsent = llSmsConsent;
    this.loginOptionsLL = loginOptionsLL;
    this.mobileNumberTextinputlayout = mobileNumberTextinputlayout;
    this.mobileNumberTextinputlayout1 = mobileNumberTextinputlayout1;
    this.passwordTextinputlayout = passwordTextinputlayout;
    this.registerRippleView = registerRippleView;
    this.registrationParentLinearLayout = registrationParentLinearLayout;
    this.signInButton = signInButton;
    this.smsConsentCheckbox = smsConsentCheckbox;
    this.userConfirmPassword = userConfirmPassword;
    this.userEmail = userEmail;
    this.userMobileNumber = userMobileNumber;
    this.userMobileNumber1 = userMobileNumber1;
    this.userName = userName;
    this.userPassword = userPassword;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, so the fragment can return it as its content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; the parent,
    // when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so attachToParent true requires a non-null parent or this
      // line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failed check jumps past the end of this labeled block with id left at the failed lookup,
    // and the error path after the block is reached only that way.
    missingId: {
      id = R.id.btnFacebookLogin;
      LoginButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.clearRegEmail;
      // The result is cast to Button on assignment, so a view of another class under this id ends
      // bind with a ClassCastException rather than the missing-view message.
      Button clearRegEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearRegEmail == null) {
        break missingId;
      }

      id = R.id.confirm_password_textinputlayout;
      TextInputLayout confirmPasswordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextinputlayout == null) {
        break missingId;
      }

      id = R.id.emailDividerLL;
      LinearLayout emailDividerLL = ViewBindings.findChildViewById(rootView, id);
      if (emailDividerLL == null) {
        break missingId;
      }

      id = R.id.ll_sms_consent;
      LinearLayout llSmsConsent = ViewBindings.findChildViewById(rootView, id);
      if (llSmsConsent == null) {
        break missingId;
      }

      id = R.id.loginOptionsLL;
      RelativeLayout loginOptionsLL = ViewBindings.findChildViewById(rootView, id);
      if (loginOptionsLL == null) {
        break missingId;
      }

      id = R.id.mobile_number_textinputlayout;
      TextInputLayout mobileNumberTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextinputlayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_textinputlayout1;
      TextInputLayout mobileNumberTextinputlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextinputlayout1 == null) {
        break missingId;
      }

      id = R.id.password_textinputlayout;
      TextInputLayout passwordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextinputlayout == null) {
        break missingId;
      }

      id = R.id.register_ripple_view;
      RippleView registerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (registerRippleView == null) {
        break missingId;
      }

      id = R.id.registration_parent_linear_layout;
      LinearLayout registrationParentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationParentLinearLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // For example, if every earlier lookup succeeds and this one returns null, id keeps the
      // sign-in button's id, and the exception names that resource alone.
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sms_consent_checkbox;
      CheckBox smsConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.userConfirmPassword;
      EditText userConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmPassword == null) {
        break missingId;
      }

      id = R.id.userEmail;
      AutoCompleteTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userMobileNumber;
      EditText userMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (userMobileNumber == null) {
        break missingId;
      }

      id = R.id.userMobileNumber1;
      EditText userMobileNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (userMobileNumber1 == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when all twenty lookups found a view; the cast requires the root itself to be a
      // ScrollView.
      return new FragmentRegisterBinding((ScrollView) rootView, btnFacebookLogin, clearRegEmail,
          confirmPasswordTextinputlayout, emailDividerLL, llSmsConsent, loginOptionsLL,
          mobileNumberTextinputlayout, mobileNumberTextinputlayout1, passwordTextinputlayout,
          registerRippleView, registrationParentLinearLayout, signInButton, smsConsentCheckbox,
          userConfirmPassword, userEmail, userMobileNumber, userMobileNumber1, userName,
          userPassword, viewDivider);
    }
    // Converts the failing numeric id to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named; further missing ids surface one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the templogin layout into an object whose 24 public final fields hold its views, so
 * callers reach them without their own ID lookups. Either inflate method inflates
 * R.layout.templogin and hands the root to bind, and bind can also be called on a root obtained
 * elsewhere. bind looks up 23 children by ID in a fixed order and stops at the first one not
 * found, throwing with that ID's resource name. The 24th field is the root itself, cast to
 * ScrollView. The private constructor runs only when every lookup succeeds, so a returned binding
 * never holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;

public final class TemploginBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; loginDialogScrollView refers to this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoginButton btnFacebookLogin;

  @NonNull
  public final Button btnGenearteotp;

  @NonNull
  public final RippleView checkoutButton;

  @NonNull
  public final TextView connectUsingTextView;

  @NonNull
  public final EditText edtEmailmobile;

  @NonNull
  public final LinearLayout emailDividerLL;

  @NonNull
  public final LinearLayout emailDividerLL2;

  @NonNull
  public final RelativeLayout guestCheckoutContainerRL;

  @NonNull
  public final RelativeLayout guestCheckoutLL;

  @NonNull
  public final AutoCompleteTextView guestEmailEditText;

  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final LinearLayout llSmsConsent;

  @NonNull
  public final LinearLayout loginButtonLL;

  /**
   * Not found by ID: bind fills it with the root cast to ScrollView, so it is the same object as
   * rootView and the result of getRoot().
   */
  @NonNull
  public final ScrollView loginDialogScrollView;

  @NonNull
  public final RelativeLayout loginOptionsLL;

  @NonNull
  public final RippleView loginRippleView;

  @NonNull
  public final TextView newUserMsgTextView;

  @NonNull
  public final TextView newUserMsgTextView1;

  @NonNull
  public final RippleView registerRippleView;

  @NonNull
  public final LinearLayout rlSignup;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final CheckBox smsConsentCheckbox;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build one. It stores each argument as given and does no
   * checks of its own, relying on bind having rejected every null first.
   */
  private TemploginBinding(@NonNull ScrollView rootView, @NonNull LoginButton btnFacebookLogin,
      @NonNull Button btnGenearteotp, @NonNull RippleView checkoutButton,
      @NonNull TextView connectUsingTextView, @NonNull EditText edtEmailmobile,
      @NonNull LinearLayout emailDividerLL, @NonNull LinearLayout emailDividerLL2,
      @NonNull RelativeLayout guestCheckoutContainerRL, @NonNull RelativeLayout guestCheckoutLL,
      @NonNull AutoCompleteTextView guestEmailEditText, @NonNull LinearLayout layMobile,
      @NonNull LinearLayout llSmsConsent, @NonNull LinearLayout loginButtonLL,
      @NonNull ScrollView loginDialogScrollView, @NonNull RelativeLayout loginOptionsLL,
      @NonNull RippleView loginRippleView, @NonNull TextView newUserMsgTextView,
      @NonNull TextView newUserMsgTextView1, @NonNull RippleView registerRippleView,
      @NonNull LinearLayout rlSignup, @NonNull SignInButton signInButton,
      @NonNull CheckBox smsConsentCheckbox, @NonNull TextInputLayout textInputLayout,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGenearteotp = btnGenearteotp;
    this.checkoutButton = checkoutButton;
    this.connectUsingTextView = connectUsingTextView;
    this.edtEmailmobile = edtEmailmobile;
    this.emailDividerLL = emailDividerLL;
    this.emailDividerLL2 = emailDividerLL2;
    this.guestCheckoutContainerRL = guestCheckoutContainerRL;
    this.guestCheckoutLL = guestCheckoutLL;
    this.guestEmailEditText = guestEmailEditText;
    this.layMobile = layMobile;
    this.llSmsConsent = llSmsConsent;
    this.loginButtonLL = loginButtonLL;
    this.loginDialogScrollView = loginDialogScrollView;
    this.loginOptionsLL = loginOptionsLL;
    this.loginRippleView = loginRippleView;
    this.newUserMsgTextView = newUserMsgTextView;
    this.newUserMsgTextView1 = newUserMsgTextView1;
    this.registerRippleView = registerRippleView;
    this.rlSignup = rlSignup;
    this.signInButton = signInButton;
    this.smsConsentCheckbox = smsConsentCheckbox;
    this.textInputLayout = textInputLayout;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root typed as ScrollView, narrower than the View that the ViewBinding interface
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, which leaves the
   * root detached for the caller to place.
   */
  @NonNull
  public static TemploginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemploginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the root's layout params are made for it, and the attaching is done below
    // with addView.
    View root = inflater.inflate(R.layout.templogin, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, not from the parent, so getRoot returns this
    // layout's own ScrollView in both cases.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout. It must be a ScrollView, or the casts below
   * throw ClassCastException, and it must contain every child ID checked here.
   */
  @NonNull
  public static TemploginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup, so at a break it still names the view that was not found;
    // the lookups follow the field order.
    missingId: {
      // Example: if btnFacebookLogin and btn_genearteotp are found but checkoutButton is not, id
      // is left at R.id.checkoutButton and all later lookups are skipped.
      id = R.id.btnFacebookLogin;
      LoginButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_genearteotp;
      Button btnGenearteotp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenearteotp == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      RippleView checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.connectUsingTextView;
      TextView connectUsingTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectUsingTextView == null) {
        break missingId;
      }

      id = R.id.edt_emailmobile;
      EditText edtEmailmobile = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailmobile == null) {
        break missingId;
      }

      id = R.id.emailDividerLL;
      LinearLayout emailDividerLL = ViewBindings.findChildViewById(rootView, id);
      if (emailDividerLL == null) {
        break missingId;
      }

      id = R.id.emailDividerLL2;
      LinearLayout emailDividerLL2 = ViewBindings.findChildViewById(rootView, id);
      if (emailDividerLL2 == null) {
        break missingId;
      }

      id = R.id.guestCheckoutContainerRL;
      RelativeLayout guestCheckoutContainerRL = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckoutContainerRL == null) {
        break missingId;
      }

      id = R.id.guestCheckoutLL;
      RelativeLayout guestCheckoutLL = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckoutLL == null) {
        break missingId;
      }

      id = R.id.guestEmailEditText;
      AutoCompleteTextView guestEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (guestEmailEditText == null) {
        break missingId;
      }

      id = R.id.lay_mobile;
      LinearLayout layMobile = ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.ll_sms_consent;
      LinearLayout llSmsConsent = ViewBindings.findChildViewById(rootView, id);
      if (llSmsConsent == null) {
        break missingId;
      }

      id = R.id.loginButtonLL;
      LinearLayout loginButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLL == null) {
        break missingId;
      }

      // This field is the root itself, so no ID is searched and no null check is needed; the cast
      // throws ClassCastException if the root is not a ScrollView.
      ScrollView loginDialogScrollView = (ScrollView) rootView;

      id = R.id.loginOptionsLL;
      RelativeLayout loginOptionsLL = ViewBindings.findChildViewById(rootView, id);
      if (loginOptionsLL == null) {
        break missingId;
      }

      id = R.id.loginRippleView;
      RippleView loginRippleView = ViewBindings.findChildViewById(rootView, id);
      if (loginRippleView == null) {
        break missingId;
      }

      id = R.id.newUserMsgTextView;
      TextView newUserMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (newUserMsgTextView == null) {
        break missingId;
      }

      id = R.id.newUserMsgTextView1;
      TextView newUserMsgTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (newUserMsgTextView1 == null) {
        break missingId;
      }

      id = R.id.registerRippleView;
      RippleView registerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (registerRippleView == null) {
        break missingId;
      }

      id = R.id.rl_signup;
      LinearLayout rlSignup = ViewBindings.findChildViewById(rootView, id);
      if (rlSignup == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sms_consent_checkbox;
      CheckBox smsConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views. The return leaves the labelled
      // block, so the throw below runs only after a break.
      return new TemploginBinding((ScrollView) rootView, btnFacebookLogin, btnGenearteotp,
          checkoutButton, connectUsingTextView, edtEmailmobile, emailDividerLL, emailDividerLL2,
          guestCheckoutContainerRL, guestCheckoutLL, guestEmailEditText, layMobile, llSmsConsent,
          loginButtonLL, loginDialogScrollView, loginOptionsLL, loginRippleView, newUserMsgTextView,
          newUserMsgTextView1, registerRippleView, rlSignup, signInButton, smsConsentCheckbox,
          textInputLayout, viewDivider);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message points at
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

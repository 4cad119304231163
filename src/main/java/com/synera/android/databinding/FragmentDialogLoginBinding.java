/*
 * Binds the views of the fragment_dialog_login layout to sixteen public fields. inflate builds the
 * tree and passes its ScrollView root to bind. bind checks each required child by ID in a fixed
 * order and only then calls the private constructor. The LoginButton, SignInButton, guest e-mail
 * field, TextInputLayout and ripple views all come from this one lookup pass, so a layout lacking
 * any of them fails inside bind rather than later when the field is used. The field
 * loginDialogScrollView is never looked up, because it is the root itself.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class FragmentDialogLoginBinding implements ViewBinding {
  /**
   * This is the same object as loginDialogScrollView, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoginButton btnFacebookLogin;

  @NonNull
  public final RippleView checkoutButton;

  @NonNull
  public final TextView connectUsingTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emailDividerLL;

  @NonNull
  public final RelativeLayout guestCheckoutContainerRL;

  @NonNull
  public final RelativeLayout guestCheckoutLL;

  @NonNull
  public final AutoCompleteTextView guestEmailEditText;

  @NonNull
  public final LinearLayout loginButtonLL;

  /**
   * Holds the root view itself, so it is identical to rootView rather than a separate child.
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
  public final RippleView registerRippleView;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentDialogLoginBinding(@NonNull ScrollView rootView,
      @NonNull LoginButton btnFacebookLogin, @NonNull RippleView checkoutButton,
      @NonNull TextView connectUsingTextView, @NonNull View divider,
      @NonNull LinearLayout emailDividerLL, @NonNull RelativeLayout guestCheckoutContainerRL,
      @NonNull RelativeLayout guestCheckoutLL, @NonNull AutoCompleteTextView guestEmailEditText,
      @NonNull LinearLayout loginButtonLL, @NonNull ScrollView loginDialogScrollView,
      @NonNull RelativeLayout loginOptionsLL, @NonNull RippleView loginRippleView,
      @NonNull TextView newUserMsgTextView, @NonNull RippleView registerRippleView,
      @NonNull SignInButton signInButton, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.checkoutButton = checkoutButton;
    this.connectUsingTextView = connectUsingTextView;
    this.divider = divider;
    this.emailDividerLL = emailDividerLL;
    this.guestCheckoutContainerRL = guestCheckoutContainerRL;
    this.guestCheckoutLL = guestCheckoutLL;
    this.guestEmailEditText = guestEmailEditText;
    this.loginButtonLL = loginButtonLL;
    this.loginDialogScrollView = loginDialogScrollView;
    this.loginOptionsLL = loginOptionsLL;
    this.loginRippleView = loginRippleView;
    this.newUserMsgTextView = newUserMsgTextView;
    this.registerRippleView = registerRippleView;
    this.signInButton = signInButton;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params and still
    // returns the layout root, not the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_dialog_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot reach addView, so callers must pass a
      // parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookups run in field order and each break leaves the block at once, so when several views
    // are absent only the first one in this order is reported.
    missingId: {
      id = R.id.btnFacebookLogin;
      // findChildViewById is generic, so this assignment casts; a view with this ID but another
      // class throws ClassCastException here instead of reaching the null check.
      LoginButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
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

      id = R.id.divider;
      // divider is typed as plain View, so any view carrying this ID passes, unlike the other
      // lookups, which also check a specific class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailDividerLL;
      LinearLayout emailDividerLL = ViewBindings.findChildViewById(rootView, id);
      if (emailDividerLL == null) {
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

      id = R.id.loginButtonLL;
      LinearLayout loginButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLL == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, since the child lookups only
      // cover views below it.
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

      id = R.id.registerRippleView;
      RippleView registerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (registerRippleView == null) {
        break missingId;
      }

      // The field signInButton is bound to the ID sign_in_button; only here do the field and ID
      // spellings differ, so a search by field name will not find it in the layout.
      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts see the same object, so rootView and
      // loginDialogScrollView end up equal.
      return new FragmentDialogLoginBinding((ScrollView) rootView, btnFacebookLogin, checkoutButton,
          connectUsingTextView, divider, emailDividerLL, guestCheckoutContainerRL,
          guestCheckoutLL, guestEmailEditText, loginButtonLL, loginDialogScrollView, loginOptionsLL,
          loginRippleView, newUserMsgTextView, registerRippleView, signInButton, textInputLayout);
    }
    // For example, if every lookup through guestEmailEditText succeeds and loginButtonLL is
    // absent, id is R.id.loginButtonLL and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

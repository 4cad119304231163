/*
 * Binds the eleven required child views of the fragment_my_account layout, whose root must be a
 * NestedScrollView, into public final fields. inflate(inflater) inflates with no parent, while
 * inflate(inflater, parent, attach) uses parent for layout params and adds the root to it only
 * when attach is true. Both end in bind, which can also be called on a root inflated elsewhere.
 * bind checks the views one at a time in declaration order; the first absent id aborts with a
 * NullPointerException that names it, so callers never see a binding with null fields.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind narrows the passed root to
   * NestedScrollView when building the binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RippleView helpCenterRippleview;

  /**
   * The field is typed Button and bind assigns the lookup result to a Button, so the layout
   * element with this id must be a Button or a subclass, whatever the field's name suggests.
   */
  @NonNull
  public final Button loginLogoutTextView;

  /**
   * These four fields hold RippleView instances, matching the type bind requests for each id, so
   * callers get ripple containers rather than text widgets.
   */
  @NonNull
  public final RippleView myAccountLogoutTextView;

  @NonNull
  public final RippleView myAccountMyAddressesTextView;

  @NonNull
  public final RippleView myAccountMyOrdersTextView;

  @NonNull
  public final RippleView myAccountMySettingsTextView;

  @NonNull
  public final RippleView myWalletRippleView;

  @NonNull
  public final RippleView referAndEarnRippleView;

  @NonNull
  public final TextView referAndEarnTextView;

  /**
   * Typed as plain View, so any view class at referralDividerView satisfies the lookup and callers
   * can use only View methods on it.
   */
  @NonNull
  public final View referralDividerView;

  @NonNull
  public final RippleView settingsRippleView;

  private FragmentMyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull RippleView helpCenterRippleview, @NonNull Button loginLogoutTextView,
      @NonNull RippleView myAccountLogoutTextView, @NonNull RippleView myAccountMyAddressesTextView,
      @NonNull RippleView myAccountMyOrdersTextView, @NonNull RippleView myAccountMySettingsTextView,
      @NonNull RippleView myWalletRippleView, @NonNull RippleView referAndEarnRippleView,
      @NonNull TextView referAndEarnTextView, @NonNull View referralDividerView,
      @NonNull RippleView settingsRippleView) {
    this.rootView = rootView;
    this.helpCenterRippleview = helpCenterRippleview;
    this.loginLogoutTextView = loginLogoutTextView;
    this.myAccountLogoutTextView = myAccountLogoutTextView;
    this.myAccountMyAddressesTextView = myAccountMyAddressesTextView;
    this.myAccountMyOrdersTextView = myAccountMyOrdersTextView;
    this.myAccountMySettingsTextView = myAccountMySettingsTextView;
    this.myWalletRippleView = myWalletRippleView;
    this.referAndEarnRippleView = referAndEarnRippleView;
    this.referAndEarnTextView = referAndEarnTextView;
    this.referralDividerView = referralDividerView;
    this.settingsRippleView = settingsRippleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added only after
      // inflation, with inflate itself never attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Ids mix snake_case such as help_center_rippleview with camelCase; each must equal the
      // layout's android:id, while the field uses its own camelCase spelling.
      id = R.id.help_center_rippleview;
      RippleView helpCenterRippleview = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterRippleview == null) {
        break missingId;
      }

      id = R.id.loginLogoutTextView;
      Button loginLogoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoutTextView == null) {
        break missingId;
      }

      id = R.id.myAccountLogoutTextView;
      RippleView myAccountLogoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLogoutTextView == null) {
        break missingId;
      }

      id = R.id.myAccountMyAddressesTextView;
      RippleView myAccountMyAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountMyAddressesTextView == null) {
        break missingId;
      }

      id = R.id.myAccountMyOrdersTextView;
      RippleView myAccountMyOrdersTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountMyOrdersTextView == null) {
        break missingId;
      }

      id = R.id.myAccountMySettingsTextView;
      RippleView myAccountMySettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountMySettingsTextView == null) {
        break missingId;
      }

      id = R.id.myWalletRippleView;
      RippleView myWalletRippleView = ViewBindings.findChildViewById(rootView, id);
      if (myWalletRippleView == null) {
        break missingId;
      }

      id = R.id.referAndEarnRippleView;
      RippleView referAndEarnRippleView = ViewBindings.findChildViewById(rootView, id);
      if (referAndEarnRippleView == null) {
        break missingId;
      }

      id = R.id.referAndEarnTextView;
      TextView referAndEarnTextView = ViewBindings.findChildViewById(rootView, id);
      if (referAndEarnTextView == null) {
        break missingId;
      }

      id = R.id.referralDividerView;
      View referralDividerView = ViewBindings.findChildViewById(rootView, id);
      if (referralDividerView == null) {
        break missingId;
      }

      id = R.id.settingsRippleView;
      RippleView settingsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRippleView == null) {
        break missingId;
      }

      // A wrong root type passes all eleven child lookups and only fails here with a
      // ClassCastException, since the lookups search below the root and never test the root
      // itself.
      return new FragmentMyAccountBinding((NestedScrollView) rootView, helpCenterRippleview,
          loginLogoutTextView, myAccountLogoutTextView, myAccountMyAddressesTextView,
          myAccountMyOrdersTextView, myAccountMySettingsTextView, myWalletRippleView,
          referAndEarnRippleView, referAndEarnTextView, referralDividerView, settingsRippleView);
    }
    // Reached only via a break: if every view up to myWalletRippleView exists and
    // referAndEarnRippleView is absent, id still holds that id, the message ends with
    // package:id/referAndEarnRippleView, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

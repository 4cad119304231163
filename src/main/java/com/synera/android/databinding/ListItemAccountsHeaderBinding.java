/*
 * Binds the list_item_accounts_header layout: a RelativeLayout root with one required RippleView.
 * The inflate overloads create the views and call bind. bind returns a binding only when
 * selectAccountAddAccountRippleView is found under the root and throws otherwise, so the field is
 * never null on a returned binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListItemAccountsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView selectAccountAddAccountRippleView;

  private ListItemAccountsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView selectAccountAddAccountRippleView) {
    this.rootView = rootView;
    this.selectAccountAddAccountRippleView = selectAccountAddAccountRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens via addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_accounts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountsHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // Only one lookup, so a break always leaves id as R.id.selectAccountAddAccountRippleView.
      id = R.id.selectAccountAddAccountRippleView;
      RippleView selectAccountAddAccountRippleView = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountAddAccountRippleView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ListItemAccountsHeaderBinding((RelativeLayout) rootView,
          selectAccountAddAccountRippleView);
    }
    // The failed ID is turned into its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

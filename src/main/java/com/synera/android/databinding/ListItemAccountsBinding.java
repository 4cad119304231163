/*
 * Binds the list_item_accounts layout: a RelativeLayout root with four TextViews and a
 * RadioButton, all required. inflate creates the view tree and passes the root to bind. bind looks
 * up the five children in turn and builds a binding only once all five are found. Otherwise the
 * first missing ID is named in a NullPointerException.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ListItemAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView bankNameTextView;

  @NonNull
  public final TextView ifscCodeTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioButton selectAccountRadioButton;

  private ListItemAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNumberTextView, @NonNull TextView bankNameTextView,
      @NonNull TextView ifscCodeTextView, @NonNull TextView nameTextView,
      @NonNull RadioButton selectAccountRadioButton) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.bankNameTextView = bankNameTextView;
    this.ifscCodeTextView = ifscCodeTextView;
    this.nameTextView = nameTextView;
    this.selectAccountRadioButton = selectAccountRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // Each step records its ID in id before searching, so a break leaves id at the failed
      // lookup. For example, if accountNumberTextView and bankNameTextView are found but
      // ifscCodeTextView is not, id is R.id.ifscCodeTextView and the last two views are never
      // searched.
      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.bankNameTextView;
      TextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextView == null) {
        break missingId;
      }

      id = R.id.ifscCodeTextView;
      TextView ifscCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectAccountRadioButton;
      // findChildViewById is generic, so no cast is written, but the assignment still checks the
      // type: a view with this ID that is not a RadioButton throws ClassCastException.
      RadioButton selectAccountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountRadioButton == null) {
        break missingId;
      }

      return new ListItemAccountsBinding((RelativeLayout) rootView, accountNumberTextView,
          bankNameTextView, ifscCodeTextView, nameTextView, selectAccountRadioButton);
    }
    // Converts the numeric ID to its resource name so the error message identifies the view from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-account layout into typed fields: a RelativeLayout root with account number, bank
 * name, IFSC code and name fields, a save control and an included no-internet section. The inflate
 * methods create the view and pass it to bind. bind finds each required child by ID in turn,
 * builds the object through the private constructor, and throws on the first missing child.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentAddNewAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountNumberEditText;

  @NonNull
  public final EditText bankNameEditText;

  /**
   * A binding for the included layout with ID connectionContainer, not the container view itself.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final EditText ifscCodeEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final RippleView saveButtonRippleView;

  /**
   * Private; only bind constructs instances, after confirming every view is present.
   */
  private FragmentAddNewAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountNumberEditText, @NonNull EditText bankNameEditText,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull EditText ifscCodeEditText,
      @NonNull EditText nameEditText, @NonNull RippleView saveButtonRippleView) {
    this.rootView = rootView;
    this.accountNumberEditText = accountNumberEditText;
    this.bankNameEditText = bankNameEditText;
    this.connectionContainer = connectionContainer;
    this.ifscCodeEditText = ifscCodeEditText;
    this.nameEditText = nameEditText;
    this.saveButtonRippleView = saveButtonRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    // parent, if given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_new_account, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id keeps the ID of the lookup in progress, and a null result breaks out of the labelled
    // block with it, skipping every later lookup. If bankNameEditText is absent, id ends as
    // R.id.bankNameEditText even when ifscCodeEditText is also missing.
    missingId: {
      id = R.id.accountNumberEditText;
      EditText accountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEditText == null) {
        break missingId;
      }

      id = R.id.bankNameEditText;
      EditText bankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEditText == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The nested binding is built straight after its container is found, before the remaining
      // lookups.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.ifscCodeEditText;
      EditText ifscCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.saveButtonRippleView;
      RippleView saveButtonRippleView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonRippleView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout here throws ClassCastException if the layout's root is
      // another type.
      return new FragmentAddNewAccountBinding((RelativeLayout) rootView, accountNumberEditText,
          bankNameEditText, binding_connectionContainer, ifscCodeEditText, nameEditText,
          saveButtonRippleView);
    }
    // Converts the numeric ID to its resource name so the exception message reads as the layout
    // entry, such as one ending in id/bankNameEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

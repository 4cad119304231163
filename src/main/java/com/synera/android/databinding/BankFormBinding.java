/*
 * Holds typed references to the views of the bank_form layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the result to bind, which
 * looks up each required child under the root. bind stops at the first id that is absent and
 * reports it by resource name. When every lookup succeeds, the views go to the private
 * constructor. One child, connectionContainer, is the root of an included layout. It is wrapped in
 * its own IncludeNoInternetBinding, so callers reach its views through that nested binding rather
 * than through fields here.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class BankFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accName;

  @NonNull
  public final EditText accNumber;

  @NonNull
  public final TextInputLayout accNumberTextInputLayout;

  @NonNull
  public final ScrollView bankFormLL;

  @NonNull
  public final Spinner bankNameSpinner;

  @NonNull
  public final SearchableSpinner banksSearchSpinner;

  @NonNull
  public final TextInputLayout brancNameTextInput;

  @NonNull
  public final EditText branchName;

  @NonNull
  public final EditText branchNameEdit;

  @NonNull
  public final TextInputLayout branchNameTextInputLayout;

  @NonNull
  public final RelativeLayout branchesLayout;

  @NonNull
  public final SearchableSpinner branchesSearchSpinner;

  @NonNull
  public final Spinner branchesSpinner;

  @NonNull
  public final TextView branchesTextView;

  @NonNull
  public final Button btnFetchIFSC;

  /**
   * Holds a nested binding, not a View; bind finds the included root as a plain View and converts
   * it with IncludeNoInternetBinding.bind before it reaches the constructor.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RippleView enterIfsc;

  @NonNull
  public final RippleView enterManually;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final EditText ifscCode1;

  @NonNull
  public final TextInputLayout ifscTextInputLayout;

  @NonNull
  public final TextInputLayout ifscTextInputLayout1;

  @NonNull
  public final LinearLayout infoText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextView oR;

  @NonNull
  public final TextView orderCancelReasonTextView;

  @NonNull
  public final RelativeLayout returnReasonLayout;

  @NonNull
  public final RippleView saveButton;

  @NonNull
  public final ScrollView userInput;

  /**
   * Private, so instances come only from bind after each of the 29 looked-up views has been found
   * and non-null-checked; every field is final and set only here.
   */
  private BankFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText accName,
      @NonNull EditText accNumber, @NonNull TextInputLayout accNumberTextInputLayout,
      @NonNull ScrollView bankFormLL, @NonNull Spinner bankNameSpinner,
      @NonNull SearchableSpinner banksSearchSpinner, @NonNull TextInputLayout brancNameTextInput,
      @NonNull EditText branchName, @NonNull EditText branchNameEdit,
      @NonNull TextInputLayout branchNameTextInputLayout, @NonNull RelativeLayout branchesLayout,
      @NonNull SearchableSpinner branchesSearchSpinner, @NonNull Spinner branchesSpinner,
      @NonNull TextView branchesTextView, @NonNull Button btnFetchIFSC,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull RippleView enterIfsc,
      @NonNull RippleView enterManually, @NonNull EditText ifscCode, @NonNull EditText ifscCode1,
      @NonNull TextInputLayout ifscTextInputLayout, @NonNull TextInputLayout ifscTextInputLayout1,
      @NonNull LinearLayout infoText, @NonNull TextInputLayout nameTextInputLayout,
      @NonNull TextView oR, @NonNull TextView orderCancelReasonTextView,
      @NonNull RelativeLayout returnReasonLayout, @NonNull RippleView saveButton,
      @NonNull ScrollView userInput) {
    this.rootView = rootView;
    this.accName = accName;
    this.accNumber = accNumber;
    this.accNumberTextInputLayout = accNumberTextInputLayout;
    this.bankFormLL = bankFormLL;
    this.bankNameSpinner = bankNameSpinner;
    this.banksSearchSpinner = banksSearchSpinner;
    this.brancNameTextInput = brancNameTextInput;
    this.branchName = branchName;
    this.branchNameEdit = branchNameEdit;
    this.branchNameTextInputLayout = branchNameTextInputLayout;
    this.branchesLayout = branchesLayout;
    this.branchesSearchSpinner = branchesSearchSpinner;
    this.branchesSpinner = branchesSpinner;
    this.branchesTextView = branchesTextView;
    this.btnFetchIFSC = btnFetchIFSC;
    this.connectionContainer = connectionContainer;
    this.enterIfsc = enterIfsc;
    this.enterManually = enterManually;
    this.ifscCode = ifscCode;
    this.ifscCode1 = ifscCode1;
    this.ifscTextInputLayout = ifscTextInputLayout;
    this.ifscTextInputLayout1 = ifscTextInputLayout1;
    this.infoText = infoText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.oR = oR;
    this.orderCancelReasonTextView = orderCancelReasonTextView;
    this.returnReasonLayout = returnReasonLayout;
    this.saveButton = saveButton;
    this.userInput = userInput;
  }

  /**
   * Returns RelativeLayout rather than View as a covariant override of ViewBinding.getRoot, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always refused here, so LayoutInflater still derives
    // the root's layout params from the parent; the view is added with addView only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bank_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Views are checked in the order below, so when several are absent the one reported is the
      // earliest; for example, with both accName and userInput missing, the message names accName.
      id = R.id.accName;
      // findChildViewById searches below rootView, and assigning its generic result to EditText
      // throws ClassCastException if the view with this id is of another class; every later lookup
      // has the same rule for its own declared type.
      EditText accName = ViewBindings.findChildViewById(rootView, id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.accNumber;
      EditText accNumber = ViewBindings.findChildViewById(rootView, id);
      if (accNumber == null) {
        break missingId;
      }

      id = R.id.accNumberTextInputLayout;
      TextInputLayout accNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.bankFormLL;
      ScrollView bankFormLL = ViewBindings.findChildViewById(rootView, id);
      if (bankFormLL == null) {
        break missingId;
      }

      id = R.id.bankNameSpinner;
      Spinner bankNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankNameSpinner == null) {
        break missingId;
      }

      id = R.id.banksSearchSpinner;
      SearchableSpinner banksSearchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (banksSearchSpinner == null) {
        break missingId;
      }

      id = R.id.brancNameTextInput;
      TextInputLayout brancNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (brancNameTextInput == null) {
        break missingId;
      }

      id = R.id.branchName;
      EditText branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branchNameEdit;
      EditText branchNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (branchNameEdit == null) {
        break missingId;
      }

      id = R.id.branchNameTextInputLayout;
      TextInputLayout branchNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.branchesLayout;
      RelativeLayout branchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchesLayout == null) {
        break missingId;
      }

      id = R.id.branchesSearchSpinner;
      SearchableSpinner branchesSearchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchesSearchSpinner == null) {
        break missingId;
      }

      id = R.id.branchesSpinner;
      Spinner branchesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchesSpinner == null) {
        break missingId;
      }

      id = R.id.branchesTextView;
      TextView branchesTextView = ViewBindings.findChildViewById(rootView, id);
      if (branchesTextView == null) {
        break missingId;
      }

      id = R.id.btnFetchIFSC;
      Button btnFetchIFSC = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchIFSC == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      // Kept as a plain View because this is the root of an included layout; it is null-checked
      // like the others before being wrapped.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The nested binding is built at this point, before the remaining lookups. If a later view
      // is missing, bind throws and this binding is discarded with the other locals.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.enterIfsc;
      RippleView enterIfsc = ViewBindings.findChildViewById(rootView, id);
      if (enterIfsc == null) {
        break missingId;
      }

      id = R.id.enterManually;
      RippleView enterManually = ViewBindings.findChildViewById(rootView, id);
      if (enterManually == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      EditText ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifscCode1;
      EditText ifscCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode1 == null) {
        break missingId;
      }

      id = R.id.ifscTextInputLayout;
      TextInputLayout ifscTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifscTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ifscTextInputLayout1;
      TextInputLayout ifscTextInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ifscTextInputLayout1 == null) {
        break missingId;
      }

      id = R.id.infoText;
      LinearLayout infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.oR;
      TextView oR = ViewBindings.findChildViewById(rootView, id);
      if (oR == null) {
        break missingId;
      }

      id = R.id.orderCancelReasonTextView;
      TextView orderCancelReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonTextView == null) {
        break missingId;
      }

      id = R.id.returnReasonLayout;
      RelativeLayout returnReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      RippleView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.userInput;
      ScrollView userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every lookup has succeeded, so a missing view
      // is reported before a wrongly typed root, which would throw ClassCastException here
      // instead.
      return new BankFormBinding((RelativeLayout) rootView, accName, accNumber,
          accNumberTextInputLayout, bankFormLL, bankNameSpinner, banksSearchSpinner,
          brancNameTextInput, branchName, branchNameEdit, branchNameTextInputLayout, branchesLayout,
          branchesSearchSpinner, branchesSpinner, branchesTextView, btnFetchIFSC,
          binding_connectionContainer, enterIfsc, enterManually, ifscCode, ifscCode1,
          ifscTextInputLayout, ifscTextInputLayout1, infoText, nameTextInputLayout, oR,
          orderCancelReasonTextView, returnReasonLayout, saveButton, userInput);
    }
    // id still holds the id that failed, because each step assigns id before its lookup; the
    // message reads as the prefix followed by a name of the form package:id/entry, such as entry
    // saveButton when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

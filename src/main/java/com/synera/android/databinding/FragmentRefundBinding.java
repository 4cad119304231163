/*
 * Binds the refund layout to 24 typed public fields plus its RelativeLayout root. The layout holds
 * text inputs, two CustomSearchableSpinner pickers, a RadioGroup and RippleView buttons. inflate
 * builds the view tree from the layout resource and passes its root to bind, which looks up each
 * child in a fixed order and calls the private constructor only when every one is found. The
 * holder does not change after construction, so callers read views through these fields instead of
 * repeated findViewById calls. A failed lookup ends in a NullPointerException that names the first
 * absent id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.CustomSearchableSpinner;

public final class FragmentRefundBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from a lookup that bind has
   * already checked for null, so none is null on a constructed binding.
   */
  @NonNull
  public final EditText accountHolderNameEditText;

  @NonNull
  public final EditText accountNumberEditText;

  /**
   * TextInputLayout comes from the Material library. The lookup casts whatever view carries this
   * id, so a different widget type fails with ClassCastException.
   */
  @NonNull
  public final TextInputLayout accountNumberTextInputLayout;

  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final ScrollView bankDetailsScrollview;

  /**
   * CustomSearchableSpinner lives in the app's widgets package; this holder only stores the
   * reference and leaves all setup to the caller.
   */
  @NonNull
  public final CustomSearchableSpinner bankNameSearchableSpinner;

  @NonNull
  public final RelativeLayout bankNameSpinnerLayout;

  @NonNull
  public final TextView bankNameTextView;

  @NonNull
  public final EditText branchNameEditText;

  @NonNull
  public final CustomSearchableSpinner branchNameSearchableSpinner;

  @NonNull
  public final RelativeLayout branchNameSpinnerLayout;

  @NonNull
  public final TextInputLayout branchTextinputlayout;

  @NonNull
  public final TextView branchesTextView;

  @NonNull
  public final EditText ifscCodeEditText;

  @NonNull
  public final TextInputLayout ifscTextinputlayout;

  /**
   * Declared as a plain View, so any widget type under this id is accepted without a cast failure.
   */
  @NonNull
  public final View keyboardHackFooterView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final LinearLayout prevNextLayout;

  @NonNull
  public final RippleView prevRippleView;

  @NonNull
  public final TextView refundOptionTextview;

  @NonNull
  public final RadioGroup refundTypeRadioGroup;

  @NonNull
  public final LinearLayout refundTypesLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final RippleView submitRippleview;

  /**
   * Arguments are matched by position. Reordering these parameters without changing the call in
   * bind would silently swap fields of the same type, such as the four EditTexts.
   */
  private FragmentRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountHolderNameEditText, @NonNull EditText accountNumberEditText,
      @NonNull TextInputLayout accountNumberTextInputLayout,
      @NonNull LinearLayout bankDetailsLayout, @NonNull ScrollView bankDetailsScrollview,
      @NonNull CustomSearchableSpinner bankNameSearchableSpinner,
      @NonNull RelativeLayout bankNameSpinnerLayout, @NonNull TextView bankNameTextView,
      @NonNull EditText branchNameEditText,
      @NonNull CustomSearchableSpinner branchNameSearchableSpinner,
      @NonNull RelativeLayout branchNameSpinnerLayout,
      @NonNull TextInputLayout branchTextinputlayout, @NonNull TextView branchesTextView,
      @NonNull EditText ifscCodeEditText, @NonNull TextInputLayout ifscTextinputlayout,
      @NonNull View keyboardHackFooterView, @NonNull RippleView nextRippleView,
      @NonNull LinearLayout prevNextLayout, @NonNull RippleView prevRippleView,
      @NonNull TextView refundOptionTextview, @NonNull RadioGroup refundTypeRadioGroup,
      @NonNull LinearLayout refundTypesLayout, @NonNull LinearLayout submitLayout,
      @NonNull RippleView submitRippleview) {
    this.rootView = rootView;
    this.accountHolderNameEditText = accountHolderNameEditText;
    this.accountNumberEditText = accountNumberEditText;
    this.accountNumberTextInputLayout = accountNumberTextInputLayout;
    this.bankDetailsLayout = bankDetailsLayout;
    this.bankDetailsScrollview = bankDetailsScrollview;
    this.bankNameSearchableSpinner = bankNameSearchableSpinner;
    this.bankNameSpinnerLayout = bankNameSpinnerLayout;
    this.bankNameTextView = bankNameTextView;
    this.branchNameEditText = branchNameEditText;
    this.branchNameSearchableSpinner = branchNameSearchableSpinner;
    this.branchNameSpinnerLayout = branchNameSpinnerLayout;
    this.branchTextinputlayout = branchTextinputlayout;
    this.branchesTextView = branchesTextView;
    this.ifscCodeEditText = ifscCodeEditText;
    this.ifscTextinputlayout = ifscTextinputlayout;
    this.keyboardHackFooterView = keyboardHackFooterView;
    this.nextRippleView = nextRippleView;
    this.prevNextLayout = prevNextLayout;
    this.prevRippleView = prevRippleView;
    this.refundOptionTextview = refundOptionTextview;
    this.refundTypeRadioGroup = refundTypeRadioGroup;
    this.refundTypesLayout = refundTypesLayout;
    this.submitLayout = submitLayout;
    this.submitRippleview = submitRippleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach set to false, parent's layout params apply to root and root
    // itself is returned. A true attachToParent then adds root by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both bankNameTextView
    // and ifscCodeEditText are absent, id still holds R.id.bankNameTextView when the break fires,
    // so only that name is reported.
    missingId: {
      id = R.id.accountHolderNameEditText;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type at this assignment.
      EditText accountHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.accountNumberEditText;
      EditText accountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEditText == null) {
        break missingId;
      }

      id = R.id.accountNumberTextInputLayout;
      TextInputLayout accountNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.bankDetailsLayout;
      LinearLayout bankDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bank_details_scrollview;
      ScrollView bankDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsScrollview == null) {
        break missingId;
      }

      id = R.id.bankNameSearchableSpinner;
      CustomSearchableSpinner bankNameSearchableSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankNameSearchableSpinner == null) {
        break missingId;
      }

      id = R.id.bankNameSpinnerLayout;
      RelativeLayout bankNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.bankNameTextView;
      TextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextView == null) {
        break missingId;
      }

      id = R.id.branchNameEditText;
      EditText branchNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (branchNameEditText == null) {
        break missingId;
      }

      id = R.id.branchNameSearchableSpinner;
      CustomSearchableSpinner branchNameSearchableSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchNameSearchableSpinner == null) {
        break missingId;
      }

      id = R.id.branchNameSpinnerLayout;
      RelativeLayout branchNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.branch_textinputlayout;
      TextInputLayout branchTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (branchTextinputlayout == null) {
        break missingId;
      }

      id = R.id.branchesTextView;
      TextView branchesTextView = ViewBindings.findChildViewById(rootView, id);
      if (branchesTextView == null) {
        break missingId;
      }

      id = R.id.ifscCodeEditText;
      EditText ifscCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeEditText == null) {
        break missingId;
      }

      id = R.id.ifsc_textinputlayout;
      TextInputLayout ifscTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (ifscTextinputlayout == null) {
        break missingId;
      }

      id = R.id.keyboard_hack_footer_view;
      View keyboardHackFooterView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHackFooterView == null) {
        break missingId;
      }

      // The three RippleView lookups (next, prev, submit) share a type, so a swapped id would
      // still pass the cast and bind the wrong button.
      id = R.id.next_ripple_view;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.prev_next_layout;
      LinearLayout prevNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (prevNextLayout == null) {
        break missingId;
      }

      id = R.id.prev_ripple_view;
      RippleView prevRippleView = ViewBindings.findChildViewById(rootView, id);
      if (prevRippleView == null) {
        break missingId;
      }

      id = R.id.refund_option_textview;
      TextView refundOptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (refundOptionTextview == null) {
        break missingId;
      }

      // Only the presence and type of the RadioGroup are checked here; which button is selected is
      // left to the caller.
      id = R.id.refundTypeRadioGroup;
      RadioGroup refundTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.refund_types_layout;
      LinearLayout refundTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTypesLayout == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all 24 children were
      // found.
      id = R.id.submit_rippleview;
      RippleView submitRippleview = ViewBindings.findChildViewById(rootView, id);
      if (submitRippleview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout,
      // even after every child lookup has passed.
      return new FragmentRefundBinding((RelativeLayout) rootView, accountHolderNameEditText,
          accountNumberEditText, accountNumberTextInputLayout, bankDetailsLayout, bankDetailsScrollview,
          bankNameSearchableSpinner, bankNameSpinnerLayout, bankNameTextView, branchNameEditText,
          branchNameSearchableSpinner, branchNameSpinnerLayout, branchTextinputlayout, branchesTextView,
          ifscCodeEditText, ifscTextinputlayout, keyboardHackFooterView, nextRippleView, prevNextLayout,
          prevRippleView, refundOptionTextview, refundTypeRadioGroup, refundTypesLayout, submitLayout,
          submitRippleview);
    }
    // Reached only through a break. id holds the constant that failed, and getResourceName gives
    // its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

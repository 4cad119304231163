/*
 * Wraps the inflated refund-type layout and exposes its RelativeLayout root and eighteen named
 * children as typed, non-null fields. Callers either pass a LayoutInflater to inflate, which
 * builds the view tree and hands it to bind, or pass an existing view tree straight to bind. bind
 * checks each child id in a fixed order and builds the object only when all eighteen are found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a usable binding
 * never holds a null field.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * Instances come only from bind through the private constructor, so each public field is known to
 * be non-null and to sit inside the tree returned by getRoot.
 */
public final class FragmentRefundTypeSelectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountHolderNameEditText;

  @NonNull
  public final EditText accountNumberEditText;

  @NonNull
  public final TextInputLayout accountNumberTextinputlayout;

  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final ScrollView bankDetailsScrollview;

  @NonNull
  public final AutoCompleteTextView bankNameAutocompletetextview;

  @NonNull
  public final AutoCompleteTextView branchNameAutocompletetextview;

  @NonNull
  public final EditText ifscCodeEditText;

  @NonNull
  public final TextInputLayout ifscTextinputlayout;

  /**
   * Typed as plain View, so any widget class with this id passes the lookup in bind, unlike the
   * typed fields, whose lookups fail with a ClassCastException on a mismatched class.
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
   * Takes arguments in the same order bind finds them, and is called only from bind after every
   * null check has passed.
   */
  private FragmentRefundTypeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountHolderNameEditText, @NonNull EditText accountNumberEditText,
      @NonNull TextInputLayout accountNumberTextinputlayout,
      @NonNull LinearLayout bankDetailsLayout, @NonNull ScrollView bankDetailsScrollview,
      @NonNull AutoCompleteTextView bankNameAutocompletetextview,
      @NonNull AutoCompleteTextView branchNameAutocompletetextview,
      @NonNull EditText ifscCodeEditText, @NonNull TextInputLayout ifscTextinputlayout,
      @NonNull View keyboardHackFooterView, @NonNull RippleView nextRippleView,
      @NonNull LinearLayout prevNextLayout, @NonNull RippleView prevRippleView,
      @NonNull TextView refundOptionTextview, @NonNull RadioGroup refundTypeRadioGroup,
      @NonNull LinearLayout refundTypesLayout, @NonNull LinearLayout submitLayout,
      @NonNull RippleView submitRippleview) {
    this.rootView = rootView;
    this.accountHolderNameEditText = accountHolderNameEditText;
    this.accountNumberEditText = accountNumberEditText;
    this.accountNumberTextinputlayout = accountNumberTextinputlayout;
    this.bankDetailsLayout = bankDetailsLayout;
    this.bankDetailsScrollview = bankDetailsScrollview;
    this.bankNameAutocompletetextview = bankNameAutocompletetextview;
    this.branchNameAutocompletetextview = branchNameAutocompletetextview;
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
    // Returns the same view object that was passed to bind, which for inflate is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentRefundTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that inflate returns the layout root and not the parent,
    // while a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_refund_type_selection, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true with a null parent
      // throws a NullPointerException here.
      parent.addView(root);
    }
    // Any exception from bind on a layout missing an id propagates out of inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentRefundTypeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each null check breaks out of this labeled block with id still holding the id that failed,
    // and the code after the block runs only in that case, because finding every child ends in the
    // return inside the block.
    missingId: {
      id = R.id.accountHolderNameEditText;
      // The found view is assigned to the declared widget type, so a view of the wrong class under
      // this id throws a ClassCastException rather than the missing-view message.
      EditText accountHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.accountNumberEditText;
      EditText accountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEditText == null) {
        break missingId;
      }

      id = R.id.account_number_textinputlayout;
      TextInputLayout accountNumberTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextinputlayout == null) {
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

      id = R.id.bank_name_autocompletetextview;
      // For example, if the first five lookups succeed and this one returns null, control leaves
      // the block with id set to the bank-name id, and that name alone appears in the exception
      // message.
      AutoCompleteTextView bankNameAutocompletetextview = ViewBindings.findChildViewById(rootView, id);
      if (bankNameAutocompletetextview == null) {
        break missingId;
      }

      id = R.id.branch_name_autocompletetextview;
      AutoCompleteTextView branchNameAutocompletetextview = ViewBindings.findChildViewById(rootView, id);
      if (branchNameAutocompletetextview == null) {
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

      id = R.id.submit_rippleview;
      RippleView submitRippleview = ViewBindings.findChildViewById(rootView, id);
      if (submitRippleview == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the cast requires rootView
      // itself to be a RelativeLayout, or it throws a ClassCastException.
      return new FragmentRefundTypeSelectionBinding((RelativeLayout) rootView,
          accountHolderNameEditText, accountNumberEditText, accountNumberTextinputlayout,
          bankDetailsLayout, bankDetailsScrollview, bankNameAutocompletetextview,
          branchNameAutocompletetextview, ifscCodeEditText, ifscTextinputlayout,
          keyboardHackFooterView, nextRippleView, prevNextLayout, prevRippleView,
          refundOptionTextview, refundTypeRadioGroup, refundTypesLayout, submitLayout,
          submitRippleview);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message reads
    // as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, so after adding it back to the layout
    // a second missing id can still appear on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

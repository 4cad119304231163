/*
 * Holds typed references to the twelve child views of the fragment_return_dispatch_details layout
 * and to its ScrollView root. Instances come only from bind, because the constructor is private;
 * both inflate overloads build the view tree and then delegate to bind. bind looks up each view by
 * ID in a fixed order. It either passes all of them to the constructor or throws a
 * NullPointerException naming the first ID it could not find. Afterwards a caller reads the public
 * fields directly and gives getRoot to the framework as the content view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class FragmentReturnDispatchDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot; bind's cast guarantees that it is a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup choiceRadioGroup;

  @NonNull
  public final RadioButton couponRadioButton;

  @NonNull
  public final EditText courierCompanyEditText;

  @NonNull
  public final TextInputLayout courierCompanyTextInput;

  @NonNull
  public final TextView dispatchDetailsTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final MaterialProgressBar progressWheel;

  @NonNull
  public final LinearLayout progressWheelLL;

  @NonNull
  public final RadioButton refundRadioButton;

  @NonNull
  public final RadioButton replacementRadioButton;

  @NonNull
  public final EditText trackingNumberEditText;

  @NonNull
  public final TextInputLayout trackingNumberTextInput;

  private FragmentReturnDispatchDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup choiceRadioGroup, @NonNull RadioButton couponRadioButton,
      @NonNull EditText courierCompanyEditText, @NonNull TextInputLayout courierCompanyTextInput,
      @NonNull TextView dispatchDetailsTextView, @NonNull TextView noteTextView,
      @NonNull MaterialProgressBar progressWheel, @NonNull LinearLayout progressWheelLL,
      @NonNull RadioButton refundRadioButton, @NonNull RadioButton replacementRadioButton,
      @NonNull EditText trackingNumberEditText, @NonNull TextInputLayout trackingNumberTextInput) {
    this.rootView = rootView;
    this.choiceRadioGroup = choiceRadioGroup;
    this.couponRadioButton = couponRadioButton;
    this.courierCompanyEditText = courierCompanyEditText;
    this.courierCompanyTextInput = courierCompanyTextInput;
    this.dispatchDetailsTextView = dispatchDetailsTextView;
    this.noteTextView = noteTextView;
    this.progressWheel = progressWheel;
    this.progressWheelLL = progressWheelLL;
    this.refundRadioButton = refundRadioButton;
    this.replacementRadioButton = replacementRadioButton;
    this.trackingNumberEditText = trackingNumberEditText;
    this.trackingNumberTextInput = trackingNumberTextInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its layout params are generated for the root, but inflates with
    // attachToRoot false so the call returns the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_return_dispatch_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnDispatchDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first is reported; for
      // example, with couponRadioButton and noteTextView both absent, id still holds
      // R.id.couponRadioButton when the block is left.
      id = R.id.choiceRadioGroup;
      RadioGroup choiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.couponRadioButton;
      RadioButton couponRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (couponRadioButton == null) {
        break missingId;
      }

      id = R.id.courierCompanyEditText;
      EditText courierCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (courierCompanyEditText == null) {
        break missingId;
      }

      id = R.id.courierCompanyTextInput;
      TextInputLayout courierCompanyTextInput = ViewBindings.findChildViewById(rootView, id);
      if (courierCompanyTextInput == null) {
        break missingId;
      }

      id = R.id.dispatchDetailsTextView;
      TextView dispatchDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDetailsTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      MaterialProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressWheelLL;
      LinearLayout progressWheelLL = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLL == null) {
        break missingId;
      }

      id = R.id.refundRadioButton;
      RadioButton refundRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (refundRadioButton == null) {
        break missingId;
      }

      id = R.id.replacementRadioButton;
      RadioButton replacementRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (replacementRadioButton == null) {
        break missingId;
      }

      id = R.id.trackingNumberEditText;
      EditText trackingNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberEditText == null) {
        break missingId;
      }

      id = R.id.trackingNumberTextInput;
      TextInputLayout trackingNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberTextInput == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ScrollView; any other root fails here
      // with ClassCastException even when every child was found.
      return new FragmentReturnDispatchDetailsBinding((ScrollView) rootView, choiceRadioGroup,
          couponRadioButton, courierCompanyEditText, courierCompanyTextInput, dispatchDetailsTextView,
          noteTextView, progressWheel, progressWheelLL, refundRadioButton, replacementRadioButton,
          trackingNumberEditText, trackingNumberTextInput);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, so
    // the message identifies the view by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to recover from a layout
    // lacking one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_add_bill_ship_address layout: billing and
 * shipping inputs, location controls, the save controls and a nested binding for the connection
 * container. Every path ends in bind. The two inflate methods build the view tree from the layout
 * resource and pass its root to bind, and code that already holds a root view can call bind
 * directly. bind searches each id below that root and stops at the first one it cannot find. Only
 * when every lookup succeeds does it call the private constructor, so a returned binding never has
 * an empty field.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Every field is final and set once in the constructor, and the constructor is private, so
 * instances come only from bind. Implementing ViewBinding lets generic code ask for getRoot
 * without knowing which layout this is.
 */
public final class FragmentAddBillShipAddressBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind casts the view it was given to
   * RelativeLayout before storing it here, so a root of any other class fails with a
   * ClassCastException at that cast, after all child lookups have already run.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each EditText and the TextInputLayout declared next to it are bound from two separate ids.
   * Each must be present on its own, so removing either view from the layout makes bind throw,
   * even if its partner is still there.
   */
  @NonNull
  public final EditText addressBill2EditText;

  @NonNull
  public final TextInputLayout addressBill2TextInputLayout;

  @NonNull
  public final EditText addressBillEditText;

  @NonNull
  public final TextInputLayout addressBillTextInputLayout;

  /**
   * Bound from the id address_layout_scroll. The field name is camel case while the id keeps
   * underscores, so searching for the field name does not find the lookup in bind.
   */
  @NonNull
  public final ScrollView addressLayoutScroll;

  @NonNull
  public final EditText addressShip2EditText;

  @NonNull
  public final TextInputLayout addressShip2TextInputLayout;

  @NonNull
  public final EditText addressShipEditText;

  @NonNull
  public final TextInputLayout addressShipTextInputLayout;

  /**
   * Bound from the id bill_layout. Its counterpart shipLayout is bound from ship_layout, and both
   * are LinearLayout, so either can take LinearLayout methods without a cast.
   */
  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final RippleView billingClearAllRippleView;

  @NonNull
  public final EditText cbe1;

  @NonNull
  public final TextInputLayout cbl1;

  @NonNull
  public final RippleView changeAddressRippleView;

  @NonNull
  public final EditText cityBillEditText;

  @NonNull
  public final TextInputLayout cityBillTextInputLayout;

  @NonNull
  public final EditText cityShipEditText;

  @NonNull
  public final TextInputLayout cityShipTextInputLayout;

  /**
   * Not a view but a nested binding. bind finds the view with id connectionContainer and passes it
   * to IncludeNoInternetBinding.bind, and this field holds the object that call returns, not the
   * raw view.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final EditText countryBillEditText;

  @NonNull
  public final TextInputLayout countryBillTextInputLayout;

  @NonNull
  public final EditText countryShipEditText;

  @NonNull
  public final TextInputLayout countryShipTextInputLayout;

  @NonNull
  public final EditText dialMobileEditText;

  @NonNull
  public final EditText dialMobileShipEditText;

  @NonNull
  public final TextInputLayout dialMobileShipTextInputLayout;

  @NonNull
  public final TextInputLayout dialPhoneTextInputLayout;

  @NonNull
  public final EditText die1;

  @NonNull
  public final TextInputLayout dil1;

  @NonNull
  public final EditText lastNameBillEditText;

  @NonNull
  public final TextInputLayout lastNameBillTextInputLayout;

  @NonNull
  public final EditText lastNameShipEditText;

  @NonNull
  public final TextInputLayout lastNameShipTextInputLayout;

  @NonNull
  public final RelativeLayout locationRL;

  @NonNull
  public final LinearLayout locationSearchView;

  @NonNull
  public final EditText mobileBillEditText;

  @NonNull
  public final TextInputLayout mobileBillTextInputLayout;

  @NonNull
  public final EditText mobileShipEditText;

  @NonNull
  public final TextInputLayout mobileShipTextInputLayout;

  /**
   * myLocation, myLocationLL, myLocationRippleView, myLocationRippleView1 and myLocationTextView
   * are five separate ids with four different view classes. bind requires all five, so none of
   * them can be dropped from the layout on its own.
   */
  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final FrameLayout myLocationLL;

  @NonNull
  public final RippleView myLocationRippleView;

  @NonNull
  public final RippleView myLocationRippleView1;

  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final EditText nameBillEditText;

  @NonNull
  public final TextInputLayout nameBillTextInputLayout;

  @NonNull
  public final EditText nameShipEditText;

  @NonNull
  public final TextInputLayout nameShipTextInputLayout;

  @NonNull
  public final EditText pinBillEditText;

  @NonNull
  public final TextInputLayout pinCodeBillTextInputLayout;

  @NonNull
  public final TextInputLayout pinCodeShipTextInputLayout;

  @NonNull
  public final EditText pinShipEditText;

  /**
   * Like every field here, this is non-null once bind has returned, because bind leaves through
   * its return only after each lookup has produced a view. Callers therefore need no null checks
   * on these fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout saveButtonLL;

  @NonNull
  public final RippleView saveButtonRippleContainer;

  @NonNull
  public final TextView searchLocationTextView;

  /**
   * Typed as plain View, so bind accepts a view of any class at this id. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final LinearLayout shipLayout;

  /**
   * Exposed as CheckBox, so its checked state can be read directly. Nothing in this binding adds a
   * listener to it or to any other view, so any reaction to a change must be wired up by whoever
   * holds the binding.
   */
  @NonNull
  public final CheckBox shipToSameAddressCheckBox;

  @NonNull
  public final RippleView shippingClearAllRippleView;

  @NonNull
  public final EditText stateBillEditText;

  @NonNull
  public final TextInputLayout stateBillTextInputLayout;

  @NonNull
  public final EditText stateShipEditText;

  @NonNull
  public final TextInputLayout stateShipTextInputLayout;

  /**
   * Takes one argument per field, in the same order as the field declarations and the lookups in
   * bind, and stores each one unchanged. Since it is private, its only caller is bind, which has
   * already rejected a null for every argument before getting here.
   */
  private FragmentAddBillShipAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressBill2EditText, @NonNull TextInputLayout addressBill2TextInputLayout,
      @NonNull EditText addressBillEditText, @NonNull TextInputLayout addressBillTextInputLayout,
      @NonNull ScrollView addressLayoutScroll, @NonNull EditText addressShip2EditText,
      @NonNull TextInputLayout addressShip2TextInputLayout, @NonNull EditText addressShipEditText,
      @NonNull TextInputLayout addressShipTextInputLayout, @NonNull LinearLayout billLayout,
      @NonNull RippleView billingClearAllRippleView, @NonNull EditText cbe1,
      @NonNull TextInputLayout cbl1, @NonNull RippleView changeAddressRippleView,
      @NonNull EditText cityBillEditText, @NonNull TextInputLayout cityBillTextInputLayout,
      @NonNull EditText cityShipEditText, @NonNull TextInputLayout cityShipTextInputLayout,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull EditText countryBillEditText,
      @NonNull TextInputLayout countryBillTextInputLayout, @NonNull EditText countryShipEditText,
      @NonNull TextInputLayout countryShipTextInputLayout, @NonNull EditText dialMobileEditText,
      @NonNull EditText dialMobileShipEditText,
      @NonNull TextInputLayout dialMobileShipTextInputLayout,
      @NonNull TextInputLayout dialPhoneTextInputLayout, @NonNull EditText die1,
      @NonNull TextInputLayout dil1, @NonNull EditText lastNameBillEditText,
      @NonNull TextInputLayout lastNameBillTextInputLayout,
      @NonNull EditText lastNameShipEditText,
      @NonNull TextInputLayout lastNameShipTextInputLayout, @NonNull RelativeLayout locationRL,
      @NonNull LinearLayout locationSearchView, @NonNull EditText mobileBillEditText,
      @NonNull TextInputLayout mobileBillTextInputLayout, @NonNull EditText mobileShipEditText,
      @NonNull TextInputLayout mobileShipTextInputLayout, @NonNull ImageView myLocation,
      @NonNull FrameLayout myLocationLL, @NonNull RippleView myLocationRippleView,
      @NonNull RippleView myLocationRippleView1, @NonNull TextView myLocationTextView,
      @NonNull EditText nameBillEditText, @NonNull TextInputLayout nameBillTextInputLayout,
      @NonNull EditText nameShipEditText, @NonNull TextInputLayout nameShipTextInputLayout,
      @NonNull EditText pinBillEditText, @NonNull TextInputLayout pinCodeBillTextInputLayout,
      @NonNull TextInputLayout pinCodeShipTextInputLayout, @NonNull EditText pinShipEditText,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull LinearLayout saveButtonLL, @NonNull RippleView saveButtonRippleContainer,
      @NonNull TextView searchLocationTextView, @NonNull View shadowView,
      @NonNull LinearLayout shipLayout, @NonNull CheckBox shipToSameAddressCheckBox,
      @NonNull RippleView shippingClearAllRippleView, @NonNull EditText stateBillEditText,
      @NonNull TextInputLayout stateBillTextInputLayout, @NonNull EditText stateShipEditText,
      @NonNull TextInputLayout stateShipTextInputLayout) {
    // These are plain assignments: no view is read, changed or given a listener. Building a
    // binding therefore has no visible effect on the UI.
    this.rootView = rootView;
    this.addressBill2EditText = addressBill2EditText;
    this.addressBill2TextInputLayout = addressBill2TextInputLayout;
    this.addressBillEditText = addressBillEditText;
    this.addressBillTextInputLayout = addressBillTextInputLayout;
    this.addressLayoutScroll = addressLayoutScroll;
    this.addressShip2EditText = addressShip2EditText;
    this.addressShip2TextInputLayout = addressShip2TextInputLayout;
    this.addressShipEditText = addressShipEditText;
    this.addressShipTextInputLayout = addressShipTextInputLayout;
    this.billLayout = billLayout;
    this.billingClearAllRippleView = billingClearAllRippleView;
    this.cbe1 = cbe1;
    this.cbl1 = cbl1;
    this.changeAddressRippleView = changeAddressRippleView;
    this.cityBillEditText = cityBillEditText;
    this.cityBillTextInputLayout = cityBillTextInputLayout;
    this.cityShipEditText = cityShipEditText;
    this.cityShipTextInputLayout = cityShipTextInputLayout;
    this.connectionContainer = connectionContainer;
    this.countryBillEditText = countryBillEditText;
    this.countryBillTextInputLayout = countryBillTextInputLayout;
    this.countryShipEditText = countryShipEditText;
    this.countryShipTextInputLayout = countryShipTextInputLayout;
    this.dialMobileEditText = dialMobileEditText;
    this.dialMobileShipEditText = dialMobileShipEditText;
    this.dialMobileShipTextInputLayout = dialMobileShipTextInputLayout;
    this.dialPhoneTextInputLayout = dialPhoneTextInputLayout;
    this.die1 = die1;
    this.dil1 = dil1;
    this.lastNameBillEditText = lastNameBillEditText;
    this.lastNameBillTextInputLayout = lastNameBillTextInputLayout;
    this.lastNameShipEditText = lastNameShipEditText;
    this.lastNameShipTextInputLayout = lastNameShipTextInputLayout;
    this.locationRL = locationRL;
    this.locationSearchView = locationSearchView;
    this.mobileBillEditText = mobileBillEditText;
    this.mobileBillTextInputLayout = mobileBillTextInputLayout;
    this.mobileShipEditText = mobileShipEditText;
    this.mobileShipTextInputLayout = mobileShipTextInputLayout;
    this.myLocation = myLocation;
    this.myLocationLL = myLocationLL;
    this.myLocationRippleView = myLocationRippleView;
    this.myLocationRippleView1 = myLocationRippleView1;
    this.myLocationTextView = myLocationTextView;
    this.nameBillEditText = nameBillEditText;
    this.nameBillTextInputLayout = nameBillTextInputLayout;
    this.nameShipEditText = nameShipEditText;
    this.nameShipTextInputLayout = nameShipTextInputLayout;
    this.pinBillEditText = pinBillEditText;
    this.pinCodeBillTextInputLayout = pinCodeBillTextInputLayout;
    this.pinCodeShipTextInputLayout = pinCodeShipTextInputLayout;
    this.pinShipEditText = pinShipEditText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.saveButtonLL = saveButtonLL;
    this.saveButtonRippleContainer = saveButtonRippleContainer;
    this.searchLocationTextView = searchLocationTextView;
    this.shadowView = shadowView;
    this.shipLayout = shipLayout;
    this.shipToSameAddressCheckBox = shipToSameAddressCheckBox;
    this.shippingClearAllRippleView = shippingClearAllRippleView;
    this.stateBillEditText = stateBillEditText;
    this.stateBillTextInputLayout = stateBillTextInputLayout;
    this.stateShipEditText = stateShipEditText;
    this.stateShipTextInputLayout = stateShipTextInputLayout;
  }

  /**
   * Returns the same RelativeLayout on every call. The return type is narrowed from the View that
   * ViewBinding declares to RelativeLayout, so callers can use layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The form for a detached tree. It delegates with a null parent and attachToParent false. With
   * no parent, the layout params written on the root in the layout file are not applied, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentAddBillShipAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only acceptable here because attachToParent is false, and the
    // three-argument form touches parent only when asked to attach.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. parent may be null only when attachToParent is
   * false, since the attach step below calls addView on it.
   */
  @NonNull
  public static FragmentAddBillShipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing a parent with false still lets the inflater
    // build layout params for the root from that parent, while the root stays detached until the
    // explicit step below.
    View root = inflater.inflate(R.layout.fragment_add_bill_ship_address, parent, false);
    // Attaching here instead of through inflate keeps root pointing at the layout's own top view.
    // With attach set to true, LayoutInflater.inflate returns the parent instead, and bind would
    // then search the parent's tree and cast the parent to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach. So if attachToParent is true and a required view is
    // missing, the exception is thrown with root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from a root that already exists, for example one inflated by a caller. It
   * searches each id below rootView, passes the found views to the constructor, and ends with a
   * NullPointerException instead of returning if any id is absent.
   */
  @NonNull
  public static FragmentAddBillShipAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out of it to the error
    // code that follows, and success leaves through the return at its end. The code after the
    // block therefore runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches below the root and returns null when no view
      // carries the id. Assigning its generic result to EditText inserts a cast, so a view that
      // has this id but a different class throws ClassCastException instead of taking the null
      // path.
      id = R.id.addressBill2EditText;
      EditText addressBill2EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressBill2EditText == null) {
        break missingId;
      }

      id = R.id.addressBill2TextInputLayout;
      TextInputLayout addressBill2TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressBill2TextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressBillEditText;
      EditText addressBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressBillEditText == null) {
        break missingId;
      }

      id = R.id.addressBillTextInputLayout;
      TextInputLayout addressBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressBillTextInputLayout == null) {
        break missingId;
      }

      // The error message reports the resource name, not the field name. A failure here would name
      // address_layout_scroll, the spelling used in the layout.
      id = R.id.address_layout_scroll;
      ScrollView addressLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutScroll == null) {
        break missingId;
      }

      id = R.id.addressShip2EditText;
      EditText addressShip2EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressShip2EditText == null) {
        break missingId;
      }

      id = R.id.addressShip2TextInputLayout;
      TextInputLayout addressShip2TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressShip2TextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressShipEditText;
      EditText addressShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressShipEditText == null) {
        break missingId;
      }

      id = R.id.addressShipTextInputLayout;
      TextInputLayout addressShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.bill_layout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.billingClearAllRippleView;
      RippleView billingClearAllRippleView = ViewBindings.findChildViewById(rootView, id);
      if (billingClearAllRippleView == null) {
        break missingId;
      }

      id = R.id.cbe1;
      EditText cbe1 = ViewBindings.findChildViewById(rootView, id);
      if (cbe1 == null) {
        break missingId;
      }

      id = R.id.cbl1;
      TextInputLayout cbl1 = ViewBindings.findChildViewById(rootView, id);
      if (cbl1 == null) {
        break missingId;
      }

      id = R.id.changeAddressRippleView;
      RippleView changeAddressRippleView = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressRippleView == null) {
        break missingId;
      }

      id = R.id.cityBillEditText;
      EditText cityBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityBillEditText == null) {
        break missingId;
      }

      id = R.id.cityBillTextInputLayout;
      TextInputLayout cityBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cityShipEditText;
      EditText cityShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityShipEditText == null) {
        break missingId;
      }

      id = R.id.cityShipTextInputLayout;
      TextInputLayout cityShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityShipTextInputLayout == null) {
        break missingId;
      }

      // Looked up as plain View because only the found view itself is handed on. Its class is not
      // checked here.
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups. So IncludeNoInternetBinding.bind is called even if a
      // later id turns out to be missing and this method throws. Its result, not the raw view, is
      // what the constructor receives.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.countryBillEditText;
      EditText countryBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryBillEditText == null) {
        break missingId;
      }

      id = R.id.countryBillTextInputLayout;
      TextInputLayout countryBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.countryShipEditText;
      EditText countryShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryShipEditText == null) {
        break missingId;
      }

      id = R.id.countryShipTextInputLayout;
      TextInputLayout countryShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dialMobileEditText;
      EditText dialMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialMobileEditText == null) {
        break missingId;
      }

      id = R.id.dialMobileShipEditText;
      EditText dialMobileShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialMobileShipEditText == null) {
        break missingId;
      }

      id = R.id.dialMobileShipTextInputLayout;
      TextInputLayout dialMobileShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialMobileShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dialPhoneTextInputLayout;
      TextInputLayout dialPhoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialPhoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.die1;
      EditText die1 = ViewBindings.findChildViewById(rootView, id);
      if (die1 == null) {
        break missingId;
      }

      id = R.id.dil1;
      TextInputLayout dil1 = ViewBindings.findChildViewById(rootView, id);
      if (dil1 == null) {
        break missingId;
      }

      id = R.id.lastNameBillEditText;
      EditText lastNameBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameBillEditText == null) {
        break missingId;
      }

      id = R.id.lastNameBillTextInputLayout;
      TextInputLayout lastNameBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameShipEditText;
      EditText lastNameShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameShipEditText == null) {
        break missingId;
      }

      id = R.id.lastNameShipTextInputLayout;
      TextInputLayout lastNameShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.locationRL;
      RelativeLayout locationRL = ViewBindings.findChildViewById(rootView, id);
      if (locationRL == null) {
        break missingId;
      }

      id = R.id.locationSearchView;
      LinearLayout locationSearchView = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchView == null) {
        break missingId;
      }

      id = R.id.mobileBillEditText;
      EditText mobileBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileBillEditText == null) {
        break missingId;
      }

      id = R.id.mobileBillTextInputLayout;
      TextInputLayout mobileBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileShipEditText;
      EditText mobileShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileShipEditText == null) {
        break missingId;
      }

      id = R.id.mobileShipTextInputLayout;
      TextInputLayout mobileShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.myLocationLL;
      FrameLayout myLocationLL = ViewBindings.findChildViewById(rootView, id);
      if (myLocationLL == null) {
        break missingId;
      }

      id = R.id.myLocationRippleView;
      RippleView myLocationRippleView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationRippleView == null) {
        break missingId;
      }

      // A separate id from myLocationRippleView, bound to a separate field. Both must exist, and
      // if either is missing bind throws and names that id.
      id = R.id.myLocationRippleView1;
      RippleView myLocationRippleView1 = ViewBindings.findChildViewById(rootView, id);
      if (myLocationRippleView1 == null) {
        break missingId;
      }

      id = R.id.myLocationTextView;
      TextView myLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTextView == null) {
        break missingId;
      }

      id = R.id.nameBillEditText;
      EditText nameBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameBillEditText == null) {
        break missingId;
      }

      id = R.id.nameBillTextInputLayout;
      TextInputLayout nameBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameShipEditText;
      EditText nameShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameShipEditText == null) {
        break missingId;
      }

      id = R.id.nameShipTextInputLayout;
      TextInputLayout nameShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pinBillEditText;
      EditText pinBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinBillEditText == null) {
        break missingId;
      }

      id = R.id.pinCodeBillTextInputLayout;
      TextInputLayout pinCodeBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pinCodeShipTextInputLayout;
      TextInputLayout pinCodeShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pinShipEditText;
      EditText pinShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinShipEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonLL;
      LinearLayout saveButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLL == null) {
        break missingId;
      }

      // Another id spelled with underscores, bound to the camel-case field
      // saveButtonRippleContainer. It is typed as RippleView, so this id must sit on a RippleView
      // or its subclass, or the assignment throws ClassCastException.
      id = R.id.save_button_ripple_container;
      RippleView saveButtonRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonRippleContainer == null) {
        break missingId;
      }

      id = R.id.searchLocationTextView;
      TextView searchLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationTextView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // An example of the stop-at-first rule: if both ship_layout and stateShipEditText were
      // absent, id would still hold R.id.ship_layout when the block is left. Only ship_layout
      // would appear in the message, and the later lookups would never run.
      id = R.id.ship_layout;
      LinearLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipLayout == null) {
        break missingId;
      }

      id = R.id.shipToSameAddressCheckBox;
      CheckBox shipToSameAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shipToSameAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.shippingClearAllRippleView;
      RippleView shippingClearAllRippleView = ViewBindings.findChildViewById(rootView, id);
      if (shippingClearAllRippleView == null) {
        break missingId;
      }

      id = R.id.stateBillEditText;
      EditText stateBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateBillEditText == null) {
        break missingId;
      }

      id = R.id.stateBillTextInputLayout;
      TextInputLayout stateBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.stateShipEditText;
      EditText stateShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateShipEditText == null) {
        break missingId;
      }

      // The last check. Reaching the return below means no lookup in the block produced null.
      id = R.id.stateShipTextInputLayout;
      TextInputLayout stateShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShipTextInputLayout == null) {
        break missingId;
      }

      // The cast is the only check on the root's own class. The nested binding takes the place of
      // the raw view found for connectionContainer in the argument order, so the constructor never
      // sees that raw view.
      return new FragmentAddBillShipAddressBinding((RelativeLayout) rootView, addressBill2EditText,
          addressBill2TextInputLayout, addressBillEditText, addressBillTextInputLayout,
          addressLayoutScroll, addressShip2EditText, addressShip2TextInputLayout,
          addressShipEditText, addressShipTextInputLayout, billLayout, billingClearAllRippleView,
          cbe1, cbl1, changeAddressRippleView, cityBillEditText, cityBillTextInputLayout,
          cityShipEditText, cityShipTextInputLayout, binding_connectionContainer,
          countryBillEditText, countryBillTextInputLayout, countryShipEditText,
          countryShipTextInputLayout, dialMobileEditText, dialMobileShipEditText,
          dialMobileShipTextInputLayout, dialPhoneTextInputLayout, die1, dil1, lastNameBillEditText,
          lastNameBillTextInputLayout, lastNameShipEditText, lastNameShipTextInputLayout,
          locationRL, locationSearchView, mobileBillEditText, mobileBillTextInputLayout,
          mobileShipEditText, mobileShipTextInputLayout, myLocation, myLocationLL,
          myLocationRippleView, myLocationRippleView1, myLocationTextView, nameBillEditText,
          nameBillTextInputLayout, nameShipEditText, nameShipTextInputLayout, pinBillEditText,
          pinCodeBillTextInputLayout, pinCodeShipTextInputLayout, pinShipEditText, progressBar,
          saveButton, saveButtonLL, saveButtonRippleContainer, searchLocationTextView, shadowView,
          shipLayout, shipToSameAddressCheckBox, shippingClearAllRippleView, stateBillEditText,
          stateBillTextInputLayout, stateShipEditText, stateShipTextInputLayout);
    }
    // Reached only through a break, with id still holding the value of the lookup that failed.
    // getResourceName turns that integer into a readable name of the form package:type/entry,
    // using the resources of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example "Missing
    // required view with ID: ...:id/bill_layout" when bill_layout is the first id found missing.
    // Callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

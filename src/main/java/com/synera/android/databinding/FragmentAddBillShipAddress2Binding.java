/*
 * Binds the child views of one inflated layout, with a RelativeLayout root, to typed final fields
 * so callers reach them without their own lookups. Most fields come in Bill and Ship groups of
 * text inputs, alongside location, clear-all and save controls. Callers take one of two paths:
 * inflate builds the view tree from the fragment_add_bill_ship_address2 layout and hands its root
 * to bind, or bind is called directly on a root that already exists. bind looks up each child view
 * by ID in a fixed order and calls the private constructor only once all are found; the first
 * missing view ends the lookup with an exception naming its ID.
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

public final class FragmentAddBillShipAddress2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the View it
   * receives to RelativeLayout before storing it here.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout L0;

  @NonNull public final LinearLayout LL0;

  /**
   * Each EditText and the TextInputLayout field with the matching name are bound by separate
   * lookups of separate IDs. Nothing in this class ties one to the other, so any nesting between
   * them comes only from the layout.
   */
  @NonNull public final EditText addressBill2EditText;

  @NonNull public final TextInputLayout addressBill2TextInputLayout;

  @NonNull public final EditText addressBillEditText;

  @NonNull public final TextInputLayout addressBillTextInputLayout;

  @NonNull public final ScrollView addressLayoutScroll;

  @NonNull public final EditText addressShip2EditText;

  @NonNull public final TextInputLayout addressShip2TextInputLayout;

  @NonNull public final EditText addressShipEditText;

  @NonNull public final TextInputLayout addressShipTextInputLayout;

  @NonNull public final LinearLayout billLayout;

  @NonNull public final RippleView billingClearAllRippleView;

  @NonNull public final EditText cbe1;

  @NonNull public final TextInputLayout cbl1;

  @NonNull public final RippleView changeAddressRippleView;

  @NonNull public final EditText cityBillEditText;

  @NonNull public final TextInputLayout cityBillTextInputLayout;

  @NonNull public final EditText cityShipEditText;

  @NonNull public final TextInputLayout cityShipTextInputLayout;

  /**
   * Unlike the other fields, this holds a second binding object, not a View. bind finds the view
   * with ID connectionContainer and passes it to IncludeNoInternetBinding.bind, so that included
   * layout's own views are reached through this field.
   */
  @NonNull public final IncludeNoInternetBinding connectionContainer;

  @NonNull public final EditText countryBillEditText;

  @NonNull public final TextInputLayout countryBillTextInputLayout;

  @NonNull public final EditText countryShipEditText;

  @NonNull public final TextInputLayout countryShipTextInputLayout;

  /**
   * No field is named dialMobileTextInputLayout. The dial TextInputLayout fields bound here are
   * dialMobileShipTextInputLayout and dialPhoneTextInputLayout, each a lookup of its own ID.
   */
  @NonNull public final EditText dialMobileEditText;

  @NonNull public final EditText dialMobileShipEditText;

  @NonNull public final TextInputLayout dialMobileShipTextInputLayout;

  @NonNull public final TextInputLayout dialPhoneTextInputLayout;

  @NonNull public final EditText die1;

  @NonNull public final TextInputLayout dil1;

  @NonNull public final EditText lastNameBillEditText;

  @NonNull public final TextInputLayout lastNameBillTextInputLayout;

  @NonNull public final EditText lastNameShipEditText;

  @NonNull public final TextInputLayout lastNameShipTextInputLayout;

  @NonNull public final RelativeLayout locationRL;

  @NonNull public final LinearLayout locationSearchView;

  @NonNull public final EditText mobileBillEditText;

  @NonNull public final TextInputLayout mobileBillTextInputLayout;

  @NonNull public final EditText mobileShipEditText;

  @NonNull public final TextInputLayout mobileShipTextInputLayout;

  @NonNull public final ImageView myLocation;

  @NonNull public final FrameLayout myLocationLL;

  @NonNull public final RippleView myLocationRippleView;

  /**
   * Bound from its own ID, distinct from myLocationRippleView. Both must be present or bind
   * throws.
   */
  @NonNull public final RippleView myLocationRippleView1;

  @NonNull public final TextView myLocationTextView;

  @NonNull public final EditText nameBillEditText;

  /**
   * Bound separately from nameBillEditText and paired by name with nameBillTextInputLayout2. The
   * ship side repeats the same arrangement with nameShipEditText2 and nameShipTextInputLayout2.
   */
  @NonNull public final EditText nameBillEditText2;

  @NonNull public final TextInputLayout nameBillTextInputLayout;

  @NonNull public final TextInputLayout nameBillTextInputLayout2;

  @NonNull public final EditText nameShipEditText;

  @NonNull public final EditText nameShipEditText2;

  @NonNull public final TextInputLayout nameShipTextInputLayout;

  @NonNull public final TextInputLayout nameShipTextInputLayout2;

  @NonNull public final EditText pinBillEditText;

  /**
   * Typed as TextView, unlike pinBillEditText. The ship side has no pin TextView field.
   */
  @NonNull public final TextView pinBillTextView;

  /**
   * The pin TextInputLayout fields use the word pinCode while their EditText fields use pin, so
   * search for both spellings when pairing them.
   */
  @NonNull public final TextInputLayout pinCodeBillTextInputLayout;

  @NonNull public final TextInputLayout pinCodeShipTextInputLayout;

  @NonNull public final EditText pinShipEditText;

  @NonNull public final ProgressBar progressBar;

  /**
   * The Button, its LinearLayout saveButtonLL and the RippleView saveButtonRippleContainer are
   * three separate lookups. Which of them a caller wires up is decided outside this class.
   */
  @NonNull public final Button saveButton;

  @NonNull public final LinearLayout saveButtonLL;

  @NonNull public final RippleView saveButtonRippleContainer;

  @NonNull public final TextView searchLocationTextView;

  /**
   * Declared as plain View, so only View members are available without a cast. bind accepts any
   * view that carries the shadowView ID.
   */
  @NonNull public final View shadowView;

  @NonNull public final LinearLayout shipLayout;

  /**
   * Bound only. No check-change handling is attached here, so reading or reacting to its checked
   * state is left to callers.
   */
  @NonNull public final CheckBox shipToSameAddressCheckBox;

  @NonNull public final RippleView shippingClearAllRippleView;

  @NonNull public final EditText stateBillEditText;

  @NonNull public final TextInputLayout stateBillTextInputLayout;

  @NonNull public final EditText stateShipEditText;

  @NonNull public final TextInputLayout stateShipTextInputLayout;

  /**
   * Only bind calls this constructor. Parameters follow the field order, and many share a type.
   * Swapping two EditText or TextInputLayout arguments in the call would still compile and would
   * silently bind fields to the wrong views.
   */
  private FragmentAddBillShipAddress2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout L0, @NonNull LinearLayout LL0, @NonNull EditText addressBill2EditText,
      @NonNull TextInputLayout addressBill2TextInputLayout, @NonNull EditText addressBillEditText,
      @NonNull TextInputLayout addressBillTextInputLayout,
      @NonNull ScrollView addressLayoutScroll, @NonNull EditText addressShip2EditText,
      @NonNull TextInputLayout addressShip2TextInputLayout, @NonNull EditText addressShipEditText,
      @NonNull TextInputLayout addressShipTextInputLayout, @NonNull LinearLayout billLayout,
      @NonNull RippleView billingClearAllRippleView, @NonNull EditText cbe1,
      @NonNull TextInputLayout cbl1, @NonNull RippleView changeAddressRippleView,
      @NonNull EditText cityBillEditText, @NonNull TextInputLayout cityBillTextInputLayout,
      @NonNull EditText cityShipEditText, @NonNull TextInputLayout cityShipTextInputLayout,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull EditText countryBillEditText,
      @NonNull TextInputLayout countryBillTextInputLayout,
      @NonNull EditText countryShipEditText,
      @NonNull TextInputLayout countryShipTextInputLayout,
      @NonNull EditText dialMobileEditText, @NonNull EditText dialMobileShipEditText,
      @NonNull TextInputLayout dialMobileShipTextInputLayout,
      @NonNull TextInputLayout dialPhoneTextInputLayout, @NonNull EditText die1,
      @NonNull TextInputLayout dil1, @NonNull EditText lastNameBillEditText,
      @NonNull TextInputLayout lastNameBillTextInputLayout,
      @NonNull EditText lastNameShipEditText,
      @NonNull TextInputLayout lastNameShipTextInputLayout,
      @NonNull RelativeLayout locationRL, @NonNull LinearLayout locationSearchView,
      @NonNull EditText mobileBillEditText,
      @NonNull TextInputLayout mobileBillTextInputLayout,
      @NonNull EditText mobileShipEditText,
      @NonNull TextInputLayout mobileShipTextInputLayout, @NonNull ImageView myLocation,
      @NonNull FrameLayout myLocationLL, @NonNull RippleView myLocationRippleView,
      @NonNull RippleView myLocationRippleView1, @NonNull TextView myLocationTextView,
      @NonNull EditText nameBillEditText, @NonNull EditText nameBillEditText2,
      @NonNull TextInputLayout nameBillTextInputLayout,
      @NonNull TextInputLayout nameBillTextInputLayout2, @NonNull EditText nameShipEditText,
      @NonNull EditText nameShipEditText2,
      @NonNull TextInputLayout nameShipTextInputLayout,
      @NonNull TextInputLayout nameShipTextInputLayout2, @NonNull EditText pinBillEditText,
      @NonNull TextView pinBillTextView,
      @NonNull TextInputLayout pinCodeBillTextInputLayout,
      @NonNull TextInputLayout pinCodeShipTextInputLayout, @NonNull EditText pinShipEditText,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull LinearLayout saveButtonLL, @NonNull RippleView saveButtonRippleContainer,
      @NonNull TextView searchLocationTextView, @NonNull View shadowView,
      @NonNull LinearLayout shipLayout, @NonNull CheckBox shipToSameAddressCheckBox,
      @NonNull RippleView shippingClearAllRippleView, @NonNull EditText stateBillEditText,
      @NonNull TextInputLayout stateBillTextInputLayout, @NonNull EditText stateShipEditText,
      @NonNull TextInputLayout stateShipTextInputLayout) {
    // Each assignment stores the reference as given. bind has already rejected every null lookup
    // result, so no check is repeated here.
    this.rootView = rootView;
    this.L0 = L0;
    this.LL0 = LL0;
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
    this.nameBillEditText2 = nameBillEditText2;
    this.nameBillTextInputLayout = nameBillTextInputLayout;
    this.nameBillTextInputLayout2 = nameBillTextInputLayout2;
    this.nameShipEditText = nameShipEditText;
    this.nameShipEditText2 = nameShipEditText2;
    this.nameShipTextInputLayout = nameShipTextInputLayout;
    this.nameShipTextInputLayout2 = nameShipTextInputLayout2;
    this.pinBillEditText = pinBillEditText;
    this.pinBillTextView = pinBillTextView;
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
   * Returns the same RelativeLayout on every call: the one cast and stored by bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached. The caller adds it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddBillShipAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called, and
   * a null parent makes that call throw NullPointerException.
   */
  @NonNull
  public static FragmentAddBillShipAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return parent
    // rather than the layout root, and bind needs the root itself. Passing parent still lets the
    // root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.fragment_add_bill_ship_address2, parent, false);
    // Attaching by hand after inflation lets the same root be returned and bound whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID makes bind throw, so inflate throws in that case too. If attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Looks up each view by ID among rootView's descendants through ViewBindings.findChildViewById,
   * in the fixed order below, and stops at the first null result. The lookups are generic and each
   * result is assigned to a typed local. A view that has the right ID but an incompatible class
   * therefore fails with ClassCastException at that assignment, not with the missing-ID exception.
   */
  @NonNull
  public static FragmentAddBillShipAddress2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed. That is why each step assigns id before searching.
    int id;
    // Every break missingId jumps past the return below to the exception code. Reaching the
    // constructor call therefore means every lookup found a view.
    missingId: {
      id = R.id.L0;
      // For example, if this view is absent, id still holds R.id.L0 when the break runs, and the
      // message built below names that ID.
      LinearLayout L0 = ViewBindings.findChildViewById(rootView, id);
      if (L0 == null) {
        break missingId;
      }

      id = R.id.LL0;
      LinearLayout LL0 = ViewBindings.findChildViewById(rootView, id);
      if (LL0 == null) {
        break missingId;
      }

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

      // The ID here is address_layout_scroll, while the field is addressLayoutScroll. Tracing this
      // view in the layout means searching for the underscored name, and a rename on either side
      // must keep this lookup pointing at the layout's ID.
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

      // Same underscored-ID pattern as above: the layout ID bill_layout feeds the field
      // billLayout.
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

      id = R.id.connectionContainer;
      // Looked up as plain View because it is the root of an included layout and is handed on
      // whole rather than used directly.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included layout is bound only after its root is found. If
      // IncludeNoInternetBinding.bind throws, that exception leaves this method directly instead
      // of going through the missingId path, and the lookups after this point never run.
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

      id = R.id.nameBillEditText2;
      EditText nameBillEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (nameBillEditText2 == null) {
        break missingId;
      }

      id = R.id.nameBillTextInputLayout;
      TextInputLayout nameBillTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameBillTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameBillTextInputLayout2;
      TextInputLayout nameBillTextInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (nameBillTextInputLayout2 == null) {
        break missingId;
      }

      id = R.id.nameShipEditText;
      EditText nameShipEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameShipEditText == null) {
        break missingId;
      }

      id = R.id.nameShipEditText2;
      EditText nameShipEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (nameShipEditText2 == null) {
        break missingId;
      }

      id = R.id.nameShipTextInputLayout;
      TextInputLayout nameShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameShipTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameShipTextInputLayout2;
      TextInputLayout nameShipTextInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (nameShipTextInputLayout2 == null) {
        break missingId;
      }

      id = R.id.pinBillEditText;
      EditText pinBillEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinBillEditText == null) {
        break missingId;
      }

      id = R.id.pinBillTextView;
      TextView pinBillTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinBillTextView == null) {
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

      // The ID is save_button_ripple_container while the field is saveButtonRippleContainer,
      // another underscored ID behind a camel-case field.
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

      // The layout ID ship_layout feeds the field shipLayout, matching the bill_layout lookup
      // above.
      id = R.id.ship_layout;
      LinearLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipLayout == null) {
        break missingId;
      }

      // Order decides which ID is reported. If this checkbox and a later view were both missing,
      // only this ID would appear in the message, since lookups stop at the first null.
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

      id = R.id.stateShipTextInputLayout;
      TextInputLayout stateShipTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShipTextInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another class would throw
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentAddBillShipAddress2Binding((RelativeLayout) rootView, L0, LL0,
          addressBill2EditText, addressBill2TextInputLayout, addressBillEditText,
          addressBillTextInputLayout, addressLayoutScroll, addressShip2EditText,
          addressShip2TextInputLayout, addressShipEditText, addressShipTextInputLayout, billLayout,
          billingClearAllRippleView, cbe1, cbl1, changeAddressRippleView, cityBillEditText,
          cityBillTextInputLayout, cityShipEditText, cityShipTextInputLayout,
          binding_connectionContainer, countryBillEditText, countryBillTextInputLayout,
          countryShipEditText, countryShipTextInputLayout, dialMobileEditText,
          dialMobileShipEditText, dialMobileShipTextInputLayout, dialPhoneTextInputLayout, die1,
          dil1, lastNameBillEditText, lastNameBillTextInputLayout, lastNameShipEditText,
          lastNameShipTextInputLayout, locationRL, locationSearchView, mobileBillEditText,
          mobileBillTextInputLayout, mobileShipEditText, mobileShipTextInputLayout, myLocation,
          myLocationLL, myLocationRippleView, myLocationRippleView1, myLocationTextView,
          nameBillEditText, nameBillEditText2, nameBillTextInputLayout, nameBillTextInputLayout2,
          nameShipEditText, nameShipEditText2, nameShipTextInputLayout, nameShipTextInputLayout2,
          pinBillEditText, pinBillTextView, pinCodeBillTextInputLayout,
          pinCodeShipTextInputLayout, pinShipEditText, progressBar, saveButton, saveButtonLL,
          saveButtonRippleContainer, searchLocationTextView, shadowView, shipLayout,
          shipToSameAddressCheckBox, shippingClearAllRippleView, stateBillEditText,
          stateBillTextInputLayout, stateShipEditText, stateShipTextInputLayout);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into its full
    // resource name, of the form package:id/entry. If cityShipEditText were missing, for example,
    // the message would end in id/cityShipEditText rather than show a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned and no partial binding is built, so callers receive either a complete
    // binding or this NullPointerException with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_edit_address layout in one object whose public final fields give
 * typed access to the address form: name, mobile, two address lines, city, pin, state and country
 * inputs, their TextInputLayout wrappers, the scroll container, the save button row and ripple, a
 * shadow view and the no-internet include. Both inflate overloads end in bind, which is the only
 * place an instance is built. bind resolves sixteen child ids in a fixed order and either returns
 * a fully populated binding or throws before any instance exists. The connection container is
 * wrapped by IncludeNoInternetBinding.bind, so its inner views are reached through that nested
 * binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;

public final class FragmentEditAddressBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its RelativeLayout type matches the cast bind
   * applies to the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address2EditText;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final ScrollView addressLayoutScroll;

  @NonNull
  public final EditText cityEditText;

  /**
   * Nested binding for the included no-internet layout; views inside the include are reached
   * through that object's fields, not through fields here.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final EditText country;

  @NonNull
  public final TextInputLayout countryName;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout pinCodeTextInputLayout;

  @NonNull
  public final EditText pinEditText;

  @NonNull
  public final LinearLayout saveButtonLL;

  @NonNull
  public final RippleView saveRippleView;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextInputLayout stateName;

  /**
   * Only bind calls this constructor, after checking each view for null, so every public field is
   * non-null once an instance exists.
   */
  private FragmentEditAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText address2EditText, @NonNull EditText addressEditText,
      @NonNull ScrollView addressLayoutScroll, @NonNull EditText cityEditText,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull EditText country,
      @NonNull TextInputLayout countryName, @NonNull EditText mobileEditText,
      @NonNull EditText nameEditText, @NonNull TextInputLayout pinCodeTextInputLayout,
      @NonNull EditText pinEditText, @NonNull LinearLayout saveButtonLL,
      @NonNull RippleView saveRippleView, @NonNull View shadowView, @NonNull EditText state,
      @NonNull TextInputLayout stateName) {
    this.rootView = rootView;
    this.address2EditText = address2EditText;
    this.addressEditText = addressEditText;
    this.addressLayoutScroll = addressLayoutScroll;
    this.cityEditText = cityEditText;
    this.connectionContainer = connectionContainer;
    this.country = country;
    this.countryName = countryName;
    this.mobileEditText = mobileEditText;
    this.nameEditText = nameEditText;
    this.pinCodeTextInputLayout = pinCodeTextInputLayout;
    this.pinEditText = pinEditText;
    this.saveButtonLL = saveButtonLL;
    this.saveRippleView = saveRippleView;
    this.shadowView = shadowView;
    this.state = state;
    this.stateName = stateName;
  }

  /**
   * Returns the same root object bind was given; all views in the fields sit beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved into parent layout
   * params until a caller attaches it somewhere.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; the root is added afterwards only when asked, which
   * requires a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup means no instance is built, so a returned binding always has every
   * field filled.
   */
  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with the last stored id and lands on the throw below. Example:
    // with cityEditText and stateName both missing, cityEditText, the fourth lookup, is the one
    // named.
    missingId: {
      id = R.id.address2EditText;
      EditText address2EditText = ViewBindings.findChildViewById(rootView, id);
      if (address2EditText == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.address_layout_scroll;
      ScrollView addressLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutScroll == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Binding the include here means an exception from the nested bind surfaces before country
      // and the later ids are checked.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextInputLayout countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pinCodeTextInputLayout;
      TextInputLayout pinCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      EditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.saveButtonLL;
      LinearLayout saveButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLL == null) {
        break missingId;
      }

      id = R.id.save_ripple_view;
      RippleView saveRippleView = ViewBindings.findChildViewById(rootView, id);
      if (saveRippleView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateName;
      TextInputLayout stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only at this point, so a root of another type throws
      // ClassCastException after all lookups have already succeeded.
      return new FragmentEditAddressBinding((RelativeLayout) rootView, address2EditText,
          addressEditText, addressLayoutScroll, cityEditText, binding_connectionContainer, country,
          countryName, mobileEditText, nameEditText, pinCodeTextInputLayout, pinEditText,
          saveButtonLL, saveRippleView, shadowView, state, stateName);
    }
    // The message ends with the full package:type/entry name of the id that failed, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

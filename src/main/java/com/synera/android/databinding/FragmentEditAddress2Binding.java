/*
 * Wraps the views of the fragment_edit_address2 layout in one object whose public final fields
 * give typed access to the address form: name, mobile, two address lines, city, pin, state and
 * country inputs, their TextInputLayout wrappers, the scroll container, the save button row and
 * ripple, a shadow view and the no-internet include. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind resolves sixteen child ids in a fixed order and either
 * returns a fully populated binding or throws before any instance exists. The connection container
 * is wrapped by IncludeNoInternetBinding.bind, so its inner views are reached through that nested
 * binding rather than through fields here.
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

public final class FragmentEditAddress2Binding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout because bind casts
   * the inflated root to that class.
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
   * Nested binding for the included no-internet layout; the views inside that include are reached
   * through this object's own fields.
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
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextInputLayout stateName;

  /**
   * Private, so bind is the only caller; each argument has already passed a null check there,
   * which is what backs the NonNull annotations on the fields.
   */
  private FragmentEditAddress2Binding(@NonNull RelativeLayout rootView,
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
   * Returns exactly the root that bind received; every view held in the fields is a descendant of
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into parent layout params until a caller adds it to a container.
   */
  @NonNull
  public static FragmentEditAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment and adds the root afterwards, so bind sees the
   * same root either way; when attachToParent is true the parent must be non-null, since addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentEditAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_address2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a null result from any lookup skips the constructor, so callers never receive a
   * partly bound object.
   */
  @NonNull
  public static FragmentEditAddress2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block jumps past the return to the exception code below,
    // carrying whichever id was stored last. Example: if addressEditText and state are both
    // absent, the search stops at addressEditText, the second lookup, and that is the id reported.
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
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before later ids such as country are checked.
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

      // The root is cast only here, so a root of another type throws ClassCastException even after
      // all sixteen lookups succeed.
      return new FragmentEditAddress2Binding((RelativeLayout) rootView, address2EditText,
          addressEditText, addressLayoutScroll, cityEditText, binding_connectionContainer, country,
          countryName, mobileEditText, nameEditText, pinCodeTextInputLayout, pinEditText,
          saveButtonLL, saveRippleView, shadowView, state, stateName);
    }
    // getResourceName yields the full package:type/entry form of the stored id, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

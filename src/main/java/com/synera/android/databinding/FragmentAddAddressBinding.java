/*
 * Binds the add-address layout, a RelativeLayout root holding a scrolling form (address, city,
 * state, country, PIN, name and mobile fields) plus location, save and clear controls, into typed
 * fields. Callers either inflate the layout through one of the inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by ID in a
 * fixed order and hands the results to the private constructor. The included connectionContainer
 * is exposed as its own IncludeNoInternetBinding instead of a plain View, so its children are
 * reached through that object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.synera.android.R;

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address2EditText;

  @NonNull
  public final EditText addressEditText;

  /**
   * Looked up through R.id.address_layout_scroll; the field name is the camel-case form of that
   * ID.
   */
  @NonNull
  public final ScrollView addressLayoutScroll;

  @NonNull
  public final RippleView changeAddressRippleView;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final RippleView clearAllRippleView;

  /**
   * Holds the binding built from the included view with ID connectionContainer, not the view
   * itself.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final EditText country;

  @NonNull
  public final EditText dialMobileEditText;

  @NonNull
  public final RelativeLayout locationRL;

  @NonNull
  public final LinearLayout locationSearchView;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final FrameLayout myLocationLL;

  @NonNull
  public final RippleView myLocationRippleView;

  /**
   * A separate view from myLocationRippleView, found through its own ID,
   * R.id.myLocationRippleView1.
   */
  @NonNull
  public final RippleView myLocationRippleView1;

  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText pinEditText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up through R.id.save_ripple_view.
   */
  @NonNull
  public final RippleView saveRippleView;

  @NonNull
  public final TextView searchLocationTextView;

  @NonNull
  public final EditText state;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores the references without further checks.
   */
  private FragmentAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText address2EditText, @NonNull EditText addressEditText,
      @NonNull ScrollView addressLayoutScroll, @NonNull RippleView changeAddressRippleView,
      @NonNull EditText cityEditText, @NonNull RippleView clearAllRippleView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull EditText country,
      @NonNull EditText dialMobileEditText, @NonNull RelativeLayout locationRL,
      @NonNull LinearLayout locationSearchView, @NonNull EditText mobileEditText,
      @NonNull ImageView myLocation, @NonNull FrameLayout myLocationLL,
      @NonNull RippleView myLocationRippleView, @NonNull RippleView myLocationRippleView1,
      @NonNull TextView myLocationTextView, @NonNull EditText nameEditText,
      @NonNull EditText pinEditText, @NonNull ProgressBar progressBar,
      @NonNull RippleView saveRippleView, @NonNull TextView searchLocationTextView,
      @NonNull EditText state) {
    this.rootView = rootView;
    this.address2EditText = address2EditText;
    this.addressEditText = addressEditText;
    this.addressLayoutScroll = addressLayoutScroll;
    this.changeAddressRippleView = changeAddressRippleView;
    this.cityEditText = cityEditText;
    this.clearAllRippleView = clearAllRippleView;
    this.connectionContainer = connectionContainer;
    this.country = country;
    this.dialMobileEditText = dialMobileEditText;
    this.locationRL = locationRL;
    this.locationSearchView = locationSearchView;
    this.mobileEditText = mobileEditText;
    this.myLocation = myLocation;
    this.myLocationLL = myLocationLL;
    this.myLocationRippleView = myLocationRippleView;
    this.myLocationRippleView1 = myLocationRippleView1;
    this.myLocationTextView = myLocationTextView;
    this.nameEditText = nameEditText;
    this.pinEditText = pinEditText;
    this.progressBar = progressBar;
    this.saveRippleView = saveRippleView;
    this.searchLocationTextView = searchLocationTextView;
    this.state = state;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // parameters for the root, while the explicit addView below does the attaching. This keeps
    // root as the layout's own top view for bind, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that came back null.
    // For example, if every view up to cityEditText exists but cityEditText is absent, the block
    // exits with id equal to R.id.cityEditText and the later views are never searched.
    missingId: {
      id = R.id.address2EditText;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing carries the ID.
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

      id = R.id.changeAddressRippleView;
      RippleView changeAddressRippleView = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressRippleView == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.clearAllRippleView;
      RippleView clearAllRippleView = ViewBindings.findChildViewById(rootView, id);
      if (clearAllRippleView == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      // Found as a plain View because the ID marks an included layout; its children are bound next
      // by IncludeNoInternetBinding.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeNoInternetBinding.bind always receives a found
      // view.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.dialMobileEditText;
      EditText dialMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialMobileEditText == null) {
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

      id = R.id.mobileEditText;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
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

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      EditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_ripple_view;
      RippleView saveRippleView = ViewBindings.findChildViewById(rootView, id);
      if (saveRippleView == null) {
        break missingId;
      }

      id = R.id.searchLocationTextView;
      TextView searchLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationTextView == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast of rootView to
      // RelativeLayout happens here, after the lookups.
      return new FragmentAddAddressBinding((RelativeLayout) rootView, address2EditText,
          addressEditText, addressLayoutScroll, changeAddressRippleView, cityEditText,
          clearAllRippleView, binding_connectionContainer, country, dialMobileEditText, locationRL,
          locationSearchView, mobileEditText, myLocation, myLocationLL, myLocationRippleView,
          myLocationRippleView1, myLocationTextView, nameEditText, pinEditText, progressBar,
          saveRippleView, searchLocationTextView, state);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/cityEditText, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID. Once that view is added to the layout, a later missing
    // one surfaces on the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_profile_list_item_address layout, whose root is a LinearLayout, to twelve public
 * final view fields: six TextViews, three inner LinearLayouts, a RippleView, a CheckBox and an
 * ImageButton. inflate builds the view tree and hands the root to bind. bind finds each of the
 * twelve by ID in field order, and either throws at the first missing one or builds the binding.
 * The fields are final, so a binding always refers to the views of the one root it was built from.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class UserProfileListItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressBtnLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout editAddressBtnLayout;

  @NonNull
  public final RippleView editBtn;

  @NonNull
  public final CheckBox markDefault;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final TextView state;

  /**
   * Private and without checks, because bind calls it only after every one of the twelve views was
   * found non-null.
   */
  private UserProfileListItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressBtnLayout,
      @NonNull LinearLayout addressLayout, @NonNull TextView city, @NonNull TextView country,
      @NonNull LinearLayout editAddressBtnLayout, @NonNull RippleView editBtn,
      @NonNull CheckBox markDefault, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull ImageButton removeBtn, @NonNull TextView state) {
    this.rootView = rootView;
    this.address = address;
    this.addressBtnLayout = addressBtnLayout;
    this.addressLayout = addressLayout;
    this.city = city;
    this.country = country;
    this.editAddressBtnLayout = editAddressBtnLayout;
    this.editBtn = editBtn;
    this.markDefault = markDefault;
    this.mobile = mobile;
    this.name = name;
    this.removeBtn = removeBtn;
    this.state = state;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrower than ViewBinding's View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileListItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileListItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only shapes the root's layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_profile_list_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException, and it must
   * contain all twelve IDs below.
   */
  @NonNull
  public static UserProfileListItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run from address to state. id is reassigned before each one, so it always holds the
    // ID of the current step.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_btn_layout;
      LinearLayout addressBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressBtnLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.edit_address_btn_layout;
      LinearLayout editAddressBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAddressBtnLayout == null) {
        break missingId;
      }

      // Example: if editBtn is missing, the six lookups before it succeed, id is R.id.editBtn at
      // the break, and markDefault through state are never searched.
      id = R.id.editBtn;
      RippleView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.markDefault;
      CheckBox markDefault = ViewBindings.findChildViewById(rootView, id);
      if (markDefault == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Only reached with all twelve views non-null. The root is cast, not looked up, so its own
      // ID plays no part.
      return new UserProfileListItemAddressBinding((LinearLayout) rootView, address,
          addressBtnLayout, addressLayout, city, country, editAddressBtnLayout, editBtn, markDefault,
          mobile, name, removeBtn, state);
    }
    // Builds the message from the full resource name of the first missing ID, not its integer
    // value, so it can be read without the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

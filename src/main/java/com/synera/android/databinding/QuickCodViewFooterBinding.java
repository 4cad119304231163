/*
 * Holds typed references to the views of the quick_cod_view_footer layout so callers can reach its
 * address, coupon, price and COD total widgets without repeated lookups. Both inflate methods load
 * the layout and pass the root to bind, which finds each required child by ID and hands them to
 * the private constructor. bind can also be called on a view inflated elsewhere. Each public field
 * is final and set once, so a binding stays tied to the one view tree it was built from. If any
 * required child is absent, bind throws instead of returning a partial binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class QuickCodViewFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. In bind it is the same object that fills
   * mainContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView addAddressRippleView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RippleView applyCouponRippleView;

  @NonNull
  public final TextView changeAddressLink;

  @NonNull
  public final RelativeLayout choosenAddress;

  @NonNull
  public final TextView cityWithPincode;

  @NonNull
  public final TextView codInformation;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView couponApplied;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final TextView discountAmt;

  @NonNull
  public final RelativeLayout discountView;

  @NonNull
  public final LinearLayout expandableContent;

  @NonNull
  public final ImageButton expandcollapsebutton;

  @NonNull
  public final RelativeLayout itemTotal;

  @NonNull
  public final TextView itemTotalAmt;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Not found by ID: bind fills it with the root view itself cast to LinearLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout noAddressView;

  @NonNull
  public final TextView noSavedAddress;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView priceDetails;

  @NonNull
  public final RelativeLayout priceDetailsHeader;

  @NonNull
  public final TextView priceValueHeader;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView totalAmt;

  @NonNull
  public final TextView totalCodAmount;

  @NonNull
  public final RelativeLayout totalCodChargesView;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * argument. The argument order must match the call at the end of bind.
   */
  private QuickCodViewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView addAddressRippleView, @NonNull TextView address,
      @NonNull RippleView applyCouponRippleView, @NonNull TextView changeAddressLink,
      @NonNull RelativeLayout choosenAddress, @NonNull TextView cityWithPincode,
      @NonNull TextView codInformation, @NonNull TextView country, @NonNull TextView couponApplied,
      @NonNull EditText couponCodeEditText, @NonNull TextView discountAmt,
      @NonNull RelativeLayout discountView, @NonNull LinearLayout expandableContent,
      @NonNull ImageButton expandcollapsebutton, @NonNull RelativeLayout itemTotal,
      @NonNull TextView itemTotalAmt, @NonNull ImageView locationIcon,
      @NonNull LinearLayout mainContainer, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull RelativeLayout noAddressView, @NonNull TextView noSavedAddress,
      @NonNull LinearLayout orderLayout, @NonNull TextView priceDetails,
      @NonNull RelativeLayout priceDetailsHeader, @NonNull TextView priceValueHeader,
      @NonNull TextView state, @NonNull TextView totalAmt, @NonNull TextView totalCodAmount,
      @NonNull RelativeLayout totalCodChargesView) {
    this.rootView = rootView;
    this.addAddressRippleView = addAddressRippleView;
    this.address = address;
    this.applyCouponRippleView = applyCouponRippleView;
    this.changeAddressLink = changeAddressLink;
    this.choosenAddress = choosenAddress;
    this.cityWithPincode = cityWithPincode;
    this.codInformation = codInformation;
    this.country = country;
    this.couponApplied = couponApplied;
    this.couponCodeEditText = couponCodeEditText;
    this.discountAmt = discountAmt;
    this.discountView = discountView;
    this.expandableContent = expandableContent;
    this.expandcollapsebutton = expandcollapsebutton;
    this.itemTotal = itemTotal;
    this.itemTotalAmt = itemTotalAmt;
    this.locationIcon = locationIcon;
    this.mainContainer = mainContainer;
    this.mobile = mobile;
    this.name = name;
    this.noAddressView = noAddressView;
    this.noSavedAddress = noSavedAddress;
    this.orderLayout = orderLayout;
    this.priceDetails = priceDetails;
    this.priceDetailsHeader = priceDetailsHeader;
    this.priceValueHeader = priceValueHeader;
    this.state = state;
    this.totalAmt = totalAmt;
    this.totalCodAmount = totalCodAmount;
    this.totalCodChargesView = totalCodChargesView;
  }

  /**
   * Returns the LinearLayout handed over by bind, so callers add or show this view to display the
   * bound widgets.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickCodViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickCodViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.quick_cod_view_footer, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. Attaching happens before bind, so if a child turns out missing the
    // root is still left added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, not only one from inflate. The root must be a
   * LinearLayout, but that cast is only reached after the first seventeen lookups succeed, so a
   * missing early child is reported first.
   */
  @NonNull
  public static QuickCodViewFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id is overwritten before each lookup, so after a break it names the failing one. For
    // example, if add_address_ripple_view is present but address is not, id holds R.id.address and
    // no later lookups run.
    missingId: {
      id = R.id.add_address_ripple_view;
      RippleView addAddressRippleView = ViewBindings.findChildViewById(rootView, id);
      if (addAddressRippleView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apply_coupon_ripple_view;
      RippleView applyCouponRippleView = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponRippleView == null) {
        break missingId;
      }

      id = R.id.change_address_link;
      TextView changeAddressLink = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLink == null) {
        break missingId;
      }

      id = R.id.choosen_address;
      RelativeLayout choosenAddress = ViewBindings.findChildViewById(rootView, id);
      if (choosenAddress == null) {
        break missingId;
      }

      id = R.id.city_with_pincode;
      TextView cityWithPincode = ViewBindings.findChildViewById(rootView, id);
      if (cityWithPincode == null) {
        break missingId;
      }

      id = R.id.cod_information;
      TextView codInformation = ViewBindings.findChildViewById(rootView, id);
      if (codInformation == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.coupon_applied;
      TextView couponApplied = ViewBindings.findChildViewById(rootView, id);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.coupon_code_editText;
      EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.discount_amt;
      TextView discountAmt = ViewBindings.findChildViewById(rootView, id);
      if (discountAmt == null) {
        break missingId;
      }

      id = R.id.discount_view;
      RelativeLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.expandableContent;
      LinearLayout expandableContent = ViewBindings.findChildViewById(rootView, id);
      if (expandableContent == null) {
        break missingId;
      }

      id = R.id.expandcollapsebutton;
      ImageButton expandcollapsebutton = ViewBindings.findChildViewById(rootView, id);
      if (expandcollapsebutton == null) {
        break missingId;
      }

      id = R.id.item_total;
      RelativeLayout itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.item_total_amt;
      TextView itemTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalAmt == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so it needs no null check. This cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mainContainer = (LinearLayout) rootView;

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

      id = R.id.no_address_view;
      RelativeLayout noAddressView = ViewBindings.findChildViewById(rootView, id);
      if (noAddressView == null) {
        break missingId;
      }

      id = R.id.no_saved_address;
      TextView noSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (noSavedAddress == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.price_details;
      TextView priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.price_details_header;
      RelativeLayout priceDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsHeader == null) {
        break missingId;
      }

      id = R.id.price_value_header;
      TextView priceValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceValueHeader == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.total_cod_amount;
      TextView totalCodAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalCodAmount == null) {
        break missingId;
      }

      id = R.id.total_cod_charges_view;
      RelativeLayout totalCodChargesView = ViewBindings.findChildViewById(rootView, id);
      if (totalCodChargesView == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null, so every @NonNull field of the binding
      // holds a real view.
      return new QuickCodViewFooterBinding((LinearLayout) rootView, addAddressRippleView, address,
          applyCouponRippleView, changeAddressLink, choosenAddress, cityWithPincode, codInformation,
          country, couponApplied, couponCodeEditText, discountAmt, discountView, expandableContent,
          expandcollapsebutton, itemTotal, itemTotalAmt, locationIcon, mainContainer, mobile, name,
          noAddressView, noSavedAddress, orderLayout, priceDetails, priceDetailsHeader,
          priceValueHeader, state, totalAmt, totalCodAmount, totalCodChargesView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view, for example ending in id/total_amt. This line runs only after a break, so id is always
    // one that was actually looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with absent views. The
    // failure surfaces at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

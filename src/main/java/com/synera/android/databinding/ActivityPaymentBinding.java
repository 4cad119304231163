/*
 * Binds the payment screen layout to typed references, so callers can reach its views without
 * repeated id lookups. Either inflate overload builds the tree from R.layout.activity_payment and
 * passes its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up each required view by id in a fixed order, wraps the included no-internet section in
 * its own IncludeNoInternetBinding, and hands everything to the private constructor, which stores
 * them in final fields. If any lookup fails, no binding is created and a NullPointerException
 * names the first missing id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Holds one final reference per required view of the layout; because the constructor is private,
 * instances come only through bind, and each field is set once there.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the RelativeLayout that bind casts the root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addonChargesPayment;

  @NonNull
  public final RelativeLayout addonChargesViewRL;

  @NonNull
  public final TextView address;

  @NonNull
  public final RippleView addressBtnRippleView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView city;

  /**
   * Not a plain view: the included no-internet section gets its own binding, so its inner views
   * are reached through this nested object rather than through fields of this class.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView deliveryAddressHead;

  @NonNull
  public final TextView discountAmt;

  @NonNull
  public final RippleView editAddressBtnRippleView;

  @NonNull
  public final CheckBox includeAddressCheckBox;

  @NonNull
  public final CheckBox includeOrderDetailsCheckBox;

  @NonNull
  public final TextView syneraMoneyDiscountAmt;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderStatusHead;

  @NonNull
  public final LinearLayout paymentOptionsLayout;

  @NonNull
  public final TextView prepaidDiscount;

  @NonNull
  public final TextView prepaidDiscountAmt;

  @NonNull
  public final RelativeLayout prepaidDiscountRL;

  @NonNull
  public final TextView prepaidMsg;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout queryEmail;

  @NonNull
  public final TextView queryEmailHead;

  @NonNull
  public final RippleView queryRippleView;

  @NonNull
  public final TextView referralDiscountAmt;

  @NonNull
  public final RelativeLayout referralDiscountRL;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shippingAmt;

  @NonNull
  public final TextView state;

  @NonNull
  public final RelativeLayout taxLayout;

  /**
   * Declared as the androidx appcompat Toolbar rather than the platform one, so the view under
   * this id in the layout must be that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmt;

  @NonNull
  public final TextView totalOrderAmt;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView tvTax;

  /**
   * Only assigns the views that bind has already found; it does no checks of its own, so the
   * non-null guarantee on every field rests on bind.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addonChargesPayment, @NonNull RelativeLayout addonChargesViewRL,
      @NonNull TextView address, @NonNull RippleView addressBtnRippleView,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout amountLayout,
      @NonNull TextView city, @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull TextView country, @NonNull TextView deliveryAddressHead,
      @NonNull TextView discountAmt, @NonNull RippleView editAddressBtnRippleView,
      @NonNull CheckBox includeAddressCheckBox, @NonNull CheckBox includeOrderDetailsCheckBox,
      @NonNull TextView syneraMoneyDiscountAmt, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull LinearLayout orderLayout, @NonNull TextView orderStatusHead,
      @NonNull LinearLayout paymentOptionsLayout, @NonNull TextView prepaidDiscount,
      @NonNull TextView prepaidDiscountAmt, @NonNull RelativeLayout prepaidDiscountRL,
      @NonNull TextView prepaidMsg, @NonNull TextView quantity, @NonNull LinearLayout queryEmail,
      @NonNull TextView queryEmailHead, @NonNull RippleView queryRippleView,
      @NonNull TextView referralDiscountAmt, @NonNull RelativeLayout referralDiscountRL,
      @NonNull ScrollView scrollView, @NonNull TextView shippingAmt, @NonNull TextView state,
      @NonNull RelativeLayout taxLayout, @NonNull Toolbar toolbar, @NonNull TextView totalAmt,
      @NonNull TextView totalOrderAmt, @NonNull TextView totalPayment, @NonNull TextView tvTax) {
    this.rootView = rootView;
    this.addonChargesPayment = addonChargesPayment;
    this.addonChargesViewRL = addonChargesViewRL;
    this.address = address;
    this.addressBtnRippleView = addressBtnRippleView;
    this.addressLayout = addressLayout;
    this.amountLayout = amountLayout;
    this.city = city;
    // Stores the nested binding built in bind, not the raw included view it was made from.
    this.connectionContainer = connectionContainer;
    this.country = country;
    this.deliveryAddressHead = deliveryAddressHead;
    this.discountAmt = discountAmt;
    this.editAddressBtnRippleView = editAddressBtnRippleView;
    this.includeAddressCheckBox = includeAddressCheckBox;
    this.includeOrderDetailsCheckBox = includeOrderDetailsCheckBox;
    this.syneraMoneyDiscountAmt = syneraMoneyDiscountAmt;
    this.mobile = mobile;
    this.name = name;
    this.orderLayout = orderLayout;
    this.orderStatusHead = orderStatusHead;
    this.paymentOptionsLayout = paymentOptionsLayout;
    this.prepaidDiscount = prepaidDiscount;
    this.prepaidDiscountAmt = prepaidDiscountAmt;
    this.prepaidDiscountRL = prepaidDiscountRL;
    this.prepaidMsg = prepaidMsg;
    this.quantity = quantity;
    this.queryEmail = queryEmail;
    this.queryEmailHead = queryEmailHead;
    this.queryRippleView = queryRippleView;
    this.referralDiscountAmt = referralDiscountAmt;
    this.referralDiscountRL = referralDiscountRL;
    this.scrollView = scrollView;
    this.shippingAmt = shippingAmt;
    this.state = state;
    this.taxLayout = taxLayout;
    this.toolbar = toolbar;
    this.totalAmt = totalAmt;
    this.totalOrderAmt = totalOrderAmt;
    this.totalPayment = totalPayment;
    this.tvTax = tvTax;
  }

  /**
   * Implements ViewBinding with the narrower RelativeLayout return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the activity case: no parent and no attaching, so layout_ attributes on the root
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; when attachToParent is true, parent must be
   * non-null because it is used directly to add the root.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent; parent, when
    // given, still supplies layout params, and attaching is done by hand below so bind receives
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that holds every required id beneath that
   * root.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to look up before searching, so on break the id variable
    // names the view that failed; e.g. with addonChargesPayment and addonChargesViewRL present but
    // address absent, control leaves the block with id equal to R.id.address and the later views
    // are never searched.
    missingId: {
      id = R.id.addonChargesPayment;
      // findChildViewById searches the views beneath rootView; the result type is inferred from
      // the declared variable, so a view of another class under this id fails with a
      // ClassCastException rather than a null.
      TextView addonChargesPayment = ViewBindings.findChildViewById(rootView, id);
      if (addonChargesPayment == null) {
        break missingId;
      }

      id = R.id.addonChargesViewRL;
      RelativeLayout addonChargesViewRL = ViewBindings.findChildViewById(rootView, id);
      if (addonChargesViewRL == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_btn_ripple_view;
      RippleView addressBtnRippleView = ViewBindings.findChildViewById(rootView, id);
      if (addressBtnRippleView == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are checked by the nested bind on the next step.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside this nested bind surfaces before
      // the views listed after it are searched.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.delivery_address_head;
      TextView deliveryAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressHead == null) {
        break missingId;
      }

      id = R.id.discount_amt;
      TextView discountAmt = ViewBindings.findChildViewById(rootView, id);
      if (discountAmt == null) {
        break missingId;
      }

      id = R.id.edit_address_btn_ripple_view;
      RippleView editAddressBtnRippleView = ViewBindings.findChildViewById(rootView, id);
      if (editAddressBtnRippleView == null) {
        break missingId;
      }

      id = R.id.includeAddressCheckBox;
      CheckBox includeAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (includeAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.includeOrderDetailsCheckBox;
      CheckBox includeOrderDetailsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderDetailsCheckBox == null) {
        break missingId;
      }

      id = R.id.synera_money_discount_amt;
      TextView syneraMoneyDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (syneraMoneyDiscountAmt == null) {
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

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_status_head;
      TextView orderStatusHead = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusHead == null) {
        break missingId;
      }

      id = R.id.payment_options_layout;
      LinearLayout paymentOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsLayout == null) {
        break missingId;
      }

      id = R.id.prepaid_discount;
      TextView prepaidDiscount = ViewBindings.findChildViewById(rootView, id);
      if (prepaidDiscount == null) {
        break missingId;
      }

      id = R.id.prepaid_discount_amt;
      TextView prepaidDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (prepaidDiscountAmt == null) {
        break missingId;
      }

      id = R.id.prepaidDiscountRL;
      RelativeLayout prepaidDiscountRL = ViewBindings.findChildViewById(rootView, id);
      if (prepaidDiscountRL == null) {
        break missingId;
      }

      id = R.id.prepaidMsg;
      TextView prepaidMsg = ViewBindings.findChildViewById(rootView, id);
      if (prepaidMsg == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.query_email;
      LinearLayout queryEmail = ViewBindings.findChildViewById(rootView, id);
      if (queryEmail == null) {
        break missingId;
      }

      id = R.id.query_email_head;
      TextView queryEmailHead = ViewBindings.findChildViewById(rootView, id);
      if (queryEmailHead == null) {
        break missingId;
      }

      id = R.id.queryRippleView;
      RippleView queryRippleView = ViewBindings.findChildViewById(rootView, id);
      if (queryRippleView == null) {
        break missingId;
      }

      id = R.id.referral_discount_amt;
      TextView referralDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (referralDiscountAmt == null) {
        break missingId;
      }

      id = R.id.referralDiscountRL;
      RelativeLayout referralDiscountRL = ViewBindings.findChildViewById(rootView, id);
      if (referralDiscountRL == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shipping_amt;
      TextView shippingAmt = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmt == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.taxLayout;
      RelativeLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.total_order_amt;
      TextView totalOrderAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmt == null) {
        break missingId;
      }

      id = R.id.total_payment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found, so the code falls
      // through to building the binding.
      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a tree with another root type makes
      // this throw ClassCastException instead of the missing-view error below.
      return new ActivityPaymentBinding((RelativeLayout) rootView, addonChargesPayment,
          addonChargesViewRL, address, addressBtnRippleView, addressLayout, amountLayout, city,
          binding_connectionContainer, country, deliveryAddressHead, discountAmt,
          editAddressBtnRippleView, includeAddressCheckBox, includeOrderDetailsCheckBox,
          syneraMoneyDiscountAmt, mobile, name, orderLayout, orderStatusHead, paymentOptionsLayout,
          prepaidDiscount, prepaidDiscountAmt, prepaidDiscountRL, prepaidMsg, quantity, queryEmail,
          queryEmailHead, queryRippleView, referralDiscountAmt, referralDiscountRL, scrollView,
          shippingAmt, state, taxLayout, toolbar, totalAmt, totalOrderAmt, totalPayment, tvTax);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that want to handle missing views must catch
    // that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

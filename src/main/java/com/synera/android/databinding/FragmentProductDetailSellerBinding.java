/*
 * Binds the views of the fragment_product_detail_seller layout to typed final fields. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up fourteen views by id
 * beneath the root in a fixed order, takes the root itself as specsLL, and passes them all to the
 * private constructor. If any lookup returns null, bind throws instead of building a binding, so
 * every public field of a returned instance is non-null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentProductDetailSellerBinding implements ViewBinding {
  /**
   * The inflated root; bind also stores this same object in specsLL, so both fields refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LL1;

  @NonNull
  public final TextView TX1;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView businessAddress;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final ImageView collapseView;

  @NonNull
  public final TextView countryoforigin;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final LinearLayout specDetails;

  /**
   * Not found by id: bind casts the root into this field, so it is the root LinearLayout rather
   * than a child of it.
   */
  @NonNull
  public final LinearLayout specsLL;

  @NonNull
  public final TableLayout specsTable;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtSpecification;

  /**
   * Declared as a plain View, so any widget type carrying R.id.view1 is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View view1;

  /**
   * Argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so swapping two of them still compiles but binds fields to the wrong views.
   */
  private FragmentProductDetailSellerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LL1,
      @NonNull TextView TX1, @NonNull TextView brandName, @NonNull TextView businessAddress,
      @NonNull TextView businessName, @NonNull ImageView collapseView,
      @NonNull TextView countryoforigin, @NonNull ImageView expandView, @NonNull TextView shipping,
      @NonNull LinearLayout specDetails, @NonNull LinearLayout specsLL,
      @NonNull TableLayout specsTable, @NonNull TextView txtShipping,
      @NonNull TextView txtSpecification, @NonNull View view1) {
    this.rootView = rootView;
    this.LL1 = LL1;
    this.TX1 = TX1;
    this.brandName = brandName;
    this.businessAddress = businessAddress;
    this.businessName = businessName;
    this.collapseView = collapseView;
    this.countryoforigin = countryoforigin;
    this.expandView = expandView;
    this.shipping = shipping;
    this.specDetails = specDetails;
    this.specsLL = specsLL;
    this.specsTable = specsTable;
    this.txtShipping = txtShipping;
    this.txtSpecification = txtSpecification;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentProductDetailSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving attaching to the step below. When attachToParent is true the parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_detail_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailSellerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so when several views are absent only the earliest is
    // reported. For example, if both brandName and shipping are missing, id still holds
    // R.id.brandName at the break.
    missingId: {
      id = R.id.LL1;
      LinearLayout LL1 = ViewBindings.findChildViewById(rootView, id);
      if (LL1 == null) {
        break missingId;
      }

      id = R.id.TX1;
      TextView TX1 = ViewBindings.findChildViewById(rootView, id);
      if (TX1 == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.businessAddress;
      TextView businessAddress = ViewBindings.findChildViewById(rootView, id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.businessName;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.collapseView;
      ImageView collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.countryoforigin;
      TextView countryoforigin = ViewBindings.findChildViewById(rootView, id);
      if (countryoforigin == null) {
        break missingId;
      }

      id = R.id.expandView;
      ImageView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.shipping;
      TextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.specDetails;
      LinearLayout specDetails = ViewBindings.findChildViewById(rootView, id);
      if (specDetails == null) {
        break missingId;
      }

      // The lookups search beneath the root, so the root's own view is bound by a cast instead. A
      // root that is not a LinearLayout throws ClassCastException here, after the earlier lookups
      // have succeeded.
      LinearLayout specsLL = (LinearLayout) rootView;

      id = R.id.specsTable;
      TableLayout specsTable = ViewBindings.findChildViewById(rootView, id);
      if (specsTable == null) {
        break missingId;
      }

      id = R.id.txtShipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txtSpecification;
      TextView txtSpecification = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecification == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentProductDetailSellerBinding((LinearLayout) rootView, LL1, TX1, brandName,
          businessAddress, businessName, collapseView, countryoforigin, expandView, shipping,
          specDetails, specsLL, specsTable, txtShipping, txtSpecification, view1);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_product_detail_specification2 layout. inflate
 * builds the view tree, adds it to the parent only when asked, then hands the root to bind; bind
 * can also be called alone on a tree inflated elsewhere. bind looks up fifteen required children
 * by id in a fixed order and throws at the first one that is absent. The root must be a
 * LinearLayout, and it also serves as specsLL. Every field is final and set once by the private
 * constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentProductDetailSpecification2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LL1;

  @NonNull
  public final TextView TX1;

  @NonNull
  public final ImageView collapseView;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final TableRow packageDetailRow;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final LinearLayout specDetails;

  /**
   * Same object as rootView rather than a separate child; bind casts the root instead of searching
   * for an id.
   */
  @NonNull
  public final LinearLayout specsLL;

  @NonNull
  public final TableLayout specsTable;

  @NonNull
  public final TextView txtPackagedetails;

  @NonNull
  public final TextView txtProductId;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtSpecification;

  @NonNull
  public final TextView txtVendordetails;

  @NonNull
  public final TableRow vendorDetailRow;

  /**
   * Declared as plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to get an instance, and it passes each view only after
   * checking it is non-null.
   */
  private FragmentProductDetailSpecification2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LL1, @NonNull TextView TX1, @NonNull ImageView collapseView,
      @NonNull ImageView expandView, @NonNull TableRow packageDetailRow, @NonNull TextView shipping,
      @NonNull LinearLayout specDetails, @NonNull LinearLayout specsLL,
      @NonNull TableLayout specsTable, @NonNull TextView txtPackagedetails,
      @NonNull TextView txtProductId, @NonNull TextView txtShipping,
      @NonNull TextView txtSpecification, @NonNull TextView txtVendordetails,
      @NonNull TableRow vendorDetailRow, @NonNull View view1) {
    this.rootView = rootView;
    this.LL1 = LL1;
    this.TX1 = TX1;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.packageDetailRow = packageDetailRow;
    this.shipping = shipping;
    this.specDetails = specDetails;
    this.specsLL = specsLL;
    this.specsTable = specsTable;
    this.txtPackagedetails = txtPackagedetails;
    this.txtProductId = txtProductId;
    this.txtShipping = txtShipping;
    this.txtSpecification = txtSpecification;
    this.txtVendordetails = txtVendordetails;
    this.vendorDetailRow = vendorDetailRow;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailSpecification2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailSpecification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that match it, but attach is always false
    // here; addView below does the attaching so it follows the caller's flag.
    View root = inflater.inflate(R.layout.fragment_product_detail_specification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws with the root already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailSpecification2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that failed;
    // with LL1 present and TX1 absent, id ends as R.id.TX1 and no later lookup runs.
    missingId: {
      id = R.id.LL1;
      // The generic result is cast to the declared type, so a view of another class that has this
      // id throws ClassCastException instead of reaching the break.
      LinearLayout LL1 = ViewBindings.findChildViewById(rootView, id);
      if (LL1 == null) {
        break missingId;
      }

      id = R.id.TX1;
      TextView TX1 = ViewBindings.findChildViewById(rootView, id);
      if (TX1 == null) {
        break missingId;
      }

      id = R.id.collapseView;
      ImageView collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.expandView;
      ImageView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.packageDetailRow;
      TableRow packageDetailRow = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailRow == null) {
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

      // No lookup and no break on this step: the root is cast directly, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout specsLL = (LinearLayout) rootView;

      id = R.id.specsTable;
      TableLayout specsTable = ViewBindings.findChildViewById(rootView, id);
      if (specsTable == null) {
        break missingId;
      }

      id = R.id.txtPackagedetails;
      TextView txtPackagedetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPackagedetails == null) {
        break missingId;
      }

      id = R.id.txtProductId;
      TextView txtProductId = ViewBindings.findChildViewById(rootView, id);
      if (txtProductId == null) {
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

      id = R.id.txtVendordetails;
      TextView txtVendordetails = ViewBindings.findChildViewById(rootView, id);
      if (txtVendordetails == null) {
        break missingId;
      }

      id = R.id.vendorDetailRow;
      TableRow vendorDetailRow = ViewBindings.findChildViewById(rootView, id);
      if (vendorDetailRow == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of the root cannot fail here because
      // the one for specsLL already passed.
      return new FragmentProductDetailSpecification2Binding((LinearLayout) rootView, LL1, TX1,
          collapseView, expandView, packageDetailRow, shipping, specDetails, specsLL, specsTable,
          txtPackagedetails, txtProductId, txtShipping, txtSpecification, txtVendordetails,
          vendorDetailRow, view1);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // <package>:id/TX1.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing null was dereferenced, so a caller that
    // handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

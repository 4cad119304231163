/*
 * Gives typed access to the views of the fragment_product_detail_specification layout. inflate
 * creates the tree, attaches it to the parent when requested, and passes the root to bind, which
 * can also be used on an existing tree. bind resolves thirteen required children by id in a fixed
 * order, the same steps as FragmentProductDetailSpecification2Binding less the vendor row and its
 * text. The first absent view ends the lookups with an exception naming its id. The root must be a
 * LinearLayout and is also exposed as specsLL.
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

public final class FragmentProductDetailSpecificationBinding implements ViewBinding {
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
   * Not a child lookup: holds the root LinearLayout itself.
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
  public final View view1;

  /**
   * Only bind calls this, after every view has passed its null check, so all fields are non-null.
   */
  private FragmentProductDetailSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LL1, @NonNull TextView TX1, @NonNull ImageView collapseView,
      @NonNull ImageView expandView, @NonNull TableRow packageDetailRow, @NonNull TextView shipping,
      @NonNull LinearLayout specDetails, @NonNull LinearLayout specsLL,
      @NonNull TableLayout specsTable, @NonNull TextView txtPackagedetails,
      @NonNull TextView txtProductId, @NonNull TextView txtShipping,
      @NonNull TextView txtSpecification, @NonNull View view1) {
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
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailSpecificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from the inflater and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the addView below, driven by attachToParent, is the only
    // attaching step; a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_product_detail_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailSpecificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so breaking out leaves it on the failing view; with LL1,
    // TX1 and collapseView found but expandView missing, id ends as R.id.expandView.
    missingId: {
      id = R.id.LL1;
      // findChildViewById looks below rootView and returns null when no view has the id; a view of
      // the wrong class fails the cast instead of reaching the break.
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

      // The root is cast rather than searched, so this step cannot break and leaves id unchanged;
      // a non-LinearLayout root throws ClassCastException here.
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view.
      return new FragmentProductDetailSpecificationBinding((LinearLayout) rootView, LL1, TX1,
          collapseView, expandView, packageDetailRow, shipping, specDetails, specsLL, specsTable,
          txtPackagedetails, txtProductId, txtShipping, txtSpecification, view1);
    }
    // The name comes from the root's resources in package:type/entry form, giving a readable
    // message rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_product_detail_stitching layout, a set of paired
 * TextViews plus collapse and expand images. inflate builds the tree, optionally adds it to the
 * parent, and hands the root to bind; bind also works on a tree built elsewhere. bind resolves
 * thirteen required children by id in a fixed order and throws when it reaches the first absent
 * one. The root has to be a LinearLayout and is also exposed as stitchingLL. Fields are final and
 * set only through the private constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentProductDetailStitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LL1;

  @NonNull
  public final ImageView collapseView;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final TextView stitchingCharges;

  @NonNull
  public final LinearLayout stitchingDetails;

  @NonNull
  public final TextView stitchingInst;

  /**
   * Refers to the root LinearLayout itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout stitchingLL;

  @NonNull
  public final TextView stitchingReturns;

  @NonNull
  public final TextView stitchingTime;

  @NonNull
  public final TextView txtStitchingCharges;

  @NonNull
  public final TextView txtStitchingInst;

  @NonNull
  public final TextView txtStitchingReturns;

  @NonNull
  public final TextView txtStitchingTime;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Reachable only from bind, which passes a view here only after its null check has passed.
   */
  private FragmentProductDetailStitchingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LL1, @NonNull ImageView collapseView, @NonNull ImageView expandView,
      @NonNull TextView stitchingCharges, @NonNull LinearLayout stitchingDetails,
      @NonNull TextView stitchingInst, @NonNull LinearLayout stitchingLL,
      @NonNull TextView stitchingReturns, @NonNull TextView stitchingTime,
      @NonNull TextView txtStitchingCharges, @NonNull TextView txtStitchingInst,
      @NonNull TextView txtStitchingReturns, @NonNull TextView txtStitchingTime,
      @NonNull View view1) {
    this.rootView = rootView;
    this.LL1 = LL1;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.stitchingCharges = stitchingCharges;
    this.stitchingDetails = stitchingDetails;
    this.stitchingInst = stitchingInst;
    this.stitchingLL = stitchingLL;
    this.stitchingReturns = stitchingReturns;
    this.stitchingTime = stitchingTime;
    this.txtStitchingCharges = txtStitchingCharges;
    this.txtStitchingInst = txtStitchingInst;
    this.txtStitchingReturns = txtStitchingReturns;
    this.txtStitchingTime = txtStitchingTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailStitchingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from the inflater and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it only uses the parent for LayoutParams, and the addView below
    // decides attaching from attachToParent.
    View root = inflater.inflate(R.layout.fragment_product_detail_stitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailStitchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup so that a break leaves it on the failing view; if
    // stitchingCharges is the first one absent, id ends as R.id.stitchingCharges and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.LL1;
      // findChildViewById searches below rootView and gives null for an unknown id; a view of
      // another class with this id fails the cast with ClassCastException rather than breaking.
      LinearLayout LL1 = ViewBindings.findChildViewById(rootView, id);
      if (LL1 == null) {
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

      id = R.id.stitchingCharges;
      TextView stitchingCharges = ViewBindings.findChildViewById(rootView, id);
      if (stitchingCharges == null) {
        break missingId;
      }

      id = R.id.stitchingDetails;
      LinearLayout stitchingDetails = ViewBindings.findChildViewById(rootView, id);
      if (stitchingDetails == null) {
        break missingId;
      }

      id = R.id.stitchingInst;
      TextView stitchingInst = ViewBindings.findChildViewById(rootView, id);
      if (stitchingInst == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot break and id keeps
      // R.id.stitchingInst; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout stitchingLL = (LinearLayout) rootView;

      id = R.id.stitchingReturns;
      TextView stitchingReturns = ViewBindings.findChildViewById(rootView, id);
      if (stitchingReturns == null) {
        break missingId;
      }

      id = R.id.stitchingTime;
      TextView stitchingTime = ViewBindings.findChildViewById(rootView, id);
      if (stitchingTime == null) {
        break missingId;
      }

      id = R.id.txtStitchingCharges;
      TextView txtStitchingCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtStitchingCharges == null) {
        break missingId;
      }

      id = R.id.txtStitchingInst;
      TextView txtStitchingInst = ViewBindings.findChildViewById(rootView, id);
      if (txtStitchingInst == null) {
        break missingId;
      }

      id = R.id.txtStitchingReturns;
      TextView txtStitchingReturns = ViewBindings.findChildViewById(rootView, id);
      if (txtStitchingReturns == null) {
        break missingId;
      }

      id = R.id.txtStitchingTime;
      TextView txtStitchingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStitchingTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast cannot fail because the one
      // for stitchingLL already passed.
      return new FragmentProductDetailStitchingBinding((LinearLayout) rootView, LL1, collapseView,
          expandView, stitchingCharges, stitchingDetails, stitchingInst, stitchingLL,
          stitchingReturns, stitchingTime, txtStitchingCharges, txtStitchingInst,
          txtStitchingReturns, txtStitchingTime, view1);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers must catch that type to handle
    // a layout without these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_product_details_returns layout so callers reach its views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the tree
 * and pass its root to bind. bind looks up every required id in a fixed order and either builds
 * the holder or throws an exception naming the first id it could not find. An instance holds only
 * these references, set once in the private constructor, so it can only be obtained through
 * inflate or bind.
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

public final class FragmentProductDetailsReturnsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot; bind casts the given view to LinearLayout
   * to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LL1;

  @NonNull
  public final ImageView collapseView;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView process;

  @NonNull
  public final TextView refunds;

  @NonNull
  public final LinearLayout returnsDetails;

  /**
   * Refers to the same object as rootView, because bind reuses the root here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout returnsLL;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtProcess;

  @NonNull
  public final TextView txtRefunds;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View view1;

  private FragmentProductDetailsReturnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LL1, @NonNull ImageView collapseView, @NonNull ImageView expandView,
      @NonNull TextView policy, @NonNull TextView process, @NonNull TextView refunds,
      @NonNull LinearLayout returnsDetails, @NonNull LinearLayout returnsLL, @NonNull TextView time,
      @NonNull TextView txtPolicy, @NonNull TextView txtProcess, @NonNull TextView txtRefunds,
      @NonNull TextView txtTime, @NonNull View view1) {
    this.rootView = rootView;
    this.LL1 = LL1;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.policy = policy;
    this.process = process;
    this.refunds = refunds;
    this.returnsDetails = returnsDetails;
    this.returnsLL = returnsLL;
    this.time = time;
    this.txtPolicy = txtPolicy;
    this.txtProcess = txtProcess;
    this.txtRefunds = txtRefunds;
    this.txtTime = txtTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attach set to false, so a given parent only supplies layout
   * parameters. The root is added to the parent by addView afterwards, and only when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static FragmentProductDetailsReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsReturnsBinding bind(@NonNull View rootView) {
    // Each step assigns id before it searches, so when a lookup returns null and breaks out of the
    // labelled block, id still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.LL1;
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

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.process;
      TextView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.refunds;
      TextView refunds = ViewBindings.findChildViewById(rootView, id);
      if (refunds == null) {
        break missingId;
      }

      id = R.id.returnsDetails;
      LinearLayout returnsDetails = ViewBindings.findChildViewById(rootView, id);
      if (returnsDetails == null) {
        break missingId;
      }

      // This is a cast, not a search, so there is no null check. A root of another type fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout returnsLL = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtProcess;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      id = R.id.txtRefunds;
      TextView txtRefunds = ViewBindings.findChildViewById(rootView, id);
      if (txtRefunds == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new FragmentProductDetailsReturnsBinding((LinearLayout) rootView, LL1, collapseView,
          expandView, policy, process, refunds, returnsDetails, returnsLL, time, txtPolicy,
          txtProcess, txtRefunds, txtTime, view1);
    }
    // Example: if LL1 through time are found but txtPolicy is absent, id equals R.id.txtPolicy
    // here. The message then ends with its resource name, of the form package:id/txtPolicy. Only
    // the first missing id in lookup order is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

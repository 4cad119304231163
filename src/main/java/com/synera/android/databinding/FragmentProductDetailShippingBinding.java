/*
 * Binds the views of the fragment_product_detail_shipping layout to thirty-three typed final
 * fields. Either inflate overload inflates that layout and passes its root to bind. bind looks up
 * thirty-two views by id beneath the root, one after another, and uses the root itself for
 * shippingLL. It builds an instance through the private constructor only when every lookup has
 * succeeded. A single missing view makes bind throw a NullPointerException naming that view's id,
 * so callers never receive a partly filled binding. Fields are assigned once and never reassigned,
 * so one instance stays tied to one inflated view tree.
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

public final class FragmentProductDetailShippingBinding implements ViewBinding {
  /**
   * The same object as shippingLL; getRoot hands this reference out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LL1;

  /**
   * The lookup is generic, so in bind the result is cast to ImageView on assignment. If the layout
   * gives this id another widget type, bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ImageView collapseView;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final LinearLayout paymentDetails;

  @NonNull
  public final TextView paymentIndia;

  @NonNull
  public final TextView paymentInt;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView process;

  /**
   * Bound from R.id.process2, an id separate from R.id.process. Both must exist in the layout for
   * bind to succeed, and the same holds for the other pairs ending in 2.
   */
  @NonNull
  public final TextView process2;

  @NonNull
  public final TextView refunds;

  @NonNull
  public final LinearLayout returnsDetails;

  @NonNull
  public final LinearLayout returnsDetails2;

  @NonNull
  public final LinearLayout shippingDetails;

  @NonNull
  public final TextView shippingInIndia;

  @NonNull
  public final TextView shippingInternational;

  /**
   * The root view itself, cast in bind, not a descendant found by id.
   */
  @NonNull
  public final LinearLayout shippingLL;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView txtChargesIndia;

  @NonNull
  public final TextView txtChargesInt;

  @NonNull
  public final TextView txtLocationsIndia;

  @NonNull
  public final TextView txtLocationsIndia2;

  @NonNull
  public final TextView txtNoteInt;

  @NonNull
  public final TextView txtNoteInt2;

  @NonNull
  public final TextView txtPaymentIndia;

  @NonNull
  public final TextView txtPaymentInt;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtProcess;

  @NonNull
  public final TextView txtRefunds;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeIndia;

  @NonNull
  public final TextView txtTimeInt;

  /**
   * Typed as plain View, so no narrower cast can fail for R.id.view1; any widget with that id
   * binds.
   */
  @NonNull
  public final View view1;

  /**
   * Thirty-four parameters, almost all TextView, so the positional order here and at the call in
   * bind must line up exactly. Two swapped TextView arguments compile without error and bind each
   * field to the other's view.
   */
  private FragmentProductDetailShippingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LL1, @NonNull ImageView collapseView, @NonNull ImageView expandView,
      @NonNull LinearLayout paymentDetails, @NonNull TextView paymentIndia,
      @NonNull TextView paymentInt, @NonNull TextView policy, @NonNull TextView process,
      @NonNull TextView process2, @NonNull TextView refunds,
      @NonNull LinearLayout returnsDetails, @NonNull LinearLayout returnsDetails2,
      @NonNull LinearLayout shippingDetails, @NonNull TextView shippingInIndia,
      @NonNull TextView shippingInternational, @NonNull LinearLayout shippingLL,
      @NonNull TextView time, @NonNull TextView time2, @NonNull TextView txtChargesIndia,
      @NonNull TextView txtChargesInt, @NonNull TextView txtLocationsIndia,
      @NonNull TextView txtLocationsIndia2, @NonNull TextView txtNoteInt,
      @NonNull TextView txtNoteInt2, @NonNull TextView txtPaymentIndia,
      @NonNull TextView txtPaymentInt, @NonNull TextView txtPolicy, @NonNull TextView txtProcess,
      @NonNull TextView txtRefunds, @NonNull TextView txtTime, @NonNull TextView txtTimeIndia,
      @NonNull TextView txtTimeInt, @NonNull View view1) {
    this.rootView = rootView;
    this.LL1 = LL1;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.paymentDetails = paymentDetails;
    this.paymentIndia = paymentIndia;
    this.paymentInt = paymentInt;
    this.policy = policy;
    this.process = process;
    this.process2 = process2;
    this.refunds = refunds;
    this.returnsDetails = returnsDetails;
    this.returnsDetails2 = returnsDetails2;
    this.shippingDetails = shippingDetails;
    this.shippingInIndia = shippingInIndia;
    this.shippingInternational = shippingInternational;
    this.shippingLL = shippingLL;
    this.time = time;
    this.time2 = time2;
    this.txtChargesIndia = txtChargesIndia;
    this.txtChargesInt = txtChargesInt;
    this.txtLocationsIndia = txtLocationsIndia;
    this.txtLocationsIndia2 = txtLocationsIndia2;
    this.txtNoteInt = txtNoteInt;
    this.txtNoteInt2 = txtNoteInt2;
    this.txtPaymentIndia = txtPaymentIndia;
    this.txtPaymentInt = txtPaymentInt;
    this.txtPolicy = txtPolicy;
    this.txtProcess = txtProcess;
    this.txtRefunds = txtRefunds;
    this.txtTime = txtTime;
    this.txtTimeIndia = txtTimeIndia;
    this.txtTimeInt = txtTimeInt;
    this.view1 = view1;
  }

  /**
   * Returns the stored root rather than inflating again, so repeated calls give the same object
   * that every bound view sits under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a container
   * until one adds it.
   */
  @NonNull
  public static FragmentProductDetailShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attachToRoot false lets the inflater derive layout params from
    // the parent but leaves attaching to the addView below. A true attachToParent with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_detail_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailShippingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of the blocks decides which id a failure reports. For example, if time and txtTime
    // are both absent, time is checked first, so id is R.id.time at the break.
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

      id = R.id.paymentDetails;
      LinearLayout paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.paymentIndia;
      TextView paymentIndia = ViewBindings.findChildViewById(rootView, id);
      if (paymentIndia == null) {
        break missingId;
      }

      id = R.id.paymentInt;
      TextView paymentInt = ViewBindings.findChildViewById(rootView, id);
      if (paymentInt == null) {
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

      id = R.id.process2;
      TextView process2 = ViewBindings.findChildViewById(rootView, id);
      if (process2 == null) {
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

      id = R.id.returnsDetails2;
      LinearLayout returnsDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (returnsDetails2 == null) {
        break missingId;
      }

      id = R.id.shippingDetails;
      LinearLayout shippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetails == null) {
        break missingId;
      }

      id = R.id.shippingInIndia;
      TextView shippingInIndia = ViewBindings.findChildViewById(rootView, id);
      if (shippingInIndia == null) {
        break missingId;
      }

      id = R.id.shippingInternational;
      TextView shippingInternational = ViewBindings.findChildViewById(rootView, id);
      if (shippingInternational == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException only after the fifteen lookups above it succeed.
      LinearLayout shippingLL = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.txtChargesIndia;
      TextView txtChargesIndia = ViewBindings.findChildViewById(rootView, id);
      if (txtChargesIndia == null) {
        break missingId;
      }

      id = R.id.txtChargesInt;
      TextView txtChargesInt = ViewBindings.findChildViewById(rootView, id);
      if (txtChargesInt == null) {
        break missingId;
      }

      id = R.id.txtLocationsIndia;
      TextView txtLocationsIndia = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationsIndia == null) {
        break missingId;
      }

      id = R.id.txtLocationsIndia2;
      TextView txtLocationsIndia2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationsIndia2 == null) {
        break missingId;
      }

      id = R.id.txtNoteInt;
      TextView txtNoteInt = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteInt == null) {
        break missingId;
      }

      id = R.id.txtNoteInt2;
      TextView txtNoteInt2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteInt2 == null) {
        break missingId;
      }

      id = R.id.txtPaymentIndia;
      TextView txtPaymentIndia = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentIndia == null) {
        break missingId;
      }

      id = R.id.txtPaymentInt;
      TextView txtPaymentInt = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentInt == null) {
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

      id = R.id.txtTimeIndia;
      TextView txtTimeIndia = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeIndia == null) {
        break missingId;
      }

      id = R.id.txtTimeInt;
      TextView txtTimeInt = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeInt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the object already stored in
      // shippingLL, so those two arguments are identical.
      return new FragmentProductDetailShippingBinding((LinearLayout) rootView, LL1, collapseView,
          expandView, paymentDetails, paymentIndia, paymentInt, policy, process, process2, refunds,
          returnsDetails, returnsDetails2, shippingDetails, shippingInIndia, shippingInternational,
          shippingLL, time, time2, txtChargesIndia, txtChargesInt, txtLocationsIndia,
          txtLocationsIndia2, txtNoteInt, txtNoteInt2, txtPaymentIndia, txtPaymentInt, txtPolicy,
          txtProcess, txtRefunds, txtTime, txtTimeIndia, txtTimeInt, view1);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null promise on bind: callers get either
    // all thirty-three fields set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

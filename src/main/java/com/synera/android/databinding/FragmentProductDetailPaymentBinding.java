/*
 * Binds the fragment_product_detail_payment layout, exposing its expand and collapse icons,
 * payment detail containers and the text views for two payment entries. inflate inflates the
 * layout and passes its root to bind. bind can also wrap an existing tree. bind looks up each
 * child in order, and paymentLL is the root itself rather than a looked-up child. Any missing
 * child aborts binding with a NullPointerException naming that child's id. All fields are final.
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

public final class FragmentProductDetailPaymentBinding implements ViewBinding {
  /**
   * The root view, also exposed as paymentLL, so the two always refer to the same LinearLayout.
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
  public final LinearLayout paymentDetails;

  @NonNull
  public final TextView paymentIndia;

  @NonNull
  public final TextView paymentInt;

  @NonNull
  public final LinearLayout paymentLL;

  @NonNull
  public final TextView txtPaymentIndia;

  @NonNull
  public final TextView txtPaymentInt;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup has succeeded; paymentLL and rootView receive the
   * same object.
   */
  private FragmentProductDetailPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LL1, @NonNull ImageView collapseView, @NonNull ImageView expandView,
      @NonNull LinearLayout paymentDetails, @NonNull TextView paymentIndia,
      @NonNull TextView paymentInt, @NonNull LinearLayout paymentLL,
      @NonNull TextView txtPaymentIndia, @NonNull TextView txtPaymentInt, @NonNull View view1) {
    this.rootView = rootView;
    this.LL1 = LL1;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.paymentDetails = paymentDetails;
    this.paymentIndia = paymentIndia;
    this.paymentInt = paymentInt;
    this.paymentLL = paymentLL;
    this.txtPaymentIndia = txtPaymentIndia;
    this.txtPaymentInt = txtPaymentInt;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentProductDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent, while
    // bind still receives the root rather than parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early on the first null lookup, and id then holds that lookup's id for the
    // error text.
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

      // Taken from the root itself, with no lookup and no null check, so it cannot trigger the
      // missing-id error; the cast requires a LinearLayout root.
      LinearLayout paymentLL = (LinearLayout) rootView;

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

      // The last lookup, so view1 is reported as missing only when all earlier children exist.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentProductDetailPaymentBinding((LinearLayout) rootView, LL1, collapseView,
          expandView, paymentDetails, paymentIndia, paymentInt, paymentLL, txtPaymentIndia,
          txtPaymentInt, view1);
    }
    // Example: if collapseView is absent, LL1 is found, id equals R.id.collapseView at the break,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the order-number list row layout in typed view references so callers can fill it without
 * repeated lookups. inflate builds the view tree from R.layout.list_item_order_number and hands it
 * to bind. bind resolves the ripple container and five text views by ID and keeps them in final
 * fields; any absent ID fails at once with an exception naming it. getRoot returns the
 * RelativeLayout that is placed in the list.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListItemOrderNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtPaymentState;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtTotal;

  private ListItemOrderNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView rippleView, @NonNull TextView txtCreated,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtPaymentState,
      @NonNull TextView txtPaymentType, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.rippleView = rippleView;
    this.txtCreated = txtCreated;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPaymentState = txtPaymentState;
    this.txtPaymentType = txtPaymentType;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching matters: with true, LayoutInflater returns the parent
    // instead of the row, and bind would then search and cast the wrong view. parent still
    // supplies layout params here.
    View root = inflater.inflate(R.layout.list_item_order_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so attaching
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before testing it, so breaking out of this labelled block
    // carries the first missing ID to the error below.
    missingId: {
      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.txtCreated;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txtOrderNumber;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtPaymentState;
      TextView txtPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentState == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; anything else fails
      // with ClassCastException.
      return new ListItemOrderNumberBinding((RelativeLayout) rootView, rippleView, txtCreated,
          txtOrderNumber, txtPaymentState, txtPaymentType, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

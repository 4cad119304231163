/*
 * Binds the list_item_order_status layout into typed fields so callers can reach each view without
 * looking it up themselves. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, stops at the first one that is absent, and reports it by
 * resource name in a NullPointerException. When every child is found, bind wraps the root, cast to
 * RelativeLayout, and the children in one holder whose fields are final. The groups prefixed
 * inWarehouse, orderConfirmed, orderDelivered, orderDispatched, qualityCheck, readyToShip and
 * stitching each hold a connector View, an ImageView, a LinearLayout and a TextView; orderPlaced
 * has no connector, and txtOrderStatus stands alone.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ListItemOrderStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout, so any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the fields below are set once in the constructor, and bind checks each one before
   * building the object, so none of them is null on a constructed binding.
   */
  @NonNull
  public final View inWarehouseConnector;

  @NonNull
  public final ImageView inWarehouseImageView;

  @NonNull
  public final LinearLayout inWarehouseLL;

  @NonNull
  public final TextView inWarehouseTextView;

  @NonNull
  public final View orderConfirmedConnector;

  @NonNull
  public final ImageView orderConfirmedImageView;

  @NonNull
  public final LinearLayout orderConfirmedLL;

  @NonNull
  public final TextView orderConfirmedTextView;

  @NonNull
  public final View orderDeliveredConnector;

  @NonNull
  public final ImageView orderDeliveredImageView;

  @NonNull
  public final LinearLayout orderDeliveredLL;

  @NonNull
  public final TextView orderDeliveredTextView;

  @NonNull
  public final View orderDispatchedConnector;

  @NonNull
  public final ImageView orderDispatchedImageView;

  @NonNull
  public final LinearLayout orderDispatchedLL;

  @NonNull
  public final TextView orderDispatchedTextView;

  /**
   * Unlike the other prefixes, the orderPlaced group has no connector field, so it holds only the
   * image, the container and the text.
   */
  @NonNull
  public final ImageView orderPlacedImageView;

  @NonNull
  public final LinearLayout orderPlacedLL;

  @NonNull
  public final TextView orderPlacedTextView;

  @NonNull
  public final View qualityCheckConnector;

  @NonNull
  public final ImageView qualityCheckImageView;

  @NonNull
  public final LinearLayout qualityCheckLL;

  @NonNull
  public final TextView qualityCheckTextView;

  @NonNull
  public final View readyToShipConnector;

  @NonNull
  public final ImageView readyToShipImageView;

  @NonNull
  public final LinearLayout readyToShipLL;

  @NonNull
  public final TextView readyToShipTextView;

  @NonNull
  public final View stitchingConnector;

  @NonNull
  public final ImageView stitchingImageView;

  @NonNull
  public final LinearLayout stitchingLL;

  @NonNull
  public final TextView stitchingTextView;

  /**
   * The only field outside the prefixed groups; it is the last lookup in bind, so it is reported
   * as missing only when every earlier view was found.
   */
  @NonNull
  public final TextView txtOrderStatus;

  /**
   * Private, so instances come only from bind after every view has passed its null check; the
   * arguments are stored as given.
   */
  private ListItemOrderStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View inWarehouseConnector, @NonNull ImageView inWarehouseImageView,
      @NonNull LinearLayout inWarehouseLL, @NonNull TextView inWarehouseTextView,
      @NonNull View orderConfirmedConnector, @NonNull ImageView orderConfirmedImageView,
      @NonNull LinearLayout orderConfirmedLL, @NonNull TextView orderConfirmedTextView,
      @NonNull View orderDeliveredConnector, @NonNull ImageView orderDeliveredImageView,
      @NonNull LinearLayout orderDeliveredLL, @NonNull TextView orderDeliveredTextView,
      @NonNull View orderDispatchedConnector, @NonNull ImageView orderDispatchedImageView,
      @NonNull LinearLayout orderDispatchedLL, @NonNull TextView orderDispatchedTextView,
      @NonNull ImageView orderPlacedImageView, @NonNull LinearLayout orderPlacedLL,
      @NonNull TextView orderPlacedTextView, @NonNull View qualityCheckConnector,
      @NonNull ImageView qualityCheckImageView, @NonNull LinearLayout qualityCheckLL,
      @NonNull TextView qualityCheckTextView, @NonNull View readyToShipConnector,
      @NonNull ImageView readyToShipImageView, @NonNull LinearLayout readyToShipLL,
      @NonNull TextView readyToShipTextView, @NonNull View stitchingConnector,
      @NonNull ImageView stitchingImageView, @NonNull LinearLayout stitchingLL,
      @NonNull TextView stitchingTextView, @NonNull TextView txtOrderStatus) {
    this.rootView = rootView;
    this.inWarehouseConnector = inWarehouseConnector;
    this.inWarehouseImageView = inWarehouseImageView;
    this.inWarehouseLL = inWarehouseLL;
    this.inWarehouseTextView = inWarehouseTextView;
    this.orderConfirmedConnector = orderConfirmedConnector;
    this.orderConfirmedImageView = orderConfirmedImageView;
    this.orderConfirmedLL = orderConfirmedLL;
    this.orderConfirmedTextView = orderConfirmedTextView;
    this.orderDeliveredConnector = orderDeliveredConnector;
    this.orderDeliveredImageView = orderDeliveredImageView;
    this.orderDeliveredLL = orderDeliveredLL;
    this.orderDeliveredTextView = orderDeliveredTextView;
    this.orderDispatchedConnector = orderDispatchedConnector;
    this.orderDispatchedImageView = orderDispatchedImageView;
    this.orderDispatchedLL = orderDispatchedLL;
    this.orderDispatchedTextView = orderDispatchedTextView;
    this.orderPlacedImageView = orderPlacedImageView;
    this.orderPlacedLL = orderPlacedLL;
    this.orderPlacedTextView = orderPlacedTextView;
    this.qualityCheckConnector = qualityCheckConnector;
    this.qualityCheckImageView = qualityCheckImageView;
    this.qualityCheckLL = qualityCheckLL;
    this.qualityCheckTextView = qualityCheckTextView;
    this.readyToShipConnector = readyToShipConnector;
    this.readyToShipImageView = readyToShipImageView;
    this.readyToShipLL = readyToShipLL;
    this.readyToShipTextView = readyToShipTextView;
    this.stitchingConnector = stitchingConnector;
    this.stitchingImageView = stitchingImageView;
    this.stitchingLL = stitchingLL;
    this.stitchingTextView = stitchingTextView;
    this.txtOrderStatus = txtOrderStatus;
  }

  /**
   * Returns the same view that was passed to bind, typed as the RelativeLayout it was cast to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the root have no container to be resolved
   * against; it is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ListItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets the root's layout params be
    // built for that parent type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_order_status, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every field's view exists under rootView. The cast to RelativeLayout
   * comes after all lookups succeed, so a missing view is reported before a wrong root type would
   * be.
   */
  @NonNull
  public static ListItemOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets a failed check skip the return and fall through to the shared error
    // path, with id still holding the failing resource id.
    missingId: {
      id = R.id.inWarehouseConnector;
      // findChildViewById searches below rootView, not rootView itself. If rootView is not a
      // ViewGroup, every lookup returns null, so the error names inWarehouseConnector, the first
      // id checked.
      View inWarehouseConnector = ViewBindings.findChildViewById(rootView, id);
      if (inWarehouseConnector == null) {
        break missingId;
      }

      id = R.id.inWarehouseImageView;
      ImageView inWarehouseImageView = ViewBindings.findChildViewById(rootView, id);
      if (inWarehouseImageView == null) {
        break missingId;
      }

      id = R.id.inWarehouseLL;
      LinearLayout inWarehouseLL = ViewBindings.findChildViewById(rootView, id);
      if (inWarehouseLL == null) {
        break missingId;
      }

      id = R.id.inWarehouseTextView;
      TextView inWarehouseTextView = ViewBindings.findChildViewById(rootView, id);
      if (inWarehouseTextView == null) {
        break missingId;
      }

      id = R.id.orderConfirmedConnector;
      View orderConfirmedConnector = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedConnector == null) {
        break missingId;
      }

      id = R.id.orderConfirmedImageView;
      ImageView orderConfirmedImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedImageView == null) {
        break missingId;
      }

      id = R.id.orderConfirmedLL;
      LinearLayout orderConfirmedLL = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedLL == null) {
        break missingId;
      }

      id = R.id.orderConfirmedTextView;
      TextView orderConfirmedTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedTextView == null) {
        break missingId;
      }

      id = R.id.orderDeliveredConnector;
      View orderDeliveredConnector = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredConnector == null) {
        break missingId;
      }

      id = R.id.orderDeliveredImageView;
      ImageView orderDeliveredImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredImageView == null) {
        break missingId;
      }

      id = R.id.orderDeliveredLL;
      LinearLayout orderDeliveredLL = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredLL == null) {
        break missingId;
      }

      id = R.id.orderDeliveredTextView;
      TextView orderDeliveredTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredTextView == null) {
        break missingId;
      }

      id = R.id.orderDispatchedConnector;
      View orderDispatchedConnector = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatchedConnector == null) {
        break missingId;
      }

      id = R.id.orderDispatchedImageView;
      ImageView orderDispatchedImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatchedImageView == null) {
        break missingId;
      }

      id = R.id.orderDispatchedLL;
      LinearLayout orderDispatchedLL = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatchedLL == null) {
        break missingId;
      }

      id = R.id.orderDispatchedTextView;
      TextView orderDispatchedTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatchedTextView == null) {
        break missingId;
      }

      // Example: if orderPlacedImageView is absent but every earlier view is present, the block
      // breaks here with id set to R.id.orderPlacedImageView, and no later view is examined, even
      // if it is also missing.
      id = R.id.orderPlacedImageView;
      ImageView orderPlacedImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedImageView == null) {
        break missingId;
      }

      id = R.id.orderPlacedLL;
      LinearLayout orderPlacedLL = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedLL == null) {
        break missingId;
      }

      id = R.id.orderPlacedTextView;
      TextView orderPlacedTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedTextView == null) {
        break missingId;
      }

      id = R.id.qualityCheckConnector;
      View qualityCheckConnector = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckConnector == null) {
        break missingId;
      }

      id = R.id.qualityCheckImageView;
      ImageView qualityCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckImageView == null) {
        break missingId;
      }

      id = R.id.qualityCheckLL;
      LinearLayout qualityCheckLL = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckLL == null) {
        break missingId;
      }

      id = R.id.qualityCheckTextView;
      TextView qualityCheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckTextView == null) {
        break missingId;
      }

      id = R.id.readyToShipConnector;
      View readyToShipConnector = ViewBindings.findChildViewById(rootView, id);
      if (readyToShipConnector == null) {
        break missingId;
      }

      id = R.id.readyToShipImageView;
      ImageView readyToShipImageView = ViewBindings.findChildViewById(rootView, id);
      if (readyToShipImageView == null) {
        break missingId;
      }

      id = R.id.readyToShipLL;
      LinearLayout readyToShipLL = ViewBindings.findChildViewById(rootView, id);
      if (readyToShipLL == null) {
        break missingId;
      }

      id = R.id.readyToShipTextView;
      TextView readyToShipTextView = ViewBindings.findChildViewById(rootView, id);
      if (readyToShipTextView == null) {
        break missingId;
      }

      id = R.id.stitchingConnector;
      View stitchingConnector = ViewBindings.findChildViewById(rootView, id);
      if (stitchingConnector == null) {
        break missingId;
      }

      id = R.id.stitchingImageView;
      ImageView stitchingImageView = ViewBindings.findChildViewById(rootView, id);
      if (stitchingImageView == null) {
        break missingId;
      }

      id = R.id.stitchingLL;
      LinearLayout stitchingLL = ViewBindings.findChildViewById(rootView, id);
      if (stitchingLL == null) {
        break missingId;
      }

      id = R.id.stitchingTextView;
      TextView stitchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (stitchingTextView == null) {
        break missingId;
      }

      // Last check; reaching the return below means all the preceding lookups returned non-null
      // views.
      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many parameters share a type,
      // so swapping two of the same type would still compile but put views in the wrong fields.
      return new ListItemOrderStatusBinding((RelativeLayout) rootView, inWarehouseConnector,
          inWarehouseImageView, inWarehouseLL, inWarehouseTextView, orderConfirmedConnector,
          orderConfirmedImageView, orderConfirmedLL, orderConfirmedTextView, orderDeliveredConnector,
          orderDeliveredImageView, orderDeliveredLL, orderDeliveredTextView, orderDispatchedConnector,
          orderDispatchedImageView, orderDispatchedLL, orderDispatchedTextView, orderPlacedImageView,
          orderPlacedLL, orderPlacedTextView, qualityCheckConnector, qualityCheckImageView,
          qualityCheckLL, qualityCheckTextView, readyToShipConnector, readyToShipImageView,
          readyToShipLL, readyToShipTextView, stitchingConnector, stitchingImageView, stitchingLL,
          stitchingTextView, txtOrderStatus);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, such as one
    // ending in id/txtOrderStatus, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing view's name; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

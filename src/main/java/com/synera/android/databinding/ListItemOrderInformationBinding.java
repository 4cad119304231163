/*
 * Wraps one inflated order-information list row, keeping its RelativeLayout root and 25 descendant
 * views as direct references so callers reach them without repeated id lookups. The static bind
 * method is the only path to an instance: it resolves every id under a given root, and both
 * inflate overloads first inflate the row layout and then hand its root to bind. The constructor
 * is private and runs only after each lookup has returned a view, so every public field is
 * non-null on any instance that exists. A layout missing any of the ids, or whose root is not a
 * RelativeLayout, makes bind throw instead of returning a partly filled binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

/**
 * Each public field maps to one layout id, and field names follow the ids exactly, including the
 * differing case of orderPickedUpImageView and orderPickedupConnector. A renamed id stops the
 * matching R.id reference in bind from compiling until bind is updated with it.
 */
public final class ListItemOrderInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout imagesLL;

  @NonNull
  public final ImageView orderConfirmedConnector;

  @NonNull
  public final ImageView orderConfirmedImageView;

  @NonNull
  public final LinearLayout orderConfirmedLL;

  @NonNull
  public final ImageView orderDeliveredImageView;

  @NonNull
  public final LinearLayout orderDeliveredLL;

  @NonNull
  public final ImageView orderDispatchedConnector;

  @NonNull
  public final ImageView orderDispatchedImageView;

  @NonNull
  public final LinearLayout orderDispatchedLL;

  @NonNull
  public final ImageView orderPickedUpImageView;

  @NonNull
  public final LinearLayout orderPickedUpLL;

  @NonNull
  public final ImageView orderPickedupConnector;

  @NonNull
  public final ImageView orderPlacedConnector;

  @NonNull
  public final ImageView orderPlacedImageView;

  @NonNull
  public final LinearLayout orderPlacedLL;

  @NonNull
  public final LinearLayout orderStatusLL;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final HorizontalScrollView scrollOrderStatus;

  @NonNull
  public final TextView textOrderInfo;

  @NonNull
  public final Button trackOrderButton;

  @NonNull
  public final TextView txtCourierDesigner;

  @NonNull
  public final TextView txtDesignerName;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtStateDesigner;

  @NonNull
  public final TextView txtTrackingNumberDesigner;

  /**
   * Only bind calls this constructor, passing views it has already checked for null. Argument
   * order must match the call in bind, since many parameters share a type and swapping two
   * ImageView arguments would still compile but bind the wrong view.
   */
  private ListItemOrderInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imagesLL, @NonNull ImageView orderConfirmedConnector,
      @NonNull ImageView orderConfirmedImageView, @NonNull LinearLayout orderConfirmedLL,
      @NonNull ImageView orderDeliveredImageView, @NonNull LinearLayout orderDeliveredLL,
      @NonNull ImageView orderDispatchedConnector, @NonNull ImageView orderDispatchedImageView,
      @NonNull LinearLayout orderDispatchedLL, @NonNull ImageView orderPickedUpImageView,
      @NonNull LinearLayout orderPickedUpLL, @NonNull ImageView orderPickedupConnector,
      @NonNull ImageView orderPlacedConnector, @NonNull ImageView orderPlacedImageView,
      @NonNull LinearLayout orderPlacedLL, @NonNull LinearLayout orderStatusLL,
      @NonNull TextView orderStatusText, @NonNull HorizontalScrollView scrollOrderStatus,
      @NonNull TextView textOrderInfo, @NonNull Button trackOrderButton,
      @NonNull TextView txtCourierDesigner, @NonNull TextView txtDesignerName,
      @NonNull TextView txtOrderStatus, @NonNull TextView txtStateDesigner,
      @NonNull TextView txtTrackingNumberDesigner) {
    // rootView is assigned here but declared further down the class; a final field's position does
    // not matter to Java as long as the constructor assigns it exactly once.
    this.rootView = rootView;
    this.imagesLL = imagesLL;
    this.orderConfirmedConnector = orderConfirmedConnector;
    this.orderConfirmedImageView = orderConfirmedImageView;
    this.orderConfirmedLL = orderConfirmedLL;
    this.orderDeliveredImageView = orderDeliveredImageView;
    this.orderDeliveredLL = orderDeliveredLL;
    this.orderDispatchedConnector = orderDispatchedConnector;
    this.orderDispatchedImageView = orderDispatchedImageView;
    this.orderDispatchedLL = orderDispatchedLL;
    this.orderPickedUpImageView = orderPickedUpImageView;
    this.orderPickedUpLL = orderPickedUpLL;
    this.orderPickedupConnector = orderPickedupConnector;
    this.orderPlacedConnector = orderPlacedConnector;
    this.orderPlacedImageView = orderPlacedImageView;
    this.orderPlacedLL = orderPlacedLL;
    this.orderStatusLL = orderStatusLL;
    this.orderStatusText = orderStatusText;
    this.scrollOrderStatus = scrollOrderStatus;
    this.textOrderInfo = textOrderInfo;
    this.trackOrderButton = trackOrderButton;
    this.txtCourierDesigner = txtCourierDesigner;
    this.txtDesignerName = txtDesignerName;
    this.txtOrderStatus = txtOrderStatus;
    this.txtStateDesigner = txtStateDesigner;
    this.txtTrackingNumberDesigner = txtTrackingNumberDesigner;
  }

  /**
   * Returns the same RelativeLayout that bind received, after its cast, not a fresh view; this is
   * the view callers attach to the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  /**
   * Resolves the 25 child views under rootView in a fixed order and stops at the first one
   * missing. For example, if the layout lacked orderStatusText, the sixteen earlier lookups would
   * succeed, id would hold R.id.orderStatusText when the break runs, and the exception message
   * would carry that id's resource name. Later ids are never checked, so only the first missing
   * view is reported.
   */
  @NonNull
  public static ListItemOrderInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; reaching
    // the return at its end means every view was found.
    missingId: {
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth below the root, not only as its direct children.
      id = R.id.imagesLL;
      LinearLayout imagesLL = ViewBindings.findChildViewById(rootView, id);
      if (imagesLL == null) {
        break missingId;
      }

      id = R.id.orderConfirmedConnector;
      ImageView orderConfirmedConnector = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.orderDispatchedConnector;
      ImageView orderDispatchedConnector = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.orderPickedUpImageView;
      ImageView orderPickedUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderPickedUpImageView == null) {
        break missingId;
      }

      id = R.id.orderPickedUpLL;
      LinearLayout orderPickedUpLL = ViewBindings.findChildViewById(rootView, id);
      if (orderPickedUpLL == null) {
        break missingId;
      }

      id = R.id.orderPickedupConnector;
      ImageView orderPickedupConnector = ViewBindings.findChildViewById(rootView, id);
      if (orderPickedupConnector == null) {
        break missingId;
      }

      id = R.id.orderPlacedConnector;
      ImageView orderPlacedConnector = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedConnector == null) {
        break missingId;
      }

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

      id = R.id.orderStatusLL;
      LinearLayout orderStatusLL = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLL == null) {
        break missingId;
      }

      id = R.id.orderStatusText;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.scrollOrderStatus;
      HorizontalScrollView scrollOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrollOrderStatus == null) {
        break missingId;
      }

      id = R.id.textOrderInfo;
      TextView textOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderInfo == null) {
        break missingId;
      }

      id = R.id.trackOrderButton;
      Button trackOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderButton == null) {
        break missingId;
      }

      id = R.id.txtCourierDesigner;
      TextView txtCourierDesigner = ViewBindings.findChildViewById(rootView, id);
      if (txtCourierDesigner == null) {
        break missingId;
      }

      id = R.id.txtDesignerName;
      TextView txtDesignerName = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignerName == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtStateDesigner;
      TextView txtStateDesigner = ViewBindings.findChildViewById(rootView, id);
      if (txtStateDesigner == null) {
        break missingId;
      }

      id = R.id.txtTrackingNumberDesigner;
      TextView txtTrackingNumberDesigner = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingNumberDesigner == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a root of another type
      // would throw ClassCastException here even after all 25 lookups succeed.
      return new ListItemOrderInformationBinding((RelativeLayout) rootView, imagesLL,
          orderConfirmedConnector, orderConfirmedImageView, orderConfirmedLL,
          orderDeliveredImageView, orderDeliveredLL, orderDispatchedConnector,
          orderDispatchedImageView, orderDispatchedLL, orderPickedUpImageView, orderPickedUpLL,
          orderPickedupConnector, orderPlacedConnector, orderPlacedImageView, orderPlacedLL,
          orderStatusLL, orderStatusText, scrollOrderStatus, textOrderInfo, trackOrderButton,
          txtCourierDesigner, txtDesignerName, txtOrderStatus, txtStateDesigner,
          txtTrackingNumberDesigner);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so layout parameters on the row's root element are not resolved
   * against any container and the returned row stays detached.
   */
  @NonNull
  public static ListItemOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used during inflation to build fitting layout parameters for the
   * root; the view is attached to it afterward only when attachToParent is true.
   */
  @NonNull
  public static ListItemOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.list_item_order_information, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent fails on this call.
      parent.addView(root);
    }
    // Binding right after inflation means a layout missing any required id fails at this point
    // rather than on the first use of a field.
    return bind(root);
  }
}

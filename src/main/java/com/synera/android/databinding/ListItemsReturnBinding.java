/*
 * Binds the list_items_return layout to typed fields, including a CheckBox and a Spinner. The
 * inflate overloads build the tree from that layout and pass its root to bind. bind finds seven
 * required children and gives them, with the root cast to RelativeLayout, to the private
 * constructor. A tree missing any of them makes bind throw a NullPointerException naming that id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemsReturnBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts it to RelativeLayout, so the layout must keep a
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  @NonNull
  public final RelativeLayout itemSelection;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final Spinner orderCancelReasonSpinner;

  @NonNull
  public final TextView orderCancelReasonTextView;

  @NonNull
  public final RelativeLayout returnReasonLayout;

  /**
   * Typed as CheckBox; the view with id selectProductRadioButton must be a CheckBox or a subclass,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox selectProductRadioButton;

  /**
   * Called only from bind after all seven lookups have succeeded, so every field is non-null from
   * the start.
   */
  private ListItemsReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentDraweeView imgProduct, @NonNull RelativeLayout itemSelection,
      @NonNull ImageView syneraCertifiedImageView, @NonNull Spinner orderCancelReasonSpinner,
      @NonNull TextView orderCancelReasonTextView, @NonNull RelativeLayout returnReasonLayout,
      @NonNull CheckBox selectProductRadioButton) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.itemSelection = itemSelection;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.orderCancelReasonSpinner = orderCancelReasonSpinner;
    this.orderCancelReasonTextView = orderCancelReasonTextView;
    this.returnReasonLayout = returnReasonLayout;
    this.selectProductRadioButton = selectProductRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static ListItemsReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.list_items_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; only its descendants are searched for the ids
   * below.
   */
  @NonNull
  public static ListItemsReturnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgProduct;
      WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.itemSelection;
      RelativeLayout itemSelection = ViewBindings.findChildViewById(rootView, id);
      if (itemSelection == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      // The Spinner and the TextView after it are both required, so a layout variant lacking
      // either cannot be bound.
      id = R.id.orderCancelReasonSpinner;
      Spinner orderCancelReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonSpinner == null) {
        break missingId;
      }

      id = R.id.orderCancelReasonTextView;
      TextView orderCancelReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonTextView == null) {
        break missingId;
      }

      id = R.id.returnReasonLayout;
      RelativeLayout returnReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonLayout == null) {
        break missingId;
      }

      id = R.id.selectProductRadioButton;
      CheckBox selectProductRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectProductRadioButton == null) {
        break missingId;
      }

      // Runs only when no lookup has broken out; the RelativeLayout cast of the root comes after
      // all lookups.
      return new ListItemsReturnBinding((RelativeLayout) rootView, imgProduct, itemSelection,
          syneraCertifiedImageView, orderCancelReasonSpinner, orderCancelReasonTextView,
          returnReasonLayout, selectProductRadioButton);
    }
    // id still holds the first id not found, so the message names that child, for example
    // itemSelection if it and the Spinner were both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

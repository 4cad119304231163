/*
 * Wraps list_item_return_orders_header, a LinearLayout root holding a TextView and a Button that
 * bind finds by id. inflate creates the view without attaching, adds it to parent only when asked,
 * then hands it to bind. A missing child raises a NullPointerException whose message carries the
 * id's full resource name.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ListItemReturnOrdersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final Button selectAll;

  private ListItemReturnOrdersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteTextView, @NonNull Button selectAll) {
    this.rootView = rootView;
    this.noteTextView = noteTextView;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReturnOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives this layout's root. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_return_orders_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnOrdersHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // noteTextView is checked first. If both children are absent, the message names noteTextView
    // and selectAll is not looked up.
    missingId: {
      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ListItemReturnOrdersHeaderBinding((LinearLayout) rootView, noteTextView,
          selectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

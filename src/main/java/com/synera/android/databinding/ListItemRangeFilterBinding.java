/*
 * Wraps a view inflated from list_item_range_filter, whose root is a RippleView. It exposes a
 * RadioButton and a TextView found below that root, plus the root itself as rangeFilterRipple.
 * Inflation inflates without attaching, optionally adds the view to the parent, then calls bind.
 * bind throws a NullPointerException naming the first child id it cannot find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListItemRangeFilterBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final RadioButton rangeFilterRadioButton;

  /**
   * Always the same object as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final RippleView rangeFilterRipple;

  @NonNull
  public final TextView rangeFilterTextView;

  private ListItemRangeFilterBinding(@NonNull RippleView rootView,
      @NonNull RadioButton rangeFilterRadioButton, @NonNull RippleView rangeFilterRipple,
      @NonNull TextView rangeFilterTextView) {
    this.rootView = rootView;
    this.rangeFilterRadioButton = rangeFilterRadioButton;
    this.rangeFilterRipple = rangeFilterRipple;
    this.rangeFilterTextView = rangeFilterTextView;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout's own root. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_range_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRangeFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rangeFilterRadioButton;
      RadioButton rangeFilterRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rangeFilterRadioButton == null) {
        break missingId;
      }

      // No id lookup is made here, so this view can never be reported missing. The cast runs after
      // the radio button is found, and a root of another type throws ClassCastException at this
      // point.
      RippleView rangeFilterRipple = (RippleView) rootView;

      id = R.id.rangeFilterTextView;
      TextView rangeFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (rangeFilterTextView == null) {
        break missingId;
      }

      return new ListItemRangeFilterBinding((RippleView) rootView, rangeFilterRadioButton,
          rangeFilterRipple, rangeFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

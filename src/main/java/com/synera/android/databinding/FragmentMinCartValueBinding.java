/*
 * Holds typed references to the four required child views of the fragment_min_cart_value layout,
 * whose root must be a LinearLayout. Both inflate overloads build the layout and end in bind, and
 * bind can also take a root inflated elsewhere. bind looks the views up in a fixed order and
 * throws on the first one it cannot find, so it never returns a partly filled binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentMinCartValueBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same view passed to bind, cast to LinearLayout
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView continueShoppingRippleView;

  @NonNull
  public final TextView minCartValueTextView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView quantity;

  private FragmentMinCartValueBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView continueShoppingRippleView, @NonNull TextView minCartValueTextView,
      @NonNull LinearLayout orderLayout, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.continueShoppingRippleView = continueShoppingRippleView;
    this.minCartValueTextView = minCartValueTextView;
    this.orderLayout = orderLayout;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinCartValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinCartValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching happens below only when asked, and then parent must be
    // non-null or addView fails before bind runs.
    View root = inflater.inflate(R.layout.fragment_min_cart_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinCartValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.continueShoppingRippleView;
      RippleView continueShoppingRippleView = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingRippleView == null) {
        break missingId;
      }

      id = R.id.minCartValueTextView;
      TextView minCartValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (minCartValueTextView == null) {
        break missingId;
      }

      // The field is named orderLayout but the lookup uses the id order_layout; the id must match
      // the layout's android:id exactly.
      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; the child lookups above do not check
      // the root's type.
      return new FragmentMinCartValueBinding((LinearLayout) rootView, continueShoppingRippleView,
          minCartValueTextView, orderLayout, quantity);
    }
    // Reached only by a break, so id still holds the id that failed: if the first three lookups
    // succeed and quantity is absent, the message ends with a name of the form
    // package:id/quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the return-details layout: a text label, a RecyclerView and an image.
 * inflate builds R.layout.fragment_order_details_return and passes its root to bind. bind checks
 * the three children in a fixed order and builds the binding only when every one is found. Any
 * missing view stops the process with an exception that names it, so no partly filled binding is
 * ever returned.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentOrderDetailsReturnBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. The one-argument inflate leaves it detached.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView longPressTextview;

  @NonNull
  public final RecyclerView orderDetailsReturnRecyclerView;

  @NonNull
  public final ImageView returnsPolicyImageview;

  private FragmentOrderDetailsReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView longPressTextview, @NonNull RecyclerView orderDetailsReturnRecyclerView,
      @NonNull ImageView returnsPolicyImageview) {
    this.rootView = rootView;
    this.longPressTextview = longPressTextview;
    this.orderDetailsReturnRecyclerView = orderDetailsReturnRecyclerView;
    this.returnsPolicyImageview = returnsPolicyImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned View is the layout root. Attaching
    // is a separate step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_details_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both long_press_textview and
      // returns_policy_imageview are absent, only long_press_textview is named, because the first
      // break skips the rest.
      id = R.id.long_press_textview;
      TextView longPressTextview = ViewBindings.findChildViewById(rootView, id);
      if (longPressTextview == null) {
        break missingId;
      }

      id = R.id.orderDetailsReturnRecyclerView;
      RecyclerView orderDetailsReturnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsReturnRecyclerView == null) {
        break missingId;
      }

      id = R.id.returns_policy_imageview;
      ImageView returnsPolicyImageview = ViewBindings.findChildViewById(rootView, id);
      if (returnsPolicyImageview == null) {
        break missingId;
      }

      return new FragmentOrderDetailsReturnBinding((RelativeLayout) rootView, longPressTextview,
          orderDetailsReturnRecyclerView, returnsPolicyImageview);
    }
    // Because id was last set just before the failing lookup, it always names the missing view,
    // never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_add_to_cart_toast layout, whose LinearLayout root doubles as the
 * customAddToCartToast reference, to two TextView children. inflate builds the tree and delegates
 * to bind, which checks both ids before it constructs the binding.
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

import com.synera.android.R;

public final class CustomAddToCartToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout customAddToCartToast;

  @NonNull
  public final TextView customToastMainText;

  @NonNull
  public final TextView tvViewCart;

  private CustomAddToCartToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customAddToCartToast, @NonNull TextView customToastMainText,
      @NonNull TextView tvViewCart) {
    this.rootView = rootView;
    this.customAddToCartToast = customAddToCartToast;
    this.customToastMainText = customToastMainText;
    this.tvViewCart = tvViewCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the caller must set LayoutParams when the view is added.
   */
  @NonNull
  public static CustomAddToCartToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching manually keeps bind working on the layout root; with attachToParent true, parent
   * must not be null.
   */
  @NonNull
  public static CustomAddToCartToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_add_to_cart_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddToCartToastBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so the missing id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // before either id is checked.
      LinearLayout customAddToCartToast = (LinearLayout) rootView;

      id = R.id.customToastMainText;
      TextView customToastMainText = ViewBindings.findChildViewById(rootView, id);
      if (customToastMainText == null) {
        break missingId;
      }

      id = R.id.tv_view_cart;
      TextView tvViewCart = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCart == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as customAddToCartToast.
      return new CustomAddToCartToastBinding((LinearLayout) rootView, customAddToCartToast,
          customToastMainText, tvViewCart);
    }
    // Reports whichever of the two ids was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

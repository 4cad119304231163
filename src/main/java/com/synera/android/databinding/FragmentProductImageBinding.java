/*
 * Gives typed access to the fragment_product_image layout: two image views and a RippleView under
 * a LinearLayout root. The inflate methods create the tree and defer to bind, which resolves each
 * id in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentProductImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RippleView rippleView;

  private FragmentProductImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syneraCertifiedImageView, @NonNull ImageView productImageView,
      @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.productImageView = productImageView;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. When attachToParent is true, addView does it
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentProductImageBinding((LinearLayout) rootView, syneraCertifiedImageView,
          productImageView, rippleView);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

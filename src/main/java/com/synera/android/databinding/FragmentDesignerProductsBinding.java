/*
 * Binds the designer products layout, a RelativeLayout holding a single list, to one typed field.
 * inflate passes the inflated tree to bind. bind looks up the list and either returns an instance
 * or throws a NullPointerException naming the list's id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentDesignerProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView designerRecyclerView;

  private FragmentDesignerProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView designerRecyclerView) {
    this.rootView = rootView;
    this.designerRecyclerView = designerRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching, when asked for, happens via addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_designer_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.designerRecyclerView, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.designerRecyclerView;
      RecyclerView designerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (designerRecyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new FragmentDesignerProductsBinding((RelativeLayout) rootView, designerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

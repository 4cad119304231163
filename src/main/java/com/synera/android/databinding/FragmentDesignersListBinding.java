/*
 * Gives typed access to the designers list layout, which needs only two children: the no-internet
 * include and the designers RecyclerView. inflate builds the layout and passes its root to bind.
 * bind either returns a binding whose fields are all non-null or throws a NullPointerException
 * naming the missing id.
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

public final class FragmentDesignersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * Holds the list's RecyclerView. The binding sets no adapter or layout manager on it, so callers
   * must do so before the list can show items.
   */
  @NonNull
  public final RecyclerView designersListRecyclerView;

  private FragmentDesignersListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RecyclerView designersListRecyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.designersListRecyclerView = designersListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind receives this layout's
    // root and not parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_designers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Found by R.id.connectionContainer, the same id name the listing layout uses, and wrapped
      // in its own IncludeNoInternetBinding.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.designersListRecyclerView;
      RecyclerView designersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (designersListRecyclerView == null) {
        break missingId;
      }

      return new FragmentDesignersListBinding((RelativeLayout) rootView,
          binding_connectionContainer, designersListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_dialog_sort layout, whose one required child is the LinearLayout with ID
 * sortDialogContainer. inflate builds the tree and bind checks that child before building the
 * holder, so either path yields a holder with a non-null container or throws.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentDialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortDialogContainer;

  private FragmentDialogSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortDialogContainer) {
    this.rootView = rootView;
    this.sortDialogContainer = sortDialogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params but returns this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_sort, parent, false);
    if (attachToParent) {
      // Attaching is manual, so true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSortBinding bind(@NonNull View rootView) {
    // With a single view to find there is no labeled block; the constant is used directly for both
    // the lookup and the error text.
    LinearLayout sortDialogContainer = ViewBindings.findChildViewById(rootView, R.id.sortDialogContainer);
    if (sortDialogContainer == null) {
      // Reached when no view below the root carries this ID, including when the root has no
      // children.
      String missingId = rootView.getResources().getResourceName(R.id.sortDialogContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root and container are both LinearLayouts, but the container comes from below the root, so
    // they are different objects; a root of another type throws ClassCastException.
    return new FragmentDialogSortBinding((LinearLayout) rootView, sortDialogContainer);
  }
}

/*
 * Wraps the registration-success layout, whose only exposed view is its ScrollView root; inflate
 * builds the tree and bind wraps it without looking up any children.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synera.android.R;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentRegisterSuccessBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-child lookups the other bindings use, so a null
    // rootView fails with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the layout root to be a ScrollView, or bind throws a ClassCastException.
    return new FragmentRegisterSuccessBinding((ScrollView) rootView);
  }
}

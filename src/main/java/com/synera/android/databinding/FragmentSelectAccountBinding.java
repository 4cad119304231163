/*
 * Binds the account-selection layout, a RelativeLayout root with an included no-internet section,
 * a LinearLayout, a RecyclerView and a shadow view, into typed fields. inflate creates the view
 * tree and defers to bind. bind checks the four children by ID in order, wraps the included
 * section in an IncludeNoInternetBinding, and throws naming the first absent ID. Because every
 * field is checked before construction, callers can use each one without a null check.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentSelectAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, so the included layout's children are reached through it rather than
   * directly.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final LinearLayout selectAccountLL;

  @NonNull
  public final RecyclerView selectAccountRecyclerView;

  /**
   * Typed only as View, so an element of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View shadowView;

  private FragmentSelectAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull LinearLayout selectAccountLL,
      @NonNull RecyclerView selectAccountRecyclerView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.selectAccountLL = selectAccountLL;
    this.selectAccountRecyclerView = selectAccountRecyclerView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root and not the parent. addView attaches
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Any exception from IncludeNoInternetBinding.bind propagates directly and skips the
      // missing-ID message.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.selectAccountLL;
      LinearLayout selectAccountLL = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLL == null) {
        break missingId;
      }

      id = R.id.selectAccountRecyclerView;
      RecyclerView selectAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new FragmentSelectAccountBinding((RelativeLayout) rootView, binding_connectionContainer,
          selectAccountLL, selectAccountRecyclerView, shadowView);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

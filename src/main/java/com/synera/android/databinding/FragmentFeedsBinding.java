/*
 * Binds the fragment_feeds layout, whose root is a BottomSheetLayout, to a no-internet include, a
 * TextView announcing available new products, a CustomRecyclerView and a NestedScrollView. The
 * root is exposed twice, through getRoot and through the bottomsheet field, and both refer to one
 * object. bind casts the root before any lookup, then resolves four children in order and throws
 * naming the first missing id; inflate only builds the view tree and defers to bind.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.CustomRecyclerView;

public final class FragmentFeedsBinding implements ViewBinding {
  /**
   * The same instance as bottomsheet; this copy is what getRoot returns to satisfy ViewBinding.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Aliases rootView, so any change made through this field is a change to the view returned by
   * getRoot.
   */
  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView newProductAvailableTextView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollingContainer;

  private FragmentFeedsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomsheet, @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull TextView newProductAvailableTextView, @NonNull CustomRecyclerView recyclerView,
      @NonNull NestedScrollView scrollingContainer) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.connectionContainer = connectionContainer;
    this.newProductAvailableTextView = newProductAvailableTextView;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; the root is added to parent afterwards only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // The root itself is the bottom sheet; the remaining views are looked up among its children.
    BottomSheetLayout bottomsheet = (BottomSheetLayout) rootView;

    // The bottomsheet cast has already run, so a root of the wrong type fails with
    // ClassCastException before any of these lookups; id keeps the last id tried for the error
    // path.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The nested bind runs before newProductAvailableTextView is checked, so any exception it
      // raises surfaces first.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.newProductAvailableTextView;
      TextView newProductAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (newProductAvailableTextView == null) {
        break missingId;
      }

      // The layout id recycler_view feeds the recyclerView field, just as scrolling_container
      // feeds scrollingContainer below.
      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as bottomsheet, which is what makes the two fields
      // point at one object.
      return new FragmentFeedsBinding((BottomSheetLayout) rootView, bottomsheet,
          binding_connectionContainer, newProductAvailableTextView, recyclerView,
          scrollingContainer);
    }
    // getResourceName gives the full package:type/entry name of the failing id, appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

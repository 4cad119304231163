/*
 * Inflates or wraps the menus layout and exposes its RelativeLayout root, five views and one
 * nested IncludeNoInternetBinding. inflate builds the tree from R.layout.fragment_menus and always
 * passes it to bind. bind checks the ids in the order written, stops at the first one absent and
 * throws with its resource name. The private constructor therefore only ever receives non-null
 * views.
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

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentMenusBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class, so any other root type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding over the include found at connectionContainer, built inside bind before the other
   * lookups.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * The three RippleView fields share a type, so their order in the constructor call must match
   * the parameters or views end up swapped.
   */
  @NonNull
  public final RippleView extrasHelpCenterRippleView;

  @NonNull
  public final RippleView extrasMyOrdersRippleView;

  @NonNull
  public final RippleView extrasMyWallet;

  @NonNull
  public final RelativeLayout extrasPanel;

  @NonNull
  public final RecyclerView menusRecyclerView;

  private FragmentMenusBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RippleView extrasHelpCenterRippleView,
      @NonNull RippleView extrasMyOrdersRippleView, @NonNull RippleView extrasMyWallet,
      @NonNull RelativeLayout extrasPanel, @NonNull RecyclerView menusRecyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.extrasHelpCenterRippleView = extrasHelpCenterRippleView;
    this.extrasMyOrdersRippleView = extrasMyOrdersRippleView;
    this.extrasMyWallet = extrasMyWallet;
    this.extrasPanel = extrasPanel;
    this.menusRecyclerView = menusRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined so LayoutInflater returns this layout's root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_menus, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      // Found as a plain View because the nested binding looks up its own inner children.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates before the five remaining ids are checked.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.extras_help_center_ripple_view;
      RippleView extrasHelpCenterRippleView = ViewBindings.findChildViewById(rootView, id);
      if (extrasHelpCenterRippleView == null) {
        break missingId;
      }

      id = R.id.extras_my_orders_ripple_view;
      RippleView extrasMyOrdersRippleView = ViewBindings.findChildViewById(rootView, id);
      if (extrasMyOrdersRippleView == null) {
        break missingId;
      }

      id = R.id.extras_my_wallet;
      RippleView extrasMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (extrasMyWallet == null) {
        break missingId;
      }

      id = R.id.extras_panel;
      RelativeLayout extrasPanel = ViewBindings.findChildViewById(rootView, id);
      if (extrasPanel == null) {
        break missingId;
      }

      id = R.id.menusRecyclerView;
      RecyclerView menusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menusRecyclerView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMenusBinding((RelativeLayout) rootView, binding_connectionContainer,
          extrasHelpCenterRippleView, extrasMyOrdersRippleView, extrasMyWallet, extrasPanel,
          menusRecyclerView);
    }
    // A break leaves id set to the lookup that returned null, and getResourceName turns it into a
    // name such as one ending in id/extras_panel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

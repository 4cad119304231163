/*
 * Gives typed access to the order information layout: an included no-connection container, a
 * ProgressBar and a RecyclerView. inflate builds R.layout.fragment_order_information and passes
 * its root to bind. bind resolves the children in order, binds the included container to its own
 * IncludeNoInternetBinding, and creates this object only if all three are found. Every field is
 * final and set only in the private constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentOrderInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding over the included container's root, not a plain View.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainerOrderInformation;

  @NonNull
  public final ProgressBar progressbarOrderInfo;

  @NonNull
  public final RecyclerView recyclerViewOrderInformation;

  private FragmentOrderInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainerOrderInformation,
      @NonNull ProgressBar progressbarOrderInfo,
      @NonNull RecyclerView recyclerViewOrderInformation) {
    this.rootView = rootView;
    this.connectionContainerOrderInformation = connectionContainerOrderInformation;
    this.progressbarOrderInfo = progressbarOrderInfo;
    this.recyclerViewOrderInformation = recyclerViewOrderInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent, which keeps the later addView
    // and bind working on the same view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.connectionContainerOrderInformation;
      View connectionContainerOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerOrderInformation == null) {
        break missingId;
      }
      // The nested bind runs before the ProgressBar and list are checked, so any exception it
      // throws surfaces first and no later lookup takes place.
      IncludeNoInternetBinding binding_connectionContainerOrderInformation = IncludeNoInternetBinding.bind(connectionContainerOrderInformation);

      id = R.id.progressbarOrderInfo;
      ProgressBar progressbarOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarOrderInfo == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.recycler_view_order_information, and that is the name
      // reported below.
      id = R.id.recycler_view_order_information;
      RecyclerView recyclerViewOrderInformation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderInformation == null) {
        break missingId;
      }

      return new FragmentOrderInformationBinding((RelativeLayout) rootView,
          binding_connectionContainerOrderInformation, progressbarOrderInfo,
          recyclerViewOrderInformation);
    }
    // This line is reached only through a break, and the exception names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the return-reasons list layout: inflate builds R.layout.fragment_return_reasons_list and
 * hands the root to bind, which resolves three required children (a RecyclerView, the included
 * no-internet block and mainRLL), throws on the first one it cannot find, and otherwise returns an
 * object holding them in final fields.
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

public final class FragmentReturnReasonsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ReturnReasonRecyclerView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainerReturnReasons;

  @NonNull
  public final RelativeLayout mainRLL;

  private FragmentReturnReasonsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ReturnReasonRecyclerView,
      @NonNull IncludeNoInternetBinding connectionContainerReturnReasons,
      @NonNull RelativeLayout mainRLL) {
    this.rootView = rootView;
    this.ReturnReasonRecyclerView = ReturnReasonRecyclerView;
    this.connectionContainerReturnReasons = connectionContainerReturnReasons;
    this.mainRLL = mainRLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnReasonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnReasonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching is done by addView below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_return_reasons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnReasonsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ReturnReasonRecyclerView, connectionContainerReturnReasons,
    // mainRLL; the first null breaks out with id still set to that view's constant.
    missingId: {
      id = R.id.ReturnReasonRecyclerView;
      RecyclerView ReturnReasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ReturnReasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.connectionContainerReturnReasons;
      View connectionContainerReturnReasons = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerReturnReasons == null) {
        break missingId;
      }
      // The included view is wrapped in IncludeNoInternetBinding before mainRLL is looked up, so
      // the stored field is that binding rather than the raw view.
      IncludeNoInternetBinding binding_connectionContainerReturnReasons = IncludeNoInternetBinding.bind(connectionContainerReturnReasons);

      id = R.id.mainRLL;
      RelativeLayout mainRLL = ViewBindings.findChildViewById(rootView, id);
      if (mainRLL == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentReturnReasonsListBinding((RelativeLayout) rootView,
          ReturnReasonRecyclerView, binding_connectionContainerReturnReasons, mainRLL);
    }
    // Converts the last attempted id into its resource name so the NullPointerException message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

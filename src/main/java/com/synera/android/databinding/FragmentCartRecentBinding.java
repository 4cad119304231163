/*
 * Binds the fragment_cart_recent layout: inflate builds the tree, bind finds its four required
 * children, and the private constructor stores them. The root view also serves as
 * cartRecentViewRL, so two fields refer to the same RelativeLayout. A missing child makes bind
 * throw with that child's resource name instead of returning a binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class FragmentCartRecentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout cartRecentViewRL;

  @NonNull
  public final MaterialProgressBar progressWheel;

  @NonNull
  public final TextView recentView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView viewAllRecent;

  /**
   * Private, so every instance comes from bind after each child has been checked for null.
   */
  private FragmentCartRecentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cartRecentViewRL, @NonNull MaterialProgressBar progressWheel,
      @NonNull TextView recentView, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView viewAllRecent) {
    this.rootView = rootView;
    this.cartRecentViewRL = cartRecentViewRL;
    this.progressWheel = progressWheel;
    this.recentView = recentView;
    this.recyclerViewList = recyclerViewList;
    this.viewAllRecent = viewAllRecent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root comes back. The next lines
    // then add it to parent only when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartRecentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This field is the root view itself, so the cast is its only check, and a root that is not
      // a RelativeLayout throws ClassCastException before any id is searched.
      RelativeLayout cartRecentViewRL = (RelativeLayout) rootView;

      id = R.id.progressWheel;
      MaterialProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Lookups run in a fixed order, with id set just before each one, so a failure reports the
      // first absent id: if progressWheel is found but recentView is not, the error names
      // recentView.
      id = R.id.recentView;
      TextView recentView = ViewBindings.findChildViewById(rootView, id);
      if (recentView == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.viewAllRecent;
      TextView viewAllRecent = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRecent == null) {
        break missingId;
      }

      return new FragmentCartRecentBinding((RelativeLayout) rootView, cartRecentViewRL,
          progressWheel, recentView, recyclerViewList, viewAllRecent);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

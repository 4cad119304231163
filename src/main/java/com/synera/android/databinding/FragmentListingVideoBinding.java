/*
 * Inflates or wraps the listing video layout and exposes its root plus seven children, one of them
 * wrapped in its own IncludeNoInternetBinding. inflate builds the tree from
 * R.layout.fragment_listing_video and passes it to bind. bind checks each id in turn and throws,
 * naming the first missing id, before any binding object exists.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.AutoScrollViewPager;

public final class FragmentListingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built over the connectionContainer view, not the view itself.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final LinearLayout layoutDot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPager;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View, so anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AutoScrollViewPager viewpager;

  private FragmentListingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull LinearLayout layoutDot,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPager, @NonNull TextView title,
      @NonNull View view, @NonNull AutoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.layoutDot = layoutDot;
    this.recyclerView = recyclerView;
    this.rlPager = rlPager;
    this.title = title;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters, and attaching is done by hand so that bind
   * always receives this layout's own root. A null parent with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static FragmentListingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      // The include is first found as an untyped View because its inner children are looked up by
      // the nested binding, not by this class.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates uncaught,
      // ahead of checks on the ids that follow.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.layout_dot;
      LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_pager;
      RelativeLayout rlPager = ViewBindings.findChildViewById(rootView, id);
      if (rlPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout, and any
      // other type fails this cast with ClassCastException.
      return new FragmentListingVideoBinding((LinearLayout) rootView, binding_connectionContainer,
          layoutDot, recyclerView, rlPager, title, view, viewpager);
    }
    // Reached only through a break, with id naming the lookup that returned null; the label and
    // this local share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

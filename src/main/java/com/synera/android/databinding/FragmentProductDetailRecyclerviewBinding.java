/*
 * Binds the fragment_product_detail_recyclerview layout, whose NestedScrollView root holds a row
 * of text views, three frame containers, a CustomRecyclerView, two plain views and an included
 * layout with its own binding. inflate inflates the layout and passes the root to bind. bind
 * resolves each child in order, wraps the included view in its nested binding and exposes the root
 * a second time as nsrcyl. Construction happens only once every lookup succeeds. The first missing
 * child ends bind with a NullPointerException naming its id. The object keeps no other state.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.CustomRecyclerView;

public final class FragmentProductDetailRecyclerviewBinding implements ViewBinding {
  /**
   * Returned by getRoot() and also stored as nsrcyl; the cast in bind needs the layout's top view
   * to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout LL6;

  /**
   * Holds the nested binding of the included layout, not the raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final FrameLayout container4;

  @NonNull
  public final NestedScrollView nsrcyl;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only bind invokes this, with every argument already checked or derived from the root, so all
   * fields are non-null.
   */
  private FragmentProductDetailRecyclerviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout LL6, @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull FrameLayout container2, @NonNull FrameLayout container3,
      @NonNull FrameLayout container4, @NonNull NestedScrollView nsrcyl,
      @NonNull CustomRecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.LL6 = LL6;
    this.connectionContainer = connectionContainer;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.nsrcyl = nsrcyl;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; when attachToParent is true the root is
    // added through addView, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_product_detail_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; id is updated before each one, so a break reports the first
    // absent view in this sequence.
    missingId: {
      id = R.id.LL6;
      LinearLayout LL6 = ViewBindings.findChildViewById(rootView, id);
      if (LL6 == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here, before it is passed on
      // for nested binding.
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Wrapped at once, before container2 and the later ids are looked up, so the nested bind
      // call runs first.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      FrameLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it has no null check and equals rootView.
      NestedScrollView nsrcyl = (NestedScrollView) rootView;

      // findChildViewById returns whatever type the assignment needs; if a view with this id is
      // not a CustomRecyclerView, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The final lookup, so view4 is named only when every preceding child exists.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView is cast here a second time as the root field, matching nsrcyl above.
      return new FragmentProductDetailRecyclerviewBinding((NestedScrollView) rootView, LL6,
          binding_connectionContainer, container2, container3, container4, nsrcyl, recyclerView,
          tv1, tv2, tv3, tv4, tv5, tv6, view3, view4);
    }
    // Example: if tv3 is absent, every lookup up to tv2 succeeds, id is R.id.tv3 at the break, and
    // the exception message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recent-products layout, a ConstraintLayout root containing an arrow image, a
 * constraint Group, a heading section, a product RecyclerView and a view-all text, into typed
 * fields. inflate builds the view tree and passes it to bind, which resolves five children by ID
 * in order and throws on the first one missing. The searchRecentProductSection field is not looked
 * up at all: it is the root view itself, so it and getRoot return the same object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentSearchRecentProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchRecentProductArrow;

  /**
   * A ConstraintLayout Group refers to other views by ID, and changing its visibility changes all
   * of them together.
   */
  @NonNull
  public final Group searchRecentProductGroup;

  @NonNull
  public final ConstraintLayout searchRecentProductHeadingSection;

  @NonNull
  public final RecyclerView searchRecentProductList;

  /**
   * Holds the same object as rootView, set in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout searchRecentProductSection;

  @NonNull
  public final TextView tvSearchRecentProductViewAll;

  private FragmentSearchRecentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchRecentProductArrow, @NonNull Group searchRecentProductGroup,
      @NonNull ConstraintLayout searchRecentProductHeadingSection,
      @NonNull RecyclerView searchRecentProductList,
      @NonNull ConstraintLayout searchRecentProductSection,
      @NonNull TextView tvSearchRecentProductViewAll) {
    this.rootView = rootView;
    this.searchRecentProductArrow = searchRecentProductArrow;
    this.searchRecentProductGroup = searchRecentProductGroup;
    this.searchRecentProductHeadingSection = searchRecentProductHeadingSection;
    this.searchRecentProductList = searchRecentProductList;
    this.searchRecentProductSection = searchRecentProductSection;
    this.tvSearchRecentProductViewAll = tvSearchRecentProductViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the layout root. addView attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.fragment_search_recent_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecentProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.searchRecentProductArrow;
      ImageView searchRecentProductArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentProductArrow == null) {
        break missingId;
      }

      id = R.id.searchRecentProductGroup;
      Group searchRecentProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentProductGroup == null) {
        break missingId;
      }

      id = R.id.searchRecentProductHeadingSection;
      ConstraintLayout searchRecentProductHeadingSection = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentProductHeadingSection == null) {
        break missingId;
      }

      id = R.id.searchRecentProductList;
      RecyclerView searchRecentProductList = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentProductList == null) {
        break missingId;
      }

      // No lookup or null check is made here, because the section is the root. id still holds the
      // list's ID at this point, but that does no harm: no break can happen before the next
      // assignment.
      ConstraintLayout searchRecentProductSection = (ConstraintLayout) rootView;

      id = R.id.tvSearchRecentProductViewAll;
      TextView tvSearchRecentProductViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecentProductViewAll == null) {
        break missingId;
      }

      // The first and sixth arguments are the same root object, both cast to ConstraintLayout.
      return new FragmentSearchRecentProductBinding((ConstraintLayout) rootView,
          searchRecentProductArrow, searchRecentProductGroup, searchRecentProductHeadingSection,
          searchRecentProductList, searchRecentProductSection, tvSearchRecentProductViewAll);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

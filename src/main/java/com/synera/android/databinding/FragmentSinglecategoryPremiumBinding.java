/*
 * Binds the fragment_singlecategory_premium layout, rooted at a RelativeLayout, to typed fields
 * for its profile image, login block, title, list and name text. Callers inflate it through either
 * overload or call bind on an existing tree. bind checks the five ids in a fixed order, stops at
 * the first one it cannot find and throws with that id's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class FragmentSinglecategoryPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView, so the lookup in bind fails with ClassCastException if the
   * layout places a different view class under img_profile.
   */
  @NonNull
  public final SimpleDraweeView imgProfile;

  @NonNull
  public final LinearLayout layLogin;

  @NonNull
  public final TextView menuNameTextView;

  @NonNull
  public final RecyclerView singleCategoryRecyclerView;

  @NonNull
  public final TextView tvName;

  private FragmentSinglecategoryPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imgProfile, @NonNull LinearLayout layLogin,
      @NonNull TextView menuNameTextView, @NonNull RecyclerView singleCategoryRecyclerView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layLogin = layLogin;
    this.menuNameTextView = menuNameTextView;
    this.singleCategoryRecyclerView = singleCategoryRecyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglecategoryPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglecategoryPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind needs.
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_singlecategory_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglecategoryPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the missing view, and
    // the views after it are not searched.
    missingId: {
      id = R.id.img_profile;
      SimpleDraweeView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lay_login;
      LinearLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      TextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.singleCategoryRecyclerView;
      RecyclerView singleCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached once all five views are non-null, which is why the constructor can declare
      // every parameter non-null.
      return new FragmentSinglecategoryPremiumBinding((RelativeLayout) rootView, imgProfile,
          layLogin, menuNameTextView, singleCategoryRecyclerView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

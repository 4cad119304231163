/*
 * Holds typed references to the five required views of the refer_earn_share_options layout, whose
 * root is a RelativeLayout. The inflate methods load the layout and pass its root to bind. bind
 * looks each child up by ID and builds the binding through the private constructor, or throws
 * naming the first absent ID.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ReferEarnShareOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultShareOptions;

  @NonNull
  public final Button facebookOptionShare;

  @NonNull
  public final Button googleOptionsShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ReferEarnShareOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultShareOptions, @NonNull Button facebookOptionShare,
      @NonNull Button googleOptionsShare, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.defaultShareOptions = defaultShareOptions;
    this.facebookOptionShare = facebookOptionShare;
    this.googleOptionsShare = googleOptionsShare;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferEarnShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferEarnShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root itself is returned. With attachToParent
    // true, parent must be non-null, and the root is added before bind checks its children.
    View root = inflater.inflate(R.layout.refer_earn_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferEarnShareOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id is reassigned before each of the five lookups, so a break leaves it on the first missing
    // one. For example, if recycler_view is absent, titleTextView is never searched.
    missingId: {
      id = R.id.defaultShareOptions;
      RelativeLayout defaultShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (defaultShareOptions == null) {
        break missingId;
      }

      id = R.id.facebookOptionShare;
      Button facebookOptionShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookOptionShare == null) {
        break missingId;
      }

      id = R.id.googleOptionsShare;
      Button googleOptionsShare = ViewBindings.findChildViewById(rootView, id);
      if (googleOptionsShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found. A root of
      // another type that also lacks a child therefore fails with the missing-ID error instead of
      // ClassCastException.
      return new ReferEarnShareOptionsBinding((RelativeLayout) rootView, defaultShareOptions,
          facebookOptionShare, googleOptionsShare, recyclerView, titleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

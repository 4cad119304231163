/*
 * Binds the add-videos layout: a RelativeLayout root, a LinearLayout, a RippleView and a Button,
 * held as public final fields. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up the three children in order and constructs the holder. If a child is missing,
 * bind throws with that first missing id's name instead. The private constructor means every
 * instance has passed those lookups.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class IncludeAddvideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addVideoLL;

  /**
   * Typed as the imported RippleView, so a view of another class at this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RippleView addvideosRippleContainer;

  @NonNull
  public final Button btnAddVideos;

  private IncludeAddvideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addVideoLL, @NonNull RippleView addvideosRippleContainer,
      @NonNull Button btnAddVideos) {
    this.rootView = rootView;
    this.addVideoLL = addVideoLL;
    this.addvideosRippleContainer = addvideosRippleContainer;
    this.btnAddVideos = btnAddVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddvideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-suited layout params while
    // leaving a single, explicit addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.include_addvideos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddvideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If addVideoLL is found but addvideos_ripple_container is not, the break leaves id at the
    // ripple container's id, so that is the name reported.
    missingId: {
      id = R.id.addVideoLL;
      LinearLayout addVideoLL = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLL == null) {
        break missingId;
      }

      id = R.id.addvideos_ripple_container;
      RippleView addvideosRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (addvideosRippleContainer == null) {
        break missingId;
      }

      id = R.id.btn_addVideos;
      Button btnAddVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideos == null) {
        break missingId;
      }

      return new IncludeAddvideosBinding((RelativeLayout) rootView, addVideoLL,
          addvideosRippleContainer, btnAddVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

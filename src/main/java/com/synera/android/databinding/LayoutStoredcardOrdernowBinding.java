/*
 * Binds the layout_storedcard_ordernow layout, whose root view is itself the only view exposed.
 * Both inflate overloads end in bind. bind looks up no children: it only null-checks and casts the
 * root, so getRoot and storedCardOrderNowRelativeLayout return the same RelativeLayout.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synera.android.R;

public final class LayoutStoredcardOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout storedCardOrderNowRelativeLayout;

  private LayoutStoredcardOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout storedCardOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.storedCardOrderNowRelativeLayout = storedCardOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoredcardOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoredcardOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but the view is not
    // attached here; attaching happens next, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_storedcard_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoredcardOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child; a root of any other view type throws
    // ClassCastException here.
    RelativeLayout storedCardOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutStoredcardOrdernowBinding((RelativeLayout) rootView,
        storedCardOrderNowRelativeLayout);
  }
}

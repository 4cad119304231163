/*
 * Wraps the layout_cod_ordernow layout, exposing its RelativeLayout root both through getRoot and
 * as codOrderNowRelativeLayout. The inflate overloads produce the tree, and bind turns any such
 * root into a binding after a null check and a cast; no child views are looked up.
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

public final class LayoutCodOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout codOrderNowRelativeLayout;

  private LayoutCodOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout codOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.codOrderNowRelativeLayout = codOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent lends layout params only. Adding the root to parent is done by the check below,
    // and only when attachToRoot is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_cod_ordernow, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodOrdernowBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message "rootView", whatever the
    // @NonNull annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only way bind can fail on a non-null root: any root type other than
    // RelativeLayout throws here.
    RelativeLayout codOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutCodOrdernowBinding((RelativeLayout) rootView, codOrderNowRelativeLayout);
  }
}

/*
 * Binds the return-success layout: inflate builds R.layout.fragment_return_success and passes the
 * root to bind, which finds two RippleView children and a TableLayout. On the first missing ID it
 * throws a NullPointerException naming it; otherwise it returns an object with one final field per
 * view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentReturnSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView homeRippleView;

  @NonNull
  public final RippleView pendingReturnsRippleView;

  @NonNull
  public final TableLayout returnSuccessTableLayout;

  private FragmentReturnSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView homeRippleView, @NonNull RippleView pendingReturnsRippleView,
      @NonNull TableLayout returnSuccessTableLayout) {
    this.rootView = rootView;
    this.homeRippleView = homeRippleView;
    this.pendingReturnsRippleView = pendingReturnsRippleView;
    this.returnSuccessTableLayout = returnSuccessTableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches the root when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_return_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs here use underscores, so home_ripple_view is stored in the field
      // homeRippleView; renaming it in the layout must be mirrored in this constant.
      id = R.id.home_ripple_view;
      RippleView homeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (homeRippleView == null) {
        break missingId;
      }

      id = R.id.pending_returns_ripple_view;
      RippleView pendingReturnsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (pendingReturnsRippleView == null) {
        break missingId;
      }

      id = R.id.returnSuccessTableLayout;
      TableLayout returnSuccessTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnSuccessTableLayout == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives non-null arguments; the cast to
      // RelativeLayout fails if the layout's root is another type.
      return new FragmentReturnSuccessBinding((RelativeLayout) rootView, homeRippleView,
          pendingReturnsRippleView, returnSuccessTableLayout);
    }
    // id still holds the constant from the failed lookup, so the message names exactly the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the no-internet layout: a RelativeLayout root with an error message TextView, two
 * LinearLayouts, a MaterialProgressBar, a retry Button and a RippleView. The inflate overloads
 * give the inflated root to bind, which fetches the six children in a fixed order and builds the
 * holder through the private constructor. A missing child ends bind with a NullPointerException
 * naming its id, so no partly filled instance is made.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class IncludeNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final LinearLayout noInternetLL;

  /**
   * bind requires the progressWheel id to hold a MaterialProgressBar; otherwise the assignment's
   * cast throws ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar progressWheel;

  @NonNull
  public final LinearLayout progressWheelLL;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RippleView retryButtonRippleContainer;

  /**
   * Only bind calls this, after each lookup has succeeded, so all six child fields and the root
   * are non-null.
   */
  private IncludeNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessageText, @NonNull LinearLayout noInternetLL,
      @NonNull MaterialProgressBar progressWheel, @NonNull LinearLayout progressWheelLL,
      @NonNull Button retryButton, @NonNull RippleView retryButtonRippleContainer) {
    this.rootView = rootView;
    this.errorMessageText = errorMessageText;
    this.noInternetLL = noInternetLL;
    this.progressWheel = progressWheel;
    this.progressWheelLL = progressWheelLL;
    this.retryButton = retryButton;
    this.retryButtonRippleContainer = retryButtonRippleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params,
    // and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so the root is
    // attached at most once. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.include_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the report: the first null lookup breaks out. With both progressWheel
    // and retryButton absent, the message names progressWheel.
    missingId: {
      id = R.id.error_message_text;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.noInternetLL;
      LinearLayout noInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLL == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      MaterialProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressWheelLL;
      LinearLayout progressWheelLL = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLL == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_button_ripple_container;
      RippleView retryButtonRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonRippleContainer == null) {
        break missingId;
      }

      return new IncludeNoInternetBinding((RelativeLayout) rootView, errorMessageText, noInternetLL,
          progressWheel, progressWheelLL, retryButton, retryButtonRippleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the retry layout and exposes its RelativeLayout root along with a cancel button, a retry
 * button and a status text view. inflate builds the tree and passes it to bind, which looks up the
 * three children in order and throws a NullPointerException naming the first missing one. An
 * instance therefore never holds a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final TextView statusMsg;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private FragmentRetryBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button retryBtn, @NonNull TextView statusMsg) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.retryBtn = retryBtn;
    this.statusMsg = statusMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout root, not the parent, reaches bind; a true
    // attachToParent with a null parent throws on the addView call below.
    View root = inflater.inflate(R.layout.fragment_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // If this first lookup fails, id still holds the cancel button's id when control leaves the
      // block, and that name appears in the exception.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      // Runs only when all three children were found; the root must itself be a RelativeLayout for
      // the cast to succeed.
      return new FragmentRetryBinding((RelativeLayout) rootView, cancelBtn, retryBtn, statusMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

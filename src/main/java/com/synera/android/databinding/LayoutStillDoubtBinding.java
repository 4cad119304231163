/*
 * Binds a RelativeLayout-rooted layout that must contain one button child, found by id under the
 * root. Either inflate overload hands the new root to bind, which returns the binding or throws
 * NullPointerException naming the missing id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class LayoutStillDoubtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ticketCreateButton;

  private LayoutStillDoubtBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ticketCreateButton) {
    this.rootView = rootView;
    this.ticketCreateButton = ticketCreateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStillDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStillDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root for bind. addView below attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_still_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStillDoubtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the error code after the block, where id still names the button
    // that was not found.
    missingId: {
      id = R.id.ticket_create_button;
      Button ticketCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketCreateButton == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutStillDoubtBinding((RelativeLayout) rootView, ticketCreateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

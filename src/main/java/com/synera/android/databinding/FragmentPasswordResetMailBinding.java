/*
 * Gives typed access to the password reset confirmation layout, whose root is a ScrollView holding
 * a button and a message text. inflate builds R.layout.fragment_password_reset_mail and passes the
 * root to bind. bind finds both children by id and returns a binding only when both exist.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentPasswordResetMailBinding implements ViewBinding {
  /**
   * The root is typed as a ScrollView, not a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button continueShoppingBtn;

  @NonNull
  public final TextView resetMessage;

  private FragmentPasswordResetMailBinding(@NonNull ScrollView rootView,
      @NonNull Button continueShoppingBtn, @NonNull TextView resetMessage) {
    this.rootView = rootView;
    this.continueShoppingBtn = continueShoppingBtn;
    this.resetMessage = resetMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the ScrollView itself. Attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_reset_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.continueShoppingBtn;
      Button continueShoppingBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingBtn == null) {
        break missingId;
      }

      // If the button was found but this text view is missing, id stays R.id.resetMessage, and
      // that is the name in the exception.
      id = R.id.resetMessage;
      TextView resetMessage = ViewBindings.findChildViewById(rootView, id);
      if (resetMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentPasswordResetMailBinding((ScrollView) rootView, continueShoppingBtn,
          resetMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

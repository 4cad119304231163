/*
 * Wraps the forgot-password layout in a holder that gives typed access to its four required child
 * views and its ScrollView root. Callers either inflate the layout through one of the inflate
 * overloads, which pass the new root on to bind, or call bind on a view they already have. bind
 * looks up each child by id once, and the final fields then hold those views for the binding's
 * lifetime.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ScrollView, so the view passed to
   * bind must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button clearForgotPasswordEmail;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final AutoCompleteTextView mailId;

  @NonNull
  public final RippleView submitRippleView;

  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button clearForgotPasswordEmail, @NonNull TextView instruction,
      @NonNull AutoCompleteTextView mailId, @NonNull RippleView submitRippleView) {
    this.rootView = rootView;
    this.clearForgotPasswordEmail = clearForgotPasswordEmail;
    this.instruction = instruction;
    this.mailId = mailId;
    this.submitRippleView = submitRippleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot is false, so the root takes its layout params
    // from parent without being added yet. Adding happens below only on request, and
    // attachToParent true needs a non-null parent because parent.addView is called on it.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a search returns null, the break
    // leaves id holding the first missing view's id, and the code after the block turns it into a
    // resource name for the exception message.
    missingId: {
      id = R.id.clearForgotPasswordEmail;
      Button clearForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.mailId;
      AutoCompleteTextView mailId = ViewBindings.findChildViewById(rootView, id);
      if (mailId == null) {
        break missingId;
      }

      id = R.id.submit_ripple_view;
      RippleView submitRippleView = ViewBindings.findChildViewById(rootView, id);
      if (submitRippleView == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ScrollView) rootView, clearForgotPasswordEmail,
          instruction, mailId, submitRippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

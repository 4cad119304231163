/*
 * Gives typed access to the create ticket dialog layout. It covers an email field, the
 * issueSubject, message and orderNo EditText inputs, a ticketButton, a title TextView and the
 * formTable LinearLayout. inflate builds the layout and passes its root to bind, which finds all
 * seven children in a fixed order. bind then either constructs the binding or throws, naming the
 * first id it could not find. The binding reads no text and holds no state beyond these
 * references.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.synera.android.R;

public final class FragmentDialogCreateTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextInputEditText, unlike the other inputs. The element with id email must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final LinearLayout formTable;

  @NonNull
  public final EditText issueSubject;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText orderNo;

  @NonNull
  public final Button ticketButton;

  @NonNull
  public final TextView title;

  private FragmentDialogCreateTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText email, @NonNull LinearLayout formTable,
      @NonNull EditText issueSubject, @NonNull EditText message, @NonNull EditText orderNo,
      @NonNull Button ticketButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.formTable = formTable;
    this.issueSubject = issueSubject;
    this.message = message;
    this.orderNo = orderNo;
    this.ticketButton = ticketButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attaching happens below, so the view
    // handed to bind stays the dialog's own root.
    View root = inflater.inflate(R.layout.fragment_dialog_create_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCreateTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.form_table;
      LinearLayout formTable = ViewBindings.findChildViewById(rootView, id);
      if (formTable == null) {
        break missingId;
      }

      id = R.id.issue_subject;
      EditText issueSubject = ViewBindings.findChildViewById(rootView, id);
      if (issueSubject == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.order_no;
      EditText orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.ticket_button;
      Button ticketButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDialogCreateTicketBinding((RelativeLayout) rootView, email, formTable,
          issueSubject, message, orderNo, ticketButton, title);
    }
    // The exception text carries the full resource name. For example, if order_no is absent, the
    // five earlier lookups succeed and the message ends with package:id/order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

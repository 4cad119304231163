/*
 * Binds the fragment_dialog_tnc layout. inflate builds the tree and passes its root to bind, which
 * finds the close ImageView, the header RelativeLayout and the TableLayout by ID before calling
 * the private constructor. The instance holds only these references, and getRoot returns the
 * RelativeLayout root.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentDialogTncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TableLayout tncTableLayout;

  private FragmentDialogTncBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RelativeLayout header,
      @NonNull TableLayout tncTableLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.tncTableLayout = tncTableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching applies its layout params, and the call returns this
    // layout's root, not the parent, so bind searches the layout itself.
    View root = inflater.inflate(R.layout.fragment_dialog_tnc, parent, false);
    if (attachToParent) {
      // Attachment is manual, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTncBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The ID close_button maps to the field closeButton, and tnc_table_layout maps to
      // tncTableLayout; renaming either ID means renaming the constant here.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is both a RelativeLayout and a child of the RelativeLayout root, so this lookup
      // is distinct from the root, which is never searched.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tnc_table_layout;
      TableLayout tncTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tncTableLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws ClassCastException for any other root
      // type.
      return new FragmentDialogTncBinding((RelativeLayout) rootView, closeButton, header,
          tncTableLayout);
    }
    // For example, with the close button and header present but no tnc_table_layout, id holds that
    // constant and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

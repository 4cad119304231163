/*
 * Wraps one inflated list_item_id_filter layout and holds typed references to its check box,
 * color-code view, two text views and its RippleView root. The two inflate methods build the view
 * tree from the layout resource and pass it to bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find. clearButton is the
 * root itself cast to RippleView, so clearButton and getRoot() return the same object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListItemIdFilterBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final RippleView clearButton;

  @NonNull
  public final CheckBox idFilterCheckBox;

  @NonNull
  public final View idFilterColorCode;

  @NonNull
  public final TextView idFilterCountTextView;

  @NonNull
  public final TextView idFilterTextView;

  private ListItemIdFilterBinding(@NonNull RippleView rootView, @NonNull RippleView clearButton,
      @NonNull CheckBox idFilterCheckBox, @NonNull View idFilterColorCode,
      @NonNull TextView idFilterCountTextView, @NonNull TextView idFilterTextView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.idFilterCheckBox = idFilterCheckBox;
    this.idFilterColorCode = idFilterColorCode;
    this.idFilterCountTextView = idFilterCountTextView;
    this.idFilterTextView = idFilterTextView;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIdFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIdFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and the inflated
    // view is returned. The view is added by hand afterwards, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.list_item_id_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIdFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    RippleView clearButton = (RippleView) rootView;

    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // and the lookups run in a fixed order, so only the first missing view is reported. For
    // example, with the check box absent the message names the idFilterCheckBox resource even if
    // later views are also missing.
    missingId: {
      id = R.id.idFilterCheckBox;
      CheckBox idFilterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idFilterCheckBox == null) {
        break missingId;
      }

      id = R.id.idFilterColorCode;
      View idFilterColorCode = ViewBindings.findChildViewById(rootView, id);
      if (idFilterColorCode == null) {
        break missingId;
      }

      id = R.id.idFilterCountTextView;
      TextView idFilterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (idFilterCountTextView == null) {
        break missingId;
      }

      id = R.id.idFilterTextView;
      TextView idFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (idFilterTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root was already cast to RippleView for
      // clearButton, so a root of another type throws ClassCastException before any lookup.
      return new ListItemIdFilterBinding((RippleView) rootView, clearButton, idFilterCheckBox,
          idFilterColorCode, idFilterCountTextView, idFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

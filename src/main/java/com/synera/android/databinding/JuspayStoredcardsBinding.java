/*
 * Wraps the juspay_storedcards layout, whose LinearLayout root holds an EditText, an ImageView, a
 * RadioButton and a TextView, and exposes each as a final field. Both inflate overloads build the
 * tree from the layout resource and pass it to bind. bind looks up the four children by id in a
 * fixed order, then either returns a filled binding or throws with the name of the first id it
 * could not find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class JuspayStoredcardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCardcvv;

  @NonNull
  public final ImageView imgSavecard;

  @NonNull
  public final RadioButton rbSavecard;

  @NonNull
  public final TextView tvCardnumber;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views, so no
   * field can hold null.
   */
  private JuspayStoredcardsBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCardcvv,
      @NonNull ImageView imgSavecard, @NonNull RadioButton rbSavecard,
      @NonNull TextView tvCardnumber) {
    this.rootView = rootView;
    this.edtCardcvv = edtCardcvv;
    this.imgSavecard = imgSavecard;
    this.rbSavecard = rbSavecard;
    this.tvCardnumber = tvCardnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuspayStoredcardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuspayStoredcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false means the inflater uses parent only for layout params. Attaching happens just
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.juspay_storedcards, parent, false);
    // With attachToRoot true, parent must be non-null, since addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuspayStoredcardsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup returns null, the value left
      // in id is exactly the one reported after the block.
      id = R.id.edt_cardcvv;
      EditText edtCardcvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCardcvv == null) {
        break missingId;
      }

      id = R.id.img_savecard;
      ImageView imgSavecard = ViewBindings.findChildViewById(rootView, id);
      if (imgSavecard == null) {
        break missingId;
      }

      id = R.id.rb_savecard;
      RadioButton rbSavecard = ViewBindings.findChildViewById(rootView, id);
      if (rbSavecard == null) {
        break missingId;
      }

      id = R.id.tv_cardnumber;
      TextView tvCardnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardnumber == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other type throws
      // ClassCastException here instead of the missing-view error.
      return new JuspayStoredcardsBinding((LinearLayout) rootView, edtCardcvv, imgSavecard,
          rbSavecard, tvCardnumber);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing edt_cardcvv is reported with a name ending in
    // id/edt_cardcvv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

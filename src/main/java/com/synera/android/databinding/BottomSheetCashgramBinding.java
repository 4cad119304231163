/*
 * Holds typed references to the bottom_sheet_cashgram layout's two buttons and two text fields,
 * under a LinearLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks the four views up in a fixed order, throws naming the first that is absent, and
 * otherwise builds the binding through the private constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class BottomSheetCashgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenearteOtp;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText edtMobilenumber;

  @NonNull
  public final EditText edtOtp;

  /**
   * Private, so only bind creates instances, and only once all four views are non-null; the fields
   * are final afterwards.
   */
  private BottomSheetCashgramBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenearteOtp,
      @NonNull Button btnVerifyOtp, @NonNull EditText edtMobilenumber, @NonNull EditText edtOtp) {
    this.rootView = rootView;
    this.btnGenearteOtp = btnGenearteOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.edtMobilenumber = edtMobilenumber;
    this.edtOtp = edtOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCashgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCashgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused during inflation so the parent only supplies layout params; addView
    // attaches the root afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cashgram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCashgramBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The lookup order below decides which view is reported: if both btn_verify_otp and edt_otp
      // are missing, the message names btn_verify_otp.
      id = R.id.btn_genearte_otp;
      Button btnGenearteOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenearteOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edt_mobilenumber;
      EditText edtMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobilenumber == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed and throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new BottomSheetCashgramBinding((LinearLayout) rootView, btnGenearteOtp, btnVerifyOtp,
          edtMobilenumber, edtOtp);
    }
    // id holds the failed id, which getResourceName turns into a name of the form
    // package:id/entry, such as entry edt_otp when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

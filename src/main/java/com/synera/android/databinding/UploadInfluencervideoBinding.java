/*
 * Binds the upload_influencervideo layout, whose root is a LinearLayout, to six public final
 * fields: a Toolbar, a Button, three EditText fields and an inner LinearLayout. inflate inflates
 * the layout and passes its root to bind. bind looks up the six children by ID in order, throws on
 * the first missing one, and otherwise calls the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class UploadInfluencervideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtVideocategory;

  @NonNull
  public final EditText edtVideoname;

  @NonNull
  public final EditText edtVideourl;

  @NonNull
  public final LinearLayout llUploadvideo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all six lookups have succeeded, so no field is ever null.
   */
  private UploadInfluencervideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull EditText edtVideocategory, @NonNull EditText edtVideoname,
      @NonNull EditText edtVideourl, @NonNull LinearLayout llUploadvideo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.edtVideocategory = edtVideocategory;
    this.edtVideoname = edtVideoname;
    this.edtVideourl = edtVideourl;
    this.llUploadvideo = llUploadvideo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadInfluencervideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadInfluencervideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching, when asked for, is done by
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_influencervideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast to one when the binding is built. Every
   * child, the toolbar included, is found by ID rather than by position.
   */
  @NonNull
  public static UploadInfluencervideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edt_videocategory;
      EditText edtVideocategory = ViewBindings.findChildViewById(rootView, id);
      if (edtVideocategory == null) {
        break missingId;
      }

      id = R.id.edt_videoname;
      EditText edtVideoname = ViewBindings.findChildViewById(rootView, id);
      if (edtVideoname == null) {
        break missingId;
      }

      id = R.id.edt_videourl;
      EditText edtVideourl = ViewBindings.findChildViewById(rootView, id);
      if (edtVideourl == null) {
        break missingId;
      }

      id = R.id.ll_uploadvideo;
      LinearLayout llUploadvideo = ViewBindings.findChildViewById(rootView, id);
      if (llUploadvideo == null) {
        break missingId;
      }

      // This is the last lookup: if only the toolbar is missing, id stays R.id.toolbar and the
      // message names that ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UploadInfluencervideoBinding((LinearLayout) rootView, btnUpload, edtVideocategory,
          edtVideoname, edtVideourl, llUploadvideo, toolbar);
    }
    // Runs only after a break; id then names the first view, in the order above, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

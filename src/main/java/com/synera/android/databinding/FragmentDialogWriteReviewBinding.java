/*
 * Binds the fragment_dialog_write_review layout to a holder with a ScrollView root. inflate builds
 * the tree and hands the root to bind, which finds the RatingBar, EditText, RippleView and
 * reviewer-name TextView by ID before constructing the holder. The holder keeps references only,
 * so the entered text and rating are read from these views, not stored here.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentDialogWriteReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RatingBar rate;

  @NonNull
  public final EditText review;

  @NonNull
  public final RippleView reviewContainer;

  @NonNull
  public final TextView reviewerName;

  private FragmentDialogWriteReviewBinding(@NonNull ScrollView rootView, @NonNull RatingBar rate,
      @NonNull EditText review, @NonNull RippleView reviewContainer,
      @NonNull TextView reviewerName) {
    this.rootView = rootView;
    this.rate = rate;
    this.review = review;
    this.reviewContainer = reviewContainer;
    this.reviewerName = reviewerName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching applies its layout params while returning this layout's
    // root, which bind needs to search under.
    View root = inflater.inflate(R.layout.fragment_dialog_write_review, parent, false);
    if (attachToParent) {
      // Attachment is manual, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWriteReviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookups follow field order, so with several views missing, the first in order is the one
    // named.
    missingId: {
      id = R.id.rate;
      RatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.review;
      // The review field is typed EditText; a view with this ID of another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      EditText review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_container;
      RippleView reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      // The root cast requires a ScrollView and throws ClassCastException otherwise, even after
      // all children are found.
      return new FragmentDialogWriteReviewBinding((ScrollView) rootView, rate, review,
          reviewContainer, reviewerName);
    }
    // For example, if rate and review are found but review_container is absent, id holds
    // R.id.review_container and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

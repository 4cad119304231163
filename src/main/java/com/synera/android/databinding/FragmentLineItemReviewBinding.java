/*
 * Inflates or wraps the line item review layout and exposes its root and fourteen child views as
 * typed, non-null fields. Both inflate overloads build the tree from
 * R.layout.fragment_line_item_review and end in bind. bind looks up each child id in a fixed order
 * and stops at the first absent one, throwing with that id's resource name. The private
 * constructor runs only after every lookup succeeds, so a binding is either fully populated or
 * never created.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class FragmentLineItemReviewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to that class; a root of any other type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup that bind has already checked for null,
   * so none is null while the binding exists.
   */
  @NonNull
  public final TextView countCounter;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView lineItemHeader;

  @NonNull
  public final LinearLayout noInternetLl;

  @NonNull
  public final WrapContentDraweeView productImageView;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RatingBar ratingBarInput;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final RecyclerView reviewQuestionnaire;

  @NonNull
  public final EditText reviewText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button submitReview;

  @NonNull
  public final TextView wordCount;

  /**
   * Private so that bind is the only caller, and it passes arguments only after all fourteen
   * lookups succeed.
   */
  private FragmentLineItemReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countCounter, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView lineItemHeader, @NonNull LinearLayout noInternetLl,
      @NonNull WrapContentDraweeView productImageView, @NonNull TextView productTitle,
      @NonNull RatingBar ratingBarInput, @NonNull Button retryButton,
      @NonNull LinearLayout reviewContainer, @NonNull RecyclerView reviewQuestionnaire,
      @NonNull EditText reviewText, @NonNull ScrollView scrollContainer,
      @NonNull Button submitReview, @NonNull TextView wordCount) {
    this.rootView = rootView;
    this.countCounter = countCounter;
    this.layoutContainer = layoutContainer;
    this.lineItemHeader = lineItemHeader;
    this.noInternetLl = noInternetLl;
    this.productImageView = productImageView;
    this.productTitle = productTitle;
    this.ratingBarInput = ratingBarInput;
    this.retryButton = retryButton;
    this.reviewContainer = reviewContainer;
    this.reviewQuestionnaire = reviewQuestionnaire;
    this.reviewText = reviewText;
    this.scrollContainer = scrollContainer;
    this.submitReview = submitReview;
    this.wordCount = wordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived layout parameters, and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentLineItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters that suit it. Attaching is
    // declined here because LayoutInflater would then return the parent instead of this layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_line_item_review, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView. The ids are checked in the order
   * written, which is alphabetical by field name rather than layout order, so the id reported is
   * the first missing one in that order.
   */
  @NonNull
  public static FragmentLineItemReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failed id.
    // Because the block ends in a return, the code after it runs only on failure.
    missingId: {
      id = R.id.count_counter;
      TextView countCounter = ViewBindings.findChildViewById(rootView, id);
      if (countCounter == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.line_item_header;
      TextView lineItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineItemHeader == null) {
        break missingId;
      }

      id = R.id.no_internet_ll;
      LinearLayout noInternetLl = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLl == null) {
        break missingId;
      }

      id = R.id.productImageView;
      WrapContentDraweeView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.ratingBarInput;
      RatingBar ratingBarInput = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarInput == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.review_questionnaire;
      RecyclerView reviewQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuestionnaire == null) {
        break missingId;
      }

      id = R.id.review_text;
      EditText reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.submit_review;
      Button submitReview = ViewBindings.findChildViewById(rootView, id);
      if (submitReview == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      return new FragmentLineItemReviewBinding((LinearLayout) rootView, countCounter,
          layoutContainer, lineItemHeader, noInternetLl, productImageView, productTitle,
          ratingBarInput, retryButton, reviewContainer, reviewQuestionnaire, reviewText,
          scrollContainer, submitReview, wordCount);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, if
    // review_text were absent, id would still hold R.id.review_text and the message would end in
    // id/review_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

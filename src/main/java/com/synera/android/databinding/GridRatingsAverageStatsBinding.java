/*
 * Gives typed access to the views of the grid_ratings_average_stats layout: a RelativeLayout
 * container, thirteen text views, five progress bars, a RippleView and a Button. Either inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called directly
 * on a view already inflated from that layout. bind looks up all twenty-one required children and
 * calls the private constructor only when every lookup succeeded, so a returned instance never
 * holds a null field. The object keeps no state besides these final references into one view tree.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot without knowing this layout.
 */
public final class GridRatingsAverageStatsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very view handed to bind, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout averageContainer;

  @NonNull
  public final TextView avgUserRating;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView fiveStarRatingCount;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView fourStarRatingCount;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView oneStarRatingCount;

  @NonNull
  public final TextView pleaseLoginToReview;

  /**
   * progressBar1 to progressBar5 map to the ids progress_bar_1 to progress_bar_5; nothing here
   * pairs a bar with a count text view, so any such pairing lives in the caller.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView threeStarRatingCount;

  @NonNull
  public final TextView totalRatings;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView twoStarRatingCount;

  /**
   * writeReviewRating and writeReviewRatingButton come from two separate ids and are checked
   * independently; this class does not verify how they nest in the layout.
   */
  @NonNull
  public final RippleView writeReviewRating;

  @NonNull
  public final Button writeReviewRatingButton;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check and the NonNull annotations hold.
   */
  private GridRatingsAverageStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout averageContainer, @NonNull TextView avgUserRating,
      @NonNull TextView five, @NonNull TextView fiveStarRatingCount, @NonNull TextView four,
      @NonNull TextView fourStarRatingCount, @NonNull TextView one,
      @NonNull TextView oneStarRatingCount, @NonNull TextView pleaseLoginToReview,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull TextView three,
      @NonNull TextView threeStarRatingCount, @NonNull TextView totalRatings, @NonNull TextView two,
      @NonNull TextView twoStarRatingCount, @NonNull RippleView writeReviewRating,
      @NonNull Button writeReviewRatingButton) {
    this.rootView = rootView;
    this.averageContainer = averageContainer;
    this.avgUserRating = avgUserRating;
    this.five = five;
    this.fiveStarRatingCount = fiveStarRatingCount;
    this.four = four;
    this.fourStarRatingCount = fourStarRatingCount;
    this.one = one;
    this.oneStarRatingCount = oneStarRatingCount;
    this.pleaseLoginToReview = pleaseLoginToReview;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.three = three;
    this.threeStarRatingCount = threeStarRatingCount;
    this.totalRatings = totalRatings;
    this.two = two;
    this.twoStarRatingCount = twoStarRatingCount;
    this.writeReviewRating = writeReviewRating;
    this.writeReviewRatingButton = writeReviewRatingButton;
  }

  /**
   * The covariant RelativeLayout return type lets callers use layout-specific methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRatingsAverageStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the view is added to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRatingsAverageStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent is still passed so the root gets LayoutParams
    // generated from its layout_ attributes, and attaching by hand below keeps the return value
    // the inflated view, whereas attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.grid_ratings_average_stats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRatingsAverageStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends up in the exception below.
    int id;
    // A break leaves this block with id still holding the lookup that failed, skipping the return
    // and reaching the exception; lookups run in alphabetical order of field name, so if both five
    // and two are absent, the message names five.
    missingId: {
      id = R.id.average_container;
      // findChildViewById is generic, so the assignment casts the found view to the declared type;
      // a child with this id but a different class throws ClassCastException instead of the
      // missing-view message.
      RelativeLayout averageContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageContainer == null) {
        break missingId;
      }

      id = R.id.avg_user_rating;
      TextView avgUserRating = ViewBindings.findChildViewById(rootView, id);
      if (avgUserRating == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.five_star_rating_count;
      TextView fiveStarRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingCount == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.four_star_rating_count;
      TextView fourStarRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (fourStarRatingCount == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_star_rating_count;
      TextView oneStarRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (oneStarRatingCount == null) {
        break missingId;
      }

      id = R.id.please_login_to_review;
      TextView pleaseLoginToReview = ViewBindings.findChildViewById(rootView, id);
      if (pleaseLoginToReview == null) {
        break missingId;
      }

      id = R.id.progress_bar_1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progress_bar_4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progress_bar_5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_star_rating_count;
      TextView threeStarRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (threeStarRatingCount == null) {
        break missingId;
      }

      id = R.id.total_ratings;
      TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.two_star_rating_count;
      TextView twoStarRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (twoStarRatingCount == null) {
        break missingId;
      }

      id = R.id.write_review_rating;
      RippleView writeReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewRating == null) {
        break missingId;
      }

      id = R.id.write_review_rating_button;
      Button writeReviewRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewRatingButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new GridRatingsAverageStatsBinding((RelativeLayout) rootView, averageContainer,
          avgUserRating, five, fiveStarRatingCount, four, fourStarRatingCount, one,
          oneStarRatingCount, pleaseLoginToReview, progressBar1, progressBar2, progressBar3,
          progressBar4, progressBar5, three, threeStarRatingCount, totalRatings, two,
          twoStarRatingCount, writeReviewRating, writeReviewRatingButton);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id as declared
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

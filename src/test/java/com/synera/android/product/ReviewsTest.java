/*
 * These tests cover writing a review from the reviews list of design 1. A buyer with a recorded
 * purchase submits a 4-star review, the ratings total changes, and the text appears in the list. A
 * signed-in user with no purchase gets a snackbar instead of the dialog, and a blank review is
 * refused. openReviews waits for the ratings summary, writeReview opens the dialog, and submit
 * fills it in and sends it.
 */
package com.synera.android.product;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.ReviewsListActivity;
import com.synera.android.ui.fragments.WriteReviewDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.ProductRoutes;

public class ReviewsTest extends ProductTestBase {

    private ReviewsListActivity openReviews() {
        Intent intent = new Intent(context, ReviewsListActivity.class).putExtra("design_id", 1).putExtra("in_stock", true);
        ReviewsListActivity activity = Robolectric.buildActivity(ReviewsListActivity.class, intent).setup().get();
        // The ratings summary view exists only after the page has loaded, so its presence marks
        // the page as ready.
        waitFor(() -> activity.findViewById(R.id.total_ratings) != null);
        return activity;
    }

    /** Taps "write a review" on the ratings summary; the dialog when the stand-in allows a review. */
    private WriteReviewDialogFragment writeReview(ReviewsListActivity activity) {
        tapRipple(activity.findViewById(R.id.write_review_rating));
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The wait ends on either outcome: a refusal snackbar, or the dialog added with an empty
        // tag to the list fragment's child manager.
        waitFor(() -> snackbar(activity) != null || list.getChildFragmentManager().findFragmentByTag("") != null);
        // This returns null when the tap was refused, because no fragment carries the tag.
        return (WriteReviewDialogFragment) list.getChildFragmentManager().findFragmentByTag("");
    }

    private void submit(WriteReviewDialogFragment dialog, String text) {
        View view = dialog.requireView();
        ((RatingBar) view.findViewById(R.id.rate)).setRating(4);
        ((EditText) view.findViewById(R.id.review)).setText(text);
        // Tapping the container's ripple sends the 4-star rating together with the text.
        tapRipple(view.findViewById(R.id.review_container));
    }

    @Test
    public void buyerWritesReviewAndSeesIt() throws Exception {
        // The ratings total is read as a guest before sign-up and purchase, so it can be compared
        // later.
        String before = text(openReviews(), R.id.total_ratings);
        signUp("buyer@example.com");
        ProductRoutes.recordPurchase(server, server.state.findAccount("buyer@example.com").id, 1);
        ReviewsListActivity activity = openReviews();
        // A fresh page still shows the old total, so any change after this point comes from the
        // review.
        assertEquals(before, text(activity, R.id.total_ratings));
        submit(writeReview(activity), "Lovely silk, rich colour and fine zari work.");
        waitFor(() -> activity.getString(R.string.review_success).equals(snackbar(activity)));
        RecyclerView list = activity.findViewById(R.id.rating_review_list);
        waitFor(() -> !before.equals(text(activity, R.id.total_ratings)));
        // Row 1 is scrolled into view so its holder exists; the new review is expected at that
        // position.
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView review = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_review);
        assertEquals("Lovely silk, rich colour and fine zari work.", review.getText().toString());
    }

    @Test
    public void blankReviewAndNoPurchaseAreRefused() throws Exception {
        signUp("buyer@example.com");
        ReviewsListActivity activity = openReviews();
        // With no purchase, no dialog is shown and the refusal appears as a snackbar.
        assertEquals(null, writeReview(activity));
        assertEquals("You need to have successful purchase history before you can review this product.", snackbar(activity));
        // The snackbar must close before the next page opens so that page's message is not held
        // back.
        waitForSnackbarToClose(activity);

        // Once a purchase is recorded, the dialog opens, and only the blank text is left to be
        // refused.
        ProductRoutes.recordPurchase(server, server.state.findAccount("buyer@example.com").id, 1);
        ReviewsListActivity again = openReviews();
        submit(writeReview(again), "");
        waitFor(() -> "Review can't be blank".equals(snackbar(again)));
    }
}

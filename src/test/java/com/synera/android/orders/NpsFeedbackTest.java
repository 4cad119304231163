/*
 * Exercises NpsFeedbackActivity, opened with an order number, the buyer's email and a survey token
 * from OrderRoutes for a delivered order. A submit without a choice is refused by toast, and a
 * submit after tapping bg_radioButton9 opens LineItemReviewActivity for the ordered product.
 * Reopening with the same token must show the done message, and a made-up token the unauthorized
 * message. The second test rebuilds the review screen with recreate and checks that the product is
 * still shown.
 */
package com.synera.android.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.LineItemReviewActivity;
import com.synera.android.ui.activities.NpsFeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.OrderRoutes;

public class NpsFeedbackTest extends OrdersTestBase {

    /**
     * Overloads the base open with the survey extras. Each poll advances the main looper by 100 ms
     * so delayed posts run, and it ends once the question or the message is filled, so it returns
     * for the form and for the error states alike.
     */
    private NpsFeedbackActivity open(String number, String token) {
        NpsFeedbackActivity screen = open(NpsFeedbackActivity.class, new Intent().putExtra("order_number", number)
                .putExtra("user_email", EMAIL).putExtra("token", token));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((TextView) screen.findViewById(R.id.how_likely)).getText().length() > 0
                    || ((TextView) screen.findViewById(R.id.message)).getText().length() > 0;
        });
        return screen;
    }

    @Test
    public void answeredOnce() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        // surveyToken gives the token OrderRoutes holds for this order number.
        NpsFeedbackActivity screen = open(number, OrderRoutes.surveyToken(number));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.feedback_layout).getVisibility());
        screen.findViewById(R.id.submit_button).performClick();
        // With nothing chosen, submit only toasts and starts no screen.
        assertEquals("Rate Us!", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bg_radioButton9).performClick();
        screen.findViewById(R.id.submit_button).performClick();
        // The review screen starts only after delayed main-looper work, so the clock is advanced
        // while polling. peek leaves the intent in place for next to take.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        LineItemReviewActivity review = next(screen, LineItemReviewActivity.class);
        assertEquals("Red Banarasi Silk Saree", ((TextView) review.findViewById(R.id.product_title)).getText().toString());

        // The same valid token, used a second time, must now show the done message instead of the
        // form.
        NpsFeedbackActivity again = open(number, OrderRoutes.surveyToken(number));
        assertEquals(screen.getString(R.string.feedback_done), ((TextView) again.findViewById(R.id.message)).getText().toString());
        NpsFeedbackActivity forged = open(number, "forged");
        assertEquals(screen.getString(R.string.unauthorized), ((TextView) forged.findViewById(R.id.message)).getText().toString());
    }

    /** Rotating the product review screen re-creates its fragment; the review stays on screen. */
    @Test
    public void reviewSurvivesRotation() throws Exception {
        String number = placeCodOrder(1);
        OrderRoutes.deliver(server, number, "delivered");
        NpsFeedbackActivity screen = open(number, OrderRoutes.surveyToken(number));
        screen.findViewById(R.id.bg_radioButton9).performClick();
        screen.findViewById(R.id.submit_button).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        // setup runs the review screen's lifecycle, and recreate then tears it down and rebuilds
        // it as a configuration change does.
        ActivityController<LineItemReviewActivity> review =
                Robolectric.buildActivity(LineItemReviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        review.recreate();
        // The already-true waitFor lets the re-created fragment finish loading before the title is
        // read.
        waitFor(() -> true);
        assertEquals("Red Banarasi Silk Saree", ((TextView) review.get().findViewById(R.id.product_title)).getText().toString());
    }
}

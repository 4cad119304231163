/*
 * Follows one push from receipt into the notification list. CustomPushReceiver handles the push,
 * and NotificationListFragment, hosted in a bare FragmentActivity, lists it as unread. Completing
 * the row's ripple opens MyWalletActivity and rewrites the stored row's status to "read".
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.activities.MyWalletActivity;
import com.synera.android.ui.fragments.NotificationListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class NotificationCentreTest extends NotifyTestBase {

    /** The tab lists the stored push as unread; tapping it opens its screen and marks it read. */
    @Test
    public void storedPushIsListedAndReadOnTap() throws Exception {
        receive(push("Wallet", "Money in your wallet"));
        // Waiting for the posted notification lets the receiver's work finish before the list
        // reads the table.
        waitFor(() -> !posted().isEmpty());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NotificationListFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured at 1080 by 1920 and laid out by hand, so its first row exists as a
        // child view for getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Money in your wallet", ((TextView) row.findViewById(R.id.notification_title)).getText().toString());
        // A visible status marker is what shows the row as unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.notification_status).getVisibility());

        RippleView ripple = row.findViewById(R.id.notification_ripple_container);
        ((RippleView.OnRippleCompleteListener) ReflectionHelpers.getField(ripple, "onCompletionListener")).onComplete(ripple);
        assertEquals(MyWalletActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> {
            try {
                // The status is read from the newest stored JSON. A JSON error is rethrown
                // unchecked so the condition itself throws no checked exception.
                return "read".equals(lastStored().getString("status"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}

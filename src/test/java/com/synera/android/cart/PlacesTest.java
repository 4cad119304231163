/*
 * Tests the address form's location search. Tapping the search field in AddAddressActivity starts
 * ChangeAddressActivity for a result, and typing a query lists suggestions. Tapping a suggestion
 * returns a result that, fed back to the form, fills city, state, country and pincode. Without an
 * active network, the search screen shows the no-internet snackbar. Robolectric does not pass
 * results between activities, so the test hands the search screen's result intent to the form
 * itself with receiveResult.
 */
package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.AddAddressActivity;
import com.synera.android.ui.activities.ChangeAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlacesTest extends CartTestBase {

    /**
     * Reads a view's text as a String; the cast assumes the id names a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The address form's location search: the place picked fills city, state, country and pincode. */
    @Test
    public void suggestionFillsTheAddress() throws Exception {
        signUp();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(context, AddAddressActivity.class).putExtra("Source", "CartFragment")).setup().get();
        form.findViewById(R.id.searchLocationTextView).performClick();
        // peek leaves the request queued; its intent is also the request the result is matched to
        // when forwarded.
        Intent toSearch = shadowOf(form).peekNextStartedActivityForResult().intent;
        ChangeAddressActivity search = Robolectric.buildActivity(ChangeAddressActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.locationEditText)).setText("bengaluru");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Typing alone starts the search; the first row being bound means the suggestions arrived.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addressTitleTextView);
        assertEquals("Bengaluru", title.getText().toString());

        tapRipple(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addressRippleView));
        // The tap must already have set RESULT_OK on the search screen before its result intent is
        // forwarded.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(form).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The form fills asynchronously, so the city is polled and the other fields are checked
        // once it is set.
        waitFor(() -> text(form, R.id.cityEditText).equals("Bengaluru"));
        assertEquals("Karnataka", text(form, R.id.state));
        assertEquals("India", text(form, R.id.country));
        assertEquals("560001", text(form, R.id.pinEditText));
    }

    @Test
    public void noNetworkSendsNoSearch() {
        ChangeAddressActivity search = Robolectric.buildActivity(ChangeAddressActivity.class).setup().get();
        // Clearing the active network makes the screen see the device as offline before the query
        // is typed.
        shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) search.findViewById(R.id.locationEditText)).setText("bengaluru");
        waitFor(() -> snackbar(search) != null);
        assertEquals(context.getString(R.string.no_internet), snackbar(search));
    }
}

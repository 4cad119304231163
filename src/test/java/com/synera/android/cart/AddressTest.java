package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.AddAddressActivity;
import com.synera.android.ui.activities.EditAddressActivity;
import com.synera.android.ui.activities.ViewAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartRoutes;

public class AddressTest extends CartTestBase {

    /**
     * Sets the text of an EditText found by id in the given activity.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addAddressWithPincodeLookup() throws Exception {
        signUp();
        // The add screen is opened with the Source extra set to "CartFragment".
        Intent intent = new Intent(context, AddAddressActivity.class).putExtra("Source", "CartFragment");
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        type(activity, R.id.mobileEditText, "9876543210");
        type(activity, R.id.addressEditText, "12 MG Road");
        type(activity, R.id.pinEditText, "560001");
        EditText city = activity.findViewById(R.id.cityEditText);
        // City and state are filled from the pin lookup reply, so the city is waited for; once it
        // arrives, the state is checked with no further wait.
        waitFor(() -> city.getText().toString().equals("Bengaluru"));
        assertEquals("Karnataka", ((EditText) activity.findViewById(R.id.state)).getText().toString());

        tapRipple(activity.findViewById(R.id.save_ripple_view));
        // With the name empty, saving marks the name field "Required" instead of finishing.
        assertEquals("Required", ((EditText) activity.findViewById(R.id.nameEditText)).getError().toString());
        type(activity, R.id.nameEditText, "Asha Rao");
        tapRipple(activity.findViewById(R.id.save_ripple_view));
        // A complete save finishes the activity, and the result code must be RESULT_OK.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first stored address for the account holds the looked-up city and the typed name.
        JsonObject saved = CartRoutes.state(server).addresses.get(accountId()).get(0);
        assertEquals("Bengaluru", saved.get("city").getAsString());
        assertEquals("Asha Rao", saved.get("name").getAsString());
    }

    @Test
    public void editAndDeleteAddress() throws Exception {
        signUp();
        addAddress("560001");
        // The value returned by the second addAddress is saved as the app's address list before
        // the list screen opens.
        new SharedPreferencesManager(context).setAddresses(addAddress("400001"));
        ViewAddressActivity activity = Robolectric.buildActivity(ViewAddressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three items for two addresses; editing row 1 changes server address 0, so row p maps to
        // address p - 1.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(3, list.getAdapter().getItemCount());

        // The edit button starts EditAddressActivity; that intent is then used to build the edit
        // screen.
        tapRipple(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editBtn));
        Intent toEdit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), toEdit.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, toEdit).setup().get();
        type(edit, R.id.nameEditText, "Asha R");
        tapRipple(edit.findViewById(R.id.save_ripple_view));
        waitFor(edit::isFinishing);
        List<JsonObject> addresses = CartRoutes.state(server).addresses.get(accountId());
        // The name change reaches the first address stored on the server.
        assertEquals("Asha R", addresses.get(0).get("name").getAsString());

        // Row 2 may lie off-screen, so the list scrolls to it and waits until it is bound before
        // clicking remove.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.removeBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Only one address remains on the server.
        assertEquals(1, addresses.size());
    }
}

package com.synera.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.synera.android.R;
import com.synera.android.ui.activities.UserProfile_ViewAddressActivity;
import com.synera.android.ui.fragments.userProfileFragments.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartRoutes;

/** A tall screen, so both address rows are laid out at once. */
@Config(qualifiers = "h1200dp")
public class AddressBookTest extends CartTestBase {

    /**
     * Reads the markDefault box of the row at a position; the row must already be laid out, or the
     * view holder is null and this call throws.
     */
    private static CheckBox defaultBox(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.markDefault);
    }

    @Test
    public void markDefaultAndDeleteFromMyAccount() throws Exception {
        signUp();
        addAddress("560001");
        addAddress("400001");
        List<JsonObject> addresses = CartRoutes.state(server).addresses.get(accountId());
        // The second address's id, used to confirm it is the one that survives deleting the first.
        int secondId = addresses.get(1).get("id").getAsInt();

        UserProfileFragment profile = Robolectric.buildActivity(UserProfileFragment.class).setup().get();
        ViewPager pager = profile.findViewById(R.id.profileViewPager);
        waitFor(() -> true);
        // Item 2 of the pager adapter is used as the account page, which holds the addresses
        // entry.
        Fragment myAccount = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        tapRipple(myAccount.requireView().findViewById(R.id.myAccountMyAddressesTextView));
        ShadowActivity shadow = shadowOf(profile);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        UserProfile_ViewAddressActivity book = Robolectric.buildActivity(UserProfile_ViewAddressActivity.class,
                shadow.getNextStartedActivity()).setup().get();
        RecyclerView list = book.findViewById(R.id.recycler_view);
        // Three items for two addresses: position 0 is not an address, and position p shows server
        // address p - 1, so rows 1 and 2 are addresses 0 and 1.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first address added starts as the default.
        assertTrue(defaultBox(list, 1).isChecked());

        defaultBox(list, 2).performClick();
        // Both changes follow the server's reply, so both are waited for: server address 1 becomes
        // default, and row 1 loses its check.
        waitFor(() -> addresses.get(1).get("default").getAsInt() == 1 && !defaultBox(list, 1).isChecked());
        assertTrue(defaultBox(list, 2).isChecked());
        assertEquals(0, addresses.get(0).get("default").getAsInt());

        // Removes row 1, the first address, and confirms with the dialog's positive button.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.removeBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, addresses.size());
        // The address left is the second one, matched by its id.
        assertEquals(secondId, addresses.get(0).get("id").getAsInt());
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The remaining address now sits at row 1 and shows as the default.
        assertTrue(defaultBox(list, 1).isChecked());
    }
}

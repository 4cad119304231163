/*
 * Shows a single price-drop or quantity-drop list chosen by the "type" extra of the starting
 * intent. onCreate sets the cart layout and toolbar with an up arrow, then showFragment picks the
 * cart or wishlist fragment, sets a matching title and puts it into the container. The chosen
 * fragment receives the intent's extras with "type" set to its canonical value. Up and back both
 * finish the activity.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.PriceDropCartFragment;
import com.synera.android.ui.fragments.PriceDropWishListFragment;

public class PriceDropActivity extends BaseMenuActivity {

    private static int oldCartCount;

    private void setTitleTextView(String string) {
        // Blanks the action bar title so only the custom title view in the layout shows the text.
        getSupportActionBar().setTitle("");
        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(string);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar must exist before showFragment, because setTitleTextView calls
        // getSupportActionBar().
        showFragment();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showFragment() {

        // Without extras or a "type" key nothing is added and the container stays empty.
        Bundle extras = getIntent().getExtras();
        Fragment fragment = null;
        if (extras != null && extras.containsKey("type")) {
            // Cart types open PriceDropCartFragment and wishlist types open
            // PriceDropWishListFragment; the price or quantity variant only changes the title and
            // the "type" passed along.
            if (extras.getString("type").equals("Price_Dropped_Cart")) {
                extras.putString("type", "Price_Dropped_Cart");
                fragment = PriceDropCartFragment.newInstance(extras);

                setTitleTextView(getString(R.string.price_drop_title));
            } else if (extras.getString("type").equals("Price_Dropped_Wishlist")) {
                extras.putString("type", "Price_Dropped_Wishlist");
                fragment = PriceDropWishListFragment.newInstance(extras);
                setTitleTextView(getString(R.string.price_drop_title));
            } else if (extras.getString("type").equals("Quantity_Dropped_Cart")) {
                extras.putString("type", "Quantity_Dropped_Cart");
                fragment = PriceDropCartFragment.newInstance(extras);
                setTitleTextView(getString(R.string.quatity_drop_title));
            } else if (extras.getString("type").equalsIgnoreCase("Quantity_Dropped_Wishlist")) {
                extras.putString("type", "Quantity_Dropped_Wishlist");
                fragment = PriceDropWishListFragment.newInstance(extras);
                setTitleTextView(getString(R.string.quatity_drop_title));
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Replacing rather than adding keeps exactly one fragment in the container.
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();

        }
    }


}

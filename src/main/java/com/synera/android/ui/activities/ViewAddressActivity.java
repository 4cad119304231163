/*
 * Shows the saved-address list in a ViewAddressFragment and, however the user leaves, returns the
 * addresses held in SharedPreferencesManager to the caller as a RESULT_OK result. Leaving through
 * the up button, the back button or a new-address callback always calls newAddressAdded, which
 * sets that result and finishes. The static ViewAddressAdapter.isAddressChanged flag is cleared on
 * the way out. The fragment is added with a tag so onNoInternet can find it later.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.adapters.ViewAddressAdapter;
import com.synera.android.ui.fragments.AddAddressFragment;
import com.synera.android.ui.fragments.ViewAddressFragment;

public class ViewAddressActivity extends AnimationActivity implements AddAddressFragment.NewAddressListener {

    private Toolbar mToolbar;
    private SharedPreferencesManager mSharedPreferencesManager;
    Fragment mViewAddressFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_address);
        mSharedPreferencesManager = new SharedPreferencesManager(this);
        initToolbar();
        mToolbar.setLogo(null);
        showFragment();
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
    }


    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mViewAddressFragment = new ViewAddressFragment();
        // The "ViewAddressFragment" tag is the key onNoInternet looks up later.
        fragmentTransaction.replace(R.id.container, mViewAddressFragment,"ViewAddressFragment");
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        if(id == android.R.id.home) {
            // Both branches return the address result; a changed flag is cleared first so it does
            // not carry over to the next screen that reads it.
            if (ViewAddressAdapter.isAddressChanged) {
                ViewAddressAdapter.isAddressChanged = false;
                newAddressAdded();
            } else {
                newAddressAdded();
                finish();
            }
        }
        // Returns false for every item, including home, after the superclass has seen the click.
        return false;
    }

    @Override
    public void newAddressAdded() {
        Intent intent = new Intent();
        // Stores the addresses as saved in shared preferences under "addressJson"; it is not
        // limited to one newly added entry.
        intent.putExtra("addressJson", mSharedPreferencesManager.getAddresses());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Either way newAddressAdded sets the result and finishes; only the unchanged path also
        // runs the default back handling.
        if(ViewAddressAdapter.isAddressChanged) {
            ViewAddressAdapter.isAddressChanged = false;
            newAddressAdded();
        } else {
            newAddressAdded();
            super.onBackPressed();
        }
    }

    public void onNoInternet() {
        mViewAddressFragment = getSupportFragmentManager().findFragmentByTag("ViewAddressFragment");
        // The instanceof check also excludes null, so nothing happens when no fragment with that
        // tag is attached.
        if(mViewAddressFragment instanceof ViewAddressFragment)
            ((ViewAddressFragment) mViewAddressFragment).onNoInternet();
    }
}

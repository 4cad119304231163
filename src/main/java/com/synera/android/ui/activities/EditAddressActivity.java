/*
 * Hosts an EditAddressFragment under the tag "EditAddressFragment" so it can be found again by
 * tag, and sets up the toolbar back button when the options menu is created.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.EditAddressFragment;

public class EditAddressActivity extends BaseMenuActivity {
    Fragment mEditAddressFragment;

    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mEditAddressFragment = new EditAddressFragment();
        fragmentTransaction.replace(R.id.container, mEditAddressFragment, "EditAddressFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        initToolbar();
        showFragment();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; this hook only sets up the back button, and returning true
        // lets the empty menu be displayed.
        setupActionBarBackButton();
        return true;
    }

}

/*
 * Shows the COD checkout screen: on creation it sets up a toolbar titled "COD Checkout" and places
 * a new QuickCodFragment in R.id.container, handing it the launching intent's extras as arguments.
 * Retry callbacks from the network-status dialogs are forwarded to whichever fragment the fragment
 * manager holds in that container, looked up on each call rather than through mFragment, and each
 * forward is skipped when none is found.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.managers.EventManager;
import com.synera.android.models.cart.LineItem;
import com.synera.android.ui.fragments.MoveToWishlistNetworkStatusDialogFragment;
import com.synera.android.ui.fragments.QuickCodFragment;
import com.synera.android.ui.fragments.filters.NetworkStatusDialogFragment;

public class QuickCodActivity extends BaseMenuActivity implements NetworkStatusDialogFragment.OnRetryListener,
        MoveToWishlistNetworkStatusDialogFragment.WishlistRetryListener {
    private final String TAG = "QuickCodActivity";
    Fragment mFragment;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_cod);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("COD Checkout");
        showFragment();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupActionBarBackButton();
        return true;
    }

    @Override
    public void onRemoveRetry(LineItem lineItem) {
        // Looking up by container id also reaches a fragment the manager restored itself; the cast
        // assumes the container only ever holds a QuickCodFragment.
        QuickCodFragment fragment = (QuickCodFragment) getSupportFragmentManager().
                findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.removeItem(lineItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen is tagged again.
        EventManager.tagAppFlow("Quick Cod Cart Screen");
    }

    @Override
    public void onUpdateRetry(int id, int quantity) {
        QuickCodFragment fragment = (QuickCodFragment) getSupportFragmentManager().
                findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.updateQuantity(id, quantity);
        }
    }

    @Override
    public void onWishlistRetryButtonClicked() {
        QuickCodFragment fragment = (QuickCodFragment) getSupportFragmentManager().
                findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.moveToWishList();
        }
    }
    public void showFragment() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragment = new QuickCodFragment();
        // Extras may be null, in which case the fragment simply gets no arguments.
        mFragment.setArguments(getIntent().getExtras());
        // replace removes any fragment already in the container before adding this one.
        fragmentTransaction.replace(R.id.container, mFragment);
        // commit only schedules the transaction, so a lookup made before it executes can return
        // null, which the retry handlers check for.
        fragmentTransaction.commit();
    }
}

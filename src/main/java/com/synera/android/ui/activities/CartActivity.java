/*
 * Shows the cart fragment, given the intent's extras as arguments, under a toolbar with no logo,
 * and passes retries from the network-status dialogs on to it. Each retry looks up the fragment in
 * the container at the time of the call and does nothing if the container holds no CartFragment.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.models.cart.LineItem;
import com.synera.android.ui.fragments.CartFragment;
import com.synera.android.ui.fragments.MoveToWishlistNetworkStatusDialogFragment;
import com.synera.android.ui.fragments.filters.NetworkStatusDialogFragment;

/**
 * Hosts the CartFragment in R.id.container and forwards the retries of its network dialogs.
 */
public class CartActivity extends BaseMenuActivity implements NetworkStatusDialogFragment.OnRetryListener,
        MoveToWishlistNetworkStatusDialogFragment.WishlistRetryListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        initToolbar();
        // initToolbar has just set the logo; this clears it, and requires activity_cart to contain
        // @id/toolbar.
        mToolbar.setLogo(null);
        setTitle(getString(R.string.cart_title));
        if (savedInstanceState == null) {
            CartFragment fragment = new CartFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, CartFragment.TAG)
                    .commit();
        }
    }

    /**
     * Replaces the base menu, so the cart screen has no cart action of its own; only the back
     * button is set up here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupActionBarBackButton();
        return true;
    }

    /**
     * Returns null when the container is empty or holds another fragment type, for example before
     * the first commit has executed.
     */
    private CartFragment getCartFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof CartFragment ? (CartFragment) fragment : null;
    }

    @Override
    public void onRemoveRetry(LineItem lineItem) {
        if (getCartFragment() != null) getCartFragment().retryRemove(lineItem);
    }

    @Override
    public void onUpdateRetry(int id, int quantity) {
        if (getCartFragment() != null) getCartFragment().retryUpdate(id, quantity);
    }

    @Override
    public void onWishlistRetryButtonClicked() {
        if (getCartFragment() != null) getCartFragment().moveToWishList();
    }
}

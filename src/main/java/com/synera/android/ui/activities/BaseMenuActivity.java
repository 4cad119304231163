/*
 * Gives subclasses a shared toolbar, a cart action that shows the number of cart line items and
 * opens the cart, and login/logout handling backed by SharedPreferencesManager. onCreate sets up
 * the preferences manager and remote config, which the other methods rely on. Subclasses then
 * either call showFragmentScreen or set their own layout and call initToolbar. The cart count is
 * first drawn from preferences when the menu is built, then replaced when a CartAsync result
 * arrives through the CartLoader callbacks, which also write the new count back to preferences.
 */
package com.synera.android.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.LoginManager;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CartAsync;
import com.synera.android.databinding.MenuItemCartCountBinding;
import com.synera.android.models.cart.CartItems;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.LoginDialogFragment;

/**
 * Base of the app's inner screens: the toolbar (@id/toolbar) with the logo and a back button,
 * a cart action with the cart count, and the login dialog.
 */
public class BaseMenuActivity extends AppCompatActivity implements View.OnClickListener,
        RippleView.OnRippleCompleteListener, CartAsync.CartLoader {

    private static final String TAG = "BaseMenuActivity";

    protected Context mContext;
    protected Toolbar mToolbar;
    public SharedPreferencesManager mSharedPreferencesManager;
    protected FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Null until onCreateOptionsMenu runs; until then showCartCount draws nothing, while the count
     * is still written to preferences.
     */
    private MenuItemCartCountBinding mCartMenuBinding;
    /**
     * The running cart request, kept so that a new load or onDestroy can cancel it.
     */
    private CartAsync mCartAsync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must exist before any menu, cart or login callback, since they all read or write the
        // stored cart count and login flags through it.
        mSharedPreferencesManager = new SharedPreferencesManager(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
    }

    /**
     * Makes the layout's @id/toolbar the action bar, with the app logo.
     */
    public void initToolbar() {
        // A layout without @id/toolbar leaves mToolbar null and the action bar unset.
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setLogo(R.mipmap.logo_synera);
        }
    }

    public void setupActionBarBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A screen of one fragment: the layout (with @id/toolbar and @id/container; order containers show
     * no logo), the title, the back button and, on a fresh start, the fragment.
     */
    protected void showFragmentScreen(int layout, String title, Bundle savedInstanceState, Supplier<Fragment> fragment) {
        // The layout must be set before initToolbar, which looks the toolbar up in it; the
        // order-container check after that needs the toolbar to exist.
        setContentView(layout);
        initToolbar();
        if (layout == R.layout.activity_order_container) mToolbar.setLogo(null);
        setTitle(title);
        setupActionBarBackButton();
        // The supplier is only called on a fresh start; after recreation the fragment manager
        // restores the earlier fragment, so no second instance is made.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment.get()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cart action is a custom view, so its clicks come through the RippleView's completion
        // callback rather than onOptionsItemSelected.
        mCartMenuBinding = MenuItemCartCountBinding.inflate(getLayoutInflater());
        mCartMenuBinding.rippleView.setOnRippleCompleteListener(this);
        MenuItem cartItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Cart");
        cartItem.setActionView(mCartMenuBinding.getRoot());
        cartItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Shows the last stored count at once; loadCartCount later replaces it with the server's
        // figure.
        showCartCount(mSharedPreferencesManager.getCartlistCount());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the cart ripple opens the cart; a ripple from any other view reaching this listener
        // is ignored.
        if (mCartMenuBinding != null && rippleView == mCartMenuBinding.rippleView) {
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    /**
     * Reads the cart from the server and shows its item count on the cart action.
     */
    public void loadCartCount() {
        // A cart request still in flight is cancelled before the new one starts.
        if (mCartAsync != null) {
            mCartAsync.cancel(true);
        }
        mCartAsync = new CartAsync(this);
        mCartAsync.executeTask();
    }

    @Override
    public void loadCart() {
        loadCartCount();
    }

    @Override
    public void onCartLoaded(Response response) {
        try {
            // Counts line items, not quantities. A null cart or a missing line-item list counts as
            // 0, while a cart with 3 line items stores and shows 3. Any exception leaves the
            // stored and shown count as they were.
            CartItems cartItems = new Gson().fromJson(response.getBody(), CartItems.class);
            int count = cartItems != null && cartItems.getCart() != null && cartItems.getCart().getLineItems() != null
                    ? cartItems.getCart().getLineItems().size() : 0;
            mSharedPreferencesManager.setCartlistCount(count);
            showCartCount(count);
        } catch (Exception e) {
            Logger.e(TAG, "Cart count not readable: " + e);
        }
    }

    @Override
    public void onEmptyCart(Response response) {
        // 204 is an empty cart; other codes (no network, errors) keep the count shown.
        if (response.getResponseCode() == 204) {
            mSharedPreferencesManager.setCartlistCount(0);
            showCartCount(0);
        }
    }

    private void showCartCount(int count) {
        if (mCartMenuBinding != null) {
            mCartMenuBinding.cartCountTextView.setText(String.valueOf(count));
            // A count of 0 hides the badge instead of showing "0".
            mCartMenuBinding.cartCountTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the login dialog (bundle "title" is its heading) unless one is already shown; callers
     * clear the shown flag to ask again.
     */
    public void showLoginFragment(Bundle bundle) {
        // The shown flag lives in preferences, so it outlasts this activity: while it is set, no
        // screen opens a second dialog until a caller clears it.
        if (isFinishing() || mSharedPreferencesManager.getLoginFragmentShown()) {
            return;
        }
        mSharedPreferencesManager.setLoginFragmentShown(true);
        LoginDialogFragment.newInstance(bundle).show(getSupportFragmentManager(), "LoginDialogFragment");
    }

    /**
     * Logs a logged-in user out; asks a logged-out user to log in.
     */
    public void onLoginLogoutOptionClicked() {
        if (mSharedPreferencesManager.getLoggedIn()) {
            if (mSharedPreferencesManager.getFbLoggedIn()) {
                // Facebook logout runs only for Facebook sessions; the server logout follows for
                // every logged-in user.
                new LoginManager(this).onFacebookLogOut();
            }
            LoginManager.onServerLogout();
        } else {
            // Clearing the flag first makes an explicit tap open the dialog even if the flag was
            // left set.
            mSharedPreferencesManager.setLoginFragmentShown(false);
            showLoginFragment(new Bundle());
        }
    }

    public void resetRedirectUrl() {
        mSharedPreferencesManager.setRedirectRequestUrl("");
    }

    public void goHome() {
        Utils.startTabbedHomeActivityWithTarget(this, "home");
    }

    /**
     * Ignores the activity and the button index; every click just dismisses the dialog.
     */
    public static void onDialogClick(BaseMenuActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancels any outstanding cart request before the activity is torn down.
        if (mCartAsync != null) {
            mCartAsync.cancel(true);
        }
        super.onDestroy();
    }
}

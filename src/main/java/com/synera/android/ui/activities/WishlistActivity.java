package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.userProfileFragments.UsersWishListFragment;
import com.synera.android.ui.fragments.userProfileFragments.WishlistFragment;

/**
 * A wishlist on its own screen. With a "userId" extra (from a follower's wishlist notification) it
 * shows that user's wishlist; otherwise (wishlist and price-drop pushes) the user's own wishlist.
 * The extras are handed to the fragment as its arguments.
 */
public class WishlistActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_wishlist);
        initToolbar();
        mToolbar.setLogo(null);
        setupActionBarBackButton();
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        boolean usersWishlist = extras.containsKey("userId");
        // WishlistFragment titles the screen from its "title" argument.
        if (!extras.containsKey("title")) {
            extras.putString("title", "Wishlist");
        }
        // Another user's wishlist is titled from the "userName" extra. The own wishlist uses
        // "title", which defaults to "Wishlist".
        setTitle(usersWishlist ? extras.getString("userName") + "'s Wishlist" : extras.getString("title"));
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it again would make a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, usersWishlist
                    ? UsersWishListFragment.newInstance(extras) : WishlistFragment.newInstance(extras)).commit();
        }
    }
}

/*
 * Shows a shared wishlist opened from a Branch link. On creation it sets up the toolbar, then
 * registers a callback that reads the link's metadata map. The callback takes the owner's name for
 * the title and an account id from the query of the "wishlistUrl" entry. It then places a
 * UsersWishListFragment in the container with those values, and nothing is shown until the
 * callback supplies a non-null object.
 */
package com.synera.android.ui.activities;

import app.diagnostics.PaymentCallbacks;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.ui.fragments.userProfileFragments.UsersWishListFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;

public class SharedWishlistActivity extends BaseMenuActivity {

    /**
     * Used as the prefix of the crash report sent when registering the callback fails.
     */
    private final String TAG = SharedWishlistActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_wishlist);
        initToolbar();
        setupActionBarBackButton();
        // Runs last, after the toolbar exists, because the callback sets the title and fills the
        // container.
        getAccountableIdFromData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Clears the inherited logo, so the toolbar shows only the title taken from the link
        // owner's name.
        mToolbar.setLogo(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The back arrow closes the screen, and the item still passes to the base class
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void getAccountableIdFromData() {
        try {

            io.branch.referral.c branch = io.branch.referral.c.h(Synera.getAppContext());
            branch.n(new io.branch.referral.c.e() {
                @Override
                public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, f error) {
                    // When the callback gets no object, the screen keeps its empty container and
                    // default title.
                    if (branchUniversalObject != null) {
                        HashMap<String, String> metaDataHashMap = branchUniversalObject.f.w;
                        Uri uri = Uri.parse(metaDataHashMap.get("wishlistUrl"));

                        String UserName = metaDataHashMap.get("userName");

                        setActivityTitle(UserName);
                        // The id is read from the query as the text after the first "=". For
                        // example, "id=42" gives 42. The value ends at the next "&", so later
                        // parameters such as "&x=1" are ignored.
                        Integer accountableId = Integer.parseInt(uri.getQuery().split("=")[1].split("&")[0]);

                        showFragment(accountableId, UserName);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

            // Failures while registering the callback are printed and also sent to Crashlytics
            // with TAG and a parse-error message.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logToCrashlytics(new StringBuilder(), TAG, " Error Parsing URI\n", e, crashlytics);
        }
    }

    private void setActivityTitle(String userName) {
        // For a userName of "abc" the title is "abc's Wishlist"; a null name gives "null's
        // Wishlist" through string concatenation.
        setTitle(userName + "'s Wishlist");
    }

    private void showFragment(Integer accountableId, String UserName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putInt("userId", accountableId);
        arguments.putString("userName", UserName);
        arguments.putBoolean("deepLink", true);


        // Before the app intro has been shown, the open is recorded as a deferred deep link;
        // otherwise it is recorded as a plain deep link.
        arguments.putString("Source", (!mSharedPreferencesManager.getAppIntroShown()) ? "Deferred Deep Link" : "Deep Link");

        // Using replace rather than add means a second callback swaps the fragment instead of
        // stacking another one.
        transaction.replace(R.id.container, UsersWishListFragment.newInstance(arguments));
        transaction.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}

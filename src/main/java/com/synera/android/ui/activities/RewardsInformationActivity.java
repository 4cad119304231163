/*
 * Shows rewards information to users who are not logged in, and sends logged-in users straight to
 * TabbedHomeActivity. For new users, onCreate registers a callback through the io.branch library,
 * and the fragment is built from the map carried by the BranchUniversalObject that arrives. Google
 * sign-in asked for by the fragment starts with request code RC_SIGN_IN. Its result returns
 * through onActivityResult, which passes the account email to showLoginFragment in a bundle under
 * "google_email".
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.LoginDialogFragment;
import com.synera.android.ui.fragments.RewardsInformationFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.c;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;

public class RewardsInformationActivity extends BaseMenuActivity implements LoginDialogFragment.GoogleLoginProvider,
        LoginDialogFragment.PostFacebookLogin, LoginDialogFragment.LoginCallbacks {

    private final String TAG = "RewardsInformationActivity";

    private void showFragment(HashMap<String, String> params) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so a second callback swaps the fragment instead of stacking another
        // one in R.id.container.
        transaction.replace(R.id.container, RewardsInformationFragment.newInstance(params));
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the layout inflates with the black
        // theme.
        setTheme(R.style.AppThemeBlack);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_information);
        if(!new SharedPreferencesManager(RewardsInformationActivity.this).getLoggedIn()){
            c branch = c.h(Synera.getAppContext());
            branch.n(new c.e() {
                @Override
                public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, f error) {
                    // With a null object no fragment is shown and the container stays empty; the
                    // error argument is never read.
                    if (branchUniversalObject != null) {
                        Logger.d(TAG, branchUniversalObject.f.w.toString());
                        final HashMap<String, String> params = branchUniversalObject.f.w;
                        showFragment(params);
                    }
                }

            });
        }else{
            Toast.makeText(RewardsInformationActivity.this,"You are already registered",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(RewardsInformationActivity.this,TabbedHomeActivity.class));
            // Finishing removes this activity from the back stack, so Back from home does not
            // return here.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still shows the action bar with its back
        // button.
        setupActionBarBackButton();
        return true;
    }

    private static final int RC_SIGN_IN = 0;

    /**
     * Google sign-in for RewardsInformationFragment; a signed-in account is handed to the login
     * dialog, which does the server login.
     */
    @Override
    public void onGoogleSignIn() {
        startActivityForResult(LoginDialogFragment.googleSignInIntent(this), RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass.
        if (requestCode != RC_SIGN_IN) return;
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which skips the
            // login fragment and goes to the catch.
            String email = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class).getEmail();
            Bundle bundle = new Bundle();
            bundle.putString("google_email", email);
            mSharedPreferencesManager.setLoginFragmentShown(false);
            showLoginFragment(bundle);
        } catch (ApiException e) {
            Toast.makeText(this, getString(R.string.login_cancelled), Toast.LENGTH_LONG).show();
            // A failed Google sign-in clears the Google referral flag along with showing the
            // cancel toast.
            mSharedPreferencesManager.setGoogleReferral(false);
        }
    }

    // RewardsInformationFragment opens home itself after a login or a failed one.
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailure() {
    }
}

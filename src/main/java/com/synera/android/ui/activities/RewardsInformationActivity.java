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
import com.synera.android.ui.fragments.RewardsInformationFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.c;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;

/**
 * Shows rewards information only to visitors who are not logged in; logged-in users are sent back
 * to the home screen.
 */
public class RewardsInformationActivity extends BaseMenuActivity{

    private final String TAG = "RewardsInformationActivity";

    private void showFragment(HashMap<String, String> params) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, RewardsInformationFragment.newInstance(params));
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that it applies when the layout is
        // inflated.
        setTheme(R.style.AppThemeBlack);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_information);
        if(!new SharedPreferencesManager(RewardsInformationActivity.this).getLoggedIn()){
            c branch = c.h(Synera.getAppContext());
            branch.n(new c.e() {
                @Override
                public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, f error) {
                    // The fragment is only added when the callback supplies an object, so if it
                    // arrives null the container stays empty.
                    if (branchUniversalObject != null) {
                        Logger.d(TAG, branchUniversalObject.f.w.toString());
                        final HashMap<String, String> params = branchUniversalObject.f.w;
                        showFragment(params);
                    }
                }

            });
        }else{
            // Finishing after the redirect takes this screen off the back stack, so Back does not
            // return here.
            Toast.makeText(RewardsInformationActivity.this,"You are already registered",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(RewardsInformationActivity.this,TabbedHomeActivity.class));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu, which here holds only the back button.
        setupActionBarBackButton();
        return true;
    }
}

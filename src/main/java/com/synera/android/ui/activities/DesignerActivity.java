/*
 * Opens the designer screen by building the arguments for a DesignerFragment from one of three
 * sources: the launch extras, the query parameters of a "webDeepLink" extra, or link data from the
 * Branch init callback. Each source ends in showFragment, which replaces whatever sits in
 * fragment_container, so when more than one fires the last call wins. The "Source" string records
 * how the screen was reached. mDesignerFragment points at the fragment shown last and receives
 * share clicks and app-bar collapse requests.
 */
package com.synera.android.ui.activities;

import app.diagnostics.PaymentCallbacks;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.fragments.designer.DesignerFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class DesignerActivity extends BaseMenuActivity {
    final String TAG = "DesignerActivity";

    DesignerFragment mDesignerFragment;
    /**
     * onCreate overwrites this with the intent extras, so it is null when the activity starts
     * without extras.
     */
    Bundle mBundle = new Bundle();

    private void showFragment(Bundle bundle) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every call builds a new fragment instead of reusing the previous one.
        mDesignerFragment = new DesignerFragment();
        mDesignerFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, mDesignerFragment);
        fragmentTransaction.commit();
    }

    public void collapseAppBarLayout() {
        if (mDesignerFragment != null) {
            mDesignerFragment.collapseAppBarLayout();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer);

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("webDeepLink")) {
                // copy the deep link's query parameters into the bundle
                String query = Uri.parse(mBundle.getString("webDeepLink")).getQuery();
                // For example the query "designer_id=42&flag" stores designer_id as the string
                // "42" and skips flag because it has no "="; a repeated key keeps its last value.
                String[] params = query != null ? query.split("&") : new String[0];
                String value = null;
                for (String param : params) {
                    int index = param.indexOf("=");
                    if (index < 0) {
                        continue;
                    }
                    value = param.substring(index + 1);
                    mBundle.putString(param.substring(0, index), value);
                }
                // This replaces any "Source" that came in the extras.
                mBundle.putString("Source", "Web Deep Link");
                showFragment(mBundle);
            } else {
                // A missing or null Source defaults to "App", while a present value is kept.
                if (!mBundle.containsKey("Source") || mBundle.getString("Source") == null) {
                    mBundle.putString("Source", "App");
                }
                showFragment(mBundle);
            }
        }

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(DesignerActivity.this);
        Branch branch = Branch.h(Synera.getAppContext());
        branch.n(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {

                // A callback without a link object leaves the screen as it is.
                if (branchUniversalObject == null) {
                    return;
                }
                if (branchUniversalObject.f.w != null && branchUniversalObject.f.w.containsKey("$deeplink_path") && branchUniversalObject.f.w.get("$deeplink_path").contains("shared_designer")) {
                    try {
                        String designerId = branchUniversalObject.f.w.get("designerId");
                        String designerName = branchUniversalObject.f.w.get("designerName");
                        // A missing or non-numeric designerId throws NumberFormatException here;
                        // the catch logs it to Crashlytics and no fragment is shown.
                        Long designeId_long = Long.valueOf(designerId);
                        Bundle data = new Bundle();
                        data.putLong("designer_id", designeId_long);
                        data.putString("designer_name", designerName);
                        // The source is "Deferred Deep Link" while the app intro has not been
                        // shown yet, and "Deep Link" after it has.
                        if (!sharedPreferencesManager.getAppIntroShown()) {
                            data.putString("Source", "Deferred Deep Link");
                        } else {
                            data.putString("Source", "Deep Link");
                        }
                        // The link data is used only when the activity started without extras;
                        // otherwise the launch bundle is shown again.
                        if (mBundle == null) {
                            showFragment(data);
                        } else {
                            showFragment(mBundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Branch issue\n", e, FirebaseCrashlytics.getInstance());
                    }
                }
            }
        });
    }

    @Override
    public void onComplete(RippleView rippleView) {
        super.onComplete(rippleView);
        // Only the share ripple is handled here; every other ripple gets only the base class
        // handling.
        switch (rippleView.getId()) {
            case R.id.share_ripple_container:
                // Does nothing until showFragment has run; with no extras and no Branch link,
                // mDesignerFragment is null.
                if (mDesignerFragment != null) {
                    mDesignerFragment.onShareDesignerClicked();
                }
                break;
        }
    }
}

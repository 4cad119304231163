/*
 * Hosts a VideoDetailFragment for one video, built either from the launching intent's extras or
 * from values carried by a Branch deep link. onCreate calls getIntentData, which either copies the
 * extras into the bundle field or hands the deep-link callback to parseDeepLinkData, which builds
 * that bundle from the link's keyed values. showFragment then puts the fragment in R.id.container
 * with the bundle as its arguments. The buy-now and add-to-cart listener callbacks are left empty
 * here.
 */
package com.synera.android.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.VideoDetailFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

public class VideoDetailActivity extends BaseMenuActivity implements BuyNowAddToCartDisplayListener {

    /**
     * Public so other code can reach the fragment currently shown; it is reassigned each time
     * showFragment runs.
     */
    public VideoDetailFragment mVideoDetailFragment;
    /**
     * Arguments for the fragment; it stays null when there are no extras and no matching deep link
     * has been parsed yet.
     */
    Bundle bundle;
    String url;
    String tag;
    String id;
    String first_name;
    String last_name;
    String video_id;
    String position;
    String name;
    String accountable_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        initToolbar();
        setTitle("");
        // The fragment is added only if the bundle is already set when getIntentData returns; a
        // bundle set later by parseDeepLinkData does not call showFragment.
        getIntentData();
        if (bundle != null) {
            showFragment(bundle);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // resetRedirectUrl is inherited and also runs after a back press, so leaving the screen
        // either way reaches it.
        resetRedirectUrl();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry before the superclass saves, so outState always holds at least one
        // value.
        outState.putString("WORKAROUND_FOR_BUG_19918_KEY",
                "WORKAROUND_FOR_BUG_19918_VALUE");
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onBackPressed() {

        // finish is called after super.onBackPressed and resetRedirectUrl, so the activity closes
        // even if the back handling kept it open.
        super.onBackPressed();
        resetRedirectUrl();
        finish();
    }

    private void getIntentData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
        }else {
            // No extras: read the video details from the Branch deep link
                io.branch.referral.c branch = io.branch.referral.c.h(Synera.getAppContext());
                // The lambda forwards the three callback arguments unchanged to the static
                // handleDeepLinkData.
                branch.n((branchUniversalObject, linkProperties, error) ->
                        handleDeepLinkData(VideoDetailActivity.this, branchUniversalObject, linkProperties, error));

        }
    }

    /**
     * A static entry point that only delegates to the given activity's parseDeepLinkData; error is
     * passed along but never read.
     */
    public static void handleDeepLinkData(VideoDetailActivity activity, BranchUniversalObject buo, LinkProperties linkProperties, f error) {
        activity.parseDeepLinkData(buo, linkProperties, error);
    }

    private void parseDeepLinkData(BranchUniversalObject buo, LinkProperties linkProperties, f errorGot) {
        // Only links whose $deeplink_path value contains "Videoproduct" are used; any other link,
        // or a null buo, leaves the bundle unchanged.
        if (buo != null && buo.f.w.containsKey("$deeplink_path") && buo.f.w.get("$deeplink_path").contains("Videoproduct")) {
            Logger.d("Some derived class", buo.f.w.toString());
            try {
                // The parsed Uri is discarded; the call matters only because an exception it
                // throws is caught and logged below.
                Uri.parse(buo.f.w.get("$deeplink_path"));


                video_id = buo.f.w.get("video_id");
                first_name = buo.f.w.get("influencer_name");
                url = buo.f.w.get("url");
                tag = buo.f.w.get("tag");
                id = buo.f.w.get("id");
                // This read replaces the influencer_name value stored two lines above, so the
                // bundle carries the first_name key.
                first_name = buo.f.w.get("first_name");
                name = buo.f.w.get("name");
                accountable_id = buo.f.w.get("accountable_id");
                // The link carries no last name, so an empty string is stored instead of null.
                last_name = "";


                // Only id, names, video_id, name and accountable_id reach the fragment; url and
                // tag are read into fields but not added.
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("first_name", first_name);
                bundle.putString("last_name", last_name);
                bundle.putString("video_id", video_id);
                bundle.putString("name", name);
                bundle.putString("accountable_id", accountable_id);

            } catch (Exception e) {
                // Failures are logged to Crashlytics with the link's values, and the bundle keeps
                // whatever it held before.
                FirebaseCrashlytics.getInstance()
                        .log("Some derived class" + " Issue in the URI\n " + buo.f.w.toString() + "\n" + e.toString());
            }
        }
    }

    private void showFragment(Bundle bundle) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        try {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            mVideoDetailFragment = new VideoDetailFragment();
            mVideoDetailFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, mVideoDetailFragment);
            // commitAllowingStateLoss lets the replace go through even after the state has been
            // saved; any exception is only printed.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true shows the menu so the action bar's up arrow
        // is enabled.
        setupActionBarBackButton();
        return true;
    }

    @Override
    public void setupActionBarBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * These listener callbacks are empty, so calls from the fragment have no effect on this
     * activity.
     */
    @Override
    public void showOptionButtonsRL() {

    }

    @Override
    public void showBuyNowAddToCartButtons() {

    }

    @Override
    public void hideOptionButtonsRL() {

    }

    @Override
    public void showOutOfStockButton() {

    }

    @Override
    public void onComplete(RippleView rippleView) {

    }

}

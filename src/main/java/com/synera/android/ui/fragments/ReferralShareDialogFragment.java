/*
 * Shows a bottom sheet of share targets for a referral link read from the fragment arguments. On
 * view creation it loads the user's preferences and the link, then fills a three-column grid with
 * one plain-text send intent per installed share activity, skipping packages whose names contain
 * either filtered prefix. The Google button starts a Google Play services App Invite for the same
 * link and keeps the sheet open until that activity returns. When it does, invited ids are
 * reported through EventManager on success and the sheet closes; any other button closes it at
 * once.
 */
package com.synera.android.ui.fragments;

import app.adapters.ReportAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ShareOptionsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ReferralShareDialogFragment extends BottomSheetFragment implements View.OnClickListener {
    private static final String TAG = ReferralShareDialogFragment.class.getSimpleName();
    private static final String BANNER_URL = "http://assets5.shop.example/notifications/455/referral_fb_invite_original.jpg?";

    private RecyclerView mRecyclerView;
    private Button mGoogleShareButton, mFacebookShareButton;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Read from the "appUrl" argument in onViewCreated and null until then, so nothing that builds
     * the share text or the invite deep link may run earlier.
     */
    private String mAppUrl;

    /**
     * The framework uses this constructor when it re-creates the fragment; if the fragment is
     * built directly with it and no "appUrl" argument, getArguments() is null and onViewCreated
     * throws.
     */
    public ReferralShareDialogFragment() {
    }

    /**
     * The link goes into the arguments, so a framework re-creation of this fragment through the
     * no-argument constructor still has it.
     */
    public ReferralShareDialogFragment(String appUrl) {
        super();
        Bundle arguments = new Bundle();
        arguments.putString("appUrl", appUrl);
        setArguments(arguments);
    }

    private void initRecyclerView(View v) {
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // Three share targets per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        setRecyclerAdapter();
    }

    private void initViews(View v) {
        initRecyclerView(v);
        mGoogleShareButton = (Button) v.findViewById(R.id.googleOptionsShare);
        mFacebookShareButton = (Button) v.findViewById(R.id.facebookOptionShare);
        mGoogleShareButton.setOnClickListener(this);
        mFacebookShareButton.setOnClickListener(this);
    }

    //Generates a random string of the given number of digits.
    public static String randomNumber(int funnel) {
        String str = "0123456789";
        Random r = new Random();
        StringBuilder result = new StringBuilder();
        // Each pass picks one of the ten digits uniformly, so leading zeros are kept: funnel 3 can
        // give "045", and a funnel of 0 or less skips the loop and returns an empty string.
        for (int i = 0; i < funnel; i++) {
            result.append(str.charAt(r.nextInt(str.length())));
        }
        Logger.d(TAG, result.toString());
        return result.toString();
    }

    private void setRecyclerAdapter() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        ArrayList<Intent> shareIntentList = new ArrayList<>();
        // Flags 0 lists every activity that accepts a plain-text send, one entry per activity, so
        // a package with two such activities yields two identical package-targeted intents.
        List<ResolveInfo> resolved = getActivity().getPackageManager().queryIntentActivities(share, 0);
        // On an empty list no adapter is set and the grid stays empty.
        if (!resolved.isEmpty()) {
            for (ResolveInfo resolveInfo : resolved) {
                String packageName = resolveInfo.activityInfo.packageName;
                // contains is a substring match, so a package name holding either prefix anywhere
                // is dropped.
                if (!packageName.contains("com.facebook") && !packageName.contains("com.google")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, \n\n Download Shopora App and you will earn money on first shopping. You can also earn more money by inviting your friends and family.\n\n"
                            + mAppUrl + "\n\n\n\n Happy Shopping !!");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, mSharedPreferencesManager.getUserName() + " has sent you Gift !");
                    shareIntent.setType("text/plain");
                    // Pinning the package makes each intent open that app directly instead of
                    // going through the system chooser.
                    shareIntent.setPackage(packageName);
                    shareIntentList.add(shareIntent);
                }
            }
            ShareOptionsAdapter shareOptionsAdapter = new ShareOptionsAdapter(getActivity(), shareIntentList);
            mRecyclerView.setAdapter(shareOptionsAdapter);
        }
    }

    private void tagEventForFacebookInviteClicked() {
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        metadata.put("Source", TAG);
        EventManager.setClevertapEvents("Share App On Facebook Clicked", metadata);
    }

    private void tagEventForGoogleAppInvite(String[] googleFriendsId) {
        StringBuilder ids = Utils.getGoogleIds(googleFriendsId);
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("Google Friends Invite Count", ReportAdapter.putEmailId(metadata, EventManager.getEmailIdKey()).append(googleFriendsId.length).append("").toString());
        metadata.put("Invited Friends Id", ids.toString());
        metadata.put("Source", TAG);
        EventManager.setClevertapEvents("Google App Invite", metadata);
    }

    //Result received from the Google invite dialog.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed to startActivityForResult in onClick; results with other
        // codes only reach super.
        if (requestCode == 4545) {
            if (resultCode == Activity.RESULT_OK) {
                // Invitation ids are read only on success; a cancelled or failed invite still
                // dismisses the sheet below, without any event.
                tagEventForGoogleAppInvite(AppInviteInvitation.getInvitationIds(resultCode, data));
            }
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facebookOptionShare:
                // Facebook option only closes the sheet.
                break;
            case R.id.googleOptionsShare:
                // Title and message both use the stored user name, and the deep link is the same
                // referral URL placed in the plain-text shares.
                Intent googleInviteIntent = new AppInviteInvitation.IntentBuilder(mSharedPreferencesManager.getUserName() + " Suggested this app is awesome !")
                        .setMessage(mSharedPreferencesManager.getUserName() + " wants you to try Shopora")
                        .setDeepLink(Uri.parse(mAppUrl))
                        .setCallToActionText("Get App")
                        .setGoogleAnalyticsTrackingId("UA-XXXXXXXX-X")
                        .build();

                startActivityForResult(googleInviteIntent, 4545);
                return;
        }
        // Every other click closes the sheet at once. The Google case keeps it until the invite
        // result comes back, since a removed fragment is not given its result.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view from super is discarded; the sheet shows this layout, inflated unattached
        // because the container adds it.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.refer_earn_share_options, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences and the link must be set before initViews, because initViews builds the
        // share intents at once from the user name and mAppUrl.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mAppUrl = getArguments().getString("appUrl");
        initViews(view);
    }
}

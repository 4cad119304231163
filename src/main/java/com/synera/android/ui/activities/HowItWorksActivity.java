/*
 * Shows a static help screen whose three text blocks come from the launching intent's
 * "invite_info", "reward_info" and "shopping_info" extras.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.synera.android.R;

public class HowItWorksActivity extends AnimationActivity {

    private TextView mInviteFriendsTextView;
    private TextView mRewardInfoTextView;
    private TextView mShoppingInfoTextView;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are bound and the extras are read again each time the activity becomes visible,
        // not only when it is created.
        initViews();
    }

    private void initViews() {
        mInviteFriendsTextView = (TextView) findViewById(R.id.inviteFriendsTextView);
        mRewardInfoTextView = (TextView) findViewById(R.id.rewardInfoTextView);
        mShoppingInfoTextView = (TextView) findViewById(R.id.shoppingInfoTextView);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.how_it_works));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // Appending "" turns a missing extra into the text "null", because Java string
            // concatenation prints a null as "null". When there are no extras at all, the layout's
            // own text stays.
            mInviteFriendsTextView.setText(bundle.getString("invite_info")+"");
            mRewardInfoTextView.setText(bundle.getString("reward_info")+"");
            mShoppingInfoTextView.setText(bundle.getString("shopping_info")+"");
        }
    }
}

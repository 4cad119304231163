/*
 * Shows a DesignersListFragment built from the launch extras and sets its heading on a custom
 * title view from a string resource.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.DesignersListFragment;

public class DesignersListActivity extends BaseMenuActivity {
    private TextView mTitleTextView;

    private void initView() {
        mTitleTextView = findViewById(R.id.titleTextView);
        mTitleTextView.setText(getString(R.string.title_activity_designers_list));
        // The activity title is emptied, so the heading comes only from titleTextView.
        setTitle("");
    }

    private void showFragment() {
        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, DesignersListFragment.newInstance(bundle));
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designers_list);
        initToolbar();
        setupActionBarBackButton();
        showFragment();
        // titleTextView is looked up in the activity's view tree, so activity_designers_list must
        // contain it or setText throws.
        initView();
    }
}

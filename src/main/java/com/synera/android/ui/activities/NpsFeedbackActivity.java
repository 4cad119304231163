package com.synera.android.ui.activities;

import android.os.Bundle;

import com.synera.android.R;
import com.synera.android.ui.fragments.NpsFeedbackFragment;

/**
 * The NPS survey of an order (push "NPS_FeedBack" or synera://page/nps_feedback): the extras
 * order_number, user_email and token go to NpsFeedbackFragment.
 */
public class NpsFeedbackActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentScreen(R.layout.activity_order_container, "Feedback", savedInstanceState, () -> {
            NpsFeedbackFragment fragment = NpsFeedbackFragment.newInstance();
            if (getIntent().getExtras() != null) {
                // putAll merges the extras into the arguments newInstance() already set. An extra
                // with the same key overwrites that argument, and other arguments stay.
                fragment.getArguments().putAll(getIntent().getExtras());
            }
            return fragment;
        });
    }
}

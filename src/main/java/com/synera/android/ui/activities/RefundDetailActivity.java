/*
 * Shows an order's returns by putting the intent's extras, plus a helpCenter flag, into a
 * ReturnsFragment. A ripple button opens CreateTicketDialogFragment with a copy of the same
 * extras. The ticket button's visibility is changed only through showTicketView and
 * hideTicketView.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.fragments.CreateTicketDialogFragment;
import com.synera.android.ui.fragments.ReturnsFragment;

/**
 * The returns of an order (link synera://page/returns?orderNumber=..&category=..): ReturnsFragment
 * in help-centre mode, and "Raise a ticket" once returns are shown.
 */
public class RefundDetailActivity extends BaseMenuActivity {

    private RippleView mTicketRippleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        initToolbar();
        mToolbar.setLogo(null);
        setTitle("Refund Details");
        setupActionBarBackButton();
        // Final, because the ripple lambda below uses it; an empty bundle stands in when the
        // intent has no extras.
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mTicketRippleView = findViewById(R.id.raiseTicketRippleView);
        // Each tap builds a fresh copy of the extras, so the dialog can change its arguments
        // without affecting this bundle or other dialogs.
        mTicketRippleView.setOnRippleCompleteListener(r ->
                CreateTicketDialogFragment.newInstance(new Bundle(extras)).show(getSupportFragmentManager(), "CreateTicketDialogFragment"));
        // The ticket listener is set on every creation, but the fragment is added only the first
        // time, because the fragment manager restores it.
        if (savedInstanceState == null) {
            ReturnsFragment fragment = ReturnsFragment.newInstance();
            fragment.getArguments().putAll(extras);
            // Set after putAll, so helpCenter is always true even if the extras hold a different
            // value under that key.
            fragment.getArguments().putBoolean("helpCenter", true);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    public void showTicketView() {
        mTicketRippleView.setVisibility(View.VISIBLE);
    }

    public void hideTicketView() {
        mTicketRippleView.setVisibility(View.GONE);
    }
}

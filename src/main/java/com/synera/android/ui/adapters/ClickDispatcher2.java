/*
 * Routes a click to one of two static handlers picked by the kind fixed at construction, casting
 * the stored target to the type that handler takes.
 */
package com.synera.android.ui.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher2(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductDetailsAdapter2.handleInfoAlertClick((AlertDialog) this.target, view);
                return;
            // Any kind other than 0 lands here, so target must then be a ChallengeFragment or the
            // cast throws.
            default:
                ChallengeFragment.d((ChallengeFragment) this.target, view);
                return;
        }
    }
}

/*
 * Passes a checked-state change from a CompoundButton to one of two static handlers, picked by the
 * kind code given at construction: kind 0 goes to ProductDetailsAdapter2, and any other value goes
 * to RegistrationFragment.
 */
package com.synera.android.ui.adapters;

import android.widget.CompoundButton;

import com.andexert.library.RippleView;
import com.synera.android.ui.fragments.RegistrationFragment;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RippleView.OnRippleCompleteListener target;

    public CheckedChangeDispatcher(RippleView.OnRippleCompleteListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton btn, final boolean isChecked) {
        // The target is cast to the class chosen by kind, so a target of the other class throws
        // ClassCastException here.
        switch (kind) {
            case 0:
                ProductDetailsAdapter2.onBindCheckedChange((ProductDetailsAdapter2) target, btn, isChecked);
                break;
            default:
                RegistrationFragment.forwardSmsConsentChange((RegistrationFragment) target, btn, isChecked);
        }
    }
}

/*
 * Runnable that routes one of two deferred actions back into ProductDetailsAdapter, choosing the
 * action by the type code given at construction. The stored target must be the type that code's
 * branch casts it to.
 */
package com.synera.android.ui.adapters;

public final class AnimationRunnable implements Runnable {
    public final int type;
    public final Object target;

    public AnimationRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ProductDetailsAdapter.runAnimationCallback((ProductDetailsAdapter.CustomAnimationCallback) this.target);
                return;
            // Every code other than 0 lands here, so the target must then be a
            // ProductDetailsAdapter or the cast throws ClassCastException.
            default:
                ProductDetailsAdapter.runPendingAction((ProductDetailsAdapter) this.target);
                return;
        }
    }
}

/*
 * Each get() returns a value chosen by kind: for kind 0, the stored source cast to
 * ComponentRegistrar; otherwise, FirebaseInstallations.e applied to the source as a FirebaseApp.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class h implements Provider {
    // Selects which provider body get() runs.
    public final int a;
    public final Object b;

    public h(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Any nonzero kind, negatives included, takes the default branch, where a source that is
        // not a FirebaseApp fails the cast with ClassCastException.
        switch (this.a) {
            case 0:
                return (ComponentRegistrar) this.b;
            default:
                return FirebaseInstallations.e((FirebaseApp) this.b);
        }
    }
}

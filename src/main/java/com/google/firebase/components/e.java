package com.google.firebase.components;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class e implements ComponentFactory {
    // Selects which factory body create() runs.
    public final int a;
    public final Object b;

    public e(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 returns the component's instance; any other value takes the default branch, so kind must match
        // the source's type.
        switch (this.a) {
            case 0:
                return this.b;
            default:
                // The cast to Qualified happens on each create call, so a mismatched source throws
                // ClassCastException then.
                return FirebaseMessagingRegistrar.a((Qualified) this.b, componentContainer);
        }
    }
}

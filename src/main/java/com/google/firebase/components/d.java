package com.google.firebase.components;

import com.google.firebase.perf.FirebasePerfRegistrar;

public final class d implements ComponentFactory {
    // Selects which factory body create() runs.
    public final int a;
    public final Object b;

    public d(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Only kind 0 returns the component's instance; every other kind value, including negatives, falls to the
        // default branch.
        switch (this.a) {
            case 0:
                return this.b;
            default:
                // The default branch casts b to Qualified, so a non-Qualified source fails here at
                // create time.
                return FirebasePerfRegistrar.b((Qualified) this.b, componentContainer);
        }
    }
}

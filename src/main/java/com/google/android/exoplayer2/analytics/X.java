package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

/**
 * Stateless supplier; every get delegates to the session manager's default session id generator.
 */
public final class X implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
    }
}

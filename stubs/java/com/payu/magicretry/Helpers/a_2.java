// Stand-in for PayU MagicRetry (minified "a_2"): a predicate that matches every cache key (used to clear Fresco caches).
package com.payu.magicretry.Helpers;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;

public final class a_2 implements Predicate<CacheKey> {
    @Override
    public boolean apply(CacheKey key) {
        return true;
    }
}

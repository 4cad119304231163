// Stand-in for Firebase Remote Config: settings holder (the stand-in never fetches).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long mMinimumFetchInterval;

    private FirebaseRemoteConfigSettings(Builder builder) {
        mMinimumFetchInterval = builder.mMinimumFetchInterval;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return mMinimumFetchInterval;
    }

    public static class Builder {
        private long mMinimumFetchInterval = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            mMinimumFetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}

// Stand-in for Firebase Crashlytics: report model with its key/value custom attributes.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class CustomAttribute {
        public abstract String getKey();
    }
}

// Stand-in for Firebase Installations: provider body that yields the (inert) installations client.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

public class FirebaseInstallations {
    public static Object e(FirebaseApp app) {
        return new FirebaseInstallations();
    }
}

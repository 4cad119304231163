// Stand-in for Google Sign-In: the Auth entry points (nothing to revoke, nobody is signed in).
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static final class GoogleSignInApi {
        /**
         * Does nothing, unlike the real call, which revokes access.
         */
        public void revokeAccess(GoogleApiClient client) {
        }
    }
}

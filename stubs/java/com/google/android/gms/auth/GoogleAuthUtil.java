// Stand-in for Google auth: no Google account is signed in here, so no token can be had.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        // Always throws; the real call returns a token for a signed-in account.
        throw new GoogleAuthException("No Google account is signed in");
    }
}

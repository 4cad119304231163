// Stand-in for consentmanager: no consent layer is shown here; the consent-received bodies only log.
package net.consentmanager.sdk;

import android.util.Log;

public class CmpManager {
    public static void b() {
        Log.d("CMP", "consent received");
    }

    public static void d() {
        Log.d("CMP", "consent received");
    }
}

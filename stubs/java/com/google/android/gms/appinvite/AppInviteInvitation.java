// Stand-in for Google App Invites: builds the invite intent; no invitation ids ever come back.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

/**
 * The builder stores its texts without the length and emptiness checks the Play services builder
 * applies.
 */
public class AppInviteInvitation {
    public static String[] getInvitationIds(int resultCode, Intent result) {
        return result == null ? new String[0] : result.getStringArrayExtra("com.google.android.gms.appinvite.RESULT_INVITATION_IDS");
    }

    public static final class IntentBuilder {
        private final Intent mIntent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");

        public IntentBuilder(CharSequence title) {
            mIntent.putExtra("title", title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            mIntent.putExtra("message", message);
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            mIntent.putExtra("deepLink", deepLink);
            return this;
        }

        public IntentBuilder setCallToActionText(CharSequence text) {
            mIntent.putExtra("callToActionText", text);
            return this;
        }

        public IntentBuilder setGoogleAnalyticsTrackingId(String trackingId) {
            mIntent.putExtra("trackingId", trackingId);
            return this;
        }

        public Intent build() {
            return new Intent(mIntent);
        }
    }
}

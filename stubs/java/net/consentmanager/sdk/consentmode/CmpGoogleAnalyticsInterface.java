// Stand-in for consentmanager: Google consent-mode bridge callback.
package net.consentmanager.sdk.consentmode;

import java.util.Map;

public interface CmpGoogleAnalyticsInterface {
    void updateGoogleConsent(Map<String, Object> consentMap);
}

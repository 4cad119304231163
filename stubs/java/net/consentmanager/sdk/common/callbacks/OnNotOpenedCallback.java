// Stand-in for consentmanager: consent layer callback.
package net.consentmanager.sdk.common.callbacks;

public interface OnNotOpenedCallback {
    void onConsentLayerNotOpened();
}

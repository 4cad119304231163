package com.synera.android.ui.activities;

import android.net.Uri;

/**
 * Receives what a payment web page does: every navigation (return or cancel URL) and the end of
 * a page load.
 */
public interface OnPaymentListener {
    /**
     * Gets every URL the page navigates to, not only the return or cancel URLs.
     */
    void handleUri(Uri uri);

    void hideLoader();
}

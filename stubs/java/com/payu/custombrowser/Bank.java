// Stand-in for PayU Custom Browser: the bank page fragment's fields and actions its click bodies use (never shown here).
package com.payu.custombrowser;

import android.app.Activity;
import android.view.View;

import com.payu.custombrowser.util.CbLogger;

public class Bank {
    public static String Version = "7.0";
    public static String keyAnalytics;
    public static String transactionID;
    public static String W0;
    public static String X0;
    public static String Y0;
    public static String Z0;

    public Activity h;
    public int C_2;

    public void addEventAnalytics(String key, String value) {
        CbLogger.log(key + " " + value);
    }

    public void onHelpUnavailable() {
    }

    public void dismissCb() {
    }

    /** Hides the help view. */
    public void f() {
    }

    /** Back-button handling. */
    public void l() {
    }

    /** Shows the view's section. */
    public void o(View view) {
    }
}

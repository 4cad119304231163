// Stand-in for PayU Custom Browser (CustomBrowserData, minified "b"): the same shared callback as CustomBrowserState.
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;

public enum b {
    SINGLETON;

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return CustomBrowserState.SINGLETON.getPayuCustomBrowserCallback();
    }
}

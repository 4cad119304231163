// Stand-in for PayU Custom Browser: the browser configuration (post data).
package com.payu.custombrowser.bean;

public class CustomBrowserConfig {
    private String mPayuPostData;

    public String getPayuPostData() {
        return mPayuPostData;
    }
}

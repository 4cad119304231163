/*
 * Passes a VPA check on to the UPI wrapper object that is loaded at runtime. Each call builds a
 * new UpiPaymentWrapper and gives it the browser callback held in CustomBrowserState. It then
 * loads the wrapper object and calls verifyVpa(String) on it by reflection. Exceptions are logged
 * and not rethrown.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.CbLogger;
import com.payu.custombrowser.wrapper.UpiPaymentWrapper;

public class PackageListDialogFragment {
    public void verifyVpa(String str) {
        UpiPaymentWrapper upiPaymentWrapper = new UpiPaymentWrapper();
        try {
            CbLogger.log("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() +
                    "verifyVpa called with Hash" + str);
            CustomBrowserState customBrowserState = CustomBrowserState.SINGLETON;
            if (customBrowserState.getPayuCustomBrowserCallback() != null) {
                upiPaymentWrapper.b_3 = customBrowserState.getPayuCustomBrowserCallback();
            }
            // A new UpiPaymentWrapper starts without its wrapper object, so it is loaded here. If
            // loading fails, upiWrapper stays null, the next line throws NullPointerException, and
            // the catch handles it.
            if (upiPaymentWrapper.upiWrapper == null) {
                upiPaymentWrapper.initUpiWrapper();
            }
            upiPaymentWrapper.upiWrapper.getClass().getMethod("verifyVpa", new Class[]{String.class}).invoke(upiPaymentWrapper.upiWrapper, new Object[]{str});
        } catch (Exception e) {
            StringBuilder m = new StringBuilder("Class Name: ");
            m.append(UpiPaymentWrapper.class.getCanonicalName());
            m.append("Exception make payment ");
            m.append(e.getMessage());
            CbLogger.log(m.toString());
            // A reflective invoke wraps errors thrown by verifyVpa in InvocationTargetException,
            // whose own message is often null, so the cause is logged on its own line.
            StringBuilder m2 = new StringBuilder("Class Name: ");
            m2.append(UpiPaymentWrapper.class.getCanonicalName());
            m2.append("Cause make payment ");
            m2.append(e.getCause());
            CbLogger.log(m2.toString());
        }
    }
}

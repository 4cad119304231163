/*
 * Bridges the custom browser to a UPI wrapper object that is loaded at runtime. initUpiWrapper
 * builds that object and hands it callbackHandler. Calls into the object go through reflection:
 * checkForPaymentAvailability from here and verifyVpa from PackageListDialogFragment. The object
 * answers by calling callbackHandler with a method name and arguments. The handler matches the
 * name case-insensitively and logs it. When config is set, it records an analytics event through
 * logAnalytics, then forwards the result to the callback held in b_3 and, for availability
 * results, updates the shared CustomBrowserState. b_3 has to be set before answers arrive, because
 * several branches call it without a null check.
 */
package com.payu.custombrowser.wrapper;

import app.diagnostics.PaymentCallbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.airbnb.lottie.model.animatable.n;
import com.payu.custombrowser.AnalyticsFactory;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.AnalyticsParams;
import com.payu.custombrowser.util.CbLogger;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class UpiPaymentWrapper extends n {
    /**
     * Context used only for analytics events in the callback branches; logAnalytics catches the
     * failure if it is null.
     */
    public Activity activity;
    /**
     * Receives every event built by logAnalytics; if it is null, logAnalytics logs the resulting
     * exception instead of failing.
     */
    public PayUAnalytics analytics;
    // Forwards the UpiWrapper callbacks, matched by method name, to the PayUCustomBrowserCallback.
    public final InvocationHandler callbackHandler = new InvocationHandler() {
        // Arguments are read by position from objArr, and a failed cast propagates to the caller.
        // A name that matches no branch does nothing, and every path returns null.
        @Override
        public final Object invoke(Object obj, Method method, Object[] objArr) {
            // Success reported by the wrapper. objArr[0] is passed on as text, and the second
            // argument of onPaymentSuccess is null.
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                StringBuilder sb = new StringBuilder();
                sb.append("Class Name: ");
                sb.append(getClass().getCanonicalName());
                sb.append("   Success cb UpiWrapper ");
                sb.append(objArr[0]);
                CbLogger.log(sb.toString());
                // Analytics are recorded only when config is set, because hashPostData is given
                // config and transactionParams to produce the last two event values.
                CustomBrowserConfig customBrowserConfig = UpiPaymentWrapper.this.config;
                if (customBrowserConfig != null) {
                    Activity activity = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity, "trxn_status", "success_transaction", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                PayUCustomBrowserCallback payUCustomBrowserCallback = (PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3;
                if (payUCustomBrowserCallback != null) {
                    // objArr[0] + "" turns any payload into text; for example, a null payload
                    // becomes the string "null" instead of throwing.
                    payUCustomBrowserCallback.onPaymentSuccess(objArr[0] + "", null);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                // onPaymentOptionFailure follows the same pattern with its own event name, and the
                // failure reaches the callback with a null second argument.
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Failure cb Upiwrapper ");
                sb2.append(objArr[0]);
                CbLogger.log(sb2.toString());
                CustomBrowserConfig customBrowserConfig2 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig2 != null) {
                    Activity activity2 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity2, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Class Name: ");
                sb3.append(getClass().getCanonicalName());
                sb3.append("CbListener ");
                sb3.append((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3);
                CbLogger.log(sb3.toString());
                PayUCustomBrowserCallback payUCustomBrowserCallback2 = (PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3;
                if (payUCustomBrowserCallback2 != null) {
                    payUCustomBrowserCallback2.onPaymentFailure(objArr[0] + "", null);
                }
            } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                // objArr[0] must be an Integer error code, because it is cast before
                // onCBErrorReceived; objArr[1] becomes the message text.
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Failure cb Upiwrapper ");
                sb4.append(objArr[0]);
                CbLogger.log(sb4.toString());
                CustomBrowserConfig customBrowserConfig3 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig3 != null) {
                    Activity activity3 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity3, "trxn_status", "failure_transaction_onUpiErrorReceived", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Class Name: ");
                sb5.append(getClass().getCanonicalName());
                sb5.append("CbListener ");
                sb5.append((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3);
                CbLogger.log(sb5.toString());
                PayUCustomBrowserCallback payUCustomBrowserCallback3 = (PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3;
                if (payUCustomBrowserCallback3 != null) {
                    payUCustomBrowserCallback3.onCBErrorReceived((Integer) objArr[0], objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                // A successful initialisation is always reported as one fixed PaymentOption marked
                // available. The return below ends the call here, so the second chain is not
                // tested for this name.
                StringBuilder sb6 = new StringBuilder();
                sb6.append("Class Name: ");
                sb6.append(getClass().getCanonicalName());
                sb6.append("Payment Option cbInit Success");
                CbLogger.log(sb6.toString());
                CustomBrowserConfig customBrowserConfig4 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig4 != null) {
                    Activity activity4 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity4, "trxn_status", "_onPaymentOptionInitialisationSuccess", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                // A new result object is built for each notification, so two callbacks never share
                // one.
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                StringBuilder sb7 = new StringBuilder();
                sb7.append("Class Name: ");
                sb7.append(getClass().getCanonicalName());
                sb7.append("paymentoptioninitsuccess  type>> ");
                sb7.append(customBrowserResultData.getPaymentOption());
                CbLogger.log(sb7.toString());
                customBrowserResultData.setPaymentOptionAvailable(true);
                PayUCustomBrowserCallback payUCustomBrowserCallback4 = (PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3;
                if (payUCustomBrowserCallback4 != null) {
                    payUCustomBrowserCallback4.isPaymentOptionAvailable(customBrowserResultData);
                }
                // Stores the same option in the shared CustomBrowserState singleton as well as
                // reporting it to the callback.
                CustomBrowserState.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
                return null;
            } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
                // Availability answer: objArr[0] is the Boolean result and objArr[1] is the option
                // code. For example, (true, "PPINTENT") sets the option mapped to that code, with
                // available true.
                CustomBrowserConfig customBrowserConfig5 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig5 != null) {
                    Activity activity5 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity5, "trxn_status", "isPaymentOptionAvailable", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                StringBuilder sb8 = new StringBuilder();
                sb8.append("Class Name: ");
                sb8.append(getClass().getCanonicalName());
                sb8.append("Payment Option isPaymentOptionAvailable cb");
                CbLogger.log(sb8.toString());
                CustomBrowserResultData customBrowserResultData2 = new CustomBrowserResultData();
                StringBuilder sb9 = new StringBuilder();
                sb9.append("Class Name: ");
                sb9.append(getClass().getCanonicalName());
                sb9.append("paymentoption available cb type>> ");
                sb9.append(objArr[1]);
                sb9.append((Boolean) objArr[0]);
                CbLogger.log(sb9.toString());
                // Codes are compared exactly and case-sensitively, so "ppintent" in lower case
                // sets no option. Whatever getPaymentOption then returns is what gets stored in
                // CustomBrowserState.
                if (objArr[1].toString().equals("PPINTENT")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.PHONEPE);
                } else if (objArr[1].toString().equals("SAMPAY")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.SAMSUNGPAY);
                } else if (objArr[1].toString().equals("Tez")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.TEZ);
                }
                // Unboxing objArr[0] throws if it is null, so this branch needs a non-null
                // Boolean.
                customBrowserResultData2.setPaymentOptionAvailable((Boolean) objArr[0]);
                CustomBrowserState.SINGLETON.setPaymentOption(customBrowserResultData2.getPaymentOption());
                // The option code is also copied into the error message, so the callback gets it
                // as text even when the option is available.
                customBrowserResultData2.setErrorMessage(objArr[1] + "");
                PayUCustomBrowserCallback payUCustomBrowserCallback5 = (PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3;
                if (payUCustomBrowserCallback5 != null) {
                    payUCustomBrowserCallback5.isPaymentOptionAvailable(customBrowserResultData2);
                }
            }
            // Tested regardless of the chain above. The two-argument forms of success and failure
            // land here, and both arguments are passed on as text, so a missing second argument
            // arrives as "null".
            if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                StringBuilder sb10 = new StringBuilder();
                sb10.append("Class Name: ");
                sb10.append(getClass().getCanonicalName());
                sb10.append("onPayment Failure UpiWrapper Cb ");
                sb10.append(objArr[0]);
                CbLogger.log(sb10.toString());
                CustomBrowserConfig customBrowserConfig6 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig6 != null) {
                    Activity activity6 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity6, "trxn_status", "failure_transaction_onPaymentFailure", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                PayUCustomBrowserCallback payUCustomBrowserCallback6 = (PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3;
                if (payUCustomBrowserCallback6 != null) {
                    payUCustomBrowserCallback6.onPaymentFailure(objArr[0] + "", objArr[1] + "");
                }
            }
            // Uses the same success_transaction event name as onPaymentOptionSuccess, so analytics
            // cannot tell the two success callbacks apart.
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                StringBuilder sb11 = new StringBuilder();
                sb11.append("Class Name: ");
                sb11.append(getClass().getCanonicalName());
                sb11.append("onPayment Success UpiWrapper Cb ");
                sb11.append(objArr[0]);
                CbLogger.log(sb11.toString());
                CustomBrowserConfig customBrowserConfig7 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig7 != null) {
                    Activity activity7 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity7, "trxn_status", "success_transaction", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).onPaymentSuccess(objArr[0] + "", objArr[1] + "");
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                // Termination carries no arguments and leads only to analytics, a log line and
                // onPaymentTerminate on the callback.
                CustomBrowserConfig customBrowserConfig8 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig8 != null) {
                    Activity activity8 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity8, "trxn_status", "onPaymentTerminate", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                StringBuilder sb12 = new StringBuilder();
                sb12.append("Class Name: ");
                sb12.append(getClass().getCanonicalName());
                sb12.append("onPaymentTerminate UpiWrapper Cb ");
                CbLogger.log(sb12.toString());
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).onPaymentTerminate();
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                CustomBrowserConfig customBrowserConfig9 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig9 != null) {
                    Activity activity9 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity9, "trxn_status", "onPaymentOptionInitialisationSuccess", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                StringBuilder sb13 = new StringBuilder();
                sb13.append("Class Name: ");
                sb13.append(getClass().getCanonicalName());
                sb13.append("PAYMENT_OPTION_INIT_SUCCESS");
                CbLogger.log(sb13.toString());
                CustomBrowserResultData customBrowserResultData3 = new CustomBrowserResultData();
                PaymentOption paymentOption = PaymentOption.PHONEPE;
                customBrowserResultData3.setPaymentOption(paymentOption);
                customBrowserResultData3.setPaymentOptionAvailable(true);
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).isPaymentOptionAvailable(customBrowserResultData3);
                CustomBrowserState.SINGLETON.setPaymentOption(paymentOption);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                // Initialisation failure: objArr[1] must be a String or null, because it is cast,
                // and its lowercase text picks the option to withdraw.
                CustomBrowserConfig customBrowserConfig10 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig10 != null) {
                    Activity activity10 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity10, "trxn_status", "onPaymentOptionInitialisationFailure", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                StringBuilder sb14 = new StringBuilder();
                sb14.append("Class Name: ");
                sb14.append(getClass().getCanonicalName());
                sb14.append("PAYMENT_OPTION_INIT_FAILURE type>> ");
                sb14.append(objArr[1]);
                CbLogger.log(sb14.toString());
                // Built before the option is known; it keeps no option set by this code if
                // objArr[1] is null or matches no code.
                CustomBrowserResultData customBrowserResultData4 = new CustomBrowserResultData();
                if (objArr[1] != null) {
                    String obj2 = (String) objArr[1];
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append("Check description ");
                    sb15.append(obj2.toLowerCase());
                    CbLogger.log(sb15.toString());
                    // Unlike the availability branch, this is a case-insensitive substring match
                    // tested in order. For example, "PPINTENT not installed" becomes "ppintent not
                    // installed", misses the first code, matches "ppintent" and sets that option.
                    String lowerCase = obj2.toLowerCase();
                    if (lowerCase.contains("tez")) {
                        customBrowserResultData4.setPaymentOption(PaymentOption.TEZ);
                    } else if (lowerCase.contains("ppintent")) {
                        customBrowserResultData4.setPaymentOption(PaymentOption.PHONEPE);
                    } else if (lowerCase.contains("sampay")) {
                        customBrowserResultData4.setPaymentOption(PaymentOption.SAMSUNGPAY);
                    }
                }
                // removePaymentOption runs even when nothing matched, and is then passed whatever
                // option the result holds without this code setting one.
                CustomBrowserState.SINGLETON.removePaymentOption(customBrowserResultData4.getPaymentOption());
                customBrowserResultData4.setPaymentOptionAvailable(false);
                StringBuilder sb16 = new StringBuilder();
                sb16.append(objArr[1]);
                sb16.append("");
                // The error message is objArr[1] as text, or "null" when it is absent;
                // availability is always false on this path.
                customBrowserResultData4.setErrorMessage(sb16.toString());
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).isPaymentOptionAvailable(customBrowserResultData4);
            } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
                // Hands the callback a new PackageListDialogFragment so it can answer with
                // verifyVpa. That call builds its own UpiPaymentWrapper instead of reusing this
                // one.
                StringBuilder sb17 = new StringBuilder();
                sb17.append("Class Name: ");
                sb17.append(getClass().getCanonicalName());
                sb17.append("Check Validilty upiwrapper cb");
                CbLogger.log(sb17.toString());
                PackageListDialogFragment packageListDialogFragment = new PackageListDialogFragment();
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).onVpaEntered(objArr[0] + "", packageListDialogFragment);
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                // Back-button choices are logged under user_input, not trxn_status: back_button_ok
                // here and back_button_cancel for onBackDismiss.
                StringBuilder sb18 = new StringBuilder();
                sb18.append("Class Name: ");
                sb18.append(getClass().getCanonicalName());
                sb18.append("On Back Approve");
                CbLogger.log(sb18.toString());
                CustomBrowserConfig customBrowserConfig11 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig11 != null) {
                    Activity activity11 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity11, "user_input", "back_button_ok", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).onBackApprove();
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                StringBuilder sb19 = new StringBuilder();
                sb19.append("Class Name: ");
                sb19.append(getClass().getCanonicalName());
                sb19.append("On Back Dismiss");
                CbLogger.log(sb19.toString());
                CustomBrowserConfig customBrowserConfig12 = UpiPaymentWrapper.this.config;
                if (customBrowserConfig12 != null) {
                    Activity activity12 = UpiPaymentWrapper.this.activity;
                    UpiPaymentWrapper.this.logAnalytics(activity12, "user_input", "back_button_cancel", null, PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "key"), PaymentCallbacks.hashPostData(UpiPaymentWrapper.this.config, UpiPaymentWrapper.this.transactionParams, "txnId"));
                }
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).onBackDismiss();
            } else if (method.getName().equalsIgnoreCase("onBackButton")) {
                // objArr[0] must be an AlertDialog.Builder, because it is cast; no analytics event
                // is recorded for this name.
                StringBuilder sb20 = new StringBuilder();
                sb20.append("Class Name: ");
                sb20.append(getClass().getCanonicalName());
                sb20.append("On Back Button");
                CbLogger.log(sb20.toString());
                ((PayUCustomBrowserCallback) UpiPaymentWrapper.this.b_3).onBackButton((AlertDialog.Builder) objArr[0]);
            }
            return null;
        }
    };
    /**
     * Passed with config to hashPostData; the results become the last two values that each
     * callback branch gives to logAnalytics.
     */
    public AnalyticsParams transactionParams;
    /**
     * When null, the callback branches skip analytics entirely but still notify the callback.
     */
    public CustomBrowserConfig config;
    /**
     * Instance of the class loaded at runtime, typed Object because it is reached only by
     * reflection. It is null until initUpiWrapper first succeeds.
     */
    public Object upiWrapper;

    public UpiPaymentWrapper() {
        super(2);
    }

    /**
     * Copies the state's callback into b_3 first, so answers routed through callbackHandler reach
     * it. The arguments are reordered for the reflective call: (activity, str, str2, str3, str4)
     * is passed on as (activity, str, str3, str4, str2), so str2 goes last.
     */
    public final void checkPaymentOptionAvailability(Activity activity, String str, String str2, String str3, String str4) {
        StringBuilder m = new StringBuilder("paymentType ");
        m.append(str4);
        CbLogger.log(m.toString());
        // Events here go to a separate instance from AnalyticsFactory, not the analytics field,
        // and are tagged with the Bank keyAnalytics and transactionID values.
        BaseAnalytics createAnalytics = AnalyticsFactory.createAnalytics(activity);
        CustomBrowserState customBrowserState = CustomBrowserState.SINGLETON;
        if (customBrowserState.getPayuCustomBrowserCallback() != null) {
            this.b_3 = customBrowserState.getPayuCustomBrowserCallback();
        }
        try {
            // Loads a new wrapper object on every call, replacing any earlier one. If loading
            // fails, upiWrapper keeps its old value, and a null value makes the lookup below throw
            // into the catch.
            initUpiWrapper();
            // getMethod needs the exact parameter types, a Context and four Strings; an Activity
            // is accepted as the Context argument. A missing method throws NoSuchMethodException,
            // which the catch handles.
            this.upiWrapper.getClass().getMethod("checkForPaymentAvailability", new Class[]{Context.class, String.class, String.class, String.class, String.class}).invoke(this.upiWrapper, new Object[]{activity, str, str3, str4, str2});
            // The availability event is logged only after invoke returns, so any exception during
            // the reflective call logs the _notavailable event instead.
            createAnalytics.log(AnalyticsParams.buildAnalyticsData(activity, "cb_loader_type", UpiPaymentWrapper.class.getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            StringBuilder m2 = new StringBuilder("Class Name: ");
            m2.append(UpiPaymentWrapper.class.getCanonicalName());
            m2.append(" Exception catch ");
            m2.append(e.getMessage());
            CbLogger.log(m2.toString());
            createAnalytics.log(AnalyticsParams.buildAnalyticsData(activity, "cb_loader_type", UpiPaymentWrapper.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    /**
     * Builds one event from category str, name str2 and the extra values, passing str3 twice, in
     * the fourth and last positions; every caller in this class passes null for str3. Failures,
     * including a null context or analytics, are logged with the category and name and not
     * rethrown.
     */
    public final void logAnalytics(Context context, String str, String str2, String str3, String str4, String str5) {
        try {
            this.analytics.log(AnalyticsParams.buildAnalyticsData(context.getApplicationContext(), str, str2, str3, str4, str5, str3));
        } catch (Exception e) {
            StringBuilder m = new StringBuilder("Class analyticsLogging: key");
            m.append(str);
            m.append(" value");
            m.append(str2);
            m.append(" ");
            m.append(e.getMessage());
            CbLogger.log(m.toString());
        }
    }

    // Loads com.payu.upisdk.UpiWrapper by reflection and hands it the callback handler.
    public final void initUpiWrapper() {
        try {
            // Needs a constructor that takes exactly one InvocationHandler; setAccessible allows
            // that constructor to be used even if it is not public.
            Constructor<?> declaredConstructor = UpiPaymentWrapper.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper").getDeclaredConstructor(new Class[]{InvocationHandler.class});
            declaredConstructor.setAccessible(true);
            this.upiWrapper = declaredConstructor.newInstance(new Object[]{this.callbackHandler});
            StringBuilder sb = new StringBuilder();
            sb.append("Class Name: ");
            sb.append(UpiPaymentWrapper.class.getCanonicalName());
            sb.append("UpiWrapper Initiated");
            CbLogger.log(sb.toString());
        } catch (Exception e) {
            // Any failure, such as the class being absent, the constructor missing or construction
            // throwing, is only logged, and upiWrapper keeps its previous value. Callers therefore
            // have to cope with a null upiWrapper afterwards.
            StringBuilder m = new StringBuilder("Class Name: ");
            m.append(UpiPaymentWrapper.class.getCanonicalName());
            m.append("Exception ");
            m.append(e.getMessage());
            CbLogger.log(m.toString());
        }
    }
}

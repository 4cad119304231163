// Stand-in for PayU Custom Browser: UPI apps.
package com.payu.custombrowser.util;

public enum PaymentOption {
    PHONEPE,
    SAMSUNGPAY,
    TEZ
}

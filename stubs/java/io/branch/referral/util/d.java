// Stand-in for Branch (CurrencyType, minified "d").
package io.branch.referral.util;

public enum d {
    INR
}

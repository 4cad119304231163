// Stand-in for Branch: the standard-event constants under their real name (same values as the minified enum a_2).
package io.branch.referral.util;

public final class BRANCH_STANDARD_EVENT {
    public static final a_2 PURCHASE = a_2.PURCHASE;
}

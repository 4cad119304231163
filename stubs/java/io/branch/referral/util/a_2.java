// Stand-in for Branch (BRANCH_STANDARD_EVENT, minified "a_2"): standard event names.
package io.branch.referral.util;

public enum a_2 {
    ADD_TO_CART("ADD_TO_CART"),
    VIEW_CART("VIEW_CART"),
    PURCHASE("PURCHASE");

    private final String mName;

    a_2(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}

// Stand-in for Branch (BranchError, minified "f"): an error message.
package io.branch.referral;

public class f {
    public final String a_5;

    public f(String message) {
        a_5 = message;
    }

    public String getMessage() {
        return a_5;
    }

    @Override
    public String toString() {
        return a_5;
    }
}

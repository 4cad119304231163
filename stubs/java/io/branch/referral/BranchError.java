// Stand-in for Branch: an error message.
package io.branch.referral;

public class BranchError {
    private final String mMessage;

    public BranchError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}

// Stand-in for PayU's payment screen: PayU can't be reached, so it finishes at once as cancelled (unpaid) unless a test sets a result.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
    /** Test hook: result code and data the next payment screen answers with. */
    public static int nextResultCode = Activity.RESULT_CANCELED;
    public static Intent nextResultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(nextResultCode, nextResultData);
        nextResultCode = Activity.RESULT_CANCELED;
        nextResultData = null;
        finish();
    }
}

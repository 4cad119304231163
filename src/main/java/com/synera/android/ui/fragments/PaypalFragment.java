/*
 * Opens the "url" argument in PaypalCreditcardWebview and passes that screen's result to the
 * hosting PaymentActivity's onActivityResult. The launch happens only on first creation. The
 * result goes through the launcher's delegate to forwardActivityResult and then to onPaypalResult.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.PaypalCreditcardWebview;

/**
 * Opens PayPal checkout (argument "url") in PaypalCreditcardWebview and hands its outcome to the
 * hosting PaymentActivity as the PayPal result (request code 1).
 */
public class PaypalFragment extends Fragment {

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED. A recreated fragment re-registers here and still receives the
     * pending result.
     */
    private final ActivityResultLauncher<Intent> mPaypalLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultDelegate(this, 0));

    /**
     * Static entry point that reaches the private onPaypalResult from outside the class and passes
     * the result through unchanged.
     */
    public static void forwardActivityResult(PaypalFragment fragment, ActivityResult result) {
        fragment.onPaypalResult(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null savedInstanceState means the fragment was recreated while the web view was
        // already showing, so it is not launched a second time. With no arguments or no "url",
        // nothing is launched.
        if (savedInstanceState == null && getArguments() != null && getArguments().getString("url") != null) {
            Intent intent = new Intent(getActivity(), PaypalCreditcardWebview.class);
            intent.putExtra("url", getArguments().getString("url"));
            mPaypalLauncher.launch(intent);
        }
    }

    private void onPaypalResult(ActivityResult result) {
        // Under any other host activity the result is dropped.
        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).onActivityResult(PaypalCreditcardWebview.REQUEST_PAYPAL_CC,
                    result.getResultCode(), result.getData());
        }
    }
}

/*
 * Dispatches a dialog button click by the construction-time id. Ids 0 and 1 go to product detail
 * fragment handlers, and any other id casts the stored object to JsResult and passes it to a
 * static method of PaymentAuthWebChromeClient.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.stripe.android.view.PaymentAuthWebChromeClient;

public final class DialogClickMultiDelegate implements DialogInterface.OnClickListener {

    public final int caseId;
    /**
     * Typed as Object because the default case needs a JsResult rather than a fragment.
     */
    public final Object target;

    public DialogClickMultiDelegate(Object delegate, int id) {
        caseId = id;
        target = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (caseId) {
            case 0:
                ProductDetailWithSimilarProductsFragment.onCopyContactManuallyClicked((ProductDetailWithSimilarProductsFragment) target, dialogInterface, which);
                break;
            case 1:
                ProductDetailWithSimilarProductsFragment2.onDialogButtonClick((ProductDetailWithSimilarProductsFragment2) target, dialogInterface, which);
                break;
            default:
                PaymentAuthWebChromeClient.b((JsResult) target, dialogInterface, which);
                break;
        }
    }
}

/*
 * Routes a dialog button click by the id chosen at construction. Id 0 passes the stored object, as
 * a fragment, to a ProductDetailWithSimilarProductsFragment handler; any other id casts it to
 * JsResult for PaymentAuthWebChromeClient.
 */
package com.synera.android.ui.fragments;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.stripe.android.view.PaymentAuthWebChromeClient;

public final class DialogClickObjectDelegate implements DialogInterface.OnClickListener {

    public final int caseId;
    public final Object target;

    public DialogClickObjectDelegate(Object delegate, int id) {
        caseId = id;
        target = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (caseId) {
            case 0:
                ProductDetailWithSimilarProductsFragment.onWhatsappContactsPermissionConfirmed((ProductDetailWithSimilarProductsFragment) target, dialogInterface, which);
                break;
            default:
                PaymentAuthWebChromeClient.a((JsResult) target, dialogInterface, which);
                break;
        }
    }
}

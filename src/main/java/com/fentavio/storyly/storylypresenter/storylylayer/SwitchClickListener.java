/*
 * Click listener shared by several screens and routed by its type field. Type 0 calls
 * CommentLayer.onViewClicked, 1 passes an AlertDialog.Builder and the view to
 * ProductDetailsAdapter2.onAddonOptionClick, and 2 calls
 * SearchRecentProductFragment.onViewAllClicked. Any other value runs a fixed sequence of calls on
 * a Bank. The target is cast to the class its type expects, so a mismatch throws
 * ClassCastException on click.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.synera.android.ui.adapters.ProductDetailsAdapter2;
import com.synera.android.ui.fragments.SearchRecentProductFragment;
import com.payu.custombrowser.Bank;

public final class SwitchClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    // The type selects which target the click is forwarded to.
    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                CommentLayer.onViewClicked((CommentLayer) target);
                return;
            case 1:
                ProductDetailsAdapter2.onAddonOptionClick((AlertDialog.Builder) target, view);
                return;
            case 2:
                SearchRecentProductFragment.onViewAllClicked((SearchRecentProductFragment) target, view);
                return;
            default:
                {
                    String version = Bank.Version;
                    Bank bank = (Bank) target;
                    bank.f();
                    bank.C_2 = 1;
                    bank.onHelpUnavailable();
                    bank.dismissCb();
                    bank.o(view);
                    return;
                }
        }
    }

    /**
     * Takes target before type, the reverse of the order in ProductOfferClickListener's
     * constructor.
     */
    public SwitchClickListener(Object target, int type) {
        this.type = type;

        this.target = target;
    }

}

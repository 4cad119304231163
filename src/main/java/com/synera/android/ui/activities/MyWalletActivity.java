/*
 * Requests the wallet once on creation and fills the screen from the reply: total balance,
 * referral and refund rows, the per-order limit and a warning line. GetUserWallet reports through
 * either onWalletLoaded or onWalletLoadFailed. A reply that cannot be parsed is handled like a
 * failure, and a code of 0 is shown as no connection. The task is kept so onDestroy can cancel it.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.async.wallet.GetUserWallet;
import com.synera.android.databinding.FragmentWalletoptionBinding;
import com.synera.android.models.wallet.Wallet;
import com.synera.android.models.wallet.WalletDetails;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * The user's wallet (from MyAccount and the Wallet / referral / refund pushes): loads user/wallet and
 * shows the total, the referral and refund money in it, the most usable per order and the server's
 * warning. The balance is kept in preferences for the cart.
 */
public class MyWalletActivity extends BaseMenuActivity implements GetUserWallet.WalletLoadListener {

    private FragmentWalletoptionBinding mBinding;
    private GetUserWallet mGetUserWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the toolbar and the inflated views use it.
        setTheme(R.style.AppTheme_ToolBar2);
        super.onCreate(savedInstanceState);
        mBinding = FragmentWalletoptionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setTitle("My Wallet");
        setupActionBarBackButton();
        // The payment option button leaves the wallet for the home tab.
        mBinding.optionPaymentButton.setOnRippleCompleteListener(rippleView -> Utils.startTabbedHomeActivityWithTarget(this, "Home"));
        loadWallet();
    }

    private void loadWallet() {
        // Shown until a callback replaces it with the warning or an error message.
        mBinding.paymentInfoTextView.setText(R.string.please_wait);
        Request request = new Request.RequestBuilder(ApiUrls.USER_WALLET_API, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders())
                .build();
        mGetUserWallet = new GetUserWallet(this);
        mGetUserWallet.executeTask(request);
    }

    @Override
    public void onWalletLoaded(Response response) {
        // A reply that arrives after the screen is finishing is dropped.
        if (isFinishing()) return;
        WalletDetails details;
        try {
            // Any parse exception, or a null result from an empty body, becomes null and goes to
            // the failure path.
            details = new Gson().fromJson(response.getBody(), WalletDetails.class);
        } catch (Exception e) {
            details = null;
        }
        if (details == null) {
            onWalletLoadFailed(response);
            return;
        }
        String symbol = Utils.getCurrencySymbol(details.getHexSymbol(), details.getStringSymbol(), details.getSymbol());
        // A null symbol becomes empty, so the amount text does not start with "null".
        symbol = symbol == null ? "" : symbol;
        // A missing total counts as 0 and is still stored, so the cart sees 0 rather than an older
        // balance.
        float total = details.getTotal() != null ? details.getTotal() : 0f;
        mSharedPreferencesManager.setUserWalletMoney(total);
        mBinding.totalPayment.setText("Wallet balance: " + symbol + Utils.round(total, 2));
        // Cleared first so a repeated load does not append a second set of rows.
        mBinding.amountLayout.removeAllViews();
        Wallet wallet = details.getWallet();
        if (wallet != null) {
            addAmountRow("Referral money: " + symbol + Utils.round(orZero(wallet.getReferralAmount()), 2));
            addAmountRow("Refund money: " + symbol + Utils.round(orZero(wallet.getReturnAmount()), 2));
        }
        // Without a limit from the server this line is blank.
        mBinding.quantity.setText(details.getMaxAmount() != null
                ? "Use up to " + symbol + Utils.round(details.getMaxAmount(), 2) + " per order" : "");
        mBinding.paymentInfoTextView.setText(details.getWarning() != null && details.getWarning().getMessage() != null
                ? details.getWarning().getMessage() : "");
    }

    @Override
    public void onWalletLoadFailed(Response response) {
        if (isFinishing()) return;
        // A missing response or code 0 (server unreachable) shows the no-internet text; any other
        // code shows the generic error.
        mBinding.paymentInfoTextView.setText(response == null || response.getResponseCode() == 0
                ? R.string.no_internet : R.string.something_went_wrong);
    }

    private void addAmountRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        // These padding values are pixels, not dp.
        row.setPadding(24, 12, 24, 12);
        mBinding.amountLayout.addView(row);
    }

    private static float orZero(Float value) {
        return value != null ? value : 0f;
    }

    @Override
    protected void onDestroy() {
        if (mGetUserWallet != null) mGetUserWallet.cancel(true);
        super.onDestroy();
    }
}

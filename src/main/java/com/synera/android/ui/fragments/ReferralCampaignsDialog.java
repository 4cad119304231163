/*
 * Shows a referral invite dialog with one share ripple and reports the outcome to a listener. A
 * tap calls onReferButtonClicked and dismisses; any other dismissal calls onReferDialogDismissed.
 * The listener comes from newInstance, or from onAttach, which replaces it when the host context
 * implements the interface. isInviteClicked links onComplete to onDismiss, so only one of the two
 * callbacks fires per showing.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.synera.android.R;

public class ReferralCampaignsDialog extends DialogFragment implements RippleView.OnRippleCompleteListener {
    /**
     * The listener is held per instance. After recreation it is taken from the host when the
     * host implements the interface. onComplete and onDismiss skip it when it is unset.
     */
    private onReferClickListener mReferClickListener;
    private boolean isInviteClicked = false;
    private RippleView mReferralRippleView;

    private void initRippleView(View view) {
        // onComplete does not check ids, so this is the only ripple wired to it.
        mReferralRippleView = view.findViewById(R.id.shareAppRippleView);
        mReferralRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * The arguments are left empty; the only state passed in is the listener field.
     */
    public static ReferralCampaignsDialog newInstance(onReferClickListener onClickListener) {
        Bundle args = new Bundle();
        ReferralCampaignsDialog fragment = new ReferralCampaignsDialog();
        fragment.mReferClickListener = onClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onReferClickListener)
            mReferClickListener = (onReferClickListener) context;
    }


    @Override
    public void onComplete(RippleView rippleView) {
        if (mReferClickListener != null)
            mReferClickListener.onReferButtonClicked();
        // Set before dismiss so onDismiss sees the tap and skips the dismissed callback.
        isInviteClicked = true;
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, layoutParams);
        layoutParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_referral_invite, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!isInviteClicked && mReferClickListener != null)
            mReferClickListener.onReferDialogDismissed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRippleView(view);
    }

    /**
     * Callbacks to the host: one for the invite tap, one for leaving the dialog without tapping.
     */
    public interface onReferClickListener {
        void onReferButtonClicked();

        void onReferDialogDismissed();
    }
}

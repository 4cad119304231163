/*
 * Shows an invite prompt dialog whose single button hands control back to a listener supplied by
 * the caller. A tap marks the dialog as handled, then either asks the listener for a login dialog
 * when the user is not logged in or reports the invite click, and closes the dialog. On any
 * dismissal the stored Google invite flag and message are cleared. The listener hears about a
 * dismissal only when the button was not used.
 */
package com.synera.android.ui.fragments;

import app.adapters.ReportAdapter;
import app.diagnostics.PaymentCallbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;

public class InviteOnGoogleDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener {

    private TextView mInviteMessageTextView;
    private RippleView mShareAppRippleView;
    /**
     * Set by the button before dismiss(), so onDismiss can tell a button close from a cancel.
     */
    private boolean mShareButtonClick = false;
    /**
     * Null when the fragment is made with the empty constructor; every use is null-checked, so the
     * dialog then only closes.
     */
    private onInviteClickListener mInviteClickListener;
    private SharedPreferencesManager mSharedPreferencesManager;

    public InviteOnGoogleDialogFragment(onInviteClickListener mInviteClickListener) {
        this.mInviteClickListener = mInviteClickListener;
    }

    public InviteOnGoogleDialogFragment() {
    }

    public static InviteOnGoogleDialogFragment newInstance(String source, onInviteClickListener mInviteClickListener) {
        Bundle args = ReportAdapter.createStringBundle("source", source);

        InviteOnGoogleDialogFragment fragment = new InviteOnGoogleDialogFragment(mInviteClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onComplete(RippleView rippleView) {

        mShareButtonClick = true;
        // Login state is read through a fresh preferences object on the application context, not
        // through the field set in onViewCreated.
        if (!(new SharedPreferencesManager(Synera.getAppContext()).getLoggedIn()) && mInviteClickListener != null) {
            mInviteClickListener.showLoginDialog();
        } else if (mInviteClickListener != null) {
            mInviteClickListener.onInviteClick();
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Fills params from the dialog through PaymentCallbacks.copyDialogLayoutParams, then adds
        // the slide animation before applying them to the window.
        PaymentCallbacks.copyDialogLayoutParams(dialog, params);
        params.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View inviteDialogView = layoutInflater.inflate(R.layout.google_invite_dialog, container, false);
        return inviteDialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Uses the preferences object created in onViewCreated, so it relies on the view having
        // been created; clearing the flag and message means the custom text is shown only once.
        mSharedPreferencesManager.setGoogleInviteReferral(false);
        mSharedPreferencesManager.setGoogleInviteMessage("");
        if (!mShareButtonClick && mInviteClickListener != null) {
            mInviteClickListener.onInviteDissmiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInviteMessageTextView = (TextView) view.findViewById(R.id.shareAppTextView);
        mShareAppRippleView = (RippleView) view.findViewById(R.id.referralInviteRippleView);
        mShareAppRippleView.setOnRippleCompleteListener(this);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        // The stored Google message replaces the layout's text only while the referral flag is on.
        if (mSharedPreferencesManager.getGoogleReferralInvite()) {
            mInviteMessageTextView.setText(mSharedPreferencesManager.getGoogleMessage());
        }
    }

    /**
     * Callbacks the host implements: the invite click, a dismissal without a click, and a login
     * request when the user is logged out.
     */
    public interface onInviteClickListener {
        void onInviteClick();

        void onInviteDissmiss();

        void showLoginDialog();

    }
}

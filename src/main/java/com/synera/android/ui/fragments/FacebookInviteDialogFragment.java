/*
 * Shows a slide-up dialog that invites the user to share the app, carrying a source string in its
 * arguments and reporting back through onFaceBookInviteClickListener. When the share button's
 * ripple finishes, onComplete either hands the source to the listener for a logged-in user or asks
 * it to show a login, and then dismisses. Each onDismiss clears the stored referral flag and
 * invite message, and reports a plain dismissal only when the share button was not used. The
 * listener comes from the constructor or, after recreation, from the host activity in onAttach.
 */
package com.synera.android.ui.fragments;

import app.adapters.ReportAdapter;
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
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;

public class FacebookInviteDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener {
    /**
     * Set in onComplete before dismiss(), so the onDismiss that follows does not also report a
     * plain dismissal.
     */
    Boolean mShareAppClicked = false;
    private TextView mInviteMessageTextView;
    private RippleView mShareAppRippleView;
    private onFaceBookInviteClickListener mOnFaceBookInviteClickListener;
    private SharedPreferencesManager mSharedPreferencesManager;
    AnimationSet mAnimationSet;

    public FacebookInviteDialogFragment() {
    }

    /**
     * The listener lives only in this field, not in the arguments, so a fragment recreated by the
     * system through the empty constructor gets it again in onAttach from the host activity.
     */
    public FacebookInviteDialogFragment(onFaceBookInviteClickListener onFaceBookInviteClickListener) {
        this.mOnFaceBookInviteClickListener = onFaceBookInviteClickListener;
    }

    /**
     * The source is stored in the arguments bundle and read back under the key source in
     * onComplete and onDismiss; a missing entry turns into the string "null" through
     * String.valueOf.
     */
    public static FacebookInviteDialogFragment newInstance(String source, onFaceBookInviteClickListener onFaceBookInviteClickListener) {

        Bundle inviteDialogData = ReportAdapter.createStringBundle("source",source);

        FacebookInviteDialogFragment facebookInviteDialogFragment = new FacebookInviteDialogFragment(onFaceBookInviteClickListener);

        facebookInviteDialogFragment.setArguments(inviteDialogData);

        return facebookInviteDialogFragment;
    }

    /**
     * With a listener present, onFacebookInviteClick fires for a logged-in share, showLoginDialog
     * for a share without login, and onFacebookInviteDissmiss only for a dismissal without a
     * share.
     */
    public interface onFaceBookInviteClickListener {
        public void onFacebookInviteClick(String source);

        public void onFacebookInviteDissmiss(String source);

        void showLoginDialog();
    }

    /**
     * A fragment recreated by the system through the empty constructor takes its listener from
     * the host activity, which is the listener newInstance was given.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mOnFaceBookInviteClickListener == null && context instanceof onFaceBookInviteClickListener) {
            mOnFaceBookInviteClickListener = (onFaceBookInviteClickListener) context;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        mShareAppClicked = true;
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        if (mOnFaceBookInviteClickListener == null) {
            // Like onDismiss, this path checks the listener for null, because a fragment built
            // with the empty constructor under a host that is not a listener has none; the
            // dialog is only dismissed.
        } else if (sharedPreferencesManager.getLoggedIn()) {
            mOnFaceBookInviteClickListener.onFacebookInviteClick(String.valueOf(getArguments().get("source")));
        } else {
            mOnFaceBookInviteClickListener.showLoginDialog();
        }
        // Runs on every path, including when no listener is set.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mAnimationSet = new AnimationSet(false);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog's content is set, which happens later with the view
        // from onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, params);
        // After PaymentCallbacks.copyDialogLayoutParams has worked on params with the dialog, only
        // the window animation is replaced before setAttributes applies them.
        params.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.fragment_dialog_facebook_invite, container, false);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Uses the manager created in onViewCreated; clearing both values means the next dialog
        // shows the layout's own text unless a referral is stored again.
        mSharedPreferencesManager.setFacebookRefferalInvite(false);
        mSharedPreferencesManager.setFacebookInviteMessage("");
        if (!mShareAppClicked && mOnFaceBookInviteClickListener != null)
            mOnFaceBookInviteClickListener.onFacebookInviteDissmiss(String.valueOf(getArguments().get("source")));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInviteMessageTextView = (TextView) view.findViewById(R.id.shareAppTextView);
        mShareAppRippleView = (RippleView) view.findViewById(R.id.shareAppRippleView);
        mShareAppRippleView.setOnRippleCompleteListener(this);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        // The stored message replaces the layout's text only when the referral flag is set.
        if(mSharedPreferencesManager.getFacebookInviteReferral()){
            mInviteMessageTextView.setText(mSharedPreferencesManager.getFacebookMessage());
        }
    }
}

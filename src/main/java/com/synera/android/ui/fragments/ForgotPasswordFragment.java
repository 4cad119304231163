/*
 * Dialog for requesting a password reset by email, optionally prefilled from the "email" argument.
 * Its page lives inside a FrameLayout that the fragment owns, so the dialog can swap in the
 * reset-mail page without being rebuilt. Submit runs onComplete, which checks the address format
 * before loadRequest posts the email and a redirect URL through CustomRequestAsync. The success
 * callback shows the server's message on the reset-mail page. The failure callback shows a toast
 * with the no-connection text, the server's first error or a generic message.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.databinding.FragmentForgotPasswordBinding;
import com.synera.android.databinding.FragmentPasswordResetMailBinding;
import com.synera.android.models.login.LoginErrors;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Forgot password (argument "email" prefills the field): asks the server (account/password) to
 * mail a reset link, then shows its answer on the reset-mail page.
 */
public class ForgotPasswordFragment extends DialogFragment implements RippleView.OnRippleCompleteListener,
        CustomRequestAsync.CustomReqestListener {

    public static final String TAG = "ForgotPasswordFragment";

    /**
     * Holds one page at a time: the form first, then the reset-mail page after a successful
     * response.
     */
    private FrameLayout mContainer;
    private FragmentForgotPasswordBinding mBinding;

    public static ForgotPasswordFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the login dialog style, and the title bar is removed before the dialog is shown.
        Dialog dialog = new Dialog(requireActivity(), R.style.LoginDialogFragment2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A container of the fragment's own is returned as the view, so onResponseSuccess can swap
        // its children instead of the dialog's content.
        mContainer = new FrameLayout(inflater.getContext());
        // Inflated with attachToRoot false and then added by hand, which leaves the container free
        // to drop this page later.
        mBinding = FragmentForgotPasswordBinding.inflate(inflater, mContainer, false);
        mContainer.addView(mBinding.getRoot());
        if (getArguments() != null) {
            mBinding.mailId.setText(getArguments().getString("email"));
        }
        mBinding.clearForgotPasswordEmail.setOnClickListener(v -> mBinding.mailId.setText(""));
        mBinding.submitRippleView.setOnRippleCompleteListener(this);
        return mContainer;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        String email = mBinding.mailId.getText().toString().trim();
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            loadRequest();
        } else {
            toast("Enter proper Email");
        }
    }

    @Override
    public void loadRequest() {
        HashMap<String, String> body = new HashMap<>();
        body.put("email", mBinding.mailId.getText().toString().trim());
        // Sent with the email as the web address used for the reset link.
        body.put("redirect_url", ApiUrls.BASE_URL_WEB_PRODUCTION);
        Request request = new Request.RequestBuilder(ApiUrls.API_RESET_PASS, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders())
                .setBody(body)
                .build();
        new CustomRequestAsync(this).executeTask(request);
    }

    @Override
    public void onResponseSuccess(Response response) {
        // Skips the page change if the dialog has already been dismissed.
        if (!isAdded()) return;
        FragmentPasswordResetMailBinding resetBinding = FragmentPasswordResetMailBinding.inflate(getLayoutInflater(), mContainer, false);
        String message;
        // Any failure, such as a null body, JSON that does not parse or no "message" key, falls
        // back to the default text.
        try {
            message = new JSONObject(response.getBody()).getString("message");
        } catch (Exception e) {
            message = "An email has been sent with instructions for resetting your password.";
        }
        resetBinding.resetMessage.setText(message);
        // dismissAllowingStateLoss lets Continue close the dialog even after the activity has
        // saved its state.
        resetBinding.continueShoppingBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        // Removes the form page so that only the reset-mail page stays in the container.
        mContainer.removeAllViews();
        mContainer.addView(resetBinding.getRoot());
    }

    @Override
    public void onResponseFailure(Response response) {
        if (!isAdded()) return;
        // Code 0 is taken to mean that no connection was made.
        if (response.getResponseCode() == 0) {
            toast(getString(R.string.no_internet));
            return;
        }
        try {
            // Shows the first entry of the errors list; an empty list, a null body or a body that
            // is not LoginErrors JSON ends in the generic message through the catch.
            toast(new Gson().fromJson(response.getBody(), LoginErrors.class).getErrors().get(0));
        } catch (Exception e) {
            toast(getString(R.string.something_went_wrong));
        }
    }

    /**
     * Long toast shown in the host activity.
     */
    private void toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}

// Stand-in for the Facebook SDK: the login button; there is no Facebook app or server here, so a click answers "cancelled".
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

/**
 * A click calls any set listener, then the callback's onCancel, where the SDK starts Facebook
 * login; permissions and fragment are ignored.
 */
public class LoginButton extends Button {
    private FacebookCallback<LoginResult> mCallback;
    private OnClickListener mExternalListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) setText("Continue with Facebook");
        super.setOnClickListener(v -> {
            if (mExternalListener != null) mExternalListener.onClick(v);
            if (mCallback != null) mCallback.onCancel();
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mExternalListener = listener;
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void setFragment(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }
}

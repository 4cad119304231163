/*
 * Shows a short toast and, when the toast exposes its default view, sets the message text to size
 * 13.
 */
package com.synera.android.Utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.synera.android.sharedresources.Logger;

public class ToastUtils {
    private static final String TAG = ToastUtils.class.getSimpleName();

    public static void showText(Context context, String message) {
        Toast tst = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) tst.getView();
        // getView() may return null on newer Android for plain text toasts. The first child is
        // assumed to be the message TextView.
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            Logger.d(TAG, "Toast font size" + messageTextView.getTextSize());
            messageTextView.setTextSize(13);
        }
        tst.show();
    }
}

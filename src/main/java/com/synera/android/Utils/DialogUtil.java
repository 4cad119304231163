/*
 * Builds and shows an AlertDialog in one call. A null title, message or button text leaves that
 * part out, so a dialog can have any mix of the two buttons.
 */
package com.synera.android.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    public static void show(Context context,
                            String title,
                            String message,
                            String positiveButtonText,
                            DialogInterface.OnClickListener positiveButtonListener,
                            String negativeButtonText,
                            DialogInterface.OnClickListener negativeButtonListener,
                            boolean cancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        // A button listener matters only when its text is given; a null listener with non-null
        // text still adds the button.
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        }

        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }

        // When cancelable is false, back or an outside touch cannot dismiss the dialog, so it must
        // offer a button.
        builder.setCancelable(cancelable);

        builder.show();

    }

}

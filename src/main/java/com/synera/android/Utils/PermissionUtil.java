/*
 * Helpers for the notification permission: checking it through NotificationPermissionManager, and
 * requesting POST_NOTIFICATIONS or asking for its rationale only on API 33 and up. Also shows a
 * custom dialog whose button and close icon are wired through MultiActionClickListener and
 * SnackbarDismissListener, both with action id 0. A fixed waiting period decides whether the
 * custom dialog may appear again after it was dismissed.
 */
package com.synera.android.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.synera.android.R;
import com.synera.android.managers.NotificationPermissionManager;

public class PermissionUtil {
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * True once at least defaultPeriodForCustomDialog milliseconds have passed since
     * dismissedTime. For example, dismissed at time T, it is eligible again from T + 86400000.
     */
    public static boolean checkEligibilityToShowCustomNotificationPermissionDialog(long dismissedTime){
        return (System.currentTimeMillis()>=dismissedTime+ defaultPeriodForCustomDialog);
    }

    /**
     * 86400000 ms is 24 hours. A static field can be read by the method above even though it is
     * declared after it.
     */
    private static long defaultPeriodForCustomDialog = 86400000L;

    public static boolean isNotificationPermissionAllowed(Context context) {
        return NotificationPermissionManager.getInstance(context).checkNotificationPermission();
    }

    public static void requestNotificationPermission(Activity activity) {
        // Below API 33 nothing is requested, so no permission result comes back for this request.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.POST_NOTIFICATIONS},PERMISSION_REQUEST_CODE);

    }

    public static boolean shouldShowNotificationPermissionRequest(Activity activity){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            return ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.POST_NOTIFICATIONS);
        // Before API 33 there is no runtime notification permission, so a rationale is never
        // reported.
        return false;
    }

    public static void showCustomNotificationPermissionDialog(Context context, View.OnClickListener onClickListener) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.notification_dialog_view,null,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // show() builds and displays the dialog in one step; the returned instance is the one both
        // listeners dismiss.
        AlertDialog dialog = builder.show();
        // Taps outside don't close the dialog, so the user has to use the button or the close
        // icon.
        dialog.setCanceledOnTouchOutside(false);
        Button button = dialogView.findViewById(R.id.button_notification);
        ImageView imageView = dialogView.findViewById(R.id.iv_clear);
        // The button dismisses the dialog and then passes the clicked view on to the caller's
        // listener.
        button.setOnClickListener(new MultiActionClickListener(0,dialog,onClickListener));
        // The close icon only dismisses the dialog; the caller's listener is not called.
        imageView.setOnClickListener(new SnackbarDismissListener(dialog,0));

    }

    public static void dismissAndClick(AlertDialog dialog, View.OnClickListener onClickListener, View v) {
        dialog.dismiss();
        onClickListener.onClick(v);
    }

    /**
     * v is not used; the parameter matches what SnackbarDismissListener passes in.
     */
    public static void  dismissDialog(AlertDialog dialog, View v){
        dialog.dismiss();
    }


}

/*
 * Gives typed references to the five views inside a grid_notification layout whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, which finds each child by
 * ID, throws on the first one absent, and otherwise builds the binding. Fields are final, so each
 * keeps pointing at the same view for the life of the object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

/**
 * A view binding for use in Fragments or Adapters.
 */
public final class GridNotificationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast requires the layout root to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The app's WrapContentDraweeView, bound to R.id.notification_image. Like every field here,
     * its name is the camelCase form of a snake_case layout ID.
     */
    @NonNull
    public final WrapContentDraweeView notificationImage;

    @NonNull
    public final TextView notificationMessageBody;

    @NonNull
    public final RippleView notificationRippleContainer;

    @NonNull
    public final ImageView notificationStatus;

    @NonNull
    public final TextView notificationTitle;

    /**
     * Reachable only through bind, which passes views it has already found, so the constructor
     * performs no checks.
     */
    private GridNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull WrapContentDraweeView notificationImage,
            @NonNull TextView notificationMessageBody,
            @NonNull RippleView notificationRippleContainer,
            @NonNull ImageView notificationStatus, @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.notificationImage = notificationImage;
        this.notificationMessageBody = notificationMessageBody;
        this.notificationRippleContainer = notificationRippleContainer;
        this.notificationStatus = notificationStatus;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes do not become layout params and the
        // view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind while using
        // parent for layout params. attachToParent true then requires a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.grid_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridNotificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // A missing view breaks out past the return. id always holds the ID that was searched
        // last, and therefore the one that failed.
        missingId: {
            id = R.id.notification_image;
            WrapContentDraweeView notificationImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationImage == null) {
                break missingId;
            }

            id = R.id.notification_message_body;
            TextView notificationMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (notificationMessageBody == null) {
                break missingId;
            }

            id = R.id.notification_ripple_container;
            RippleView notificationRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationRippleContainer == null) {
                break missingId;
            }

            id = R.id.notification_status;
            ImageView notificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (notificationStatus == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            // Reached only when all five children were found.
            return new GridNotificationBinding((LinearLayout) rootView, notificationImage,
                    notificationMessageBody, notificationRippleContainer, notificationStatus,
                    notificationTitle);
        }
        // For example, a missing title would be reported as "Missing required view with ID:
        // <package>:id/notification_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

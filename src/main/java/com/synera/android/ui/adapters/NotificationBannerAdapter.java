/*
 * Shows in-app notification banners in a RecyclerView backed by a list supplied by the caller, and
 * removes a banner when the user dismisses it with its cancel button or taps it. Both click
 * handlers read the item's current adapter position and report the action to
 * InAppNotificationManager and to an analytics event. They then call remove, which edits the list,
 * asks the hosting TabbedHomeActivity to refresh its count, and hides the list once it is empty.
 * The list is kept by reference, so removals here change the caller's list object too.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConsentAdapter;

import com.synera.android.R;
import com.synera.android.inapp.InAppNotificationManager;
import com.synera.android.inapp.RedirectHelper;
import com.synera.android.managers.FabricManager;
import com.synera.android.models.notifications.Notification;
import com.synera.android.ui.activities.TabbedHomeActivity;

import java.util.HashMap;
import java.util.List;

public class NotificationBannerAdapter extends RecyclerView.Adapter {
    private final String TAG = NotificationBannerAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so it must be non-null
     * before the adapter is attached.
     */
    private List<Notification> mNotifications;

    /**
     * Caches the banner's container, header, body and cancel button views so binding does not
     * repeat findViewById.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView textHeader, textBody;
        ImageButton cancelButton;
        RelativeLayout mLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout_container);
            textHeader = itemView.findViewById(R.id.text_header);
            textBody = itemView.findViewById(R.id.text_body);
            cancelButton = itemView.findViewById(R.id.cancel_notification);
        }
    }

    public NotificationBannerAdapter(Context context, List<Notification> notifications) {
        mContext = context;
        mNotifications = notifications;
    }

    /**
     * Bounds-checked lookup used by the click handlers: it returns null for a null or empty list
     * or for a position at or past the end, e.g. position 3 on a 3-item list gives null. Negative
     * positions are not filtered here; the callers screen out NO_POSITION first.
     */
    public Notification getItem(int position) {
        if (mNotifications != null && !mNotifications.isEmpty() && position < mNotifications.size()) {
            return mNotifications.get(position);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same banner layout, inflated through ConsentAdapter.inflateView
        // with the RecyclerView as parent.
        View view = ConsentAdapter.inflateView(parent, R.layout.layout_notification_banner, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            // When the list has been emptied, the holder is left with whatever text and listeners
            // it last had.
            if (!mNotifications.isEmpty()) {
                //get notification at the current position
                Notification notification = mNotifications.get(position);
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                //update fields with data from notification
                notificationViewHolder.textHeader.setText(notification.getTitle());
                notificationViewHolder.textBody.setText(notification.getMsg());
                //set clickListener for cancelImageButton
                notificationViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than captured at bind time,
                        // because earlier removals shift later items; NO_POSITION means the holder
                        // is no longer tied to an item, so the click is ignored.
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        Notification notification1 = getItem(position);
                        InAppNotificationManager.didDismiss(mContext, notification1);
                        // Logged with the label Clear Selected, distinct from the Selected label
                        // used when the banner body is tapped.
                        tagInappNotificationActionPerformed(notification1, "Clear Selected");
                        remove(position);
                    }
                });
                //set clickListener for the whole item
                notificationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position1 = holder.getAdapterPosition();
                        if (position1 == RecyclerView.NO_POSITION) return;
                        Notification mNotification = getItem(position1);
                        InAppNotificationManager.didShow(mContext, mNotification);
                        // Here the banner is removed before redirecting, so the list and count are
                        // already updated when RedirectHelper acts on the redirect target; the
                        // analytics tag is sent last.
                        remove(position1);
                        RedirectHelper.redirect(mContext, mNotification.getRedirectTo(), "Notification Inapp");
                        tagInappNotificationActionPerformed(mNotification, "Selected");
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    /**
     * Removes by index and keeps the host in sync: the item leaves the list, TabbedHomeActivity
     * updates its notification count, RecyclerView animates the removal, and when the last item
     * goes the activity hides the list. mContext must be a TabbedHomeActivity for the casts, and
     * negative positions are skipped.
     */
    public void remove(int position) {
        if (position > -1) {
            Notification n = mNotifications.get(position);
            if (mNotifications.contains(n)) {
                mNotifications.remove(position);
                ((TabbedHomeActivity) mContext).updateNotificationCount();
                notifyItemRemoved(position);
                if (getItemCount() == 0)
                ((TabbedHomeActivity) mContext).hideList();
            }
        }
    }

    /**
     * Redirected to holds the redirect target, or null when the notification or its target is
     * null; Action holds the passed label; Notification Type is added only for a non-null
     * notification. The map is sent as the Inapp Notification Action event through FabricManager.
     */
    public void tagInappNotificationActionPerformed(Notification mNotification, String action){
        HashMap<String, String> notificationParams = new HashMap<>();
        if(mNotification!=null && mNotification.getRedirectTo()!=null){
            notificationParams.put("Redirected to", mNotification.getRedirectTo());
        }
        else {
            notificationParams.put("Redirected to",null);
        }
        notificationParams.put("Action",action);
        if(mNotification!=null){
            notificationParams.put("Notification Type",mNotification.getNotificationFor());
        }
        FabricManager.tagFabricAnswersEvent("Inapp Notification Action", notificationParams);
    }
}

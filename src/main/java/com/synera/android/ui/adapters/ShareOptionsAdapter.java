/*
 * Lists share targets, one row per given Intent, showing the icon and label of the activity the
 * package manager resolves for it. Tapping a row's icon starts that Intent and then records an
 * analytics event through EventManager naming the chosen channel.
 */
package com.synera.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.managers.EventManager;

import java.util.HashMap;
import java.util.List;

public class ShareOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Intent> mTargetedShareIntents;

    public ShareOptionsAdapter(Context context, List<Intent> shareList) {
        mContext = context;
        mTargetedShareIntents = shareList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View shareAppsView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_share_option, parent, false);

        return (RecyclerView.ViewHolder) (new ShareAppsHolder(shareAppsView));
    }

    /**
     * Sends a "Referral Invite Channel" event carrying the user's email entry and the resolved
     * activity's label as "Share Channel".
     */
    private void tagEventForInviteSent(ResolveInfo info) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Share Channel", String.valueOf(info.activityInfo.loadLabel(mContext.getPackageManager())));

        EventManager.setClevertapEvents("Referral Invite Channel", eventMap);
    }

    @Override
    public int getItemCount() {
        return mTargetedShareIntents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Resolution happens on every bind, and the click handler reuses the resolved info for the
        // event label.
        if (holder instanceof ShareAppsHolder) {
            final ResolveInfo resolveInfo = mContext.getPackageManager()
                    .resolveActivity(mTargetedShareIntents.get(position), 0);

            ((ShareAppsHolder) holder).shareAppIconImageView.setImageDrawable(resolveInfo.activityInfo.loadIcon(mContext.getPackageManager()));
            ((ShareAppsHolder) holder).shareAppNameTextView.setText(resolveInfo.activityInfo.loadLabel(mContext.getPackageManager()));

            ((ShareAppsHolder) holder).shareAppIconImageView.setOnClickListener(new View.OnClickListener() {
                // Takes the Intent at the position captured at bind, matching the icon and label
                // shown; the event is tagged only after startActivity returns.
                @Override
                public void onClick(View v) {
                    Intent intent = mTargetedShareIntents.get(position);
                    mContext.startActivity(intent);
                    tagEventForInviteSent(resolveInfo);
                }
            });
        }
    }

    /**
     * Holds the icon, which is the click target, and the app name label.
     */
    public class ShareAppsHolder extends RecyclerView.ViewHolder {

        private ImageView shareAppIconImageView;

        private TextView shareAppNameTextView;

        public ShareAppsHolder(View shareAppView) {
            super(shareAppView);

            shareAppIconImageView = shareAppView.findViewById(R.id.shareIconImageView);
            shareAppNameTextView = shareAppView.findViewById(R.id.shareAppNameTextView);
        }
    }
}

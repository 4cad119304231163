/*
 * Lists the stored notifications. onResume checks the permission, shows the progress bar and
 * starts a table read. A push broadcast, received between onStart and onStop, starts another read.
 * Each read cancels the previous task, so only the newest reply fills the list. The cursor's rows
 * become string Bundles that NotificationsAdapter shows, and then unseen notifications are marked
 * as read.
 */
package com.synera.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synera.android.Utils.Utils;
import com.synera.android.async.GetNotificationsTableAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.databinding.FragmentNotificationListBinding;
import com.synera.android.managers.NotificationPermissionManager;
import com.synera.android.ui.adapters.NotificationsAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The notifications tab: the stored pushes (newest 30) with their read/unread dot, opened through
 * NotificationsAdapter; an empty state with "start shopping"; a row that leads to the system
 * settings while notifications are off. Reloads when a push arrives.
 */
public class NotificationListFragment extends Fragment implements GetNotificationsTableAsync.NotificationsLoader {

    /**
     * Null after onDestroyView. Reply handlers check it before touching views.
     */
    private FragmentNotificationListBinding mBinding;
    /**
     * The running read, kept so a new read or view destruction can cancel it.
     */
    private GetNotificationsTableAsync mGetNotificationsTableAsync;

    /**
     * Only re-reads the table and does not show the progress bar.
     */
    private final BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            readNotificationTable();
        }
    };

    public static NotificationListFragment newInstance() {
        return new NotificationListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentNotificationListBinding.inflate(inflater, container, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Scrolling is left to the nested scroll view that wraps the list.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.startShoppingButton.setOnClickListener(v -> Utils.startTabbedHomeActivityWithTarget(getActivity(), "Home"));
        mBinding.notificationPermissionRl.setOnClickListener(v -> NotificationPermissionManager.goToNotificationSettings(requireContext()));
        mBinding.notificationPermissionSwitch.setOnClickListener(v -> NotificationPermissionManager.goToNotificationSettings(requireContext()));
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so pushes that arrive while stopped are picked up by the
        // read in onResume.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mNotificationReceiver, new IntentFilter("notification_received"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a change made in system settings shows when the user
        // returns.
        boolean enabled = NotificationPermissionManager.getInstance(requireContext()).checkNotificationPermission();
        mBinding.notificationPermissionSwitch.setChecked(enabled);
        mBinding.notificationPermissionContainer.setVisibility(enabled ? View.GONE : View.VISIBLE);
        onPreNotificationTableRead();
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, matching the registration in onStart.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mNotificationReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished read before the binding goes away.
        if (mGetNotificationsTableAsync != null) mGetNotificationsTableAsync.cancel(true);
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onPreNotificationTableRead() {
        mBinding.progressBarContainer.setVisibility(View.VISIBLE);
        readNotificationTable();
    }

    @Override
    public void readNotificationTable() {
        // Keeps at most one read running.
        if (mGetNotificationsTableAsync != null) mGetNotificationsTableAsync.cancel(true);
        mGetNotificationsTableAsync = new GetNotificationsTableAsync(this);
        mGetNotificationsTableAsync.execute();
    }

    @Override
    public void onNotificationTableReadComplete(Cursor cursor) {
        List<Bundle> result = new ArrayList<>();
        try {
            // Walks every row. A parse error stops the loop but keeps the rows already built.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("bundle")));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Every value becomes a String, so 5 becomes "5" and a nested object becomes
                    // its JSON text.
                    bundle.putString(key, String.valueOf(json.get(key)));
                }
                // Missing status means unread, and a missing type becomes an empty string.
                if (!bundle.containsKey("status")) bundle.putString("status", "unread");
                if (!bundle.containsKey("type")) bundle.putString("type", "");
                // The row's _id goes with the bundle so the adapter can refer back to its row.
                bundle.putInt("rowId", cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                result.add(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path.
            cursor.close();
        }
        // Still reports whatever was built, even after an error.
        onNotificationTableReadSuccess(result);
    }

    @Override
    public void onNotificationTableReadSuccess(List<Bundle> result) {
        // Drops the result when the view or activity is gone.
        if (mBinding == null || getActivity() == null) return;
        mBinding.recyclerView.setAdapter(new NotificationsAdapter(result, getActivity()));
        mBinding.noNotificationsContainer.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.notificationsNestedSrollView.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
        onNotificationTablePostRead();
        // Marks notifications as seen once they have been shown.
        new NotificationsManager().readUnseenNotification();
    }

    @Override
    public void onNotificationTablePostRead() {
        if (mBinding != null) mBinding.progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void couldNotReadNotificationTable() {
        // A failed read shows the empty state rather than an error.
        onNotificationTableReadSuccess(new ArrayList<>());
    }
}

package com.synera.android.notify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.NotificationsManager;
import com.synera.android.receivers.CustomPushReceiver;

import org.json.JSONObject;
import org.junit.Before;

import java.util.List;

import standin.State;

/** A signed-in account on the stand-in, pushes as the push service delivers them, the posted notifications. */
abstract class NotifyTestBase extends StandInTest {

    /** The notifications table lives in a static DatabaseHelper that outlives each test. */
    @Before
    public void clearNotifications() {
        // Without this, counts such as getCount() == 0 and lastStored() would see rows left by
        // earlier tests.
        new NotificationsManager().clearTable();
    }

    protected State.Account login() {
        // The account and session are created on the server directly, so no test goes through the
        // sign-in screens.
        State.Account account = new State.Account();
        account.email = "asha@example.com";
        account.name = "Asha Rao";
        account.password = "secret12";
        server.state.addAccount(account);
        State.Session session = server.state.newSession(account);
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        prefs.setLoggedIn(true);
        // This is the shape of a stored Response: each header holds a list of values, and the body
        // is itself a JSON string. That is why the inner JSON goes through JSONObject.quote.
        prefs.setLoginResponse("{\"mHeaders\":{\"access-token\":[\"" + session.accessToken + "\"],\"client\":[\""
                + session.client + "\"],\"token-type\":[\"Bearer\"],\"uid\":[\"" + account.uid + "\"]},\"mBody\":"
                + JSONObject.quote("{\"data\":{\"id\":" + account.id + ",\"accountable_id\":" + account.accountableId + "}}") + "}");
        return account;
    }

    /** A text push (the data bundle arrives as the broadcast's extras). */
    protected static Intent push(String type, String title) {
        // This is the broadcast action the push service uses. receive calls the receiver directly
        // instead of going through the system.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("bundleFrom", "firebase").putExtra("type", type)
                .putExtra("notificationMainTitle", title).putExtra("message", "Open the app to see it");
    }

    protected void receive(Intent push) {
        new CustomPushReceiver().onReceive(context, push);
    }

    /** Lets background work that leaves nothing to wait for (a push that posts nothing) finish. */
    protected void settle() {
        // There is nothing to wait for, so this waits one second on the clock.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected List<Notification> posted() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The stored JSON of the newest notification row. */
    protected static JSONObject lastStored() throws Exception {
        android.database.Cursor cursor = new NotificationsManager().getLastCursor();
        // getColumnIndexOrThrow fails loudly if the "bundle" column is renamed.
        return new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("bundle")));
    }
}

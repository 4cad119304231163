package com.synera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.andexert.library.RippleView;

import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Hosts;
import standin.State;
import standin.StandInServer;

/**
 * Base of the tests: starts the backend stand-in on loopback and points the app at it the way a
 * tester does on the Settings screen (staging on, Server Ip = the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected StandInServer server;
    protected Context context;

    /** The static singletons of the app and its libraries; they outlive a test's Application, so each test starts them anew. */
    private static final String[][] SINGLETONS = {
            {"com.synera.android.Utils.SharedPreferencesManager", "sharedPreferencesManager"},
            {"com.synera.android.database.DatabaseHelper", "sInstance"},
            {"com.synera.android.network.VolleySingleton", "sInstance"},
            // Else the receivers of the last test's screens, never destroyed, still take this test's broadcasts.
            {"androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance"},
            {"com.synera.android.network.FirebaseRemoteConfigSingleton", "sFirebaseRemoteConfig"},
            {"com.synera.android.network.FirebaseRemoteConfigSingleton", "mSharedPreferencesManager"},
            {"io.branch.referral.c", "sLatestParams"},
            // Else a snackbar left by the last test holds the next one in line, weakly, so a GC can drop it.
            {"com.google.android.material.snackbar.SnackbarManager", "snackbarManager"},
    };

    @Before
    public void startStandIn() throws Exception {
        for (String[] singleton : SINGLETONS) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        server = StandInServer.start();
        Hosts.redirectTo(server);
        context = RuntimeEnvironment.getApplication();
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        prefs.setStagingApkTest(true);
        prefs.setServerIp(server.baseUrl());
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the clock (the splash waits) and the main looper until the app starts an activity. */
    protected Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Opens a link as the system does (a browser's ACTION_VIEW, resolved through the package manager: it must
     * reach SplashActivity); the screen that home then starts for it.
     */
    protected Intent openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        view.setComponent(view.resolveActivity(context.getPackageManager()));
        assertEquals(link, SplashActivity.class.getName(), view.getComponent() == null ? null : view.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        Robolectric.buildActivity(TabbedHomeActivity.class, nextStartedActivity()).setup();
        return nextStartedActivity();
    }

    /** Signs in through the login dialog shown on the screen, with an account made on the stand-in. */
    protected void signInOnDialog(FragmentActivity screen, String email) {
        State.Account account = new State.Account();
        account.email = email;
        account.password = "secret12";
        server.state.addAccount(account);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment").requireView();
        tapRipple(dialog.findViewById(R.id.loginRippleView));
        ((EditText) dialog.findViewById(R.id.userEmail)).setText(account.email);
        ((EditText) dialog.findViewById(R.id.userPassword)).setText(account.password);
        dialog.findViewById(R.id.loginButton).performClick();
        waitFor(() -> new SharedPreferencesManager(context).getLoggedIn());
    }

    /** Calls the stand-in as the app does, with the stored session's headers. */
    protected Response call(Request.RequestBuilder builder) throws Exception {
        return new ApiClient().execute(builder.setHeaders(Headers.getRequestHeaders()).build());
    }

    /** Completes a press on a RippleView (it reports completion from its drawing, which tests don't run). */
    protected static void tapRipple(View view) {
        RippleView ripple = (RippleView) view;
        ((RippleView.OnRippleCompleteListener) ReflectionHelpers.getField(ripple, "onCompletionListener")).onComplete(ripple);
    }

    /** The text of the Snackbar shown on the activity, or null. */
    protected static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}

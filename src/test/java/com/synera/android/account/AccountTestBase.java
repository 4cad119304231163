package com.synera.android.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.ui.activities.NotificationSettingsActivity;
import com.synera.android.ui.fragments.LoginDialogFragment;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.State;

/** Accounts on the stand-in, the login dialog as a guest screen opens it, the login broadcasts. */
abstract class AccountTestBase extends StandInTest {

    /**
     * Filled by the receiver that openLoginDialog registers; signIn clears it, so a test sees only
     * the broadcasts that come after sign-in.
     */
    protected final List<String> loginStatuses = new ArrayList<>();

    /**
     * A new manager on each call, reading what the app has stored through the test's context.
     */
    protected SharedPreferencesManager prefs() {
        return new SharedPreferencesManager(context);
    }

    protected State.Account account(String email, String phone, String password) {
        State.Account account = new State.Account();
        account.email = email;
        account.phone = phone;
        account.dialCode = phone != null ? "+91" : null;
        account.password = password;
        account.name = "Tester";
        return server.state.addAccount(account);
    }

    /** A guest screen (BaseMenuActivity) opening the login dialog. */
    protected LoginDialogFragment openLoginDialog(NotificationSettingsActivity[] host) {
        // Registered before the screen starts, so no broadcast from the dialog is missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                loginStatuses.add(intent.getStringExtra("login_status"));
            }
        }, new IntentFilter("login_success"));
        // Handed back through the one-element array, since the method returns the dialog.
        host[0] = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        host[0].showLoginFragment(new Bundle());
        // The condition already holds, so this only idles the main looper once, which commits the
        // dialog's fragment transaction before the lookup by tag.
        waitFor(() -> true);
        return (LoginDialogFragment) host[0].getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
    }

    /** The login dialog's email page with the login typed in. */
    protected LoginDialogFragment loginPage(NotificationSettingsActivity[] host, String login) {
        LoginDialogFragment dialog = openLoginDialog(host);
        // Tests don't draw, so the ripple's completion is triggered by hand.
        tapRipple(find(dialog, R.id.loginRippleView));
        ((EditText) find(dialog, R.id.userEmail)).setText(login);
        return dialog;
    }

    /** Signs in as u@x.com through the login dialog. */
    protected State.Account signIn() {
        State.Account account = account("u@x.com", null, "secret12");
        LoginDialogFragment dialog = loginPage(new NotificationSettingsActivity[1], "u@x.com");
        ((EditText) find(dialog, R.id.userPassword)).setText("secret12");
        find(dialog, R.id.loginButton).performClick();
        waitFor(() -> prefs().getLoggedIn());
        // Drops the statuses from this sign-in, so later assertions see only new ones.
        loginStatuses.clear();
        return account;
    }

    /** The stand-in's account for the session the app has stored (null if none or ended). */
    protected State.Account serverSession() throws Exception {
        // The stored login response keeps each header as an array; the first value of
        // access-token, client and uid identifies the session.
        JSONObject headers = new JSONObject(prefs().getLoginResponse()).getJSONObject("mHeaders");
        return server.state.session(headers.getJSONArray("access-token").getString(0),
                headers.getJSONArray("client").getString(0), headers.getJSONArray("uid").getString(0));
    }

    /**
     * The return type is inferred at the call site; requireView throws if the fragment has no view
     * yet.
     */
    protected static <T extends View> T find(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * True when a fragment with that tag is in the activity's fragment manager.
     */
    protected static boolean shown(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }
}

// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Account routes beyond sign-up/in/out: email check and OTP login, password reset mails, session
 * refresh, the public profile and notification settings.
 */
public class AccountRoutes {

    static final String[] SETTING_KEYS = {"designer_coupon", "designer_new_uploads", "designer_weekly_hot_selling",
            "price_drop_cart", "price_drop_wishlist", "quantity_drop_cart", "quantity_drop_wishlist",
            "user_rated_designs", "user_wishlist"};

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Per account (accounts belong to one server's state). */
    private static final Map<State.Account, String> OTPS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<State.Account, Integer> RESET_MAILS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<State.Account, JsonObject> SETTINGS = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(StandInServer s) {
        s.route("POST", "accounts/verify_email_before_login", AccountRoutes::verifyEmail);
        s.route("POST", "accounts/send_otp", AccountRoutes::sendOtp);
        s.route("POST", "accounts/mobile_login", AccountRoutes::mobileLogin);
        s.route("POST", "account/password", AccountRoutes::resetPassword);
        s.route("POST", "account/refresh", AccountRoutes::refresh);
        s.route("GET", "user/profile", AccountRoutes::profile);
        s.route("GET", "user/notification_settings", AccountRoutes::notificationSettings);
        s.route("PUT", "user/update_notification_settings", AccountRoutes::updateNotificationSettings);
        s.route("POST", "user/update_notification_settings", AccountRoutes::updateNotificationSettings);
    }

    /** The OTP last sent to the account with this phone number (what the user reads in the SMS), or null. */
    public static String otpFor(StandInServer server, String phone) {
        State.Account account = server.state.findAccount(phone);
        return account == null ? null : OTPS.get(account);
    }

    /** How many password reset mails the account with this email was sent. */
    public static int resetMailsFor(StandInServer server, String email) {
        State.Account account = server.state.findAccount(email);
        return account == null ? 0 : RESET_MAILS.getOrDefault(account, 0);
    }

    static void verifyEmail(Call call) throws IOException {
        String email = call.form("email");
        if (call.server.state.findAccount(email) == null) {
            call.error(404, "No account is registered with " + email + ". Please register.");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("registered", true);
        body.addProperty("email", email);
        call.ok(body);
    }

    private static State.Account findByPhone(Call call) throws IOException {
        String phone = call.form("phone");
        State.Account account = call.server.state.findAccount(phone);
        return account != null ? account : call.server.state.findAccount(call.form("dial_code") + phone);
    }

    static void sendOtp(Call call) throws IOException {
        State.Account account = findByPhone(call);
        if (account == null) {
            call.error(404, "No account is registered with this mobile number. Please register.");
            return;
        }
        OTPS.put(account, String.format("%04d", RANDOM.nextInt(10000)));
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", "OTP sent to " + account.dialCode + " " + account.phone);
        call.ok(body);
    }

    static void mobileLogin(Call call) throws IOException {
        State.Account account = findByPhone(call);
        if (account == null) {
            call.error(404, "No account is registered with this mobile number. Please register.");
            return;
        }
        String otp = OTPS.get(account);
        if (otp == null || !otp.equals(call.form("otp"))) {
            call.error(401, "Invalid OTP. Please try again.");
            return;
        }
        OTPS.remove(account);
        JsonObject body = new JsonObject();
        body.add("data", AuthRoutes.accountJson(call, account, false));
        AuthRoutes.sendSession(call, call.server.state.newSession(account), body);
    }

    static void resetPassword(Call call) throws IOException {
        String email = call.form("email");
        State.Account account = call.server.state.findAccount(email);
        if (account == null || account.email == null) {
            call.error(404, "Unable to find user with email '" + email + "'.");
            return;
        }
        RESET_MAILS.merge(account, 1, Integer::sum);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", "An email has been sent to '" + account.email
                + "' containing instructions for resetting your password.");
        call.ok(body);
    }

    /** Form {Uid, Client}: a new access token for that client's session. */
    static void refresh(Call call) throws IOException {
        State state = call.server.state;
        String client = call.form("Client");
        State.Session session;
        synchronized (state) {
            State.Session old = client == null ? null : state.sessions.get(client);
            if (old == null || !old.account.uid.equals(call.form("Uid"))) {
                call.error(401, "Invalid session. Please log in again.");
                return;
            }
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            session = new State.Session(old.account, client, Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
            state.sessions.put(client, session);
        }
        JsonObject body = new JsonObject();
        body.add("data", AuthRoutes.accountJson(call, session.account, false));
        AuthRoutes.sendSession(call, session, body);
    }

    /** ?user_id=<accountable id>: the public profile. */
    static void profile(Call call) throws IOException {
        int userId = call.queryInt("user_id", -1);
        State.Account account = null;
        synchronized (call.server.state) {
            for (State.Account a : call.server.state.accounts.values()) {
                if (a.accountableId == userId) account = a;
            }
        }
        if (account == null) {
            call.error(404, "User not found");
            return;
        }
        JsonObject body = AuthRoutes.accountJson(call, account, false);
        body.addProperty("user_type", "user");
        call.ok(body);
    }

    private static JsonObject settingsOf(State.Account account) {
        synchronized (SETTINGS) {
            return SETTINGS.computeIfAbsent(account, a -> {
                JsonObject o = new JsonObject();
                for (String key : SETTING_KEYS) o.addProperty(key, true);
                return o;
            });
        }
    }

    static void notificationSettings(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject body = new JsonObject();
        body.add("settings", settingsOf(account).deepCopy());
        call.ok(body);
    }

    /** JSON {settings:{key:bool,...}} or form key=true|false; unknown keys are ignored. */
    static void updateNotificationSettings(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonElement sent = call.json().get("settings");
        JsonObject settings = settingsOf(account);
        synchronized (SETTINGS) {
            for (String key : SETTING_KEYS) {
                String value = sent != null && sent.isJsonObject() && sent.getAsJsonObject().has(key)
                        ? sent.getAsJsonObject().get(key).getAsString() : call.form(key);
                if (value != null) settings.addProperty(key, Boolean.parseBoolean(value));
            }
        }
        JsonObject body = new JsonObject();
        body.add("settings", settings.deepCopy());
        call.ok(body);
    }
}

// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Set;

/** Email/phone sign-up, sign-in and sign-out with devise_token_auth-style session headers. */
class AuthRoutes {

    static void register(StandInServer s) {
        s.route("POST", "account", AuthRoutes::signUp);
        s.route("POST", "account/sign_in", AuthRoutes::signIn);
        s.route("DELETE", "account/sign_out", AuthRoutes::signOut);
    }

    static void signUp(Call call) throws IOException {
        State state = call.server.state;
        String email = blankToNull(call.form("email"));
        String phone = blankToNull(call.form("phone"));
        String password = call.form("password");
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        if (email == null && phone == null) {
            addError(errors, messages, "email", "can't be blank", "Email can't be blank");
        } else if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            addError(errors, messages, "email", "is not an email", "Email is not an email");
        }
        if (password == null || password.length() < 6) {
            addError(errors, messages, "password", "is too short (minimum is 6 characters)",
                    "Password is too short (minimum is 6 characters)");
        }
        synchronized (state) {
            if (messages.size() == 0 && (state.findAccount(email) != null || state.findAccount(phone) != null)) {
                addError(errors, messages, email != null ? "email" : "phone", "has already been taken",
                        (email != null ? "Email" : "Phone") + " has already been taken");
            }
            if (messages.size() > 0) {
                errors.add("full_messages", messages);
                JsonObject body = new JsonObject();
                body.addProperty("status", "error");
                JsonObject data = new JsonObject();
                data.addProperty("email", email);
                data.addProperty("phone", phone);
                body.add("data", data);
                body.add("errors", errors);
                call.send(422, body);
                return;
            }
            State.Account account = new State.Account();
            account.email = email;
            account.phone = phone;
            account.dialCode = phone != null ? valueOr(call.form("dial_code"), "+91") : null;
            account.password = password;
            account.name = email != null ? email.substring(0, email.indexOf('@')) : phone;
            account.referral = "true".equalsIgnoreCase(call.form("referral"));
            account.referrer = call.form("referrer");
            state.addAccount(account);
            JsonObject body = new JsonObject();
            body.addProperty("status", "success");
            body.add("data", accountJson(call, account, true));
            sendSession(call, state.newSession(account), body);
        }
    }

    static void signIn(Call call) throws IOException {
        State state = call.server.state;
        String login = blankToNull(call.form("email"));
        if (login == null) {
            login = blankToNull(call.form("phone"));
        }
        State.Account account = state.findAccount(login);
        if (account == null || !account.password.equals(call.form("password"))) {
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            JsonArray errors = new JsonArray();
            errors.add("Invalid login credentials. Please try again.");
            body.add("errors", errors);
            call.send(401, body);
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", accountJson(call, account, false));
        sendSession(call, state.newSession(account), body);
    }

    static void signOut(Call call) throws IOException {
        if (!call.server.state.endSession(call.header("access-token"), call.header("client"), call.header("uid"))) {
            call.error(404, "User was not found or was not logged in.");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        call.ok(body);
    }

    static void sendSession(Call call, State.Session session, JsonObject body) throws IOException {
        call.setHeader("access-token", session.accessToken);
        call.setHeader("client", session.client);
        call.setHeader("token-type", "Bearer");
        call.setHeader("uid", session.account.uid);
        call.setHeader("expiry", String.valueOf(System.currentTimeMillis() / 1000 + 14 * 24 * 3600));
        call.ok(body);
    }

    static JsonObject accountJson(Call call, State.Account a, boolean newAccount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("accountable_id", a.accountableId);
        o.addProperty("accountable_type", "User");
        o.addProperty("user_type", "user");
        o.addProperty("uid", a.uid);
        o.addProperty("provider", a.provider);
        o.addProperty("name", a.name);
        // A phone-only account signs in with its uid (dial code + phone) in the email field.
        o.addProperty("email", a.email == null ? a.uid : a.email);
        o.addProperty("phone", a.phone == null ? "" : a.phone);
        o.addProperty("dial_code", a.dialCode == null ? "" : a.dialCode);
        o.addProperty("referral", a.referral);
        o.addProperty("referral_login", a.referral);
        o.addProperty("new_referral_account", newAccount && a.referral);
        // A referral campaign runs from its start date to its end date, if it has one.
        JsonObject campaign = call.server.catalogue.data.getAsJsonObject("referral_campaign");
        String today = LocalDate.now().toString();
        o.addProperty("referral_active", campaign != null && campaign.get("starts_on").getAsString().compareTo(today) <= 0
                && (!campaign.has("ends_on") || campaign.get("ends_on").getAsString().compareTo(today) >= 0));
        // Quick COD goes where cash on delivery does: a shop selling in India, to users without a foreign phone number.
        o.addProperty("quick_cod", "IN".equals(call.server.catalogue.currency().get("country_code").getAsString())
                && (a.dialCode == null || a.dialCode.equals("+91")));
        // Followers and followed users as the social routes keep them.
        SocialRoutes.SocialState social = SocialRoutes.state(call.server);
        synchronized (social) {
            o.addProperty("total_followers", social.followsUsers.values().stream()
                    .filter(set -> set.contains(a.accountableId)).count());
            o.addProperty("total_users", social.followsUsers.getOrDefault(a.accountableId, Set.of()).size());
        }
        return o;
    }

    private static void addError(JsonObject errors, JsonArray messages, String field, String error, String message) {
        JsonArray list = errors.has(field) ? errors.getAsJsonArray(field) : new JsonArray();
        list.add(error);
        errors.add(field, list);
        messages.add(message);
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String valueOr(String s, String fallback) {
        return s == null || s.isEmpty() ? fallback : s;
    }
}

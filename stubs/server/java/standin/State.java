// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** What the stand-in keeps in memory: accounts and their sessions (later parts add more). */
public class State {

    public static class Account {
        public int id;
        public int accountableId;
        public String uid;
        public String email;
        public String phone;
        public String dialCode;
        public String password;
        public String name;
        public String provider = "email";
        public boolean referral;
        public String referrer;
    }

    public static class Session {
        public final Account account;
        public final String client;
        public final String accessToken;

        Session(Account account, String client, String accessToken) {
            this.account = account;
            this.client = client;
            this.accessToken = accessToken;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final AtomicInteger mIds = new AtomicInteger(1000);
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Keyed by client id. */
    public final Map<String, Session> sessions = new LinkedHashMap<>();

    public int nextId() {
        return mIds.incrementAndGet();
    }

    public synchronized Account findAccount(String login) {
        if (login == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (login.equalsIgnoreCase(a.email) || login.equals(a.phone)
                    || (a.dialCode != null && login.equals(a.dialCode + a.phone))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account addAccount(Account account) {
        account.id = nextId();
        account.accountableId = nextId();
        account.uid = account.email != null ? account.email : account.dialCode + account.phone;
        accounts.put(account.uid, account);
        return account;
    }

    public synchronized Session newSession(Account account) {
        Session session = new Session(account, token(), token());
        sessions.put(session.client, session);
        return session;
    }

    public synchronized Account session(String accessToken, String client, String uid) {
        Session s = client == null ? null : sessions.get(client);
        if (s == null || !s.accessToken.equals(accessToken) || !s.account.uid.equals(uid)) {
            return null;
        }
        return s.account;
    }

    public synchronized boolean endSession(String accessToken, String client, String uid) {
        if (session(accessToken, client, uid) == null) {
            return false;
        }
        sessions.remove(client);
        return true;
    }

    private String token() {
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}

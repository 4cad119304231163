// Stand-in for Branch (the Branch class, minified "c"): no Branch service, so sessions carry no referring params and links are not created.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class c {
    private static c sInstance;

    /** getAutoInstance */
    public static synchronized c h(Context context) {
        if (sInstance == null) sInstance = new c();
        return sInstance;
    }

    /** sessionBuilder */
    public static i u(Activity activity) {
        return new i();
    }

    /** Reads the latest referral as a universal object: there is none. */
    public static void n(e listener) {
        post(() -> listener.onInitFinished(null, null, null));
    }

    /** setIdentity: without the Branch service the identity can't be set. */
    public void setIdentity(String userId, d callback) {
        if (callback != null) post(() -> callback.onInitFinished(new JSONObject(), new f("Branch service is not available")));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** BranchLinkCreateListener */
    public interface b {
        void onLinkCreate(String url, f error);
    }

    /** BranchReferralInitListener */
    public interface d {
        void onInitFinished(JSONObject referringParams, f error);
    }

    /** BranchUniversalReferralInitListener */
    public interface e {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, f error);
    }

    /** InitSessionBuilder */
    public static class i {
        public d a;
        public Uri c_3;
        public boolean d;

        /** init(): the session starts with no referring params. */
        public void a() {
            final d listener = a;
            if (listener != null) post(() -> listener.onInitFinished(new JSONObject(), null));
        }
    }
}

// Stand-in for Branch (the Branch class, minified "c"): no Branch service; a session started with a link on the
// Branch link host hands back the values in that link's query (see BranchUniversalObject), any other start none.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class c {
    /** The Branch link host (the one SplashActivity leaves to Branch). */
    public static final String HOST = "bnc.lt";
    private static c sInstance;
    /** The referring params of the latest session; null when it did not start with a Branch link. */
    private static JSONObject sLatestParams;

    /** getAutoInstance */
    public static synchronized c h(Context context) {
        if (sInstance == null) sInstance = new c();
        return sInstance;
    }

    /** sessionBuilder */
    public static i u(Activity activity) {
        i builder = new i();
        builder.mActivity = activity;
        return builder;
    }

    /** Reads the latest referral as a universal object and link properties: every value of its link in each; none without one. */
    public static void n(e listener) {
        JSONObject params = sLatestParams;
        if (params == null) {
            post(() -> listener.onInitFinished(null, null, null));
            return;
        }
        BranchUniversalObject buo = new BranchUniversalObject().setCanonicalIdentifier(params.optString(BranchUniversalObject.ID, null))
                .setTitle(params.optString(BranchUniversalObject.TITLE, null));
        LinkProperties properties = new LinkProperties();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            buo.f.w.put(key, params.optString(key));
            properties.addControlParameter(key, params.optString(key));
        }
        post(() -> listener.onInitFinished(buo, properties, null));
    }

    /** setIdentity: without the Branch service the identity can't be set. */
    public void setIdentity(String userId, d callback) {
        // Branch would send the identity to its service; this stub always answers with an error
        // and empty params.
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
        private Activity mActivity;

        /** init(): the session's link is the given data, else the activity's intent data. */
        public void a() {
            // Branch resolves the link through its service; here only the query of a link on HOST
            // counts.
            Uri link = c_3 != null ? c_3 : mActivity.getIntent().getData();
            Map<String, Object> params = new LinkedHashMap<>();
            if (link != null && HOST.equalsIgnoreCase(link.getHost())) {
                for (String key : link.getQueryParameterNames()) params.put(key, link.getQueryParameter(key));
                params.put("+clicked_branch_link", true);
            }
            final JSONObject referringParams = new JSONObject(params);
            sLatestParams = params.isEmpty() ? null : referringParams;
            final d listener = a;
            if (listener != null) post(() -> listener.onInitFinished(referringParams, null));
        }
    }
}

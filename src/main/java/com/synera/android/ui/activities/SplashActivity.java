/*
 * Runs the launch screen and decides where the app goes next. On creation it may forward a
 * Facebook app-link target. On resume it starts a deferred app-link fetch and a remote config
 * fetch, and on start it registers a Branch callback and schedules the normal start. A Branch
 * $deeplink_path, a matching VIEW intent URL or a pending Facebook link each opens
 * TabbedHomeActivity with its own extra; otherwise a 3 s delay plus a 2 s delay lead to
 * TabbedHomeActivity carrying the splash intent's extras.
 */
package com.synera.android.ui.activities;

import app.adapters.ComposeHelpers;
import app.adapters.ReportAdapter;
import app.shared.core.tracking.LogHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.applinks.a_2;
import com.facebook.applinks.b;
import com.facebook.internal.N;
import com.facebook.internal.Q;
import com.facebook.q;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.database.NotificationsManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.network.FirebaseRemoteConfigSingleton;

import io.branch.referral.f;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class SplashActivity extends Activity {

    private static final String SCREEN_NAME = "Splash screen";
    private final int PERMISSIONS_REQUEST_CODE = 100;
    public static final String tag = "SplashActivity";
    private Context context;
    /**
     * Times are milliseconds from System.currentTimeMillis, and onDestroy treats a duration of 0
     * as not yet measured.
     */
    private double mStartTime, mEndTime, mTotalDurationOnPause, mTotalDurationOnDestroy, mFireBaseStartTime, mFireBaseEndTime, mFirebaseDuration, mBranchStartTime, mBranchEndTime, mBranchDuration;
    /**
     * Set in onDestroy when a duration was still 0, so the remote config completion callback can
     * send the timing event later.
     */
    private boolean tagBranchTime = false, tagFirebaseTime = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Filled by the deferred app-link listener in onResume and read by startHomeActivity, which
     * clears appLink after using it.
     */
    Uri facebookUri;
    Intent facebookIntent = new Intent();
    boolean appLink = false;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        new NotificationsManager().optimizeTable();

        // Show a splash screen
        setContentView(R.layout.activity_splash);
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
        // Reads whatever remote config values are active at creation. The fetch in onResume comes
        // later, so a new value takes effect only when this screen is created again.
        Boolean isDeepLinkEnabled = mFirebaseRemoteConfig.getBoolean("fb_ad_deeplink");
        if (isDeepLinkEnabled) {
            fbAddDeeplink();
        }

        initClarity();

        int sdkInt = Build.VERSION.SDK_INT;
        // Only API 26 keeps its default orientation; every other level is locked to portrait.
        if (sdkInt == 26) {
            Log.w("OrientationFix", "Android version is Oreo (SDK: " + sdkInt + "). Skipping orientation lock to avoid known bug.");
        } else {
            Log.i("OrientationFix", "Android version is not Oreo (SDK: " + sdkInt + "). Locking orientation to portrait.");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }



    }

    /**
     * Acts only when the launch intent carries an "al_applink_data" bundle with a "target_url"
     * string. It flattens that bundle into a measurement bundle, broadcasts it as an "al_nav_in"
     * event, and may then open the target in TabbedHomeActivity.
     */
    private void fbAddDeeplink() {
        Uri target = null;
        Intent intent = getIntent();

        Bundle applinkBundle = intent.getBundleExtra("al_applink_data");
        if (applinkBundle != null) {
            String targetString = applinkBundle.getString("target_url");
            if (targetString != null) {
                Bundle measurement = new Bundle();
                Bundle applinkData = intent.getBundleExtra("al_applink_data");

                if (applinkData != null) {
                    measurement = new Bundle();

                    // Resolve the activity handling this intent
                    ComponentName componentName = intent.resolveActivity(getPackageManager());
                    if (componentName != null) {
                        measurement.putString("class", componentName.getShortClassName());
                    }

                    // Get the real data passed to the current activity
                    Uri currentActivityData = intent.getData();
                    if (currentActivityData != null) {
                        measurement.putString("inputURL", currentActivityData.toString());
                    }

                    String sourceScheme = intent.getScheme();
                    if (sourceScheme != null) {
                        measurement.putString("inputURLScheme", sourceScheme);
                    }

                    // Nested bundles are flattened as key/nestedKey, so key "extras" with nested
                    // "ref" becomes "extras/ref"; the url, app_name and package entries of
                    // referer_app_link get fixed names instead. Plain values keep their own key,
                    // except target_url.
                    for (String key : applinkData.keySet()) {
                        Object value = applinkData.get(key);
                        if (value instanceof Bundle) {
                            Bundle nested = (Bundle) value;
                            for (String nestedKey : nested.keySet()) {
                                Object nestedValue = nested.get(nestedKey);
                                String nestedValueString = java.util.Objects.toString(nestedValue, null);
                                if (key.equals("referer_app_link")) {
                                    if (nestedKey.equalsIgnoreCase("url")) {
                                        measurement.putString("refererURL", nestedValueString);
                                        continue;
                                    } else if (nestedKey.equalsIgnoreCase("app_name")) {
                                        measurement.putString("refererAppName", nestedValueString);
                                        continue;
                                    } else if (nestedKey.equalsIgnoreCase("package")) {
                                        measurement.putString("sourceApplication", nestedValueString);
                                        continue;
                                    }
                                }

                                String flatKey = key + "/" + nestedKey;
                                measurement.putString(flatKey, nestedValueString);
                            }
                        } else {
                            String valueString = java.util.Objects.toString(value, null);
                            if (key.equals("target_url")) {
                                Uri targetUrl = Uri.parse(valueString);
                                measurement.putString("targetURL", targetUrl.toString());
                                measurement.putString("targetURLHost", targetUrl.getHost());
                            } else {
                                measurement.putString(key, valueString);
                            }
                        }
                    }
                } else {
                    // Raise an event with just the intent data
                    Uri currentActivityData = intent.getData();
                    if (currentActivityData != null) {
                        measurement.putString("intentData", currentActivityData.toString());
                    }

                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            Object value = extras.get(key);
                            String valueString = java.util.Objects.toString(value, null);
                            measurement.putString(key, valueString);
                        }
                    }
                }

                Context context = getApplicationContext();
                // LocalBroadcastManager is looked up and called through reflection. If any step
                // throws, only a debug line is logged and the target is still parsed below.
                try {
                    Class<?> localBroadcastManagerClass = LocalBroadcastManager.class;
                    Method getInstanceMethod = localBroadcastManagerClass.getMethod("getInstance", Context.class);
                    Method sendBroadcast = localBroadcastManagerClass.getMethod("sendBroadcast", Intent.class);
                    Object localBroadcastManagerInstance = getInstanceMethod.invoke(null, context);
                    Intent measurementIntent = new Intent("com.parse.bolts.measurement_event");
                    measurementIntent.putExtra("event_name", "al_nav_in");
                    measurementIntent.putExtra("event_args", measurement);
                    sendBroadcast.invoke(localBroadcastManagerInstance, measurementIntent);
                } catch (Exception e) {
                    Log.d("bolts.MeasurementEvent", "LocalBroadcastManager in android support library is required to raise bolts event.");
                }
                target = Uri.parse(targetString);
            }
        }
        if ((target != null) && target.toString().contains("http") && target.toString().contains("www")) {
            String webUrl = target.toString().replace("www", "m");

            Intent intentObj = new Intent(this, TabbedHomeActivity.class);
            intentObj.putExtra("webDeepLink", webUrl);
            startActivity(intentObj);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the 3 s runnable posted in onStart. The 2 s step posted in startApp uses
        // its own Handler and is held back only by mAppRunning.
        handler.removeCallbacks(onDelayed);
        mEndTime = System.currentTimeMillis();
        mTotalDurationOnDestroy = mEndTime - mStartTime;
        // When both durations are known the timing event is sent now. Otherwise each missing one
        // is flagged, so the remote config completion can send the event later.
        if (mBranchDuration != 0 && mFirebaseDuration != 0) {
            tagSplashScreenActivityTimings();
        } else {
            if (mBranchDuration == 0) {
                tagBranchTime = true;
            }
            if (mFirebaseDuration == 0) {
                tagFirebaseTime = true;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent can arrive before onResume has created the preferences manager, so the
        // manager is created here if it is still null.
        if (mSharedPreferencesManager == null) {
            mSharedPreferencesManager = new SharedPreferencesManager(this);
        }
        onNewIntentLocalytics(intent);
        reInitBranchIO();
    }

    private void onNewIntentLocalytics(Intent intent) {
        // Replacing the stored intent makes later getIntent calls, including the deep-link checks,
        // see the new launch data.
        setIntent(intent);
    }

    private void reInitBranchIO() {
        // Builds the same kind of session request as onStart, but its callback ignores the result,
        // so a new intent causes no navigation from here.
        io.branch.referral.c.i builder = io.branch.referral.c.u(this);
        builder.a = new io.branch.referral.c.d() {
            @Override
            public void onInitFinished(JSONObject referringParams, f error) {
                // Referral data is not used when the session is re-initialised
            }
        };
        builder.d = true;
        builder.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEndTime = System.currentTimeMillis();
        mTotalDurationOnPause = mEndTime - mStartTime;
        // Clearing the flag makes the pending 2 s start step do nothing while paused; onResume
        // sets the flag again.
        mAppRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTime = System.currentTimeMillis();
        // A fresh preferences manager is created on every resume, and resetData uses it right
        // away.
        mSharedPreferencesManager = new SharedPreferencesManager(this);
        resetData();
        try {
            // The listener only records a non-null link and sets appLink; startHomeActivity reads
            // both later.
            b.a_2 listener = new b.a_2() {
                @Override
                public void onDeferredAppLinkDataFetched(b appLinkData) {
                    if (appLinkData != null) {
                        facebookUri = appLinkData.a;
                        appLink = true;
                    }
                }
            };
            // Exceptions anywhere in this fetch setup are caught and ignored below, leaving
            // appLink unchanged.
            String applicationId = Q.a_5;
            int internalFlag = N.a;
            Q.f(this, "context");
            String applicationId2 = q.c();
            Context context2 = getApplicationContext();
            q.d().execute(new a_2(context2, applicationId2, listener));
        } catch (Exception ignored) {

        }
        // Crash reports are tagged with the event manager's unique identifier before the remote
        // config fetch starts.
        FirebaseCrashlytics.getInstance().setUserId(EventManager.getUniqueIdentifier());
        mFireBaseStartTime = System.currentTimeMillis();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        ComposeHelpers.fetchRemoteConfig(mSharedPreferencesManager, mFirebaseRemoteConfig).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The fetch time is measured whether or not the fetch succeeded. Values are
                // activated only on success, so a failed fetch keeps the current config.
                mFireBaseEndTime = System.currentTimeMillis();
                mFirebaseDuration = mFireBaseEndTime - mFireBaseStartTime;

                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                }

                // Sends the timing event only when onDestroy already flagged Firebase as missing
                // and did not flag Branch; in every other case the Firebase flag is cleared.
                if (tagFirebaseTime && !tagBranchTime) {
                    tagSplashScreenActivityTimings();
                } else {
                    tagFirebaseTime = false;
                }
            }
        });

        // Store the image size from remote config
        long lImageSize = mFirebaseRemoteConfig.getLong(Utils.getFirebaseRemoteConfigKey("return_image_size"));
        // Read without waiting for the fetch above, so it uses the value active now. The long is
        // cast to int, which wraps values beyond the int range.
        new SharedPreferencesManager(Synera.getAppContext()).setReturnImageSize((int) lImageSize);

        mAppRunning = true;
    }

    private void resetData() {
        resetSharedPreferenceData();
    }

    private void resetSharedPreferenceData() {
        // Each resume empties the stored stitching works response.
        mSharedPreferencesManager.setStitchingWorksResponse("");
    }

    private void initClarity() {
        try {
            Context appContext = getApplicationContext();

            // Any exception from building the config or initializing is logged under tag and
            // swallowed, so the splash continues.
            ClarityConfig config = new ClarityConfig(
                "YOUR_CLARITY_PROJECT_ID",      // Project ID
                null,                           // User ID, null initially
                LogLevel.None,                  // Log level
                false,
                true,
                Collections.singletonList("*"),
                ApplicationFramework.Native
            );

            // Initialize Clarity
            Clarity.initialize(appContext, config);

        } catch (Exception e) {
            Log.e(tag, "Error initializing Clarity: " + e.getMessage(), e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Schedules the normal start 3 s after every onStart. If the Branch callback below opens
        // another screen and finishes, onDestroy cancels this runnable.
        handler.postDelayed(onDelayed, 3000);
        io.branch.referral.c.i builder = io.branch.referral.c.u((Activity) context);
        builder.a = new io.branch.referral.c.d() {
            @Override
            public void onInitFinished(@Nullable JSONObject referringParams, @Nullable f error) {
                // On a Branch error nothing is done here, and the delayed start later opens the
                // home screen.
                if (error == null) {
                    try {
                        if (referringParams != null && referringParams.has("$deeplink_path")) {
                            String deeplink_path = referringParams.getString("$deeplink_path");
                            // A path such as "product/7" goes to TabbedHomeActivity as
                            // deepLinkPath, and the intent data is then cleared before finishing.
                            openActivity(deeplink_path);
                            getIntent().setData(null);
                            finish();
                        } else {
                            checkIntentForDeepLinkData();
                        }
                    } catch (Exception e) {
                        // A JSON read failure falls back to the intent's own URL, the same path
                        // taken when $deeplink_path is missing.
                        checkIntentForDeepLinkData();
                    }
                }
            }
        };
        builder.c_3 = getIntent().getData();
        builder.a();
    }

    private final Runnable onDelayed = new Runnable() {

        @Override
        public void run() {

            // Both branches call startApp, so the API level has no effect on the result.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startApp();
            } else {
                startApp();
            }
        }

    };
    /**
     * Starts true so pending starts proceed; onPause clears it and onResume sets it again.
     */
    private boolean mAppRunning = true;

    /**
     * Lets other code trigger the same delayed start, which still needs mAppRunning to be true
     * when the delay ends.
     */
    public static void startAppFromActivity(SplashActivity splashActivity) {
        splashActivity.startApp();
    }

    /**
     * Opens the home screen and closes the splash only while the activity is running.
     */
    private void onPermissionsGranted() {
        if (mAppRunning) {
            startHomeActivity();
            finish();
        }
    }

    /**
     * Adds a second 2 s delay, so the normal path reaches the home screen about 5 s after onStart:
     * 3 s from onDelayed plus 2 s here. mAppRunning is checked when the delay ends, not when the
     * step is posted.
     */
    private void startApp() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAppRunning) {
                    NewEventManager.setUserProfile();
                    onPermissionsGranted();
                }
            }
        }, 2000);
    }

    /**
     * The Handler that posts onDelayed and that onDestroy cancels it on.
     */
    private final Handler handler = new Handler();

    /**
     * Check whether the activity was launched from Recents
     *
     * @return boolean Recent status
     */
    public boolean wasLaunchedFromRecents() {
        // Masks the intent flags and is true only when the launched-from-history bit is set.
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
    }

    private void checkIntentForDeepLinkData() {
        // Relaunches from recents skip URL handling and take the normal start, so the stored URL
        // is not handled again.
        if (!wasLaunchedFromRecents()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                String scheme = data.getScheme();
                String urlHost = data.getHost();
                // The scheme must be non-null here, because a missing one throws before any
                // branch is taken. A missing host simply matches none of the host names.
                if (scheme.equalsIgnoreCase("shop") || scheme.equalsIgnoreCase("shopapp") || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("www.shop.example") || "m.shop.example".equalsIgnoreCase(urlHost) || "shop.example".equalsIgnoreCase(urlHost)) {
                    if (!"bnc.lt".equalsIgnoreCase(urlHost)) {
                        // This URL came from a deep link
                        Log.d("AppLink", "Intent is From Deep link with scheme " + scheme + " and host is " + urlHost);

                        Bundle bundle = new Bundle();
                        bundle.putString("webDeepLink", data.toString());
                        // Start the activity with extras
                        Intent intentHome = new Intent(SplashActivity.this, TabbedHomeActivity.class);
                        intentHome.putExtras(bundle);
                        startActivity(intentHome);
                        finish();
                    } else {
                        startApp();
                    }
                } else {
                    startApp();
                }
            } else {
                startApp();
            }
        } else {
            startApp();
        }
    }

    private String getRange(double diff) {
        // For 2500 ms this gives "2.0 to 3.0 sec", and a whole number such as 2000 ms gives "2.0
        // to 2.0 sec".
        double seconds = diff / 1000.0;
        double floor = Math.floor(seconds);
        double ceil = Math.ceil(seconds);
        String finalRange = floor + " to " + ceil + " sec";
        return finalRange;

    }

    private void startHomeActivity() {
        Bundle bundle = new Bundle();
        // A pending deferred Facebook link takes priority over the splash intent's extras, and
        // appLink is reset so the link is used once.
        if (appLink == true) {
            bundle.putString("webDeepLink", facebookUri.toString());
            bundle.putString("Source", "Facebook Deep Link");
            Intent intent = new Intent(SplashActivity.this, TabbedHomeActivity.class);
            intent.putExtras(bundle);
            appLink = false;
            startActivity(intent);
        } else {
            Intent intent = new Intent(SplashActivity.this, TabbedHomeActivity.class);
            try {
                // Get the bundle
                Bundle bundles = getIntent().getExtras();
                if (bundles != null) {
                    Log.d("AppLink", "Bundle content " + bundles);
                    intent.putExtras(bundles);
                }
            } catch (Exception e) {
                CrashReportManager.logException(tag + " : startHomeActivity : \n" + e.toString());
            }
            startActivity(intent);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    private void openActivity(String deeplink_url) {
        // Uses the key "deepLinkPath", distinct from the "webDeepLink" key used for full URLs.
        Bundle bundle = ReportAdapter.createStringBundle("deepLinkPath", deeplink_url);
        Intent intentHome = new Intent(this, TabbedHomeActivity.class);
        intentHome.putExtras(bundle);
        startActivity(intentHome);
        finish();
    }

    private void tagAppIntro(String eventState) {
        HashMap<String, String> eventProperties = new HashMap<>();
        // Sends an "App Intro" event with the given state stored under "Event State".
        eventProperties.put("Event State", eventState);
        EventManager.tagEvent("App Intro", eventProperties);
    }

    private void tagSplashScreenActivityTimings() {
        // The same empty map is passed as both property arguments of the tracked event.
        HashMap eventProperties = new HashMap<>();

        LogHelper.trackEvents(EventManager.getEmailIdKey(), "Splash Screen Loaded", eventProperties, eventProperties);


    }


    private String mBuildInfo = "";

    private void showBuildInfo() {
    }

}

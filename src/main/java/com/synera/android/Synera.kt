/*
 * Application subclass that sets up process-wide services in onCreate in a fixed order: package
 * name and logging first, then the third-party SDKs, the shared application context, fonts, the
 * image pipeline, a connectivity receiver and the WebView data directory. The application context
 * is kept in a companion field exposed by getAppContext, which returns null until onCreate assigns
 * it. Component-callback registration is overridden so callbacks from classes in the Google ads
 * package are recorded in a weak map and can later be removed together through
 * forceUnregisterComponentCallbacks. On low memory it empties Fresco's caches and writes a
 * Crashlytics log line.
 */
package com.synera.android

import android.annotation.TargetApi
import android.app.Application
import android.app.ApplicationErrorReport
import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.d
import com.facebook.appevents.l
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.facebook.internal.Q
import com.facebook.q
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galvevo.sdk.GalveVoManager
import com.synera.android.Utils.FontsOverride
import com.synera.android.Utils.SharedPreferencesManager
import com.synera.android.inapp.InAppActivityLifecycleCallback
import com.synera.android.managers.EventManager
import com.synera.android.receivers.NetWorkStateReceiver
import com.synera.android.sharedresources.Logger
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class Synera : Application(), ComponentCallbacks2 {

    /**
     * Created lazily by getDefaultTracker while holding the instance lock.
     */
    private var mTracker: com.google.android.gms.analytics.Tracker? = null
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * On API levels without native multidex support, classes in secondary dex files can't load
     * until this runs, which is why it happens before onCreate.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initPackageName()
        initLogger()
        initClevertap()
        initBranchIo()
        GalveVoManager.initSDK(this)
        // initFacebookSdk dereferences getAppContext() with !!, and initFonts passes sContext, so
        // both must stay below this assignment or they would see null.
        sContext = applicationContext
        initFirebase()
        initMint()
        initCustomInApp()
        initFabric()
        initImageLoader(sContext)
        initLifecycleCallbacks()
        initFacebookSdk()
        initFonts()
        initFresco()
        isNetworkChaged()
        // WebView.setDataDirectorySuffix only takes effect if called before any WebView is used in
        // the process, so this must run before WebView creation.
        initWebConfig()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initClevertap() {
        // d.a runs while holding the monitor of d's class object, so it can't interleave with
        // other code that locks on that class.
        synchronized(d::class.java) {
            d.a(this)
        }
        CleverTapAPI.getDefaultInstance(this)
    }

    private fun initWebConfig() {

        try {
            val packageName = packageName
            // From API 28 a WebView data directory can't be shared by several processes, so each
            // non-main process gets its own suffix; a process named <package>:sync uses suffix
            // <package>:sync, while the main process, whose name equals the package name, keeps
            // the default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; startup continues without a suffix.
            Logger.e(TAG, "Exception : $e")
        }

    }

    private fun isNetworkChaged() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered on the application itself and never unregistered here, so it receives
        // connectivity broadcasts for the life of the process.
        registerReceiver(NetWorkStateReceiver(), intentFilter)
    }

    @Synchronized
    fun getDefaultTracker(): Tracker? {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.string.ga_tracker_id)
        }
        return mTracker
    }

    private fun initLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(SyneraActivityLifecycleCallbacks())
    }

    private fun initPackageName() {
        PACKAGE_NAME = packageName
    }

    private fun initBranchIo() {
        io.branch.referral.c.h(this)
    }

    private fun initCustomInApp() {
        InAppActivityLifecycleCallback.register(this)
    }

    private fun initLogger() {
        // Logging is enabled only when the should_log boolean resource is true.
        Logger.sSHOULD_LOG = getResources().getBoolean(R.bool.should_log)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    /**
     * Removes every ads callback recorded by the tracking object below.
     */
    fun forceUnregisterComponentCallbacks() {
        ComponentCallbacksBehavioralAdjustmentToolIcs.unregisterAll(this)
    }

    // Clears the image pipeline's memory caches.
    override fun onLowMemory() {
        super.onLowMemory()
        Fresco.getImagePipeline().clearCaches()
        // Records the cache clear in the Crashlytics log together with the EventManager user
        // values.
        FirebaseCrashlytics.getInstance().log("Storefront\n " +
                "Cleared memory cache for user: ${EventManager.emailIdValue}\n" +
                "Customer ID: ${EventManager.customerId}")
    }


    private fun initMint() {

    }

    private fun initFabric() {

    }

    private fun initUninstallIO() {

    }

    private fun initSubapp() {
        try {
            if (getAppContext()!!.resources.getString(R.string.app_name) != "Storefront" && getAppContext()!!.resources.getString(R.string.app_name) != "Storefront Staging") {
                SharedPreferencesManager(baseContext).storyIntro = false
            }
        } catch (e: Exception) {
        }

    }

    private fun initApptimize() {
    }

    private fun initFonts() {
        // All four default typeface families are pointed at the same font asset, so text using any
        // of them renders in that face.
        FontsOverride.setDefaultFont(sContext, "DEFAULT", "fonts/MYRIADPRO-REGULAR.OTF")
        FontsOverride.setDefaultFont(sContext, "MONOSPACE", "fonts/MYRIADPRO-REGULAR.OTF")
        FontsOverride.setDefaultFont(sContext, "SERIF", "fonts/MYRIADPRO-REGULAR.OTF")
        FontsOverride.setDefaultFont(sContext, "SANS_SERIF", "fonts/MYRIADPRO-REGULAR.OTF")

    }

    /**
     * This method initializes Facebook SDK and App
     */
    private fun initFacebookSdk() {
        // Throws NullPointerException if called before onCreate assigns sContext.
        val applicationId = getAppContext()!!.getString(R.string.facebook_app_id)
        Q.d(applicationId, "applicationId")
        q.c_3 = applicationId
        l.a_2.b(this, null)
    }

    private fun initCalligraphy() {
    }

    // Initializes Fresco with the custom cache configuration.
    private fun initFresco() {
        val configBuilder = ImagePipelineConfig.newBuilder(this)
        // Downsampling must be set on the builder before build(); configureCaches adds the cache
        // settings to the same builder.
        configBuilder.setDownsampleEnabled(true)
        configureCaches(configBuilder, this)
        // Verbose level makes Fresco log all of its messages, alongside the request logging
        // listener added in configureCaches.
        FLog.setMinimumLoggingLevel(FLog.VERBOSE)
        Fresco.initialize(this, configBuilder.build())
    }

    // Tracks component callbacks registered by Google ads so they can all be unregistered at once.
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    object ComponentCallbacksBehavioralAdjustmentToolIcs {
        private val TAG = ComponentCallbacksBehavioralAdjustmentToolIcs::class.java.simpleName

        /**
         * Weak keys let tracked callbacks be garbage-collected; each value holds a CrashInfo built
         * from a Throwable, capturing the stack trace where the callback was registered.
         */
        private val mCallbacks = WeakHashMap<ComponentCallbacks, ApplicationErrorReport.CrashInfo>()
        /**
         * Set during unregisterAll because each unregister call re-enters
         * onComponentCallbacksUnregistered through the overridden method, and removing from the
         * map while iterating it would throw ConcurrentModificationException.
         */
        private var mSuspended = false
        fun onComponentCallbacksRegistered(cb: ComponentCallbacks) {
            val t = Throwable("Callback registered here.")
            val ci = ApplicationErrorReport.CrashInfo(t)
            // Only callbacks whose class name starts with the ads package prefix are recorded;
            // others are registered normally but not tracked.
            if (!mSuspended && cb::class.java.name.startsWith("com.google.android.gms.ads")) {
                mCallbacks.put(cb, ci)
            }
        }

        fun onComponentCallbacksUnregistered(cb: ComponentCallbacks) {
            if (!mSuspended) {
                mCallbacks.remove(cb)
            }
        }

        fun unregisterAll(app: Context) {
            mSuspended = true
            for ((key, value) in mCallbacks) {
                if (key == null) {
                    continue
                }
                // A failure on one callback is swallowed so the loop still unregisters the
                // remaining ones.
                try {
                    app.unregisterComponentCallbacks(key)
                } catch (err: Exception) {
                }

            }
            // The map is cleared in one step after the loop, then tracking resumes for later
            // registrations.
            mCallbacks.clear()
            mSuspended = false
        }
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    override fun registerComponentCallbacks(cb: ComponentCallbacks) {
        // The callback is registered with the framework before being recorded.
        super.registerComponentCallbacks(cb)
        ComponentCallbacksBehavioralAdjustmentToolIcs.onComponentCallbacksRegistered(cb)
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    override fun unregisterComponentCallbacks(cb: ComponentCallbacks) {
        // Untracking happens first; while unregisterAll is running the call is ignored because
        // mSuspended is true.
        ComponentCallbacksBehavioralAdjustmentToolIcs.onComponentCallbacksUnregistered(cb)
        super.unregisterComponentCallbacks(cb)
    }

    companion object {
        const val tag = "Synera"
        private val TAG = "Synera"
        /**
         * Null until onCreate runs.
         */
        private var sContext: Context? = null


        private var PACKAGE_NAME: String? = null


        @JvmStatic
        fun getAppContext(): Context? {
            return sContext
        }

        private fun configureCaches(configBuilder: ImagePipelineConfig.Builder, context: Context) {

            // With a 256 MiB heap limit, maxMemory is 268,435,456, giving a 67,108,864-byte (64
            // MiB) bitmap memory cache.
            val MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory().toInt()
            val MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4

            // The disk cache lives in the app's cache directory, in a subdirectory named after the
            // app_name string.
            val diskCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(context.applicationContext.cacheDir)
                    .setBaseDirectoryName(context.getString(R.string.app_name))
                    .build()

            // Only total byte size bounds the cache and its eviction queue; entry counts and
            // single-entry size are effectively unbounded at Integer.MAX_VALUE.
            val mBitmapCacheParams = MemoryCacheParams(
                    MAX_MEMORY_CACHE_SIZE, // Max total size of elements in the cache
                    Integer.MAX_VALUE,                     // Max entries in the cache
                    MAX_MEMORY_CACHE_SIZE, // Max total size of elements in eviction queue
                    Integer.MAX_VALUE,                     // Max length of eviction queue
                    Integer.MAX_VALUE,                     // Max cache entry size
                    TimeUnit.MINUTES.toMillis(5)
            )

            val mBitmapCacheParamsSupplier = Supplier<MemoryCacheParams> {
                mBitmapCacheParams
            }

            val listeners = HashSet<RequestListener>()
            // Logs each image request's progress through the pipeline.
            listeners.add(RequestLoggingListener())

            configBuilder.setBitmapMemoryCacheParamsSupplier(mBitmapCacheParamsSupplier)
            configBuilder.setMainDiskCacheConfig(diskCacheConfig)
            configBuilder.setRequestListeners(listeners)
        }

        @JvmStatic
        fun initImageLoader(context: Context?) {

        }

    }
}

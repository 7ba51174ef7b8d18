/*
 * Sets up process-wide services when the app starts. onCreate plants Timber logging trees, creates
 * an Otto event bus, and builds the Dagger component that fills the injected fields. It then uses
 * those fields to apply developer-mode host settings, installs cookie handling for WebView and
 * java.net connections, configures the image loader, registers activity lifecycle callbacks, and
 * configures Crashlytics and notification channels. Static state (the themed context and the count
 * of resumed activities) is reached through static getters, so code without a Context can read it.
 * The injection step must run before anything that reads mPrefs or mLumberYard.
 */
package nz.co.calribex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDexApplication;

import com.github.gfx.static_gson.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.net.CookieHandler;
import java.net.CookiePolicy;

import javax.inject.Inject;

import nz.co.calribex.cache.MemoryCacheControl;
import nz.co.calribex.injection.DaggerApplicationComponent;
import nz.co.calribex.pushnotification.PushNotificationHelper;
import nz.co.calribex.services.NBCookieManager;
import nz.co.calribex.services.NBImageDownloader;
import nz.co.calribex.util.CrashReportingTree;
import nz.co.calribex.util.DebugTree;
import nz.co.calribex.util.DiskCacheUtils;
import nz.co.calribex.util.GracefulParserLogger;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.logging.LumberYard;

import timber.log.Timber;

public class Application extends MultiDexApplication
        implements HasAndroidInjector {

    /**
     * Holds the application context wrapped in the app theme; getAppContext returns null until
     * onCreate assigns it.
     */
    private static Context mContext = null;
    /**
     * Number of activities currently between onResume and onPause, kept by
     * MyActivityLifecycleCallbacks. When one activity starts another, the first is paused before
     * the second resumes, so the count reads 1, then 0, then 1, and can briefly be 0 in between.
     */
    private static int foregroundActivityCount = 0;

    private Bus mBus;

    /**
     * These fields are package-visible because Application_MembersInjector assigns them directly;
     * they stay null until the component's inject call in onCreate.
     */
    @Inject Prefs mPrefs;
    @Inject LumberYard mLumberYard;
    @Inject DispatchingAndroidInjector<Object> androidInjector;

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * True while at least one activity is resumed, for example false right after the last visible
     * activity's onPause.
     */
    public static boolean isApplicationInForeground() {
        return foregroundActivityCount > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Planted before injection, so the crash-reporting and logcat trees (chosen from Config
        // flags) already receive any log calls made while the component is built.
        initTimber();

        // Created before injection; getBus returns null if called before this point.
        mBus = new Bus();

        // create the component and inject this instance
        DaggerApplicationComponent.builder()
                .create(this)
                .inject(this);

        // Plant the LumberYard tree
        Timber.plant(mLumberYard.tree());
        // Assigned after injection, and wrapped in AppTheme so views inflated with getAppContext()
        // resolve the app's theme attributes.
        mContext = new android.view.ContextThemeWrapper(getApplicationContext(), R.style.AppTheme);

        // Reads the injected Prefs, so it must stay after the component's inject call.
        initHostUrl();

        // Creates the CookieSyncManager singleton, so later calls to
        // CookieSyncManager.getInstance() have an instance to return.
        CookieSyncManager.createInstance(this);

        // Enable cookies
        CookieManager.getInstance().setAcceptCookie(true);

        // Override the default cookie handler
        final java.net.CookieManager cookieManager = new NBCookieManager(null, CookiePolicy.ACCEPT_ALL);
        // Installs the manager as the process-wide default consulted by java.net HTTP connections,
        // which keep cookies apart from the WebView CookieManager enabled above.
        CookieHandler.setDefault(cookieManager);

        // Initialize image loader
        initImageLoader(this);

        // Track foreground state and log activity lifecycle events
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        // Each registered callback receives every activity lifecycle event, in registration order.
        registerActivityLifecycleCallbacks(new LogActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new ViewServerActivityLifecycleCallbacks());

        // Initialize Crashlytics
        initCrashlytics();

        // initialise GracefulParserLogger
        initGracefulParserLogger();

        new PushNotificationHelper(this).initNotificationChannels();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Called by dagger.android when an activity or other component asks to be injected;
        // returns null before onCreate has injected this instance.
        return androidInjector;
    }

    private void initGracefulParserLogger() {
        // Routes static_gson's log output through GracefulParserLogger.
        Logger.setDelegate(new GracefulParserLogger());
    }

    private void initCrashlytics() {
        // Clear memory and disk caches if the app crashed previously
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            // After a crash on the previous run, both the in-memory cache and the cached JSON
            // files on disk are discarded, so this run starts without the data the crashed run had
            // cached.
            MemoryCacheControl.getInstance().clear();
            DiskCacheUtils.removeCacheJsonFiles();
            Timber.i("Removing cache due to a previous crash");
        }
        // Collection follows the same Config flag that decides whether initTimber planted
        // CrashReportingTree.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(Config.getCrashlyticsEnabled());

        // Custom keys attach the build's commit and build time to every report, so a crash can be
        // matched to the exact build.
        FirebaseCrashlytics.getInstance()
                .setCustomKey("GIT_SHA", BuildConfig.GIT_SHA);

        FirebaseCrashlytics.getInstance()
                .setCustomKey("BUILD_TIME", BuildConfig.BUILD_TIME);
    }

    private void initHostUrl() {
        // Only in developer mode do the saved host, SSL, proxy and HTTP-auth preferences override
        // Config; otherwise Config keeps its own values.
        if (mPrefs.getDevModeEnabled()) {
            Config.setHostName(mPrefs.getDevModeHostName());
            Config.setIgnoreSslError(mPrefs.getIgnoreSSLError());
            Config.setProxyHostName(mPrefs.getDevModeProxyHostName());
            Config.setProxyPort(mPrefs.getDevModeProxyPort());
            Config.setUseHTTPAuth(mPrefs.getDevModeUseHTTPAuth());
        }
    }

    /**
     * Public and static so it can be called with any Context; it configures the global ImageLoader
     * singleton.
     */
    public static void initImageLoader(Context context) {
        // Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2), below normal work. Only one
        // decoded size per image URI is kept in memory, disk cache files are named by the MD5 of
        // the URI, queued tasks run first-in first-out, and downloads go through
        // NBImageDownloader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .imageDownloader(new NBImageDownloader(context))
                .build();
        ImageLoader.getInstance().init(config);
    }

    private void initTimber() {
        // Every planted tree receives every Timber log call, so with both flags set a message goes
        // to crash reporting and to logcat.
        if (Config.getCrashlyticsEnabled())
            Timber.plant(new CrashReportingTree());

        if (Config.getLogCatEnabled()) {
            Timber.plant(new DebugTree());
        }
    }

    /**
     * Returns the Otto bus created in onCreate, or null before onCreate has run.
     */
    public Bus getBus() {
        return mBus;
    }

    /**
     * Tracks whether the application has an activity in the foreground.
     */
    private static final class MyActivityLifecycleCallbacks extends BaseActivityLifecycleCallbacks {
        /**
         * Paired with onActivityPaused below, so each resumed activity adds exactly one to the
         * count until it pauses.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            foregroundActivityCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            foregroundActivityCount--;
        }
    }

    /**
     * Logs each lifecycle event at verbose level, tagged with the activity's simple class name.
     */
    private static final class LogActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Timber.tag applies only to the next log call on this thread, so the tag is set again
            // before each message.
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivityCreated");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivityDestroyed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivityPaused");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivityResumed");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivitySaveInstanceState");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivityStarted");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Timber.tag(activity.getClass().getSimpleName());
            Timber.v("onActivityStopped");
        }
    }

    private static final class ViewServerActivityLifecycleCallbacks
            extends BaseActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * No-op implementations of every lifecycle method, so subclasses override only the events they
     * need.
     */
    private static abstract class BaseActivityLifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

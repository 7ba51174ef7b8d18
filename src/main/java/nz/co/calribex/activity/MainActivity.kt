/*
 * Hosts the app's single activity. It injects its dependencies, builds the root ParentFragment
 * that drives screen changes, and ties the request manager, dashboard service, event bus and
 * Google API client to the start and stop lifecycle. Incoming intents are rewritten into a route
 * extra and handed to intentNavigator. NavigationEvents posted on the bus move rootParentFragment
 * between view types. Fragments report title, back-button, toolbar and FAB changes through the
 * listener callbacks, which update the action bar and the floating button. Runtime permission
 * requests are tracked by request code, and their outcome comes back through onActivityResult with
 * custom result codes.
 */
package nz.co.calribex.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.Session
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.octo.android.robospice.SpiceManager
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import nz.co.calribex.Application
import nz.co.calribex.R
import nz.co.calribex.cache.MemoryCacheControl
import nz.co.calribex.model.Route
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.authentication.CheckAPIVersionRequest
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.NavigationEvent
import nz.co.calribex.ui.common.NavigationGuard
import nz.co.calribex.ui.common.ParentFragment
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ToolbarProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.notification.NotificationService
import nz.co.calribex.ui.unverified.UnverifiedDialogs
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.DiskCacheUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.MemoryCache
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.RxLocationSettingService
import nz.co.calribex.util.analytics.TrackingService
import nz.co.calribex.view.CircularRevealFab
import nz.co.calribex.view.ModalProgressDisplay
import nz.co.calribex.view.ProgressDisplay

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Implements each listener interface so hosted fragments can call back into it, and
 * NavigationGuard so navigation can be refused by account access level.
 */
class MainActivity : AppCompatActivity(), TitleProvider.OnTitleChangedListener, PeekBackHandler.OnCanGoBackChangedListener,
    ToolbarProvider.OnToolbarChangedListener, FabDisplayable.OnFabChangedListener, HasAndroidInjector, NavigationGuard,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    data class PermissionRequest @JvmOverloads constructor(val permission: String, val shouldDisplayGoToSettingsDialog: Boolean = true)

    /**
     * Text spliced into the denial alerts. For example, label "Camera" and reason "take photos"
     * produce a message saying Camera permission is needed to take photos.
     */
    data class PermissionDisplay(val label: String, val reason: String)

    /**
     * True when the SYSTEM_UI_FLAG_FULLSCREEN bit is clear in the window's current system UI
     * visibility. showNavigationBar sets or clears that bit.
     */
    val isNavigationBarShown: Boolean
        get() = (window.decorView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0

    // Views
    private lateinit var mainLayout: View
    /**
     * Created in onCreate after super.onCreate, as a modal progress display bound to this
     * activity.
     */
    lateinit var progressDisplay: ProgressDisplay

    // Navigation
    @Inject
    lateinit var intentNavigator: IntentNavigator

    // Fragments
    lateinit var rootParentFragment: ParentFragment

    // Animations
    private lateinit var fab: CircularRevealFab
    /**
     * Its bottom margin is rewritten in onChanged(FabDisplayable) to lift the FAB above the tab
     * bar or drop it back to the edge.
     */
    private lateinit var fabContainer: ViewGroup
    lateinit var shadowContainer: FrameLayout
    lateinit var shadow: View

    // FABs
    private var fabDisplayable: FabDisplayable? = null

    /**
     * Forwards clicks to the FabDisplayable that most recently called onChanged. The listener is
     * attached only in that method, after fabDisplayable is assigned.
     */
    private val fabOnClickListener = View.OnClickListener {
        fabDisplayable!!.onFabClicked()
    }

    // Services
    @Inject
    lateinit var dashboardService: DashboardService

    /**
     * Gets first refusal on every activity result in onActivityResult.
     */
    @Inject
    lateinit var rxLocationSettingService: RxLocationSettingService

    /**
     * Built in onCreate by buildGoogleApiClient, connected in onStart and disconnected in onStop.
     * The private setter keeps assignment inside this class.
     */
    lateinit var googleApiClient: GoogleApiClient
        private set

    @Inject
    lateinit var trackingService: TrackingService

    // Injects
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Together with gson, it is passed into every SpiceManager that newSpiceManager builds.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var gson: Gson

    /**
     * Its cache is reset as part of logout cleanup.
     */
    @Inject
    lateinit var notificationService: NotificationService

    /**
     * Holds the home point, home post sort and account environment. Logout resets these, and
     * AccountUpdatedEvent refreshes the environment.
     */
    @Inject
    lateinit var prefs: Prefs

    // SpiceManager
    lateinit var spiceManager: SpiceManager

    /**
     * Builds a fresh request manager. onCreate stores it in spiceManager, which is started in
     * onStart and stopped in onStop.
     */
    fun newSpiceManager(): SpiceManager {
        return SpiceManager(gson, okHttpClient)
    }

    lateinit var bus: Bus

    /**
     * Maps a permission name to the text shown when it is denied. A permission absent from this
     * map is denied without any alert.
     */
    private val permissionDisplayLookup = mutableMapOf<String, PermissionDisplay>(
        Manifest.permission.CAMERA to PermissionDisplay("Camera", "take photos"),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionDisplay("Storage", "get photos"),
        Manifest.permission.ACCESS_FINE_LOCATION to PermissionDisplay("Location", "determine your home location")
    ).also {
        // POST_NOTIFICATIONS is added only on API 33 and later, the only versions where that
        // constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it[Manifest.permission.POST_NOTIFICATIONS] = PermissionDisplay(
                "Notifications",
                "send push notifications"
            )
        }
    }

    /**
     * Pending requests keyed by request code, so onRequestPermissionsResult can look up each
     * permission's settings-dialog flag. An entry is removed when its result arrives.
     */
    private val permissionRequests = mutableMapOf<Int, List<MainActivity.PermissionRequest>>()

    /**
     * Lets Dagger's dispatching injector serve the fragments and other components hosted here.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /* LIFECYCLE */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. Injection must come before super.onCreate. spiceManager,
        // googleApiClient and bus are also assigned before super.onCreate, which may recreate
        // saved fragments.
        Timber.i("onCreate() called")

        // Must be called before super.onCreate
        AndroidInjection.inject(this)

        spiceManager = newSpiceManager()
        buildGoogleApiClient()
        // The bus is taken from the Application object rather than created here.
        val calribexApplication = (application as Application)
        bus = calribexApplication.bus

        super.onCreate(savedInstanceState)
        progressDisplay = ModalProgressDisplay(this)
        setContentView(R.layout.activity_main)
        setupView()
        // Gives mainLayout a green background. The window background is then removed, so only
        // mainLayout's colour is drawn behind the content.
        setBackgroundVisible(true)
        window.setBackgroundDrawable(null)

        setupStatusBar()

        // Runs after setupStatusBar. Below API 30, its flag assignment therefore replaces the
        // flags setupStatusBar has just set.
        handleSystemNavigation()

        // Create the root fragment
        val viewType = LoginInfo.getUser().let {
            // Picks the first screen. No stored user gives ENTRY. A user that is neither verified
            // nor lite gets the unverified sign-up screen. Every other user, including an
            // unverified lite user, gets the sign-in splash screen.
            when {
                it == null -> ViewType.ENTRY
                !it.isVerified && !it.isLite -> ViewType.SIGNUP_EMAIL_PASSWORD_UNVERIFIED
                else -> ViewType.SIGN_IN_SPLASH_SCREEN
            }
        }

        // Only add the root fragment when there is no saved state
        if (savedInstanceState == null || savedInstanceState.keySet().size == 0) {
            // The root fragment is created and added under ROOT_FRAGMENT only on this path. This
            // is the only place rootParentFragment is assigned.
            rootParentFragment = ParentFragment.newInstance(viewType, null)
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, rootParentFragment, ROOT_FRAGMENT)
                .commit()
        }

        // add icon and color label to this in Recents which shows up when multitasking
        val taskDesc = ActivityManager.TaskDescription(
            getString(R.string.app_name),
            BitmapFactory.decodeResource(resources, R.drawable.ic_calribex),
            ContextCompat.getColor(this, R.color.calribex_brand_task_switcher)
        )
        // Sets the label, icon and colour this task shows in the recents screen.
        setTaskDescription(taskDesc)

        val data = intent.data

        // A deep link whose path starts with /c/ is handed to an external VIEW intent. Its URI is
        // the googlechrome navigate scheme with the whole incoming URI appended as the url
        // parameter. onCreate then returns before any route is stored.
        if (data?.path?.startsWith("/c/") == true) {  // Open in Chrome
            val customTabUrl = Uri.parse("googlechrome://navigate?url=" + intent.data)
            startActivity(Intent(Intent.ACTION_VIEW, customTabUrl))
            return
        }

        // An intent with a url extra but no route_key is treated as a push notification. The url
        // is wrapped in a Route flagged with KEY_IS_PUSH_NOTIFICATION, stored under route_key with
        // its bundle under bundle_key, and the url extra is removed.
        if (intent.getStringExtra("route_key") == null) {
            val url = intent.getStringExtra("url")
            if (!url.isNullOrEmpty()) {
                val route = Route(url)
                route.bundle.putBoolean("KEY_IS_PUSH_NOTIFICATION", true)
                intent.putExtra("route_key", route)
                intent.putExtra("bundle_key", route.bundle)
                intent.removeExtra("url")
            }
        }
        // Hands the possibly rewritten intent to intentNavigator. An intent with neither extra
        // reaches it unchanged.
        intentNavigator.storeRoute(intent)
    }

    /**
     * Must run after setContentView, because each lookup reads the inflated activity_main layout.
     */
    private fun setupView() {
        mainLayout = findViewById(R.id.main_layout)
        fab = findViewById(R.id.fab)
        fabContainer = findViewById(R.id.fab_container)
        shadowContainer = findViewById(R.id.shadow_container)
        shadow = findViewById(R.id.shadow)
    }

    /**
     * Paints mainLayout green when visible and transparent otherwise. setupView must already have
     * run, or mainLayout is not yet assigned.
     */
    fun setBackgroundVisible(visible: Boolean) = mainLayout.setBackgroundColor(
        ContextCompat.getColor(
            this,
            if (visible) R.color.green else android.R.color.transparent
        )
    )

    /**
     * Does nothing when there is no support action bar. Otherwise it toggles the up indicator and
     * uses the standard back arrow drawable.
     */
    private fun showBackButton(show: Boolean) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            if (show) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    /**
     * The toolbar's up arrow is handled exactly like the system back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Repeats onCreate's intent handling for an activity that is already running. Here the url
     * extra stays on the intent after conversion. The intent received here is the one passed to
     * storeRoute; getIntent is not replaced.
     */
    override fun onNewIntent(intent: Intent) {
        Timber.i("onNewIntent() called")

        val data = intent.data

        if (data?.path?.startsWith("/c/") == true) {  // Open in Chrome
            val customTabUrl = Uri.parse("googlechrome://navigate?url=" + intent.data)
            startActivity(Intent(Intent.ACTION_VIEW, customTabUrl))
            return
        }

        if (intent.getStringExtra("route_key") == null) {
            val url = intent.getStringExtra("url")
            if (!url.isNullOrEmpty()) {
                val route = Route(url)
                route.bundle.putBoolean("KEY_IS_PUSH_NOTIFICATION", true)
                intent.putExtra("route_key", route)
                intent.putExtra("bundle_key", route.bundle)
            }
        }
        intentNavigator.storeRoute(intent)
    }

    /**
     * Bus subscriber that passes each NavigationEvent to the root fragment. It records an
     * analytics event when the bundle carries the push-notification flag set during intent
     * conversion.
     */
    @Subscribe
    fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        Timber.i("handleNavigationEvent() called")
        // Events are ignored until onCreate has assigned the root fragment.
        if (!this::rootParentFragment.isInitialized) {
            return
        }
        rootParentFragment.navigate(navigationEvent.viewType, navigationEvent.bundle)
        if (navigationEvent.bundle.getBoolean("KEY_IS_PUSH_NOTIFICATION")) {
            trackingService.trackEvent("notification_tapped", "app_launch")
        }
    }

    /**
     * Checks the API version on every resume, so the update alerts can reappear each time the
     * activity returns to the foreground.
     */
    override fun onResume() {
        Timber.i("onResume() called")
        super.onResume()
        checkAPIVersion()
    }

    override fun onPause() {
        Timber.i("onPause() called")
        super.onPause()
    }

    override fun onDestroy() {
        Timber.i("onDestroy() called")
        super.onDestroy()
    }

    /**
     * Handles the CheckAPIVersion reply. Result 0 offers an optional update. Result -1 marks the
     * API version as blocked and forces an update. Any other result, and any failure, leaves the
     * screen unchanged apart from logging.
     */
    private inner class NBCheckAPIVersionRequestListener : RequestListener<ResultResponse> {
        override fun onRequestFailure(spiceException: SpiceException) {
            AlertUtils.logSpiceException("CheckAPIVersion request failed", spiceException)
        }

        override fun onRequestSuccess(resultResponse: ResultResponse) {
            Timber.v("CheckAPIVersion request success")
            when (resultResponse.result) {
                // An update is available
                0 -> AlertUtils.showAskUpdateAlert(this@MainActivity)

                // This version is blocked, an update is required
                -1 -> {
                    // The blocked flag is set through the SpiceManager class rather than this
                    // activity's spiceManager instance, before the alert is shown.
                    SpiceManager.setAPIVersionBlocked(true)
                    AlertUtils.showForceUpdateAlert(this@MainActivity)
                }
            }
        }
    }

    /**
     * Check the version of the api compared to the version of the app.
     * If it's not the latest, (or not supported) an alert is shown accordingly.
     *
     */
    @SuppressLint("HardwareIds")
    fun checkAPIVersion() {
        // Above API 24, the advertising ID is fetched on a background thread before the request is
        // made. On API 24 and below, the device's ANDROID_ID is sent instead and the request goes
        // out at once.
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion > Build.VERSION_CODES.N) {
            retrieveAdvertisingIdInfo()
        } else {
            val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            performCheckAPIVersionRequest(androidId)
        }
    }

    /**
     * @see TitleProvider.OnTitleChangedListener
     */
    override fun onChanged(sender: TitleProvider) {
        // A null title falls back to the app name. If there is no action bar, the change is
        // dropped.
        val title = sender.title
        val actionBar = supportActionBar
        actionBar ?: return
        actionBar.setTitle(title ?: getString(R.string.app_name))
    }

    /**
     * @see PeekBackHandler.OnCanGoBackChangedListener
     */
    override fun onChanged(sender: PeekBackHandler) {
        // The back arrow shows only when the sender can go back and does not ask for the indicator
        // to be hidden.
        showBackButton(sender.canGoBack() && !sender.hideBackIndicator())
    }

    /**
     * @see ToolbarProvider.OnToolbarChangedListener
     */
    override fun onChanged(toolbarProvider: ToolbarProvider) {
        // Installs the fragment's toolbar as the action bar, so later title and back-button
        // updates apply to it.
        setSupportActionBar(toolbarProvider.toolbar)
    }

    /**
     * @see FabDisplayable.OnFabChangedListener
     */
    override fun onChanged(sender: FabDisplayable) {
        // Clean up the existing fabDisplayable
        fabDisplayable?.onFabDetached()

        // Set new fab data
        fabDisplayable = sender
        // Before this point, the previous owner is told it is detached, so only the latest sender
        // stays attached. When the FAB is shown, the container's bottom margin becomes tab_height
        // if shouldOffsetFab is true and 0 otherwise, so an earlier offset never lingers.
        if (sender.isFabDisplayed(fab)) {
            fab.show(false)
            fab.visibility = View.VISIBLE
            val layoutParams = fabContainer.layoutParams as ViewGroup.MarginLayoutParams
            if (fabDisplayable!!.shouldOffsetFab()) {
                layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.tab_height)
            } else {
                layoutParams.bottomMargin = 0
            }
        } else {
            fab.hide(false)
            fab.visibility = View.GONE
        }
        // The listener and icon are set whether or not the FAB is shown, so a hidden FAB still
        // carries its current owner's icon.
        fab.setOnClickListener(fabOnClickListener)
        fab.setImageResource(fabDisplayable!!.fabIcon())
    }

    /**
     * Maps a view type's access level onto the current login state. ANONYMOUS screens are always
     * open, UNVERIFIED screens need a non-anonymous user, and VERIFIED screens need a verified
     * user. Any other level throws IllegalStateException.
     */
    override fun isNavigationAllowed(viewType: ViewType): Boolean {
        val actualAccessLevel = viewType.accessLevel
        val isNavigationAllowed: Boolean
        when (actualAccessLevel) {
            ViewType.AccessLevel.ANONYMOUS -> isNavigationAllowed = true
            ViewType.AccessLevel.UNVERIFIED -> isNavigationAllowed = !LoginInfo.isAnonymous()
            ViewType.AccessLevel.VERIFIED -> isNavigationAllowed = LoginInfo.isVerified()
            else -> throw IllegalStateException()
        }
        return isNavigationAllowed
    }

    /**
     * Every refused navigation shows the verify dialog, whatever the view type.
     */
    override fun showNavigationDisallowed(viewType: ViewType) {
        UnverifiedDialogs.showVerifyDialog(this, rootParentFragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.i("onSaveInstanceState() called")
    }

    /**
     * The root fragment handles back only if it can go back and also consumes the press. Otherwise
     * the task is moved to the background instead of finishing the activity.
     */
    override fun onBackPressed() {

        if (rootParentFragment.canGoBack() && rootParentFragment.onBackPressed()) {
            return
        }

        // Minimise application
        moveTaskToBack(true)
    }

    /**
     * Starts the request manager, resumes the dashboard request, subscribes to the bus and
     * connects to location services. onStop undoes each of these steps.
     */
    override fun onStart() {
        Timber.i("onStart() called")
        super.onStart()
        spiceManager.start()
        dashboardService.resumeDashboardRequest()
        bus.register(this)
        googleApiClient.connect()
    }

    override fun onConnected(bundle: Bundle?) {

    }

    /**
     * A suspended connection is retried immediately.
     */
    override fun onConnectionSuspended(i: Int) {
        googleApiClient.connect()
    }

    /**
     * Reverses onStart and also runs the root fragment's stop handling. disconnect is called only
     * while the client is connected or connecting.
     */
    override fun onStop() {
        Timber.i("onStop() called")
        dashboardService.pauseDashboardRequest()
        spiceManager.stop()
        rootParentFragment.handleOnStop()
        bus.unregister(this)
        if (googleApiClient.isConnected || googleApiClient.isConnecting) {
            googleApiClient.disconnect()
        }
        super.onStop()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.d("Connection failed: ConnectionResult.getErrorCode() = ${connectionResult.errorCode}")
    }

    /**
     * The location-settings service consumes its own results first. Everything else goes to super
     * and then to the root fragment, including the permission outcomes sent from
     * onRequestPermissionsResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.i("onActivityResult() called")
        if (rxLocationSettingService.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        rootParentFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Applies the non-immersive shown flags and makes the status bar transparent, so
     * layout-fullscreen content shows through behind it.
     */
    private fun setupStatusBar() {
        showNavigationBar(true, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * With remainImmersive, the current flags are kept and only HIDE_NAVIGATION and FULLSCREEN are
     * cleared to show or set to hide. Without it, the flags are replaced outright. Showing keeps
     * only the stable and layout-fullscreen flags, and hiding applies the full immersive set.
     */
    fun showNavigationBar(show: Boolean, remainImmersive: Boolean) {
        val decorView = window.decorView
        val newUiOptions: Int
        if (remainImmersive) {
            val uiOptions = decorView.systemUiVisibility
            newUiOptions = if (show) uiOptions and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()
            else uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            newUiOptions = if (show) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        decorView.systemUiVisibility = newUiOptions
    }

    /**
     * Verified users get a full dashboard refresh. Everyone else only reloads the category tree.
     */
    fun refreshDashboard() {
        if (LoginInfo.isVerified()) {
            dashboardService.refreshDashboard()
        } else {
            dashboardService.requestCategoryTree()
        }
    }

    /**
     * Reached from checkAPIVersion, directly or from the worker thread in
     * retrieveAdvertisingIdInfo. The identifier is logged at debug level and sent in the request.
     * The reply is handled by NBCheckAPIVersionRequestListener.
     */
    private fun performCheckAPIVersionRequest(advertisingId: String) {
        Timber.d("MainActivity AdvertisingId-> $advertisingId")

        val request = CheckAPIVersionRequest(advertisingId)

        spiceManager.execute(request, request.createCacheKey(), -1L, NBCheckAPIVersionRequestListener())
    }

    /**
     * getAdvertisingIdInfo blocks, so it runs on a new thread. If it throws or returns no ID, the
     * version check is skipped for this resume.
     */
    private fun retrieveAdvertisingIdInfo() {
        Thread {
            val idInfo: AdvertisingIdClient.Info? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            } catch (e: Exception) {
                Timber.e(e, "Error getting Advertising Id")
                null
            }

            idInfo?.id?.let {
                performCheckAPIVersionRequest(it)
            }
        }.start()
    }

    /**
     * Cookie removal completes asynchronously. The rest of the cleanup runs in its completion
     * callback, so navigation to ENTRY happens only after the cookies are gone.
     */
    private fun cleanUpAndNavigateToEntryScreen() {
        CookieManager.getInstance().removeAllCookies { cleanUpPostClearCookies() }
    }

    /**
     * Resets the stored preferences, empties both memory caches and the JSON disk cache, and
     * closes any Facebook session. It then logs the user out and finally sends the root fragment
     * to ENTRY.
     */
    private fun cleanUpPostClearCookies() {
        prefs.homePoint = null
        prefs.homePostSort = PostSort.REPLIED_AT
        prefs.accountEnvironment = ""
        MemoryCacheControl.getInstance().clear()
        MemoryCache.clear()
        clearFacebookSession()
        LoginInfo.setFacebookProfileImageUrl(null)
        LoginInfo.logOut()
        DiskCacheUtils.removeCacheJsonFiles()
        notificationService.resetCache()
        rootParentFragment.navigate(ViewType.ENTRY)
    }

    /**
     * Logout events are ignored when nobody is logged in, so a repeated event does not run the
     * cleanup again.
     */
    @Subscribe
    fun handle(logoutEvent: LogoutEvent) {
        if (LoginInfo.isLoggedIn()) {
            cleanUpAndNavigateToEntryScreen()
        }
    }

    /**
     * Keeps the stored account environment in step with the current account.
     */
    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        prefs.accountEnvironment = LoginInfo.getAccount().environment
    }

    /**
     * Clears token information only when an active session exists and is still open.
     */
    private fun clearFacebookSession() {
        val activeSession = Session.getActiveSession()
        if (activeSession != null && !activeSession.isClosed) {
            activeSession.closeAndClearTokenInformation()
        }
    }

    /**
     * Both branches report the outcome through onActivityResult with the same request code, using
     * RESULT_PERMISSION_GRANTED (2) or RESULT_PERMISSION_DENIED (3). An empty grantResults array
     * counts as denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        // The pending entry is removed whatever the outcome. It is null for a code that
        // requestPermission did not record.
        val permissionRequests = permissionRequests.remove(requestCode)
        if (allGranted) {
            onActivityResult(requestCode, RESULT_PERMISSION_GRANTED, null)
        } else {
            // See which were denied
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    val permissionDisplay = permissionDisplayLookup[permission]
                    // If the system would still show a rationale, the user has denied the
                    // permission once, and a short explanation appears. Otherwise the denial is
                    // treated as permanent, and the alert also points to the app's settings unless
                    // the request opted out.
                    if (shouldShowRequestPermissionRationale(permission)) {
                        // User tapped deny
                        if (permissionDisplay != null) {
                            AlertUtils.simpleMessageAndTitleAlert(
                                this,
                                "Calribex needs ${permissionDisplay.label} permission to ${permissionDisplay.reason}.",
                                "${permissionDisplay.label} permission")
                        }
                    } else {
                        // Permission permanently denied / Don't ask again
                        if (permissionDisplay != null) {
                            // The flag defaults to true when no matching request is on record.
                            val shouldDisplayGoToSettingsDialog = permissionRequests?.find { it.permission == permission }?.shouldDisplayGoToSettingsDialog ?: true
                            if (shouldDisplayGoToSettingsDialog) {
                                AlertUtils.simpleMessageAndTitleAlert(
                                    this,
                                    "Calribex needs ${permissionDisplay.label} permission to ${permissionDisplay.reason}. Go to Android Settings -> Apps -> Calribex -> Permissions to allow permission for ${permissionDisplay.label}.",
                                    "${permissionDisplay.label} permission")
                            }
                        }
                    }
                }
            }
            // Sent once after all denied permissions are processed, even when several alerts were
            // shown.
            onActivityResult(requestCode, RESULT_PERMISSION_DENIED, null)
        }
    }

    /**
     * Returns 0 below API 23 or when every permission is already granted, meaning nothing was
     * asked. Otherwise it returns the new request code for the caller to match in
     * onActivityResult. For example, the first call that needs a request returns 370 and the next
     * returns 371.
     */
    fun requestPermission(requests: Array<PermissionRequest>): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0
        }
        // Only permissions not yet granted are requested and recorded.
        val toRequest = requests.filter {
            checkSelfPermission(it.permission) != PackageManager.PERMISSION_GRANTED
        }
        if (toRequest.isNotEmpty()) {
            permissionRequestCode += 1
            permissionRequests[permissionRequestCode] = toRequest
            requestPermissions(toRequest.map { it.permission }.toTypedArray(), permissionRequestCode)
            return permissionRequestCode
        }

        return 0
    }

    @Synchronized
    protected fun buildGoogleApiClient() {
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    companion object {
        private const val ROOT_FRAGMENT = "RootFragment"

        const val TAG = "MainActivity"

        /**
         * Result codes used only for permission outcomes delivered through onActivityResult.
         */
        const val RESULT_PERMISSION_GRANTED = 2
        const val RESULT_PERMISSION_DENIED = 3

        /**
         * Lives in the companion object, so the counter keeps increasing across activity instances
         * in the same process.
         */
        private var permissionRequestCode = 369
    }

    /**
     * On API 30 and later, the window draws edge to edge. The content view is padded by the system
     * bar insets each time insets are applied, and the insets are passed on unchanged. Earlier
     * versions set layout flags and pad only the bottom, by the navigation bar height.
     */
    private fun handleSystemNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }
        } else {
            // Manually apply padding on older Android versions
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            findViewById<View>(android.R.id.content)
                .setPadding(0, 0, 0, getNavigationBarHeight())
        }
    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name. If the resource is not
     * found, the identifier is 0 and no padding is applied.
     */
    private fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}

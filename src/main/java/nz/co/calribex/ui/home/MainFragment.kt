/*
 * Hosts the logged-in screen as five tabs in a ViewPager, with tab content chosen by whether the
 * user is verified and, for verified accounts, by the organisation type. A private Adapter keeps
 * one TabInfo per tab, holding the tab's fragment, title, icon, indicator view and badge, so a
 * pager position leads to everything about that tab. The title, back, FAB, toolbar and menu
 * queries all go to the fragment at viewPager.currentItem. Change callbacks from child tabs are
 * passed up only when the sender is the visible tab. onViewCreated must run before any of this,
 * because it assigns the lateinit views and the adapter. onStart starts Rx subscriptions for
 * badges and registration status, and onStop clears them.
 */
package nz.co.calribex.ui.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.makeramen.roundedimageview.RoundedDrawable
import com.melnykov.fab.FloatingActionButton
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.assist.ViewScaleType
import com.nostra13.universalimageloader.core.imageaware.NonViewAware
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlin.math.min
import nz.co.calribex.R
import nz.co.calribex.activity.IntentNavigator
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Organisation
import nz.co.calribex.services.ApiService
import nz.co.calribex.ui.common.ActivityListener
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.FragmentContainer
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.NestedScrollOffsetProvider
import nz.co.calribex.ui.common.ParentFragment
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ToolbarCustomisable
import nz.co.calribex.ui.common.ToolbarProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.ui.notification.NotificationService
import nz.co.calribex.ui.signup.SignUpNavigator
import nz.co.calribex.ui.unverified.UnverifiedDialogs
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.NetworkLogAlertUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.analytics.ScreenNameHelper
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orZero
import nz.co.calribex.view.AvatarModel
import nz.co.calribex.view.BadgeView
import nz.co.calribex.view.CustomViewTabLayout
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Implements many host interfaces so a parent can treat the whole tab set as one child. Almost
 * every one of them answers by asking the fragment at the current pager position, or by falling
 * back to false, zero or null.
 */
class MainFragment : InjectionChildFragment(), PeekBackHandler, TitleProvider.OnTitleChangedListener,
    PeekBackHandler.OnCanGoBackChangedListener, FabDisplayable.OnFabChangedListener, ActivityListener, TitleProvider,
    ToolbarCustomisable, FabDisplayable, NestedScrollOffsetProvider, FragmentContainer, ToolbarProvider {


    /**
     * Built in setupAdapter from onViewCreated. Code that reads it, such as handleBadgeUpdates in
     * onStart and the onChanged callbacks, relies on the view having been created first.
     */
    private lateinit var adapter: Adapter

    /**
     * Unverified users get the light layout, because isToolbarColorInverted is the negation of
     * LoginInfo.isVerified().
     */
    override fun getLayoutRes(): Int =
        if (isToolbarColorInverted) R.layout.fragment_main_light else R.layout.fragment_main

    private lateinit var viewPager: ViewPager

    private lateinit var tabLayout: TabLayout

    /**
     * Moves the tab indicator as pages scroll. It is kept in a field so onTabSelected can remove
     * it and add it back around a programmatic page change.
     */
    private lateinit var listener: ViewPager.OnPageChangeListener

    private lateinit var appBarLayout: AppBarLayout


    /**
     * Read on each access, so it follows the app bar assigned by the latest onViewCreated. Reading
     * it earlier throws UninitializedPropertyAccessException. The casts require the app bar to sit in a
     * CoordinatorLayout with an AppBarLayout.Behavior set.
     */
    private val appBarLayoutBehavior: AppBarLayout.Behavior
        get() = appBarLayout
            .layoutParams
            .let { it as CoordinatorLayout.LayoutParams }
            .behavior as AppBarLayout.Behavior

    /**
     * Guards the callbacks that touch the adapter or the pager, so they do nothing until
     * onViewCreated has assigned them.
     */
    private var isViewCreated = false

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var bus: Bus

    /**
     * Collects the subscriptions started in onStart. onStop calls clear(), which unsubscribes them
     * but leaves the composite usable, so the next onStart can add to it again.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Stored in the saved instance state, so the notification prompt is asked for once per
     * fragment and not again after the fragment is recreated.
     */
    private var didRequestPostNotificationsPermission = false

    /**
     * One entry per tab. The drawable is the tab icon resource, and customView and badgeView are
     * created together in Adapter.createTab.
     */
    private class TabInfo internal constructor(val fragment: Fragment, val title: String, val drawable: Int, val customView: View, val badgeView: BadgeView)

    protected override fun layoutResHasToolbar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Restored first so the flag is in place before onStart calls
        // tryRequestingPostNotificationsPermission.
        restoreInstanceState(savedInstanceState)

        isViewCreated = true

        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tabs)
        listener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        appBarLayout = view.findViewById(R.id.appbar)

        // With five tabs and a limit of 4, every page stays within range of any current page. From
        // page 0, pages 1 to 4 are all kept, so switching tabs does not destroy tab fragments.
        viewPager.offscreenPageLimit = 4

        // Set up the ViewPager with the sections adapter.
        setupAdapter()
        // The adapter must be attached before setupViewPager, because setupWithViewPager builds
        // the tabs from the adapter's count and page titles.
        viewPager.adapter = adapter
        setupViewPager()
        setupToolbar(view)

        // KEY_TAB optionally picks the starting tab, and -1 (also the default) means none. The
        // selection is posted so it runs after view creation finishes. getTabAt(...)!! throws for
        // any index outside 0 to 4.
        arguments?.getInt(KEY_TAB, -1)?.let { tabIndex ->
            if (tabIndex == -1) {
                return@let
            }
            Handler().post {
                tabLayout.getTabAt(tabIndex)!!.select()
            }
        }
    }

    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // getBoolean gives false when the key is absent, so a bundle without the flag counts
            // as not yet requested.
            didRequestPostNotificationsPermission = it.getBoolean(
                SAVEDSTATE_DID_REQUEST_NOTIFICATIONS_PERMISSION
            )
        }
    }

    override fun onStart() {
        super.onStart()
        intentNavigator.isLoggedIn = true
        // Runs on each start, so a registration status that changed elsewhere is picked up when
        // the user returns to the screen.
        checkVerificationStatusUpdate()
        handleBadgeUpdates()

        // Called on every start, but the flag turns it into a single request.
        tryRequestingPostNotificationsPermission()
    }

    override fun onStop() {
        super.onStop()
        // Stops the badge and registration callbacks while the fragment is not visible. onStart
        // subscribes afresh.
        subscriptions.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(
            SAVEDSTATE_DID_REQUEST_NOTIFICATIONS_PERMISSION,
            didRequestPostNotificationsPermission
        )

        super.onSaveInstanceState(outState)
    }

    private fun tryRequestingPostNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so nothing is
        // requested on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        if (didRequestPostNotificationsPermission) {
            return
        }
        // The flag is set before the request, so later starts do not prompt again whatever the
        // user answered.
        didRequestPostNotificationsPermission = true

        (activity as MainActivity).requestPermission(
            arrayOf(MainActivity.PermissionRequest(
                Manifest.permission.POST_NOTIFICATIONS,
                false
            ))
        )
    }

    /**
     * Notification counts drive the badge on tab 4 and unseen inbox messages the badge on tab 1. A
     * count of 0 hides the badge through setBadge.
     */
    private fun handleBadgeUpdates() {
        subscriptions += notificationService.getNotificationCounts().subscribe {
            setBadge(adapter.getBadgeView(TAB_NOTIFICATIONS), it)
        }
        subscriptions += notificationService.getInboxNotificationInfos().subscribe {
            setBadge(adapter.getBadgeView(TAB_MESSAGES), it.totalUnseen)
        }
    }

    /**
     * Two cases. A remembered but unverified login asks for the registration step and, once the
     * server reports the user verified, stores the user and reloads HOME. A verified user with
     * both names empty is sent back into the sign-up flow at the step the server returns.
     */
    private fun checkVerificationStatusUpdate() {
        if (LoginInfo.isRemembered() && !LoginInfo.isVerified()) {
            subscriptions += apiService.registrationStep
                .extractRetrofitResultResponse()
                .applySchedulers()
                .subscribe({ registrationStepResponse ->
                    if (registrationStepResponse?.user?.isVerified == true) {
                        // Stores the verified user before navigating, so the rebuilt HOME reads
                        // the new verification state, including the tab set built in setupAdapter.
                        LoginInfo.setUser(registrationStepResponse.user)
                        navigator.navigate(ViewType.HOME)
                    }
                }) { error -> NetworkLogAlertUtils.errorIgnoreNetwork(error, "Error getting registration step") }
        } else {
            // For example, a fully verified user with firstName null and lastName "" matches,
            // while any user with a first name does not. A null user gives false through orFalse.
            if (LoginInfo.getUser()?.let { it.isFullyVerified && it.firstName.isNullOrEmpty() && it.lastName.isNullOrEmpty() }.orFalse()) {
                subscriptions += apiService.registrationStep
                    .extractRetrofitResultResponse()
                    .applySchedulers()
                    .subscribe({ response ->
                        response?.user?.emailAddress = response?.user?.emailAddress ?: LoginInfo.getUser()!!.emailAddress
                        SignUpNavigator.navigateTo(response?.step, response?.stepUrl, navigator, response?.user)
                    }) { error -> NetworkLogAlertUtils.errorIgnoreNetwork(error, "Error getting registration step") }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only verified users get a badge refresh here. Unverified tabs use their own views and
        // still receive any counts the subscriptions deliver.
        if (LoginInfo.isVerified()) {
            notificationService.refreshBadges()
        }
    }

    override fun isToolbarColorInverted(): Boolean =
        !LoginInfo.isVerified()

    /**
     * The order in which tabs are added must match the TAB_ constants: Home 0, Messages 1, Menu 2,
     * Me 3, Notifications 4. Badges, back handling and replaceFragment all use those indices.
     */
    private fun setupAdapter() {
        val fm = childFragmentManager
        adapter = Adapter(fm, requireContext())
        if (LoginInfo.isVerified()) {
            // Only the verified Home tab is marked refreshable. That makes getItemPosition return
            // POSITION_NONE for it, so replaceFragment can swap it when the account changes.
            var arguments = Bundle().apply {
                putBoolean(IS_REFRESHABLE, true)
            }
            adapter.addFragment(
                ParentFragment.newInstance(getHomeTabViewType(), arguments),
                "Home",
                R.drawable.ic_menu_home
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.INBOX_LIST),
                "Messages",
                R.drawable.ic_menu_messages
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.MORE_MENU),
                "Menu",
                R.drawable.ic_menu_more
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.PROFILE),
                "Me",
                R.drawable.ic_menu_user
            )
            // Users flagged as organisation-only get a different notifications view in the last
            // tab.
            val type = if (LoginInfo.getUser()?.isOrganisationOnlyUser.orFalse()) {
                ViewType.ORGANISATION_ONLY_USER_NOTIFICATION
            } else {
                ViewType.NOTIFICATIONS_LIST
            }
            adapter.addFragment(
                ParentFragment.newInstance(type),
                getString(R.string.menu_notifications),
                R.drawable.ic_menu_notifications
            )
        } else {
            val user = LoginInfo.getUser()
            // Unverified users without a neighbourhood, or with no stored user, get the
            // unknown-neighbourhood home.
            val homeViewType = if (user?.getNeighbourhood() == null) {
                ViewType.UNVERIFIED_HOME_UNKNOWN_NEIGHBOURHOOD
            } else {
                ViewType.UNVERIFIED_HOME
            }
            adapter.addFragment(
                ParentFragment.newInstance(homeViewType),
                "Home",
                R.drawable.ic_menu_home
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.UNVERIFIED_INBOX),
                "Messages",
                R.drawable.ic_menu_messages
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.MORE_MENU),
                "Menu",
                R.drawable.ic_menu_more
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.UNVERIFIED_ME),
                "Me",
                R.drawable.ic_menu_user
            )
            adapter.addFragment(
                ParentFragment.newInstance(ViewType.UNVERIFIED_NOTIFICATION),
                getString(R.string.menu_notifications),
                R.drawable.ic_menu_notifications
            )
        }
    }

    private fun setupViewPager() {
        tabLayout.setupWithViewPager(viewPager)
        // Removes every page listener on the pager before adding `listener`. After this, removing
        // `listener` in onTabSelected leaves no page listener that would feed the selection back
        // to the tabs.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(listener)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                // ensures we don't get called by the listener
                viewPager.removeOnPageChangeListener(listener)
                // The false argument switches to the page without a smooth-scroll animation.
                viewPager.setCurrentItem(position, false)
                viewPager.addOnPageChangeListener(listener)

                // Only the selected tab's fragment shows its options menu, and only if this
                // fragment's own menu is visible.
                for (i in 0 until adapter.count) {
                    adapter.getItem(i).setMenuVisibility(i == position && isMenuVisible)
                }

                // update hiding/showing things
                onTitleChanged()
                onCanGoBackChanged()
                evaluateToolbarCustomisable()
                onFabChanged()

                // A screen view is tracked only when ScreenNameHelper gives a name for this
                // fragment. This relies on the host activity being a MainActivity.
                ScreenNameHelper.getScreenName(this@MainFragment)?.let {
                    (activity as MainActivity).trackingService.trackScreen(
                        activity as Activity, it, ScreenNameHelper.getUtmParams(this@MainFragment)
                    )
                }

                // Re-expands the app bar so each newly selected tab starts with the toolbar shown.
                appBarLayout.setExpanded(true, true)
            }

            // The tab being left is told its FAB is detached before the new tab's FAB is queried
            // through onFabChanged.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val fragment = adapter.getItem(tab.position)
                detachFab(fragment)
            }

            // Tapping the selected tab again returns that tab to its first screen. This needs
            // every tab fragment to be a Navigator.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val fragment = adapter.getItem(tab.position)
                (fragment as Navigator).navigateBackToFirst()
            }
        })
    }

    private fun detachFab(fragment: Fragment) {
        if (fragment is FabDisplayable) {
            fragment.onFabDetached()
        }
    }

    /**
     * Null when no view exists yet or when the current tab has no title.
     */
    override fun getTitle(): String? =
        when (val fragment = currentFragment) {
            is TitleProvider -> fragment.title
            else -> null
        }

    /**
     * getPosition returns -1 for a sender that is not a tab, which never equals currentItem, so
     * such senders are ignored along with hidden tabs.
     */
    override fun onChanged(sender: TitleProvider) {
        if (!isViewCreated) {
            return
        }
        val senderIndex = adapter.getPosition(sender as Fragment)
        if (senderIndex == viewPager.currentItem) {
            onTitleChanged()
        }
    }

    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        val arguments = Bundle().apply {
            putBoolean(IS_REFRESHABLE, true)
        }
        // Replacing position 0 clears the old Home ParentFragment's children. notifyDataSetChanged
        // then drops the refreshable fragment from the pager.
        adapter.replaceFragment(0,
            ParentFragment.newInstance(getHomeTabViewType(), arguments),
            "Home",
            R.drawable.ic_menu_home
        )
        for (i in 0 until adapter.count) {
            tabLayout.getTabAt(i)?.apply {
                setIcon(adapter.getIcon(i))
                customView = adapter.getCustomView(i)
                text = adapter.getPageTitle(i)
            }
        }
        activity?.invalidateOptionsMenu()
    }

    /**
     * For a business, isHeadquarter gives HEADQUARTER_HOME, otherwise canBrowseNeighbourhoods
     * gives HOME_LIST, otherwise FREE_BUSINESS_HOME. For example, a business that is not a
     * headquarter and can browse gets HOME_LIST. Organisations and publications get HOME_LIST or
     * ORGANISATION_HOME, and personal accounts or a missing type get HOME_LIST.
     */
    private fun getHomeTabViewType(): ViewType {
        return when ((LoginInfo.getAccount() as? Account.Organisation)?.organisation?.type) {
            Organisation.Type.BUSINESS -> {
                if ((LoginInfo.getAccount() as? Account.Organisation)?.organisation?.isHeadquarter.orFalse()) {
                    ViewType.HEADQUARTER_HOME
                } else if ((LoginInfo.getAccount() as? Account.Organisation)?.organisation?.canBrowseNeighbourhoods.orFalse()) {
                    ViewType.HOME_LIST
                } else if ((LoginInfo.getAccount() as? Account.Organisation)?.organisation?.isFeatured.orFalse()) {
                    ViewType.FREE_BUSINESS_HOME
                } else ViewType.FREE_BUSINESS_HOME
            }
            Organisation.Type.ORGANISATION, Organisation.Type.PUBLICATION -> {
                if ((LoginInfo.getAccount() as? Account.Organisation)?.organisation?.canBrowseNeighbourhoods.orFalse()) {
                    ViewType.HOME_LIST
                } else {
                    ViewType.ORGANISATION_HOME
                }
            }
            else -> ViewType.HOME_LIST
        }
    }

    /**
     * Any count of 0 or below hides the badge. A count of 3 shows the text "3".
     */
    private fun setBadge(badgeView: BadgeView, count: Int) {
        if (count > 0) {
            badgeView.show()
            badgeView.text = count.toString()
        } else {
            badgeView.hide()
        }
    }

    /**
     * Null until onViewCreated has run, so every delegating method falls back to its default
     * before then.
     */
    override fun getCurrentFragment(): Fragment? =
        if (!isViewCreated) {
            null
        } else adapter.getItem(viewPager.currentItem)

    /**
     * Back is possible when the current child can go back, or when the user is on any tab other
     * than Home, where back jumps to Home.
     */
    override fun canGoBack(): Boolean {
        if (canChildGoBack()) {
            return true
        }
        return viewPager.currentItem != TAB_HOME
    }

    /**
     * The back indicator is hidden when the only back action left is the jump to the Home tab.
     */
    override fun hideBackIndicator(): Boolean {
        return viewPager.currentItem != TAB_HOME && !canChildGoBack()
    }

    protected fun canChildGoBack(): Boolean {
        return (currentFragment as? PeekBackHandler)?.canGoBack().orFalse()
    }

    /**
     * If we're on the home tab, we can't go back
     */
    override fun onBackPressed(): Boolean {
        // if the current child can peek back and we're handled, return true
        (currentFragment as? PeekBackHandler)?.let {
            // Both must be true. If the child reports it can go back but does not consume the
            // press, handling falls through to the tab switch.
            if (it.canGoBack() && it.onBackPressed()) {
                return true
            }
        }

        // if we're not already handled, and we're not on the the first tab, take us to the first tab.
        if (viewPager.currentItem != TAB_HOME) {
            // The smooth scroll updates the tab indicator through `listener`.
            viewPager.setCurrentItem(TAB_HOME, true)
            return true
        }

        // If we're on the first tab, let the activity handle this
        return false
    }

    /**
     * Same rule as the title callback: only the visible tab's back-state change is passed up.
     */
    override fun onChanged(sender: PeekBackHandler) {
        if (!isViewCreated) {
            return
        }
        val senderIndex = adapter.getPosition(sender as Fragment)
        if (senderIndex == viewPager.currentItem) {
            onCanGoBackChanged()
        }
    }

    /**
     * Only a FAB change from the visible tab triggers onFabChanged, which this class gets from its
     * superclass.
     */
    override fun onChanged(sender: FabDisplayable) {
        if (!isViewCreated) {
            return
        }
        val senderIndex = adapter.getPosition(sender as Fragment)
        if (senderIndex == viewPager.currentItem) {
            onFabChanged()
        }
    }

    /**
     * Nothing is reported when the parent does not implement the listener.
     */
    private fun onCanGoBackChanged() {
        (parentFragment as? PeekBackHandler.OnCanGoBackChangedListener)?.onChanged(this)
    }

    /**
     * Only ParentFragment tabs re-evaluate their toolbar customisation. Other fragment types are
     * skipped.
     */
    private fun evaluateToolbarCustomisable() {
        (currentFragment as? ParentFragment)?.evaluateToolbarCustomisable()
    }

    /**
     * Forwards to every tab, not only the current one, because all tab fragments stay alive.
     */
    override fun handleOnStop() {
        (0 until adapter.count).map { adapter.getItem(it) }
            .filterIsInstance<ActivityListener>()
            .forEach { it.handleOnStop() }
    }

    /**
     * Every ActivityListener tab receives every result, so each must check requestCode itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (0 until adapter.count).map { adapter.getItem(it) }
            .filterIsInstance<ActivityListener>()
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Gives the current tab a chance to act, then reports the item as consumed whatever the tab
     * returned.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        currentFragment?.onContextItemSelected(item)
        return true
    }

    /**
     * The verify item is added only for unverified users. The switch-account item is always
     * inflated, and onPrepareOptionsMenu decides whether it shows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!LoginInfo.isVerified()) {
            inflater.inflate(R.menu.menu_verify, menu)
        }
        inflater.inflate(R.menu.menu_switch_account, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.menu_switch_account)

        // The account switcher shows only for users with more than one account.
        if (LoginInfo.getUser()?.hasMultipleAccounts().orFalse()) {
            menuItem.isVisible = true
            val context = requireContext()

            // Set icon
            val pixelSize = context.dpToPixel(24F)
            val pixelRound = context.dpToPixel(2F)
            val imageSize = ImageSize(pixelSize, pixelSize)
            val avatar = LoginInfo.getAccount().avatar
            var success = false
            // success becomes true as soon as the avatar URL resolves and loading starts, not when
            // loading finishes. The icon changes later in onLoadingComplete, and the fallback icon
            // is used only when there is no usable URL.
            UrlUtils.getUrl((avatar as? AvatarModel.Url)?.url)?.let {
                val imageOptions = DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(false)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .postProcessor { bitmap ->
                        val widthScale = pixelSize.toFloat() / bitmap.width.toFloat()
                        val heightScale = pixelSize.toFloat() / bitmap.height.toFloat()
                        val scale = min(widthScale, heightScale)
                        val finalWidth = (bitmap.width * scale).toInt()
                        val finalHeight = (bitmap.height * scale).toInt()
                        Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
                    }
                    .build()
                ImageLoader.getInstance().displayImage(
                    it, NonViewAware(
                        imageSize, ViewScaleType.FIT_INSIDE
                    ), imageOptions, object : SimpleImageLoadingListener() {
                        override fun onLoadingComplete(imageUri: String?, view: View?, bitmap: Bitmap) {
                            val roundedDrawable = RoundedDrawable(bitmap)
                            roundedDrawable.setCornerRadius(pixelRound.toFloat())
                            menuItem.icon = roundedDrawable
                        }
                    })
                success = true
            }
            if (!success) {
                // Chooses the fallback icon by account kind: a business icon for an organisation,
                // an account icon for a user.
                menuItem.setIcon(
                    when (LoginInfo.getAccount()) {
                        is Account.Organisation -> R.drawable.ic_business
                        is Account.User -> R.drawable.ic_account
                    }
                )
            }
        } else {
            // Only show if we have multiple accounts
            menuItem.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both handled items return true, so no other fragment receives them.
            R.id.menu_verify -> {
                verify()
                true
            }
            R.id.menu_switch_account -> {
                // Shows the account picker dialog and returns true to consume the item.
                SwitchAccountDialog.showPickAccountDialog(requireContext(), bus, navigator)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun verify() {
        // Shows the verify dialog, which gets the navigator to use for navigation.
        UnverifiedDialogs.showVerifyDialog(requireContext(), navigator)
    }

    /**
     * Passes menu visibility to the current tab and, when becoming visible after view creation,
     * expands the app bar again.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        currentFragment?.setMenuVisibility(menuVisible)
        if (isViewCreated && menuVisible) {
            appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * Each delegating query below answers false, or 0 for fabIcon, when the current tab does not
     * implement the interface or there is no current tab.
     */
    override fun isToolbarFloating(): Boolean =
        (currentFragment as? ToolbarCustomisable)?.isToolbarFloating.orFalse()

    override fun isSpinnerCustomised(toolbarSpinner: Spinner): Boolean {
        return (currentFragment as? ToolbarCustomisable)?.isSpinnerCustomised(toolbarSpinner).orFalse()
    }

    override fun isFabDisplayed(fab: FloatingActionButton): Boolean {
        return (currentFragment as? FabDisplayable)?.isFabDisplayed(fab).orFalse()
    }

    override fun shouldOffsetFab(): Boolean {
        return (currentFragment as? FabDisplayable)?.shouldOffsetFab().orFalse()
    }

    override fun fabIcon(): Int {
        return (currentFragment as? FabDisplayable)?.fabIcon().orZero()
    }

    override fun onFabClicked() {
        (currentFragment as? FabDisplayable)?.onFabClicked()
    }

    override fun onFabDetached() {
        (currentFragment as? FabDisplayable)?.onFabDetached()
    }

    override fun getNestedScrollOffset(): Int {
        // The vertical offset of the app bar from its behaviour. It is 0 when fully expanded and
        // negative as the bar collapses.
        return appBarLayoutBehavior.topAndBottomOffset
    }

    /**
     * The tab position is the index into tabInfos, so the order of addFragment calls fixes the tab
     * order.
     */
    private class Adapter(fm: FragmentManager, val context: Context) : CustomViewTabLayout.CustomerViewFragmentPageAdapter(fm) {

        private val tabInfos = ArrayList<TabInfo>()

        /**
         * Linear search by equality. It returns -1 when the fragment is not one of the tabs.
         */
        fun getPosition(fragment: Fragment): Int {
            tabInfos.forEachIndexed { index, tabInfo ->
                if (tabInfo.fragment == fragment) {
                    return index
                }
            }
            return -1
        }

        private fun createTab(fragment: Fragment, title: String, @DrawableRes drawable: Int): TabInfo {
            // Inflated with no parent, so layout params are set explicitly to fill the tab.
            val customView = LayoutInflater.from(context).inflate(R.layout.tab_indicator, null).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // The badge is attached to the indicator's icon view and uses 10sp text with no
            // margin.
            val badgeView = BadgeView(context, customView.findViewById<View>(android.R.id.icon))
            badgeView.setBadgePosition(2)
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            badgeView.setBadgeMargin(0)
            return TabInfo(fragment, title, drawable, customView, badgeView)
        }

        fun addFragment(fragment: Fragment, title: String, @DrawableRes drawable: Int) {
            val tabInfo = createTab(fragment, title, drawable)
            tabInfos.add(tabInfo)
        }

        /**
         * This requires the fragment at position to be a ParentFragment. Its children are removed
         * before the entry is replaced. notifyDataSetChanged then asks getItemPosition about every
         * live page.
         */
        fun replaceFragment(position: Int, fragment: Fragment, title: String, @DrawableRes drawable: Int) {
            (tabInfos[position].fragment as ParentFragment).removeAllChildren()
            tabInfos[position] = createTab(fragment, title, drawable)
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
            return tabInfos[position].fragment
        }

        override fun getCount(): Int {
            return tabInfos.size
        }

        override fun getCustomView(position: Int): View {
            return tabInfos[position].customView
        }

        override fun getIcon(position: Int): Int {
            return tabInfos[position].drawable
        }

        override fun getPageTitle(position: Int): String {
            return tabInfos[position].title
        }

        fun getBadgeView(position: Int): BadgeView {
            return tabInfos[position].badgeView
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // An exception from the base setPrimaryItem is reported to Crashlytics instead of
            // crashing the app.
            try {
                super.setPrimaryItem(container, position, obj)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Refreshable tabs are recreated when the data set changes
        override fun getItemPosition(fragment: Any): Int {
            // POSITION_NONE makes the pager destroy the page and ask getItem again, so only
            // ParentFragments created with IS_REFRESHABLE set are recreated. requireArguments
            // throws for a ParentFragment without arguments.
            Timber.d("Adapter item ->$fragment")
            return when (fragment) {
                is ParentFragment -> {
                    val arguments = fragment.requireArguments()
                    when {
                        arguments.getBoolean(IS_REFRESHABLE, false) -> POSITION_NONE
                        else -> POSITION_UNCHANGED
                    }
                }
                else -> {
                    POSITION_UNCHANGED
                }
            }
        }
    }

    companion object {
        /**
         * Argument key shared with ParentFragment instances. Only the Home tab sets it.
         */
        const val IS_REFRESHABLE: String = "IS_REFRESHABLE"
        /**
         * Argument key holding the index of the tab to select when the view is created.
         */
        const val KEY_TAB: String = "TAB"
        /**
         * Bundle key for didRequestPostNotificationsPermission.
         */
        private const val SAVEDSTATE_DID_REQUEST_NOTIFICATIONS_PERMISSION =
            "didShowNotifPermissionRequest"

        const val TAG: String = "MainFragment"

        /**
         * These indices must match the order of addFragment calls in setupAdapter.
         */
        const val TAB_HOME: Int = 0
        const val TAB_MESSAGES: Int = 1
        const val TAB_MENU: Int = 2
        const val TAB_ME: Int = 3
        const val TAB_NOTIFICATIONS: Int = 4
    }
}

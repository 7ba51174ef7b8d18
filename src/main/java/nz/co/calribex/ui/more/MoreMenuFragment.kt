/*
 * Builds the "more" navigation menu and publishes it for the NavigationMenuFragment base to
 * display. createMenu reads the current login state from LoginInfo, prefs and widgetsService and
 * assembles a fresh tree of sections and items. Each item gets a visibility, a lock hint, a
 * destination view type, a URL or a custom action. The tree is pushed into a BehaviorRelay when
 * the view is created, and again whenever an account, dashboard or widget event reaches a
 * subscriber method. Dagger injects the fragment in onAttach before anything else runs, and logout
 * posts a LogoutEvent once the optional server call finishes.
 */
package nz.co.calribex.ui.more

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jakewharton.rxrelay.BehaviorRelay
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.Config
import nz.co.calribex.R
import nz.co.calribex.activity.LogoutEvent
import nz.co.calribex.activity.WidgetsService
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.model.MoreMenuItem
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.authentication.LogoutRequest
import nz.co.calribex.ui.account.AddressVerificationDialog
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.Utils
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orTrue
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.inflate
import nz.co.calribex.util.analytics.ScreenNameProvider

import timber.log.Timber

/**
 * Serves as a menu screen, a title and screen-name source, and an injector host for its child
 * dialogs through the nested Module.
 */
class MoreMenuFragment : NavigationMenuFragment(), TitleProvider, ScreenNameProvider, HasAndroidInjector {
    override fun getTitle(): String =
        getString(R.string.menu_more)

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var widgetsService: WidgetsService

    /**
     * A BehaviorRelay keeps the most recently published section and replays it to later
     * subscribers, so each rebuild replaces the whole menu rather than patching it.
     */
    private val menu = BehaviorRelay.create<Menu.Section>()
    override fun getMenu(): BehaviorRelay<Menu.Section> = menu

    /**
     * Set only when the unverified-user footer is added in onViewCreated; for verified users it
     * stays null.
     */
    private var footerBinder: ViewBinding<Void>? = null

    /**
     * Analytics separates the public, unverified menu from the signed-in one.
     */
    override fun provideScreenName(): String = if (!LoginInfo.isVerified()) "Public Menu Screen" else "Menu Screen"

    /**
     * Returns null when the fragment has no context. Otherwise each call builds a new section from
     * scratch, so visibility and locks reflect LoginInfo at build time, and a rebuild is the only
     * way to refresh them.
     */
    private fun createMenu(): Menu.Section? = context?.let { context ->
        Menu.Section(context = context).apply {
            // Two neighbourhoods entries exist: this one shows only to unverified users, and the
            // one near the end shows only to verified users. Exactly one appears, at a different
            // position depending on verification.
            items.add(Menu.Item(title = context.getString(R.string.menu_neighbourhoods), context = context).apply {
                viewType = ViewType.NEIGHBOURHOOD_LIST
                showChevron = true
                visible = !LoginInfo.isVerified()
            })
            items.add(Menu.Item(title = context.getString(R.string.menu_neighbours), context = context).apply {
                // Custom behaviour for neighbours depending on the user account
                val user = LoginInfo.getUser()
                // With no user, none of the branches run, and the item keeps its defaults: no view
                // type, action or lock hint.
                if (user != null) {
                    // An organisation-only user has no personal account, so the item is locked and
                    // offers to create one instead of navigating.
                    if (user.isOrganisationOnlyUser) {
                        hintImage = R.drawable.ic_lock
                        action = {
                            SwitchAccountDialog.showCreatePersonalAccountDialog(context = context!!, navigator = navigator!!)
                        }
                    } else {
                        // This when has no else branch, so an account that is neither User nor
                        // Organisation, such as null, leaves the item unconfigured.
                        when (LoginInfo.getAccount()) {
                            is Account.User -> {
                                viewType = ViewType.NEIGHBOUR_LIST
                                showChevron = true
                                // Paired with the locked neighbours entry added further down,
                                // which is visible only to unverified users, so a verified
                                // personal account sees this navigable entry.
                                visible = LoginInfo.isVerified()
                            }
                            is Account.Organisation -> {
                                hintImage = R.drawable.ic_lock
                                // An organisation account must first switch to its personal
                                // account; the callback then navigates to the neighbour list.
                                action = {
                                    SwitchAccountDialog.showSwitchToPersonalAccountDialog(context = context!!, bus = bus) {
                                        navigator.navigate(ViewType.NEIGHBOUR_LIST)
                                    }
                                }
                            }
                        }
                    }
                }
            })
            items.add(Menu.Item(title = context.getString(R.string.menu_market), context = context).apply {
                viewType = ViewType.MARKET
                showChevron = true
            })
            items.add(Menu.Item(title = context.getString(R.string.menu_publications), context = context).apply {
                viewType = ViewType.PUBLICATION_LIST
                showChevron = true
            })
            items.add(Menu.Item(title = context.getString(R.string.menu_business), context = context).apply {
                viewType = ViewType.BUSINESS_LIST
                showChevron = true
            })
            items.add(Menu.Item(title = context.getString(R.string.menu_organisations), context = context).apply {
                viewType = ViewType.ORGANISATION_LIST
                showChevron = true
            })
            items.add(Menu.Item(title = context.getString(R.string.menu_property), context = context).apply {
                url = "/public/property"
                showChevron = true
            })
            // This is the unverified counterpart of the neighbours entry above: it is shown with a
            // lock but still carries a view type to navigate to.
            items.add(Menu.Item(title = context.getString(R.string.menu_neighbours), context = context).apply {
                viewType = ViewType.NEIGHBOUR_LIST
                showChevron = true
                visible = !LoginInfo.isVerified()
                hintImage = R.drawable.ic_lock
            })

            // Custom behaviour for groups depending on the user account
            items.add(Menu.Item(title = context.getString(R.string.menu_groups), context = context).apply {
                val user = LoginInfo.getUser()
                if (user != null) {
                    // This uses the same three-way split as neighbours. The difference is that a
                    // personal account here is always visible and only locked while unverified.
                    if (user.isOrganisationOnlyUser) {
                        hintImage = R.drawable.ic_lock
                        action = {
                            SwitchAccountDialog.showCreatePersonalAccountDialog(context = this@MoreMenuFragment.context!!, navigator = navigator!!)
                        }
                    } else {
                        when (LoginInfo.getAccount()) {
                            is Account.User -> {
                                viewType = ViewType.GROUP_LIST
                                showChevron = true
                                // An unverified personal account still navigates to groups, and
                                // the lock icon is only a hint.
                                hintImage = if (LoginInfo.isVerified()) null else R.drawable.ic_lock
                            }
                            is Account.Organisation -> {
                                hintImage = R.drawable.ic_lock
                                action = {
                                    SwitchAccountDialog.showSwitchToPersonalAccountDialog(context = this@MoreMenuFragment.context!!, bus = bus) {
                                        navigator.navigate(ViewType.GROUP_LIST)
                                    }
                                }
                            }
                        }
                    }
                }
            })

            items.add(Menu.Item(title = context.getString(R.string.menu_events), context = context).apply {
                val account = LoginInfo.getAccount()
                // Branch order matters here: organisation-only users are caught first, whatever
                // the current account is. A missing user is treated as not organisation-only.
                when {
                    LoginInfo.getUser()?.isOrganisationOnlyUser == true -> {
                        hintImage = R.drawable.ic_lock
                        action = {
                            SwitchAccountDialog.showCreatePersonalAccountDialog(context = context!!, navigator = navigator!!)
                        }
                    }
                    account is Account.User -> {
                        viewType = ViewType.EVENT_LIST
                        showChevron = true
                        hintImage = if (LoginInfo.isVerified()) null else R.drawable.ic_lock
                    }
                    account is Account.Organisation -> {
                        // Organisations allowed to browse neighbourhoods go straight to events.
                        // Others get an account picker with onlyOrganisations set, and the
                        // callback then navigates to the event list.
                        if (account.organisation.canBrowseNeighbourhoods) {
                            showChevron = true
                            viewType = ViewType.EVENT_LIST
                        } else {
                            hintImage = R.drawable.ic_lock
                            action = {
                                SwitchAccountDialog.showPickAccountDialog(context = this@MoreMenuFragment.context!!, bus = bus, navigator = navigator!!, onlyOrganisations = true) {
                                    navigator.navigate(ViewType.EVENT_LIST)
                                }
                            }
                        }
                    }
                }
            })

            // This neighbourhoods entry is visible only to verified users; the first entry covers
            // unverified ones.
            items.add(Menu.Item(title = context.getString(R.string.menu_neighbourhoods), context = context).apply {
                viewType = ViewType.NEIGHBOURHOOD_LIST
                showChevron = true
                visible = LoginInfo.isVerified()
            })
            // The leads section is built only for users flagged as lead or admin. It is added as a
            // nested section inside the top section's items, after the neighbourhoods entry.
            if (LoginInfo.getUser()?.isLead == true || LoginInfo.getUser()?.isAdmin == true) {
                val leadsSection = Menu.Section(context = context)
                // The title falls back to an empty string if the section's context is null.
                leadsSection.items.add(Menu.Item(title = leadsSection.context?.getString(R.string.menu_leads) ?: "", context = leadsSection.context).apply {
                    // Personal accounts open leads directly. Organisation accounts see a lock and
                    // must switch to their personal account first, and any other account value
                    // leaves the item inert.
                    when (LoginInfo.getAccount()) {
                        is Account.User -> {
                            viewType = ViewType.LEADS
                            showChevron = true
                        }
                        is Account.Organisation -> {
                            hintImage = R.drawable.ic_lock
                            action = {
                                SwitchAccountDialog.showSwitchToPersonalAccountDialog(context = this@MoreMenuFragment.context!!, bus = bus) {
                                    navigator.navigate(ViewType.LEADS)
                                }
                            }
                        }
                    }
                })
                items.add(leadsSection)
            }

            // A null dashboard, a null list or an empty list adds no section. Otherwise each
            // dashboard entry becomes a URL item, in list order, inside one extra section.
            LoginInfo.getDashboard()?.moreMenuItems?.let { moreMenuItems ->
                if (moreMenuItems.isNotEmpty()) {
                    val additionalItemsSection = Menu.Section(context = context)
                    moreMenuItems.forEach {
                        // Items flagged new get a dot image prefixed by getMoreMenuText; other
                        // items use their plain title.
                        val itemTitle = getMoreMenuText(it)
                        additionalItemsSection.items.add(Menu.Item(title = itemTitle, context = additionalItemsSection.context).apply {
                            val link = it.url
                            url = link
                        })
                    }
                    items.add(additionalItemsSection)
                }
            }

            // The settings section is always added last, so invite, settings, help, partners,
            // rate, dev mode and logout sit at the bottom in this order.
            val settingsSection = Menu.Section(context = context)
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_invite) ?: "", context = settingsSection.context).apply {
                viewType = ViewType.INVITE
                showChevron = true
                // && short-circuits, so the user is read only once LoginInfo reports verification.
                // Invite is hidden from unverified and organisation-only users.
                visible = LoginInfo.isVerified() && !LoginInfo.getUser()!!.isOrganisationOnlyUser
            })
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_settings) ?: "", context = settingsSection.context).apply {
                viewType = ViewType.SETTINGS_LIST
                showChevron = true
                visible = LoginInfo.isVerified() && !LoginInfo.getUser()!!.isOrganisationOnlyUser
            })
            // The help blog opens a relative URL and is shown to verified users only, without a
            // chevron.
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_help_blog) ?: "", context = settingsSection.context).apply {
                url = "/blog"
                visible = LoginInfo.isVerified()
            })
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_help) ?: "", context = settingsSection.context).apply {
                viewType = ViewType.HELP_MENU
                showChevron = true
            })
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_partners) ?: "", context = settingsSection.context).apply {
                // Visibility depends on the partner banners held by widgetsService at build time.
                // A WidgetUpdatedEvent triggers a rebuild that re-evaluates it.
                visible = widgetsService.getPartnerBanners()?.isNullOrEmpty().orTrue().not()
                viewType = ViewType.PARTNERS
                showChevron = true
            })
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_rate) ?: "", context = settingsSection.context).apply {
                // The activity is read when the item is tapped, not when the menu is built.
                action = { Utils.launchPlayStore(activity) }
                visible = LoginInfo.isVerified()
            })
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_dev_mode) ?: "", context = settingsSection.context).apply {
                // Shown when dev mode is enabled in prefs or when the user's admin flag is set;
                // the same condition adds the host name to the version footer.
                visible = prefs.devModeEnabled || LoginInfo.getUser()?.isAdmin.orFalse()
                viewType = ViewType.DEV_MODE
            })
            // Logout is always visible, whatever the verification state.
            settingsSection.items.add(Menu.Item(title = settingsSection.context?.getString(R.string.menu_logout) ?: "", context = settingsSection.context).apply {
                action = { logout() }
            })
            items.add(settingsSection)
        }
    }

    /**
     * Footers are added before the first menu is published. The verification footer comes first
     * for unverified users, then the version footer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!LoginInfo.isVerified())
            // The binding is kept in footerBinder while its view is attached as a footer. Both
            // click handlers are bound as function references.
            addFooterView(MoreMenuFooterBinder(::onVerifyClick, ::onInvitationClick).toBinding(recyclerView).also { footerBinder = it }.view)
        addFooterView(FooterBinder(text = version).toBinding(recyclerView).view)
        // This is the initial publish; later rebuilds come only from the event handlers below.
        menu.call(createMenu())
    }

    /**
     * The user's email is passed under "key.email" so the verification flow can use it. It is null
     * when there is no user.
     */
    fun onVerifyClick() {
        navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, Bundle().apply { putString("key.email", LoginInfo.getUser()?.emailAddress) })
    }

    /**
     * This mirrors onVerifyClick but opens invite-code signup with the same "key.email" extra.
     */
    fun onInvitationClick() {
        navigator.navigate(ViewType.SIGNUP_INVITE_CODE, Bundle().apply { putString("key.email", LoginInfo.getUser()?.emailAddress) })
    }

    /**
     * The getter recomputes on each read. For example, with dev mode on, the text becomes "Version
     * 5.24.1" followed by a space and the configured host name.
     */
    val version: String
        get() = "Version 5.24.1" + if (prefs.devModeEnabled || LoginInfo.getUser()?.isAdmin.orFalse()) " ${Config.getHostName()}" else ""

    /**
     * The dialog is shown through childFragmentManager under a fixed tag. Its injector comes from
     * the Module below through androidInjector.
     */
    fun verifyAddress() {
        AddressVerificationDialog().show(childFragmentManager, "AddressVerificationDialog")
    }

    /**
     * Child fragments such as AddressVerificationDialog are injected through this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * All three handlers rebuild and republish the whole menu, because each event can change which
     * items are visible or locked.
     */
    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        menu.call(createMenu())
    }

    @Subscribe
    fun handle(event: nz.co.calribex.ui.signin.DashboardUpdatedEvent) {
        menu.call(createMenu())
    }

    @Subscribe
    fun handle(event: nz.co.calribex.ui.signin.WidgetUpdatedEvent) {
        menu.call(createMenu())
    }

    /**
     * Renders the version line; the text is fixed at construction.
     */
    class FooterBinder(val text: String) : ViewBinder<Void> {
        override fun createView(parent: ViewGroup) = parent.inflate(R.layout.version_footer)

        override fun initView(view: View) {
            // The text is set once when the view is initialised. bind has nothing to do because
            // the model type is Void.
            view.findViewById<TextView>(R.id.text).setText(text)
        }

        override fun bind(model: Void, view: View) {
        }
    }

    /**
     * Progress is shown first. When the login is remembered, a LogoutRequest is sent, and the
     * progress is hidden in both outcomes before LogoutEvent is posted.
     */
    fun logout() {
        progressDisplay.showProgress(true)
        if (LoginInfo.isRemembered()) {
            val request = LogoutRequest()
            spiceManager.execute(request, request.createCacheKey(), -1L, object : RequestListener<ResultResponse> {
                override fun onRequestSuccess(response: ResultResponse) {
                    progressDisplay.showProgress(false)
                    // A server-side failure is only logged. Logout continues either way.
                    if (!response.isSuccess) {
                        Timber.e(getString(R.string.logout_fail))
                    }
                    bus.post(LogoutEvent())
                }

                override fun onRequestFailure(spiceException: SpiceException) {
                    progressDisplay.showProgress(false)
                    AlertUtils.logSpiceException("Something went wrong logging out. Please try again.", spiceException)
                    // The local logout proceeds even when the request fails, so a user is never
                    // stuck signed in because of a network error.
                    bus.post(LogoutEvent())
                }
            })
        } else {
            // Without a remembered login, no server call is made and LogoutEvent is posted at
            // once.
            bus.post(LogoutEvent())
        }
    }

    /**
     * Builds the display text for a dashboard menu item, prefixing new items with a dot image.
     * @param moreMenuItem the menu item
     * @return Text to display for the item.
     */
    private fun getMoreMenuText(moreMenuItem: MoreMenuItem): CharSequence {
        // The string starts with a placeholder character that the ImageSpan covers over range 0 to
        // 1, followed by three spaces. For example, the title "Pets" becomes ".   Pets", and only
        // the first character is drawn as the circle.
        return if (moreMenuItem.isNew) {
            SpannableString(".   ${moreMenuItem.title}").apply {
                // The drawable needs explicit bounds for ImageSpan to size it; here they are its
                // intrinsic width and height.
                val imageSpan = context!!.getDrawable(R.drawable.ic_circle)?.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }?.let {
                    ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
                }
                this.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else
            moreMenuItem.title
    }

    /**
     * Returning false tells the base fragment this screen has no toolbar.
     */
    override fun hasToolbar(): Boolean {
        return false;
    }

    /**
     * Binds this fragment as the ChildFragment that ChildFragmentModule expects. It also generates
     * the injector for AddressVerificationDialog, which androidInjector dispatches to.
     */
    @dagger.Module(includes = [ChildFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun childFragment(fragment: MoreMenuFragment): ChildFragment

        @ContributesAndroidInjector
        abstract fun addressVerificationDialog(): AddressVerificationDialog
    }
}

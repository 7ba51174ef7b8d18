/*
 * Builds the account-dependent "Me" menu and the profile header above it, and rebuilds both when a
 * dashboard or account update event arrives. createMenu reads the current user, account and
 * dashboard from LoginInfo and pushes a fresh Menu.Section into a relay, which getMenu hands to
 * the base menu fragment. Items made through accountSpecificMenuItem open their screen directly
 * only for a personal account. Otherwise they show a lock and a dialog instead. The header binding
 * is created in onViewCreated, and the event handlers rebind it, so they rely on that step having
 * run first.
 */
package nz.co.calribex.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.jakewharton.rxrelay.BehaviorRelay
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import nz.co.calribex.R
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.User
import nz.co.calribex.services.dashboard.Dashboard
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.business.BusinessMenuFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.ui.more.NavigationMenuFragment
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.ui.signin.DashboardUpdatedEvent
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.orFalse
import javax.inject.Inject

@ScreenName("Me Screen")
class ProfileFragment : NavigationMenuFragment(), TitleProvider {
    override fun getTitle(): String {
        return getString(R.string.menu_profile)
    }

    override fun getMenu(): BehaviorRelay<Menu.Section> {
        return menuRelay
    }

    /**
     * A BehaviorRelay replays its latest value, so a subscriber that arrives after the menu was
     * pushed still receives the current section, and each later call replaces it.
     */
    private val menuRelay = BehaviorRelay.create<Menu.Section>()

    private fun createMenu(): Menu.Section {
        // The context!! here needs the fragment to be attached, which holds for the calls from
        // onViewCreated and from the event handlers.
        val section = Menu.Section(null, context = context!!)

        val user: User? = LoginInfo.getUser()
        // Show these menu items according to whether the user is using more than one account
        if (user != null) {
            item(section, section.context?.getString(R.string.menu_switch_account) ?: "") { it ->
                it.showChevron = true
                it.action = {
                    SwitchAccountDialog.showPickAccountDialog(context!!, bus, navigator)
                }
                // The item is always added and only its visible flag changes, so the section has
                // the same items for every user.
                it.visible = user.hasMultipleAccounts()
            }
            item(section, "Get Personal Account") { it ->
                it.showChevron = true
                val bundle = Bundle()
                bundle.putString("key.email", LoginInfo.getUser()?.emailAddress)
                it.bundle = bundle
                it.viewType = ViewType.SIGNUP_VERIFY_ADDRESS
                it.visible = user.isOrganisationOnlyUser
            }
            // This condition repeats the two visible flags above, so the thin separator appears
            // only when at least one of those items is shown.
            if (user.hasMultipleAccounts() || user.isOrganisationOnlyUser) section.separator { isThin = true }
        }

        val account = LoginInfo.getAccount()
        if (account is Account.Organisation) {
            val organisation = account.organisation
            // A null organisation gives a null type, which falls to the empty else branch, so no
            // organisation items or separator are added.
            when (organisation?.type) {
                Organisation.Type.BUSINESS -> {
                    item(section, "My Business") { it ->
                        it.showChevron = true
                        it.bundle = BusinessDetailFragment.newBundle(organisation)
                        it.viewType = ViewType.BUSINESS_DETAIL
                    }
                    item(section, "Dashboard") { it ->
                        it.showChevron = true
                        // The slug is put into a relative path, so slug "acme" gives
                        // "/business/acme/dashboard".
                        it.url = String.format("/business/%s/dashboard", organisation.slug)
                    }
                    item(section, "Edit Business") { it ->
                        it.showChevron = true
                        it.bundle = BusinessMenuFragment.newBundle(organisation.slug)
                        it.viewType = ViewType.BUSINESS_EDIT_MENU
                    }
                    section.separator { isThin = true }
                }
                Organisation.Type.PUBLICATION,
                Organisation.Type.ORGANISATION -> {
                    item(section, organisation?.name + " Page") { it ->
                        it.showChevron = true
                        it.bundle = Bundle().apply {
                            this.putSerializable("selected.org", organisation)
                        }
                        // Both types carry the organisation under "selected.org". Only the target
                        // screen differs between them.
                        it.viewType = if (organisation?.type == Organisation.Type.ORGANISATION) ViewType.ORGANISATION_DETAIL else ViewType.PUBLICATION_DETAIL
                    }
                    section.separator { isThin = true }
                }
                else -> {
                }
            }
        }


        // From here on, the user is read with !!, so these items assume someone is logged in. The
        // user check at the top of createMenu does not guard these lines.
        accountSpecificMenuItem(section, R.string.menu_my_posts, UserDetailFragment.newBundle(LoginInfo.getUser()!!, 0), ViewType.OWNER_PROFILE)
        accountSpecificMenuItem(section, R.string.menu_my_profile, UserDetailFragment.newBundle(LoginInfo.getUser()!!, 3), ViewType.OWNER_PROFILE)
        // URL items go through the overload below, which resolves the path with UrlUtils.getUrl
        // and opens it in WEB_VIEW.
        accountSpecificMenuItem(section, R.string.menu_my_badges, "/account/profile/${LoginInfo.getUser()!!.id}/badges")
        accountSpecificMenuItem(section, R.string.menu_my_invitations, "/account/my-invites")
        accountSpecificMenuItem(section, R.string.menu_my_recommendations, "/account/profile/${LoginInfo.getUser()!!.id}/recommendations")

        // The trailing lambda runs after the usual lock and navigation setup, so its visible flag
        // is applied on top of that setup.
        accountSpecificMenuItem(section, R.string.menu_contents_locker
                , "/homecontents") { it ->
                    val dashboard: Dashboard? = LoginInfo.getDashboard()
                    val contentsLockerInfo = dashboard?.contentsLockerInfo

                    val enableValue: String? = contentsLockerInfo?.get("enabled")

                    // String.toBoolean is true only for "true" in any letter case, so "TRUE" shows
                    // the item and "yes" or "1" hides it.
                    it.visible = enableValue?.toBoolean().orFalse()
                }

        return section
    }

    private fun accountSpecificMenuItem(section: Menu.Section, @StringRes title: Int, bundle: Bundle, viewType: ViewType, additionalParameters: ((Menu.Item) -> Unit)? = null) {
        // The lambda picks one of three set-ups. An organisation-only user gets a lock and a
        // create-personal-account prompt. A personal account navigates directly. An organisation
        // account gets a lock and a switch prompt.
        val item: Menu.Item = removableItem(section, section.context?.getString(title) ?: "") {
            // Captured when the menu is built, checked when the action runs
            val context = getContext()
            if (LoginInfo.getUser()!!.isOrganisationOnlyUser) {
                it.hintImage = R.drawable.ic_lock
                it.action = { SwitchAccountDialog.showCreatePersonalAccountDialog(context!!, navigator) }
            } else {
                val account = LoginInfo.getAccount()
                when (account) {
                    is Account.User -> {
                        it.bundle = bundle
                        it.viewType = viewType
                        it.showChevron = true
                    }
                    is Account.Organisation -> {
                        it.hintImage = R.drawable.ic_lock
                        // After the switch, the callback navigates to the same viewType and bundle
                        // that a personal account would have opened directly.
                        it.action = { SwitchAccountDialog.showSwitchToPersonalAccountDialog(context!!, bus, { navigator.navigate(viewType, bundle) }) }
                    }
                }
            }
        }
        // This runs after the item is fully configured, so a caller can override any field set
        // above, such as visibility.
        if (additionalParameters != null) {
            additionalParameters(item)
        }
    }

    private fun accountSpecificMenuItem(section: Menu.Section, @StringRes title: Int, url: String, additionalParameters: ((Menu.Item) -> Unit)? = null) {
        accountSpecificMenuItem(section, title, WebViewFragment.newBundle(UrlUtils.getUrl(url)), ViewType.WEB_VIEW, additionalParameters)
    }

    //region Header Binding
    private lateinit var binding: ViewBinding<Account>

    /**
     * This is handed to the header binder as the callback for its switch control.
     */
    fun onSwitchClick() {
        SwitchAccountDialog.showPickAccountDialog(context!!, bus, navigator)
    }

    /**
     * The destination depends on the active account. A personal account opens profile settings,
     * and an organisation account opens the detail screen for its type.
     */
    fun onAvatarClick() {
        val account = LoginInfo.getAccount()
        when (account) {
            is Account.User -> {
                // navigate to the account settings screen
                navigator.navigate(ViewType.SETTINGS_PROFILE)
            }
            is Account.Organisation -> {
                // navigate to the corporate profile page for this account
                val organisation = account.organisation
                // Other organisation types fall to the empty else branch, so tapping the avatar
                // does nothing for them.
                when (organisation.type) {
                    Organisation.Type.BUSINESS -> navigator.navigate(ViewType.BUSINESS_DETAIL, BusinessDetailFragment.newBundle(organisation))
                    Organisation.Type.ORGANISATION -> navigator.navigate(ViewType.ORGANISATION_DETAIL, Bundle().apply {
                        this.putSerializable("selected.org", organisation)
                    })
                    Organisation.Type.PUBLICATION -> navigator.navigate(ViewType.PUBLICATION_DETAIL, Bundle().apply {
                        this.putSerializable("selected.org", organisation)
                    })
                    else -> {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu is pushed before the header is bound, so the relay already holds a section when
        // the view first draws.
        menuRelay.call(createMenu())

        // The binder gets the user only once, here. Later events rebind only the account, so the
        // user passed in stays this snapshot.
        binding = ProfileHeaderBinder(LoginInfo.getUser(), this::onSwitchClick, this::onAvatarClick).toBinding(recyclerView)
        val account = LoginInfo.getAccount()
        binding.bind(account)
        addHeaderView(binding.view)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so bus and the other injected fields are set
        // before any later lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * This rebuilds the whole menu rather than patching items, because any item's visibility or
     * lock may depend on the new dashboard. It reuses binding, so onViewCreated must already have
     * set it.
     */
    @Subscribe
    fun handle(event: DashboardUpdatedEvent) {
        menuRelay.call(createMenu())

        val account = LoginInfo.getAccount()
        binding.bind(account)
    }

    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        // An account switch can change every account-specific item and the header, so both are
        // rebuilt from LoginInfo again.
        menuRelay.call(createMenu())

        val account = LoginInfo.getAccount()
        binding.bind(account)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    @Inject
    lateinit var bus: Bus
    //endregion

}

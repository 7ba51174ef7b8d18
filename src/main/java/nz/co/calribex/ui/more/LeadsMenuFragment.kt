/*
 * Builds the single-section leads navigation menu and supplies the screen title. getMenu creates
 * one section, adds six items in a fixed order, and routes each item either to an in-app view type
 * or to a relative url path, then emits the finished section.
 */
package nz.co.calribex.ui.more

import nz.co.calribex.R
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.profile.UserMessageFragment
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName
import rx.Observable

@ScreenName("Leads Menu Screen")
class LeadsMenuFragment : NavigationMenuFragment(), TitleProvider {
    override fun getMenu(): Observable<Menu.Section> {
        // context!! throws if the fragment is not attached, so getMenu must only run while it is
        // attached.
        val section = Menu.Section(null, context = context!!)
        section.items.add(
            Menu.Item(getString(R.string.menu_leads_forum), context = section.context)
                .apply { viewType = ViewType.LEADS_FORUM }
        )
        section.items.add(
            Menu.Item(getString(R.string.menu_leads_review), context = section.context)
                .apply { url = "/lead/moderation/message/list" }
        )
        section.items.add(
            Menu.Item(getString(R.string.menu_leads_directory), context = section.context)
                .apply { url = "/lead/directory" }
        )
        // getUser() may return null, and then the null neighbourhood name is passed into the
        // format string.
        val neighbourhood = LoginInfo.getUser()?.neighbourhood
        section.items.add(
            Menu.Item(
                getString(
                    R.string.menu_leads_neighbourhood_profile_photo,
                    neighbourhood?.name,
                ),
                context = section.context,
            )
                .apply { url = "/lead/edit/about" }
        )
        section.items.add(
            Menu.Item(getString(R.string.menu_leads_my_post), context = section.context)
                .apply {
                    viewType = ViewType.USER_MESSAGE
                    // The bundle captures the user as it was when the menu was built, not when the
                    // item is tapped.
                    bundle = UserMessageFragment.newBundle(LoginInfo.getUser(), true)
                }
        )
        section.items.add(
            Menu.Item(getString(R.string.menu_leads_resource_kit), context = section.context)
                .apply { url = "/lead-resource-kit" }
        )
        // just emits this one section and then completes.
        return Observable.just(section)
    }

    override fun getTitle(): String =
        getString(R.string.menu_leads)
}

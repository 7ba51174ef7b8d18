/*
 * Lists regions as a single menu section and hands the one the user picks to injected callbacks.
 * getMenu loads the regions from the region service, turns each into a menu item titled with its
 * name and tagged with the region itself, and onMenuItemClicked reads that tag back. Subscriptions
 * are cleared when the view is destroyed.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.activity.RegionService
import nz.co.calribex.model.Region
import nz.co.calribex.ui.more.DivorcedMenuFragment
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.extractResultResponse
import rx.Observable
import rx.subscriptions.CompositeSubscription

class RegionListFragment : DivorcedMenuFragment() {
    interface Callbacks {
        fun onRegionSelected(region: Region)
    }

    @Inject lateinit var callbacks: Callbacks
    @Inject lateinit var regionService: RegionService
    private var subscriptions = CompositeSubscription()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the callbacks and service are set before later
        // lifecycle steps use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
    }

    override fun onMenuItemClicked(item: Menu.Item) {
        // The tag was set to a Region in getMenu, so the cast holds for items built there.
        val region = item.tag as Region
        callbacks.onRegionSelected(region)
    }

    override fun getMenu(): Observable<Menu.Section> {
        val obs = regionService.getRegions().extractResultResponse()
                .map { regions ->
                    val menuSection = Menu.Section(null, context = context!!)
                    for (region in regions) menuSection.items.add(Menu.Item(title = region.name, context = menuSection.context).apply { tag = region })
                    menuSection
                }
        return obs.applySchedulers()
    }
}

/*
 * Shows neighbourhoods in two tabs, one browsing by zone and sort order and one for search
 * results, under a header that displays the current filter. A Store of NeighbourhoodViewModel is
 * the shared state. The header's zone and sort clicks, the zone dialog's callbacks and the search
 * box each dispatch a changed copy of that state. The store listener then rebinds the header and,
 * after the first run, triggers a refresh, while getParentData hands the state to the base class.
 * onAttach injects the fragment first, and onAddHeaders must run before the store or header
 * binding is used, since both lateinit fields are set there.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.activity.RegionService
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.model.District
import nz.co.calribex.model.Region
import nz.co.calribex.model.Zone
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.public_post.NeighbourhoodSort
import nz.co.calribex.ui.common.BackHandler
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.NeighbourhoodHeaderViewBinder
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.TabRecyclerFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.organisation.NeighbourhoodListSortPopupMenu
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.AnchoredDialogFragment
import nz.co.calribex.view.OnRecyclerViewItemClickListener
import nz.co.calribex.view.SearchViewDelegate

@ScreenName("Neighbourhood List Screen")
class NeighbourhoodListFragment : TabRecyclerFragment<NeighbourhoodViewModel>(), TitleProvider,
    HasAndroidInjector, ZoneDialogFragment.Callbacks,
    OnRecyclerViewItemClickListener,
    BackHandler{
    /**
     * Indices into the array from createTabDelegates, so these values must match the order of the
     * tabs there.
     */
    private val NEIGHBOURHOOD_TAB = 0
    private val SEARCH_TAB = 1

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Injection runs before super.onAttach so the lateinit injected fields are populated before
     * any later lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Binds this fragment as the ChildFragment and as the zone dialog's Callbacks, so a
     * ZoneDialogFragment injected under it reaches onRegionSelected and onDistrictSelected here.
     */
    @dagger.Module(includes = [ChildFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun childFragment(neighbourhoodListFragment: NeighbourhoodListFragment): ChildFragment

        @ContributesAndroidInjector(modules = [ZoneDialogFragment.Module::class])
        abstract fun zoneDialogFragment(): ZoneDialogFragment

        @Binds
        abstract fun zoneDialogFragmentCallbacks(fragment: NeighbourhoodListFragment): ZoneDialogFragment.Callbacks
    }

    @Inject
    lateinit var neighbourhoodListNeighbourhoodTab: NeighbourhoodListNeighbourhoodTab

    @Inject
    lateinit var neighbourhoodListSearchTab: NeighbourhoodListSearchTab

    @Inject
    lateinit var regionService: RegionService

    @Inject
    lateinit var apiService: ApiService

    /**
     * The array order fixes the tab indices: position 0 is the neighbourhood tab and position 1
     * the search tab.
     */
    override fun createTabDelegates(): Array<TabDelegate<*, NeighbourhoodViewModel>> {
        return arrayOf(neighbourhoodListNeighbourhoodTab, neighbourhoodListSearchTab)
    }

    private lateinit var headerBinding: ViewBinding<NeighbourhoodViewModel>

    private lateinit var store: Store<NeighbourhoodViewModel>

    override fun getTitle() = "Other Neighbourhoods"

    override fun getParentData(): NeighbourhoodViewModel {
        return store.state
    }

    override fun isTabVisible(): Boolean = false

    override fun onAddHeaders() {
        recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.gray_background
            )
        )
        headerBinding = NeighbourhoodHeaderViewBinder(::onZoneClick,
            ::onSortClick).toBinding(recyclerView)
        // The store starts unfiltered, with an empty Zone and the popular sort.
        store = Store(NeighbourhoodViewModel(Zone(), NeighbourhoodSort.POPULAR), ::storeListener)
        addHeaderView(headerBinding.view)
        bindTabs()
    }

    override fun isToolbarColorInverted() = !LoginInfo.isVerified()

    private fun storeListener(state: NeighbourhoodViewModel, initialRun: Boolean) {
        headerBinding.bind(state)
        // On the initial run the listener only binds the header; every later dispatch also calls
        // onSystemTriggeredRefresh so the tabs pick up the new state.
        if (!initialRun) {
            onSystemTriggeredRefresh()
        }
    }

    override fun onTabSelected(tabIndex: Int) {
        super.onTabSelected(tabIndex)
        // Zone and sort options only apply to the neighbourhood tab, so their container is hidden
        // on the search tab.
        val optionViewContainer =
            headerBinding.view.findViewById<LinearLayout>(R.id.option_view_container)
        optionViewContainer.visibility =
            if (tabIndex == NEIGHBOURHOOD_TAB) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed(): Boolean {
        // searchViewDelegate decides whether the back press is consumed; the lambda it may call
        // switches back to the neighbourhood tab.
        return searchViewDelegate.onBackPressed {
            selectTab(NEIGHBOURHOOD_TAB)
        }
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    /**
     * Built at construction, but the lambda reads store only when the text changes. Here entered
     * is true when the text is empty: clearing the box selects tab 0 and leaves the stored query
     * unchanged, while typing "hill" selects tab 1 and dispatches query = "hill".
     */
    private val searchViewDelegate =
        SearchViewDelegate("Enter a suburb or city") { text ->
            val entered = text.isEmpty()
            selectTab(if (entered) NEIGHBOURHOOD_TAB else SEARCH_TAB)
            if (!entered) store.dispatch { it.copy(query = text) }
        }

    private fun onSortClick(view: View) {
        // The popup is seeded with the current sort; each item's tag must hold a
        // NeighbourhoodSort, which is dispatched before the popup is dismissed.
        NeighbourhoodListSortPopupMenu(view, store.state.sort, { `item`, popupMenu ->
            store.dispatch { state ->
                state.copy(sort = item.tag as NeighbourhoodSort)
            }
            popupMenu.dismiss()
        }).show()
    }

    private fun onZoneClick(view: View) {
        val dialog = ZoneDialogFragment()
        // The dialog opens with the current region and district preselected, and the anchor
        // arguments are merged into the same bundle so it is placed relative to the tapped header
        // view.
        val args = ZoneDialogFragmentBuilder()
            .region(store.state.zone.region)
            .district(store.state.zone.district)
            .buildBundle()
        args.putAll(AnchoredDialogFragment.anchorTo(view, 4, 0, 0))
        dialog.arguments = args
        dialog.show(childFragmentManager, "ZoneDialogFragment")
    }

    override fun onRegionSelected(region: Region?) {
        // A new region invalidates the previously chosen district
        store.dispatch { state ->
            state.copy(
                zone = state.zone.copy(region = region, district = null)
            )
        }
    }

    /**
     * Only the district changes; the region chosen earlier stays in the zone.
     */
    override fun onDistrictSelected(district: District) {
        store.dispatch { state ->
            state.copy(
                zone = state.zone.copy(district = district)
            )
        }
    }



}

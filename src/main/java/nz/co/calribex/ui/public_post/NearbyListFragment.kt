/*
 * Builds a menu of three location scopes and reports the chosen one through the injected Callbacks
 * as a Boolean? tag. The useAccountNeighbourhood argument picks whether the name and count come
 * from the account or from the user's neighbourhood values in LoginInfo. The showNearby argument,
 * together with a positive count, controls whether the combined row appears. The nearby field
 * marks the row whose tag equals it as selected. Arguments are filled in onCreate, so getMenu must
 * run after it.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.os.Bundle

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.ui.more.DivorcedMenuFragment
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.LoginInfo

import rx.Observable

class NearbyListFragment : DivorcedMenuFragment() {

    @Inject
    lateinit var callbacks: Callbacks

    @Arg
    var showNearby = false

    @Arg
    var useAccountNeighbourhood = false

    var nearby: Boolean? = null

    interface Callbacks {
        fun onNearbySelected(nearby: Boolean?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Item tags: true = neighbourhood plus nearby ones, false = own neighbourhood only, null = other locations
    override fun getMenu(): Observable<Menu.Section> {
        Menu.Section(null, context = context!!).apply menu@ {
            // Name and count are read from the same source, so the combined row's title and its
            // visibility stay consistent with each other.
            val neighbourhoodName = if (useAccountNeighbourhood) LoginInfo.getAccount().neighbourhoodName else LoginInfo.getUserNeighbourhoodName()
            val neighbourhoodCount = if (useAccountNeighbourhood) LoginInfo.getAccount().neighbourhoodCount else LoginInfo.getUserNeighbourhoodCount()

            // For example, a neighbourhood named Central with a count of 3 gives the title
            // "Central + 3 Nearby".
            Menu.Item("$neighbourhoodName + $neighbourhoodCount Nearby", context = this@menu.context).apply {
                tag = true
                // Because nearby is a nullable Boolean, a null value selects the Other Locations
                // row rather than leaving every row unselected.
                isSelected = nearby == tag
                // The row is still added when hidden: with showNearby true but a count of 0, it
                // exists but is not shown.
                visible = showNearby && neighbourhoodCount > 0
                this@menu.items.add(this)
            }

            Menu.Item(neighbourhoodName, context = this@menu.context).apply {
                tag = false
                isSelected = nearby == tag
                this@menu.items.add(this)
            }

            separator()

            Menu.Item("Other Locations", context = this@menu.context).apply {
                tag = null
                isSelected = nearby == tag
                this@menu.items.add(this)
            }
        }.let {
            return Observable.just(it)
        }
    }

    override fun onMenuItemClicked(item: Menu.Item) {
        // Casting to Boolean? rather than Boolean is needed because the Other Locations row
        // carries a null tag.
        callbacks.onNearbySelected(item.tag as Boolean?)
    }
}

/*
 * Builds a single menu section listing the districts of the region passed in as a fragment
 * argument, and reports the district the user taps through the injected Callbacks. onAttach
 * injects callbacks before calling super. onCreate fills region from the arguments, so getMenu
 * must not run before onCreate. Setting selectedDistrict before the menu is built decides which
 * row shows as selected.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.os.Bundle

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.model.District
import nz.co.calribex.model.Region
import nz.co.calribex.ui.more.DivorcedMenuFragment
import nz.co.calribex.ui.more.Menu

import rx.Observable

class DistrictListFragment : DivorcedMenuFragment() {

    @Inject lateinit var callbacks: Callbacks

    @Arg lateinit var region: Region

    var selectedDistrict: District? = null

    interface Callbacks {
        fun onDistrictSelected(district: District)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getMenu(): Observable<Menu.Section> {
        // context!! throws if the fragment is not attached, and a region with null districts
        // yields an empty section.
        Menu.Section(null, context = context!!).apply menu@ {
            val districts = region.districts ?: emptyList()
            districts.forEach {
                Menu.Item(title = it.name, context = this@menu.context).apply {
                    tag = it
                    // Comparing ids means a different District object with the same id still
                    // counts as selected.
                    isSelected = it.id == selectedDistrict?.id
                    this@menu.items.add(this)
                }
            }
        }.let {
            return Observable.just(it)
        }
    }

    override fun onMenuItemClicked(item: Menu.Item) {
        // The cast holds because getMenu tags every item with its District.
        callbacks.onDistrictSelected(item.tag as District)
    }
}

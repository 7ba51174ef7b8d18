/*
 * Dagger fills the callbacks and service on attach, and onCreate injects the district argument.
 * getMenu fetches that district's neighbourhoods and maps them into one untitled menu section,
 * with each item carrying its Neighbourhood as the tag. A click reads the tag back and passes it
 * to the injected callbacks.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.os.Bundle

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.activity.NeighbourhoodService
import nz.co.calribex.model.District
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.ui.more.DivorcedMenuFragment
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.extractResultResponse

import rx.Observable

/**
 * Lists the neighbourhoods of one district, with the selected one marked, and reports the one
 * tapped.
 */
@FragmentWithArgs
class SimpleNeighbourhoodListFragment : DivorcedMenuFragment() {

    interface Callbacks {
        fun onNeighbourhoodSelected(neighbourhood: Neighbourhood)
    }

    @Inject lateinit var callbacks: Callbacks

    @Inject lateinit var neighbourhoodService: NeighbourhoodService

    @Arg lateinit var district: District

    /**
     * Set by the caller and compared by id only; while it is null, no item is marked.
     */
    var selectedNeighbourhood: Neighbourhood? = null

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle step.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun getMenu(): Observable<Menu.Section> =
        neighbourhoodService.getNeighbourhoods(district.id).extractResultResponse()
            .map { neighbourhoods ->
                val section = Menu.Section(null, context = context!!)
                neighbourhoods.forEach {
                    section.items.add(Menu.Item(title = it.name, context = section.context).apply {
                        tag = it
                        isSelected = it.id == selectedNeighbourhood?.id
                    })
                }
                section
            }
            .applySchedulers()

    override fun onMenuItemClicked(item: Menu.Item) {
        // The cast holds because every item built in getMenu gets a Neighbourhood tag.
        callbacks.onNeighbourhoodSelected(item.tag as Neighbourhood)
    }
}

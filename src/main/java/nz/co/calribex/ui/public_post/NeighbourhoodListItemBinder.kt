/*
 * Inflates the neighbourhood row layout and fills it, with the neighbourhood's name as title and
 * its region name as description.
 */
package nz.co.calribex.ui.public_post

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class NeighbourhoodListItemBinder : ViewBinder<Neighbourhood> {

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_neighbourhood)
    }

    /**
     * Views are looked up by id on every bind, so the view must come from createView's layout.
     */
    override fun bind(model: Neighbourhood, view: View) {
        val titleText = view.findViewById<TextView>(R.id.title_text)
        titleText.text = model.name

        val descriptionText = view.findViewById<TextView>(R.id.description_text)
        descriptionText.text = model.regionName
    }
}

/*
 * Inflates a zone list row and shows a region's short name in its title text.
 */
package nz.co.calribex.ui.public_post

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.Region
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class RegionListItemBinder : ViewBinder<Region> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_zone)
    }

    override fun bind(model: Region, view: View) {
        view.findViewById<TextView>(R.id.title_text).text = model.shortName
    }
}

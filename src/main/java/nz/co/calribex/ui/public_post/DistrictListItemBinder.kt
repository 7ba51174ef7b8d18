/*
 * Inflates list_item_zone rows and writes a district's name into their title_text view, so one
 * created view can be rebound to different districts.
 */
package nz.co.calribex.ui.public_post

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.model.District
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class DistrictListItemBinder : ViewBinder<District> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_zone)
    }

    override fun bind(model: District, view: View) {
        view.findViewById<TextView>(R.id.title_text).text = model.name
    }
}

/*
 * Shows a zone as a labelled option row: the click listener and label are set once per view, and
 * each bind shows the most specific named area of the zone.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.model.Zone
import nz.co.calribex.util.inflate

class ZoneViewBinder(val onClick: (View) -> Unit) : ViewBinder<Zone> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.option_view)
    }
    
    override fun initView(view: View) {
        view.setOnClickListener(onClick)
        view.findViewById<TextView>(R.id.name_text).text = "Location"
    }
    
    override fun bind(model: Zone, view: View) {
        // A neighbourhood wins only if it has a name, otherwise any district is used, then the
        // region's short name, and "All" when the region or its short name is null.
        view.findViewById<TextView>(R.id.value_text).text = when {
            model.neighbourhood != null && model.neighbourhood!!.name != null -> model.neighbourhood!!.name
            model.district != null -> model.district!!.name
            else -> model.region?.shortName ?: "All"
        }
    }
    
}

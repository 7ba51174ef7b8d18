/*
 * Binds an organisation's address, website and phone number into a contact card. A row is hidden
 * when its value is null or empty. When all three are hidden, the top margin and divider are
 * hidden too, so an organisation with no contact details leaves no empty gap. Tapping a row passes
 * its value to Utils.openMap, UrlUtils.openChromeTab or Utils.callNumber. A null organisation
 * leaves the view untouched, including anything bound to it earlier.
 */
package nz.co.calribex.ui.organisation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.model.Organisation
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.util.inflate

class OrganisationContactViewBinder(val activity: Activity) : ViewBinder<Organisation?> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.view_organisation_contact)
    }

    override fun bind(organisation: Organisation?, view: View) {
        organisation?.let {
            view.findViewById<TextView>(R.id.contact_view_address).visibility = if (it.preferredDisplayAddress.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.contact_view_website).visibility = if (it.websiteUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.contact_view_phone_number).visibility = if (it.phoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Reads back the visibilities set just above, so those three lines must run first. For
            // example, if only a phone number exists, isEmpty is false and the margin and divider
            // stay visible.
            val isEmpty = (
                    view.findViewById<TextView>(R.id.contact_view_address).visibility == View.GONE &&
                    view.findViewById<TextView>(R.id.contact_view_website).visibility == View.GONE &&
                    view.findViewById<TextView>(R.id.contact_view_phone_number).visibility == View.GONE
                    )
            view.findViewById<View>(R.id.top_margin_view).visibility = if (isEmpty) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.divider_view).visibility = if (isEmpty) View.GONE else View.VISIBLE

            // Address
            view.findViewById<TextView>(R.id.contact_view_address).text = it.preferredDisplayAddress
            view.findViewById<TextView>(R.id.contact_view_address).setOnClickListener {
                // Coordinates are passed only when both the PAF address and its centre point
                // exist. Otherwise the map is opened with the name and display address and null
                // coordinates.
                val centerPoint = organisation.pafAddress?.centerPoint
                if (centerPoint != null) {
                    Utils.openMap(organisation.name, organisation.preferredDisplayAddress, centerPoint.lat.toDouble(), centerPoint.lon.toDouble(), activity)
                } else {
                    Utils.openMap(organisation.name, organisation.preferredDisplayAddress, null, null, activity)
                }
            }
            // Website url
            view.findViewById<TextView>(R.id.contact_view_website).text = it.websiteUrl
            view.findViewById<TextView>(R.id.contact_view_website).setOnClickListener {
                // The shown text is the raw websiteUrl, but the link is run through
                // formatExternalUrl before opening.
                UrlUtils.openChromeTab(UrlUtils.formatExternalUrl(organisation.websiteUrl), activity)
            }
            // Phone number
            view.findViewById<TextView>(R.id.contact_view_phone_number).text = it.phoneNumber
            view.findViewById<TextView>(R.id.contact_view_phone_number).setOnClickListener {
                // Dials with the view's context rather than the activity held by this binder.
                Utils.callNumber(view.context, organisation.phoneNumber)
            }
        }
    }
}

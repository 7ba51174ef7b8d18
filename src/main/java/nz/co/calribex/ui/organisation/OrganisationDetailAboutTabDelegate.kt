/*
 * Supplies the "About" tab for an organisation, serving the organisation itself as single-item
 * cached data and handing out an adapter around the nested Binder. Binder fills one inflated
 * layout, showing or hiding each contact row by whether its field is empty, then hides the contact
 * container when all five rows are hidden. Opening-hour rows are rebuilt on each bind, with the
 * row for today marked when the organisation's status is true. A map fragment is added when the
 * address has a centre point, and the mapInitialized flag stops later binds on the same Binder
 * from adding another.
 */
package nz.co.calribex.ui.organisation

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.cache.SingleItemCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Organisation
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Organisation Detail About Screen")
class OrganisationDetailAboutTabDelegate
@Inject constructor(
  @ForActivity val context: Context,
  private val fragmentManager: FragmentManager
) : TabDelegate<Organisation, Organisation>, CacheDelegate<Organisation, Organisation>,
  UrlService {

  override fun getBackgroundResource(): Int
    = android.R.color.white

  // The context is cast to Activity, so this delegate must be injected with an activity context or
  // this throws ClassCastException; the delegate passes itself as the UrlService, so the
  // description text is bound with openUrl below.
  override fun createAdapter(): BinderAdapter<Organisation> =
    Binder(context as Activity, this, fragmentManager).toAdapter()

  override fun getTabText(data: Organisation) = "About"

  override fun getCachedData(organisation: Organisation): SingleItemCache<Organisation> =
    SingleItemCache<Organisation>(organisation)

  // Opens the link in a Chrome custom tab on the activity cast from the injected context.
  override fun openUrl(url: String, trackingUrl: String) {
    UrlUtils.openChromeTab(url, context as Activity)
  }

  class Binder(
    val activity: Activity,
    val urlService: UrlService,
    val fragmentManager: FragmentManager
  ) : ViewBinder<Organisation> {

    /**
     * Set once the map fragment is added and never reset, so one Binder adds at most one map even
     * if bind runs again for a different organisation.
     */
    private var mapInitialized: Boolean = false

    override fun createView(parent: ViewGroup): View =
      parent.inflate(R.layout.fragment_organisation_about)

    override fun bind(organisation: Organisation, view: View) {

      // Each contact row follows the same pattern, GONE for a null or empty field and otherwise
      // VISIBLE with its text set; both branches set visibility so a view bound before ends in the
      // right state.
      if (TextUtils.isEmpty(organisation.preferredDisplayAddress)) {
        view.findViewById<TextView>(R.id.contact_view_address).visibility = View.GONE
      } else {
        view.findViewById<TextView>(R.id.contact_view_address).visibility = View.VISIBLE
        // formatAddress puts each comma-separated part on its own line, e.g. "1 Main St, Town"
        // becomes "1 Main St" and "Town".
        view.findViewById<TextView>(R.id.contact_view_address).text =
          formatAddress(organisation.preferredDisplayAddress)
        view.findViewById<TextView>(R.id.contact_view_address).setOnClickListener {

          // With a PAF centre point the map is opened at its coordinates; otherwise null
          // coordinates are passed and Utils.openMap gets only the name and address text.
          if (organisation.pafAddress != null && organisation.pafAddress.centerPoint != null) {
            Utils.openMap(
              organisation.name,
              organisation.preferredDisplayAddress,
              organisation.pafAddress.centerPoint.lat.toDouble(),
              organisation.pafAddress.centerPoint.lon.toDouble(),
              activity
            )
          } else {
            Utils.openMap(
              organisation.name, organisation.preferredDisplayAddress, null, null,
              activity
            )
          }
        }
      }

      if (TextUtils.isEmpty(organisation.websiteUrl)) {
        view.findViewById<TextView>(R.id.contact_view_website).visibility = View.GONE
      } else {
        view.findViewById<TextView>(R.id.contact_view_website).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.contact_view_website).text = organisation.websiteUrl

        view.findViewById<TextView>(R.id.contact_view_website).setOnClickListener {
          // The row shows the raw websiteUrl, but the URL opened is first passed through
          // UrlUtils.formatExternalUrl.
          UrlUtils.openChromeTab(
            UrlUtils.formatExternalUrl(organisation.websiteUrl), activity
          )
        }
      }

      if (TextUtils.isEmpty(organisation.postalAddress)) {
        view.findViewById<TextView>(R.id.contact_view_postal_address).visibility = View.GONE
      } else {
        view.findViewById<TextView>(R.id.contact_view_postal_address).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.contact_view_postal_address).text =
          organisation.postalAddress
      }

      if (TextUtils.isEmpty(organisation.phoneNumber)) {
        view.findViewById<TextView>(R.id.contact_view_phone_number).visibility = View.GONE
      } else {
        view.findViewById<TextView>(R.id.contact_view_phone_number).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.contact_view_phone_number).text =
          organisation.phoneNumber
        view.findViewById<TextView>(R.id.contact_view_phone_number).setOnClickListener {
          Utils.callNumber(
            activity, organisation.phoneNumber
          )
        }
      }

      if (TextUtils.isEmpty(organisation.faxNumber)) {
        view.findViewById<TextView>(R.id.contact_view_fax_number).visibility = View.GONE
      } else {
        view.findViewById<TextView>(R.id.contact_view_fax_number).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.contact_view_fax_number).text =
          organisation.faxNumber
      }

      // Unlike the contact fields, a description of only whitespace also hides the about section,
      // because isBlank is checked rather than isEmpty.
      if (organisation.description == null || organisation.description!!.isBlank()) {
        view.findViewById<LinearLayout>(R.id.about_container).visibility = View.GONE
      } else {
        view.findViewById<LinearLayout>(R.id.about_container).visibility = View.VISIBLE

        // This is the project's own TextUtils, not android.text.TextUtils; it sets the description
        // into about_text and is given urlService, which is the enclosing delegate.
        nz.co.calribex.util.TextUtils.setText(
          organisation.description,
          view.findViewById(R.id.about_text),
          urlService
        )
      }

      // Reads back the visibilities set above, so this must stay after all five contact rows are
      // bound; when every row is GONE the whole contact container is hidden.
      view.findViewById<LinearLayout>(R.id.contact_container).visibility =
        if (view.findViewById<TextView>(R.id.contact_view_address).visibility == View.GONE
          && view.findViewById<TextView>(R.id.contact_view_website).visibility == View.GONE
          && view.findViewById<TextView>(R.id.contact_view_postal_address).visibility == View.GONE
          && view.findViewById<TextView>(R.id.contact_view_phone_number).visibility == View.GONE
          && view.findViewById<TextView>(R.id.contact_view_fax_number).visibility == View.GONE
        ) {
          View.GONE
        } else {
          View.VISIBLE
        }

      // The value is the opening-hours list when rows were built and null otherwise, and that null
      // alone decides the layout's visibility below.
      val openingHours = if (organisation.extraInformation != null
        && !CollectionUtils.isEmpty(organisation.extraInformation.openingHours)
      ) {

        // Removes every child after index 0 so repeated binds do not stack duplicate rows; with 4
        // children this is removeViews(1, 3), leaving only the first.
        view.findViewById<LinearLayout>(R.id.opening_hours_linear_layout)
          .removeViews(1, view.findViewById<LinearLayout>(R.id.opening_hours_linear_layout).childCount - 1)
        val openingHours = organisation.extraInformation.openingHours
        // Read once before the loop so every row compares against the same day.
        val currentCalribexDay = currentCalribexDay

        for (openingHour in openingHours) {

          val viewHolder = OpeningHourViewBinder().toBinding(view.findViewById<LinearLayout>(R.id.opening_hours_linear_layout))
          view.findViewById<LinearLayout>(R.id.opening_hours_linear_layout).addView(viewHolder.view)

          // The "open now" marker needs both the organisation's status flag and a matching day;
          // opening times are not compared.
          val isOpenNow = organisation.status && currentCalribexDay == openingHour.day

          viewHolder.bind(OpeningHourViewBinder.Model(openingHour, isOpenNow))
        }

        openingHours

      } else {
        null
      }

      view.findViewById<LinearLayout>(R.id.opening_hours_linear_layout).visibility =
        if (openingHours == null) View.GONE else View.VISIBLE

      if (organisation.pafAddress != null && organisation.pafAddress.centerPoint != null) {
        // Only the first bind adds a SupportMapFragment to map_fragment_container, and its camera
        // and marker use the organisation bound at that moment.
        if (!mapInitialized) {
          SupportMapFragment.newInstance().apply {

            this@Binder.fragmentManager.beginTransaction().add(R.id.map_fragment_container, this).commit()
            // When the map is ready, gestures are disabled, the camera is placed at zoom 16 on the
            // centre point and one non-draggable marker is added.
            getMapAsync { googleMap ->
              googleMap.uiSettings.setAllGesturesEnabled(false)
              val location = LatLng(
                organisation.pafAddress.centerPoint.lat.toDouble(),
                organisation.pafAddress.centerPoint.lon.toDouble()
              )
              googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f))

              googleMap.addMarker(MarkerOptions().position(location).draggable(false))

              googleMap.setOnMarkerClickListener {
                // Consume marker clicks so the default marker behaviour does not run
                true
              }
            }

            // Set as soon as the fragment is committed, before the async map callback has run.
            mapInitialized = true

          }
        }
      } else {
        // Without a centre point the whole map container is hidden.
        view.findViewById<LinearLayout>(R.id.map_container).visibility = View.GONE
      }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) to a Monday-first 1 to 7 scale: Monday 2
     * gives 1, Saturday 7 gives 6, Sunday 1 gives 7; OpeningHour.day must use that scale for the
     * marker to appear, and the default time zone decides the day.
     */
    private val currentCalribexDay: Int
      get() {
        val now = Date()
        val calendar = GregorianCalendar.getInstance()
        calendar.timeInMillis = now.time
        val javaDay = calendar[Calendar.DAY_OF_WEEK]
        return if (javaDay == Calendar.SUNDAY) {
          // Java week starts on Sunday but ours start on Monday
          7
        } else {
          javaDay - 1
        }
      }

    /**
     * Collapses ", " to "," first so no space starts the new line, then turns each comma into
     * CRLF.
     */
    private fun formatAddress(address: String) =
      address.replace(", ", ",").replace(",", "\r\n")

    /**
     * Binds one opening-hours row, filling day and hours text and showing the "open now" label
     * only when Model.isOpenNow is true.
     */
    class OpeningHourViewBinder : ViewBinder<OpeningHourViewBinder.Model> {

      class Model(val openingHour: Organisation.OpeningHour, val isOpenNow: Boolean)

      override fun createView(parent: ViewGroup): View =
        parent.inflate(R.layout.opening_hours_view_item)

      override fun bind(model: Model, view: View) {
        view.findViewById<TextView>(R.id.opening_hours_day).text = model.openingHour.displayDay
        view.findViewById<TextView>(R.id.opening_hours_hours).text = model.openingHour.displayHours
        view.findViewById<TextView>(R.id.opening_hours_open_now).visibility =
          if (model.isOpenNow) View.VISIBLE else View.GONE
      }
    }
  }
}

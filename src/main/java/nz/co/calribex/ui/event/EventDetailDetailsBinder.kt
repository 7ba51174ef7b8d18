/*
 * Fills the inflated event_detail_info layout from an Event: location, date range, description,
 * creator, host rows, photos, invitee names and the RSVP row. Clicks go back out through the three
 * callbacks given to the constructor, and full-size image opening goes through imageService. Host
 * rows are rebuilt on each bind, so the same view can be bound again. bindImages picks one of
 * three layouts from the photo count. Single-photo height limits come from the screen width, read
 * once when the binder is built.
 */
package nz.co.calribex.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import kotlinx.android.synthetic.main.event_detail_info.view.*

import nz.co.calribex.R
import nz.co.calribex.model.Event
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.message.ImageService
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.prettyJoin
import nz.co.calribex.view.HorizontalImageRecyclerView

import org.jetbrains.anko.find

class EventDetailDetailsBinder(val onLocationClicked: () -> Unit,
                               val onRsvpClicked: () -> Unit,
                               val onProfileClicked: (User) -> Unit,
                               val imageService: ImageService) : ViewBinder<Event> {

    /**
     * The height limits use integer arithmetic on the screen width. For example, a width of 1080
     * gives a maximum height of 1080 * 4 / 3 = 1440 and a minimum height of 7560 / 25 = 302,
     * because the fraction is truncated.
     */
    private val maxSingleImageWidth = UiUtils.getScreenWidth()
    private val maxSingleImageHeight = maxSingleImageWidth * 4 / 3
    private val minSingleImageHeight = maxSingleImageWidth * 7 / 25

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.event_detail_info)
    }

    override fun bind(event: Event, view: View) {
        // The address is added only when it is non-null and non-empty. For example, "Hall" and "1
        // Main St" give "Hall, 1 Main St", while a null or empty address leaves just "Hall".
        val location = if (event.address?.isNotEmpty() == true) "${event.location}, ${event.address}" else event.location
        view.location_text.text = location
        view.location_text.setOnClickListener { onLocationClicked() }
        view.date_text.text = Utils.getFormattedDateTime(event.starts_at?.toDate(), event.ends_at?.toDate())
        view.about_text.text = event.description
        view.name_text.text = event.created_by.fullName
        ImageUtils.displayAvatarImage(event.created_by, view.avatar_image, null, view.initial_text)
        view.creator_container.setOnClickListener { onProfileClicked(event.created_by) }

        if (event.hosting_users.isNotEmpty()) {
            view.host_container.setVisibility(View.VISIBLE)
            // Remove all but first view
            view.host_container.removeViews(1, view.host_container.childCount - 1)
            event.hosting_users.forEach { user ->
                val inflater = LayoutInflater.from(view.host_container.context)
                // Passing the container as parent gives the row its layout params. attachToRoot is
                // false because the row is added explicitly with addView below.
                val hostView: View = inflater.inflate(R.layout.list_item_event_host, view.host_container, false)
                val nameText = hostView.find<TextView>(R.id.name_text)
                val avatarImage = hostView.find<ImageView>(R.id.avatar_image)
                val initialText = hostView.find<TextView>(R.id.initial_text)

                nameText.text = user.fullName
                hostView.setOnClickListener { onProfileClicked(user) }
                ImageUtils.displayAvatarImage(user, avatarImage, null, initialText)
                view.host_container.addView(hostView)
            }
        } else {
            view.host_container.setVisibility(View.GONE)
        }

        bindImages(view, event)

        val communityNames = event.neighbourhoods.map { it.name }
        val groupNames = event.invitedGroups.map { it.name }
        val userNames = event.invitedUsers.map { it.fullName }
        // Names are listed in this order: communities first, then groups, then individual users.
        val inviteeNames = communityNames + groupNames + userNames
        view.invitees_text.text = prettyJoin(inviteeNames)

        // This is the same condition isTabVisible uses in the RSVP tab delegate, so the row here
        // and the RSVP tab are shown for the same events.
        if (event.is_rsvp_enabled && event.is_ongoing()) {
            val rsvptext = if (event.has_rsvp) view.context.getString(R.string.user_has_rspv) else view.context.getString(R.string.user_not_rspv)
            view.rsvp_text.text = rsvptext
            view.rsvp_text.setOnClickListener { onRsvpClicked() }
        } else {
            view.rsvp_container.visibility = View.GONE
        }
    }

    /**
     * Zero photos hides both image areas. One photo shows the single-image frame. Two or more
     * photos use the horizontal recycler, and the frame is hidden.
     */
    private fun bindImages(view: View, event: Event) {
        val photoCount = event.images.size
        if (photoCount == 0) {
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).visibility = View.GONE
            view.find<FrameLayout>(R.id.single_image_container).visibility = View.GONE
            return
        }

        if (photoCount == 1) {
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).visibility = View.GONE
            view.find<FrameLayout>(R.id.single_image_container).visibility = View.VISIBLE
            // Index 0 tells the image service to open the full list at the only photo.
            view.find<ImageView>(R.id.single_image).setOnClickListener { imageService.openImage(event.images, 0) }
            view.find<ImageView>(R.id.single_image).isClickable = true

            // The minimum height is set on the frame and the maximum height on the image itself. A
            // very wide or very tall photo is then kept between roughly 28% and 133% of the screen
            // width in height.
            view.find<FrameLayout>(R.id.single_image_container).minimumHeight = minSingleImageHeight
            view.find<ImageView>(R.id.single_image).maxHeight = maxSingleImageHeight

            ImageUtils.displayImage(event.images[0].url,
                    view.find<ImageView>(R.id.single_image),
                    view.find<ProgressBar>(R.id.progress_bar))
            // The play icon is hidden whenever a single photo is shown.
            view.find<ImageView>(R.id.play_image).visibility = View.GONE
        } else {
            // Two photos use a 7:6 aspect ratio with scrolling turned off. Three or more use
            // square images and can be scrolled. Ratio, scrolling and the image service are all
            // set before setImages passes in the list.
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).setImageAspectRatio(if (photoCount == 2) 7f / 6f else 1f)
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).setDisableScrolling(photoCount == 2)
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).setImageService(imageService)
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).visibility = View.VISIBLE
            view.find<FrameLayout>(R.id.single_image_container).visibility = View.GONE
            view.find<HorizontalImageRecyclerView>(R.id.horizontal_image_recycler_view).setImages(event.images)
        }
    }

}

/*
 * Renders the cover section of a new event: an add button, a cover image and an edit button.
 * initView sets the empty state and sends taps to the addCover and editCover callbacks. bind then
 * shows either the add button or the image with its edit button, depending on whether the event's
 * new cover has a URL, and loads that image.
 */
package nz.co.calribex.ui.event

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer

import nz.co.calribex.R
import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.view.AspectRatioImageView

/**
 * Holds no view state of its own; the two callbacks only run from the click listeners installed in
 * initView.
 */
class CoverViewBinder(
        val addCover: () -> Unit,
        val editCover: () -> Unit
) : ViewBinder<NewEvent> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.event_cover)
    }

    override fun initView(view: View) {
        // Until bind runs, the view is in the no-cover state, with only the add button visible.
        view.findViewById<AspectRatioImageView>(R.id.cover_image).visibility = GONE
        view.findViewById<ImageButton>(R.id.btn_edit_cover).visibility = GONE
        view.findViewById<TextView>(R.id.btn_add_cover).visibility = VISIBLE

        view.findViewById<TextView>(R.id.btn_add_cover).setOnClickListener { addCover() }
        view.findViewById<ImageButton>(R.id.btn_edit_cover).setOnClickListener { editCover() }
    }

    override fun bind(model: NewEvent, view: View) {
        // A cover object whose url is null counts as absent: the add button stays visible and both
        // the image and the edit button stay hidden.
        val hasCover = model.newCover?.url != null
        view.findViewById<TextView>(R.id.btn_add_cover).visibility = if (hasCover) GONE else VISIBLE
        view.findViewById<AspectRatioImageView>(R.id.cover_image).visibility = if (hasCover) VISIBLE else GONE
        view.findViewById<ImageButton>(R.id.btn_edit_cover).visibility = if (hasCover) VISIBLE else GONE

        model.newCover?.apply {
            // The loaded bitmap fades in over 500 ms, fetched through the shared ImageLoader into
            // the same cover image view that was just made visible.
            val options = ImageUtils.defaultDisplayImageOptionsBuilder()
                    .displayer(FadeInBitmapDisplayer(500))
                    .build()
            ImageLoader.getInstance().displayImage(
                    UrlUtils.getUrl(url),
                    view.findViewById<AspectRatioImageView>(R.id.cover_image),
                    options
            )
        }
    }
}

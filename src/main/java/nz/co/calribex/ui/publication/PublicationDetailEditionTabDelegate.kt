/*
 * getCachedData wraps the publication's latest edition as a one-item cache. createAdapter binds it
 * with a Binder that reports taps to onEditionClick, and that handler opens the edition's image in
 * the full-screen image pager through the navigator. isTabVisible keeps the tab out while
 * latestEdition is null.
 */
package nz.co.calribex.ui.publication

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.SingleItemCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Organisation
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.FullScreenImagePagerFragmentBuilder

/**
 * The publication's latest edition: its cover and publishing date, from the loaded publication.
 * The tab is hidden when there is no edition; tapping the cover opens it full screen.
 */
@ScreenName("Publication Detail Edition Screen")
class PublicationDetailEditionTabDelegate @Inject constructor(
    private val navigator: Navigator,
    @ForActivity context: Context
) : TabDelegate<Organisation.Edition, Organisation>, CacheDelegate<Organisation.Edition, Organisation> {

    override fun getBackgroundResource() = android.R.color.white

    override fun getTabText(data: Organisation) = "Latest Edition"

    override fun isTabVisible(data: Organisation) = data.latestEdition != null

    override fun createAdapter(): BinderAdapter<Organisation.Edition> = Binder(::onEditionClick).toAdapter()

    override fun getCachedData(publication: Organisation) = SingleItemCache(publication.latestEdition)

    private fun onEditionClick(edition: Organisation.Edition) {
        // Tapping an edition without an image does nothing.
        val image = edition.image ?: return
        // The pager gets a one-image list opened at position 0.
        navigator.navigate(ViewType.FULL_SCREEN_IMAGE,
            FullScreenImagePagerFragmentBuilder(0, arrayListOf(UrlUtils.getUrl(image)), false).buildBundle())
    }

    class Binder(private val onClick: (Organisation.Edition) -> Unit) : ViewBinder<Organisation.Edition> {

        override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.publication_edition_item)

        override fun bind(model: Organisation.Edition, view: View) {
            // With no date, the text reads only "Published ".
            view.findViewById<TextView>(R.id.date_text).text = "Published " + formatDate(model.publishedAt)
            // A null image passes null to displayImage rather than an empty URL.
            ImageUtils.displayImage(model.image?.let { UrlUtils.getUrl(it) }, view.findViewById<ImageView>(R.id.image),
                view.findViewById<ProgressBar>(R.id.progress_bar))
            // The listener is replaced on each bind, so it reports the edition bound last.
            view.setOnClickListener { onClick(model) }
        }

        /**
         * "2020-03-01" or "2020-03-01 10:00:00" becomes "1 March 2020"; other text is shown as is.
         */
        private fun formatDate(publishedAt: String?): String {
            if (publishedAt == null) return ""
            return try {
                // parse reads only the leading yyyy-MM-dd part, so a trailing time is ignored.
                // Text that does not start with such a date throws ParseException, and the raw
                // text is returned.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(publishedAt)
                // Parsing uses Locale.US so it does not depend on the device locale, while the
                // output month name follows the device locale.
                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date!!)
            } catch (e: ParseException) {
                publishedAt
            }
        }
    }
}

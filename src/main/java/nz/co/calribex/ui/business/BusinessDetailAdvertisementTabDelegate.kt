/*
 * Tab delegate that shows a business's advertisement attachments as a list of images.
 * getCachedData keeps only the attachments typed "advertisement" that have a file path, and
 * rebuilds imageUrls in the same order. A tap looks up the tapped image's URL in that list, so the
 * full-screen pager opens on it. Tab visibility uses the same filter, so the tab shows only when
 * at least one such attachment exists.
 */
package nz.co.calribex.ui.business

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.MultipleItemCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.business.Attachment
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
 * The business's advertisement images (its "advertisement" attachments), taken from the loaded
 * business. The tab is hidden when there are none; tapping one opens the images full screen.
 */
@ScreenName("Business Detail Advertisement Screen")
class BusinessDetailAdvertisementTabDelegate @Inject constructor(
    private val navigator: Navigator,
    @ForActivity context: Context
) : TabDelegate<Attachment, Organisation>, CacheDelegate<Attachment, Organisation> {

    /**
     * Full-size URLs in list order, replaced by getCachedData and read by onAdvertisementClick;
     * the list is empty until the first getCachedData.
     */
    private var imageUrls: ArrayList<String> = ArrayList()

    override fun getBackgroundResource() = android.R.color.white

    override fun getTabText(data: Organisation) = "Advertisements"

    override fun isTabVisible(data: Organisation) = advertisements(data).isNotEmpty()

    override fun createAdapter(): BinderAdapter<Attachment> = Binder(::onAdvertisementClick).toAdapter()

    override fun getCachedData(business: Organisation): MultipleItemCache<Attachment> {
        val advertisements = advertisements(business)
        imageUrls = ArrayList(advertisements.map { imageUrl(it) })
        return MultipleItemCache(advertisements)
    }

    private fun onAdvertisementClick(attachment: Attachment) {
        // indexOf gives -1 when the URL is not in the list, and coerceAtLeast turns that into 0,
        // the first image. When two attachments share a file path, the first of them is chosen.
        val position = imageUrls.indexOf(imageUrl(attachment)).coerceAtLeast(0)
        navigator.navigate(ViewType.FULL_SCREEN_IMAGE,
            FullScreenImagePagerFragmentBuilder(position, imageUrls, false).buildBundle())
    }

    class Binder(private val onClick: (Attachment) -> Unit) : ViewBinder<Attachment> {

        override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.list_item_advertisement)

        override fun bind(model: Attachment, view: View) {
            val titleText = view.findViewById<TextView>(R.id.title_text)
            titleText.text = model.title
            // A null or blank title hides the text view instead of leaving an empty line.
            titleText.visibility = if (model.title.isNullOrBlank()) View.GONE else View.VISIBLE

            ImageUtils.displayImage(imageUrl(model), view.findViewById<ImageView>(R.id.image),
                view.findViewById<ProgressBar>(R.id.progress_bar))

            view.setOnClickListener { onClick(model) }
        }
    }

    companion object {
        /**
         * Attachments without a file path are dropped here, since imageUrl would otherwise build a
         * URL ending in "null".
         */
        private fun advertisements(business: Organisation): List<Attachment> =
            business.attachments.filter { it.type == "advertisement" && it.filePath != null }

        /**
         * A file path "a/b.jpg" gives the URL for
         * "/images/cache/business_item_advertisement_full_size/attachments/a/b.jpg"; the rows and
         * the full-screen pager both use this one size.
         */
        private fun imageUrl(attachment: Attachment): String =
            UrlUtils.getUrl("/images/cache/business_item_advertisement_full_size/attachments/" + attachment.filePath)
    }
}

package nz.co.calribex.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.model.FillerInfo
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate

/**
 * Sponsor header above a category's posts: the sponsor's logo and intro text. It is hidden when no
 * category is selected or the category has no sponsor. Links in the text and the logo open
 * through the UrlService.
 */
class CategoryHeaderBinder(private val urlService: UrlService) : ViewBinder<CategoryHeaderBinder.Model> {

    data class Model(val category: Category?, val sponsor: FillerInfo.Filler?)

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.category_header)

    override fun bind(model: Model, view: View) {
        val sponsor = model.sponsor
        if (model.category == null || sponsor == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE

        TextUtils.setText(sponsor.text, view.findViewById<TextView>(R.id.sponsor_text), urlService, sponsor.linkInfos)

        val logoImage = view.findViewById<ImageView>(R.id.sponsor_logo)
        if (sponsor.logo.isNullOrEmpty()) {
            logoImage.visibility = View.GONE
        } else {
            logoImage.visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(UrlUtils.getUrl(sponsor.logo), logoImage)
        }

        val logoLink = sponsor.logoLink
        logoImage.setOnClickListener(if (logoLink == null) null else View.OnClickListener {
            urlService.openUrl(logoLink, UrlUtils.lookupTrackingUrl(logoLink, sponsor.linkInfos))
        })
    }
}

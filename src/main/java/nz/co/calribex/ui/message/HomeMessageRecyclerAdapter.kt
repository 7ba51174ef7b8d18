/*
 * Extends the message list so that chosen rows carry an extra card under the message: a business
 * card or a partner banner. `getItemViewType` picks the row kind from its position, and
 * `onCreateViewHolder` inflates the matching layout. `bindMessageCell` fills the message, then
 * `bindWidgets` recomputes the kind from the post's index and fills the card. Card data come from
 * `WidgetsService`, and a null or empty list hides the card. `partnerIndex` keeps the chosen
 * banner across binds, so rebinding a row shows the same partner.
 */
package nz.co.calribex.ui.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.makeramen.roundedimageview.RoundedImageView

import java.util.Random

import nz.co.calribex.R
import nz.co.calribex.activity.WidgetsService
import nz.co.calribex.model.Post
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils

class HomeMessageRecyclerAdapter(
        context: Context,
        navigator: Navigator,
        postType: PostType,
        private val widgetsService: WidgetsService,
        isPublicScreen: Boolean) : MessageRecyclerAdapter(context, navigator, postType, widgetsService, isPublicScreen), UrlService {

    /**
     * -1 means no banner has been picked yet; the first partner bind sets it, and later binds
     * reuse it.
     */
    private var partnerIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            WIDGET_PARTNER -> {
                // Widget rows inflate the message layout together with the widget layout, so their
                // holders extend the message `ViewHolder` and keep its fields.
                val view = UiUtils.inflateInMultiCardView(parent.context, R.layout.message_list_item, R.layout.list_item_message_partner, parent)
                return PartnerViewHolder(view)
            }
            WIDGET_BUSINESS -> {
                val view = UiUtils.inflateInMultiCardView(parent.context, R.layout.message_list_item, R.layout.list_item_message_business, parent)
                return BusinessViewHolder(view)
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    // The last row of the first group carries the business widget, of the second group the partner widget
    override fun getItemViewType(position: Int): Int {
        // Only position 3 (3 % 4 == 3, 3 / 4 == 0) gives business and only 7 (7 / 4 == 1) gives
        // partner. Position 11 matches the slot, but 11 / 4 == 2 falls through, so the list holds
        // at most one of each widget.
        if (position % WIDGET_FREQUENCY == WIDGET_SLOT) {
            when (position / WIDGET_FREQUENCY) {
                0 -> return WIDGET_BUSINESS
                1 -> return WIDGET_PARTNER
            }
        }
        // Every other row reports `NORMAL`, which `onCreateViewHolder` hands to the base adapter.
        return NORMAL
    }

    override fun bindMessageCell(holder: MessageRecyclerAdapter.ViewHolder, post: Post, isReply: Boolean, isLast: Boolean, isDetail: Boolean) {
        super.bindMessageCell(holder, post, isReply, isLast, isDetail)
        bindWidgets(post, holder)
    }

    private fun bindWidgets(post: Post, holder: MessageRecyclerAdapter.ViewHolder) {
        // The kind comes from the post's index, so it must match the position the holder was
        // created for; otherwise the casts below fail.
        val index = indexOf(post)
        val viewType = getItemViewType(index)
        val nthCarousel = index / WIDGET_FREQUENCY
        when (viewType) {
            WIDGET_PARTNER -> bindPartner(holder as PartnerViewHolder, nthCarousel)
            WIDGET_BUSINESS -> bindBusiness(holder as BusinessViewHolder, nthCarousel)
        }
    }

    private fun bindBusiness(holder: BusinessViewHolder, index: Int) {
        val businesses = widgetsService.getBusinesses()
                ?.let { if (it.isEmpty()) null else it }
                ?.let {
                    holder.bottomCardContainer.visibility = View.VISIBLE
                    // The first business in the list is always the one shown.
                    val business = it[0]
                    holder.businessName.text = business.name
                    val category = if (CollectionUtils.isEmpty(business.category)) null else business.category[0].name
                    holder.businessDetails.text = category
                    // With no categories, the details line is removed instead of left blank.
                    holder.businessDetails.visibility = if (category == null) View.GONE else View.VISIBLE
                    ImageUtils.displayImage(business.logoImageUrl, holder.businessImage, R.drawable.ic_business)
                    holder.bottomCardContainer.setOnClickListener {
                        navigator.navigate(ViewType.BUSINESS_DETAIL, BusinessDetailFragment.newBundle(business.slug))
                    }
                }
        // The last expression inside `let` yields a non-null `Unit`, so `businesses` is null only
        // when the list was null or empty.
        if (businesses == null) {
            holder.bottomCardContainer.visibility = View.GONE
        }
    }

    private fun bindPartner(holder: PartnerViewHolder, index: Int) {
        val banner = widgetsService.getPartnerBanners()
                ?.let { if (it.isEmpty()) null else it }
                ?.let {
                    holder.bottomCardContainer.visibility = View.VISIBLE
                    // For example, with 3 banners `nextInt(3)` yields 0, 1 or 2, and that index is
                    // reused on every later bind.
                    if (partnerIndex == -1) partnerIndex = Random().nextInt(it.size)
                    it[partnerIndex].placement.bannerNewsfeed
                            .apply {
                                // The adapter is passed as the `UrlService`, so links in the
                                // banner text go through `openUrl` below.
                                TextUtils.setText(text, holder.partnerDescription, this@HomeMessageRecyclerAdapter, this.linkInfos)
                                holder.bottomCardContainer.setOnClickListener {
                                    // A click does nothing without a logo link; otherwise the
                                    // link's tracking URL is looked up in `linkInfos` and passed
                                    // with it.
                                    if (logoLink != null) {
                                        val trackingUrl = UrlUtils.lookupTrackingUrl(logoLink, linkInfos)
                                        openUrl(logoLink, trackingUrl)
                                    }
                                }
                                ImageUtils.displayImage(logo, holder.partnerImage)
                            }
                }
        if (banner == null) {
            holder.bottomCardContainer.visibility = View.GONE
        }
    }

    override fun setCardMargin(holder: MessageRecyclerAdapter.ViewHolder, showBottom: Boolean, showTop: Boolean) {
        // Partner rows get the same margins on both the message card and the widget card; every
        // other holder uses the base margins only.
        if (holder is PartnerViewHolder) {
            UiUtils.setCardMargin(holder.cardContainer, showBottom, showTop, context)
            UiUtils.setCardMargin(holder.bottomCardContainer, showBottom, showTop, context)
        } else {
            super.setCardMargin(holder, showBottom, showTop)
        }
    }

    override fun openUrl(url: String?, trackingUrl: String) {
        messageService.openUrl(url, trackingUrl)
    }

    class PartnerViewHolder(view: View) : MessageRecyclerAdapter.ViewHolder(view) {
        @BindView(R.id.bottom_card_view_container)
        lateinit var bottomCardContainer: CardView
        @BindView(R.id.partner_image)
        lateinit var partnerImage: ImageView
        @BindView(R.id.partner_description_text)
        lateinit var partnerDescription: TextView
    }

    class BusinessViewHolder(view: View) : MessageRecyclerAdapter.ViewHolder(view) {
        @BindView(R.id.bottom_card_view_container)
        lateinit var bottomCardContainer: CardView
        @BindView(R.id.business_image)
        lateinit var businessImage: RoundedImageView
        @BindView(R.id.business_name)
        lateinit var businessName: TextView
        @BindView(R.id.business_details)
        lateinit var businessDetails: TextView
    }

    /**
     * View-type ids, plus the row period and the slot within each period that holds a widget.
     */
    companion object {
        private const val NORMAL = 0
        private const val WIDGET_PARTNER = 1
        private const val WIDGET_BUSINESS = 2
        private const val WIDGET_SLOT = 3
        private const val WIDGET_FREQUENCY = 4
    }
}

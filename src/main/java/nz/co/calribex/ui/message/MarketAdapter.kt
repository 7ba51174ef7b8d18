/*
 * Shows posts as market cards in a RecyclerView list. onCreateViewHolder inflates each row inside
 * a card with side borders, and ButterKnife binds the row's fields. onBindViewHolder casts the
 * item to a Post and fills in the subject, the first image and the price. It also sets a throttled
 * click that asks the shared messageService to show the post's detail. The image height limits are
 * worked out once from the screen width and reused for every row. onViewRecycled drops the old
 * image, so a reused row starts blank.
 */
package nz.co.calribex.ui.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

import nz.co.calribex.R
import nz.co.calribex.model.Message
import nz.co.calribex.model.Post
import nz.co.calribex.model.priceText
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.orZero

class MarketAdapter(
    val context: Context,
    protected val navigator: Navigator
) : MessageAdapter() {
    private val maxSingleImageHeight: Int
    private val minSingleImageHeight: Int

    /**
     * Example: a 1080 px screen and a 16 px standard margin give (1080 - 16) / 2 = 532. The
     * maximum height is then 1064, and the minimum is 532 * 7 / 25 = 148 after integer division.
     */
    init {
        val imageHeight: Int =
            (UiUtils.getScreenWidth() - context.resources
                .getDimensionPixelSize(R.dimen.margin_standard)) / 2
        maxSingleImageHeight = imageHeight * 2
        minSingleImageHeight = imageHeight * 7 / 25
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.card_container)
        lateinit var cardContainer: CardView

        @BindView(R.id.root_layout)
        lateinit var rootLayout: LinearLayout

        @BindView(R.id.subject_text)
        lateinit var subject: TextView

        @BindView(R.id.price_text)
        lateinit var price: TextView

        @BindView(R.id.single_image_view)
        lateinit var singleImageView: ImageView

        @BindView(R.id.single_image_container)
        lateinit var singleImageContainer: View

        @BindView(R.id.progress_bar)
        lateinit var progressBar: ProgressBar

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Only holders of this adapter's ViewHolder type are cleared here. Any other holder type is
     * left untouched.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolder) {
            val viewHolder = holder
            viewHolder.singleImageView.setImageDrawable(null)
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView: View = UiUtils.inflateInCardViewWithSideBorder(
            parent.context,
            R.layout.market_list_item, parent
        )
        return ViewHolder(itemView)
    }

    /**
     * Every item must be a Post and every holder must be this adapter's ViewHolder, or the casts
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, message: Message) {
        bindMessageCell(holder as ViewHolder, message as Post)
    }

    fun bindMessageCell(
        holder: ViewHolder,
        post: Post
    ) {
        bindCardStyle(holder)
        bindSubject(post, holder)
        bindImages(holder, post)
        bindRootLayoutOnClick(holder, post)
        bindPrice(holder, post)
    }

    /**
     * Only the first image of a post is shown. If the post has no images, the whole container is
     * hidden and nothing is loaded. When image meta is missing, width and height come through as
     * null and are passed through orZero before display.
     */
    private fun bindImages(holder: ViewHolder, message: Post) {
        if (message.images.size == 0) {
            holder.singleImageContainer.visibility = View.GONE
            return
        }
        holder.singleImageContainer.visibility = View.VISIBLE
        holder.singleImageContainer.minimumHeight = minSingleImageHeight
        holder.singleImageView.maxHeight = maxSingleImageHeight
        ImageUtils.displayImage(
            message.images[0].url, holder.singleImageView,
            holder.progressBar, orZero(message.images[0].meta?.width),
            orZero(message.images[0].meta?.height)
        )
    }

    /**
     * A null price text both clears the label and hides it, so a row without a price leaves no
     * empty gap.
     */
    private fun bindPrice(holder: ViewHolder, message: Post) {
        holder.price.text = message.priceText
        holder.price.visibility =
            if (message.priceText == null) View.GONE else View.VISIBLE
    }

    private fun bindRootLayoutOnClick(
        holder: ViewHolder,
        message: Post
    ) {
        // throttleFirst lets the first click through and drops any others in the next 400 ms, so a
        // quick double tap opens the detail only once.
        RxView.clicks(holder.rootLayout)
            .map(VoidToUnit)
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe { handleMessageClick(message) }
    }

    private fun handleMessageClick(message: Post) {
        messageService.showDetail(message)
    }

    private fun bindCardStyle(
        holder: ViewHolder
    ) {
        holder.cardContainer.radius = 0f
    }

    private fun setCardMargin(
        holder: ViewHolder,
        showBottomMargin: Boolean,
        showTopMargin: Boolean
    ) {
        UiUtils.setCardMargin(holder.cardContainer, showBottomMargin, showTopMargin, context)
    }

    private fun bindSubject(
        message: Post,
        holder: ViewHolder
    ) {
        holder.subject.text = message.subject
    }

    /**
     * Measures the text view with the given width as an upper limit and no height limit. It then
     * returns the height the view asks for at that width.
     */
    fun getHeight(textView: TextView, width: Int): Int {
        val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredHeight
    }

}

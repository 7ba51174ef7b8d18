/*
 * Binds the market header of an inbox conversation about a listing: mark-sold and view-listing
 * buttons and a status line. myUserId and otherUserId are compared with the poster and buyer on
 * the post to pick the wording. Both buttons hand the post to the constructor callbacks.
 */
package nz.co.calribex.ui.inbox

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible

import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class InboxDetailMarketHeaderBinder(
    val myUserId: Int,
    val otherUserId: Int,
    val onViewListing: (Post) -> Unit,
    val onMarkSold: (Post) -> Unit,
) : ViewBinder<InboxDetailMarketHeaderBinder.Model> {
    data class Model(val post: Post?, val isError: Boolean)

    override fun createView(parent: ViewGroup): View =
        parent.inflate(R.layout.inbox_detail_market_header)

    override fun bind(model: Model, view: View) {
        val post = model.post
        val isError = model.isError

        /**
         * Listeners are reset on each bind so they use the current post; with a null post a tap
         * does nothing.
         */
        view.findViewById<Button>(R.id.sold_button).setOnClickListener {
            post?.let { onMarkSold(it) }
        }
        view.findViewById<Button>(R.id.view_listing_button).setOnClickListener {
            post?.let { onViewListing(it) }
        }

        /**
         * Only the poster sees it, only while the post is open for buy/sell replies and loading
         * did not fail.
         */
        view.findViewById<Button>(R.id.sold_button).isVisible =
            !isError &&
            post != null &&
            post.user.id == myUserId &&
            post.repliesDisabledReason == RepliesDisabledReason.BUY_SELL

        /**
         * Listings flagged "free" use "taken" wording.
         */
        view.findViewById<Button>(R.id.sold_button).text =
            if (post?.categoryFlag == "free") "Mark as Taken" else "Mark as Sold"

        view.findViewById<TextView>(R.id.status_text).text = post?.let {
            when (it.repliesDisabledReason) {
                // Example: poster 5 (myUserId) talking to 9 sees "Sold to this member" when sold
                // to 9, "Sold to another member" for 12, "Marked as sold" for none; user 9 sees
                // "Sold to you".
                RepliesDisabledReason.SOLD ->
                    if (it.user.id == myUserId)
                        if (it.soldToUserId == otherUserId) "Sold to this member"
                        else if (it.soldToUserId != null) "Sold to another member"
                        else "Marked as sold"
                    else
                        if (it.soldToUserId == myUserId) "Sold to you"
                        else "This item has been sold"
                RepliesDisabledReason.TAKEN ->
                    if (it.user.id == myUserId)
                        if (it.soldToUserId == otherUserId) "Taken by this member"
                        else if (it.soldToUserId != null) "Taken by another member"
                        else "Marked as taken"
                    else
                        if (it.soldToUserId == myUserId) "Taken by you"
                        else "This item has been taken"
                RepliesDisabledReason.WITHDRAW_CLASSIFIED -> "This item has been withdrawn"
                else -> null
            }
        }
        /**
         * Any other reason, or no post, leaves the text null and hides the container.
         */
        view.findViewById<FrameLayout>(R.id.status_container).isVisible =
            view.findViewById<TextView>(R.id.status_text).text.isNullOrEmpty().not()
    }
}

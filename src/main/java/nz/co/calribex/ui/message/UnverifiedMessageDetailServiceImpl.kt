/*
 * Gives unverified messages a detail service that reuses UnverifiedMessageServiceImpl unchanged.
 * It hides the reply view when built, and every detail-specific MessageDetailService call returns
 * at once without doing anything.
 */
package nz.co.calribex.ui.message

import android.content.Context
import android.view.View
import com.squareup.otto.Bus
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiService
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.view.MessageReplyView
import nz.co.calribex.view.ProgressDisplay
import rx.subscriptions.CompositeSubscription

internal class UnverifiedMessageDetailServiceImpl(
    val navigator: Navigator,
    val context: Context,
    replyView: MessageReplyView,
    progressDisplay: ProgressDisplay,
    apiService: ApiService,
    subscriptions: CompositeSubscription,
    bus: Bus
) : UnverifiedMessageServiceImpl(navigator, context, progressDisplay, apiService, subscriptions, bus), MessageDetailService {

    // Hide the reply section
    init {
        replyView.visibility = View.GONE
    }

    /**
     * Because the reply view is hidden, reply, toggle, detail, edit-history and selection calls
     * have nothing to act on.
     */
    override fun reply(reply: String) {}

    override fun toggleReplyView() {}

    override fun showDetail(message: Post) {}

    override fun showEditHistory(post: Post) {}

    override fun setSelectedPost(selectedPost: Post) {}
}

/*
 * Configures the "Updates" tab for Post lists on a gray background. Each adapter it creates gets
 * the injected MessageService and is registered with the MessageUpdateListener.
 */
package nz.co.calribex.ui.common

import android.content.Context
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.activity.WidgetsService
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Post
import nz.co.calribex.ui.message.MessageRecyclerAdapter
import nz.co.calribex.ui.message.MessageService
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.util.LoginInfo

class PostTabDelegate<TParent> @Inject constructor(
    @ForActivity private val context: Context,
    private val messageService: MessageService,
    private val navigator: Navigator,
    private val widgetsService: WidgetsService,
    private val messageUpdateListener: MessageUpdateListener
) : TabDelegate<Post, TParent> {
    override fun createAdapter(): MessageRecyclerAdapter {
        // The last argument is true only when LoginInfo reports the user as not verified.
        return MessageRecyclerAdapter(context, navigator, PostType.MESSAGES, widgetsService, !LoginInfo.isVerified())
            .apply {
                this.messageService = this@PostTabDelegate.messageService
                // Each call registers a new adapter with the listener, so repeated calls register
                // several adapters.
                messageUpdateListener.addAdapter(this)
            }
    }

    override fun getTabText(data: TParent) = "Updates"

    override fun getBackgroundResource() = R.color.gray_background
}

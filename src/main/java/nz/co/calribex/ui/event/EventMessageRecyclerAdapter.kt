/*
 * Message adapter for event screens that replaces click handling so that any message click opens
 * the post's detail through messageService.
 */
package nz.co.calribex.ui.event

import android.content.Context
import nz.co.calribex.activity.WidgetsService
import nz.co.calribex.model.Post
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.message.MessageRecyclerAdapter
import nz.co.calribex.ui.message.PostType

class EventMessageRecyclerAdapter(
    context: Context,
    navigator: Navigator,
    postType: PostType,
    widgetsService: WidgetsService,
    isPublicScreen: Boolean = false
) : MessageRecyclerAdapter(context, navigator, postType, widgetsService, isPublicScreen) {

    /**
     * The reply and detail flags are ignored, and messageService must already be assigned, as
     * EventDetailUpdatesTabDelegate does.
     */
    override fun handleMessageClick(post: Post, isReply: Boolean, isDetail: Boolean) {
        messageService.showDetail(post)
    }
}

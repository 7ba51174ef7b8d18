/*
 * Supplies the updates tab of an event detail screen by building paged message-list requests for
 * one event, naming the cache slot for its posts and creating the adapter that shows them. Request
 * handling, empty view and caching come from the delegated implementations in the class header.
 * Tab visibility, text, background, divider and item clicks are all forwarded to the injected
 * PostTabDelegate. Each adapter created here gets the MessageService and is registered with the
 * MessageUpdateListener before it is returned.
 */
package nz.co.calribex.ui.event

import android.content.Context
import android.view.View
import javax.inject.Inject
import nz.co.calribex.activity.WidgetsService
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Event
import nz.co.calribex.model.Post
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.PostCacheDelegate
import nz.co.calribex.ui.common.PostEmptyDelegate
import nz.co.calribex.ui.common.PostRequestDelegate
import nz.co.calribex.ui.common.PostTabDelegate
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.message.MessageService
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Event Detail Updates Screen")
class EventDetailUpdatesTabDelegate @Inject constructor(
    @ForActivity private val context: Context,
    private val navigator: Navigator,
    private val messageService: MessageService,
    private val widgetsService: WidgetsService,
    private val messageUpdateListener: MessageUpdateListener,
    private val postTabDelegate: PostTabDelegate<Event>,
    private val postRequestDelegate: PostRequestDelegate<Event>
) : TabDelegate<Post, Event>, RequestDelegate<Post, Event> by postRequestDelegate,
        EmptyViewDelegate by PostEmptyDelegate(), CacheDelegate<Post, Event> by PostCacheDelegate() {

    /**
     * Only the event id filters the list, and start is the paging offset passed through unchanged,
     * so a follow-up page differs from the first only in start.
     */
    override fun createRequest(start: Int, event: Event) =
            MessageListRequest.Builder().start(start).event(event.id).build()

    /**
     * The key uses the slug, not the id, so an event with slug "fair" is cached under
     * "EVENT_UPDATES_fair".
     */
    override fun getCacheKey(event: Event) = "EVENT_UPDATES_%s".format(event.slug)

    /**
     * The last argument is isPublicScreen, true when LoginInfo reports the user as not verified,
     * and every call builds and registers a fresh adapter.
     */
    override fun createAdapter() = EventMessageRecyclerAdapter(context, navigator, PostType.MESSAGES,
            widgetsService, !LoginInfo.isVerified())
            .also {
                // EventMessageRecyclerAdapter sends its message clicks to messageService, so it is
                // set here before the adapter is handed out.
                it.messageService = messageService
                // Registering the adapter lets post updates reported through the listener reach
                // this list.
                messageUpdateListener.addAdapter(it)
            }

    override fun isTabVisible(data: Event) = postTabDelegate.isTabVisible(data)

    override fun getBackgroundResource() = postTabDelegate.getBackgroundResource()

    override fun getTabText(data: Event) = postTabDelegate.getTabText(data)

    override fun getDivider() = postTabDelegate.getDivider()

    override fun onItemClick(view: View, position: Int) = postTabDelegate.onItemClick(view, position)
}

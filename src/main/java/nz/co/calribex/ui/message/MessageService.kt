/*
 * Declares the callbacks a message item hands user actions to, such as opening profiles, groups
 * and events, voting in polls, liking, and editing or deleting posts. By extending ImageService
 * and UrlService, one implementer also serves those interfaces.
 */
package nz.co.calribex.ui.message

import android.view.View

import nz.co.calribex.model.Event
import nz.co.calribex.model.Group
import nz.co.calribex.model.Message
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.StickyMessage
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.ViewType

interface MessageService : ImageService, UrlService {

    fun showProfile(user: User)
    fun showBusiness(business: Organisation, isContact: Boolean)
    fun showOrganisation(organisation: Organisation, isContact: Boolean)
    fun showPublication(organisation: Organisation, isContact: Boolean)
    fun showNeighbourhood(neighbourhood: Neighbourhood)

    fun vote(post: Post, pollChoiceId: Int)
    fun showGroup(group: Group)
    fun showEvent(event: Event, tab: Int)

    fun focusKeyboard(focus: Boolean)
    fun showEditHistory(post: Post)
    fun showReportOptions(message: Post, view: View)
    fun showMoreOptions(message: Post, view: View, isReply: Boolean, isPrivate: Boolean)

    fun like(message: Message, requestType: RequestType)
    fun openVideo(videoInfo: Post.VideoInfo)

    fun hide(stickyMessage: StickyMessage)

    fun showDetail(post: Post)

    fun showReply(post: Post)
    fun showBuyers(message: Post, view: View)

    fun delete(post: Post)
    /**
     * Callers may omit isModerator and get false. An implementing class inherits this default and,
     * by Kotlin's rules, cannot declare its own default in the override.
     */
    fun edit(message: Post, fromView: ViewType, isModerator: Boolean = false)
    fun showCategory(post: Post)
    fun message(post: Post)
}

/*
 * Each public method sends one API call for a single conversation and hands it to
 * performResultApiRequest, together with a short phrase naming the action and a block that updates
 * the post. That shared helper builds both alerts from the same phrase, so a transport error and a
 * failed result response each name the action the same way. The post itself stays untouched until
 * the server reports success, so a failed call leaves the row as it was.
 */
package nz.co.calribex.ui.inbox

import android.content.Context

import com.squareup.otto.Bus

import nz.co.calribex.cache.CacheKey
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.messaging.MessageArchivePostsRequest
import nz.co.calribex.services.messaging.MessageDeArchivePostsRequest
import nz.co.calribex.services.messaging.MessageDeStarPostsRequest
import nz.co.calribex.services.messaging.MessageDeleteArchivePostsRequest
import nz.co.calribex.services.messaging.MessageStarPostsRequest
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.services.showAlertForFailureResultResponse
import nz.co.calribex.util.CacheHelper

import retrofit2.adapter.rxjava.ApiResult

import rx.Observable
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

/**
 * Inbox actions on one conversation. On success the post is changed in place and the matching
 * Inbox*Event is posted; failures show an alert. Requests live in the caller's subscriptions.
 */
class InboxService(
    private val apiService: ApiService,
    private val subscriptions: CompositeSubscription,
    private val bus: Bus,
    private val context: Context
) {

    fun star(post: Post) =
            performResultApiRequest(apiService.starMessage(MessageStarPostsRequest(post)), "starring message") {
                // The flag is set before the event is posted, so a listener reading the post
                // already sees it starred.
                post.isStarred = true
                bus.post(InboxStarEvent(post))
            }

    fun unstar(post: Post) =
            performResultApiRequest(apiService.destarMessage(MessageDeStarPostsRequest(post)), "unstarring message") {
                post.isStarred = false
                bus.post(InboxUnstarEvent(post))
            }

    fun archive(post: Post) =
            performResultApiRequest(apiService.archiveMessage(MessageArchivePostsRequest(post)), "archiving message") {
                // The post's folder becomes the Archive tab's key, "archived", before listeners
                // are told of the move.
                post.inboxType = InboxTab.ARCHIVE.key
                bus.post(InboxArchiveEvent(post))
            }

    fun unarchive(post: Post) =
            performResultApiRequest(apiService.dearchiveMessages(MessageDeArchivePostsRequest(post)), "unarchiving message") {
                // Unarchiving always lands the post in the Inbox folder, whatever folder it came
                // from.
                post.inboxType = InboxTab.INBOX.key
                bus.post(InboxUnarchiveEvent(post))
            }

    fun delete(post: Post) =
            performResultApiRequest(apiService.deleteArchiveMessages(MessageDeleteArchivePostsRequest(post)), "deleting message") {
                // Nothing on the post changes; removing it is left to whoever handles the event.
                bus.post(InboxDeleteEvent(post))
            }

    /**
     * On success the cached folder lists are expired too, so a folder shown again reloads rather
     * than bringing back what was just moved or deleted.
     */
    private fun <T : ResultResponse> performResultApiRequest(
        request: Observable<ApiResult<T>>,
        intent: String,
        onSuccess: (T) -> Unit
    ) {
        // The subscription joins the shared set, so clearing that set elsewhere also cancels a
        // request still pending.
        subscriptions += performApiRequest(
            request,
            null,
            showAlert(context, intent),
            showAlertForFailureResultResponse(context, intent),
        ) { response: T ->
            CacheHelper().apply { InboxTab.values().forEach { expireData(CacheKey.appendAccount("INBOX_${it.name}")) } }
            // This runs after every tab's cache key is expired, so a listener that reloads a
            // folder finds no stale list.
            onSuccess(response)
        }
    }
}

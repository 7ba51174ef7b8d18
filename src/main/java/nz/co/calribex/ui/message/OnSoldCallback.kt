/*
 * Forwards a post, its replies-disabled reason and the result response to the service's
 * announce-winner result handler, and keeps no state other than the service.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.services.ResultResponse

internal class OnSoldCallback(
    private val service: MessageServiceImpl
) : (Post, RepliesDisabledReason, ResultResponse) -> Unit {
    override fun invoke(post: Post, reason: RepliesDisabledReason, response: ResultResponse) {
        service.handleAnnounceWinnerResult(post, reason, response)
    }
}

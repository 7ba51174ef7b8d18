/*
 * Carries a messages list containing just the given post's id.
 */
package nz.co.calribex.services.messaging

import nz.co.calribex.model.Post

class MessageDeleteArchivePostsRequest(post: Post) {
    val messages: List<Int> = listOf(post.id)
}

/*
 * Wraps one post's id in a single-element messages list.
 */
package nz.co.calribex.services.messaging

import nz.co.calribex.model.Post

class MessageArchivePostsRequest(post: Post) {

    val messages: List<Int> = listOf(post.id)
}

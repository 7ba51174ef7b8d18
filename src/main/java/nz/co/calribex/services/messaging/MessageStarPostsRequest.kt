/*
 * Wraps a single post's id in a one-element messages list to form the request body.
 */
package nz.co.calribex.services.messaging

import nz.co.calribex.model.Post

class MessageStarPostsRequest(post: Post) {

    val messages = listOf(post.id)
}

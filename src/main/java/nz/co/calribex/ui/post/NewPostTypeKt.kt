/*
 * Picks the NewPostType for a Post by first match: private, organisation contact, leads category,
 * alert, event, otherwise feed post.
 */
@file:JvmName("NewPostTypeKt")

package nz.co.calribex.ui.post

import nz.co.calribex.model.Post
import nz.co.calribex.util.orFalse

val Post.newPostType get() = when {
    isPrivate() -> NewPostType.PrivateMessage(this)
    toOrganisation != null -> NewPostType.OrganisationContact(this)
    category?.isLeadsCategory.orFalse() -> NewPostType.LeadsForum(this)
    isAlert -> NewPostType.Alert(this)
    event != null -> NewPostType.Event(this)
    else -> NewPostType.FeedPost(this)
}

/*
 * Pairs one post sort with a list of post filters.
 */
package nz.co.calribex.ui.group

import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.message.PostFilter

data class GroupPostSortFilterModel(
    val sort: PostSort,
    val filters: List<PostFilter>,
)

/*
 * Holds the post filters and sort order chosen for a business account's post list.
 */
package nz.co.calribex.ui.multiple_accounts

import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.message.PostFilter

data class BusinessAccountPostModel(
        val filters: List<PostFilter>,
        val sort : PostSort
)

/*
 * Immutable header and request state: an optional category filter and the chosen sort.
 */
package nz.co.calribex.ui.leads

import nz.co.calribex.model.Category
import nz.co.calribex.services.public_post.PostSort

data class LeadsViewModel(
    val category: Category?,
    val sort: PostSort,
)

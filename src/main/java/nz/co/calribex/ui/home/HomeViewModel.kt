/*
 * Immutable snapshot of the home screen's current choices (category, sort, nearby inclusion,
 * neighbourhood details and filters), so a changed state is derived with copy and compared by
 * value.
 */
package nz.co.calribex.ui.home

import nz.co.calribex.model.Category
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.message.PostFilter

data class HomeViewModel(val category: Category?,
                         val categoryFlag: String?,
                         val sort: PostSort,
                         val nearbyIncluded: Boolean,
                         val userNeighbourhoodName: String,
                         val nearbyNeighbourhoodSize: Int?,
                         val filters: List<PostFilter>)

/*
 * Carries everything the category header shows: the optional category and flag, the sort, and the
 * nearby and neighbourhood filter state with the active filters.
 */
package nz.co.calribex.ui.categories

import nz.co.calribex.model.Category
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.message.PostFilter

data class CategoryViewModel(
        val category: Category?,
        val categoryFlag: String?,
        val sort: PostSort,
        //filter
        val nearbyIncluded: Boolean,
        val userNeighbourhoodName: String,
        val nearbyNeighbourhoodSize: Int?,
        val filters : List<PostFilter>
)

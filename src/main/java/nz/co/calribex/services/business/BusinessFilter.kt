/*
 * Each filter pairs a display title with a getter that reads one boolean flag of a
 * BusinessListViewModel and a toggler that returns a copy with that flag inverted.
 */
package nz.co.calribex.services.business

import nz.co.calribex.ui.business.BusinessListViewModel

enum class BusinessFilter(
    val title: String,
    val getter: (BusinessListViewModel) -> Boolean,
    val toggler: (BusinessListViewModel) -> BusinessListViewModel,
) {
    IS_RECOMMENDED(
        "Recommended by You",
        getter = { it.isRecommended },
        toggler = { it.copy(isRecommended = !it.isRecommended) }),
    IS_FOLLOWING(
        "Following",
        getter = { it.isFollowing },
        toggler = { it.copy(isFollowing = !it.isFollowing) });
}

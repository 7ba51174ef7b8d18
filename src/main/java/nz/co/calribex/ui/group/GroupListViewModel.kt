/*
 * Bundles a group list's sort, nullable my-group flag and optional query.
 */
package nz.co.calribex.ui.group

import nz.co.calribex.services.group.GroupSort

data class GroupListViewModel(
    val sort: GroupSort,
    val isMyGroup: Boolean?,
    val query: String? = null,
)

/*
 * Builds the neighbourhood header from two option rows, zone then sort. Each row is fed one field
 * of NeighbourhoodViewModel through map.
 */
package nz.co.calribex.ui.common

import android.view.View

import nz.co.calribex.ui.public_post.NeighbourhoodViewModel

class NeighbourhoodHeaderViewBinder(onZoneClick: (View) -> Unit, onSortClick: (View) -> Unit)
	: HeaderViewBinder<NeighbourhoodViewModel>() {

	private val zoneBinder : ViewBinder<NeighbourhoodViewModel>
	private var neighbourhoodSortBinder: ViewBinder<NeighbourhoodViewModel>

	init {
		zoneBinder = ZoneViewBinder(onZoneClick)
			.map { it.zone }
		neighbourhoodSortBinder = NeighbourhoodSortViewBinder(onSortClick)
			.map { it.sort }
	}

	/**
	 * This order sets the order of child views in the header. The list must hold the same binders
	 * in the same order on every call.
	 */
	override fun getBinders(): List<ViewBinder<NeighbourhoodViewModel>> =
		listOf(zoneBinder, neighbourhoodSortBinder)
}

/*
 * Holds event list state, namely upcoming or past, sort order and an optional query.
 */
package nz.co.calribex.ui.event

import nz.co.calribex.services.event.EventSort

data class EventListViewModel(val isUpcoming: Boolean, val sort: EventSort, val query: String? = null)

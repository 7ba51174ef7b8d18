/*
 * Message object that carries the removed Event and nothing else.
 */
package nz.co.calribex.ui.event

import nz.co.calribex.model.Event

class EventRemovedEvent(val event: Event)

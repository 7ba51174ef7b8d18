/*
 * Message object that carries the updated Event as newEvent.
 */
package nz.co.calribex.ui.event

import nz.co.calribex.model.Event

class EventUpdatedEvent(val newEvent: Event)

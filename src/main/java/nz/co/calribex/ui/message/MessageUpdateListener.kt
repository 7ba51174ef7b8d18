/*
 * Holds registered message list adapters and, through Otto @Subscribe handlers, pushes message
 * update, removal and replacement events to each adapter that currently contains the affected
 * message.
 */
package nz.co.calribex.ui.message

import com.squareup.otto.Subscribe
import javax.inject.Inject
import nz.co.calribex.injection.FragmentScope
import nz.co.calribex.model.Message
import nz.co.calribex.ui.common.ArrayRecyclerAdapter

@FragmentScope
class MessageUpdateListener
@Inject
constructor() {

    // This list only ever grows, so an adapter added twice gets two change notifications for each
    // update event.
    private val adapters: MutableList<ArrayRecyclerAdapter<Message, *>>

    init {
        this.adapters = ArrayList()
    }

    fun addAdapter(adapter: ArrayRecyclerAdapter<Message, *>) {
        adapters.add(adapter)
    }

    @Subscribe
    fun handle(event: MessageUpdatedEvent) {
        for (adapter in adapters)
            if (adapter.hasItem(event.message))
                adapter.notifyItemChanged(event.message)
    }

    @Subscribe
    fun handle(event: MessageRemovedEvent) {
        for (adapter in adapters)
            if (adapter.hasItem(event.message))
                adapter.removeItem(event.message)
    }

    @Subscribe
    fun handle(event: MessageReplacedEvent) {
        for (adapter in adapters)
            // Adapters are matched by the old message, so ones holding only the new message are
            // skipped.
            if (adapter.hasItem(event.oldMessage))
                adapter.replaceItem(event.oldMessage, event.newMessage)
    }
}

/*
 * Base class for message list adapters. messageService is lateinit, so it must be set before a
 * subclass reads it.
 */
package nz.co.calribex.ui.message

import androidx.recyclerview.widget.RecyclerView

import nz.co.calribex.model.Message
import nz.co.calribex.ui.common.ArrayRecyclerAdapter

abstract class MessageAdapter : ArrayRecyclerAdapter<Message, RecyclerView.ViewHolder>() {
    lateinit var messageService: MessageService
}

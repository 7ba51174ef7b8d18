/*
 * An empty class: its instances carry no data, so only the type itself tells a receiver anything.
 */
package nz.co.calribex.ui.message

class MessageSendSuccessEvent

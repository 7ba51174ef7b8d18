/*
 * Body holding a single message id, serialised as messageId.
 */
package nz.co.calribex.services.messaging

class MessageMuteRequest(val messageId: Int)

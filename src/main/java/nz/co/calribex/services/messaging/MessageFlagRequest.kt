package nz.co.calribex.services.messaging

/**
 * The reason is one of the flag_value_* strings, such as the one for inappropriate content.
 */
class MessageFlagRequest(val reason: String)

package nz.co.calribex.services

/**
 * The reason may be empty.
 */
class DeleteAccountRequest(val reason: String)

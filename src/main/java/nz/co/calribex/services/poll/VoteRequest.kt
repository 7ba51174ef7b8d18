/*
 * The request body for a poll vote, holding the selected option as an Int.
 */
package nz.co.calribex.services.poll

class VoteRequest(
        val selectedOption: Int
)

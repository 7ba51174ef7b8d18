/*
 * Builds a BuySell body; leaving soldToMessageId null marks the classified as withdrawn.
 */
package nz.co.calribex.services.messaging

class AnnounceWinnerRequest(listingMessageId: Int, soldToMessageId: Int? = null) {

    val buySell = BuySell(listingMessageId, soldToMessageId, soldToMessageId == null)

    class BuySell(val listingMessageId: Int, val soldToMessageId: Int?, val isWithdrawnClassified: Boolean)

}

package nz.co.calribex.ui.message

import nz.co.calribex.model.Post
import nz.co.calribex.services.poll.VoteResponse

internal class VoteResultHandler(
        private val post: Post,
        private val pollChoiceId: Int,
        private val service: MessageServiceImpl)
    : Function1<VoteResponse, Unit> {

    /**
     * Every field is set before the event is posted, so the redraw sees the finished state.
     */
    override fun invoke(response: VoteResponse) {
        // Update post's poll
        post.poll = response.poll

        // User can now see the
        // results of voting
        post.showPollResult = true

        // Set the poll item that the user voted for
        for (pollChoice in response.poll.pollChoices)
            // If no returned choice matches pollChoiceId, userVote keeps its earlier value.
            if (pollChoice.id == pollChoiceId) {
                post.userVote = pollChoice
                break
            }

        // Animate the poll results
        post.isAnimatingPollResults = true

        // Trigger message updated event
        service.bus.post(MessageUpdatedEvent(post))
    }
}

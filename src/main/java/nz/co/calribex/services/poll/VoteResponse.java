/*
 * Returns the poll after a vote, along with the ResultResponse fields.
 */
package nz.co.calribex.services.poll;

import nz.co.calribex.model.poll.Poll;
import nz.co.calribex.services.ResultResponse;

public class VoteResponse extends ResultResponse {
    public Poll poll;
}

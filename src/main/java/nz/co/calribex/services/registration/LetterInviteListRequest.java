/*
 * Fetches the letter-invite list for signup from a fixed path and decodes it into
 * LetterInviteListResponse.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.services.Request;

public class LetterInviteListRequest extends Request<LetterInviteListResponse> {
    public LetterInviteListRequest() {
        super(LetterInviteListResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/signup/invite/letter-list";
    }
}

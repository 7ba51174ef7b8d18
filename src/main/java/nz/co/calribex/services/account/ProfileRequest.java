/*
 * GET for one user's profile; the id goes into the path, so 42 gives /api/account/profile/42.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;

public class ProfileRequest extends Request<ProfileResponse> {

    private int userId;

    public ProfileRequest(int id) {
        super(ProfileResponse.class);
        this.userId = id;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/account/profile/%s", this.userId);
    }
}

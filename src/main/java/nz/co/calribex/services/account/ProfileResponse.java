/*
 * User profile reply with the user, the neighbourhood and the profile text; isMuted is read from
 * the is_muted key.
 */
package nz.co.calribex.services.account;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.model.User;

public class ProfileResponse {

    public User user;
    public Neighbourhood neighbourhood;
    public String profile;
    @SerializedName("is_muted")
    public boolean isMuted;
}

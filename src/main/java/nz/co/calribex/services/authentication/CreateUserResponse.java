package nz.co.calribex.services.authentication;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.model.Address;
import nz.co.calribex.ui.signup.SignUpStep;

/**
 * The new user, the address it was created for and the sign-up step that follows.
 */
public class CreateUserResponse extends UserResponse {
    public Address address;

    public SignUpStep step;

    @SerializedName("step_url")
    public String stepUrl;
}

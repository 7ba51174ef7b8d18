package nz.co.calribex.services.authentication;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.model.Address;
import nz.co.calribex.ui.signup.SignUpStep;

/**
 * registration_complete is 0 while sign-up is unfinished; step and step_url then tell where to
 * resume.
 */
public class LoginResponse extends UserResponse {
    public int registration_complete;

    public Address address;

    public SignUpStep step;

    @SerializedName("step_url")
    public String stepUrl;
}

package nz.co.calribex.services.authentication;

import nz.co.calribex.model.User;
import nz.co.calribex.services.ResultResponse;

/**
 * Result with the user it concerns; the sign-in and sign-up responses build on it.
 */
public class UserResponse extends ResultResponse {
    public User user;
}

package nz.co.calribex.services.registration;

import nz.co.calribex.services.authentication.UserResponse;

/**
 * Result 1 means the email was accepted for sign-up, and -105 that it already has an account.
 */
public class EmailResponse extends UserResponse {
}

package nz.co.calribex.services.authentication;

import nz.co.calribex.services.ResultResponse;

/**
 * Result 1 on success; -103 asks the user to pick an address.
 */
public class UpdateUserResponse extends ResultResponse {
}

/*
 * Sends no post data of its own. Only the fixed path and the ResultResponse type are given to
 * Request.
 */
package nz.co.calribex.services.authentication;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

/**
 * Ends the remembered session on the server.
 */
public class LogoutRequest extends Request<ResultResponse> {

    public LogoutRequest() {
        super(ResultResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/logout";
    }
}

/*
 * Sends a driver licence number and version to choose electronic verification, and decodes the
 * reply as ElectronicVerificationResponse.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.services.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectronicVerificationRequest extends Request<ElectronicVerificationResponse> {
    private String mNumber;
    private String mVersion;

    public ElectronicVerificationRequest(String number, String version) {
        super(ElectronicVerificationResponse.class);
        mNumber = number;
        mVersion = version;
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // Produces {driver_licence:{number, version}}. Because org.json drops null values, a null
        // number or version leaves its key out.
        return new JSONObject()
                .put("driver_licence", new JSONObject()
                        .put("number", mNumber)
                        .put("version", mVersion));
    }

    @Override
    public String getApiPath() {
        return "/api/signup/choose-verification-method";
    }
}

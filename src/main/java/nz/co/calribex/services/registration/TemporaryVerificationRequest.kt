/*
 * Requests a temporary verification code for a mobile number during sign-up by posting a phone
 * type and the number to a fixed API path through the Request base class. The body nests these
 * fields under temporary_verification_type. The reply is parsed into the nested
 * VerificationResponse, whose verification code may be null.
 */
package nz.co.calribex.services.registration

import com.google.gson.annotations.SerializedName
import nz.co.calribex.services.Request
import nz.co.calribex.services.ResultResponse
import org.json.JSONObject
import timber.log.Timber

class TemporaryVerificationRequest(private val mPhoneType: Int, private val mMobileNumber: String) : Request<TemporaryVerificationRequest.VerificationResponse>(VerificationResponse::class.java) {

    public override fun getApiPath(): String {
        return "/api/signup/temporary-verification"
    }

    /**
     * The home number is always sent as an empty string; only the phone type and mobile number
     * vary.
     */
    override fun getPostData(): JSONObject {
        val temporaryVerification = JSONObject()
        temporaryVerification.put("phoneTypeChoice", mPhoneType)
        temporaryVerification.put("temporaryVerificationMobileNumber", mMobileNumber)
        temporaryVerification.put("temporaryVerificationHomeNumber", "")
        val requestBody = JSONObject()
        requestBody.put("temporary_verification_type", temporaryVerification)
        return requestBody
    }

    /**
     * Hands the network call to the base class and logs only that a code arrived, never the code
     * itself.
     */
    override fun loadDataFromNetwork(): VerificationResponse {
        val verificationResponse = super.loadDataFromNetwork()
        Timber.d("verification code received")
        return verificationResponse
    }

    override fun shouldLogResponse(): Boolean {
        return false
    }

    class VerificationResponse : ResultResponse() {
        @SerializedName("verification_code") var verificationCode: String? = null
    }
}

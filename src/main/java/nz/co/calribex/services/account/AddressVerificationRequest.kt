/*
 * Wraps a code string so Gson writes it as {"verification_code_type":{"code":...}}.
 */
package nz.co.calribex.services.account

import com.google.gson.annotations.SerializedName

class AddressVerificationRequest(
		@SerializedName("verification_code_type")
		val verificationCode: VerificationCode
) {

	constructor(verificationCode: String) : this(VerificationCode(verificationCode))

	class VerificationCode(val code: String)
}

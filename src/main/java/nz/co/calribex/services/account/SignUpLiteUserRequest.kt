/*
 * Nests sign-up fields in a Body written under the app_signUp key; the password goes out as
 * plainPassword, and the neighbourhood and address ids may be null.
 */
package nz.co.calribex.services.account

import com.google.gson.annotations.SerializedName

class SignUpLiteUserRequest(
		email: String,
		password: String,
		neighbourhoodId: Int? = null,
		pafAddressId: Int? = null
) {

	@SerializedName("app_signUp")
	val body = Body(
			email = email,
			plainPassword = password,
			primaryNeighbourhood = neighbourhoodId,
			pafAddress = pafAddressId
	)

	class Body(
		val email: String,
		val plainPassword: String,
		val primaryNeighbourhood: Int?,
		val pafAddress: Int?
	)
}

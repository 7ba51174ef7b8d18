/*
 * Groups two login payloads: an fbToken with an optional device token, and email and password
 * credentials; both send the device type as "android".
 */
package nz.co.calribex.services.authentication

class LoginRequest {

	class Facebook(
			val fbToken: String,
			val device_token: String?,
			val device_type: String = "android"
	)

	class Calribex(email: String, password: String, deviceToken: String?) {

		// Credentials are nested under a "form" key.
		val form: Map<String, String?> = mapOf(
				"device_type" to "android",
				"device_token" to deviceToken,
				"email" to email,
				"password" to password
		)
	}
}

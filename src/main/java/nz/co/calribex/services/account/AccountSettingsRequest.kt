/*
 * Builds the profile map for an account-settings change; a non-null new password is sent twice, as
 * first and second.
 */
package nz.co.calribex.services.account

class AccountSettingsRequest(email: String?, newPassword: String?, oldPassword: String?) {

	val profile: Map<String, *> = mapOf(
			"email" to email,
			"oldPassword" to oldPassword,
			"plainPassword" to newPassword?.let {
				mapOf(
						"first" to newPassword,
						"second" to newPassword
				)
			}
	)
}

/*
 * Carries a device token, serialised as device_token and device_type, with the type defaulting to
 * "android".
 */
package nz.co.calribex.services.account

import com.google.gson.annotations.SerializedName

class SetDeviceTokenRequest(
		@SerializedName("device_token")
		val deviceToken: String,
		@SerializedName("device_type")
		val deviceType: String = DEVICE_TYPE
) {

	companion object {
		const val DEVICE_TYPE = "android"
	}
}

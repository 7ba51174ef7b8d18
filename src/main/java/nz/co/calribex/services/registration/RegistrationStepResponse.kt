/*
 * Adds a nullable sign-up step and a step URL, read from the JSON key step_url, to UserResponse.
 */
package nz.co.calribex.services.registration

import com.google.gson.annotations.SerializedName
import nz.co.calribex.services.authentication.UserResponse
import nz.co.calribex.ui.signup.SignUpStep

class RegistrationStepResponse(val step: SignUpStep?, @SerializedName("step_url") val stepUrl: String) : UserResponse()

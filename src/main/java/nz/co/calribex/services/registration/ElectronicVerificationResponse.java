/*
 * Extends UserResponse with the signup step name and an is_verified flag that arrives as an int,
 * not a boolean.
 */
package nz.co.calribex.services.registration;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.services.authentication.UserResponse;

public class ElectronicVerificationResponse extends UserResponse {
    @SerializedName("step") public String step;

    @SerializedName("is_verified") public int isVerified;
}

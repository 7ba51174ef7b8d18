/*
 * Lists the sign-up steps, each bound by Gson to the snake_case string used for it in JSON, such
 * as "lite_homepage" for LITE_HOMEPAGE.
 */
package nz.co.calribex.ui.signup

import com.google.gson.annotations.SerializedName

/**
 * Renaming a constant does not change the JSON it matches, but changing a SerializedName value
 * does. Gson reads an unknown string as null, which SignUpNavigator sends to a web page.
 */
enum class SignUpStep {
    @SerializedName("registration_address")
    REGISTRATION_ADDRESS,

    @SerializedName("registration_create_user")
    REGISTRATION_CREATE_USER,

    @SerializedName("registration_notify_address_verification")
    REGISTRATION_NOTIFY_ADDRESS_VERIFICATION,

    @SerializedName("registration_temporary_verification")
    REGISTRATION_TEMPORARY_VERIFICATION,

    @SerializedName("registration_create_profile")
    REGISTRATION_CREATE_PROFILE,

    @SerializedName("registration_verification_confirm")
    REGISTRATION_VERIFICATION_CONFIRM,

    @SerializedName("registration_temporary_verification_confirm")
    REGISTRATION_TEMPORARY_VERIFICATION_CONFIRM,

    @SerializedName("choose_verification_method")
    CHOOSE_VERIFICATION_METHOD,

    @SerializedName("lite_homepage")
    LITE_HOMEPAGE
}

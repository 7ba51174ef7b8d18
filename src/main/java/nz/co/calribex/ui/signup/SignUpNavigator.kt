/*
 * Maps the sign-up step reported for a user to the screen that handles it, and opens that screen
 * with the user in the bundle. A null step opens a web page instead.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle

import nz.co.calribex.model.User
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.WebViewFragment

class SignUpNavigator {
    companion object {
        @JvmStatic
        fun navigateTo(step: SignUpStep?, url: String?, navigator: Navigator, user: User?,
                       currentViewType: ViewType? = null) {
            val bundle = Bundle()
            bundle.putSerializable("key.user", user)
            // Some steps share one screen. Address and lite homepage both go to address
            // verification. Choosing a method and verification confirm both go to the options
            // splash.
            val viewType = when (step) {
                SignUpStep.REGISTRATION_ADDRESS, SignUpStep.LITE_HOMEPAGE -> ViewType.SIGNUP_VERIFY_ADDRESS
                SignUpStep.REGISTRATION_CREATE_USER -> ViewType.SIGNUP_CREATE_USER
                SignUpStep.REGISTRATION_TEMPORARY_VERIFICATION -> ViewType.SIGNUP_VERIFICATION_TEMPORARY
                SignUpStep.REGISTRATION_CREATE_PROFILE -> ViewType.SIGNUP_CREATE_PROFILE
                SignUpStep.REGISTRATION_TEMPORARY_VERIFICATION_CONFIRM -> ViewType.SIGNUP_VERIFICATION_CONFIRM
                SignUpStep.CHOOSE_VERIFICATION_METHOD, SignUpStep.REGISTRATION_VERIFICATION_CONFIRM -> ViewType.SIGNUP_VERIFICATION_OPTIONS_SPLASH
                SignUpStep.REGISTRATION_NOTIFY_ADDRESS_VERIFICATION -> ViewType.SIGNUP_VERIFICATION_LETTER
                null -> null
            }
            if (viewType != null) {
                // Skips navigation when the target is already the current screen, so it is not
                // opened a second time.
                if (viewType != currentViewType)
                    navigator.navigate(viewType, bundle)
            } else {
                // With no step, the given url is opened, or "/login" when the url is null too.
                WebViewFragment.navigate(navigator, url ?: "/login")
            }
        }
    }
}

/*
 * Reuses the email-and-password sign-up screen for a user already stored in LoginInfo. It locks
 * the email field to that user's address and shows the upgrade text in place of the account
 * button. On submit it signs up directly with the stored user's neighbourhood when one exists;
 * otherwise it hands off to navigateToAddressMethod. A successful response replaces the stored
 * user and moves to the verify-address splash screen with the email.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle
import android.view.View

import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.account.SignUpLiteUserRequest
import nz.co.calribex.services.authentication.CreateUserResponse
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.showAlert

import retrofit2.adapter.rxjava.ApiResult

import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.plusAssign
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class SignUpEmailPasswordEmailOnlyFragment : SignUpEmailPasswordFragment() {

    private var subscriptions = CompositeSubscription()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getUser()!! means this screen needs a user already in LoginInfo and throws otherwise.
        emailField.setText(LoginInfo.getUser()!!.emailAddress)
        // Making the field unfocusable and clearing its background leaves it read-only and looking
        // like plain text.
        emailField.isFocusable = false;
        emailField.setBackgroundResource(android.R.color.transparent)

        accountUpgradeText.visibility = View.VISIBLE
        accountButton.visibility = View.GONE

        // Focus goes to the password, the only field still to fill, and the keyboard opens for it.
        passwordField.requestFocus()
        UiUtils.showSoftKeyBoard(context)
    }

    override fun signUp(email: String, password: String) {
        val neighbourhood = LoginInfo.getUser()!!.neighbourhood
        // A stored neighbourhood skips the address-method screen entirely.
        if (neighbourhood != null) {
            signUpLiteUser(email, password, neighbourhood)
        } else {
            navigateToAddressMethod(email, password)
        }
    }

    private fun signUpLiteUser(email: String, password: String, neighbourhood: Neighbourhood) {
        progressDisplay.showProgress(true)

        val responseAction: (ApiResult<CreateUserResponse>) -> Unit = { result ->
            handleSignUpResult(result, email)
        }

        subscriptions += apiService
            .signUpLiteUser(SignUpLiteUserRequest(email, password, neighbourhood.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseAction)
    }

    private fun handleSignUpResult(result: ApiResult<CreateUserResponse>, email: String) {
        progressDisplay.showProgress(false)

        if (result is ApiResult.Success) {
            // Stores the returned user as it is, with no neighbourhood added to it.
            LoginInfo.setUser(result.data.user)

            val verifyAddressBundle = Bundle()
            verifyAddressBundle.email = email
            navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS_SPLASH, verifyAddressBundle)
        } else if (result is ApiResult.Failure.Server) {
            context?.let { it.showAlert("Error signing up user. Please try again.") }
            Timber.e("Sign up user request failed. Code: ${result.code}")
        } else if (result is ApiResult.Failure.Network) {
            context?.let { it.showAlert(result.error) }
        }
    }

    override fun onStop() {
        super.onStop()
        // clear() unsubscribes a pending sign-up call but leaves the set usable if the fragment
        // starts again.
        subscriptions.clear()
    }
}

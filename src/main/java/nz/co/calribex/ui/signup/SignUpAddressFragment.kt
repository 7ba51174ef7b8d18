/*
 * Lets a signing-up user pick their neighbourhood address, and for a remembered login asks the
 * server which registration step comes next. onViewCreated prefills the address from the stored
 * user. onStart runs the step lookup and passes the answer to SignUpNavigator. onAddressSelected
 * either leaves the choice to the base class for a lite user or first registers a lite user with
 * the chosen address. Both network calls share one CompositeSubscription, which onStop clears, so
 * no callback arrives after the fragment stops.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import butterknife.BindView

import nz.co.calribex.R
import nz.co.calribex.model.Address
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.account.SignUpLiteUserRequest
import nz.co.calribex.services.authentication.CreateUserResponse
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.NetworkLogAlertUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.showAlert

import retrofit2.adapter.rxjava.ApiResult

import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.plusAssign
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ScreenName("Sign Up Address Screen")
open class SignUpAddressFragment : SignUpAddressBaseFragment(), TitleProvider {
    /**
     * Set once the request completes, so a later onStart on this instance never repeats the
     * registration-step lookup.
     */
    private var registrationStepChecked = false
    /**
     * Holds the step lookup and the lite sign-up; clear() in onStop cancels both but leaves this
     * container usable for the next onStart.
     */
    private val subscriptions = CompositeSubscription()

    override fun getLayoutRes() = R.layout.fragment_signup_address

    override fun getTitle() = getString(R.string.text_your_neighbourhood)

    @JvmField
    @BindView(R.id.container)
    var container: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiUtils.showSoftKeyBoard(context)

        val addressField = addressField

        val user = LoginInfo.getUser()
        // Prefills the field from the stored user's address string when a user is stored.
        addressField.setText(user?.addressString)
    }

    override fun hasToolbar() = true

    override fun onStart() {
        super.onStart()
        if (!registrationStepChecked) {
            if (LoginInfo.isRemembered()) {
                // The lookup runs only for a remembered login whose check has not yet completed;
                // progress stays visible until one of the two callbacks hides it.
                progressDisplay.showProgress(true)
                subscriptions += apiService.registrationStep
                        .extractRetrofitResultResponse()
                        .applySchedulers()
                        .subscribe(
                                { response ->
                                    registrationStepChecked = true
                                    progressDisplay.showProgress(false)
                                    if (response != null) {
                                        val user = response.user
                                        // The step's user is assumed non-null once the response
                                        // is; when its email is missing, the string stored in the
                                        // arguments under key.email is used instead before
                                        // navigating.
                                        var emailAddress = response.user!!.emailAddress
                                        if (emailAddress == null) {
                                            emailAddress = arguments!!.getString("key.email")
                                        }
                                        user.emailAddress = emailAddress
                                        SignUpNavigator.navigateTo(response.step, response.stepUrl, navigator, response.user, ViewType.SIGNUP_VERIFY_ADDRESS)
                                    }
                                },
                                {
                                    // A failed lookup is also marked as checked, so returning to
                                    // the screen does not retry it; the error is passed to
                                    // NetworkLogAlertUtils with a label.
                                    registrationStepChecked = true
                                    progressDisplay.showProgress(false)
                                    NetworkLogAlertUtils.errorIgnoreNetwork(it, "Get registration step error")
                                })
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here means a lookup still in flight never sets registrationStepChecked, so
        // the next onStart sends it again.
        subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.closeSoftKeyboard(context, view)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // container is bound only once the view exists, so calls made before that leave the window
        // mode alone. When visible the window resizes above the keyboard; when hidden it pans
        // instead; both keep the keyboard hidden on entry.
        if (container != null) {
            if (menuVisible) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
        super.setMenuVisibility(menuVisible)
    }

    override fun onAddressSelected(address: Address) {
        // Only a stored user flagged lite takes the base class path; otherwise a lite account is
        // created from the chosen address first.
        if (LoginInfo.getUser()?.isLite.orFalse()) {
            super.onAddressSelected(address)
        } else {
            signUpLiteUser(address)
        }
    }

    private fun signUpLiteUser(address: Address) {
        progressDisplay.showProgress(true)
        // Email and password come from the fragment's arguments, the address is sent by its id,
        // and the third request field is null; the result is observed on the main thread so the
        // handler can update views.
        subscriptions += apiService.signUpLiteUser(SignUpLiteUserRequest(arguments!!.email, arguments!!.password, null, address.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> handleSignUpResult(result, address.neighbourhood!!) }
    }

    private fun handleSignUpResult(result: ApiResult<CreateUserResponse>, neighbourhood: Neighbourhood) {
        progressDisplay.showProgress(false)
        when (result) {
            is ApiResult.Success -> {
                val user = result.data.user
                // The neighbourhood of the selected address is copied onto the returned user
                // before it is stored, so the stored user carries it.
                user.neighbourhood = neighbourhood
                LoginInfo.setUser(user)

                val bundle = Bundle()
                // Only the email is passed on to the verify-address splash.
                bundle.email = arguments!!.email
                navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS_SPLASH, bundle)
            }
            is ApiResult.Failure.Server -> {
                // A server failure shows a fixed message and logs the response code, while a
                // network failure shows the error it carries.
                context?.showAlert("Error signing up user. Please try again.")
                Timber.e("Sign up user request failed. Code: ${result.code}")
            }
            is ApiResult.Failure.Network -> {
                context?.showAlert(result.error)
            }
        }
    }
}

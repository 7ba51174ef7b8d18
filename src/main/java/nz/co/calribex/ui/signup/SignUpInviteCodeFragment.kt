/*
 * Takes a code the user types on a sign-up screen and, depending on its length, sends it to one of
 * two API calls. It then opens the next screen or shows an alert. Each request stores a closure in
 * pendingRequest before it subscribes. onStop drops the subscriptions and closes the progress
 * dialog, and onStart runs the closure again, so a request cut off while the screen was hidden is
 * sent again when the screen returns. Every result and error handler calls dismissProgressDialog,
 * which clears pendingRequest, so a finished request is never sent twice.
 */
package nz.co.calribex.ui.signup

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView

import androidx.core.view.ViewCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.registration.AddressResponse
import nz.co.calribex.services.registration.SignUpAddressRequest
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.handleApiFailure
import nz.co.calribex.util.showAlert
import nz.co.calribex.util.showGeneralErrorAlert
import nz.co.calribex.view.FloatingEditText

import retrofit2.adapter.rxjava.ApiResult

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ScreenName("Sign Up Invite Code Screen")
class SignUpInviteCodeFragment : InjectionChildFragment(), TitleProvider {

    /**
     * Supplied by injection; used for both the address verification check and the invitation code
     * request.
     */
    @Inject
    lateinit var apiService: ApiService

    /**
     * Nullable, so setMenuVisibility can check it and skip its window changes when the view is not
     * bound.
     */
    @JvmField
    @BindView(R.id.container)
    var container: View? = null
    @BindView(R.id.invitation_code_field)
    lateinit var invitationField: FloatingEditText
    @BindView(R.id.btn_next_step)
    lateinit var nextStepButton: Button
    private lateinit var unbinder: Unbinder
    /**
     * Built on first show, so it needs an attached activity. It is not cancelable, so only the
     * result handlers close it once a request ends, or onStop when requests are dropped.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(activity).apply {
            setMessage(getString(R.string.loading))
            isIndeterminate = true
            setCancelable(false)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_invitation_code
    }

    override fun isToolbarFloating(): Boolean {
        return true
    }

    /**
     * Cleared rather than unsubscribed in onStop, so it stays usable and later requests can still
     * be added to it.
     */
    private var subscriptions = CompositeSubscription()
    /** The request still waiting for its answer; onStop drops it and onStart sends it again. */
    private var pendingRequest: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        invitationField.setOnEditorActionListener(invitationFieldOnEditActionListener)
        nextStepButton.setOnClickListener { onNextStepClick() }
        // Passes only the bottom system inset on to the container, with left, top and right set to
        // zero, so fitting applies bottom padding only.
        container?.let { ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets -> ViewCompat.onApplyWindowInsets(v, insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom)) } }
        // Opens the keyboard straight away so the code can be typed without tapping the field.
        UiUtils.showSoftKeyBoard(context)
    }

    override fun onStart() {
        super.onStart()
        // Sends again the request that onStop cut off. This is null when no request is waiting.
        pendingRequest?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // Unsubscribing stops any result handler from running while the screen is stopped.
        subscriptions.clear()
        // Closes the dialog directly rather than through dismissProgressDialog, so pendingRequest
        // is kept for onStart.
        progressDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard while the view still exists, before unbinding it.
        UiUtils.closeSoftKeyboard(context, view)
        unbinder.unbind()
    }

    private fun onNextStepClick() {
        UiUtils.closeSoftKeyboard(activity, invitationField)

        // Trims spaces and control characters (anything up to ' ') from both ends. For example, "
        // AB12CD34\n" becomes "AB12CD34", which is 8 characters long.
        val invitationCode = invitationField.text.toString().trim { it <= ' ' }

        // An empty or blank entry marks the field invalid and sends nothing.
        if (TextUtils.isEmpty(invitationCode)) {
            invitationField.setValidateResult(false, getString(R.string.alert_fill_invitation_code))
            return
        }

        // Eight-character codes are address verification codes; anything else is an invitation code
        if (invitationCode.length == 8) {
            performAddressVerificationCodeRequest(invitationCode)
        } else {
            performInvitationCodeRequest(invitationCode)
        }
    }

    private fun performAddressVerificationCodeRequest(verificationCode: String) {
        // Stored before subscribing, so onStart can send the same code again if the screen stops
        // mid-request.
        pendingRequest = { performAddressVerificationCodeRequest(verificationCode) }
        showProgressDialog()
        subscriptions += apiService.checkAddressVerification(verificationCode)
                .applySchedulers()
                .subscribe({ response ->
                    dismissProgressDialog()
                    when (response) {
                        is ApiResult.Success -> {
                            // A successful HTTP result can still carry a failed outcome in its
                            // body, which is checked here.
                            if (response.data.isSuccess()) {
                                val bundle = Bundle()
                                // The code is passed to the sign-in screen under this key.
                                bundle.putString("VERIFICATION_CODE", verificationCode)
                                navigator.navigate(ViewType.SIGN_IN, bundle)
                            } else {
                                context?.let { it.showAlert("Invalid invite code. Please try again.") }
                                Timber.e("Error in address verification response. Reason: ${response.data.message}")
                            }
                        }
                        is ApiResult.Failure.Server -> {
                            // A server error shows a generic alert and logs only the status code.
                            context?.let { it.showGeneralErrorAlert() }
                            Timber.e("Error in address verification response. Code: ${response.code}")
                        }
                        is ApiResult.Failure.Network -> context?.let { it.showAlert(response.error) }
                    }
                }, { error ->
                    dismissProgressDialog()
                    // Errors thrown in the stream end here, as opposed to failures wrapped in
                    // ApiResult. The dialog is closed first, which also clears pendingRequest.
                    context?.let { it.showGeneralErrorAlert() }
                    Timber.e(error)
                })
    }

    private fun performInvitationCodeRequest(invitationCode: String) {
        pendingRequest = { performInvitationCodeRequest(invitationCode) }
        showProgressDialog()
        // Only the invitation code is set on the request.
        val request = SignUpAddressRequest(invitationCode = invitationCode)
        subscriptions += apiService.setSignUpAddress(request)
                .applySchedulers()
                .subscribe({ handleInvitationCodeResult(it) }, { error ->
                    dismissProgressDialog()
                    context?.let { it.showGeneralErrorAlert() }
                    Timber.e(error)
                })
    }

    /**
     * Closes the dialog and then handles four cases: a missing body, a successful body that
     * navigates on, a failed body that shows its message or a fixed alert, and a transport failure
     * passed to handleApiFailure.
     */
    private fun handleInvitationCodeResult(response: ApiResult<AddressResponse>) {
        dismissProgressDialog()
        when (response) {
            is ApiResult.Success -> {
                val body = response.data
                if (body == null) {
                    context?.let { it.showAlert("Something went wrong sending invite code. Please try again.") }
                    Timber.e("Address request error. No body")
                    return
                }
                if (body.isSuccess()) {
                    // Carries the referrer, address and code from the response to the next screen,
                    // plus the email from this fragment's own arguments.
                    val bundle = Bundle()
                    bundle.putString("key.referrer.name", body.referrerName)
                    bundle.putString("key.referrer.address", body.referrerAddress)
                    bundle.putString("key.address", body.address)
                    bundle.putString("key.invitation.code", body.invitationCode)
                    bundle.putString("key.email", arguments?.getString("key.email"))
                    // The user is stored globally only when the response includes a neighbourhood,
                    // which is first copied onto that user.
                    if (body.neighbourhood != null) {
                        body.user.neighbourhood = body.neighbourhood
                        LoginInfo.setUser(body.user)
                    }
                    mNavigator.navigate(ViewType.SIGNUP_ADDRESS_INVITE_CODE, bundle)
                } else {
                    // A server message is shown as it is. Without one, a fixed alert is shown and
                    // the result code is logged.
                    if (!body.message.isNullOrEmpty()) {
                        AlertUtils.simpleMessageAlert(activity, body.message)
                    } else {
                        context?.let { it.showAlert("Something went wrong sending invite code. Please try again.") }
                        Timber.e("Error in Invitation Request. Result: ${body.result}")
                    }
                }
            }
            is ApiResult.Failure -> context?.let { it.handleApiFailure(response, "sending invite code") }
        }
    }

    private fun showProgressDialog() {
        progressDialog.show()
    }

    private fun dismissProgressDialog() {
        // Clearing here marks the request as finished, so onStart will not send it again.
        pendingRequest = null
        progressDialog.dismiss()
    }

    /**
     * Treats the keyboard's Go action, or the down event of an Enter key, like tapping Next.
     * Returning true consumes the event.
     */
    private val invitationFieldOnEditActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_GO || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            onNextStepClick()
            true
        } else false
    }

    override fun getTitle(): String {
        return ""
    }

    /**
     * While the menu is visible, the window resizes for the keyboard and the container fits system
     * windows. Otherwise the window pans and fitting is off. Nothing changes before the container
     * is bound.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (container != null) {
            if (menuVisible) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            // With fitting on, the bottom inset from the listener in onViewCreated pads the
            // container.
            container!!.fitsSystemWindows = menuVisible
        }
        super.setMenuVisibility(menuVisible)
    }
}

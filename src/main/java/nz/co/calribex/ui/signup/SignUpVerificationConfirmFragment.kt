/*
 * Arguments supply the user and mobile number when the view is created. Confirm and resend each
 * show the shared progress dialog, run their request through spiceManager under the request's own
 * cache key, and dismiss the dialog in both listener callbacks. A successful confirmation stores
 * the user in LoginInfo and passes it on to the create-profile screen, and a rejected one shows an
 * error under the code field.
 */
package nz.co.calribex.ui.signup

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.services.authentication.UserResponse
import nz.co.calribex.services.registration.TemporaryVerificationConfirmRequest
import nz.co.calribex.services.registration.TemporaryVerificationRequest
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.FloatingEditText

/**
 * Takes the code sent by SMS after temporary verification and confirms it. A confirmed user goes on
 * to create their profile; the code can be sent again to the same number.
 */
@ScreenName("Sign Up Verification Confirm Screen")
class SignUpVerificationConfirmFragment : ChildFragment(), TitleProvider {

    /**
     * All three start as null; user and mobileNumber are filled from the arguments in
     * onViewCreated.
     */
    private var user: User? = null
    private var mobileNumber: String? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Looked up on each access through requireView, so reading it while the fragment has no view
     * throws.
     */
    private val codeField: FloatingEditText
        get() = requireView().findViewById<FloatingEditText>(R.id.verification_code_field)

    override fun getLayoutRes(): Int = R.layout.fragment_signup_verification_confirm

    override fun getTitle(): String = "Enter Code"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = arguments?.getSerializable(SignUpConstants.KEY_USER) as? User
        // This key is a literal string rather than a SignUpConstants entry, so the sender must use
        // exactly the same text.
        mobileNumber = arguments?.getString("key.mobile.number")

        view.findViewById<TextView>(R.id.verification_code_description).text =
            if (mobileNumber.isNullOrBlank()) "Enter the verification code we sent you."
            else "Enter the verification code we sent to $mobileNumber."

        // Done and Go both confirm and report the action as handled; any other action returns
        // false so the default handling runs.
        codeField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                onConfirmClicked()
                true
            } else {
                false
            }
        }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { onConfirmClicked() }

        val resendButton = view.findViewById<View>(R.id.btn_resend_code)
        // Without a number there is nothing to resend to, so the button hides; onResendClicked
        // also returns early on a null number.
        resendButton.visibility = if (mobileNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        resendButton.setOnClickListener { onResendClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.closeSoftKeyboard(context, view)
    }

    private fun onConfirmClicked() {
        // Trimming makes an entry of only spaces count as empty, which shows the error and sends
        // nothing.
        val code = codeField.text.toString().trim()
        if (code.isEmpty()) {
            codeField.setValidateResult(false, "Please enter the verification code")
            return
        }

        UiUtils.closeSoftKeyboard(context, codeField)
        showProgressDialog()
        val request = TemporaryVerificationConfirmRequest(code)
        spiceManager.execute(request, request.createCacheKey(), -1L, object : RequestListener<UserResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                dismissProgressDialog()
                AlertUtils.logAndShowAlert("Something went wrong confirming your code. Please try again.",
                    spiceException, context)
            }

            override fun onRequestSuccess(response: UserResponse) {
                dismissProgressDialog()
                if (response.isSuccess) {
                    // A successful response without a user falls back to the argument user. If
                    // both are null, LoginInfo is left unchanged and a null user is still passed
                    // on.
                    val confirmedUser = response.user ?: user
                    if (confirmedUser != null) {
                        LoginInfo.setUser(confirmedUser)
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(SignUpConstants.KEY_USER, confirmedUser)
                    navigator.navigate(ViewType.SIGNUP_CREATE_PROFILE, bundle)
                } else {
                    codeField.setValidateResult(false, response.message ?: "That code is not right. Please try again.")
                }
            }
        })
    }

    private fun onResendClicked() {
        val number = mobileNumber ?: return
        showProgressDialog()
        val request = TemporaryVerificationRequest(
            SignUpTemporaryVerificationFragment.VERIFICATION_TYPE_MOBILE, number)
        spiceManager.execute(request, request.createCacheKey(), -1L,
            object : RequestListener<TemporaryVerificationRequest.VerificationResponse> {
                override fun onRequestFailure(spiceException: SpiceException) {
                    dismissProgressDialog()
                    AlertUtils.logAndShowAlert("Something went wrong sending the code. Please try again.",
                        spiceException, context)
                }

                override fun onRequestSuccess(response: TemporaryVerificationRequest.VerificationResponse) {
                    dismissProgressDialog()
                    // Success and failure both end in a simple alert; a failure without a message
                    // uses the phone request error string.
                    AlertUtils.simpleMessageAlert(activity,
                        if (response.isSuccess) "A new code is on its way to $number."
                        else response.message ?: getString(R.string.alert_phone_request_error))
                }
            })
    }

    private fun showProgressDialog() {
        // Created on first use and reused afterwards, so confirm and resend share one dialog
        // instance.
        val dialog = progressDialog ?: ProgressDialog(activity).also { progressDialog = it }
        dialog.setMessage(getString(R.string.loading))
        dialog.isIndeterminate = true
        // The user cannot cancel it while a request runs; only the listener callbacks dismiss it.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun dismissProgressDialog() {
        // Does nothing if no dialog was ever created.
        progressDialog?.dismiss()
    }
}

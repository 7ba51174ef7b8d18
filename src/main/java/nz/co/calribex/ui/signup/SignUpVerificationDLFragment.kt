/*
 * Reads the licence number and version, stops at the first blank field, and sends both through the
 * fragment's spiceManager as an ElectronicVerificationRequest while a non-cancelable progress
 * dialog covers the screen. VerificationRequestListener dismisses that dialog on both failure and
 * success. A verified answer stores a user in LoginInfo and passes the step parsed from the
 * response to SignUpNavigator. Anything else shows an alert. The User passed in the arguments
 * under "key.user" stands in when the response carries none.
 */
package nz.co.calribex.ui.signup

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.gson.annotations.SerializedName
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.services.registration.ElectronicVerificationRequest
import nz.co.calribex.services.registration.ElectronicVerificationResponse
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.FloatingEditText

/**
 * Verifies the user's address from their driver licence number and version. The server answers
 * with the next sign-up step, which is opened; a licence it can't match leaves the user here with
 * its message.
 */
@ScreenName("Sign Up Driver Licence Verification Screen")
class SignUpVerificationDLFragment : ChildFragment(), TitleProvider {

    /**
     * Resolved through the Material library's R class rather than the app's, so the layout's view
     * must use that id.
     */
    @BindView(com.google.android.material.R.id.container)
    lateinit var mContainer: View

    @BindView(R.id.drivers_licence_number_field)
    lateinit var mDriversLicenceNumberField: FloatingEditText

    @BindView(R.id.version_field)
    lateinit var mVersionField: FloatingEditText

    private lateinit var unbinder: Unbinder
    /**
     * Null when the arguments hold no User under "key.user", since the safe cast turns any other
     * value into null.
     */
    private var user: User? = null
    /**
     * Created on the first show and reused by later requests.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getLayoutRes(): Int = R.layout.fragment_signup_verification_dl

    override fun getTitle(): String = "Driver Licence"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen before any bound field is read. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        user = arguments?.getSerializable("key.user") as? User
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is closed while the view still exists, before the bindings are released.
        UiUtils.closeSoftKeyboard(context, view)
        unbinder.unbind()
    }

    /**
     * Next on the number field moves focus to the version field. Done or Go from either field
     * submits. Returning false leaves every other action unhandled.
     */
    fun onEditorAction(v: TextView, actionId: Int): Boolean {
        return when {
            v.id == R.id.drivers_licence_number_field && actionId == EditorInfo.IME_ACTION_NEXT -> {
                mVersionField.requestFocus()
                true
            }
            actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO -> {
                onVerifyClicked()
                true
            }
            else -> false
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_verify -> onVerifyClicked()
            // Both info buttons open the same help screen. Other ids are ignored.
            R.id.drivers_licence_number_info_button, R.id.version_info_button ->
                navigator.navigate(ViewType.SIGNUP_VERIFICATION_DL_HELP)
        }
    }

    private fun onVerifyClicked() {
        val number = mDriversLicenceNumberField.text.toString().trim()
        val version = mVersionField.text.toString().trim()

        // The number is checked first, so when both fields are blank only the number field shows
        // an error. Values are trimmed, so " 12 " is sent as "12".
        if (number.isEmpty()) {
            mDriversLicenceNumberField.setValidateResult(false, "Please enter your driver licence number")
            return
        }
        if (version.isEmpty()) {
            mVersionField.setValidateResult(false, "Please enter your licence version")
            return
        }

        UiUtils.closeSoftKeyboard(context, mVersionField)
        showProgressDialog()
        val request = ElectronicVerificationRequest(number, version)
        // The listener is an inner class so its callbacks can reach this fragment's dialog, user
        // and navigator.
        spiceManager.execute(request, request.createCacheKey(), -1L, VerificationRequestListener())
    }

    private inner class VerificationRequestListener : RequestListener<ElectronicVerificationResponse> {
        override fun onRequestFailure(spiceException: SpiceException) {
            dismissProgressDialog()
            AlertUtils.logAndShowAlert("Something went wrong verifying your licence. Please try again.",
                spiceException, context)
        }

        override fun onRequestSuccess(response: ElectronicVerificationResponse) {
            dismissProgressDialog()
            // Both flags are needed: isSuccess true with isVerified 0 still ends in the alert
            // below.
            if (response.isSuccess && response.isVerified == 1) {
                // The response's user wins over the argument. If both are null, LoginInfo is left
                // as it was, but navigation still goes ahead with a null user.
                val verifiedUser = response.user ?: user
                if (verifiedUser != null) {
                    LoginInfo.setUser(verifiedUser)
                }
                // A null or unknown step falls back to REGISTRATION_CREATE_PROFILE. This screen's
                // ViewType is passed along with it.
                SignUpNavigator.navigateTo(parseStep(response.step) ?: SignUpStep.REGISTRATION_CREATE_PROFILE,
                    null, navigator, verifiedUser, ViewType.SIGNUP_VERIFICATION_DL)
            } else {
                AlertUtils.simpleMessageAlert(activity,
                    response.message ?: "We couldn't verify these licence details. Please check them and try again.")
            }
        }
    }

    private fun showProgressDialog() {
        val dialog = progressDialog ?: ProgressDialog(activity).also { progressDialog = it }
        dialog.setMessage(getString(R.string.loading))
        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun dismissProgressDialog() {
        // Does nothing when no dialog has been created.
        progressDialog?.dismiss()
    }

    companion object {
        /**
         * The step arrives as the JSON name of a SignUpStep, e.g. "registration_create_profile".
         */
        private fun parseStep(step: String?): SignUpStep? = SignUpStep.values().firstOrNull {
            // Reads each constant's @SerializedName through reflection on its enum field. A
            // constant without the annotation yields null, so a null step matches the first such
            // constant; if every constant is annotated, a null step gives null.
            SignUpStep::class.java.getField(it.name).getAnnotation(SerializedName::class.java)?.value == step
        }
    }
}

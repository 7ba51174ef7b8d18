/*
 * Shows the user's name and address and lets them either ask for a verification letter or go back
 * and edit those details. The User comes from the "key.user" argument, and the name and address
 * fields are filled once the view has been bound in onViewCreated. Sending the letter shows a
 * progress dialog that can't be cancelled and runs an AddressVerificationRequest through
 * spiceManager. The inner listener closes that dialog on every outcome, and only moves on to the
 * temporary verification screen when the request succeeds. The edit and success paths hand on this
 * fragment's own arguments bundle, and back always returns to the verification options screen.
 */
package nz.co.calribex.ui.signup

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.registration.AddressVerificationRequest
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.analytics.ScreenName
import timber.log.Timber

@ScreenName("Sign Up Letter Verification Screen")
class SignUpVerificationLetterFragment : ChildFragment(), TitleProvider, PeekBackHandler {

    /**
     * Both text fields are bound by ButterKnife in onViewCreated, so they can't be used before
     * that call or after unbind.
     */
    @BindView(R.id.user_name)
    lateinit var userNameField: TextView
    @BindView(R.id.user_address)
    lateinit var userAddress: TextView

    /**
     * The arguments must hold a serializable User under "key.user", or the !! or the cast throws
     * when the view is created.
     */
    private lateinit var user: User
    private lateinit var unbinder: Unbinder
    /**
     * The dialog is created on the first send and then reused, so sending again shows the same
     * dialog rather than a new one.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_signup_verification_letter
    }

    override fun getTitle(): String {
        return this.getString(R.string.title_verification_letter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        unbinder = ButterKnife.bind(this, view)

        user = arguments!!.getSerializable("key.user") as User
        userNameField.text = user.fullName
        // Show each comma-separated part of the address on its own line
        val addressFormatted: String? = user.addressString?.replace(",[ ]*".toRegex(), "\n")
        // For example, "1 Main St,  Suburb,City" shows as three lines, because the regex also
        // removes any spaces after each comma.
        userAddress.text = addressFormatted
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings made in onViewCreated.
        unbinder.unbind()
    }

    @OnClick(R.id.btn_send_letter, R.id.btn_edit_name_and_address)
    internal fun onClick(v: View) {
        when (v.id) {
            R.id.btn_edit_name_and_address -> {
                // The flag is written into this fragment's own arguments, so the edit screen
                // receives the user and "update_account" set to true in the same bundle.
                arguments!!.putBoolean("update_account", true)
                navigator.navigate(ViewType.SIGNUP_EDIT_USER, arguments)
            }
            R.id.btn_send_letter -> {
                performSendAddressVerificationRequest()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        navigator.navigateBack(ViewType.SIGNUP_VERIFICATION_OPTIONS_SPLASH)
        return true
    }

    override fun canGoBack(): Boolean {
        return true
    }

    private inner class AddressVerificationRequestListener : RequestListener<ResultResponse> {

        /**
         * A failed request closes the dialog and shows an alert with the exception, so the user
         * can tap send again.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            dismissProgressDialog()
            AlertUtils.logAndShowAlert(
                "Something went wrong verifying address. Please try again.",
                spiceException,
                context
            )
        }

        override fun onRequestSuccess(addressResponse: ResultResponse) {
            dismissProgressDialog()

            // Only a result of 1 counts as success; any other value is just logged, and the user
            // stays here with the dialog already closed.
            if (addressResponse.result == 1) {

                navigator.navigate(ViewType.SIGNUP_VERIFICATION_TEMPORARY, arguments)

            } else {
                Timber.e("Send Address verification request error")
            }
        }
    }

    private fun showProgressDialog(message: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
        }
        progressDialog?.setMessage(message)
        progressDialog?.isIndeterminate = true
        // Because the dialog can't be cancelled, it stays up until the listener calls
        // dismissProgressDialog.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun performSendAddressVerificationRequest() {

        val message = getString(R.string.loading)
        showProgressDialog(message)

        val request = AddressVerificationRequest()

        // A new listener is passed with each call, and its callbacks close the dialog and decide
        // whether to navigate.
        spiceManager.execute(
            request,
            request.createCacheKey(),
            -1L, AddressVerificationRequestListener()
        )
    }
}

/*
 * Collects an email and password for sign-up, checks them on the device, then asks the server
 * whether the email can be registered before moving on to the address-method screen. The OK
 * button, the email field's Go or Enter key and the password delegate's submit all lead to
 * onCreateAccountClick, which calls signUp. signUp shows a blocking progress dialog, records the
 * pending pair and subscribes to apiService.signUpEmail, whose handler branches on the response
 * code. onStop cancels the request and hides the dialog, and onStart sends again any check that
 * never got its answer. The account button can fill the email field from a Google account picker.
 */
package nz.co.calribex.ui.signup

import android.accounts.AccountManager
import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.Unbinder

import com.google.android.gms.common.AccountPicker
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.registration.EmailRequest
import nz.co.calribex.services.registration.EmailResponse
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FloatingEditText
import nz.co.calribex.view.PasswordFieldDelegate

import retrofit2.adapter.rxjava.ApiResult

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ScreenName("Sign Up Email Screen")
open class SignUpEmailPasswordFragment : ChildFragment(), TitleProvider {

    @BindView(R.id.account_button)
    lateinit var accountButton: ImageButton

    @BindView(R.id.account_upgrade_text)
    lateinit var accountUpgradeText: TextView

    @BindView(R.id.txtEmail)
    lateinit var emailField: FloatingEditText

    @BindView(R.id.txt_password)
    lateinit var passwordField: FloatingEditText

    @BindView(R.id.show_password_button)
    lateinit var showPasswordToggleButton: ToggleButton

    @BindView(R.id.container)
    @JvmField
    var container: View? = null

    private lateinit var unbinder: Unbinder

    @Inject
    lateinit var apiService: ApiService

    /**
     * onStop clears this composite, which unsubscribes what it holds but leaves it usable, so a
     * later signUp can still add its subscription here.
     */
    private var subscriptions = CompositeSubscription()
    /** Email and password of the check still waiting for its answer; onStart sends it again. */
    private var pendingSignUp: Pair<String, String>? = null
    private lateinit var passwordFieldDelegate: PasswordFieldDelegate

    override fun getLayoutRes(): Int {
        return R.layout.fragment_signup_email_password
    }

    override fun isToolbarFloating(): Boolean {
        return true
    }

    /**
     * Created once, on first use, from the current activity, and made non-cancelable so Back
     * cannot hide it while a check runs; only dismissProgressDialog hides it.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService is already set when the rest of the
        // lifecycle reaches it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view)

        passwordFieldDelegate = PasswordFieldDelegate(
            passwordField = passwordField,
            showPasswordToggleButton = showPasswordToggleButton,
            onSubmit = ::onCreateAccountClick)

        // Go, or an Enter key-down, on the email field submits the form, but only while the
        // fragment is visible; returning true consumes the event, and every other key or action
        // returns false and gets default handling.
        emailField.setOnEditorActionListener { view, actionId, event ->
            when {
                ((actionId == EditorInfo.IME_ACTION_GO) ||
                        ((event != null) &&
                                (event.keyCode == KeyEvent.KEYCODE_ENTER) &&
                                (event.action == KeyEvent.ACTION_DOWN))) &&
                        isVisible -> {
                    onCreateAccountClick(view)
                    true
                }
                else -> false
            }
        }
        UiUtils.showSoftKeyBoard(context)

        container?.let {
            // Keeps only the bottom system-window inset and zeroes the others, so the container
            // moves up for the keyboard or navigation bar but not down for the status bar; for
            // example insets of (0, 24, 0, 300) become (0, 0, 0, 300).
            ViewCompat.setOnApplyWindowInsetsListener(it) { v: View, insets: WindowInsetsCompat ->
                val defaultInsets =
                    insets.replaceSystemWindowInsets(0,
                        0,
                        0,
                        insets.systemWindowInsetBottom)
                ViewCompat.onApplyWindowInsets(v, defaultInsets)
            }
        }
    }

    @OnEditorAction(R.id.txt_password)
    fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Returns true only for the Next action coming from a view whose id is txtEmail, moving
        // focus to the password field; anything else returns false so the default editor handling
        // runs.
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                when (view.id) {
                    R.id.txtEmail -> {
                        passwordField.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.closeSoftKeyboard(context, view)
        unbinder.unbind()
    }

    @OnClick(R.id.ok_button)
    fun onCreateAccountClick(view: View) {
        // && short-circuits, so when the email fails, the password is not checked and shows no
        // error of its own; the email is trimmed of leading and trailing characters up to and
        // including space.
        if (isEmailValid() && passwordFieldDelegate.isValid()) {
            signUp(emailField.text.toString().trim { it <= ' ' }, passwordFieldDelegate.getPassword())
        }
    }

    /**
     * Open so that a subclass can replace how the check is made.
     */
    protected open fun signUp(email: String, password: String) {
        showProgressDialog("Checking account...")
        // Recorded before subscribing, so if the fragment stops before the answer arrives, the
        // pair is still set for onStart.
        pendingSignUp = Pair(email, password)
        // The subscription is held so onStop can cancel it. A response arriving after the fragment
        // stops is never handled; onStart sends the check again.
        subscriptions += apiService.signUpEmail(EmailRequest(email)).applySchedulers()
        .subscribe  { result ->
            pendingSignUp = null
            emailRequestListener(result, email, password)
        }
    }

    @OnClick(R.id.container, R.id.btn_cancel)
    fun onClick(view: View) {
        when (view.id) {
            // A tap on the background hides the keyboard for whichever view holds focus;
            // activity!! assumes the fragment is attached.
            R.id.container -> UiUtils.closeSoftKeyboard(context, activity!!.currentFocus)
            R.id.btn_cancel -> {
                UiUtils.closeSoftKeyboard(activity, view.findFocus())
                navigator.navigate(ViewType.ENTRY)
            }
        }
    }

    /**
     * Visible: the window resizes for the keyboard and the container fits system windows. Hidden:
     * the window pans instead. Nothing changes until the container is bound.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        container?.apply {
            if (menuVisible) {
                activity?.window?.apply {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            } else {
                activity?.window?.apply {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
            setFitsSystemWindows(menuVisible)
        }

        super.setMenuVisibility(menuVisible)
    }

    private fun emailRequestListener(result: ApiResult<EmailResponse>, email: String, password: String) {

        // The dialog is dismissed first, so it is closed on every branch below.
        dismissProgressDialog()

        when (result) {
            is ApiResult.Success -> {
                val emailResponse = result.data
                if (emailResponse.result == 1) {
                    // The typed email is stamped on the returned user before it is stored, and
                    // cookies are flushed to persistent storage before the next screen loads.
                    emailResponse.user?.emailAddress = email
                    LoginInfo.setUser(emailResponse.user)
                    CookieManager.getInstance().flush()
                    navigateToAddressMethod(email,
                        password)
                } else if (emailResponse.result == -105) {
                    // Offer to sign in with this email instead
                    AlertDialog.Builder(context!!)
                        .setMessage(emailResponse.message)
                        .setPositiveButton("Sign in") { _, _ -> navigator.navigate(ViewType.SIGN_IN) { putString("EMAIL", email) } }
                        .setNegativeButton("Cancel", null)
                        .show()
                } else if (!TextUtils.isEmpty(emailResponse.message)) {
                    AlertUtils.simpleMessageAlert(context, emailResponse.message)
                } else {
                    Timber.e("Error in EmailRequest")
                }
            }

            is ApiResult.Failure.Server -> {
                // The alert is skipped when the fragment has no context, but the server code is
                // still logged.
                context?.let {
                    it.showAlert("Something went wrong registering your email. Please try again.")
                }
                Timber.e("Email request error. Code: " + result.code)
            }

            is ApiResult.Failure.Network -> {
                context?.let {
                    it.showAlert(result.error)
                }
            }
            else -> {

            }
        }
    }

    /**
     * A RoboSpice listener with the same branches as emailRequestListener; on failure it logs and
     * alerts first, then dismisses the dialog.
     */
    private inner class EmailRequestListener(val email: String,
                                             val password: String) : RequestListener<EmailResponse> {

        override fun onRequestFailure(spiceException: SpiceException) {
            AlertUtils.logAndShowAlert("Something went wrong registering your email. Please try again.",
                spiceException,
                context)
            dismissProgressDialog()
        }

        override fun onRequestSuccess(emailResponse: EmailResponse) {
            dismissProgressDialog()
            if (emailResponse.result == 1) {
                emailResponse.user?.emailAddress = email
                LoginInfo.setUser(emailResponse.user)
                CookieManager.getInstance().flush()
                navigateToAddressMethod(email, password)
            } else if (emailResponse.result == -105) {
                // Offer to sign in with this email instead
                AlertDialog.Builder(context!!)
                    .setMessage(emailResponse.message)
                    .setPositiveButton("Sign in") { _, _ -> navigator.navigate(ViewType.SIGN_IN) { putString("EMAIL", email) } }
                    .setNegativeButton("Cancel", null)
                    .show()
            } else if (!TextUtils.isEmpty(emailResponse.message)) {
                AlertUtils.simpleMessageAlert(context, emailResponse.message)
            } else {
                Timber.e("Error in EmailRequest")
            }
        }
    }

    /**
     * The email and password reach the address-method screen through Bundle extension properties.
     */
    protected fun navigateToAddressMethod(email: String, password: String) {
        val args = Bundle()
        args.email = email
        args.password = password
        navigator.navigate(ViewType.SIGNUP_ADDRESS_METHOD, args)
    }

    @OnClick(R.id.account_button)
    fun onAccountButtonClicked() {
        // Offers only accounts of type com.google and always shows the picker, even when a single
        // account exists.
        val intent =
            AccountPicker.newChooseAccountIntent(null, null, arrayOf("com.google"), true, null, null, null, null)
        try {
            // Progress is shown before launching; if the launch throws, for example because Google
            // Play Services is missing, it is hidden again and the error is logged.
            this.progressDisplay.showProgress(true)
            startActivityForResult(intent, PICK_ACCOUNT_REQUEST)
        } catch (e: Exception) {
            this.progressDisplay.showProgress(false)
            Timber.e(e, "Failed to open account picker. Google Play Services is not installed?")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PICK_ACCOUNT_REQUEST -> {
                // Progress is hidden for any result of the picker, but the field is filled only on
                // RESULT_OK, from the chosen account name.
                progressDisplay.showProgress(false)

                if (resultCode == RESULT_OK) {
                    emailField.setText(data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME))
                }
            }
        }
    }

    private fun isEmailValid(): Boolean {
        emailField.text.toString().trim { it <= ' ' }.let { email ->
            if (email.isEmpty()) {
                emailField.setValidateResult(false,
                    getString(R.string.alert_fill_email))
                return false
            } else if (!email.matches("^.+@.+\\..+$".toRegex())) {
                emailField.setValidateResult(false,
                    getString(R.string.alert_valid_email))
                return false
            }
            return true
        }
    }

    private fun showProgressDialog(message: String) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    private fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Resends the check that onStop cancelled, which shows the progress dialog again.
        pendingSignUp?.let { signUp(it.first, it.second) }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here means a late answer is dropped; pendingSignUp stays set for the next
        // onStart, and the dialog is hidden so it does not stay on the screen.
        subscriptions.clear()
        dismissProgressDialog()
    }

    companion object {
        /**
         * Request code checked in onActivityResult to recognise the picker's result.
         */
        private const val PICK_ACCOUNT_REQUEST = 0
    }
}

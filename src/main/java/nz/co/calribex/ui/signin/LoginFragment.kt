/*
 * Handles sign-in by email and password or by a Facebook session, and can prefill the email field
 * from a picked Google account. Email login checks the fields and sends a LoginRequest.Calribex
 * through apiService. Facebook login opens a session whose status callback sends a
 * LoginRequest.Facebook. Both results go to handleLoginResult, which on success stores the user
 * and calls validateAndRedirectToRequiredScreen; that either resumes sign up or goes home, first
 * verifying an address code from the arguments if one was given. Requests share one
 * CompositeSubscription that onStop clears, and uiHelper receives the lifecycle calls it wraps.
 */
package nz.co.calribex.ui.signin

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.TextView

import androidx.core.view.ViewCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.Unbinder

import com.facebook.LoggingBehavior
import com.facebook.Session
import com.facebook.SessionState
import com.facebook.Settings
import com.facebook.UiLifecycleHelper
import com.google.android.gms.common.AccountPicker

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.activity.DashboardService
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.pushnotification.FcmRegistrationHelper
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.account.AddressVerificationRequest
import nz.co.calribex.services.authentication.LoginRequest
import nz.co.calribex.services.authentication.LoginResponse
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.ui.signup.SignUpNavigator
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.handleApiFailure
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FloatingEditText
import nz.co.calribex.view.PasswordFieldDelegate

import retrofit2.adapter.rxjava.ApiResult

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * The Fragment that handle user login actions.
 */
@ScreenName("Login Screen")
class LoginFragment : InjectionChildFragment(), TitleProvider {

    companion object {
        /**
         * Request code for the account picker; onActivityResult compares the raw, unreduced
         * request code against it.
         */
        private const val PICK_ACCOUNT_REQUEST = 0

        /**
         * Argument keys: EMAIL prefills the email field in onViewCreated, and VERIFICATION_CODE
         * starts an address verification after a successful login.
         */
        const val EMAIL = "EMAIL"
        const val VERIFICATION_CODE = "VERIFICATION_CODE"
    }

    @BindView(R.id.container)
    lateinit var container: View

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var dashboardService: DashboardService

    @Inject
    lateinit var prefs: Prefs

    @BindView(R.id.login_txtEmail)
    lateinit  var emailField: FloatingEditText

    @BindView(R.id.txtPassword)
    lateinit  var passwordField: FloatingEditText

    /**
     * Set only in loginToFacebook, where it is added to the session and to the open request; it is
     * still null when onCreate builds uiHelper.
     */
    private var statusCallback: Session.StatusCallback? = null

    /**
     * Facebook lifecycle helper; onCreate, onResume, onPause, onDestroy and onSaveInstanceState
     * each forward to it.
     */
    private lateinit var uiHelper: UiLifecycleHelper

    private lateinit var unbinder: Unbinder

    private lateinit var passwordFieldDelegate: PasswordFieldDelegate

    /**
     * Makes validateAndRedirectToRequiredScreen navigate at most once per fragment instance, even
     * when several successful login results arrive, for example from the Facebook session being
     * handled again in onResume.
     */
    private var redirected = false

    /**
     * Holds every login and verification request so that onStop can unsubscribe them together.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uiHelper gets whatever statusCallback holds at this point, which is before any Facebook
        // button click.
        uiHelper = UiLifecycleHelper(activity, statusCallback)
        uiHelper.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)

        // Built after binding because it needs the bound passwordField; its submit callback is
        // onLoginClick, so submitting from the keyboard runs the same checks as the login button.
        passwordFieldDelegate = PasswordFieldDelegate(passwordField, ignorePasswordRegex = true, onSubmit = this::onLoginClick)

        // Keeps only the bottom system inset, so the container pads above the keyboard or
        // navigation bar but ignores top and side insets; insets of (0, 63, 0, 840) become (0, 0,
        // 0, 840).
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            ViewCompat.onApplyWindowInsets(v, insets.replaceSystemWindowInsets(
                    0,
                    0,
                    0,
                    insets. systemWindowInsetBottom))
        }

        // Prefill the email passed in the arguments, if any
        emailField.setText(arguments?.getString(EMAIL))
    }

    override fun onStop() {
        super.onStop()
        // clear() unsubscribes pending requests but leaves the composite usable, so requests made
        // after the fragment restarts can still be added.
        subscriptions.clear()
    }

    @OnEditorAction(R.id.login_txtEmail)
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action on the email field moves focus; returning false for any other
        // action lets the default editor handling run.
        if ((actionId == EditorInfo.IME_ACTION_NEXT) && (view.id == (R.id.login_txtEmail))) {
            passwordField.requestFocus()
            return true
        }

        return false
    }

    @OnClick(R.id.lbl_forgot_password, R.id.account_button)
    fun onClick(v: View) {
        when (v.id) {
            R.id.lbl_forgot_password -> WebViewFragment.navigate(navigator, "/request-reset-password-api")
            R.id.account_button -> {
                // Intent letting the user choose an existing account of type com.google; the
                // chosen name comes back in onActivityResult.
                val accountPicker = AccountPicker.newChooseAccountIntent(
                        null, null, arrayOf("com.google"),
                        true, null, null, null, null)
                try {
                    // Progress is shown before launching the picker and hidden either in the catch
                    // below or when the result arrives in onActivityResult.
                    progressDisplay.showProgress(true)
                    startActivityForResult(accountPicker, PICK_ACCOUNT_REQUEST)
                } catch (ex: Exception) {
                    progressDisplay.showProgress(false)
                    Timber.e(ex, "Failed to open account picker. Google Play Services is not installed?")
                }
            }
        }
    }

    @OnClick(R.id.login_button)
    fun onLoginClick(v: View) {
        // Checks stop at the first failure, marking the email field with a message and sending
        // nothing.
        if (emailField.text.isNullOrEmpty()) {
            emailField.setValidateResult(false, getString(R.string.alert_fill_email))
            return
        }

        if (!emailField.text!!.matches(Regex("^.+@.+\\..+\$"))) {
            emailField.setValidateResult(false, getString(R.string.alert_valid_email))
            return
        }

        // The request is sent only when the delegate reports a valid password; otherwise nothing
        // is sent and the keyboard stays as it is.
        if (passwordFieldDelegate.isValid()) {
            val request = LoginRequest.Calribex(
                    emailField.text.toString(),
                    passwordFieldDelegate.getPassword(),
                    prefs.fcmRegistrationToken)
            val loginTask = apiService.login(request)
            // performApiRequest drives the progress display and passes the outcome to
            // handleLoginResult; the returned subscription is kept so that onStop can cancel it.
            subscriptions += performApiRequest(loginTask, progressDisplay::showProgress, this::handleLoginResult)

            // At the end of all the actions we will do this. If the keyboard is open, we will hide it.
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    @OnClick(R.id.facebook_button)
    fun loginToFacebook(v: View) {
        // Makes the Facebook SDK's logging include access tokens.
        Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)

        // Reuses the process-wide active session, creating and registering one only when none
        // exists.
        var session = Session.getActiveSession()
        if (session == null) {
            session = Session(activity)
            Session.setActiveSession(session)
        }

        // A new callback object is built and added to the session on each click.
        statusCallback = SessionStatusCallback()

        session.addCallback(statusCallback)

        // A session that has never been opened or closed is opened for read from the parent
        // fragment; otherwise openActiveSession is called, with true allowing the login UI to
        // show.
        if (!session.isOpened && !session.isClosed) {
            session.openForRead(Session.OpenRequest(parentFragment).setCallback(statusCallback))
        } else {
            Session.openActiveSession(context, parentFragment, true, statusCallback)
        }

        // The same as above -- try to hide the keyboard
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * This method has the handling for when or login api returns success or fail.
     * If the login is a success, the user is stored and redirected to the required screen.
     * @param result the result output of our login task.
     */
    fun handleLoginResult(result: ApiResult<LoginResponse>) {
        when (result) {
            is ApiResult.Success -> {
                // isSuccess separates an accepted login from a rejected one inside a successful
                // HTTP response.
                val response = result.data
                if (response.isSuccess) {
                    // Store the email address as typed, without surrounding whitespace
                    response.user.emailAddress = emailField.text.toString().trim()

                    // The user is stored and the account refresh started before redirecting, so
                    // both happen whichever screen is chosen next.
                    LoginInfo.setUser(response.user)
                    dashboardService.refreshAccount()

                    validateAndRedirectToRequiredScreen(response)

                    // flush writes the cookie store to persistent storage, so cookies set during
                    // login outlive the process.
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.flush()
                } else {
                    // Falls back to a generic message when the server sends none.
                    val errorMessage = response.message ?: getString(R.string.error_login_failed)
                    loginFail(errorMessage)
                }
            }

            is ApiResult.Failure.Server -> {
                // A 401 shows the server message, or the generic one, in a plain alert; other
                // server codes go to the shared handler. context?.run skips handling when no
                // context is attached.
                if (result.code == 401) {
                    AlertUtils.simpleMessageAlert(context, result.message ?: getString(R.string.error_login_failed))
                } else {
                    context?.run{ handleApiFailure(result, "logging in") }
                }
            }
            is ApiResult.Failure -> {
                // Remaining failures, such as network ones, use the shared handler; this branch
                // comes after the Server branch because when picks the first matching type.
                context?.run{ handleApiFailure(result, "logging in") }
            }
        }
    }

    /**
     * Redirects the user after a successful login, only once.<br>
     * Call this method only when the login api call is a success.<br>
     * <br>
     * Note: Users with an incomplete registration who are not lite users are sent to their sign up step.
     * Otherwise the user is taken home, after verifying their address if a verification code was passed.
     * @param response the response result from our login api call.
     */
    private fun validateAndRedirectToRequiredScreen(response: LoginResponse) {
        // Any successful result after the first redirect is ignored.
        if (redirected) {
            return
        }

        // Sign up counts as finished when registration_complete is non-zero, and lite users go
        // home even when it is zero; registration_complete 0 with isLite false sends the user to
        // response.step.
        if ((response.registration_complete != 0) || (response.user.isLite)) {
            // The home point is taken from the response address before any navigation.
            prefs.homePoint = response.address.centerPoint

            // If the user was redirected here to verify their address
            val verificationCode = arguments?.getString(VERIFICATION_CODE, null)

            if (verificationCode != null) {
                val verifyAddressTask = apiService.verifyAddress(AddressVerificationRequest(verificationCode))
                // Going home waits for the verification result; the outcome only decides which
                // alert is shown, and navigateHome runs after every branch.
                subscriptions += performApiRequest(verifyAddressTask, progressDisplay::showProgress) { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            if (result.data.isSuccess) {
                                activity?.showAlert("Address verified")
                            }
                            else {
                                context?.showAlert("Address Verification Failed. Please check and try again from Menu -> Verify Address.")
                                Timber.e("Address Verification Failed. Reason: ${result.data.message }")
                            }
                        }
                        is ApiResult.Failure.Server -> {
                            context?.showAlert("Address Verification Failed. Please check and try again from Menu -> Verify Address.")
                            Timber.e("Address Verification Failed. Code: ${result.code}")
                        }
                        is ApiResult.Failure.Network -> {
                            context?.showAlert("Address Verification Failed. Please check and try again from Menu -> Verify Address.")
                        }
                    }

                    // Whatever the verification result, the user goes home
                    navigateHome()
                }
            } else {
                navigateHome()
            }
        } else {
            // step and stepUrl choose the sign-up screen, and the user is passed along to it.
            val step = response.step
            val stepUrl = response.stepUrl
            SignUpNavigator.navigateTo(step, stepUrl, navigator, response.user)
        }

        // Set as soon as navigation is started, even while going home still waits on the
        // verification call.
        redirected = true
    }

    /**
     * Requires the host to be a MainActivity: the casts throw ClassCastException and activity!!
     * throws when detached. The push token is registered before the home screen is shown.
     */
    private fun navigateHome() {
        (activity as MainActivity).checkAPIVersion()
        (activity as MainActivity).refreshDashboard()
        FcmRegistrationHelper.registerPushToken(activity!!)
        navigator.navigate(ViewType.HOME)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The initial request code was request with += 0x10000, so we get our
        // original request code back
        val originalRequestCode = requestCode % 0x10000

        // Every result goes to the active Facebook session with the reduced code, e.g. 0x10040
        // becomes 0x40, so a login started from the parent fragment can finish.
        val session = Session.getActiveSession()
        session.onActivityResult(activity as MainActivity, originalRequestCode, resultCode, data)
        // On RESULT_OK the chosen account name fills the email field; any other result only hides
        // the progress.
        if (requestCode == PICK_ACCOUNT_REQUEST) {
            progressDisplay.showProgress(false)

            if (resultCode == Activity.RESULT_OK) {
                // Prefill the email with the picked account
                emailField.setText(data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME))
            }
        }
    }

    /**
     * Passes each Facebook session state change on to onSessionStateChange; the exception argument
     * is not read.
     */
    private inner class SessionStatusCallback : Session.StatusCallback {

        override fun call(session: Session, state: SessionState, exception: Exception?) {
            onSessionStateChange(session, state)
            Timber.v("SessionStatusCallback - call")
        }
    }

    private fun onSessionStateChange(session: Session?, state: SessionState) {
        // Only an opened state sends a login request, and closed states are only logged; the
        // session.isOpened check also covers the nullable parameter.
        if (state.isOpened) {
            Timber.d("Logged in...")

            if (session != null && session.isOpened) {
                val accessToken = session.accessToken
                Timber.v("Token received")
                val request = LoginRequest.Facebook(accessToken, prefs.fcmRegistrationToken)
                val loginTask = apiService.facebookLogin(request)
                // Facebook results use the same handling as email login.
                subscriptions += performApiRequest(loginTask, progressDisplay::showProgress, this::handleLoginResult)
            }

        } else if (state.isClosed) {
            Timber.d("Logged out...")
        }
    }

    /**
     * Clears and closes the Facebook Session.
     */
    private fun clearFacebookSession() {
        // closeAndClearTokenInformation closes the session and drops its cached token; a session
        // that is already closed is left alone.
        val currentSession = Session.getActiveSession()

        if (currentSession != null && !currentSession.isClosed) {
            currentSession.closeAndClearTokenInformation()
        }
    }

    /**
     * Initiates and presents an AlertDialog when an error has occurred during
     * the login process.
     *
     * @param errorMessage the message to show
     */
    private fun loginFail(errorMessage: String) {
        val alert = AlertDialog.Builder(activity)
        alert.setMessage(errorMessage)
        alert.setIcon(R.drawable.ic_calribex)

        // The only button dismisses the dialog.
        alert.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }

        alert.show()
    }

    override fun onResume() {
        super.onResume()

        // Re-run the session state handling for an already opened or closed session.
        val session = Session.getActiveSession()
        // An already opened session sends another Facebook login request on resume; the redirected
        // flag keeps a repeated success from navigating twice.
        if (session != null && (session.isOpened || session.isClosed)) {
            onSessionStateChange(session, session.state)
        }
        uiHelper.onResume()
    }

    override fun onPause() {
        super.onPause()
        uiHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife bindings made in onViewCreated.
        unbinder.unbind()
        uiHelper.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        uiHelper.onSaveInstanceState(outState)
    }

    override fun getLayoutRes() = R.layout.fragment_login

    override fun isToolbarFloating() = true

    /**
     * The login screen shows an empty title.
     */
    override fun getTitle() = ""

    /**
     * While the menu is visible the window resizes for the keyboard and the container fits system
     * windows; otherwise the window pans and the container ignores them, and the keyboard starts
     * hidden in both cases. Nothing changes when no activity is attached.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (activity != null) {
            if (menuVisible) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            container.fitsSystemWindows = menuVisible
        }
        super.setMenuVisibility(menuVisible)
    }
}

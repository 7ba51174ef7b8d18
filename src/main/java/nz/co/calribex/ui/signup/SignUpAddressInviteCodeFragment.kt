/*
 * Collects an email and an address from a user arriving with an invitation, then submits them with
 * the invitation code. onViewCreated fills the referrer welcome line and prefills the email from
 * the arguments, plus the address when one is given. The Next button and the keyboard's go or
 * Enter action both run onCreateAccountClick, which validates the fields in order and passes valid
 * input to performAddressRequest. Picking an address only moves focus to the email field and does
 * not submit.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

import butterknife.BindView
import butterknife.OnClick

import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import nz.co.calribex.R
import nz.co.calribex.model.Address
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.FloatingEditText

@ScreenName("Sign Up Invite Code Address Screen")
class SignUpAddressInviteCodeFragment : SignUpAddressBaseFragment() {
    @JvmField
    @BindView(R.id.container)
    var container: View? = null

    @BindView(R.id.txtEmail)
    lateinit var emailField: FloatingEditText

    @BindView(R.id.welcome_text)
    lateinit var inviteWelcomeText: TextView;

    /**
     * Argument keys read in onViewCreated and onCreateAccountClick; the email itself is read under
     * the literal key key.email.
     */
    companion object {
        const val KEY_INVITATION_CODE = "key.invitation.code"
        const val KEY_REFERRER_NAME = "key.referrer.name"
        const val KEY_REFERRER_ADDRESS = "key.referrer.address"
        const val KEY_ADDRESS = "key.address"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The welcome string is formatted with the referrer name first and the referrer address
        // second.
        inviteWelcomeText.text = String.format(getString(R.string.welcome_text), arguments!!.getString(KEY_REFERRER_NAME), arguments!!.getString(KEY_REFERRER_ADDRESS))
        emailField.setOnEditorActionListener(emailFieldOnEditActionListener)
        container?.let {
            // Passes on only the bottom system inset, with the left, top and right insets set to
            // zero.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                ViewCompat.onApplyWindowInsets(v, insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom))
            }
        }

        // Runs only when an address was passed in: it fills the address field and moves focus on
        // to the email field.
        arguments!!.getString(KEY_ADDRESS)?.let {
            emailField.requestFocus()
            addressField.setText(it)
        }

        emailField.setText(arguments!!.getString("key.email"))
        UiUtils.showSoftKeyBoard(context)
    }


    override fun getLayoutRes() = R.layout.fragment_signup_address_invitation_code

    override fun onAddressSelected(address: Address) {
        emailField.requestFocus()
    }

    @OnClick(R.id.btnNext)
    internal fun onCreateAccountClick() {
        UiUtils.closeSoftKeyboard(context, emailField)
        val emailAddress = getEmailAddress()
        val address = addressField.text.toString().trim()

        if (TextUtils.isEmpty(emailAddress)) {
            emailField.setValidateResult(false, getString(R.string.alert_fill_email))
        } else if (!emailAddress.matches(Regex("^.+@.+\\..+\$"))) {
            emailField.setValidateResult(false, getString(R.string.alert_valid_email))
        } else if (TextUtils.isEmpty(address)) {
            addressField.setValidateResult(false, getString(R.string.alert_fill_address))
        } else {
            // A missing invitation code is sent as an empty string.
            performAddressRequest(emailAddress, address, arguments!!.getString(KEY_INVITATION_CODE)
                    ?: "")
        }
    }

    override fun getEmailAddress() = emailField.text.toString().trim()

    override fun setMenuVisibility(menuVisible: Boolean) {
        if (container != null) {
            if (menuVisible) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            // fitsSystemWindows is on only while this page is visible.
            container!!.fitsSystemWindows = menuVisible
        }
        super.setMenuVisibility(menuVisible)
    }

    private val emailFieldOnEditActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        // Submit on the IME "go" action or a pressed Enter key
        val imeActionId = actionId == EditorInfo.IME_ACTION_GO
        // Only ACTION_DOWN counts, so one Enter press, which also sends ACTION_UP, submits once;
        // returning true consumes the event.
        val enterPressed = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (imeActionId || enterPressed) {
            onCreateAccountClick()
            return@OnEditorActionListener true
        }
        false
    }
}

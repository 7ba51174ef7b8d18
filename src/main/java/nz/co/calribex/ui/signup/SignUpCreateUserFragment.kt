/*
 * Lets a person enter their name, gender and email to register a new account or, when the update
 * flag argument is true, edit their name and address. onViewCreated reads the arguments and fills
 * the fields. The start button or the keyboard's go action runs validateFields and then
 * saveAccountAndContinue. That method copies the fields into user and sends a create or update
 * request. Each response handler stores the user through LoginInfo and moves on to the next
 * screen. Requests are held in one CompositeSubscription, which onStop clears.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Address
import nz.co.calribex.model.User
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.services.toMultiPartFormData
import nz.co.calribex.services.authentication.CreateUserResponse
import nz.co.calribex.services.authentication.UpdateUserResponse
import nz.co.calribex.services.registration.CreateUserRequest
import nz.co.calribex.services.registration.UpdateUserRequest
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.FloatingEditText

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ScreenName("Sign Up Create User Screen")
class SignUpCreateUserFragment : SignUpAddressBaseFragment(), TitleProvider {

    /**
     * Nullable, so setMenuVisibility skips its window changes while the view is not bound.
     */
    @JvmField
    @BindView(R.id.container)
    var container: View? = null

    @BindView(R.id.txt_first_name)
    lateinit var firstNameField: FloatingEditText

    @BindView(R.id.txt_last_name)
    lateinit var lastNameField: FloatingEditText

    @BindView(R.id.txt_gender)
    lateinit var genderText: FloatingEditText

    @BindView(R.id.txt_email)
    lateinit var emailField: FloatingEditText

    @Inject
    lateinit var prefs: Prefs

    /**
     * Read once from the KEY_UPDATE_USER argument, it decides which fields are shown, which are
     * validated and which request is sent.
     */
    private var isUpdating: Boolean = false// Set if user is going to update the account info

    /**
     * Taken from the "key.user" argument; saveAccountAndContinue writes the typed values into this
     * object before sending it.
     */
    private lateinit var user: User

    /**
     * Every API request made here is added to this composite so onStop can unsubscribe them
     * together.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()

    override fun getLayoutRes(): Int =
        R.layout.fragment_signup_create_user

    override fun getTitle(): String {
        return getString(R.string.title_create_user)
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than unsubscribe() keeps the composite usable for requests made after the
        // fragment starts again.
        subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiUtils.showSoftKeyBoard(context)

        // A missing flag means create mode, but requireArguments throws if the fragment has no
        // arguments at all.
        isUpdating = requireArguments().getBoolean(KEY_UPDATE_USER, false)
        // The cast fails if no user was passed under this key.
        user = requireArguments().getSerializable("key.user") as User

        firstNameField.setText(user.firstName)
        lastNameField.setText(user.lastName)

        // Update mode hides email and gender and shows the address prefilled; create mode shows
        // the passed email as a read-only field instead.
        if (isUpdating) {
            emailField.visibility = View.GONE
            genderText.visibility = View.GONE

            addressField!!.visibility = View.VISIBLE
            addressField!!.setText(user.addressString)
        } else {
            emailField.setText(user.emailAddress)
            emailField.isEnabled = false

            addressField!!.visibility = View.GONE
        }
    }

    // Prevent user from navigating back via the home button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the home event, so the superclass never handles it.
        if (item.itemId == android.R.id.home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        container?.let { view ->
            if (menuVisible) {
                // While the menu is visible the window resizes around the keyboard; otherwise it
                // pans, and fitsSystemWindows follows the same flag.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }

            view.fitsSystemWindows = menuVisible
        }

        super.setMenuVisibility(menuVisible)
    }

    override fun onAddressSelected(address: Address) {}

    override fun onDialogAddressSelected(address: Address) {
        // Resends the save with the current field values without running validateFields again.
        saveAccountAndContinue()
    }

    @OnClick(R.id.btn_start)
    internal fun onCreateAccount(v: View) {
        UiUtils.closeSoftKeyboard(activity, v)

        if (!validateFields()) {
            return
        }

        saveAccountAndContinue()
    }

    @OnClick(R.id.txt_gender)
    internal fun onGenderClicked(v: View) {
        val popupMenu = PopupMenu(context, v)
        // Item ids are the enum ordinals added in the loop below, so the id indexes straight back
        // into values(); picking "Female" (id 1) gives FEMALE.
        popupMenu.setOnMenuItemClickListener { item ->
            val gender = Gender.values()[item.itemId]

            genderText.setText(gender.title)
            // The tag keeps the enum itself, because saveAccountAndContinue reads the key from the
            // tag, not from the displayed title.
            genderText.tag = gender

            true
        }

        val menu = popupMenu.menu
        for (i in Gender.values()) {
            menu.add(Menu.NONE, i.ordinal, Menu.NONE, i.title)
        }

        popupMenu.show()
    }

    @OnFocusChange(R.id.txt_gender)
    fun onGenderFieldFocused(v: View, hasFocus: Boolean) {
        // Opening the menu on focus means keyboard navigation into the gender field also shows the
        // choices.
        if (hasFocus) {
            onGenderClicked(v)
        }
    }

    @OnEditorAction(R.id.txt_first_name, R.id.txt_last_name, R.id.txt_address)
    fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Next moves from first name to last name, then to the address field in update mode or to
        // the gender menu in create mode; Next from the address field returns false.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            when (view.id) {
                R.id.txt_first_name -> {
                    lastNameField.requestFocus()
                    return true
                }
                R.id.txt_last_name -> {
                    if (isUpdating) {
                        addressField.requestFocus()
                    } else {
                        UiUtils.closeSoftKeyboard(context, view)
                        onGenderClicked(genderText)
                    }
                    return true
                }
            }
        } else if (actionId == EditorInfo.IME_ACTION_GO ||
            keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
            // Go, or an Enter key-down from any bound field, submits; checking ACTION_DOWN stops a
            // single key press from submitting once on down and again on up.
            onCreateAccount(view)
            return true
        }

        return false
    }

    /**
     * Checks run in order and stop at the first failure, so only one field at a time shows an
     * error.
     */
    private fun validateFields(): Boolean {
        val firstName = firstNameField.text.toString()
        val lastName = lastNameField!!.text.toString()

        if (TextUtils.isEmpty(firstName)) {
            firstNameField.setValidateResult(false, getString(R.string.alert_fill_fname))
            return false
        } else if (!Regex("^[^@\\d]{2,64}$").matches(firstName)) {
            firstNameField.setValidateResult(false, getString(R.string.alert_valid_fname))
            return false
        }

        if (TextUtils.isEmpty(lastName)) {
            lastNameField.setValidateResult(false, getString(R.string.alert_fill_lname))
            return false
        } else if (!Regex("^[^@\\d]{2,64}$").matches(lastName)) {
            lastNameField.setValidateResult(false, getString(R.string.alert_valid_lname))
            return false
        }

        // Address is checked only in update mode, and gender and email only in create mode,
        // matching the fields shown in onViewCreated.
        if (isUpdating) {
            val address = addressField!!.text.toString()
            if (TextUtils.isEmpty(address)) {
                addressField!!.setValidateResult(false, getString(R.string.alert_fill_address))
                return false
            }
        } else {
            val gender = genderText.text.toString()
            val email = emailField.text.toString()

            // Gender is checked by its text, while the saved value later comes from the tag.
            if (TextUtils.isEmpty(gender)) {
                genderText.setValidateResult(false, getString(R.string.alert_fill_gender))
                return false
            } else if (TextUtils.isEmpty(email)) {
                emailField.setValidateResult(false, getString(R.string.alert_fill_email))
                return false
            } else if (!Regex("^.+@.+\\..+$").matches(email)) {
                emailField.setValidateResult(false, getString(R.string.alert_valid_email))
                return false
            }
        }

        return true
    }

    private fun saveAccountAndContinue() {
        user.firstName = firstNameField.text.toString()
        user.lastName = lastNameField.text.toString()

        if (isUpdating) {
            user.addressString = addressField!!.text.toString()

            // Update mode sends the email already on user, because the email field is hidden and
            // never read here.
            performUpdateUserRequest(user.firstName, user.lastName, user.emailAddress, user.addressString)
        } else {
            user.emailAddress = emailField.text.toString()

            val gender = genderText.tag as? Gender
            // Falls back to an empty string when the tag holds no Gender.
            val genderKey = gender?.key ?: ""

            performCreateUserRequest(user.emailAddress, user.firstName, user.lastName, genderKey)
        }
    }

    // region API Requests

    private fun performUpdateUserRequest(firstName: String, lastName: String, emailAddress: String, addressString: String) {
        val updateUserRequest = UpdateUserRequest(firstName, lastName, emailAddress, addressString)
        // performApiRequest receives the request, a progress callback, an alert labelled with the
        // action and the success handler; the returned subscription is kept for onStop.
        subscriptions += performApiRequest(
                apiService.updateUser(updateUserRequest),
                progressDisplay::showProgress,
                showAlert(requireContext(), "updating information"),
                this::onUpdateUserSuccess
            )
    }

    private fun performCreateUserRequest(email: String, firstName: String, lastName: String, gender: String) {
        val emailRequest = CreateUserRequest.Email(email)
        val createUserRequest = CreateUserRequest(emailRequest, firstName, lastName, gender)

        subscriptions += performApiRequest(
                apiService.createUser(createUserRequest.toMultiPartFormData()),
                progressDisplay::showProgress,
                showAlert(requireContext(), "registering user"),
                this::onCreateUserSuccess
            )
    }
    // endregion

    // region API Result Handlers
    fun onUpdateUserSuccess(response: UpdateUserResponse) {
        // Result 1 stores the user and opens the verification letter screen with it; -103 shows
        // the addresses dialog, after which onDialogAddressSelected resends the save; any other
        // code is only logged.
        when (response.result) {
            1 -> {
                val loggedUser = LoginInfo.setUser(user)
                val bundle = Bundle().apply {
                    putSerializable("key.user", loggedUser)
                }

                navigator.navigate(ViewType.SIGNUP_VERIFICATION_LETTER, bundle)
            }
            -103 -> showAddressesDialog()
            else -> Timber.e("Error in UpdateUserRequest")
        }
    }

    fun onCreateUserSuccess(response: CreateUserResponse) {
        // On success the server's user gets the typed names and the returned address name, the
        // address centre point becomes the stored home point, and SignUpNavigator picks the next
        // screen from step and stepUrl.
        if (response.result == 1) {
            // Reset user's first name + last name from the entered values
            response.user.firstName = firstNameField.text.toString()
            response.user.lastName = lastNameField.text.toString()

            // Reset address name
            response.user.addressString = response.address.name

            val loggedInUser = LoginInfo.setUser(response.user)
            prefs.homePoint = response.address.centerPoint

            val bundle = Bundle().apply {
                putSerializable("key.user", loggedInUser)
            }
            SignUpNavigator.navigateTo(response.step, response.stepUrl, navigator, response.user)

        } else if (response.message != null) {
            // A failed result with a message shows it in an alert; without one it is only logged.
            AlertUtils.simpleMessageAlert(activity, response.message)
        } else {
            Timber.e("Error in Create User Request")
        }
    }
    // endregion

    private enum class Gender(val key: String, val title: String) {
        MALE("m", "Male"),
        FEMALE("f", "Female"),
        TAKATAPUI("t", "Takatāpui"),
        NON_BINARY("n", "Non-binary"),
        PREFER_NOT("p", "Prefer not to say");
    }

    companion object {

        /**
         * Argument key read in onViewCreated; true switches the fragment into update mode.
         */
        const val KEY_UPDATE_USER = "update_account"
    }
}

/*
 * Entry screen with sign-up, sign-in, invite-code and developer-mode buttons. Each button
 * navigates to a ViewType through the inherited navigator. Views are bound with ButterKnife in
 * onViewCreated and unbound in onDestroyView. The developer button appears only when
 * prefs.devModeEnabled is true, and every start clears the navigator's logged-in flag.
 */
package nz.co.calribex.ui.signin

import android.os.Bundle
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.activity.IntentNavigator
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Entry Screen")
class EntryFragment : InjectionChildFragment() {
    @Inject lateinit var intentNavigator: IntentNavigator

    private lateinit var unbinder: Unbinder

    @Inject lateinit var prefs: Prefs

    override fun getLayoutRes(): Int =
        R.layout.fragment_entry

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view)
        setupViews()
    }

    private fun setupViews() {
        // view is non-null here because this runs from onViewCreated. GONE also removes the
        // button's space from the layout.
        view!!.findViewById<View>(R.id.developer_mode_button).visibility = if (prefs.devModeEnabled) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the flag is reset even when
        // returning to this screen.
        intentNavigator.isLoggedIn = false;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is called after the view is destroyed, so ButterKnife's references must be dropped
        // here.
        unbinder!!.unbind()
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    /**
     * One handler serves all four bound buttons, branching on the clicked view's id.
     */
    @OnClick(R.id.signup_button, R.id.signin_button, R.id.invite_code_button, R.id.developer_mode_button)
    fun onClick(view: View) {
        when (view.id) {
            R.id.signup_button -> navigator.navigate(ViewType.SIGNUP_EMAIL_PASSWORD)
            R.id.signin_button -> navigator.navigate(ViewType.SIGN_IN)
            R.id.invite_code_button -> navigator.navigate(ViewType.SIGNUP_INVITE_CODE)
            R.id.developer_mode_button -> navigator.navigate(ViewType.DEV_MODE)
        }
    }
}

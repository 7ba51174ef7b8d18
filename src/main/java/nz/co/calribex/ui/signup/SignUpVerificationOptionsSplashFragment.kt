/*
 * Lets the user start verifying their address with the btn_dl_verify option, or leave sign-up. The
 * User is read from "key.user" and passed on in a new bundle. Back always asks for confirmation
 * first; only the positive button refreshes MainActivity and goes home.
 */
package nz.co.calribex.ui.signup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Sign Up Verification Method Screen")
class SignUpVerificationOptionsSplashFragment : ChildFragment(), TitleProvider,
    PeekBackHandler {

    private lateinit var unbinder: Unbinder
    private lateinit var user: User

    override fun getLayoutRes(): Int {
        return R.layout.fragment_signup_verification_splash
    }

    override fun getTitle(): String {
        return "Address Verification"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)

        // The user is kept so the btn_dl_verify path can pass it on, and a missing or wrong
        // "key.user" argument throws here.
        user = arguments!!.getSerializable("key.user") as User

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onBackPressed(): Boolean {

        // Back is consumed at once by returning true, and nothing happens on cancel, so the user
        // stays on this screen.
        AlertUtils.showAlertMessage(
            context,
            getString(R.string.sign_up_go_back),
            getString(R.string.sign_up_go_back_title),
            getString(R.string.go_back),
            getString(R.string.cancel)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                (activity as MainActivity).checkAPIVersion()
                (activity as MainActivity).refreshDashboard()
                navigator.navigateBackToFirst()
                navigator.navigate(ViewType.HOME)
            }
        }
        return true
    }

    override fun canGoBack(): Boolean {
        return true
    }

    @OnClick(R.id.btn_dl_verify, R.id.container)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_dl_verify -> {
                // A new bundle carries only the user, so nothing else from this fragment's
                // arguments reaches the next screen.
                val bundle = Bundle()
                bundle.putSerializable("key.user", user)
                navigator.navigate(ViewType.SIGNUP_VERIFICATION_DL, bundle)
            }
            // Tapping the background closes the soft keyboard for the focused view, and activity!!
            // throws if the fragment is detached.
            R.id.container ->
                UiUtils.closeSoftKeyboard(context, activity!!.currentFocus)
        }
    }
}

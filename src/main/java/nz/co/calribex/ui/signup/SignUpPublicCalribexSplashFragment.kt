package nz.co.calribex.ui.signup

import android.os.Bundle
import android.view.View
import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.analytics.ScreenName

/**
 * Shown to a new member who leaves address verification for later: they go on to the public
 * (unverified) experience, or back to verify their address now.
 */
@ScreenName("Sign Up Public Calribex Screen")
class SignUpPublicCalribexSplashFragment : ChildFragment(), TitleProvider {

    override fun getLayoutRes(): Int = R.layout.fragment_signup_public_splash

    override fun isToolbarFloating(): Boolean = true

    override fun getTitle(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.btn_continue).setOnClickListener {
            (activity as MainActivity).checkAPIVersion()
            (activity as MainActivity).refreshDashboard()
            // Sign-up screens are dropped from the back stack before Home opens.
            navigator.navigateBackToFirst()
            navigator.navigate(ViewType.HOME)
        }

        view.findViewById<View>(R.id.btn_verify_address).setOnClickListener {
            navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, arguments ?: Bundle())
        }
    }
}

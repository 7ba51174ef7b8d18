/*
 * Shows a help screen with no toolbar; its OK button returns to the previous screen.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import nz.co.calribex.R
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Sign Up Electronic Verification Help Screen")
class SignUpVerificationElectronicHelpFragment : ChildFragment() {
    private lateinit var unbinder: Unbinder

    override fun getLayoutRes(): Int {
        return R.layout.fragment_signup_verification_electronic_help
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding attaches the @OnClick handler to the OK button; onDestroyView unbinds it again.
        unbinder = ButterKnife.bind(this, view)
    }

    @OnClick(R.id.btn_ok)
    fun onOkButtonClicked() {
        mNavigator.navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }
}

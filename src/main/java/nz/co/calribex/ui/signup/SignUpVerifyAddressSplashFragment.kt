/*
 * Asks the user to accept the member agreement and privacy policy, then to verify their address
 * now or later. The terms text is HTML built from string-resource URLs, and tapping a link opens
 * that URL in WebViewFragment. Both buttons are blocked until the checkbox is ticked. Back and the
 * "later" button go to the same screen, while back skips the terms check.
 */
package nz.co.calribex.ui.signup

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import nz.co.calribex.R
import nz.co.calribex.ui.common.BackHandler
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.setHtml

@ScreenName("Sign Up Ask Verification Screen")
class SignUpVerifyAddressSplashFragment : ChildFragment(), TitleProvider, BackHandler {

    private lateinit var unbinder: Unbinder

    override fun getLayoutRes(): Int {
        return R.layout.fragment_address_verification_prompt
    }

    /**
     * A floating toolbar with an empty title lets the prompt layout use the top of the screen.
     */
    override fun isToolbarFloating(): Boolean = true

    override fun getTitle(): String {
        return ""
    }

    /**
     * Back passes on the same arguments as the later button and needs no ticked checkbox.
     */
    override fun onBackPressed(): Boolean {
        navigator.navigate(ViewType.SIGNUP_PUBLIC_CALRIBEX_SPLASH, arguments)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        unbinder = ButterKnife.bind(this, view)

        val termsAndConditionText = view.findViewById<TextView>(R.id.terms_and_condition_text)

        // The two URLs are placed inside the anchor tags, so each link's target comes from string
        // resources.
        val html = """
                I agree to the calribex <a href="${getString(R.string.member_agreement_url)}">member agreement</a>
                and <a href="${getString(R.string.privacy_policy_url)}">privacy policy</a>."""

        // Each link tap gives its URL to the lambda, which opens it with WebViewFragment.
        termsAndConditionText.setHtml(html) { url ->
            WebViewFragment.navigate(navigator, url)
        }

        // The whole row toggles the checkbox, so a tap anywhere in it changes the choice.
        view.findViewById<LinearLayout>(R.id.terms_and_condition_container).setOnClickListener {
            view.findViewById<CheckBox>(R.id.terms_and_condition_checkbox).toggle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    @OnClick(R.id.btn_verify_address, R.id.btn_later)
    fun onClick(view: View) {
        // The terms must be accepted before either option can be chosen
        if (!this.view!!.findViewById<CheckBox>(R.id.terms_and_condition_checkbox).isChecked) {
            // Shaking the row is the only feedback, and neither button moves on.
            UiUtils.shakeView(this.view!!.findViewById<LinearLayout>(R.id.terms_and_condition_container))
            return
        }

        // Both choices hand on this fragment's arguments unchanged.
        when (view.id) {
            R.id.btn_verify_address -> navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, arguments)
            R.id.btn_later -> navigator.navigate(ViewType.SIGNUP_PUBLIC_CALRIBEX_SPLASH, arguments)
        }
    }
}

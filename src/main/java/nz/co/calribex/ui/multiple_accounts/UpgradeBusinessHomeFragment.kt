/*
 * Builds the home page for an organisation account that can be upgraded to a business. The upgrade
 * button opens the organisation's upgrade page through WebViewFragment and reads the account from
 * LoginInfo only at tap time. The secondary button works as on the organisation home page: it
 * opens the account picker when the user has several accounts, and otherwise starts personal
 * sign-up with the user's email. Menu visibility sets or clears the background image.
 */
package nz.co.calribex.ui.multiple_accounts

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Bus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Upgrade Business Screen")
class UpgradeBusinessHomeFragment : InjectionChildFragment(), TitleProvider {
    @Inject lateinit var bus: Bus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view
            .findViewById<Button>(R.id.upgrade_button)
            .apply {
                // Ignore repeated taps within 400 ms
                RxView.clicks(this)
                    .map { Unit }
                    .throttleFirst(400, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // The account is read at tap time, so it is whichever account is signed in
                        // then; the cast throws if that is not an organisation account.
                        val account = LoginInfo.getAccount() as Account.Organisation

                        // The path is built from the organisation's slug, so for example the slug
                        // acme gives /business/acme/upgrade.
                        WebViewFragment.navigate(
                            navigator,
                            "/business/${account.organisation.slug}/upgrade")
                    }
            }

        val user = LoginInfo.getUser()
        // Captured once at view creation; the button label and the click branch below both use
        // this value.
        val hasMultipleAccounts = user?.hasMultipleAccounts().orFalse()

        view.findViewById<Button>(R.id.secondary_button).apply {
            text = if (hasMultipleAccounts)
                "Switch Account"
            else
                "Get Personal Account"

            RxView.clicks(this)
                .map { Unit }
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (hasMultipleAccounts) {
                        // It uses the fragment's context with !!, which throws if the fragment is
                        // no longer attached when the click arrives.
                        SwitchAccountDialog.showPickAccountDialog(
                            this@UpgradeBusinessHomeFragment.context!!, bus, navigator)
                    } else {
                        var bundle = Bundle()
                        // The email is looked up again at tap time and is null when no user is
                        // signed in.
                        bundle.putString("key.email", LoginInfo.getUser()?.emailAddress)
                        navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, bundle)
                    }
                }
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_upgrade_business

    override fun hasToolbar(): Boolean = false

    override fun getTitle(): String =
        "Home"

    /**
     * When shown, the page sets the inbox background image; when hidden, it clears the image
     * view's background, as the organisation home page does.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // Before the view exists there is no background to change.
        view
            ?.findViewById<ImageView>(R.id.background_image)
            ?.apply {
                if (menuVisible) {
                    setImageResource(R.drawable.public_inbox_background)
                } else {
                    background = null
                }
            }
    }
}

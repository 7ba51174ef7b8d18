/*
 * Shows the home screen for a user acting as an organisation, without a toolbar. The title and the
 * primary button change with whether the user has more than one account: the button then either
 * opens the account picker or starts the personal-account signup. The secondary button opens the
 * organisation's business detail page. Account and user data are read from LoginInfo once, when
 * the view is created.
 */
package nz.co.calribex.ui.multiple_accounts

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding.view.clicks
import com.squareup.otto.Bus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Headquarter Home Screen")
class HeadquarterBusinessHome : InjectionChildFragment(), TitleProvider {


    @Inject
    lateinit var bus : Bus;

    override fun getTitle(): String =
        "Home"

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_organisation_home
    }

    /**
     * view is null until the view exists, so the safe call skips the background change before
     * then.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        view?.findViewById<ImageView>(R.id.background_image)?.let {
            if(menuVisible) {
                it.setImageResource(R.drawable.public_inbox_background)
            } else {
                it.background = null
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the current account to be an Organisation; any other account makes this cast
        // throw.
        val organisation = LoginInfo.getAccount()  as Account.Organisation

        // Read once here, so the texts and the click behaviour below keep this value until the
        // view is recreated.
        val hasUserMultipleAccount = (LoginInfo.getUser()?.hasMultipleAccounts()).orFalse()

        view.findViewById<TextView>(R.id.title_organisation_home).text = String.format(getString(R.string.title_org_home), if(hasUserMultipleAccount) "switch accounts" else "create a personal account")

        view.findViewById<Button>(R.id.primary_button).text = if(hasUserMultipleAccount) "Switch Account" else "Get Personal Account"

        // throttleFirst passes the first tap and drops further taps for the next 400 ms, so a
        // double tap opens only one dialog or screen.
        view.findViewById<Button>(R.id.primary_button).clicks().throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe {
            if(hasUserMultipleAccount) {
                SwitchAccountDialog.showPickAccountDialog(view.context, bus, navigator)
            }
            else {
                val bundle = Bundle().apply {
                    // Hands the user's email to the address-verification step under "key.email".
                    putString("key.email", LoginInfo.getUser()?.emailAddress)
                }
                navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, bundle)
            }
        }

        view.findViewById<Button>(R.id.secondary_button).text = String.format("View %s Page", organisation.organisation.name)

        // Uses the same 400 ms throttle and opens the page of the organisation read in
        // onViewCreated.
        view.findViewById<Button>(R.id.secondary_button).clicks().throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe {
            navigator.navigate(ViewType.BUSINESS_DETAIL, BusinessDetailFragment.newBundle(organisation.organisation))
        }
    }
}

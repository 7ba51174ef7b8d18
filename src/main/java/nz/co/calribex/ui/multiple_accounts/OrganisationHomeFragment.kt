/*
 * Builds the home page shown while an organisation account is signed in, reading the account and
 * user from LoginInfo once when the view is created. Whether the user has several accounts sets
 * the title wording, the secondary button's label and what it does on tap: it opens the account
 * picker or starts personal sign-up with the user's email. The primary button opens the
 * organisation's detail screen, which is chosen by organisation type. The background image is set
 * or cleared whenever the page's menu visibility changes.
 */
package nz.co.calribex.ui.multiple_accounts

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Bus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Organisation
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Organisation Home Screen")
class OrganisationHomeFragment : InjectionChildFragment(), TitleProvider {
    /**
     * Handed to the account picker dialog; it is filled by injection, not by the constructor.
     */
    @Inject lateinit var bus: Bus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the signed-in account is an organisation account; any other kind throws
        // ClassCastException here.
        val organisation = LoginInfo.getAccount() as Account.Organisation
        val user = LoginInfo.getUser()
        // Captured once, so the title, the button label and the click branch all use this value
        // until the view is built again.
        val hasMultipleAccounts = user?.hasMultipleAccounts().orFalse()
        // Businesses and publications get their own detail screens; every other type falls back to
        // the generic organisation detail.
        val orgViewType = when (organisation.organisation.type) {
            Organisation.Type.BUSINESS -> ViewType.BUSINESS_DETAIL
            Organisation.Type.PUBLICATION -> ViewType.PUBLICATION_DETAIL
            else -> ViewType.ORGANISATION_DETAIL
        }

        view.findViewById<TextView>(R.id.title_organisation_home).apply {
            // The title resource is a format string with one slot, which is filled with the action
            // the secondary button offers.
            text = String.format(
                getString(R.string.title_org_home),
                if (hasMultipleAccounts) "switch accounts" else "create a personal account")
        }

        view.findViewById<Button>(R.id.primary_button).apply {
            text = String.format("View %s Page", organisation.organisation.name)

            // Ignore repeated taps within 400 ms
            RxView.clicks(this)
                .map { Unit }
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    var bundle = Bundle()
                    // The detail screen receives the organisation as a Serializable under the key
                    // selected.org.
                    bundle.putSerializable("selected.org", organisation.organisation)
                    navigator.navigate(orgViewType, bundle)
                }
        }

        view.findViewById<Button>(R.id.secondary_button).apply {
            text = if (hasMultipleAccounts)
                "Switch Account"
            else
                "Get Personal Account"

            RxView.clicks(this)
                .map { Unit }
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The branch uses the value captured at view creation, not the user's state at
                    // tap time.
                    if (hasMultipleAccounts) {
                        SwitchAccountDialog.showPickAccountDialog(view.context, bus, navigator)
                    } else {
                        var bundle = Bundle()
                        // The email is read again at tap time instead of from the user captured
                        // above, and it is null when no user is signed in.
                        bundle.putString("key.email", LoginInfo.getUser()?.emailAddress)
                        navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, bundle)
                    }
                }
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_organisation_home

    override fun hasToolbar(): Boolean = false

    override fun getTitle(): String =
        "Home"

    /**
     * The page uses this as its shown or hidden signal: when shown it sets its inbox background
     * image, and when hidden it clears the image view's background.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // Before the view exists (ParentFragment sets this before adding the page) there is no
        // background to change.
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

/*
 * Handles the address step for an unverified user. On a selected address it starts a request with
 * the email from the fragment arguments, and on success it stores the returned user and opens the
 * unverified home view.
 */
package nz.co.calribex.ui.unverified

import nz.co.calribex.model.Address
import nz.co.calribex.services.registration.AddressResponse
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.signup.SignUpAddressFragment
import nz.co.calribex.ui.signup.email
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Public Address Screen")
class UnverifiedAddressFragment : SignUpAddressFragment() {

    override fun onAddressRequestSuccess(addressResponse: AddressResponse) {
        // Copies the response's neighbourhood onto the user so that the stored user carries it.
        addressResponse.user.neighbourhood = addressResponse.neighbourhood
        LoginInfo.setUser(addressResponse.user)

        navigator.navigateBackToFirst()
        navigator.navigate(ViewType.UNVERIFIED_HOME)
    }

    override fun onAddressSelected(address: Address) {
        val email = arguments!!.email

        performAddressRequest(email, address.name.trim(), "")
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}

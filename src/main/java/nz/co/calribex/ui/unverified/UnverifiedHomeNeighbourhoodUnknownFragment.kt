/*
 * Home tab for an unverified user whose neighbourhood is unknown, offering two routes: finding a
 * neighbourhood by address or entering an invitation code. Both buttons pass the stored user's
 * email under the same key to the next view. The background image changes with the tab's menu
 * visibility, which can change before or after the view exists.
 */
package nz.co.calribex.ui.unverified

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import nz.co.calribex.R
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Public Home Unknown Neighbourhood Screen")
class UnverifiedHomeNeighbourhoodUnknownFragment : ChildFragment(), TitleProvider{

    override fun getLayoutRes(): Int =
        R.layout.fragment_unverified_home

    override fun getTitle(): String =
        "Home"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.find_neighbourhood_button).setOnClickListener {
            val args = Bundle()
            // The email is read at click time, so it reflects the user stored at that moment; it
            // is null if no user is stored.
            args.putString("key.email", LoginInfo.getUser()?.emailAddress)
            navigator.navigate(ViewType.UNVERIFIED_ADDRESS, args)
        }

        view.findViewById<Button>(R.id.invitation_code_button).setOnClickListener {
            val args = Bundle()
            args.putString("key.email", LoginInfo.getUser()?.emailAddress)
            navigator.navigate(ViewType.SIGNUP_INVITE_CODE, args)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // may be called before the view has been created
        if (view != null) {
            val backgroundImage = requireView().findViewById<ImageView>(R.id.background_image)
            if (menuVisible) {
                // The ?. skips the update if the layout has no view with this id.
                backgroundImage?.setImageResource(R.drawable.public_home_background)
            } else {
                backgroundImage?.background = null
            }
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}

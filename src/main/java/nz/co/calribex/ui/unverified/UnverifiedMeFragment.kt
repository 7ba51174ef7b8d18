/*
 * Me tab for an unverified user, where two buttons lead to address verification or invitation code
 * entry and each passes the stored user's email under key.email. While the tab is shown, its
 * background image is loaded from a drawable. Visibility changes that arrive before the view
 * exists are ignored.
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

@ScreenName("Public Me Screen")
class UnverifiedMeFragment : ChildFragment(), TitleProvider{

    override fun getLayoutRes(): Int =
        R.layout.fragment_unverified_me

    override fun getTitle(): String =
        "Me"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.verify_address_button).setOnClickListener {
            val args = Bundle()
            args.putString("key.email", LoginInfo.getUser()?.emailAddress)
            navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, args)
        }

        view.findViewById<Button>(R.id.invitation_code_button).setOnClickListener {
            val args = Bundle()
            args.putString("key.email", LoginInfo.getUser()?.emailAddress)
            navigator.navigate(ViewType.SIGNUP_INVITE_CODE, args)
        }
    }

    /**
     * The fragment host calls this when the tab is shown or hidden, and this class uses it as the
     * signal to update the background.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // may be called before the view has been created
        if (view != null) {
            val backgroundImage = requireView().findViewById<ImageView>(R.id.background_image)
            // The image resource is set only when the tab becomes visible.
            if (menuVisible) {
                backgroundImage?.setImageResource(R.drawable.public_me_background)
            } else {
                backgroundImage?.background = null
            }
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}

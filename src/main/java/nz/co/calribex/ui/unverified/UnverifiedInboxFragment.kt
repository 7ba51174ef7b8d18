/*
 * Messages tab for an unverified user that points to address verification or to invitation code
 * entry. Each button puts the stored user's email into a new bundle and navigates to its view. The
 * tab's background image follows menu visibility, and the view check below stops that code from
 * running before the layout exists.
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

@ScreenName("Public Messages Screen")
class UnverifiedInboxFragment : ChildFragment(), TitleProvider{

    override fun getLayoutRes(): Int =
        R.layout.fragment_unverified_inbox

    override fun getTitle(): String =
        "Messages"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The email lookup runs on each click, so it uses whatever user LoginInfo holds then; with
        // no user it is null.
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

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // may be called before the view has been created
        if (view != null) {
            val backgroundImage = requireView().findViewById<ImageView>(R.id.background_image)
            if (menuVisible) {
                backgroundImage?.setImageResource(R.drawable.public_inbox_background)
            } else {
                backgroundImage?.background = null
            }
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}

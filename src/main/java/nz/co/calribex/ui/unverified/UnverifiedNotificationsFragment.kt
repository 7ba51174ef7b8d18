/*
 * Notifications tab for an unverified user, built like the other unverified tabs. It has a
 * verify-address button and an invitation-code button, each navigating with the stored user's
 * email, plus a background image tied to menu visibility.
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

@ScreenName("Public Notifications Screen")
class UnverifiedNotificationsFragment : ChildFragment(), TitleProvider{

    override fun getLayoutRes(): Int =
        R.layout.fragment_unverified_notifications

    override fun getTitle(): String =
        "Notifications"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each click builds a new bundle, and if LoginInfo holds no user the email entry is null.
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
            // This runs only once the view exists, so requireView cannot throw here. findViewById
            // may still return null, which the ?. below handles.
            val backgroundImage = requireView().findViewById<ImageView>(R.id.background_image)
            if (menuVisible) {
                backgroundImage?.setImageResource(R.drawable.public_notification_background)
            } else {
                backgroundImage?.background = null
            }
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}

/*
 * Builds the notifications page for a user who only has an organisation account. Its single button
 * starts personal sign-up, passing the signed-in user's email. The background image follows the
 * page's menu visibility in the same way as the organisation home page.
 */
package nz.co.calribex.ui.multiple_accounts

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
class OrganisationOnlyUserNotificationsFragment : ChildFragment(), TitleProvider {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is a plain click listener with no throttle, and the email is read at tap time, so
        // it is null if nobody is signed in.
        view.findViewById<Button>(R.id.verify_address_button).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("key.email", LoginInfo.getUser()?.emailAddress)
            navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, bundle)
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_organisation_only_user_notifications

    override fun hasToolbar(): Boolean = false

    override fun getTitle(): String =
        "Notifications"

    /**
     * When shown, the page sets the notification background image; when hidden, it clears the
     * image view's background.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // The pager and the parent call this before the view exists too; then there is nothing to draw.
        view
            ?.findViewById<ImageView>(R.id.background_image)
            ?.apply {
                if (menuVisible) {
                    setImageResource(R.drawable.public_notification_background)
                } else {
                    background = null
                }
            }
    }
}

/*
 * Binds an Account into the profile header. Click listeners are set in initView, apart from bind,
 * and bind refreshes the avatar, name, neighbourhood and switch-button visibility from the model
 * each time. The switch-button decision reads the User passed to the constructor, not the bound
 * account.
 */
package nz.co.calribex.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.inflate

/**
 * Header of the Me tab: avatar, name and neighbourhood of the account in use. The switch button
 * shows only for a user with more than one account.
 */
class ProfileHeaderBinder(
    private val user: User?,
    private val onSwitchClick: () -> Unit,
    private val onAvatarClick: () -> Unit
) : ViewBinder<Account> {

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.profile_header)

    override fun initView(view: View) {
        view.findViewById<View>(R.id.avatar_image).setOnClickListener { onAvatarClick() }
        view.findViewById<View>(R.id.switch_account_button).setOnClickListener { onSwitchClick() }
    }

    override fun bind(model: Account, view: View) {
        ImageUtils.displayAvatarImage(model, view.findViewById<ImageView>(R.id.avatar_image),
            view.findViewById<ImageView>(R.id.avatar_pin), view.findViewById<TextView>(R.id.initial_text))
        // The when has no else, so it covers every Account subtype; adding a subtype makes this
        // fail to compile until it gets a branch here.
        view.findViewById<TextView>(R.id.name_text).text = when (model) {
            is Account.User -> model.user.fullName
            is Account.Organisation -> model.organisation.name
        }
        view.findViewById<TextView>(R.id.neighbourhood_text).text = model.neighbourhoodName
        // A null user, or one without multiple accounts, hides the button.
        view.findViewById<View>(R.id.switch_account_button).visibility =
            if (user?.hasMultipleAccounts() == true) View.VISIBLE else View.GONE
    }
}

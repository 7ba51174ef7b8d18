/*
 * Renders the composer prompt card that starts a new post. It inflates a layout inside a card,
 * sets a hint and wires the tap handlers, then fills in the account avatar. initView uses only
 * constructor arguments and bind uses only the Account model, so one binder configuration can show
 * any account.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView

import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.view.IconButton

/**
 * Only the main listener is required; the three button listeners default to null, and the hint
 * defaults to a fixed neighbourhood prompt.
 */
class NewPostViewBinder(
        private val mainPostListener: () -> Unit,
        private val hintText: String = "Post to your neighbourhood",
        private val showAdditionalButtons: Boolean = false,
        private val newPostListener: (() -> Unit)? = null,
        private val newMarketListener: (() -> Unit)?  = null,
        private val newAlertListener: (() -> Unit)? = null) : ViewBinder<Account> {

    override fun createView(parent: ViewGroup): View {
        return UiUtils.inflateInCardView(parent.context, R.layout.new_post_composite_view, parent)
    }

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.hint_text).text = hintText

        val additionalButtonsContainer = view.findViewById<LinearLayout>(R.id.layout_additional_items)
        // GONE rather than INVISIBLE, so the hidden row takes no space; its buttons still get
        // listeners below.
        additionalButtonsContainer.visibility = if (showAdditionalButtons) View.VISIBLE else View.GONE

        view.findViewById<LinearLayout>(R.id.post_message_container).setOnClickListener { mainPostListener() }
        // A null listener turns the tap into a no-op through the safe call.
        view.findViewById<IconButton>(R.id.menu_new_message).setOnClickListener { newPostListener?.invoke() }
        view.findViewById<IconButton>(R.id.menu_new_sell).setOnClickListener { newMarketListener?.invoke() }
        view.findViewById<IconButton>(R.id.menu_new_alert).setOnClickListener { newAlertListener?.invoke() }
    }

    override fun bind(model: Account, view: View) {
        ImageUtils.displayAvatarImage(model, view.findViewById<RoundedImageView>(R.id.user_avatar),
                view.findViewById<ImageView>(R.id.user_avatar_pin), view.findViewById<TextView>(R.id.initial_text))
    }
}

/*
 * Represents the entries of a chip list as a sealed set of two kinds, each with a nested
 * ViewBinder that inflates and fills its own layout. A placeholder chip shows plain text. A user
 * chip shows the user's name and avatar, and it reports taps on its remove button through the
 * callback given to its binder. viewModelId gives each entry its key, taken from the placeholder
 * text or from the user id.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.ViewModelIdProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.bindAvatarImage
import nz.co.calribex.util.inflate

sealed class ChipModel: ViewModelIdProvider {

    data class Placeholder(
        val text: String
    ) : ChipModel() {

        /**
         * Two placeholders with the same text get the same id.
         */
        override fun viewModelId(): String {
            return text
        }

        class Binder : ViewBinder<Placeholder> {

            override fun createView(parent: ViewGroup): View {
                return parent inflate R.layout.list_item_user_chip_empty
            }

            override fun bind(model: Placeholder, view: View) {
                view.findViewById<TextView>(R.id.text).text = model.text
            }
        }
    }

    data class User(
        val user: nz.co.calribex.model.User
    ) : ChipModel() {

        override fun viewModelId(): String {
            return user.id.toString()
        }

        class Binder(
            val onRemove: (nz.co.calribex.model.User) -> Unit
        ) : ViewBinder<User> {

            override fun createView(parent: ViewGroup): View {
                return parent inflate R.layout.list_item_user_chip
            }

            override fun bind(model: User, view: View) {
                view.findViewById<TextView>(R.id.name_text).text = model.user.fullName
                bindAvatarImage(
                    model.user,
                    view.findViewById<ImageView>(R.id.avatar_image),
                    view.findViewById<TextView>(R.id.initial_text)
                )

                // The listener is set in bind rather than once, so a reused view reports the user
                // it is showing now, not the one it was first bound to.
                view.findViewById<ImageButton>(R.id.remove_image).setOnClickListener {
                    onRemove(model.user)
                }
            }
        }
    }
}

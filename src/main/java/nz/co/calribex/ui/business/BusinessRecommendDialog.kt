/*
 * Shows a dialog where the logged-in user rates and comments on one business, then hands the
 * result to the fragment that opened it. onCreateView inflates the layout, takes the target
 * fragment as the Callback and then fills the view. The header texts come from the user or, when
 * acting as an organisation, from that organisation, and an earlier recommendation by the same
 * user pre-fills the form. The button submits only a non-zero rating, calls onRecommended and
 * closes the dialog.
 */
package nz.co.calribex.ui.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import nz.co.calribex.R
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.business.RecommendationUser
import nz.co.calribex.ui.common.AutoSizeDialogFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.FragmentArgumentDelegate
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.view.FloatingEditText

class BusinessRecommendDialog : AutoSizeDialogFragment() {

    var business: Organisation by FragmentArgumentDelegate()

    /**
     * Assigned in setupDependencies before setupView registers the click listener that uses it.
     */
    private lateinit var callback: Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_business_recommend, container, false)
        setupDependencies()
        setupView(view)
        return view
    }

    private fun setupDependencies() {
        // The target fragment must implement Callback, otherwise this cast throws
        // ClassCastException while the view is created.
        this.callback = targetFragment as Callback
    }

    private fun setupView(view: View) {
        val user = LoginInfo.getUser()
        // Without a logged-in user the layout is returned unfilled and the button gets no
        // listener, so nothing can be submitted.
        user ?: return
        // A blank first name falls back to the last name; for first name "" and last name Smith
        // the title starts with Smith recommends.
        var name = user.firstName.run { this.ifBlank { null } } ?: user.lastName
        var fullName = user.fullName
        var neighbourhoodName = user.neighbourhoodName

        // Users acting as an organisation fall back to the organisation's name and neighbourhood
        if (fullName.isNullOrBlank() && LoginInfo.getAccount() is Account.Organisation) {
            val organisation = LoginInfo.getAccount() as Account.Organisation

            fullName = organisation.organisation.name

            if (neighbourhoodName.isNullOrBlank()) {
                val neighbourhood = organisation.organisation.originNeighbourhood
                neighbourhoodName = neighbourhood?.name
            }
            // The title then uses the organisation name too.
            name = fullName
        }

        view.findViewById<TextView>(R.id.dialog_business_recommend_title_text).text = "%s recommends %s".format(name, business.name)
        ImageUtils.displayAvatarImage(user, view.findViewById<RoundedImageView>(R.id.dialog_business_recommend_avatar_image),
            null, view.findViewById<TextView>(R.id.initial_text))
        view.findViewById<TextView>(R.id.dialog_business_recommend_subtitle_text).text = "%s from %s".format(fullName, neighbourhoodName)
        var recommendation: RecommendationUser? = null
        // Takes the first recommendation whose user id matches, so a repeat visit shows the user's
        // earlier rating and comment.
        for (o in business.recommendationUsers)
            if (o.userId == user.id) {
                recommendation = o
                break
            }

        recommendation?.let {
            view.findViewById<RatingBar>(R.id.dialog_business_recommend_rating_bar).rating = it.rating
            view.findViewById<FloatingEditText>(R.id.dialog_business_recommend_comment_field).setText(it.comment)
        }
        view.findViewById<Button>(R.id.dialog_business_recommend_button).setOnClickListener {
            // A zero rating counts as not chosen: the bar shakes and the dialog stays open.
            if (view.findViewById<RatingBar>(R.id.dialog_business_recommend_rating_bar).rating == 0f) {
                UiUtils.shakeView(view.findViewById<RatingBar>(R.id.dialog_business_recommend_rating_bar))
                return@setOnClickListener
            }
            callback.onRecommended(
                view.findViewById<RatingBar>(R.id.dialog_business_recommend_rating_bar).rating,
                view.findViewById<FloatingEditText>(R.id.dialog_business_recommend_comment_field).text.toString(),
                business
            )
            dismiss()
        }
    }

    interface Callback {

        fun onRecommended(rating: Float, comment: String, business: Organisation)
    }
}

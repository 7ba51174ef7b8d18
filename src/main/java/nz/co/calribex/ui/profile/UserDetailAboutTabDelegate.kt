/*
 * Serves a one-item list: getCachedData wraps the User the fragment already loaded in a
 * SingleItemCache, and createAdapter builds an adapter whose Binder fills the about layout from
 * it. The delegate passes itself to the Binder as its UrlService, so links tapped in the profile
 * text come back to openUrl.
 */
package nz.co.calribex.ui.profile

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.SingleItemCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.toString
import nz.co.calribex.util.analytics.ScreenName

/**
 * About tab of a user profile: the profile text, neighbourhood, job title and join date, shown
 * from the user already loaded by the fragment. Links in the profile text open through the
 * navigator.
 */
@ScreenName("User Detail About Screen")
class UserDetailAboutTabDelegate @Inject constructor(
    private val navigator: Navigator,
    @ForActivity private val context: Context
) : TabDelegate<User, User>, CacheDelegate<User, User>, UrlService {

    override fun getBackgroundResource() = android.R.color.white

    override fun getTabText(data: User) = "About"

    override fun createAdapter(): BinderAdapter<User> = Binder(this).toAdapter()

    override fun getCachedData(user: User) = SingleItemCache(user)

    /**
     * The injected context must be an Activity; the cast throws otherwise.
     */
    override fun openUrl(url: String, urlTitle: String?) {
        UrlUtils.openUrl(url, urlTitle, context as Activity, null, navigator, null)
    }

    class Binder(private val urlService: UrlService) : ViewBinder<User> {

        override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.fragment_user_about)

        override fun bind(model: User, view: View) {
            val aboutText = view.findViewById<TextView>(R.id.about_text)
            // Blank text, not only null or empty text, hides the view.
            if (model.profile.isNullOrBlank()) {
                aboutText.visibility = View.GONE
            } else {
                aboutText.visibility = View.VISIBLE
                nz.co.calribex.util.TextUtils.setText(model.profile, aboutText, urlService)
            }

            // The loaded neighbourhood object's name wins, and the plain neighbourhoodName is the
            // fallback.
            bindRow(view.findViewById<TextView>(R.id.neighbourhood_text), model.neighbourhood?.name ?: model.neighbourhoodName)
            bindRow(view.findViewById<TextView>(R.id.job_title_text), model.jobTitle)
            // A registration in March 2019 shows "Member since March 2019"; with no date the text
            // is null and the row hides.
            bindRow(view.findViewById<TextView>(R.id.member_since_text),
                model.registeredAt?.let { "Member since " + it.toString("MMMM yyyy") })
        }

        /**
         * The text is set even when blank, and the row then hides for null, empty or
         * whitespace-only text.
         */
        private fun bindRow(textView: TextView, text: String?) {
            textView.text = text
            textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}

/*
 * Tab delegate listing the recommendations stored on a loaded business, each with its recommender,
 * a star rating and an optional comment. The whole recommendationUsers list is cached as it is,
 * and the tab title carries its size. An empty list shows the list_empty_recommendation card.
 * Tapping a row that has a user logs an event and opens that user's profile.
 */
package nz.co.calribex.ui.business

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.MultipleItemCache
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.business.RecommendationUser
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyCardViewBinder
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.analytics.TrackingService

/**
 * Recommendations (rating and comment) that neighbours left for the business, taken from the
 * loaded business. Tapping a row opens the recommender's profile.
 */
@ScreenName("Business Detail Recommendations Screen")
class BusinessDetailRecommendationsTabDelegate @Inject constructor(
    private val navigator: Navigator,
    private val trackingService: TrackingService
) : TabDelegate<RecommendationUser, Organisation>, CacheDelegate<RecommendationUser, Organisation>,
    EmptyViewDelegate {

    override fun getBackgroundResource() = android.R.color.white

    /**
     * Three recommendations give "Recommendations (3)"; the count is the list size, entries
     * without a user included.
     */
    override fun getTabText(data: Organisation) = "Recommendations (%d)".format(data.recommendationUsers.size)

    override fun createAdapter(): BinderAdapter<RecommendationUser> = Binder(::onRecommendationClick).toAdapter()

    override fun getCachedData(business: Organisation) = MultipleItemCache(business.recommendationUsers)

    /**
     * An empty recommendation list shows this card in place of rows.
     */
    override fun newEmptyViewBinder(): ViewBinder<Boolean> = EmptyCardViewBinder(R.layout.list_empty_recommendation)

    private fun onRecommendationClick(recommendation: RecommendationUser) {
        // A recommendation without a user is ignored: no tracking event and no navigation.
        val user = recommendation.user ?: return
        trackingService.trackEvent("recommendation_tapped", "business_detail")
        navigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle(user))
    }

    class Binder(private val onClick: (RecommendationUser) -> Unit) : ViewBinder<RecommendationUser> {

        override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.list_item_recommendation)

        override fun bind(model: RecommendationUser, view: View) {
            val nameText = view.findViewById<TextView>(R.id.name_text)
            val initialText = view.findViewById<TextView>(R.id.initial_text)
            val avatarImage = view.findViewById<ImageView>(R.id.avatar_image)
            // Row views are reused, so name, initial and avatar are cleared first; otherwise a row
            // without a user would keep the previous row's person.
            nameText.text = null
            initialText.text = null
            avatarImage.setImageDrawable(null)
            model.user?.let {
                nameText.text = it.fullName
                ImageUtils.displayAvatarImage(it, avatarImage, null, initialText)
            }
            view.findViewById<RatingBar>(R.id.rating_bar).rating = model.rating

            val commentText = view.findViewById<TextView>(R.id.comment_text)
            commentText.text = model.comment
            // A null or blank comment collapses the comment view, leaving the name and rating
            // only.
            commentText.visibility = if (model.comment.isNullOrBlank()) View.GONE else View.VISIBLE

            view.setOnClickListener { onClick(model) }
        }
    }
}

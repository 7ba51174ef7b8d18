/*
 * Supplies the Officials tab of an organisation detail screen, listing the organisation's visible
 * users with avatar, name and job title. The host must call getCachedData before any row is
 * tapped, because that call stores the organisation the adapter's click handler reads. Tapping any
 * row opens the new-post flow addressed to that organisation.
 */
package nz.co.calribex.ui.organisation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.otto.Bus
import javax.inject.Inject
import kotlinx.android.synthetic.main.list_item_user.view.*
import nz.co.calribex.R
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.cache.MultipleItemCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.bindAvatarImage
import nz.co.calribex.util.inflate
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Organisation Detail Officials Screen")
class OrganisationDetailUsersTabDelegate @Inject constructor(@param:ForActivity private val context: Context, private val navigator: Navigator, private val bus: Bus, private val newPostSession: NewPostSession) : TabDelegate<User, Organisation>, CacheDelegate<User, Organisation> {

    /**
     * Set only by getCachedData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var organisation: Organisation

    override fun getBackgroundResource()
        = android.R.color.white

    class Binder(val onClick: (User) -> Unit) : ViewBinder<User> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.list_item_user)
        }

        override fun bind(model: User, view: View) {
            view.visibility = if (model.isVisible) View.VISIBLE else View.GONE
            view.name.text = model.fullName
            view.details.text = model.jobTitle
            // The job title line shows only when the title is non-blank; a null or whitespace-only
            // title hides it.
            view.details.visibility = if (model.jobTitle.isNullOrBlank().not()) View.VISIBLE else View.GONE
            bindAvatarImage(model, view.avatar, view.initial_text)

            // The listener is replaced on every bind, so a recycled view reports its current user
            // rather than an earlier one.
            view.setOnClickListener {
                onClick.invoke(model)
            }
        }
    }

    override fun createAdapter(): BinderAdapter<User> {
        return Binder {
            // The tapped user is ignored: the post is always addressed to the stored organisation
            // and tagged as coming from the organisation detail view.
            NewPostService(context, navigator, bus, newPostSession, toOrganisation = organisation, fromView = ViewType.ORGANISATION_DETAIL).show()
        }.toAdapter()
    }

    override fun getCachedData(organisation: Organisation): MemoryListCache<User> {
        this.organisation = organisation
        // Only visible users are cached, so 5 users with 2 hidden give 3 rows.
        return MultipleItemCache(organisation.users.filter { it.isVisible })
    }

    override fun isTabVisible(data: Organisation): Boolean {
        // Uses the same isVisible filter as getCachedData; comparing with false shows the tab only
        // when that filtered list is known to be non-empty.
        return data?.users?.filter { it.isVisible }?.isNullOrEmpty() == false
    }

    override fun getTabText(data: Organisation): String {
        return "Officials"
    }
}

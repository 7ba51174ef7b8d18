/*
 * createRequest builds each page request for the publication and picks one of three branches from
 * who is signed in; the rest of the tab behaviour comes from the shared post delegates. In the
 * owner branch, filters and sort are read from postFilterStore at request time, so each new
 * request takes the store's current state.
 */
package nz.co.calribex.ui.publication

import javax.inject.Inject

import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.PostCacheDelegate
import nz.co.calribex.ui.common.PostEmptyDelegate
import nz.co.calribex.ui.common.PostRequestDelegate
import nz.co.calribex.ui.common.PostTabDelegate
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName

/**
 * Posts of a publication. The publication's own account also sees its non-public posts, filtered
 * and sorted by the fragment's store; verified viewers of an unrestricted publication get foreign
 * public messages too; anyone else gets public posts only.
 */
@ScreenName("Publication Detail Updates Screen")
class PublicationDetailUpdatesTabDelegate @Inject constructor(
    private val postTabDelegate: PostTabDelegate<Organisation>,
    private val postRequestDelegate: PostRequestDelegate<Organisation>,
    private val postFilterStore: Store<BusinessAccountPostModel>
) : TabDelegate<Post, Organisation> by postTabDelegate,
    RequestDelegate<Post, Organisation> by postRequestDelegate,
    EmptyViewDelegate by PostEmptyDelegate(),
    CacheDelegate<Post, Organisation> by PostCacheDelegate<Organisation>() {

    override fun createRequest(start: Int, publication: Organisation): MessageListRequest {
        val builder = MessageListRequest.Builder()
            .start(start)
            .organisation(publication.id)

        // as? yields null for any signed-in account that is not an Account.Organisation.
        val account = LoginInfo.getAccount() as? Account.Organisation
        if (account?.let { it.id == publication.id }.orFalse()) {
            builder.publicPostsOnly(false)
            // Filters without an apiKey are dropped instead of being sent as nulls.
            builder.filters(postFilterStore.state.filters.mapNotNull { it.apiKey }.toTypedArray())
            builder.sort(postFilterStore.state.sort.key)
        } else if (LoginInfo.isVerified() && !publication.hasRestrictedAccess) {
            builder.includeForeignPublicMessages(true)
        } else {
            builder.publicPostsOnly(true)
        }
        return builder.build()
    }

    /**
     * Slug "town-herald" gives "MSG_PUBLICATIONtown-herald", with no separator.
     */
    override fun getCacheKey(publication: Organisation): String = "MSG_PUBLICATION" + publication.slug
}

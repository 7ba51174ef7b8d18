/*
 * Builds the paged message-list request and the cache key for a business's updates tab, while tab
 * handling, request execution, the empty view and caching come from shared post delegates through
 * Kotlin interface delegation. createRequest picks post visibility from the logged-in account. The
 * business's own organisation account gets non-public posts, filtered and sorted by the current
 * postFilterStore state. A verified user viewing an unrestricted business also gets foreign public
 * messages. Everyone else gets public posts only.
 */
package nz.co.calribex.ui.business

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

@ScreenName("Business Detail Updates Screen")
class BusinessDetailUpdatesTabDelegate @Inject constructor(
    private val postTabDelegate: PostTabDelegate<Organisation>,
    private val postRequestDelegate: PostRequestDelegate<Organisation>,
    private val postFilterStore: Store<BusinessAccountPostModel>
) : TabDelegate<Post, Organisation> by postTabDelegate,
    RequestDelegate<Post, Organisation> by postRequestDelegate,
    EmptyViewDelegate by PostEmptyDelegate(),
    CacheDelegate<Post, Organisation> by PostCacheDelegate<Organisation>() {

    /**
     * Called for each page. start is the paging offset and business.id scopes the list. The let
     * block yields the builder after the chosen visibility calls, and build() runs on that result.
     */
    override fun createRequest(start: Int, business: Organisation): MessageListRequest =
        MessageListRequest.Builder()
            .start(start)
            .organisation(business.id)
            .let { builder ->
                val organisation = LoginInfo.getAccount() as? Account.Organisation
                // The business's own account also sees non-public posts, with its chosen filters and sort
                if (organisation?.let { it.id == business.id }.orFalse()) {
                    builder.publicPostsOnly(false)
                    // Filter state is read at request time, so a filter change only takes effect
                    // on the next request. Filters without an apiKey are dropped, so keys "a" and
                    // null send only ["a"].
                    builder.filters(
                        postFilterStore.state.filters
                            .map { it.apiKey }
                            .filterNotNull()
                            .toTypedArray()
                    )
                    builder.sort(postFilterStore.state.sort.key)
                } else if (LoginInfo.isVerified() && !business.hasRestrictedAccess) {
                    builder.includeForeignPublicMessages(true)
                } else {
                    builder.publicPostsOnly(true)
                }
            }
            .build()

    /**
     * The key uses the slug while the request uses the id. The slug "abc" gives the key
     * "MSG_ORGANISATIONabc".
     */
    override fun getCacheKey(business: Organisation): String =
        "MSG_ORGANISATION" + business.slug
}

/*
 * Hands tab, paging, empty-view and cache handling to the shared post delegates and overrides only
 * the title, the request and the cache key.
 */
package nz.co.calribex.ui.profile

import javax.inject.Inject
import nz.co.calribex.model.Post
import nz.co.calribex.model.User
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.services.messaging.MyActivityFilter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.PostCacheDelegate
import nz.co.calribex.ui.common.PostEmptyDelegate
import nz.co.calribex.ui.common.PostRequestDelegate
import nz.co.calribex.ui.common.PostTabDelegate
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.util.analytics.ScreenName

/**
 * Posts the signed-in user has saved (favourited). Only shown on their own profile.
 */
@ScreenName("User Detail Saved Posts Screen")
class UserDetailSavedPostTabDelegate @Inject constructor(
    private val postTabDelegate: PostTabDelegate<User>,
    private val postRequestDelegate: PostRequestDelegate<User>
) : TabDelegate<Post, User> by postTabDelegate,
    RequestDelegate<Post, User> by postRequestDelegate,
    EmptyViewDelegate by PostEmptyDelegate(),
    CacheDelegate<Post, User> by PostCacheDelegate<User>() {

    override fun getTabText(data: User) = "Saved"

    /**
     * The user is unused, so each profile showing this tab requests the same MY_FAVOURITES list
     * for a given start.
     */
    override fun createRequest(start: Int, user: User): MessageListRequest =
        MessageListRequest.Builder()
            .start(start)
            .myActivityFilter(MyActivityFilter.MY_FAVOURITES)
            .build()

    /**
     * Id 7 gives "USER_SAVED_POSTS_7", separate from the posts and replies keys for the same user.
     */
    override fun getCacheKey(user: User) = "USER_SAVED_POSTS_%d".format(user.id)
}

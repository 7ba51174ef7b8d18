/*
 * Tab, paging, empty-view and cache behaviour comes from the shared post delegates, and this class
 * supplies only the tab title, its visibility, the request for a given start and the cache key.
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
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

/**
 * Posts written by the user; the signed-in user's own posts come through the my-posts filter. A
 * profile that came back without data hides the tab.
 */
@ScreenName("User Detail Posts Screen")
class UserDetailPostsTabDelegate @Inject constructor(
    private val postTabDelegate: PostTabDelegate<User>,
    private val postRequestDelegate: PostRequestDelegate<User>
) : TabDelegate<Post, User> by postTabDelegate,
    RequestDelegate<Post, User> by postRequestDelegate,
    EmptyViewDelegate by PostEmptyDelegate(),
    CacheDelegate<Post, User> by PostCacheDelegate<User>() {

    override fun getTabText(data: User) = "Posts"

    override fun isTabVisible(data: User) = !data.hidePosts

    /**
     * start is passed to the builder unchanged.
     */
    override fun createRequest(start: Int, user: User): MessageListRequest {
        val builder = MessageListRequest.Builder().start(start)
        // If getUser() returns null, the comparison is false and the request asks for this user's
        // posts by id.
        if (user.id == LoginInfo.getUser()?.id) {
            builder.myActivityFilter(MyActivityFilter.MY_POSTS)
        } else {
            builder.user(user.id)
        }
        return builder.build()
    }

    /**
     * User id 42 gives "USER_POSTS_42", so each profile's cached posts stay apart.
     */
    override fun getCacheKey(user: User) = "USER_POSTS_%d".format(user.id)
}

/*
 * Builds the post-list tab shown on a group's detail screen. Tab, request and cache behaviour come
 * from the injected post delegates and a new PostCacheDelegate. This class overrides only the
 * empty-state view, how a message request is built and the cache key. Each request reads the
 * shared sort/filter store when it is built, so a change to that store applies from the next
 * request onward.
 */
package nz.co.calribex.ui.group

import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.model.Group
import nz.co.calribex.model.Post
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.common.ArrayRecyclerAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyCardViewBinder
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.PostCacheDelegate
import nz.co.calribex.ui.common.PostRequestDelegate
import nz.co.calribex.ui.common.PostTabDelegate
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Group Detail Updates Screen")
class GroupDetailUpdatesTabDelegate @Inject constructor(
        private val postTabDelegate: PostTabDelegate<Group>,
        private val postRequestDelegate: PostRequestDelegate<Group>,
        private val sortFilterStore: Store<GroupPostSortFilterModel>) : TabDelegate<Post, Group> by postTabDelegate,
        RequestDelegate<Post, Group> by postRequestDelegate,
        EmptyViewDelegate,
        CacheDelegate<Post, Group> by PostCacheDelegate() {
    override fun newEmptyViewBinder(): ViewBinder<Boolean> {
        return EmptyCardViewBinder(R.layout.list_empty_group)
    }

    /**
     * Limits the request to this one group and passes start through as the paging offset. Filters
     * whose apiKey is null are dropped from the filter array. BUSINESSES is mapped separately onto
     * includeBusinessMessages, and the sort key comes from the same store snapshot.
     */
    override fun createRequest(start: Int, group: Group): MessageListRequest {
        return MessageListRequest.Builder().start(start).groups(intArrayOf(group.id)).filters(
                sortFilterStore.state.filters.map { it.apiKey }.filterNotNull().toTypedArray()).includeBusinessMessages(
                sortFilterStore.state.filters.contains(PostFilter.BUSINESSES)).sort(sortFilterStore.state.sort.key).build()
    }

    /**
     * The slug is appended with no separator, so a slug "abc" gives "GROUP_UPDATESabc"; keys stay
     * distinct per group only while slugs are distinct.
     */
    override fun getCacheKey(group: Group): String {
        return "GROUP_UPDATES" + group.slug
    }
}

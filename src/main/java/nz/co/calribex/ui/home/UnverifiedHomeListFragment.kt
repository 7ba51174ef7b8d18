/*
 * Lists public posts for the logged-in user's own neighbourhood, topped by a header whose click
 * opens the verify dialog. The neighbourhood is read in onCreate and then feeds the request, the
 * cache key and the title, so none of those may run before onCreate. Each request asks for public
 * posts in four fixed categories from the given start, with nearby posts included. A
 * MessageListRefreshEvent posted on the bus starts a system-triggered refresh.
 */
package nz.co.calribex.ui.home

import android.content.Context
import android.os.Bundle
import com.squareup.otto.Subscribe
import dagger.Binds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.injection.MessageFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.HomeMessageRecyclerAdapter
import nz.co.calribex.ui.message.MessageListFragment
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageRecyclerAdapter
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.unverified.UnverifiedDialogs
import nz.co.calribex.ui.unverified.UnverifiedHomeHeaderBinder
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Public Home Screen")
class UnverifiedHomeListFragment : MessageListFragment(), TitleProvider {

    @Inject
    lateinit var urlService: UrlService

    override fun getViewType(): ViewType = ViewType.HOME

    lateinit var neighbourhood: Neighbourhood

    /**
     * Injection runs before super.onAttach, so injected fields are set before the base fragment's
     * attach logic runs.
     */
    override fun onAttach(context: Context) { AndroidSupportInjection.inject(this); super.onAttach(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if LoginInfo has no neighbourhood, so this screen requires one to be set.
        neighbourhood = LoginInfo.getUserNeighbourhood()!!
    }

    override fun createRequest(start: Int): MessageListRequest {
        return MessageListRequest.Builder()
                .start(start)
                .includeNearby(true)
                .categories(intArrayOf(Category.BUY_SELL_TRADE, Category.LEGACY_FREE_STUFF, Category.NEWS, Category.NOTICE_BOARD))
                .neighbourhoods(intArrayOf(neighbourhood.id))
                .publicPostsOnly(true)
                .build()
    }

    private lateinit var headerBinding: ViewBinding<Void>

    override fun onAddHeaders() {
        // The verify callback is bound here, and the header is added before super.onAddHeaders()
        // runs.
        headerBinding = UnverifiedHomeHeaderBinder { onVerifyClick() }.toBinding(recyclerView)
        addHeaderView(headerBinding.view)
        super.onAddHeaders()
    }

    internal fun onVerifyClick() {
        // context!! throws if the click arrives while the fragment is detached.
        UnverifiedDialogs.showVerifyDialog(context!!, navigator)
    }

    // Cache is kept per neighbourhood
    override fun getCacheKey(): String {
        // For example, neighbourhood id 42 yields the key PUBLIC_POST_42.
        return String.format("PUBLIC_POST_%d", neighbourhood.id)
    }

    /**
     * The Otto bus calls this for each MessageListRefreshEvent posted while this fragment is
     * registered.
     */
    @Subscribe
    fun handle(event: MessageListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    override fun shouldOffsetFab() = true
    override fun isInViewPager() = true
    override fun hasToolbar() = false

    override fun getTitle(): String
        = neighbourhood.name

    override fun getMessageRecyclerAdapter(activity: Context, navigator: Navigator, postType: PostType): MessageRecyclerAdapter {
        // Uses the home adapter, passing the widgetsService inherited from MessageListFragment.
        return HomeMessageRecyclerAdapter(activity, navigator, postType, widgetsService, true)
    }

    /**
     * Binds this fragment as both MessageListFragment and ChildFragment, so anything injected with
     * either of those types gets this instance.
     */
    @dagger.Module(includes = [ChildFragmentModule::class, MessageFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun messageRecyclerFragment(fragment: UnverifiedHomeListFragment): MessageListFragment
        @Binds
        abstract fun childFragment(fragment: UnverifiedHomeListFragment): ChildFragment
    }
}

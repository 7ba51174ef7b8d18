/*
 * Shows a paged list of messages for the selected InboxTab and keeps it current from bus events
 * and inbox notification updates. The pagination base class asks this fragment for a request, a
 * cache key and a listener. Successful results are cast to Post, sorted for the active tab, then
 * passed back to the base class. currentTab is the shared state: the request, cache key, item
 * binder, sorting and most bus handlers depend on it, and changing it through the tab header
 * triggers a reload. Subscriptions and the message update listener are registered in onStart and
 * released in onStop.
 */
package nz.co.calribex.ui.inbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.melnykov.fab.FloatingActionButton
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import java.util.Collections
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.CacheKey
import nz.co.calribex.model.Message
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.Request
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.EmptyViewBinder
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.map
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.ui.notification.NotificationService
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.analytics.ScreenName
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

@ScreenName("Message List Screen")
class InboxListFragment : PaginationRecyclerFragment<Message>(), TitleProvider, FabDisplayable {

    lateinit private var inboxAdapter: BinderAdapter<Message>
    lateinit private var listItemBinder: InboxListItemBinder
    /**
     * Starts as INBOX in init. Only the tab header listener changes it, and every change is
     * followed by a reload.
     */
    internal var currentTab: InboxTab
    lateinit private var emptyViewBinding: ViewBinding<Boolean>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var bus: Bus
    @Inject
    lateinit var newPostSession: NewPostSession
    @Inject
    lateinit var notificationService: NotificationService
    private val messageUpdateListener = MessageUpdateListener()
    /**
     * Shared by InboxService and the notification subscriptions. onStop clears it rather than
     * unsubscribing it, so the same instance can take new subscriptions on the next onStart.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()
    lateinit private var messageNotificationViewBinding: ViewBinding<MessageNotificationBinder.Model>
    lateinit private var notificationStore: Store<MessageNotificationBinder.Model>
    /**
     * Set when a refresh is requested while the menu is not visible, for example on an offscreen
     * pager page. setMenuVisibility then performs the refresh, and a successful load resets the
     * flag.
     */
    private var isDirty = false

    init {
        currentTab = InboxTab.INBOX
    }

    override fun onAttach(context: Context) {
        // Injection runs first, so the @Inject fields are set before any later callback such as
        // onCreateAdapter reads apiService.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateAdapter(): BinderAdapter<Message> {
        val inboxService = InboxService(apiService, subscriptions, bus, context!!)
        val urlService = UrlService { url, anchor -> UrlUtils.openUrl(url, anchor, activity, null, navigator, null) }
        listItemBinder = InboxListItemBinder(currentTab, inboxService, urlService, { this.navigateToDetails(it) })
        // The item binder works on Post, so map casts each Message to Post. A Message that is not
        // a Post throws ClassCastException here. The cast of the resulting adapter is unchecked.
        inboxAdapter = listItemBinder.map { it: Message -> it as Post }.toAdapter() as BinderAdapter<Message>
        // The listener is registered on the bus only between onStart and onStop, so adapter
        // updates arrive through it only in that window.
        messageUpdateListener.addAdapter(inboxAdapter)
        return inboxAdapter
    }

    internal fun navigateToDetails(post: Post) {
        val extras = Bundle()
        extras.putSerializable("key.selected.post", post)
        navigator.navigate(ViewType.INBOX_DETAIL, extras)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        // Runs after setupHeader, so the first load uses the default INBOX tab.
        loadTab()
    }

    private fun setupHeader() {
        val header = inflate(context!!, R.layout.header_tabs, recyclerView, false)
        val tabLayout = header.findViewById<View>(R.id.tab_layout) as TabLayout
        for (inboxTab in InboxTab.values()) {
            tabLayout.addTab(tabLayout.newTab().setText(inboxTab.label).setTag(inboxTab))
        }
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val newTab = tab.tag as InboxTab
                // The guard means a change to the banner, a reload and a tracking event happen
                // only when the tab actually changes.
                if (currentTab != newTab) {
                    currentTab = newTab
                    // The banner is told whether the INBOX tab is the one showing. For example,
                    // switching to STARRED dispatches showingInboxTab = false.
                    notificationStore.dispatch { it.copy(showingInboxTab = currentTab == InboxTab.INBOX) }
                    loadTab()
                    trackingService.trackEvent("tab_selected", newTab.key)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        addHeaderViewOnTop(header)
    }

    override fun getDivider(): Drawable {
        return context?.getDrawable(R.drawable.shape_divider_avatar)!!
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // A deferred refresh runs when the page becomes visible, before the base class updates its
        // menu state.
        if (menuVisible && isDirty) {
            onSystemTriggeredRefresh()
        }
        super.setMenuVisibility(menuVisible)
    }

    /**
     * Called for notification changes. It reloads immediately when visible, otherwise it marks the
     * list dirty for setMenuVisibility.
     */
    private fun refresh() {
        if (isMenuVisible) {
            onSystemTriggeredRefresh()
        } else {
            isDirty = true
        }
    }

    override fun getTitle(): String? = "Messages"

    private fun loadTab() {
        onSystemTriggeredRefresh()
    }

    override fun createRequestListener(): RequestListener<*>? {
        return object : RequestListener<MessageListResponse> {

            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logSpiceException("Error fetching inbox list", spiceException)
                onRequestFailed()
            }

            override fun onRequestSuccess(result: MessageListResponse) {
                // The response holds Post items that are viewed as Message. endReached is the
                // inverse of hasMore. A failure leaves isDirty as it was, so a pending refresh
                // stays pending.
                onRequestSucceeded(CollectionUtils.cast<Post, Message>(result.messages), !result.hasMore)
                isDirty = false
            }
        }
    }

    override fun onRequestSucceeded(listData: MutableList<Message>, endReached: Boolean) {
        // The binder was built with the tab that was active when the adapter was created, so it is
        // updated before the new items are bound.
        listItemBinder.setTab(currentTab)
        // Both comparators order newest first. SENT_MESSAGES sorts by the current user's latest
        // reply. Every other tab sorts by the latest reply from someone else.
        if (currentTab == InboxTab.SENT_MESSAGES) {
            Collections.sort(listData, PostDateComparator())
        } else {
            Collections.sort(listData, PostDateNotCurrentUserComparator())
        }
        super.onRequestSucceeded(listData, endReached)
    }

    /**
     * Each tab gets its own key, which is then passed to CacheKey.appendAccount. For example,
     * ARCHIVE gives "INBOX_ARCHIVE" before the account is appended.
     */
    override fun getCacheKey(): String {
        var cacheKey = ""
        when (currentTab) {
            InboxTab.INBOX -> cacheKey = "INBOX_INBOX"
            InboxTab.SENT_MESSAGES -> cacheKey = "INBOX_SENT_MESSAGES"
            InboxTab.STARRED -> cacheKey = "INBOX_STARRED"
            InboxTab.ARCHIVE -> cacheKey = "INBOX_ARCHIVE"
        }

        return CacheKey.appendAccount(cacheKey)
    }

    @Subscribe
    fun handle(event: InboxListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        // The banner is updated with the new account before the list is reloaded for it.
        notificationStore.dispatch { it.copy(currentAccount = LoginInfo.getAccount()) }
        onSystemTriggeredRefresh()
    }

    override fun onAddHeaders() {
        // The banner is added before the empty view, so it sits above it in the header area.
        // notificationStore is created here, and the tab listener and onStart dispatch to it, so
        // this must run before them.
        messageNotificationViewBinding = MessageNotificationBinder(onClick = { SwitchAccountDialog.showPickAccountDialog(context!!, bus, navigator, notificationService)}).toBinding(recyclerView)
        addHeaderView(messageNotificationViewBinding.view)
        // The initial showingInboxTab = true matches the default currentTab of INBOX. Every state
        // the store produces is bound to the banner view.
        notificationStore = Store(MessageNotificationBinder.Model(currentAccount = LoginInfo.getAccount(), inboxNotificationInfo = null, showingInboxTab = true), { state, _ -> messageNotificationViewBinding.bind(state) })
        emptyViewBinding = EmptyViewBinder(R.layout.list_empty_inbox, R.id.empty_view_container).toBinding(recyclerView)
        addHeaderView(emptyViewBinding.view)
    }

    override fun showEmptyView(show: Boolean) {
        // The empty state is a header view bound to a Boolean, not a separate view outside the
        // list.
        emptyViewBinding.bind(show)
    }

    private fun removePost(post: Post) {
        inboxAdapter.removeItem(post)
    }

    private fun refreshPost(post: Post) {
        inboxAdapter.refreshItem(post)
    }

    private fun addPost(post: Post) {
        inboxAdapter.addItem(post)
    }

    /**
     * start is the paging offset supplied by the base class, and the tab key selects which folder
     * is requested.
     */
    override fun createRequest(start: Int): Request<*> {
        return MessageListRequest.Builder()
                .start(start)
                .inbox(currentTab.key)
                .let {
                    val account = LoginInfo.getAccount()
                    // The organisation filter is added only when the logged-in account is an
                    // Organisation. Other accounts send the request unfiltered.
                    if(account is Account.Organisation) it.organisation(account.id) else it
                }
                .build()
    }

    override fun onStart() {
        super.onStart()
        bus.register(messageUpdateListener)
        // Every emission, including the current one, replaces inboxNotificationInfo in the banner
        // state.
        subscriptions += notificationService.getInboxNotificationInfos().subscribe { inboxNotificationInfo ->
            notificationStore.dispatch {
                it.copy(
                        inboxNotificationInfo = inboxNotificationInfo
                )
            }
        }
        // Skip the current value so only later notification changes trigger a refresh
        subscriptions += notificationService.getInboxNotificationInfos().skip(1)
                .subscribe { refresh() }
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(messageUpdateListener)
        // Removes both notification subscriptions so they stop updating a stopped fragment.
        subscriptions.clear()
    }

    @Subscribe
    fun handle(event: InboxStarEvent) {
        // Starring adds the post to the STARRED list. On other tabs the post stays where it is and
        // is only redrawn.
        if (currentTab == InboxTab.STARRED) {
            addPost(event.post)
        } else {
            refreshPost(event.post)
        }
    }

    @Subscribe
    fun handle(event: InboxUnstarEvent) {
        // Unstarring removes the post from the STARRED list. On other tabs it is only redrawn.
        if (currentTab == InboxTab.STARRED) {
            removePost(event.post)
        } else {
            refreshPost(event.post)
        }
    }

    @Subscribe
    fun handle(event: InboxArchiveEvent) {
        // Archiving removes the post from every tab except ARCHIVE. The post is not added to
        // ARCHIVE here.
        if (currentTab != InboxTab.ARCHIVE) {
            removePost(event.post)
        }
    }

    @Subscribe
    fun handle(event: InboxDeleteEvent) {
        // A deleted post is removed whichever tab is showing.
        removePost(event.post)
    }

    @Subscribe
    fun handle(event: InboxUnarchiveEvent) {
        // Unarchiving matters only on the ARCHIVE tab, where the post leaves the list.
        if (currentTab == InboxTab.ARCHIVE) {
            removePost(event.post)
        }
    }

    /**
     * Always returns true, and as a side effect attaches the fab to the list so it reacts to
     * scrolling.
     */
    override fun isFabDisplayed(fab: FloatingActionButton) =
            true.also { fab.attachToRecyclerView(recyclerView) }

    override fun onFabClicked() {
        NewPostService(context!!, navigator, bus, newPostSession, isPrivate = true, fromView = ViewType.INBOX_LIST).show()
    }

    /**
     * Clears the scroll listener on the list when the fab is detached.
     */
    override fun onFabDetached() = recyclerView.setOnScrollListener(null)

    /**
     * Tells the base class that items are Post, matching the casts in the listener and the binder.
     */
    override fun getDataType() = Post::class.java

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun fabIcon() = R.drawable.ic_menu_new_message

    override fun isInViewPager() = true

    override fun shouldOffsetFab() = true

    override fun isToolbarFloating(): Boolean {
        return false
    }

    override fun showDivider() = true

    // Newest first, by the latest reply not written by the current user
    class PostDateNotCurrentUserComparator : Comparator<Message> {
        override fun compare(p1: Message, p2: Message): Int {
            return (p2 as Post).latestReplyNotCurrentUser.createdAt.compareTo((p1 as Post).latestReplyNotCurrentUser.createdAt)
        }
    }

    // Newest first, by the latest reply written by the current user
    class PostDateComparator : Comparator<Message> {
        override fun compare(p1: Message, p2: Message): Int {
            return (p2 as Post).latestReplyCurrentUser.createdAt.compareTo((p1 as Post).latestReplyCurrentUser.createdAt)
        }
    }
}

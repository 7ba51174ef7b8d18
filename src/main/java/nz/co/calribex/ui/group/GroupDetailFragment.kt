/*
 * Shows one group as a tabbed recycler screen with Updates, Members and About tabs under a cover
 * header, and loads the group by slug when it was not passed in whole. The `group` field drives
 * almost every view: the header labels, the moderator menu items, the FAB sheet, and the new-post
 * and sort/filter headers. Each join, leave or delete result updates `group` and then rebinds the
 * views or navigates away. Requests started through performResultApiRequest are held in
 * `subscriptions`, which onStop clears. A join requested through the arguments runs in onStart,
 * and its result is held back until any list load that is still running has finished.
 */
package nz.co.calribex.ui.group

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.melnykov.fab.FloatingActionButton
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.Group
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.group.GroupRequest
import nz.co.calribex.services.group.GroupResponse
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.services.showAlertForFailureResultResponse
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.CoverHeaderBinder
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.FabSheetHelper
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.SelfLoadableTabRecyclerFragment
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.home.SortPopupMenu
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.post.NewPostViewBinder
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.util.onLayout
import nz.co.calribex.util.setMargin
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.ActionView

import retrofit2.adapter.rxjava.ApiResult

import rx.Observable
import rx.lang.kotlin.plusAssign
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * Group detail screen that also supplies the toolbar title, the FAB behaviour and back-press
 * handling through the interfaces it implements.
 */
@ScreenName("Group Detail Screen")
class GroupDetailFragment : SelfLoadableTabRecyclerFragment<Group>(), TitleProvider, FabDisplayable, PeekBackHandler {
    /**
     * Injected in onAttach, so none of these can be used before the fragment is attached.
     */
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var bus: Bus
    @Inject lateinit var groupDetailUpdatesTabDelegate: GroupDetailUpdatesTabDelegate
    @Inject lateinit var groupDetailMembersTabDelegate: GroupDetailMembersTabDelegate
    @Inject lateinit var groupDetailAboutTabDelegate: GroupDetailAboutTabDelegate
    @Inject lateinit var messageUpdateListener: MessageUpdateListener
    @Inject lateinit var newPostSession: NewPostSession

    /**
     * Set in onCreate from the passed group, or else from the slug argument; the group request and
     * the delete request use it.
     */
    lateinit var slug: String
    /**
     * Null until it arrives in the arguments or the parent-data request succeeds, so most binding
     * code checks it for null first.
     */
    private var group: Group? = null
    /**
     * Read from KEY_JOIN; while it is true, every onStart calls requestToJoin, which does nothing
     * once the group reports membership.
     */
    private var join = false
    /**
     * The three menu-item fields are lateinit and only assigned in onCreateOptionsMenu, so this
     * flag stops bindModeratorMenus from reading them earlier.
     */
    private var toolbarMenuInitialized = false

    // Join result kept until the in-flight list request has finished
    private var deferredJoinResult: ResultResponse? = null

    /**
     * Built in onAddHeaders, because it needs the recycler view and the MainActivity shadow views.
     */
    private lateinit var fabSheetHelper: FabSheetHelper
    private lateinit var coverHeaderBinding: ViewBinding<CoverHeaderBinder.Model>
    /**
     * Both header views are created lazily the first time the Updates tab needs them, and are
     * nulled in onDestroyView so that a new view hierarchy builds fresh ones.
     */
    private var newPostView: View? = null
    private var postHeaderBinding: ViewBinding<GroupPostSortFilterModel>? = null
    /**
     * Starts sorted by PostSort.REPLIED_AT with every PostFilter selected. On each state change
     * the callback rebinds the sort/filter header, and it reloads the list unless the change is
     * flagged as internal.
     */
    val postSortFilterStore = Store(GroupPostSortFilterModel(PostSort.REPLIED_AT, PostFilter.values().asList())) { state, fromInternal ->
        postHeaderBinding?.bind(state)
        if (!fromInternal) {
            onSystemTriggeredRefresh()
        }
    }

    private lateinit var editGroupMenuItem: MenuItem
    private lateinit var deleteMenuItem: MenuItem
    private lateinit var joinRequestsMenuItem: MenuItem

    /**
     * Cleared in onStop, which drops pending join, leave and delete callbacks and leaves the
     * container usable for later requests.
     */
    val subscriptions = CompositeSubscription()

    override fun shouldOffsetFab(): Boolean {
        return super.shouldOffsetFab()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are already set when the base class
        // starts its lifecycle work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A passed Group takes priority over a bare slug; if neither argument is present, onCreate
        // throws.
        group = arguments!!.getSerializable(KEY_SELECTED_GROUP) as? Group
        slug = group?.slug ?: arguments!!.getString(KEY_SELECTED_GROUP_SLUG) ?: throw IllegalStateException("KEY_SELECTED_GROUP or $KEY_SELECTED_GROUP_SLUG must be set")
        join = arguments!!.getBoolean(KEY_JOIN, false)
    }

    override fun createTabDelegates(): Array<TabDelegate<*, Group>> {
        return arrayOf(groupDetailUpdatesTabDelegate, groupDetailMembersTabDelegate, groupDetailAboutTabDelegate)
    }

    override fun onAddHeaders() {
        // Casting the activity assumes the screen is hosted by MainActivity; any other host fails
        // with a ClassCastException here.
        fabSheetHelper = FabSheetHelper(recyclerView, (activity as MainActivity).shadowContainer, (activity as MainActivity).shadow)

        coverHeaderBinding = CoverHeaderBinder().toBinding(recyclerView)
        addHeaderView(coverHeaderBinding.view)

        // At this point `group` may still be null when only a slug was passed, and bindHeader then
        // binds null title and button labels until the parent data arrives.
        bindParentData()
        super.onAddHeaders()
    }

    override fun createParentDataRequestListener(): RequestListener<*> {
        return object : RequestListener<GroupResponse> {
            override fun onRequestSuccess(response: GroupResponse) {
                // A private group that the user has not joined is never shown here: this screen is
                // popped and replaced by GroupDetailPrivateFragment.
                if (response.group.is_private && !response.group.is_member) {
                    navigator.navigateBack()
                    navigator.navigate(ViewType.GROUP_PRIVATE, GroupDetailPrivateFragment.newBundle(response.group))
                    return
                }

                onParentDataRequestSuccess(response.group)
            }

            override fun onRequestFailure(exception: SpiceException) {
                AlertUtils.logAndShowAlert("Something went wrong getting this group.", exception, context)
                onParentDataRequestFailure()
            }
        }
    }

    override fun createParentDataRequest(): GroupRequest {
        return GroupRequest(slug)
    }

    override fun setParentData(parentData: Group) {
        group = parentData
    }

    override fun bindParentData() {
        bindHeader()
        bindTabs()
    }

    private fun bindHeader() {
        val title = group?.name
        val description = group?.description
        // The primary button toggles between Leave and Join depending on membership; the invite
        // button only gets a label for members.
        val joinLabel = group?.run { if (this.is_member) getString(R.string.group_leave) else getString(R.string.group_join) }
        val inviteLabel = if (group != null && group!!.is_member) getString(R.string.invite) else null
        coverHeaderBinding.bind(CoverHeaderBinder.Model(
                title, description,
                primaryButtonOnClick = this::onJoinClicked,
                secondaryButtonOnClick = this::onInviteClicked,
                primaryButtonText = joinLabel,
                secondaryButtonText = inviteLabel
        ))

        // Title, moderator menus and FAB all depend on `group`, so they are refreshed on every
        // header bind.
        onTitleChanged()
        bindModeratorMenus()
        onFabChanged()
    }

    /**
     * Leaving asks for confirmation and only runs on the positive button, while joining is sent
     * straight away.
     */
    internal fun onJoinClicked() {
        val group = group
        if (group != null) {
            if (group.is_member) {
                AlertUtils.showAlertMessage(context, "Leave group?", null, "Leave", "Cancel") { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        performResultApiRequest(apiService.leaveGroup(group.slug), "leaving group") {
                            leaveRequestListener(it)
                        }
                    }
                }
            } else {
                performResultApiRequest(apiService.joinGroup(group.slug), "joining group") {
                    joinRequestListener(it)
                }
            }
        }
    }

    internal fun onInviteClicked() {
        val group = group
        if (group != null) {
            navigator.navigate(ViewType.GROUP_MEMBERS, GroupMemberFragment.newBundle(group, 1))
        }
    }

    /**
     * Returns a new action sheet only for members on the Updates tab, and null otherwise, which
     * tells FabSheetHelper not to show the FAB.
     */
    private fun getFabSheetView(): View? {
        val group = group
        if (group?.is_member == true && tabIndex == UPDATES) {
            val actionView = ActionView(context)
            actionView.addMenuRes(R.menu.menu_new_post, UiUtils.getColor(context, R.attr.colorPrimary))
            actionView.setOnActionItemClickListener {
                when(it.id) {
                    R.id.menu_new_post -> {
                        NewPostService(context!!, navigator, bus, newPostSession, false, false, false, true, false, group, fromView = ViewType.GROUP_MESSAGE).show()
                    }
                    R.id.menu_new_photo -> {
                        NewPostService(context!!, navigator, bus, newPostSession, group = group, fromView = ViewType.GROUP_MESSAGE).show()
                    }
                    R.id.menu_new_event -> {
                        NewPostService(context!!, navigator, bus, newPostSession, isEvent = true, group = group, fromView = ViewType.GROUP_MESSAGE).show()
                    }
                    R.id.menu_new_poll -> {
                        NewPostService(context!!, navigator, bus, newPostSession, isPoll = true, group = group, fromView = ViewType.GROUP_MESSAGE).show()
                    }
                }
                // After any action item is tapped, the sheet is closed without animation flags.
                fabSheetHelper.showFabSheet(false, false)
            }
            return actionView
        }
        return null
    }

    /**
     * Each tab change re-checks the FAB and the Updates-only headers. The sort/filter header is
     * added first so that it takes index 2 before the new-post header goes in at index 3.
     */
    override fun onTabSelected(tabIndex: Int) {
        super.onTabSelected(tabIndex)
        onFabChanged()
        updatePostSortFilterView()
        updateNewPostView()
    }

    override fun isFabDisplayed(fab: FloatingActionButton): Boolean {
        return fabSheetHelper.isFabDisplayed(fab, getFabSheetView())
    }

    override fun onFabClicked() {
        fabSheetHelper.showFabSheet(true, true)
        trackingService.trackEvent("new_post_tapped", "fab")
    }

    override fun onFabDetached() {
        fabSheetHelper.onFabDetached()
    }

    override fun fabIcon() = R.drawable.ic_add

    /**
     * Reports that this screen has something to go back through only while the FAB sheet is open,
     * so back closes the sheet first.
     */
    override fun canGoBack(): Boolean {
        return fabSheetHelper.isSheetVisible
    }

    override fun onBackPressed(): Boolean {
        return fabSheetHelper.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_group_detail, menu)
        editGroupMenuItem = menu.findItem(R.id.group_edit_group)
        deleteMenuItem = menu.findItem(R.id.group_delete)
        joinRequestsMenuItem = menu.findItem(R.id.group_join_requests)
        toolbarMenuInitialized = true
        // The group may have loaded before the menu was inflated, so visibility is applied again
        // here.
        bindModeratorMenus()
    }

    /**
     * Edit, delete and join-requests are all shown or hidden together based on the single
     * is_moderator flag.
     */
    private fun bindModeratorMenus() {
        val group = group
        if (group != null && toolbarMenuInitialized) {
            editGroupMenuItem.isVisible = group.is_moderator
            deleteMenuItem.isVisible = group.is_moderator
            joinRequestsMenuItem.isVisible = group.is_moderator
        }
    }

    private fun shouldDisplayNewPostView(): Boolean {
        return group?.is_member == true && tabIndex == UPDATES
    }

    private fun shouldDisplayPostSortFilterView(): Boolean {
        return group != null && tabIndex == UPDATES
    }

    /**
     * The new-post banner is inflated once into a wrapper inserted at header index 3, then only
     * shown or hidden. Leaving the Updates tab sets it to GONE rather than removing it. If there
     * is no context, the method returns without creating it.
     */
    private fun updateNewPostView() {
        if (shouldDisplayNewPostView()) {
            if (newPostView == null) {
                val wrapper = FrameLayout(context ?: return)
                wrapper.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                val binding = NewPostViewBinder(
                        mainPostListener = {
                            fabSheetHelper.showFabSheet(true, true)
                            trackingService.trackEvent("new_post_tapped", "banner")
                        },
                        hintText = "Post to your group"
                ).toBinding(wrapper)
                binding.bind(LoginInfo.getAccount())
                newPostView = binding.view
                wrapper.addView(newPostView)
                addHeaderViewAt(wrapper, 3)
            }
            newPostView?.visibility = View.VISIBLE
        } else {
            newPostView?.visibility = View.GONE
        }
    }

    /**
     * Works the same way as the new-post banner but is shown to non-members too; it is inserted at
     * header index 2 with a 2dp top margin.
     */
    private fun updatePostSortFilterView() {
        if (shouldDisplayPostSortFilterView()) {
            if (postHeaderBinding == null) {
                val context = context ?: return
                val wrapper = FrameLayout(context)
                wrapper.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                postHeaderBinding = GroupPostHeaderViewBinder(this::showFilterPopup, this::showSortPopup).toBinding(wrapper)
                postHeaderBinding!!.view.setMargin(top = context.dpToPixel(2f))
                wrapper.addView(postHeaderBinding!!.view)
                addHeaderViewAt(wrapper, 2)
                // Dispatching the unchanged state makes the store callback bind the current sort
                // and filters into the freshly created header.
                postSortFilterStore.dispatch { it }
            }
            postHeaderBinding?.view?.visibility = View.VISIBLE
        } else {
            postHeaderBinding?.view?.visibility = View.GONE
        }
    }

    /**
     * Each sort menu item carries its PostSort in its tag; choosing one replaces the sort in the
     * store and closes the popup.
     */
    internal fun showSortPopup(view: View) {
        SortPopupMenu(view, postSortFilterStore.state.sort) {
            menuItem, popupMenu ->
            postSortFilterStore.dispatch { it.copy(sort = menuItem.tag as PostSort) }
            popupMenu.dismiss()
        }.show()
    }

    /**
     * Tapping a filter toggles it. With filters [A, B, C], tapping B gives [A, C], and tapping it
     * again gives [A, C, B]. Items whose tag is not a PostFilter are ignored. The subject then
     * pushes the new selection so the open popup shows the change.
     */
    internal fun showFilterPopup(view: View) {
        val subject: BehaviorSubject<FilterPopupMenu.Model> = BehaviorSubject.create(getPopupModel())
        FilterPopupMenu(view, subject) {
            menuItem, _ ->
            val filter = menuItem.tag as? PostFilter ?: return@FilterPopupMenu
            postSortFilterStore.dispatch {
                if (it.filters.contains(filter)) {
                    it.copy(filters = it.filters.toMutableList().apply {
                            remove(filter)
                        }.toList())
                } else {
                    it.copy(filters = it.filters.toMutableList().apply {
                            add(filter)
                        }.toList())
                }
            }
            subject.onNext(getPopupModel())
        }.show()
    }

    private fun getPopupModel(): FilterPopupMenu.Model {
        return FilterPopupMenu.Model(postSortFilterStore.state.filters)
    }

    /**
     * Returns true for every item, including ids not handled here, so no item is passed on to
     * other handlers. Delete uses `slug`, so it works even before `group` has loaded.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val group = group

        when(item.itemId) {
            R.id.group_delete -> {
                performResultApiRequest(apiService.deleteGroup(slug), "deleting group") {
                    deleteRequestListener(it)
                }
            }
            R.id.group_edit_group -> navigator.navigate(ViewType.GROUP_ADD, Bundle().apply {
                putSerializable("key.selected.group", group)
            })
            R.id.group_join_requests -> navigator.navigate(ViewType.GROUP_MEMBERS, GroupMemberFragment.newBundle(group, 2))
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The message update listener only gets bus events between onStart and onStop.
        bus.register(messageUpdateListener)
        if (join) {
            requestToJoin()
        }
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(messageUpdateListener)
        // Clearing here means a join, leave or delete that finishes after the screen stops has no
        // success callback and shows no alert.
        subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily built header views belong to the destroyed view hierarchy, so they are
        // dropped and rebuilt on the next tab update.
        fabSheetHelper.onDestroyView()
        newPostView = null
        postHeaderBinding = null
    }

    override fun getParentData(): Group? {
        return group
    }

    override fun getTitle(): String {
        // Falls back to the generic groups title while the group has not loaded.
        return group?.name ?: getString(R.string.menu_groups)
    }

    override fun onRequestSucceeded(listData: MutableList<Any?>, endReached: Boolean) {
        super.onRequestSucceeded(listData, endReached)
        // Any join result that arrived while this list load was running is handled only after the
        // list data has been applied.
        handleAnyDeferredJoinResult()
    }

    /**
     * The field is cleared before the replay so the result is handled only once. The replay waits
     * for the next recycler layout so the new-post header is inserted into a laid-out list.
     */
    private fun handleAnyDeferredJoinResult() {
        deferredJoinResult?.let {
            deferredJoinResult = null
            onLayout(recyclerView) {
                joinRequestListener(it)
            }
        }
    }

    /**
     * Runs only for a non-member. If a list request is still in flight, the result is stored in
     * deferredJoinResult instead of being applied straight away.
     */
    private fun requestToJoin() {
        val group = group
        if (group != null && !group.is_member) {
            performResultApiRequest(apiService.joinGroup(slug), "joining group") {
                if (hasInFlightRequest()) {
                    deferredJoinResult = it
                    return@performResultApiRequest
                }
                joinRequestListener(it)
            }
        }
    }

    /**
     * Marks the local group as joined, then rebinds the header so the Leave and Invite labels
     * appear. It also refreshes the dashboard, shows the new-post banner and tells group lists to
     * reload.
     */
    internal fun joinRequestListener(result: ResultResponse?) {
        group?.is_member = true
        AlertUtils.simpleMessageAlert(activity, getString(R.string.group_join_success))
        bindHeader()
        (activity as MainActivity).refreshDashboard()
        updateNewPostView()
        bus.post(GroupListRefreshEvent())
    }

    /**
     * After leaving, the screen closes instead of rebinding, through refreshAndGoBack.
     */
    private fun leaveRequestListener(result: ResultResponse?) {
        group?.is_member = false
        AlertUtils.simpleMessageAlert(activity, getString(R.string.group_leave_success))
        refreshAndGoBack()
    }

    internal fun deleteRequestListener(result: ResultResponse?) {
        AlertUtils.simpleMessageAlert(activity, getString(R.string.group_delete_success))
        refreshAndGoBack()
    }

    /**
     * Shared by leave and delete: refreshes the dashboard and group lists and pops this screen.
     */
    private fun refreshAndGoBack() {
        (activity as MainActivity).refreshDashboard()
        navigator.navigateBack()
        bus.post(GroupListRefreshEvent())
    }

    @Subscribe
    fun handle(event: MessageListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    /**
     * Wraps an API call with alerts built from `intent`, for example "joining group", for both
     * errors and failed results, and calls onSuccess with the result. The subscription is added to
     * `subscriptions`. The forced context unwrap throws if the fragment is detached when the call
     * is made.
     */
    private fun <T : ResultResponse> performResultApiRequest(request: Observable<ApiResult<T>>, intent: String, onSuccess: (T) -> Unit) {
        subscriptions += performApiRequest(
                request,
                null,
                showAlert(context!!, intent),
                showAlertForFailureResultResponse(context!!, intent),
                onSuccess
        )
    }

    override fun hideBackIndicator(): Boolean {
        return false
    }

    companion object {
        private val KEY_JOIN = "key.join"
        private val KEY_SELECTED_GROUP = "KEY_SELECTED_GROUP"
        private val KEY_SELECTED_GROUP_SLUG = "KEY_SELECTED_GROUP_SLUG"
        /**
         * Index of the Updates tab, which is first in the array returned by createTabDelegates.
         */
        private const val UPDATES = 0

        @JvmStatic
        fun newBundle(group: Group, join: Boolean): Bundle {
            return Bundle().apply {
                putSerializable(KEY_SELECTED_GROUP, group)
                putSerializable(KEY_JOIN, join)
            }
        }

        @JvmStatic
        fun newBundle(group: Group): Bundle {
            return Bundle().apply {
                putSerializable(KEY_SELECTED_GROUP, group)
            }
        }

        @JvmStatic
        fun newBundle(slug: String): Bundle {
            return Bundle().apply {
                putString(KEY_SELECTED_GROUP_SLUG, slug)
            }
        }
    }
}

/*
 * Shows the groups as a paged recycler list with a search field, a refine/sort header, an
 * empty-state card and sections for invites, member groups and other groups. Sort, query and
 * member filter live in a Store whose callback can rebind the header and request a refresh. Each
 * load zips the groups and invitations calls, then sorts, filters and splits them into sectioned
 * binder models handed to onRequestSucceeded. Accepting or declining an invite runs through
 * performResultApiRequest; those subscriptions are cleared in onStop, and a success expires cached
 * data and reloads.
 */
package nz.co.calribex.ui.group

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Subscribe
import dagger.Binds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.model.Group
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.group.GroupSort
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.services.showAlertForFailureResultResponse
import nz.co.calribex.ui.common.BackHandler
import nz.co.calribex.ui.common.BinderModel
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.EmptyCardViewBinder
import nz.co.calribex.ui.common.HeaderListItemBinder
import nz.co.calribex.ui.common.MultiBinderAdapter
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.map
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.common.withModel
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.CacheHelper
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.extractApiResultResponse
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.view.SearchViewDelegate
import retrofit2.adapter.rxjava.ApiResult
import rx.Observable
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@ScreenName("Group List Screen")
class GroupListFragment : PaginationRecyclerFragment<BinderModel<GroupListModel>>(), TitleProvider, BackHandler {
    override fun showDivider(): Boolean = true

    override fun getDataType(): Class<*>?
        = Group::class.java

    override fun getDivider(): Drawable
        = context!!.getDrawable(R.drawable.shape_divider_avatar)!!

    override fun getCacheKey(): String?
        = "NONE"

    @Inject
    lateinit var apiService: ApiService

    /**
     * Holds the invite accept/decline calls; onStop clears it, which unsubscribes them so their
     * callbacks no longer run after the fragment stops.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Binds this fragment as the ChildFragment that ChildFragmentModule's bindings receive.
     */
    @dagger.Module(includes = [ChildFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun childFragment(fragment: GroupListFragment): ChildFragment
    }


    /**
     * Assigned in onAddHeaders; the store callback binds to it, so reaching that bind before
     * onAddHeaders throws UninitializedPropertyAccessException.
     */
    lateinit var headerBinding: ViewBinding<GroupListViewModel>
    private lateinit var emptyViewBinding : ViewBinding<Boolean>

    /**
     * Besides toggling the empty card, switches the list background to gray while empty and white
     * otherwise.
     */
    override fun showEmptyView(show: Boolean) {
        emptyViewBinding.bind(show)
        recyclerView.setBackgroundResource(if (show) R.color.gray_background else android.R.color.white)
    }

    /**
     * Starts sorted by name with no query and isMyGroup null, which passes both section checks in
     * loadDataFromNetwork, so member and other groups both show.
     */
    val store = Store(
        GroupListViewModel(GroupSort.NAME, null, null)
    ) { state, didChange ->
        if(didChange){
            return@Store
        }

        headerBinding.bind(state)
        onSystemTriggeredRefresh()
    }

    /**
     * Adapts the generic header binder so it takes a SectionHeader and binds only its title.
     */
    private val headerBinder = HeaderListItemBinder().map { header: GroupListModel.SectionHeader -> header.title }
    private val itemBinder = GroupItemBinder(this::onItemClick, this::onAddClick)
    private val groupInvitationBinder =
            GroupInvitationBinder(this::onInviteAcceptClick, this::onInviteDeclineClick, this::onInviteClick)
    /**
     * Each text change copies the current state with the new query, keeping sort and isMyGroup.
     */
    private val searchViewDelegate = SearchViewDelegate(queryHint = "Search by name", onTextChanged = {
        val query = it
        store.dispatch { state -> state.copy(query = query) }
    })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService is set before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Header order is fixed: the refine/sort header first, then the empty card below it.
     */
    override fun onAddHeaders() {
        headerBinding = GroupListHeaderViewBinder(this::onRefineClick, this::onSortClick).toBinding(recyclerView)
        addHeaderView(headerBinding.view)

        emptyViewBinding = EmptyCardViewBinder(R.layout.list_empty_group_list).toBinding(recyclerView)
        addHeaderView(emptyViewBinding.view)

        // Dispatching the unchanged state runs the store callback once against the current state
        // now that headerBinding exists.
        store.dispatch { it }
    }

    private fun onRefineClick(view: View) {
        // The chosen item's booleanTag replaces isMyGroup; a new model is built from the current
        // query and sort so only the filter changes.
        GroupListRefinePopupMenu(view, store.state.isMyGroup) { li, dismissable ->
            store.dispatch {
                GroupListViewModel(query = it.query, sort = it.sort, isMyGroup = li.booleanTag)
            }
            dismissable.dismiss()
        }.show()
    }

    private fun onSortClick(view: View) {
        // The item tag is cast to GroupSort, so a menu item tagged with anything else throws
        // ClassCastException here.
        GroupListSortPopupMenu(view, store.state.sort) { li, dismissable ->
            store.dispatch {
                GroupListViewModel(query = it.query, sort = li.tag as GroupSort, isMyGroup = it.isMyGroup)
            }
            dismissable.dismiss()
        }.show()
    }

    override fun onCreateAdapter(): MultiBinderAdapter<GroupListModel> {
        return groupAdapter
    }

    val groupAdapter = MultiBinderAdapter<GroupListModel>()

    override fun createRequest(start: Int): ApiRequest<List<BinderModel<GroupListModel>>> {
        return object : ApiRequest<List<BinderModel<GroupListModel>>>(
            List::class.java as Class<List<BinderModel<GroupListModel>>>
        ) {
            override fun loadDataFromNetwork(): List<BinderModel<GroupListModel>> {
                // zip emits only once both calls emit. A groups failure fails the whole load and
                // reaches onRequestFailure, while an invitations failure becomes an empty list so
                // groups still load. toBlocking().single() waits on the request's own thread for
                // that one emission.
                return Observable.zip(
                    apiService.getGroups()
                        .extractApiResultResponse()
                        .map { it.groups.map { GroupListModel.Item(it) } },
                    apiService.getGroupInvitations().extractRetrofitResultResponse()
                        .map { it?.map { GroupListModel.Invite(it) } }
                        .onErrorResumeNext { Observable.just(listOf()) },
                    { a, b -> a to b })
                    .map { (groups, invites) ->
                        val items = arrayListOf<BinderModel<GroupListModel>>()

                        Timber.d("$groups, $invites")

                        // The sort is read from store.state when the load runs. Example: groups
                        // "b" (id 3, 10 members) and "a" (id 7, 2 members) order as a,b by NAME
                        // and CREATED_AT, and b,a by POPULARITY.
                        val sortedGroups = when (store.state.sort) {
                            GroupSort.NAME -> groups.sortedBy { it.group.name }
                            GroupSort.CREATED_AT -> groups.sortedByDescending { it.group.id }
                            GroupSort.POPULARITY -> groups.sortedByDescending { it.group.member_count }
                        }

                        // Null or blank query keeps every group; otherwise a case-insensitive
                        // substring match on the name, so "run" matches "Trail Running". Filtering
                        // after sorting keeps the sorted order.
                        val filteredGroups = store.state.query.let { query ->
                            if (query.isNullOrBlank())
                                sortedGroups
                            else
                                sortedGroups.filter { it.group.name.contains(query, ignoreCase = true) }
                        }

                        // Splits on is_member into the two sections below, preserving the filtered
                        // order.
                        val myGroups = filteredGroups.filter { it.group.is_member }
                        val otherGroups = filteredGroups.filter { !it.group.is_member }

                        // Sections go in the order Invites, My Groups, All Groups; each header is
                        // added only when its section has items, and a null invites list counts as
                        // empty.
                        if (!invites.isNullOrEmpty()) {
                            items.add(headerBinder.withModel(GroupListModel.SectionHeader("Invites")))
                            items.addAll(invites.map { groupInvitationBinder.withModel(it) })
                        }

                        // isMyGroup true shows only My Groups, false only All Groups, null both;
                        // invites show whatever the filter.
                        if (myGroups.isNotEmpty() && store.state.isMyGroup != false) {
                            items.add(headerBinder.withModel(GroupListModel.SectionHeader("My Groups")))
                            items.addAll(myGroups.map { itemBinder.withModel(it) })
                        }

                        if (otherGroups.isNotEmpty() && store.state.isMyGroup != true) {
                            items.add(headerBinder.withModel(GroupListModel.SectionHeader("All Groups")))
                            items.addAll(otherGroups.map { itemBinder.withModel(it) })
                        }

                        items

                    }.toBlocking().single()
            }
        }
    }

    /**
     * The search item is added before the fragment's own menu is inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_group_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    /**
     * Only group_add navigates, but every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.group_add -> mNavigator.navigate(ViewType.GROUP_ADD)
        }
        return true
    }

    /**
     * Back presses are decided by the search delegate.
     */
    override fun onBackPressed() = searchViewDelegate.onBackPressed()

    override fun getTitle(): String = getString(R.string.menu_groups)

    override fun onStop() {
        super.onStop()
        subscriptions.clear()
    }

    /**
     * A GroupListRefreshEvent posted on the Otto bus reloads the list.
     */
    @Subscribe
    fun handle(event: GroupListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    private fun onItemClick(group: Group) {
        navigateToGroupDetails(group = group, openActionsOnLaunch = false)
    }


    private fun onAddClick(group: Group) {
        navigateToGroupDetails(group = group, openActionsOnLaunch = true)
    }

    /**
     * Failures log, alert and call onRequestFailed; successes pass the whole sectioned list with
     * true.
     */
    override fun createRequestListener(): RequestListener<List<BinderModel<GroupListModel>>> {
        return object :
            RequestListener<List<BinderModel<GroupListModel>>> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert("Error fetching group list", spiceException, context)
                onRequestFailed()
            }

            override fun onRequestSuccess(groupPagingResponse: List<BinderModel<GroupListModel>>) {
                onRequestSucceeded(groupPagingResponse, true)
            }
        }
    }

    /**
     * Tapping an invite opens details without launching the actions.
     */
    private fun onInviteClick(group: Group) {
        navigateToGroupDetails(group = group, openActionsOnLaunch = false)
    }

    private fun onInviteAcceptClick(group: Group) {
        // Both invite actions use the group's slug and alert on either a request error or a
        // failure result, naming the intent in the message.
        performResultApiRequest(
            request = apiService.acceptGroupInvitation(group.slug),
            intent = "accepting group invite",
            onSuccess = this::inviteRequestListener
        )
    }

    private fun onInviteDeclineClick(group: Group) {
        performResultApiRequest(
            request = apiService.declineGroupInvitation(group.slug),
            intent = "declining group invite",
            onSuccess = this::inviteRequestListener
        )
    }

    /**
     * Wraps performApiRequest with alerts built from intent and keeps the subscription in
     * subscriptions so onStop can cancel it.
     */
    private fun <T : ResultResponse> performResultApiRequest(
        request: Observable<ApiResult<T>>,
        intent: String,
        onSuccess: (T) -> Unit
    ) {
        subscriptions += performApiRequest(request,
            null,
            showAlert(context!!, intent),
            showAlertForFailureResultResponse(context!!, intent),
            onSuccess
        )
    }

    /**
     * Shared success handler for accepting and declining: it expires the group and invitation
     * cache entries, then reloads the list.
     */
    private fun inviteRequestListener(response: ResultResponse) {
        CacheHelper().expireData("GROUPS_ALL")
        CacheHelper().expireData("GROUPS_INVITATIONS")

        onSystemTriggeredRefresh()
    }

    private fun navigateToGroupDetails(group: Group, openActionsOnLaunch: Boolean) {
        // A private group the user has not joined opens the private view, where
        // openActionsOnLaunch is ignored; every other group opens the message view with the flag.
        if (group.is_private && !group.is_member) {
            navigator.navigate(ViewType.GROUP_PRIVATE, GroupDetailPrivateFragment.newBundle(group))
        } else {
            navigator.navigate(ViewType.GROUP_MESSAGE, GroupDetailFragment.newBundle(group, openActionsOnLaunch))
        }
    }
}

/*
 * Lets the user pick who a post goes to. Organisation accounts choose between all neighbourhoods,
 * a set of neighbourhood collections or a set of neighbourhoods. User accounts choose between
 * their local neighbourhood, chosen nearby neighbourhoods or a group. Every change is sent to a
 * Store holding an immutable State, and each state passed to the Store's listener rebuilds the
 * whole adapter list through models(). Organisation neighbourhood data comes from a cache keyed by
 * organisation slug and is merged into the state. initStore must run before any binder or search
 * callback fires, and a valid back press hands the final state to the subclass through
 * updateModel.
 */
package nz.co.calribex.ui.common

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog

import dagger.android.support.AndroidSupportInjection

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Group
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.multiple_accounts.NeighbourhoodCollection
import nz.co.calribex.services.multiple_accounts.OrganisationNeighbourhoodListResponse
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.post.PostNeighbourhoodViewModel
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.RxCache
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.RoundedBackgroundSpan
import nz.co.calribex.view.SearchViewDelegate

import retrofit2.adapter.rxjava.ApiResult

import rx.Subscription

import timber.log.Timber

/**
 * Subclasses decide the starting mode through getInitialState and receive the confirmed selection
 * through updateModel.
 */
abstract class NeighbourhoodsPickerFragment : RichRecyclerFragment(), BackHandler, UrlService {

    /**
     * Set in onAttach and read only inside the cache loader, so it is not touched until a fetch
     * actually runs.
     */
    @Inject lateinit var apiService: ApiService

    /**
     * Its items are replaced wholesale on every state change rather than updated one by one.
     */
    val neighbourhoodAdapter = MultiBinderAdapter<PostNeighbourhoodViewModel>()

    /**
     * Assigned in initStore during onViewCreated; a dispatch from any binder or the search
     * delegate before that would throw an uninitialised-property exception.
     */
    private lateinit var store: Store<State>

    /**
     * Kept so that a newer request or onDestroyView can cancel the pending fetch.
     */
    private var neighbourhoodsSubscription: Subscription? = null

    /**
     * Entries are keyed by organisation slug and kept for 15 minutes (900000 ms); on a miss the
     * loader calls getBusinessNeighbourhoods with that slug.
     */
    private val businessNeighbourhoodCache = RxCache<OrganisationNeighbourhoodListResponse, String>(
        "BUSINESS_NEIGHBOURHOODS",
        TimeUnit.MINUTES.toMillis(15),
        OrganisationNeighbourhoodListResponse::class.java
    ) { apiService.getBusinessNeighbourhoods(it) }

    /**
     * The query is stored on whichever State variant is active; models() then filters rows by
     * case-insensitive substring.
     */
    private val searchViewDelegate: SearchViewDelegate = SearchViewDelegate("Search neighbourhoods") { query ->
        store.dispatch { model ->
            when (model) {
                is State.Organisation -> model.copy(query = query)
                is State.User -> model.copy(query = query)
            }
        }
    }

    /**
     * Called once from initStore; the variant it returns decides which sections models() builds.
     */
    protected abstract fun getInitialState(): State

    /**
     * The cast relies on this row only being built for Organisation states, which models()
     * ensures.
     */
    private val allBinder: PostNeighbourhoodViewModel.OrganisationTopLevel.All.Binder = PostNeighbourhoodViewModel.OrganisationTopLevel.All.Binder {
        store.dispatch { model ->
            (model as State.Organisation).copy(selectedOption = State.Organisation.Option.All)
        }
    }

    /**
     * Re-activating collections restores the previously remembered selection, so earlier picks
     * survive switching modes; the second callback focuses the search field.
     */
    private val collectionsBinder: PostNeighbourhoodViewModel.OrganisationTopLevel.Collections.Binder = PostNeighbourhoodViewModel.OrganisationTopLevel.Collections.Binder(
        this,
        {
            store.dispatch { model ->
                (model as State.Organisation).copy(selectedOption = model.selectedCollections)
            }
        },
        { searchViewDelegate.focus() }
    )

    /**
     * Same pattern as the collections row: re-activates the remembered neighbourhood selection or
     * focuses search.
     */
    private val neighbourhoodsBinder: PostNeighbourhoodViewModel.OrganisationTopLevel.Neighbourhoods.Binder = PostNeighbourhoodViewModel.OrganisationTopLevel.Neighbourhoods.Binder(
        {
            store.dispatch { model ->
                (model as State.Organisation).copy(selectedOption = model.selectedNeighbourhoods)
            }
        },
        { searchViewDelegate.focus() }
    )

    /**
     * The first callback opens the detail dialog; the second toggles the tapped collection, e.g.
     * selected [A] plus a tap on unselected B gives [A, B], and a tap on A removes it.
     */
    private val collectionBinder: PostNeighbourhoodViewModel.Collection.Binder = PostNeighbourhoodViewModel.Collection.Binder(
        this::viewCollection,
        { collection ->
            store.dispatch { model ->
                (model as State.Organisation).let {
                    // collection.selected reflects the state the row was built from, which decides
                    // between removing and appending.
                    val selectedCollections = it.selectedCollections.let { selected ->
                        selected.copy(
                            if (collection.selected) selected.collections - collection.neighbourhoodCollection
                            else selected.collections + collection.neighbourhoodCollection
                        )
                    }
                    // Both fields receive the same value so the active option and the remembered
                    // selection stay equal.
                    it.copy(selectedOption = selectedCollections, selectedCollections = selectedCollections)
                }
            }
        }
    )

    /**
     * Shared by Organisation neighbourhoods mode and User nearby mode, so it branches on the state
     * variant to pick which list to toggle.
     */
    private val neighbourhoodBinder: PostNeighbourhoodViewModel.Neighbourhood.Binder = PostNeighbourhoodViewModel.Neighbourhood.Binder { neighbourhood ->
        store.dispatch { model ->
            when (model) {
                is State.Organisation -> {
                    // Inside run, copy and neighbourhoods refer to selectedNeighbourhoods; the
                    // toggle is computed twice with the same inputs, so both fields get equal
                    // lists.
                    model.selectedNeighbourhoods.run {
                        model.copy(
                            selectedOption = copy(neighbourhoods = if (neighbourhood.selected) neighbourhoods - neighbourhood.neighbourhood else neighbourhoods + neighbourhood.neighbourhood),
                            selectedNeighbourhoods = copy(neighbourhoods = if (neighbourhood.selected) neighbourhoods - neighbourhood.neighbourhood else neighbourhoods + neighbourhood.neighbourhood)
                        )
                    }
                }
                is State.User -> {
                    // Same toggle applied to the remembered nearby selection for user accounts.
                    model.selectedNearby.run {
                        model.copy(
                            selectedOption = copy(neighbourhoods = if (neighbourhood.selected) neighbourhoods - neighbourhood.neighbourhood else neighbourhoods + neighbourhood.neighbourhood),
                            selectedNearby = copy(neighbourhoods = if (neighbourhood.selected) neighbourhoods - neighbourhood.neighbourhood else neighbourhoods + neighbourhood.neighbourhood)
                        )
                    }
                }
            }
        }
    }

    /**
     * Tapping a group always selects it; tapping the already selected group does not clear it.
     */
    private val groupBinder: PostNeighbourhoodViewModel.Group.Binder = PostNeighbourhoodViewModel.Group.Binder { group ->
        store.dispatch { model ->
            (model as State.User).run {
                // The new group option becomes both the active option and the remembered group
                // selection.
                selectedGroup.copy(group = group.group).let { copy(selectedOption = it, selectedGroup = it) }
            }
        }
    }

    /**
     * Both user top-level rows use this binder; only the Local row is built with null nearby
     * neighbourhoods, which is how the two are told apart.
     */
    private val userBinder: PostNeighbourhoodViewModel.UserTopLevel.Binder = PostNeighbourhoodViewModel.UserTopLevel.Binder { userTopLevel ->
        store.dispatch { model ->
            (model as State.User).run {
                // Choosing Nearby restores the last nearby picks instead of starting from an empty
                // list.
                val option = if (userTopLevel.nearbyNeighbourhoods == null) State.User.Option.Local else selectedNearby
                copy(selectedOption = option)
            }
        }
    }

    /**
     * Adapts the plain header binder so it receives just the title string.
     */
    private val headerBinder = HeaderListItemBinder().map { header: PostNeighbourhoodViewModel.Header -> header.title }

    /**
     * Tapping the no-result row clears the query and refocuses search so the user can type again.
     */
    private val noResultBinder: PostNeighbourhoodViewModel.NoResult.Binder = PostNeighbourhoodViewModel.NoResult.Binder {
        searchViewDelegate.clear()
        searchViewDelegate.focus()
    }

    /**
     * Injection runs before super.onAttach so apiService is ready before any later lifecycle step.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disables the swipe gesture; the progress indicator itself is still used while loading.
        enablePullToRefresh(false)

        // Order matters: the adapter must be attached before the store renders into it, and the
        // store must exist before the request's response dispatches.
        setAdapter(neighbourhoodAdapter)

        initStore()

        requestNeighbourhoods()
    }

    override fun onStart() {
        super.onStart()
        // While started, the window resizes so the list stays visible above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Reverts to panning when the fragment stops.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroyView() {
        // Cancelling here stops a late response from touching the store or view after the view is
        // gone.
        neighbourhoodsSubscription?.unsubscribe()
        neighbourhoodsSubscription = null
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // The container only fits system windows while this fragment's menu is visible.
        view?.findViewById<FrameLayout>(R.id.recycler_container)?.fitsSystemWindows = menuVisible
        super.setMenuVisibility(menuVisible)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the search menu that the search delegate attaches to.
        inflater.inflate(R.menu.menu_keyboard_action_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Lets the delegate wire up the search item each time the menu is prepared.
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    private fun initStore() {
        // The listener ignores its second argument and re-renders from the new state alone.
        store = Store(getInitialState(), { model, _ ->
            neighbourhoodAdapter.replaceAllItems(models(model))
        })
    }

    private fun requestNeighbourhoods() {
        // Only organisation sessions trigger a fetch; every other account type keeps whatever
        // getInitialState supplied.
        when (val session = LoginInfo.getAccount()) {
            is Account.Organisation -> requestNeighbourhoods(session.organisation)
            else -> {}
        }
    }

    /**
     * Protected so subclasses can load another organisation's data; a pending fetch is cancelled
     * first so an older response cannot overwrite a newer one.
     */
    protected fun requestNeighbourhoods(organisation: Organisation) {
        showPullToRefreshProgress(true)
        neighbourhoodsSubscription?.unsubscribe()
        neighbourhoodsSubscription = businessNeighbourhoodCache.get(organisation.slug).applySchedulers().subscribe { response ->
            showPullToRefreshProgress(false)
            when (response) {
                is ApiResult.Success -> {
                    // Only the two data lists are replaced, so the current selection and query
                    // survive a reload.
                    store.dispatch { model ->
                        (model as State.Organisation).copy(
                            allCollections = response.data.neighbourhoodCollections,
                            allNeighbourhoods = response.data.neighbourhoods
                        )
                    }
                }

                is ApiResult.Failure.Server -> {
                    // Server failures show a generic message to the user and log the status code.
                    context?.showAlert("Error getting neighbourhoods. Please check and try again")
                    Timber.e("Neighbourhoods request failed. Code: ${response.code}")
                }

                is ApiResult.Failure.Network -> context?.showAlert(response.error)
            }
        }
    }

    /**
     * Left empty because the refresh gesture is disabled in onViewCreated.
     */
    override fun onRefresh() {
    }

    /**
     * Receives the store's state only after validateRecipients passes on back.
     */
    protected abstract fun updateModel(model: State)

    /**
     * Shows each neighbourhood name as a rounded chip, separated by single spaces, e.g. [A, B]
     * gives "A B"; requires an attached context because of the non-null assertion.
     */
    internal fun viewCollection(collection: NeighbourhoodCollection) {
        val message = SpannableStringBuilder()
        collection.neighbourhoods.forEachIndexed { index, neighbourhood ->
            val name = SpannableString(neighbourhood.name)

            val textColor = UiUtils.getColor(context, android.R.attr.textColorPrimary)
            val background = UiUtils.getColor(context, android.R.attr.textColorSecondary)
            val radius = resources.getDimension(R.dimen.neighbourhood_collection_text_extra_space)

            name.setSpan(RoundedBackgroundSpan(textColor, 0, background, radius), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (index > 0) message.append(" ")
            message.append(name)
        }
        AlertDialog.Builder(context!!)
            .setTitle(collection.name)
            .setMessage(message)
            .setPositiveButton("Ok", null)
            .show()
    }

    override fun openUrl(url: String?, trackingUrl: String) {
        UrlUtils.openUrl(url, trackingUrl, activity, null, navigator, null)
    }

    /**
     * Builds the flat row list in display order. Organisation: All row, then the Collections row
     * (when collectionEnabled) and, if that mode is active, its filtered entries, then the
     * Neighbourhoods row and its entries. User: a header, Local, Nearby with its entries when
     * active, then the groups section.
     */
    private fun models(model: State): List<BinderModel<PostNeighbourhoodViewModel>> {
        val models = mutableListOf<BinderModel<PostNeighbourhoodViewModel>>()
        when (model) {
            is State.Organisation -> {
                models += allBinder withModel PostNeighbourhoodViewModel.OrganisationTopLevel.All(
                    model.selectedOption is State.Organisation.Option.All,
                    model.allNeighbourhoods
                )
                if (model.collectionEnabled) {
                    models += collectionsBinder withModel PostNeighbourhoodViewModel.OrganisationTopLevel.Collections(
                        model.selectedOption is State.Organisation.Option.Collections,
                        model.selectedCollections.collections,
                        model.query
                    )
                    if (model.selectedOption is State.Organisation.Option.Collections) {
                        var collections = model.allCollections
                        // A blank or null query shows every collection; otherwise "ham" would
                        // match "Hamilton East" regardless of case.
                        if (!model.query.isNullOrBlank()) {
                            collections = collections.filter { it.name.contains(model.query, true) }
                        }
                        // An empty result, whether from filtering or from data not loaded yet,
                        // shows a single no-result row.
                        if (collections.isEmpty()) {
                            models += noResultBinder withModel PostNeighbourhoodViewModel.NoResult
                        } else {
                            collections.forEach { collection ->
                                models += collectionBinder withModel PostNeighbourhoodViewModel.Collection(collection, model.selectedCollections.collections.contains(collection))
                            }
                        }
                    }
                }
                models += neighbourhoodsBinder withModel PostNeighbourhoodViewModel.OrganisationTopLevel.Neighbourhoods(
                    model.selectedOption is State.Organisation.Option.Neighbourhoods,
                    model.selectedNeighbourhoods.neighbourhoods
                )
                if (model.selectedOption is State.Organisation.Option.Neighbourhoods) {
                    var neighbourhoods = model.allNeighbourhoods
                    if (!model.query.isNullOrBlank()) {
                        neighbourhoods = neighbourhoods.filter { it.name.contains(model.query, true) }
                    }
                    if (neighbourhoods.isEmpty()) {
                        models += noResultBinder withModel PostNeighbourhoodViewModel.NoResult
                    } else {
                        neighbourhoods.forEach { neighbourhood ->
                            models += neighbourhoodBinder withModel PostNeighbourhoodViewModel.Neighbourhood(neighbourhood, model.selectedNeighbourhoods.neighbourhoods.contains(neighbourhood))
                        }
                    }
                }
            }
            is State.User -> {
                models += headerBinder withModel PostNeighbourhoodViewModel.Header("Neighbourhoods")
                // The Local row passes null as the nearby list, which userBinder uses to recognise
                // it.
                models += userBinder withModel PostNeighbourhoodViewModel.UserTopLevel(
                    model.selectedOption is State.User.Option.Local,
                    model.userNeighbourhood,
                    null
                )
                models += userBinder withModel PostNeighbourhoodViewModel.UserTopLevel(
                    model.selectedOption is State.User.Option.Nearby,
                    model.userNeighbourhood,
                    model.selectedNearby.neighbourhoods
                )
                if (model.selectedOption is State.User.Option.Nearby) {
                    var neighbourhoods = model.allNeighbourhoods
                    if (!model.query.isNullOrBlank()) {
                        neighbourhoods = neighbourhoods.filter { it.name.contains(model.query, true) }
                    }
                    if (neighbourhoods.isEmpty()) {
                        models += noResultBinder withModel PostNeighbourhoodViewModel.NoResult
                    } else {
                        neighbourhoods.forEach { neighbourhood ->
                            models += neighbourhoodBinder withModel PostNeighbourhoodViewModel.Neighbourhood(neighbourhood, model.selectedNearby.neighbourhoods.contains(neighbourhood))
                        }
                    }
                }
                // The groups section is skipped entirely when there are no groups, but shows a
                // no-result row when the query filters every group out.
                if (model.allGroups.isNotEmpty()) {
                    models += headerBinder withModel PostNeighbourhoodViewModel.Header("Groups")
                    var groups = model.allGroups
                    if (!model.query.isNullOrBlank()) {
                        groups = groups.filter { it.name.contains(model.query, true) }
                    }
                    if (groups.isEmpty()) {
                        models += noResultBinder withModel PostNeighbourhoodViewModel.NoResult
                    } else {
                        groups.forEach { group ->
                            models += groupBinder withModel PostNeighbourhoodViewModel.Group(group, (model.selectedOption as? State.User.Option.Group)?.group == group)
                        }
                    }
                }
            }
        }
        // Returns a read-only copy so later edits to the builder cannot reach the adapter.
        return models.toList()
    }

    override fun onBackPressed(): Boolean {
        // A back press consumed by the search delegate stays there and does not validate or save.
        return if (searchViewDelegate.onBackPressed()) {
            true
        } else {
            // Valid selections are saved through updateModel and return false (true xor true),
            // letting normal back navigation proceed; invalid ones return true so the screen stays
            // with the error dialog.
            validateRecipients().also { isValid ->
                if (isValid) updateModel(store.state)
            } xor true
        }
    }

    private fun informSelectionError(errorMessage: String) {
        // Ok keeps the user on the picker to fix the selection; Go Back leaves for the post
        // message screen without saving.
        AlertDialog.Builder(context!!)
            .setMessage(errorMessage)
            .setPositiveButton("Ok", null)
            .setNegativeButton("Go Back") { _, _ ->
                navigator.navigateBack(ViewType.POST_MESSAGE)
            }
            .show()
    }

    private fun validateRecipients(): Boolean {
        // Only Organisation states with an empty Collections or Neighbourhoods option fail; All
        // and every User state always pass.
        return (store.state as? State.Organisation)?.run {
            val selectedOption: State.Organisation.Option = selectedOption
            when {
                selectedOption is State.Organisation.Option.Collections -> {
                    val isEmpty = selectedOption.collections.isEmpty()
                    if (isEmpty) informSelectionError("Select one or more neighbourhood collections to continue")
                    !isEmpty
                }
                selectedOption is State.Organisation.Option.Neighbourhoods -> {
                    val isEmpty = selectedOption.neighbourhoods.isEmpty()
                    if (isEmpty) informSelectionError("Select one or more neighbourhoods to continue")
                    !isEmpty
                }
                else -> true
            }
        } ?: true
    }

    /**
     * Each variant keeps the active option separate from the remembered per-mode selections, so
     * switching modes never discards earlier picks.
     */
    sealed class State {
        data class User internal constructor(
            val selectedOption: Option,
            val selectedNearby: Option.Nearby,
            val selectedGroup: Option.Group,
            val allGroups: List<Group>,
            val allNeighbourhoods: List<Neighbourhood>,
            val userNeighbourhood: Neighbourhood,
            val query: String? = null
        ) : State() {
            sealed class Option {
                object Local : Option()
                data class Nearby(val neighbourhoods: List<Neighbourhood>) : Option()
                /**
                 * A null group is allowed, so a Group option can exist with no group chosen.
                 */
                data class Group(val group: nz.co.calribex.model.Group?) : Option()
            }
        }

        data class Organisation internal constructor(
            val selectedOption: Option,
            val selectedCollections: Option.Collections,
            val selectedNeighbourhoods: Option.Neighbourhoods,
            val allCollections: List<NeighbourhoodCollection>,
            val allNeighbourhoods: List<Neighbourhood>,
            val query: String? = null,
            val collectionEnabled: Boolean = true
        ) : State() {
            sealed class Option {
                object All : Option()
                data class Collections(val collections: List<NeighbourhoodCollection>) : Option()
                data class Neighbourhoods(val neighbourhoods: List<Neighbourhood>) : Option()
            }
        }
    }
}

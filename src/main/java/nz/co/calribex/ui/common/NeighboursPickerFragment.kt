/*
 * Lets the user search for neighbours and pick up to five of them as recipients. The picked
 * neighbours show as chips above a list grouped by last-name initial. Text typed into the
 * SearchViewDelegate calls apiService.getNeighbours, and successful results are dispatched into a
 * Store<State>. The store's listener rebuilds both the list adapter and the chip adapter, and it
 * is the only place where either is refreshed. Subclasses supply the starting State through
 * getInitialState and receive the current State through updateModel on each back press. The store
 * is lateinit and is created in onViewCreated, so any dispatch before that throws.
 */
package nz.co.calribex.ui.common

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.widget.LinearLayout
import android.widget.TextView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_new_post_neighbours.*
import kotlinx.android.synthetic.main.list_item_user_picker.view.*
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.model.ViewModelIdProvider
import nz.co.calribex.services.ApiService
import nz.co.calribex.ui.post.ChipModel
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.setHtml
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.SearchViewDelegate
import retrofit2.adapter.rxjava.ApiResult
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

abstract class NeighboursPickerFragment : RichRecyclerFragment(), BackHandler {

    @Inject
    lateinit var apiService: ApiService

    /**
     * Passed unchanged to every getNeighbours call; subclasses override it to change the search.
     */
    protected open val isNearby: Boolean? = null

    data class State(
        val selectedUsers: List<User>,
        val availableUsers: List<User>
    )

    private lateinit var store: Store<State>

    /**
     * Holds the in-flight search, so a newer query can cancel it and onDestroyView can drop it.
     */
    private var neighboursSubscription: Subscription? = null


    private val neighbourAdapter = MultiBinderAdapter<ViewModel>()

    private val recipientAdapter = MultiBinderAdapter<ChipModel>()
    /**
     * The chip binder is given removeRecipient as its callback, so chip actions feed back into the
     * same store.
     */
    val recipientBinder = ChipModel.User.Binder(::removeRecipient)
    val chipPlaceholderBinder = ChipModel.Placeholder.Binder()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so apiService is set before any later callback
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val searchViewDelegate = SearchViewDelegate(
        queryHint = "Search neighbours",
        onTextChanged = { query ->
            if (query.isNotEmpty()) {
                // An empty query starts no request, so the list keeps the last results.
                showPullToRefreshProgress(true)
                // Cancelling the previous search stops a slower earlier response from overwriting
                // newer results. For example, typing "Sm" then "Smi" leaves only the "Smi" request
                // live.
                neighboursSubscription?.unsubscribe()
                neighboursSubscription = apiService.getNeighbours(query, isNearby)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response ->
                        showPullToRefreshProgress(false)
                        when (response) {
                            is ApiResult.Success -> {
                                // Only availableUsers is replaced, so selections made under
                                // earlier queries are kept.
                                store.dispatch { it.copy(availableUsers = response.data) }
                            }
                            is ApiResult.Failure.Server -> {
                                // Server and network failures leave the current state untouched
                                // and only alert.
                                context?.showAlert("Error getting neighbours. Please check and try again")
                                Timber.e("Neighbours request failed. Code: ${response.code}")
                            }
                            is ApiResult.Failure.Network -> {
                                context?.showAlert(response.error)
                            }
                        }
                    }
            }
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zeroes the left, top and right system insets and keeps only the bottom one, so the root
        // layout is padded only from below.
        requireView().findViewById<LinearLayout>(R.id.root_layout).setOnApplyWindowInsetsListener { v, insets ->
            v.onApplyWindowInsets(
                insets.replaceSystemWindowInsets(
                    0, 0, 0, insets.systemWindowInsetBottom
                )
            )
        }
        // Pull-to-refresh is disabled, which matches onRefresh doing nothing.
        enablePullToRefresh(false)
        setAdapter(neighbourAdapter)
        val space = resources.getDimensionPixelSize(R.dimen.chip_space)
        // The chip spacing is the full dimension horizontally and half of it vertically, using
        // integer division. For example, 7px gives 7 and 3.
        recipient_recycler_view.addItemDecoration(SpacingItemDecoration(space, space / 2))
        recipient_recycler_view.layoutManager = ChipsLayoutManager.newBuilder(context).build()
        recipient_recycler_view.adapter = recipientAdapter

        // The store is created last, after both adapters are attached, so its listener has
        // somewhere to render.
        initStore()
    }

    protected abstract fun getInitialState(): State

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed(): Boolean {
        // The current state goes to the subclass on every back press, including presses that the
        // search delegate consumes.
        updateModel(store.state)
        return searchViewDelegate.onBackPressed()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    override fun onDestroyView() {
        // Cancelling here stops a late response from touching views that no longer exist.
        neighboursSubscription?.unsubscribe()
        neighboursSubscription = null
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_new_post_neighbours

    override fun onRefresh() = Unit

    private fun initStore() {
        // Every state change rebuilds both lists in full. The listener's second argument is
        // ignored.
        store = Store(initialState = getInitialState(), listener = { state, _ ->
            neighbourAdapter.replaceAllItems(models(state))

            val recipients: List<BinderModel<ChipModel>> = if (state.selectedUsers.isEmpty()) {
                // With nothing selected, a single placeholder chip takes the place of recipient
                // chips.
                listOf(
                    chipPlaceholderBinder.withModel(
                        ChipModel.Placeholder("Search and select a neighbour.")
                    )
                )
            } else {
                state.selectedUsers.map { user ->
                    recipientBinder.withModel(
                        ChipModel.User(user)
                    )
                }
            }
            recipientAdapter.replaceAllItems(recipients)
        })
    }

    internal fun removeRecipient(user: User) {
        // List minus removes the first element equal to user, so removal depends on User equality.
        store.dispatch { it.copy(selectedUsers = it.selectedUsers - user) }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // root_layout is nullable through the synthetic accessor when no view exists yet. Window
        // fitting is switched on only while the menu is visible.
        root_layout?.fitsSystemWindows = menuVisible
        super.setMenuVisibility(menuVisible)
    }

    /**
     * Tapping a row toggles that user. A selected user is removed, and an unselected one is added
     * only while fewer than five are selected. For example, with five selected, tapping a sixth
     * shows the alert and keeps the list, while tapping one of the five drops the count to four.
     */
    private val userBinder: ViewModel.User.Binder = ViewModel.User.Binder { user ->
        store.dispatch { state ->
            val selectedUsers = when {
                state.selectedUsers.contains(user) -> {
                    state.selectedUsers - user
                }
                state.selectedUsers.size < 5 -> state.selectedUsers + user
                else -> {
                    context?.showAlert("You can select a maximum of 5 neighbours")
                    state.selectedUsers
                }
            }
            state.copy(selectedUsers = selectedUsers)
        }
    }

    private val headerBinder: ViewBinder<ViewModel.Header> =
        HeaderListItemBinder().map { header: ViewModel.Header -> header.title }

    /**
     * The no-result row clears the query and refocuses the search field.
     */
    private val noResultBinder = ViewModel.NoResult.Binder {
        searchViewDelegate.clear()
        searchViewDelegate.focus()
    }

    private fun models(model: State): List<BinderModel<ViewModel>> {

        // With no results, the NoResult row appears only when the search field has text. Otherwise
        // the list is empty.
        if (model.availableUsers.isEmpty()) {
            return if (!searchViewDelegate.isEmpty()) {
                listOf(noResultBinder withModel ViewModel.NoResult)
            } else {
                emptyList()
            }
        }

        // The sort compares last names case-sensitively, but the grouping keys are upper-cased.
        // groupBy merges equal keys at their first appearance. So ["Adams","Smith","Zed","smith"]
        // gives the headers A, S (Smith, smith) and Z. An empty last name uses a blank key, and
        // because it sorts first its header comes first.
        val sortedUsers = model.availableUsers.sortedBy { user -> user.lastName }
        val groupedUsers = sortedUsers.groupBy { user ->
            val initial = if (user.lastName.isEmpty()) {
                ' '
            } else {
                user.lastName[0]
            }
            initial.uppercaseChar()
        }
        return mutableListOf<BinderModel<ViewModel>>().apply {
            groupedUsers.forEach { (firstLetter, users) ->
                add(headerBinder withModel ViewModel.Header(firstLetter.toString()))
                users.forEach { user ->
                    add(
                        userBinder.withModel(
                            ViewModel.User(
                                user = user,
                                selected = model.selectedUsers.contains(user)
                            )
                        )
                    )
                }
            }
        }
    }

    protected abstract fun updateModel(model: State)

    /**
     * Each row reports an id through viewModelId. Headers use their title and users use their id.
     */
    sealed class ViewModel : ViewModelIdProvider {

        data class Header(val title: String) : ViewModel() {
            override fun viewModelId(): String {
                return title
            }
        }

        data class User(val user: nz.co.calribex.model.User, val selected: Boolean) :
            ViewModel() {
            override fun viewModelId(): String {
                return user.id.toString()
            }

            class Binder(val onClick: (user: nz.co.calribex.model.User) -> Unit) :
                ViewBinder<User> {

                override fun createView(parent: ViewGroup): View {
                    return parent.inflate(R.layout.list_item_user_picker, false)
                }

                /**
                 * Every part of the row is set on each bind, so a recycled view never shows the
                 * previous user's data.
                 */
                override fun bind(model: User, view: View) {
                    view.name.text = model.user.fullName
                    view.details.text = model.user.streetString
                    // Details are hidden when streetString is null or empty.
                    view.details.visibility =
                        if (model.user.streetString?.isNotEmpty() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    ImageUtils.displayAvatarImage(
                        model.user,
                        view.avatar,
                        null,
                        view.initial_text
                    )
                    // The click listener is replaced on each bind, so it always passes the user
                    // now bound.
                    view.setOnClickListener { onClick(model.user) }
                    view.checkbox.isChecked = model.selected

                }
            }
        }

        object NoResult : ViewModel() {
            override fun viewModelId(): String {
                return ""
            }

            class Binder(
                val onClearClick: () -> Unit
            ) : ViewBinder<NoResult> {

                override fun createView(parent: ViewGroup): View {
                    return parent.inflate(R.layout.post_neighbours_no_result, false)
                }

                /**
                 * The link is wired once at view creation, and clicking it runs onClearClick. bind
                 * does nothing because NoResult carries no data.
                 */
                override fun initView(view: View) {
                    val hintText: TextView = view.findViewById(R.id.hint_text)
                    hintText.setHtml(
                        "No search results. <a href=\"_\">Clear search</a> and try something different.",
                        { onClearClick() }
                    )
                }

                override fun bind(model: NoResult, view: View) {

                }
            }
        }
    }

    /**
     * Keeps the soft keyboard hidden and resizes the window while this screen is shown
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN or
                SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Switching back to pan mode on stop limits the resize mode set in onStart to the time
        // between onStart and onStop.
        activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN or
                SOFT_INPUT_ADJUST_PAN)
    }
}

/*
 * Loads the dashboard and its dependent data (category tree, groups, leads categories) through
 * ApiService, stores each result in LoginInfo and posts bus events so screens can refresh.
 * requestDashboard is the hub: its success handler may start the category tree, groups and leads
 * category requests. Every request adds its subscription to one shared CompositeSubscription and
 * hands its MutableBoolean flag to performApiRequest as the in-progress callback.
 * pauseDashboardRequest drops the subscriptions, and resumeDashboardRequest re-issues the requests
 * whose flags are still set.
 */
package nz.co.calribex.activity

import android.os.Handler
import com.squareup.otto.Bus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.User
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.logServerError
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.signin.CategoryTreeUpdateEvent
import nz.co.calribex.ui.signin.DashboardUpdatedEvent
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.orFalse
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@ActivityScope
class DashboardService @Inject constructor(
    private val apiService: ApiService,
    private val bus: Bus,
    private val prefs: Prefs
) {

    /**
     * The setter of value is private, so callers change it only through set, whose bound reference
     * (flag::set) is what performApiRequest receives.
     */
    class MutableBoolean(value: Boolean) {
        var value: Boolean = value
            private set

        fun set(value: Boolean) {
            this.value = value
        }
    }

    /**
     * Read only by resumeDashboardRequest to decide which requests to start again after a pause.
     */
    private var isFetchingDashboard: MutableBoolean = MutableBoolean(false)
    private var isFetchingGroup: MutableBoolean = MutableBoolean(false)
    private var isFetchCategoryTree: MutableBoolean = MutableBoolean(false)
    private var isFetchingLeadsCategory: MutableBoolean = MutableBoolean(false)

    private val subscriptions = CompositeSubscription()

    /**
     * Runs refreshAccount at construction, so prefs.accountEnvironment must already be non-null or
     * the !! there throws.
     */
    init {
        refreshAccount()
    }

    fun refreshDashboard() {
        Timber.v("refreshDashboard NBDashboardRequest")
        requestDashboard()
    }

    /**
     * The runnable goes to a Handler on the calling thread's looper and is not held in
     * subscriptions, so pauseDashboardRequest does not cancel a delayed refresh.
     */
    fun refreshDashboard(delaySeconds: Long) {
        Timber.v("refreshDashboard NBDashboardRequest")
        Handler().postDelayed({
            requestDashboard()
        }, TimeUnit.SECONDS.toMillis(delaySeconds))
    }

    private fun requestLeadsCategories() {
        subscriptions += performApiRequest(
            request = apiService.getCategory("leads"),
            updateInProgress = isFetchingLeadsCategory::set,
            logError = logServerError("fetching leads category"),
            onSuccess = { response ->
                LoginInfo.setLeadsCategories(response.categories)
            }
        )
    }

    /**
     * Sends the stored version number; a response with no categories leaves the stored tree
     * untouched and posts no CategoryTreeUpdateEvent.
     */
    fun requestCategoryTree() {
        subscriptions += performApiRequest(
            request = apiService.getCategoryTree(LoginInfo.getCategoriesVersionNumber()),
            updateInProgress = isFetchCategoryTree::set,
            logError = logServerError("fetching category tree"),
            onSuccess = { response ->
                if (response.categories.isNotEmpty()) {
                    LoginInfo.setCategoriesTree(response)
                    bus.post(CategoryTreeUpdateEvent())
                }
            }
        )
    }

    /**
     * After closing and opening the app, the dashboard request will be re-run
     */
    private fun requestDashboard() {
        // On success the category tree is checked first, then the dashboard is stored. The old
        // user is read before setDashboard so accountUpdated can compare it with the new one.
        // LoginInfo.getUser()!! throws if no user is stored.
        subscriptions += performApiRequest(
            request = apiService.getDashboard(),
            updateInProgress = isFetchingDashboard::set,
            logError = logServerError("fetching dashboard"),
            onSuccess = { response ->
                updateCategoryTree(response.categoryListFileVersion)

                response.neighbourhood.nearbyNeighbourhoods = response.nearby_neighbourhoods

                // We need to make sure we have a reference to the neighbourhood at the top level.
                if (response.user.neighbourhood == null) {
                    response.user.neighbourhood = response.neighbourhood
                }
                val oldUser = LoginInfo.getUser()!!
                LoginInfo.setDashboard(response)
                refreshAccount()

                if (accountUpdated(oldUser, LoginInfo.getUser()!!)) {
                    // Posted only when the organisation data changed, while DashboardUpdatedEvent
                    // below is posted on every success.
                    bus.post(AccountUpdatedEvent())
                }
                bus.post(DashboardUpdatedEvent())

                // Request other data
                if (response.user.isVerified) {
                    // Groups are fetched only for verified users, and leads categories only for
                    // leads or admins.
                    requestGroups()
                }
                if (response.user.isLead || response.user.isAdmin) {
                    requestLeadsCategories()
                }
            }
        )
    }

    private fun requestGroups() {
        subscriptions += performApiRequest(
            request = apiService.getGroups(),
            updateInProgress = isFetchingGroup::set,
            logError = logServerError("fetching groups"),
            onSuccess = { response ->
                LoginInfo.setUserGroups(response.groups)
            }
        )
    }


    /**
     * Cancels any requests that are in flight
     */
    fun pauseDashboardRequest() {
        // clear() unsubscribes every request but keeps the composite usable, so later requests can
        // still be added to it.
        subscriptions.clear()
    }

    /**
     * Restarts the leads category, dashboard, category tree and groups requests that were in progress
     */
    fun resumeDashboardRequest() {
        // Each request is restarted only if its flag was still true when the subscriptions were
        // cleared.
        if (isFetchingLeadsCategory.value) {
            requestLeadsCategories()
        }
        if (isFetchingDashboard.value) {
            requestDashboard()
        }
        if (isFetchCategoryTree.value) {
            requestCategoryTree()
        }
        if (isFetchingGroup.value) {
            requestGroups()
        }
    }

    /**
     * Organisations are compared by slug, id and two flags through a data class, whose generated
     * equals makes containsAll compare those four fields. Example: old [A, B] and new [A, C] have
     * equal sizes, but the old list lacks C, so the result is true.
     */
    private fun accountUpdated(oldUser: User, newUser: User): Boolean {
        data class OrganisationComparer(
            val slug: String,
            val id: Int,
            val canBrowseNeighbourhoods: Boolean,
            val isFeatured: Boolean
        )

        fun Organisation.toComparer(): OrganisationComparer {
            return OrganisationComparer(
                slug = slug,
                id = id,
                canBrowseNeighbourhoods = canBrowseNeighbourhoods,
                isFeatured = isFeatured
            )
        }

        if (oldUser.isOrganisationOnlyUser != newUser.isOrganisationOnlyUser) {
            return true
        }
        if (oldUser.organisations?.size != newUser.organisations?.size) {
            return true
        }
        oldUser.organisations.orEmpty().map { it.toComparer() }.let { old ->
            newUser.organisations.orEmpty().map { it.toComparer() }.let { new ->
                return !old.containsAll(new).orFalse()
            }
        }
    }

    fun refreshAccount() {
        // Rebuilds the current account from the stored environment string; !! throws if none is
        // stored.
        LoginInfo.setAccount(Account.parse(prefs.accountEnvironment!!))
    }

    /**
     * Fetches the tree when no categories are stored or when the dashboard reports a newer
     * version. Example: stored version 3 and dashboard version 5 give 5 > 3, so the tree is
     * fetched. A dashboard version of 3 causes no fetch.
     */
    private fun updateCategoryTree(categoryVersionNumber: Long) {
        if (LoginInfo.getCategories() == null ||
            LoginInfo.getCategoriesVersionNumber()?.let { categoryVersionNumber > it }.orFalse()
        ) {
            requestCategoryTree()
        }
    }
}

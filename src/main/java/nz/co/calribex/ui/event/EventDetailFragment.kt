/*
 * Shows one event as a cover header above four tabs (detail, updates, attending, RSVP), and loads
 * the event by slug when only the slug was passed in. The parent class's loading flow is supplied
 * with the request, the response listener and the storage for the event. On success the event goes
 * to onParentDataRequestSuccess, and bindParentData then refreshes the header and tabs. The
 * new-post header view and the FAB both depend on an event being loaded and on the updates tab
 * being selected. The toolbar menu and the event can become available in either order, so
 * host-menu binding waits until both exist.
 */
package nz.co.calribex.ui.event

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.melnykov.fab.FloatingActionButton
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Event
import nz.co.calribex.model.Image
import nz.co.calribex.model.User
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.event.EventRequest
import nz.co.calribex.services.event.EventResponse
import nz.co.calribex.ui.common.CoverHeaderBinder
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.HeaderModel
import nz.co.calribex.ui.common.SelfLoadableTabRecyclerFragment
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.message.ImageService
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.post.HidableNewPostViewBinder
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.DateView
import nz.co.calribex.view.FullScreenImagePagerFragmentBuilder

import retrofit2.adapter.rxjava.ApiResult

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Tab delegates and header binders call back into this fragment through the RSVP adapter, image
 * and FAB interfaces it implements.
 */
@ScreenName("Event Detail Screen")
class EventDetailFragment : SelfLoadableTabRecyclerFragment<Event>(),
        TitleProvider,
        EventDetailRsvpAdapter.Callbacks, ImageService, FabDisplayable {


    @Inject lateinit var bus: Bus
    @Inject lateinit var apiService: ApiService
    /**
     * Registered on the bus only between onStart and onStop.
     */
    @Inject lateinit var messageUpdateListener: MessageUpdateListener
    @Inject lateinit var newPostSession: NewPostSession

    // Built locally because it calls back into this fragment
    private val eventDetailDetailTabDelegate by lazy {
        // Built on first access, inside createTabDelegates. It takes method references, so
        // location, RSVP and profile taps in the detail tab are handled by this fragment.
        EventDetailDetailTabDelegate(this::onLocationClicked, this::onRsvpClicked, this::onProfileClicked, this)
    }
    @Inject lateinit var eventDetailUpdatesTabDelegate: EventDetailUpdatesTabDelegate
    @Inject lateinit var eventDetailRsvpTabDelegate: EventDetailRsvpTabDelegate
    @Inject lateinit var eventDetailAttendingTabDelegate: EventDetailAttendingTabDelegate

    /**
     * Null until it arrives in the arguments or from the load, so every use checks for null first.
     */
    private var event: Event? = null
    private lateinit var slug: String
    /**
     * Cleared in onStop, which unsubscribes a pending delete so its callback cannot run after the
     * fragment stops. The CompositeSubscription stays usable afterwards.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Assigned in onAddHeaders, so bindHeader must not run before the headers are added.
     */
    private lateinit var coverBinderModel: HeaderModel.BinderModel<CoverHeaderBinder.Model>
    /**
     * Nullable so that updateNewPostView can run before the header exists; the ?. call simply
     * skips binding in that case.
     */
    private var newPostBinderModel: HeaderModel.BinderModel<HidableNewPostViewBinder.Model>? = null

    private lateinit var editEvent: MenuItem
    private lateinit var removeEvent: MenuItem
    /**
     * Guards the lateinit menu items, which are unset until onCreateOptionsMenu runs.
     */
    private var toolbarMenuInitialized: Boolean = false

    /**
     * Chooses the FabDisplayable implementation explicitly, which Kotlin requires when more than
     * one supertype supplies this method.
     */
    override fun shouldOffsetFab() = super<FabDisplayable>.shouldOffsetFab()

    override fun onStart() {
        super.onStart()
        bus.register(messageUpdateListener)
    }

    override fun onStop() {
        super.onStop()
        subscriptions.clear()
        bus.unregister(messageUpdateListener)
    }

    override fun onAttach(context: Context) {
        // as? gives null when the argument is missing or is not an Event.
        event = arguments!!.getSerializable(KEY_SELECTED_EVENT) as? Event
        // Takes the slug from the event first, then from the slug argument, and throws if neither
        // exists. With newBundle(event), for example, the slug comes from event.slug.
        slug = event?.slug ?: arguments!!.getString(KEY_SELECTED_EVENT_SLUG) ?: throw IllegalStateException("KEY_SELECTED_EVENT or KEY_SELECTED_EVENT_SLUG must be set")
        // A bundle without a tab opens on DETAIL (0).
        tabIndex = arguments!!.getInt(KEY_SELECTED_TAB, DETAIL)
        // Injection runs before super.onAttach, so injected fields are ready for anything the
        // parent does during attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun createTabDelegates(): Array<TabDelegate<*, Event>> {
        // The order must match the tab constants DETAIL=0 to RSVP=3, because tabIndex and
        // selectTab use those numbers as positions in this array.
        return arrayOf(eventDetailDetailTabDelegate, eventDetailUpdatesTabDelegate, eventDetailAttendingTabDelegate, eventDetailRsvpTabDelegate)
    }

    override fun createParentDataRequestListener() : RequestListener<EventResponse> {
        return object : RequestListener<EventResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert("Something went wrong getting this event.", spiceException, context)
                onParentDataRequestFailure()
            }

            override fun onRequestSuccess(response: EventResponse) {
                onParentDataRequestSuccess(response.event)
            }
        }
    }

    override fun setParentData(event: Event) {
        this.event = event
    }

    override fun getParentData(): Event? = event

    override fun createParentDataRequest(): EventRequest {
        // Uses only the slug, so loading works even when no event was passed in.
        return EventRequest(slug)
    }

    override fun bindParentData() {
        bindHeader()
        bindTabs()
    }

    private fun bindHeader() {
        // Rebuilds the whole cover model from the current event on each call, rather than patching
        // fields.
        coverBinderModel.bind(newCoverModel())
        bindHostMenus()
    }

    private fun newCoverModel() : CoverHeaderBinder.Model {
        // The badge reads "<category name> Event", e.g. "Music Event". The calendar button gets a
        // label only when is_ongoing is true; orFalse turns the nullable flag into a plain
        // Boolean.
        return CoverHeaderBinder.Model(
                title = event?.name,
                description = event?.location,
                avatarCustomView = getDateTimeView(),
                coverImageUrl = event?.coverUrl,
        badge = event?.category?.let { String.format("%s Event", it.name) },
        primaryButtonText = if (event?.is_ongoing.orFalse()) "Add to Calendar" else null,
        primaryButtonOnClick = this::shareToCalendar
        )
    }

    /**
     * Returns null when no event is loaded. When starts_at is null, setDate receives null.
     */
    private fun getDateTimeView() : View? {
        event?.let { event ->
            val dateView = DateView(context)
            dateView.setDate(event.starts_at?.toDate())
            return dateView
        }
        return null
    }

    override fun onAddHeaders() {
        // The cover must be added and coverBinderModel assigned before bindParentData, which binds
        // it. bindParentData is called here so an event that came from the arguments shows at
        // once.
        coverBinderModel = addHeaderBinder<CoverHeaderBinder.Model>(CoverHeaderBinder(), newCoverModel()) as HeaderModel.BinderModel<CoverHeaderBinder.Model>
        bindParentData()

        // Added after the cover. Its click runs the same flow as the FAB.
        newPostBinderModel = addHeaderBinder<HidableNewPostViewBinder.Model>(HidableNewPostViewBinder({ onFabClicked() }, "Post a message"), newNewPostModel()) as HeaderModel.BinderModel<HidableNewPostViewBinder.Model>
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_event, menu)
        editEvent = menu.findItem(R.id.event_edit)
        removeEvent = menu.findItem(R.id.event_remove)
        // The flag is set before bindHostMenus, so visibility applies as soon as both the menu and
        // the event exist.
        toolbarMenuInitialized = true
        bindHostMenus()
    }

    override fun getTitle(): String {
        // Falls back to the generic events label while the event is still loading.
        return event?.name ?: getString(R.string.menu_events)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.event_edit -> onEditEvent()
            R.id.event_remove -> onRemoveEvent()
        }
        // Returns true for every item, including ones not handled above.
        return true
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)
        // Changing tab changes whether the FAB and the new-post view should show, so both are
        // refreshed.
        onFabChanged()
        updateNewPostView()
    }

    override fun isFabDisplayed(fab: FloatingActionButton) = shouldDisplayPostingViews()

    override fun onFabClicked() {
        trackingService.trackEvent("new_post_tapped", "fab")
        // context!! throws if the fragment is detached.
        NewPostService(context!!, navigator, bus, newPostSession, event = event, fromView = ViewType.EVENT_DETAIL).show()
    }

    override fun onFabDetached() {
        // Intentional noop
    }

    override fun fabIcon() = R.drawable.ic_add

    private fun bindHostMenus() {
        if (event != null && toolbarMenuInitialized) {
            // Edit shows only when isOwnEvent is true; remove stays hidden whatever the event.
            editEvent.isVisible = event!!.isOwnEvent
            removeEvent.isVisible = false
        }
    }

    /**
     * True only with a loaded event on the updates tab (index 1).
     */
    private fun shouldDisplayPostingViews() = event != null && tabIndex == UPDATES


    private fun updateNewPostView() {
        newPostBinderModel?.bind(newNewPostModel())
    }

    private fun newNewPostModel(): HidableNewPostViewBinder.Model {
        return HidableNewPostViewBinder.Model(LoginInfo.getAccount(), shouldDisplayPostingViews())
    }

    private fun onEditEvent() {
        event?.let { safeEvent ->
            val args = Bundle().apply {
                // Uses the literal key "key.event", not this class's KEY_SELECTED_EVENT constant.
                putSerializable("key.event", safeEvent)
            }
            navigator.navigate(ViewType.EVENT_ADD, args)
        }
    }

    private fun onRemoveEvent() {
        event?.let { safeEvent ->
            AlertDialog.Builder(context)
                    .setTitle("Delete this event?")
                    .setMessage("Are you sure you want to remove your event.")
                    .setPositiveButton("Delete") { _, _ ->
                        progressDisplay.showProgress(true)
                        // Progress is shown here and hidden inside delete's subscriber for every
                        // result.
                        delete(safeEvent) {
                            navigator.navigateBack()
                            // Posted after navigating back, so other subscribers can drop the
                            // removed event.
                            bus.post(EventRemovedEvent(safeEvent))
                        }
                    }
                    .setNegativeButton("Cancel") { _, _ ->
                        // Noop. User has cancelled operation
                    }
                    .show()
        }
    }

    private fun delete(event: Event, onDelete: () -> Unit) {
        // Deletes by slug. Failures arrive as ApiResult values in the single subscribe lambda
        // rather than through an error callback.
        subscriptions += apiService.deleteEvent(event.slug)
                .applySchedulers()
                .subscribe { result ->
                    progressDisplay.showProgress(false)

                    when(result) {
                        is ApiResult.Success -> {
                            onDelete()
                        }
                        is ApiResult.Failure.Server -> {
                            context!!.showAlert("Something went wrong removing your event. Please check and try again")
                            // Logs the HTTP status code alongside the user-facing alert.
                            Timber.e("Error removing event. Code: ${result.code}")
                        }
                        is ApiResult.Failure.Network -> {
                            context!!.showAlert(
                                    result.error,
                                    "Something went wrong removing event")
                        }
                    }
                }
    }

    /**
     * Opens the calendar app's insert screen already filled with the event's details.
     */
    fun shareToCalendar() {
        event?.let {
            val calIntent = Intent(Intent.ACTION_INSERT)
            calIntent.type = "vnd.android.cursor.item/event"
            calIntent.putExtra(Events.TITLE, it.name)
            calIntent.putExtra(Events.EVENT_LOCATION, it.location)
            calIntent.putExtra(Events.DESCRIPTION, it.description)
            it.starts_at?.let{
                // This `it` is starts_at, not the event. The time is sent as epoch milliseconds,
                // and a missing start or end leaves that extra out.
                calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toDate().time)
            }
            it.ends_at?.let {
                calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.toDate().time)
            }
            startActivity(calIntent)
        }
    }

    /**
     * Rebinds only the header, not the tabs, then jumps to the detail tab.
     */
    override fun onEventUpdated(event: Event) {
        this.event = event
        bindHeader()
        selectTab(DETAIL)
    }

    fun slug() = slug

    /**
     * Selects tab index 3.
     */
    fun onRsvpClicked() = selectTab(RSVP)

    fun onLocationClicked() {
        event?.let{
            // activity!! throws if the fragment is detached.
            Utils.openMap(it.name, it.preferredDisplayAddress, null, null, activity!!)
        }
    }

    @Subscribe
    fun handle(event: MessageListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    @Subscribe
    fun handle(event: EventUpdatedEvent) {
        // Drops any pending transaction and hides the pull-to-refresh spinner before applying the
        // event carried by the bus message.
        cancelTransaction()
        showPullToRefreshProgress(false)
        onEventUpdated(event.newEvent)
    }

    override fun openImage(images: List<Image>, position: Int) {
        // Each image's url goes through UrlUtils.getUrl, and the list order is kept so position
        // still points to the tapped image.
        val urls: ArrayList<String> = ArrayList(images.map { UrlUtils.getUrl(it.url) })
        val args = FullScreenImagePagerFragmentBuilder(position, urls, false)
                .buildBundle()
        navigator.navigate(ViewType.FULL_SCREEN_IMAGE, args)
    }

    fun onProfileClicked(user: User) {
        navigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle(user))
    }

    companion object {

        private const val KEY_SELECTED_EVENT = "KEY_SELECTED_EVENT"
        private const val KEY_SELECTED_EVENT_SLUG = "KEY_SELECTED_EVENT_SLUG"

        private const val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"

        /**
         * Tab positions, which must stay in step with the delegate order in createTabDelegates.
         */
        const val DETAIL = 0
        const val UPDATES = 1
        const val ATTENDING = 2
        const val RSVP = 3

        @JvmStatic
        fun newBundle(event: Event): Bundle {
            return Bundle().apply {
                putSerializable(KEY_SELECTED_EVENT, event)
            }
        }

        @JvmStatic
        fun newBundle(slug: String, tab: Int): Bundle {
            return Bundle().apply {
                // Stored with putSerializable, yet read back by getString and getInt in onAttach;
                // this works because the values are a String and a boxed Int.
                putSerializable(KEY_SELECTED_EVENT_SLUG, slug)
                putSerializable(KEY_SELECTED_TAB, tab)
            }
        }

        @JvmStatic
        fun newBundle(slug: String): Bundle {
            return Bundle().apply {
                // Passes the slug only, so the screen opens on DETAIL and the event is loaded
                // through EventRequest.
                putString(KEY_SELECTED_EVENT_SLUG, slug)
            }
        }
    }

}

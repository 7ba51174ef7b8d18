/*
 * Creates or edits an event, taking it from one of three places at onCreate: an API load by slug,
 * a serialized Event argument, or a fresh NewEventSession session. The chosen NewEvent is kept
 * both in `event` and in newEventSession.session, and every view, picker callback and post request
 * reads and changes that one object. initEvent builds the header, cover and attachment views once
 * each and then rebinds them through ViewBinding, so it can be called again when the fragment
 * becomes visible. Image picker results change event.newCover or event.newImages and rebind, with
 * isPickingCover choosing which of the two ImagePickerHelper instances gets the activity result.
 * Posting copies the text fields into `event`, checks them, sends an add or edit request, and on
 * success goes back and posts refresh events on the Otto bus.
 */
package nz.co.calribex.ui.event

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.Unbinder

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import java.util.Date

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Event
import nz.co.calribex.model.Image
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.event.AddEventRequest
import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.services.toMultiPartFormData
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.util.DiskCacheUtils
import nz.co.calribex.util.ImagePickerHelper
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.orZero
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FullScreenImageListener
import nz.co.calribex.view.ImageListLayout

import retrofit2.adapter.rxjava.ApiResult

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Implements the picker and image-list callbacks itself, so the cover helper, the attachment
 * helper and the image list all report back into this fragment's shared `event`.
 */
@ScreenName("New Event Screen")
class NewEventFragment : InjectionChildFragment(),
        TitleProvider,
        ImagePickerCallback,
        FullScreenImageListener,
        ImageListLayout.ImageLayoutDelegate,
        ImagePickerHelper.RemoveListener {

    /**
     * Parent for the views made in initEvent: the header is inserted at index 0 and the cover and
     * attachment views are appended after the existing children.
     */
    @BindView(R.id.container_base)
    lateinit var baseContainer: LinearLayout

    /**
     * Assigned in onViewCreated and released in onDestroyView, so it lives exactly as long as the
     * fragment's view.
     */
    lateinit var unbinder: Unbinder

    /**
     * All three bindings are assigned only inside initEvent, so any code that binds them must run
     * after initEvent has built the matching view.
     */
    private lateinit var headerBinding: ViewBinding<NewEvent>
    private lateinit var coverBinding: ViewBinding<NewEvent>
    private lateinit var attachmentBinding: ViewBinding<NewEvent>

    /**
     * Each of these views also marks whether its section has been built; onDestroyView sets them
     * back to null so the next view gets new sections.
     */
    private var toFromView: View? = null
    private var cover: View? = null
    private var attachmentView: View? = null

    /**
     * Assigned synchronously in onCreate, except when loading by slug, where it stays unset until
     * the API call succeeds; members that may run earlier check isInitialized first.
     */
    private lateinit var event: NewEvent

    /**
     * Nullable because it is touched in setMenuVisibility, which can run before the view is bound
     * or after it is gone.
     */
    @Suppress("PropertyName")
    @JvmField
    @BindView(R.id.root_layout)
    var rootLayout: View? = null

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var apiService: ApiService

    /**
     * Holds the event being edited; onCreate either stores the chosen event here or asks it for a
     * new one.
     */
    @Inject
    lateinit var newEventSession: NewEventSession

    /**
     * imageHelper serves the attached pictures and coverHelper the cover; both are created in
     * onCreate before any click can use them.
     */
    private lateinit var imageHelper: ImagePickerHelper
    private lateinit var coverHelper: ImagePickerHelper

    /**
     * Set to true by the cover click handlers and to false by the attachment picker click; it
     * decides both which helper gets onActivityResult and where onImagesChosen puts the images.
     */
    private var isPickingCover = false

    /**
     * Built on first use and not cancelable, so the user cannot dismiss it while a load or post is
     * running; hideProgress dismisses it from each result branch.
     */
    private val progressDialog: ProgressDialog by lazy {
        val progressDialog = ProgressDialog(activity)
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog
    }
    /**
     * Holds the load and post calls so onDestroy can cancel any that are still running.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Checks the fields in a fixed order and shakes only the first failing view. For example, with
     * no recipients and a blank title, only the recipient label shakes, and the result is false.
     */
    private val isEventValid: Boolean
        get() {
            // While a slug load is still running there is nothing to check, so posting is refused.
            if (!::event.isInitialized) return false

            // A recipient counts as present if any one of the four lists has an entry; toFromView
            // is non-null here only once initEvent has built the header.
            val view: View? = when {
                event.neighbourhoods.isEmpty()
                        && event.neighbourhoodCollections.isEmpty()
                        && event.groups.isEmpty()
                        && event.users.isEmpty() -> toFromView!!.findViewById<TextView>(R.id.select_recipient)
                requireView().findViewById<EditText>(R.id.add_title).text.isBlank() -> requireView().findViewById<EditText>(R.id.add_title)
                requireView().findViewById<EditText>(R.id.add_description).text.isBlank() -> requireView().findViewById<EditText>(R.id.add_description)
                requireView().findViewById<EditText>(R.id.location_text).text.isBlank() -> requireView().findViewById<EditText>(R.id.location_text)
                // Only the start time is required; endsAt may stay null.
                event.startsAt == null -> requireView().findViewById<TextView>(R.id.btn_add_datetime)
                else -> null
            }

            view?.let { informMessageError(it) }


            return view == null
        }

    /**
     * A positive id means the event already exists on the server, so an event loaded with id 42
     * reads "Edit Event". Before a slug load finishes the title is "Event", and the load callback
     * calls onTitleChanged to refresh it.
     */
    override fun getTitle(): String = when {
        ::event.isInitialized -> when {
            event.id > 0 -> "Edit Event"
            else -> "Add Event"
        }

        else -> "Event"
    }


    /**
     * A slug argument takes priority over a serialized event, and a fresh session is used only
     * when neither is given.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        imageHelper = ImagePickerHelper(this, false, true)

        coverHelper = ImagePickerHelper(this, false, false)
            .apply {
                // Limits cover crops to 1200 by 300, a 4:1 shape, and locks the crop to that
                // ratio.
                setMaxCropSize(1200, 300)
                restrictCropAspectRatio = true
            }

        val eventSlug = arguments?.getString(KEY_EVENT_SLUG)

        when {
            eventSlug != null -> {
                // load from api
                showProgress("Loading event..")

                // The event arrives asynchronously, so initEvent runs in the callback rather than
                // here; on either failure `event` stays unset and the screen cannot be posted.
                val eventSubs = apiService.getEvent(eventSlug)
                        .applySchedulers()
                        .subscribe {
                            hideProgress()

                            when (it) {
                                is ApiResult.Success -> {
                                    this.event = NewEvent(it.data.event)
                                    // When the event carries no sending organisation, it is taken
                                    // from the first loaded message flagged as the event creation,
                                    // if there is one.
                                    if (this.event.fromOrganisation == null)
                                        this.event.fromOrganisation = it.data.messages?.find { it.isEventCreation }?.fromOrganisation

                                    // Stores the loaded event as the session's current event, the
                                    // same way the serialized-argument branch does.
                                    newEventSession.session = this.event

                                    initEvent()
                                    onTitleChanged()
                                }

                                is ApiResult.Failure.Server -> {

                                    context?.let { context -> context.showAlert("Error loading event") }
                                    Timber.e("Error loading event. Code: ${it.code}")
                                }
                                is ApiResult.Failure.Network -> {
                                    context?.let { context -> context.showAlert(it.error) }
                                }

                            }
                        }
                subscriptions += eventSubs
            }
            // An Event passed in directly is wrapped without a network call, so the views are
            // built later by setMenuVisibility.
            arguments?.getSerializable(KEY_EVENT) != null -> {
                // pass from messages
                val initEvent = arguments!!.getSerializable(KEY_EVENT) as Event
                event = NewEvent(initEvent)

                newEventSession.session = event
            }

            else -> {
                // No argument was given, so the session supplies a new event to fill in.
                event = newEventSession.newSession()
            }
        }
    }

    /**
     * Menu visibility is used as the signal that this page is showing: system-window fitting
     * follows it, and the views are rebound from `event`.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        rootLayout?.fitsSystemWindows = menuVisible
        super.setMenuVisibility(menuVisible)

        // isVisible ensures the view exists, since initEvent calls requireView and would throw
        // without one.
        if (menuVisible && isVisible && ::event.isInitialized) {
            initEvent()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_new_event

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_post, menu)
        menu.findItem(R.id.post).title = "Post"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound before the base class handles the new view, so the @BindView fields are
        // set first.
        unbinder = ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val itemId = item.itemId

        if (itemId == R.id.post) {
            UiUtils.closeSoftKeyboard(activity, activity!!.currentFocus)
            when {

                isEventValid -> {
                    performEventPostRequest()
                }
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Resize mode keeps the form fields above the keyboard while the screen is shown; onStop
        // puts back pan mode for whatever comes next.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroy() {
        // Pending calls are unsubscribed when the fragment is destroyed.
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * The image list is torn down only when the attachment section was built, and the section
     * references are cleared so a later view builds them again.
     */
    override fun onDestroyView() {

        if (attachmentView != null) {
            requireView().findViewById<ImageListLayout>(R.id.image_list).onDestroy()
        }
        toFromView = null
        cover = null
        attachmentView = null

        // Removes the cached image files when the view is destroyed.
        DiskCacheUtils.removeCacheImages()

        unbinder.unbind()
        super.onDestroyView()
    }

    /**
     * A cover pick uses only the first chosen image. Attachments are capped at MAX_IMAGE_COUNT:
     * with 3 already held and 4 chosen, remainingImageCount is 2, so the first 2 are kept and the
     * limit toast shows; with 5 held, subList(0, 0) adds nothing and the toast still shows.
     */
    override fun onImagesChosen(images: List<ChosenImage>) {
        when {
            isPickingCover -> {
                event.newCover = Image(images[0])
                coverBinding.bind(event)
            }
            else -> {
                // max upload images is 5 only
                val remainingImageCount = MAX_IMAGE_COUNT - event.newImages?.size.orZero()
                if (remainingImageCount >= images.size) {
                    event.newImages?.addAll(images.map { Image(it) })
                } else {
                    event.newImages?.addAll(images.subList(0, remainingImageCount).map { Image(it) })
                    Toast.makeText(context, "You can have up to 5 images", Toast.LENGTH_SHORT).show()
                }

                attachmentBinding.bind(event)
            }

        }
    }

    override fun onError(reason: String) {

    }

    /**
     * Asks for confirmation and then clears only newCover, leaving the event's original cover
     * field unchanged.
     */
    override fun onRemove() {
        val context = requireContext()

        AlertDialog.Builder(context)
                .setMessage("Remove Cover?")
                .setPositiveButton("Remove") { _, _ ->
                    event.newCover = null
                    coverBinding.bind(event)
                }
                .setNegativeButton("Cancel", null)
                .show()
    }


    /**
     * The same flag that was set when a popup menu was opened decides which helper reads this
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            isPickingCover -> coverHelper.onResult(requestCode, resultCode, data)
            else -> imageHelper.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Matches on the stored URL after UrlUtils.getUrl; when nothing matches, indexOfFirst gives
     * -1, takeIf turns that into null, and nothing changes.
     */
    override fun deleteChosenImage(imageUrl: String) {
        event.newImages?.indexOfFirst { UrlUtils.getUrl(it.url) == imageUrl }
                ?.takeIf { it > -1 }
                ?.let {

                    event.newImages!!.removeAt(it)
                    attachmentBinding.bind(event)
                }
    }

    override fun imageLayoutChanged() {
    }

    /**
     * Unlike deleteChosenImage, this compares the stored URL as is, and replaces that entry in
     * place so the images keep their order.
     */
    override fun updateChosenImage(oldImageUrl: String, newImageUrl: String) {

        event.newImages?.indexOfFirst { it.url == oldImageUrl }
                ?.takeIf { it > -1 }
                ?.let {

                    event.newImages!![it] = Image(newImageUrl)
                    attachmentBinding.bind(event)
                }
    }

    /**
     * Otto handler for an account switch: the recipients and host are rebuilt for the new account,
     * and only the header needs to be rebound.
     */
    @Subscribe
    fun handle(event: AccountUpdatedEvent) {

        // reset recipients and host for the selected account
        initDefaultRecipients()
        initDefaultHost()

        headerBinding.bind(this.event)
    }


    /**
     * A tap on empty space in the container moves focus to the description, or shows the keyboard
     * if the description already has focus.
     */
    @OnClick(R.id.container_base)
    internal fun onMessageClickSpaceClicked() {
        if (requireView().findViewById<EditText>(R.id.add_description).hasFocus()) {
            UiUtils.showSoftKeyBoard(context)
        } else {
            // give focus to message text
            requireView().findViewById<EditText>(R.id.add_description).requestFocus()
        }
    }

    // Hides the keyboard when the done action is pressed.
    @OnEditorAction(R.id.add_title)
    fun onEditorAction(view: TextView, actionId: Int): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Hide Soft Keys
            UiUtils.closeSoftKeyboard(activity, view)
            return true
        }

        return false
    }

    /**
     * Clears all four recipient lists, then a user account gets its dashboard neighbourhood and no
     * organisation, while an organisation account gets its own neighbourhood when it has one, plus
     * the organisation as sender.
     */
    @Suppress("RemoveCurlyBracesFromTemplate")
    private fun initDefaultRecipients() {

        event.neighbourhoods.clear()
        event.neighbourhoodCollections.clear()
        event.groups.clear()
        event.users.clear()

        when (val account = LoginInfo.getAccount()) {

            is Account.User -> {
                event.fromOrganisation = null
                // set user neighbourhood as default
                event.neighbourhoods.add(LoginInfo.getDashboard()!!.neighbourhood)
            }

            is Account.Organisation -> {

                account.neighbourhood?.also { event.neighbourhoods.add(it) }
                event.fromOrganisation = account.organisation
            }
        }
    }

    /**
     * The logged-in user replaces any previous hosts, so after this there is exactly one host.
     */
    private fun initDefaultHost() {
        event.hosting.clear()
        event.hosting.add(LoginInfo.getUser()!!)
    }

    /**
     * Safe to call repeatedly: each section is built only while its view is null, but the text
     * fields, the date label and all three bindings are refreshed from `event` on every call.
     */
    private fun initEvent() {


        if (toFromView == null) {

            // Shown when the header's account control is tapped; the chosen account comes back
            // through the bus as AccountUpdatedEvent.
            val accountChange: () -> Unit = { SwitchAccountDialog.showPickAccountDialog(requireContext(), bus, navigator, showTabs = true) }

            val recipientsOnClick: () -> Unit = {
                when {
                    LoginInfo.isOrganisationAccount() -> showNeighbourhoodList()
                    else -> showNeighbourPicker()
                }
            }

            val hostOnClick: () -> Unit = {
                navigator.navigate(ViewType.EVENT_PICK_HOST)
            }

            val toFromBinder: ViewBinder<NewEvent> = EventHeaderBinder(accountChange, recipientsOnClick, hostOnClick)
            headerBinding = ViewBinding(toFromBinder, baseContainer)
            toFromView = headerBinding.view
            baseContainer.addView(toFromView, 0)
        }

        headerBinding.bind(event)


        requireView().findViewById<EditText>(R.id.add_title).setText(event.name
                ?: "")
        requireView().findViewById<EditText>(R.id.add_description).setText(event.description
                ?: "")
        // Reveals the address and phone fields, and switches the location keyboard action to Next
        // so Done no longer ends input at location.
        requireView().findViewById<TextView>(R.id.btn_add_address).setOnClickListener { v ->
            v.visibility = View.GONE
            requireView().findViewById<EditText>(R.id.address_text).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.phone_text).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.location_text).imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        requireView().findViewById<EditText>(R.id.location_text).setText(event.location)
        // Done is the default while the address fields are hidden; the address button above
        // changes it to Next.
        requireView().findViewById<EditText>(R.id.location_text).imeOptions = EditorInfo.IME_ACTION_DONE

        requireView().findViewById<EditText>(R.id.address_text).setText(event.address)
        requireView().findViewById<EditText>(R.id.phone_text).setText(event.phoneNumber)


        // getFormattedDateTime returning null falls back to the placeholder; the date dialog's
        // callback writes the new range into `event` and refreshes this label the same way.
        requireView().findViewById<TextView>(R.id.btn_add_datetime).text = Utils.getFormattedDateTime(event.startsAt, event.endsAt)
                ?: "Select Date and Time"
        requireView().findViewById<TextView>(R.id.btn_add_datetime).setOnClickListener { v ->
            val onSelect: (Date?, Date?) -> Unit = { startDate, endDate ->
                event.startsAt = startDate
                event.endsAt = endDate

                requireView().findViewById<TextView>(R.id.btn_add_datetime).text = Utils.getFormattedDateTime(event.startsAt, event.endsAt)
                        ?: "Select Date and Time"
            }
            EventDateTimeDialog(requireContext(), event.startsAt, event.endsAt, onSelect)
                    .show()
        }

        // The click handlers open the cover helper's popup anchored to the button inside the cover
        // view, after setting isPickingCover so the result is routed to the cover.
        if (cover == null) {
            val coverClick: () -> Unit = {
                isPickingCover = true
                UiUtils.closeSoftKeyboard(activity, activity!!.currentFocus)
                coverHelper.showPopupMenu(requireContext(), cover!!.findViewById<TextView>(R.id.btn_add_cover), this)
            }

            val coverEdit: () -> Unit = {
                isPickingCover = true
                UiUtils.closeSoftKeyboard(activity, activity!!.currentFocus)
                coverHelper.showPopupMenu(requireContext(), cover!!.findViewById<View>(R.id.btn_edit_cover), this)
            }

            val coverViewBinder: ViewBinder<NewEvent> = CoverViewBinder(coverClick, coverEdit)
            coverBinding = coverViewBinder.toBinding(baseContainer)
            cover = coverBinding.view
            baseContainer.addView(cover)
            // start with the original cover, only on the event's first build (newImages unset)
            if (event.newImages == null) event.newCover = event.cover
        }
        coverBinding.bind(event)


        if (attachmentView == null) {
            val assignClick: () -> Unit = {

                isPickingCover = false

                // hide keyboard
                UiUtils.closeSoftKeyboard(activity, activity!!.currentFocus)

                imageHelper.showPopupMenu(requireContext(), attachmentView!!.findViewById<View>(R.id.btn_photo_picker), this)
            }
            val attachmentViewBinder: ViewBinder<NewEvent> = EventPictureViewBinder(navigator, this, assignClick)
            attachmentBinding = attachmentViewBinder.toBinding(baseContainer)
            attachmentView = attachmentBinding.view
            baseContainer.addView(attachmentView)
        }

        // newImages is copied from the saved images only once; later calls keep the user's
        // additions and removals. The cover check above depends on running before this assignment
        // on the first build.
        if (event.newImages == null) {
            event.newImages = ArrayList(event.images)
        }
        attachmentBinding.bind(event)
    }

    private fun showNeighbourhoodList() {
        navigator.navigate(ViewType.EVENT_PICK_NEIGHBOURHOODS)
    }

    private fun showNeighboursList() {
        navigator.navigate(ViewType.EVENT_PICK_NEIGHBOURS)
    }

    /**
     * The two items map by index: 0 opens the neighbourhood and group picker and 1 the neighbour
     * picker; the dialog can only be closed by choosing one.
     */
    private fun showNeighbourPicker() {
        val charSequences = arrayOf<CharSequence>("Neighbourhoods or Groups", "Neighbours")

        val context = requireContext()

        AlertDialog.Builder(context)
                .setTitle("Share with")
                .setItems(charSequences) { _, which ->
                    when (which) {
                        0 -> showNeighbourhoodList()
                        1 -> showNeighboursList()
                        else -> {
                        }
                    }
                }
                .setCancelable(false)
                .show()
    }

    private fun showProgress(message: String) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    private fun hideProgress() {
        progressDialog.dismiss()
    }


    private fun informMessageError(errorView: View) {
        UiUtils.shakeView(errorView)
    }

    /**
     * Copies the five text fields into `event` before building the request, because the fields are
     * not written to `event` while the user types. A positive id sends an edit by slug, and
     * anything else adds a new event.
     */
    private fun performEventPostRequest() {
        showProgress(if (event.id > 0) "Updating event..." else "Posting event...")

        event.name = requireView().findViewById<EditText>(R.id.add_title).text.toString()
        event.description = requireView().findViewById<EditText>(R.id.add_description).text.toString()
        event.location = requireView().findViewById<EditText>(R.id.location_text).text.toString()
        event.address = requireView().findViewById<EditText>(R.id.address_text).text.toString()
        event.phoneNumber = requireView().findViewById<EditText>(R.id.phone_text).text.toString()

        val request = AddEventRequest(event)

        Timber.d("images %s", request.multipartImages)


        val apiCall = if (event.id > 0)
            apiService.editEvent(
                    event.slug,
                    request.toMultiPartFormData(),
                    request.multipartImages)
        else apiService.addEvent(request.toMultiPartFormData(), request.multipartImages)

        val addEventSubs = apiCall
                .applySchedulers()
                .subscribe {
                    hideProgress()

                    when (it) {
                        is ApiResult.Success -> {
                            // A successful HTTP result can still carry isSuccess false, which is
                            // reported with the same alert as a server failure.
                            if (it.data.isSuccess) {
                                // Leaves the screen first, then posts refresh events for the event
                                // and message lists and the saved event itself.
                                activity?.onBackPressed() // go back
                                bus.post(EventListRefreshEvent())
                                bus.post(MessageListRefreshEvent())
                                bus.post(EventUpdatedEvent(it.data.event))
                            } else {
                                context?.run {
                                    showAlert("Error adding event")
                                }

                            }
                        }
                        is ApiResult.Failure.Server -> {
                            context?.let { context -> context.showAlert("Error adding event") }
                            Timber.e("Error adding event. Code: ${it.code}")
                        }
                        is ApiResult.Failure.Network -> {
                            context?.let { context -> context.showAlert(it.error) }
                        }

                    }
                }
        // Tracked so that a post still running when the fragment is destroyed is cancelled in
        // onDestroy.
        subscriptions += addEventSubs
    }

    companion object {

        /**
         * Argument keys read in onCreate; the slug key is checked before the serialized event key.
         */
        internal const val KEY_EVENT = "key.event"
        internal const val KEY_EVENT_SLUG = "key.event.slug"
        /**
         * Limit applied in onImagesChosen; the toast text there states the same number as a
         * literal.
         */
        internal const val MAX_IMAGE_COUNT = 5
    }
}

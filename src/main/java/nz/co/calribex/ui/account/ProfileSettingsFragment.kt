/*
 * Shows the signed-in user's profile settings as one recycler list and sends each edit to the
 * server straight away. The base fragment fetches the list once through createRequest, and
 * createRequestListener flattens the response into a mixed list of separators, section headers,
 * the stored User (for the picture row) and SettingItem rows. The inner Adapter picks a row type
 * by the class of each entry. Switch, date and text edits write into their SettingItem in place,
 * then sendSettings posts every SettingItem. Avatar changes go into LoginInfo before the upload
 * finishes, and previousAvatarUrl and uploadPending hold what onAvatarUpdated needs to roll them
 * back.
 */
package nz.co.calribex.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.facebook.Session
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage

import dagger.android.support.AndroidSupportInjection

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.activity.DashboardService
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.User
import nz.co.calribex.model.account.SettingItem
import nz.co.calribex.model.account.SettingSection
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.account.ProfilePictureResponse
import nz.co.calribex.services.account.ProfileSettingsRequest
import nz.co.calribex.services.account.ProfileSettingsResponse
import nz.co.calribex.services.makeMultiPartImages
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.ui.common.ArrayRecyclerAdapter
import nz.co.calribex.ui.common.PaginationRecyclerAdapter
import nz.co.calribex.ui.common.PaginationRecyclerRxFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.signin.DashboardUpdatedEvent
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.DateTimePicker
import nz.co.calribex.util.shouldShowIdenticon
import nz.co.calribex.util.ImagePickerHelper
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.TextInputDialog
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.handleApiFailure
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.toString

import retrofit2.adapter.rxjava.ApiResult

import rx.Observable
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

@ScreenName("Setting Profile Screen")
class ProfileSettingsFragment :
    PaginationRecyclerRxFragment<Any>(),
    TitleProvider,
    ImagePickerCallback,
    ImagePickerHelper.RemoveListener {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var dashboardService: DashboardService

    /**
     * Set in onViewCreated; onActivityResult and the picture row both read it, so they rely on the
     * view having been created first.
     */
    lateinit var imagePicker: ImagePickerHelper

    /**
     * Avatar URL from before an upload started, restored by onAvatarUpdated(false); reset to null
     * once the upload is settled.
     */
    var previousAvatarUrl: String? = null

    /**
     * True from onImagesChosen until onAvatarUpdated runs, so onStop knows whether an upload it is
     * about to cancel needs rolling back.
     */
    private var uploadPending = false

    private lateinit var settingsAdapter: Adapter
    /**
     * Holds the upload and settings requests; cleared in onStop, so they are dropped when the
     * screen stops.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Kept apart from subscriptions so a profile picture removal is not cancelled by onStop, only
     * by onDestroy.
     */
    private val removeSubscriptions = CompositeSubscription()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService and dashboardService are set before
        // any later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getTitle(): String {
        return getString(R.string.menu_profile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagePicker = ImagePickerHelper(this, true, false)
        imagePicker.cropSquare = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The active Facebook session, if there is one, sees the result first; the image picker
        // then gets the same result.
        Session.getActiveSession()?.onActivityResult(activity, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        imagePicker.onResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        if (uploadPending) {
            // The upload is cancelled below, so the stored avatar goes back to its previous value.
            onAvatarUpdated(false)
        }
        subscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeSubscriptions.clear()
    }

    /**
     * The adapter is also kept in settingsAdapter because sendSettings and the avatar methods read
     * and refresh rows through it.
     */
    override fun onCreateAdapter(): PaginationRecyclerAdapter<Any, RecyclerView.ViewHolder> {
        settingsAdapter = Adapter()
        return settingsAdapter
    }

    /**
     * start is ignored: the whole settings list comes from one call, in line with canPaginate
     * returning false.
     */
    override fun createRequest(start: Int): Observable<ApiResult<ProfileSettingsResponse>> {
        return apiService.profileSettings
    }

    override fun createRequestListener(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                onRequestSucceeded(convertViewModel(result.data as ProfileSettingsResponse), true)
            }
            is ApiResult.Failure -> {
                context?.handleApiFailure(result, "fetching profile settings")
                onRequestFailed()
            }
        }
    }

    /**
     * Left empty; failures of the settings fetch are reported through handleApiFailure in
     * createRequestListener.
     */
    override fun onError(errorMessage: String) {}

    override fun canPaginate(): Boolean {
        return false
    }

    /**
     * Sections whose items are null are skipped. A Separator goes before every section except
     * index 0. Example: sections [Basic Information with 2 items, Alerts with 1] and a stored user
     * give [section, user, item, item, Separator, section, item], so the user lands at position 1.
     * The title check ignores case.
     */
    protected fun convertViewModel(response: ProfileSettingsResponse): List<Any> {
        val settings = ArrayList<Any>()

        response.sections.forEachIndexed { i, section ->
            section.items?.let {
                if (i != 0) {
                    settings.add(Separator())
                }
                settings.add(section)

                if (section.title.equals("basic information", ignoreCase = true)) {
                    LoginInfo.getUser()?.run {
                        settings.add(this)
                    }
                }

                settings.addAll(it)
            }


        }

        return settings
    }

    override fun getCacheKey(): String? {
        return "NONE"
    }

    /**
     * Only the first chosen image is used. Its local path is shown at once by writing it into the
     * stored user and rebinding row 1, before the server replies.
     */
    override fun onImagesChosen(list: List<ChosenImage>) {
        val user = LoginInfo.getUser()
        val filepath = list[0].originalPath

        // Saved before the overwrite below so onAvatarUpdated can put it back if the upload fails
        // or the screen stops.
        previousAvatarUrl = user?.avatarUrl
        uploadPending = true

        user?.avatarUrl = list[0].originalPath
        settingsAdapter.notifyItemChanged(1)

        LoginInfo.setUser(user)
        // refreshAccount runs after setUser so it works from the user that already holds the new
        // path.
        dashboardService.refreshAccount()

        val body = listOf(filepath).makeMultiPartImages()
        // The upload joins subscriptions, so onStop cancels it, and uploadPending makes onStop
        // roll back first.
        subscriptions += performApiRequest(apiService.uploadProfilePicture(body), null, ::onUploadProfilePicture)
    }

    /**
     * Walks every adapter row and keeps only SettingItem entries, leaving out headers, separators
     * and the user row. The whole list is sent each time, not just the changed item.
     */
    private fun sendSettings() {
        val settings = ArrayList<SettingItem>()
        for (i in 0 until settingsAdapter.itemCount) {
            val setting = settingsAdapter.getItem(i)
            if (setting is SettingItem) {
                settings.add(setting)
            }
        }

        val model = ProfileSettingsRequest(settings)
        // On success the dashboard is refreshed, and on failure an alert is shown. context!!
        // requires the fragment to be attached when an edit fires.
        subscriptions += performApiRequest(
            apiService.updateProfileSettings(model), null,
            showAlert(context!!, "updating profile settings"),
            this::handleUpdateProfileSettings
        )
    }

    /**
     * Marker with no data; the adapter maps it to the separator row by its class alone.
     */
    private class Separator

    fun handleUpdateProfileSettings(response: ProfileSettingsResponse) {
        (activity as MainActivity).refreshDashboard()
    }

    /**
     * Asks for confirmation first; only the Remove button calls removeProfilePicture.
     */
    override fun onRemove() {
        AlertDialog.Builder(context!!)
            .setMessage("Remove Profile Picture?")
            .setPositiveButton("Remove") { _, _ -> removeProfilePicture() }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun removeProfilePicture() {
        // On success the stored user's avatarUrl is cleared, the account and dashboard are
        // refreshed, and the picture row at position 1 is rebound. getUser()!! throws if no user
        // is stored.
        removeSubscriptions += performApiRequest(apiService.removeProfilePicture(), null, showAlert(context!!, "removing profile picture")) {
            LoginInfo.getUser()!!.run {
                this.avatarUrl = null
                LoginInfo.setUser(this)
            }
            dashboardService.refreshAccount()
            (activity as MainActivity).bus.post(DashboardUpdatedEvent())

            settingsAdapter.notifyItemChanged(1)
        }
    }

    /**
     * The upload counts as successful only when files is not null or empty by isNullOrEmpty;
     * otherwise it is treated like a failure, rolled back and reported with an alert.
     */
    fun onUploadProfilePicture(result: ApiResult<ProfilePictureResponse>) {
        when (result) {
            is ApiResult.Success -> {
                val success = !result.data.files.isNullOrEmpty()
                onAvatarUpdated(success)

                if (!success) {
                    AlertUtils.simpleMessageAlert(activity, getString(R.string.alert_upload_profile_pic_error))
                }
            }

            is ApiResult.Failure -> {
                context?.handleApiFailure(result, "uploading profile photo")
                onAvatarUpdated(false)
            }
        }
    }

    /**
     * On failure, the stored avatarUrl goes back to previousAvatarUrl and row 1 is rebound. On
     * success, the uploaded path set in onImagesChosen stays. Both paths post
     * DashboardUpdatedEvent and clear the upload state.
     */
    private fun onAvatarUpdated(isSuccess: Boolean) {
        if (!isSuccess) {
            settingsAdapter.notifyItemChanged(1)

            val user = LoginInfo.getUser()
            user?.avatarUrl = previousAvatarUrl
            LoginInfo.setUser(user)

            dashboardService.refreshAccount()
        }

        (activity as MainActivity).bus.post(DashboardUpdatedEvent())
        previousAvatarUrl = null
        uploadPending = false
    }

    /**
     * View types come from each entry's class, and anything unrecognised is UNKNOWN, which
     * onCreateViewHolder treats like a picture row since that is its fallback.
     */
    inner class Adapter : ArrayRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
        private val HEADER = 0
        private val ITEM = 1
        private val SEPARATOR = 2
        private val PICTURE = 3
        private val UNKNOWN = 4

        /**
         * Separator holders match none of the checks, so nothing is bound for them.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
            if (holder is ProfileViewHolder) {
                bindProfile(holder, item as SettingItem)
            } else if (holder is HeaderViewHolder) {
                bindHeader(holder, item as SettingSection)
            } else (holder as? ProfilePictureViewHolder)?.bindProfilePicture()
        }

        private fun bindProfile(holder: ProfileViewHolder, item: SettingItem) {
            // Listeners are cleared and the switch is hidden first because a recycled holder still
            // carries those of its last item. Without clearing the change listener, setting
            // isChecked below would call sendSettings for that old item.
            holder.container.setOnClickListener(null)
            holder.switchWidget.setOnCheckedChangeListener(null)
            holder.switchWidget.visibility = View.GONE

            holder.titleText.text = item.title

            if (item.type == "bool") {
                holder.switchWidget.visibility = View.VISIBLE

                // Values that are not Boolean are converted once and written back into the item:
                // BigDecimal 1 or Double 1.0 become true, 0 or 2 become false, and other types
                // become false. intValueExact throws ArithmeticException for a fractional
                // BigDecimal such as 1.5.
                if (item.value !is Boolean) {
                    if (item.value is BigDecimal) {
                        item.value = (item.value as BigDecimal).intValueExact() == 1
                    } else if (item.value is Double) {
                        item.value = (item.value as Double) == 1.0
                    } else {
                        item.value = false
                    }
                }

                holder.switchWidget.isChecked = item.value as Boolean
                // Tapping the row flips the switch, which then fires the change listener below.
                holder.container.setOnClickListener { holder.switchWidget.isChecked = !holder.switchWidget.isChecked }

                // Attached only after isChecked is set, so binding a row does not send settings.
                holder.switchWidget.setOnCheckedChangeListener { _, isCheck ->
                    item.value = isCheck
                    sendSettings()
                }

                holder.summaryText.text = item.subtitle
            } else if (item.type == "date") {
                // Dates are stored as dd/MM/yy strings and shown as month and year, so 05/03/21
                // shows as March 2021.
                val f = SimpleDateFormat("dd/MM/yy")

                try {
                    // A null or non-string value parses as an empty string and throws
                    // ParseException. The row then shows subtitle or placeholder and gets no click
                    // listener.
                    val date = f.parse(item.value as? String ?: "")
                    holder.summaryText.text = date.toString("MMMM yyyy")
                    holder.container.setOnClickListener(CellOnClickListener(item, holder.summaryText))
                } catch (e: ParseException) {
                    holder.summaryText.text =
                        if (TextUtils.isEmpty(item.subtitle)) item.placeholder else item.subtitle
                }

            } else if (item.value is String) {
                // Any other row whose value is a String opens a text dialog when tapped. Rows with
                // a value of another type get no click listener.
                holder.summaryText.maxLines = 10
                holder.container.setOnClickListener(CellOnClickListener(item, holder.summaryText))

                // Precedence is value, then subtitle, then placeholder; an empty string counts as
                // absent.
                if (!TextUtils.isEmpty(item.value as CharSequence)) {
                    holder.summaryText.text = item.value as String
                } else if (!TextUtils.isEmpty(item.subtitle)) {
                    holder.summaryText.text = item.subtitle
                } else {
                    holder.summaryText.text = item.placeholder
                }
            }
        }

        private fun bindHeader(holder: HeaderViewHolder, header: SettingSection) {
            holder.headerText.text = header.title
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)

            if (item is SettingSection) {
                return HEADER
            } else if (item is Separator) {
                return SEPARATOR
            } else if (item is SettingItem) {
                return ITEM
            } else if (item is User) {
                return PICTURE
            }

            return UNKNOWN
        }

        /**
         * Any view type other than HEADER, ITEM or SEPARATOR, including UNKNOWN, gets the profile
         * picture layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            if (viewType == HEADER) {
                val itemView = inflater.inflate(R.layout.material_menu_item_subheader, parent, false)
                return HeaderViewHolder(itemView)
            } else if (viewType == ITEM) {
                val itemView = inflater.inflate(R.layout.list_item_profile, parent, false)
                return ProfileViewHolder(itemView)
            } else if (viewType == SEPARATOR) {
                val itemView = inflater.inflate(R.layout.material_menu_item_separator, parent, false)
                return SeparateViewHolder(itemView)
            }

            val itemView = inflater.inflate(R.layout.list_item_profile_picture, parent, false)
            return ProfilePictureViewHolder(itemView)
        }

        /**
         * Handles taps on date and text rows, writing the new value into item and lblValue before
         * resending every setting.
         */
        private inner class CellOnClickListener(private val item: SettingItem, private val lblValue: TextView) :
            View.OnClickListener {

            override fun onClick(view: View) {
                if (item.type == "date") {
                    val f = SimpleDateFormat("dd/MM/yy")

                    // An empty or null value opens the picker at today's date, and an unparsable
                    // string passes null as the default.
                    val defaultDate = if (item.value != null && (item.value as String).length > 0) {
                        try {
                            f.parse(item.value as String)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            null
                        }

                    } else {
                        Date()
                    }

                    val picker = DateTimePicker(
                        activity,
                        DateTimePicker.SingleDateType.PAST,
                        item.title,
                        defaultDate
                    )
                    picker.setShowTime(false)
                    // The label shows month and year, while the item keeps dd/MM/yy, the format
                    // the bind step parses.
                    picker.setOnDatePickListener(DateTimePicker.OnDatePickListener { date ->
                        lblValue.text = date.toString("MMMM yyyy")
                        item.value = date.toString("dd/MM/yy")
                        sendSettings()
                    })
                    picker.createAndShow()
                } else {
                    // firstName and lastName rows open no dialog, so they cannot be edited from
                    // this screen.
                    if (item.key != "firstName" && item.key != "lastName") {
                        // The String cast holds because this branch is reached only from rows
                        // bound in the String branch of bindProfile.
                        val dialog = TextInputDialog(activity, item.title, item.value as String)

                        when (item.type) {
                            "number" -> {
                                // number rows use the phone keypad and one line, string rows use
                                // one line, and memo keeps the dialog's own defaults.
                                dialog.setInputType(InputType.TYPE_CLASS_PHONE)
                                dialog.setNumberOfLines(1)
                            }
                            "string" -> {
                                dialog.setNumberOfLines(1)
                            }
                            "memo" -> {
                            }
                        }

                        dialog.setValueEnteredListener {
                            item.value = it
                            lblValue.text = it
                            sendSettings()
                        }
                        dialog.createAndShow()
                    }
                }
            }
        }
    }

    /**
     * Looks up its single text view by id directly rather than through ButterKnife.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerText: TextView

        init {
            this.headerText = itemView.findViewById<View>(R.id.text) as TextView
        }
    }

    class SeparateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * ButterKnife.bind fills the four fields from the row view when the holder is built; they must
     * not be read before that.
     */
    class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.title)
        lateinit var titleText: TextView
        @BindView(R.id.summary_text)
        lateinit var summaryText: TextView
        @BindView(R.id.switch_widget)
        lateinit var switchWidget: Switch
        @BindView(R.id.container)
        lateinit var container: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Inner so onSelectProfilePicture can reach the fragment's imagePicker and pass the fragment
     * as the remove listener.
     */
    inner class ProfilePictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.avatar_image)
        lateinit var avatarImage: ImageView
        @BindView(R.id.avatar_pin_image)
        lateinit var avatarPinImage: ImageView
        @BindView(R.id.initial_text)
        lateinit var initialText: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindProfilePicture() {
            val user = LoginInfo.getUser()
            // Reads LoginInfo on every bind, so the local path set by onImagesChosen or a restored
            // URL shows after notifyItemChanged(1).
            ImageUtils.displayAvatarImage(user, avatarImage, avatarPinImage, initialText)
        }

        @OnClick(R.id.container)
        fun onSelectProfilePicture(v: View) {
            // The last flag is the negation of shouldShowIdenticon for the stored user;
            // getUser()!! throws if no user is stored.
            imagePicker.showPopupMenu(v.context, v, this@ProfileSettingsFragment, !shouldShowIdenticon(LoginInfo.getUser()!!))
        }
    }
}

/*
 * Provides the Members tab of a group's detail screen: its label, its row adapter, the request
 * that loads the member list and, for moderators, menu actions that promote, demote or remove a
 * member. getCachedData stores the group and whether the viewer moderates it, and moderator
 * actions read that group, so it must run before any of them. Loaded members go through the
 * listener built by createRequestListener to the caller's RequestDelegate listener. A moderator
 * menu choice sends a GroupModeratorRequest through the SpiceManager. When the server reports
 * success, GroupActionRequestListener updates the affected row in the shared adapter.
 */
package nz.co.calribex.ui.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.makeramen.roundedimageview.RoundedImageView
import com.octo.android.robospice.SpiceManager
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.injection.ForFragment
import nz.co.calribex.model.Group
import nz.co.calribex.model.User
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.group.GroupMemberRequest
import nz.co.calribex.services.group.GroupModeratorRequest
import nz.co.calribex.ui.common.ArrayRecyclerAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.CompatImageButton
import nz.co.calribex.view.ProgressDisplay

@ScreenName("Group Detail Members Screen")
class GroupDetailMembersTabDelegate @Inject constructor(private val progressDisplay: ProgressDisplay, @ForFragment private val spiceManager: SpiceManager, private val mNavigator: Navigator, @ForActivity private val context: Context) : TabDelegate<User, Group>, RequestDelegate<User, Group>, CacheDelegate<User, Group> {

    /**
     * Set only in getCachedData; because it is lateinit, reading it before that call throws.
     */
    private lateinit var group: Group
    /**
     * A single adapter instance is kept, so the object that createAdapter returns is the same one
     * the moderator callbacks later refresh.
     */
    private val adapter: Adapter = Adapter(context)

    override fun getBackgroundResource(): Int
        = android.R.color.white

    override fun getTabText(data: Group): String {
        return "Members"
    }

    override fun createAdapter(): Adapter {
        return adapter
    }

    override fun getDataType(): Class<User> {
        return User::class.java
    }

    /**
     * As a side effect this stores the group and turns the adapter's moderator controls on or off.
     * It returns null, so no memory cache is offered from here.
     */
    override fun getCachedData(group: Group): MemoryListCache<User>? {
        this.group = group
        adapter.setShowModeratorOptions(group.is_moderator)
        return null
    }

    override fun getCacheKey(group: Group): String {
        // The slug is appended with no separator: slug "runners" gives "GROUP_MEMBERSrunners".
        return "GROUP_MEMBERS" + group.slug
    }

    /**
     * start is not passed to the request, so every call builds the same request for the group.
     */
    override fun createRequest(start: Int, group: Group): GroupMemberRequest {
        return GroupMemberRequest(group.slug)
    }

    /**
     * Adapts the Spice callbacks to the delegate's listener. A successful array is turned into a
     * list and passed on with true. A failure shows an alert first and then reports the failure.
     */
    override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in User>): RequestListener<Array<User>> {
        return object : RequestListener<Array<User>> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert("Error fetching group members", spiceException, context)
                requestListener.onRequestFailed()
            }

            override fun onRequestSuccess(users: Array<User>) {
                requestListener.onRequestSucceeded(users.asList(), true)
            }
        }
    }

    private fun requestMemberInvite(user: User) {
    }

    /**
     * Progress is switched on here. GroupActionRequestListener switches it off on both success and
     * failure, and it keeps the request type and user so the right row can be updated when the
     * reply arrives.
     */
    private fun executeGroupModeratorRequest(requestType: GroupModeratorRequest.RequestType, user: User) {
        progressDisplay.showProgress(true)
        val request = GroupModeratorRequest(group, user, requestType)
        spiceManager.execute(request, request.createCacheKey(), -1L, GroupActionRequestListener(requestType, user))
    }

    /**
     * Holds the views of one member row. ButterKnife fills them while the holder is constructed,
     * so they are usable as soon as it exists.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(2131296377)
        lateinit var avatarImage: RoundedImageView

        @BindView(R.id.detail_text)
        lateinit var detailText: TextView

        @BindView(2131296781)
        lateinit var initialText: TextView

        @BindView(R.id.invite_button)
        lateinit var inviteButton: CompatImageButton

        @BindView(R.id.moderator_button)
        lateinit var moderatorButton: ImageView

        @BindView(2131296991)
        lateinit var nameText: TextView

        @BindView(2131297251)
        lateinit var statusText: TextView

        /**
         * Binding in init means onCreateViewHolder returns a fully populated holder; a missing or
         * mistyped view fails here.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Declared inner so row actions can call the delegate's request method and its navigator.
     */
    inner class Adapter(private val mContext: Context) : ArrayRecyclerAdapter<User, ViewHolder>() {
        private var showInvite = false
        private var showModeratorOptions = false

        fun setShowModeratorOptions(showModeratorOptions: Boolean) {
            this.showModeratorOptions = showModeratorOptions
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View
            view = LayoutInflater.from(parent.context).inflate(R.layout.group_user_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, user: User) {
            holder.nameText.text = user.fullName
            holder.detailText.text = user.addressString
            // Rows with a null or empty address hide the detail line instead of leaving a blank
            // gap.
            holder.detailText.visibility = if (user.addressString != null && user.addressString.length != 0) View.VISIBLE else View.GONE

            if (showInvite) {
                holder.inviteButton.visibility = View.VISIBLE
                holder.inviteButton.setOnClickListener { requestMemberInvite(user) }
            } else {

                // The button shows only when the viewer moderates the group, the member is not a
                // pending invite and the member is not the logged-in user. If nobody is logged in,
                // it still shows. Holders are recycled, so every branch sets visibility
                // explicitly, which stops a button from an earlier row from lingering.
                if (showModeratorOptions && !user.isPendingInvite) {
                    val loggedInUser = LoginInfo.getUser()
                    if (loggedInUser == null || loggedInUser.id != user.id) {
                        holder.moderatorButton.visibility = View.VISIBLE
                        // The popup's items are fixed from the user's moderator flag at bind time,
                        // so a role change reaches the menu only after the row is bound again.
                        val menu = createModeratorPopup(user, holder)
                        holder.moderatorButton.setOnClickListener {
                            menu.show()
                        }
                    } else {
                        holder.moderatorButton.visibility = View.GONE
                    }

                } else {
                    holder.moderatorButton.visibility = View.GONE
                }

                // If a user is both a moderator and a pending invite, the moderator label wins and
                // is shown in green. Pending alone gives the orange invite label, and neither flag
                // hides the label.
                if (user.isModerator || user.isPendingInvite) {
                    holder.statusText.visibility = View.VISIBLE
                    if (user.isModerator) {
                        holder.statusText.text = mContext.getString(R.string.group_moderator)
                        holder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    } else {
                        holder.statusText.text = mContext.getString(R.string.group_invite_pending)
                        holder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.orange_text))
                    }
                } else {
                    holder.statusText.visibility = View.GONE
                }
            }

            // Tapping anywhere on the row opens that member's profile.
            holder.itemView.setOnClickListener { mNavigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle(user)) }

            ImageUtils.displayAvatarImage(user, holder.avatarImage, null, holder.initialText)
        }

        private fun createModeratorPopup(user: User, holder: ViewHolder): PopupMenu {
            val popupMenu = PopupMenu(mContext, holder.moderatorButton)
            popupMenu.menuInflater.inflate(R.menu.menu_group_moderator_options, popupMenu.menu)

            val makeModeratorItem = popupMenu.menu.findItem(R.id.group_make_moderator)
            val removeModeratorItem = popupMenu.menu.findItem(R.id.group_remove_moderator)
            // Only one of make or remove moderator is visible, matching the member's current role;
            // the other inflated items keep their default visibility.
            if (user.isModerator) {
                makeModeratorItem.isVisible = false
                removeModeratorItem.isVisible = true
            } else {
                makeModeratorItem.isVisible = true
                removeModeratorItem.isVisible = false
            }
            val listener = PopupMenu.OnMenuItemClickListener { item ->
                var requestType: GroupModeratorRequest.RequestType? = null
                // An unknown item id leaves requestType null, so no request is sent. Returning
                // false reports the click as not consumed.
                when (item.itemId) {
                    R.id.group_make_moderator -> requestType = GroupModeratorRequest.RequestType.MAKE_MODERATOR
                    R.id.group_remove_moderator -> requestType = GroupModeratorRequest.RequestType.REMOVE_MODERATOR
                    R.id.group_user_remove -> requestType = GroupModeratorRequest.RequestType.REMOVE_GROUP
                }

                if (requestType != null) {
                    executeGroupModeratorRequest(requestType, user)
                }
                false
            }

            popupMenu.setOnMenuItemClickListener(listener)
            return popupMenu
        }
    }

    /**
     * Holds the same User object the adapter shows, so a success can change its flag in place and
     * refresh or remove just that row.
     */
    inner class GroupActionRequestListener(private val requestType: GroupModeratorRequest.RequestType, private val user: User) : RequestListener<ResultResponse> {

        override fun onRequestFailure(spiceException: SpiceException) {
            // Hiding progress first in both callbacks balances showProgress(true) in
            // executeGroupModeratorRequest.
            progressDisplay.showProgress(false)
            AlertUtils.logAndShowAlert(spiceException, context)
        }

        override fun onRequestSuccess(result: ResultResponse) {
            progressDisplay.showProgress(false)

            // A reply that reports failure shows the server's message if it has one, otherwise a
            // generic string, and leaves the row unchanged.
            if (result.isSuccess()) {
                when (requestType) {
                    GroupModeratorRequest.RequestType.MAKE_MODERATOR -> {
                        user.isModerator = true
                        adapter.notifyItemChanged(user)
                    }
                    GroupModeratorRequest.RequestType.REMOVE_MODERATOR -> {
                        user.isModerator = false
                        adapter.notifyItemChanged(user)
                    }
                    // Removal drops the row from the adapter and leaves the user object unchanged.
                    GroupModeratorRequest.RequestType.REMOVE_GROUP -> adapter.removeItem(user)
                }
            } else if (result.message != null) {
                AlertUtils.simpleMessageAlert(context, result.message)
            } else {
                AlertUtils.simpleMessageAlert(context, context.getString(R.string.group_respond_fail))
            }
        }
    }
}

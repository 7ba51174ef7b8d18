/*
 * Form screen that both creates a group and edits one: a Group with a slug passed under
 * KEY_SELECTED_GROUP puts it in edit mode. Edit mode fills the fields on a fresh start and changes
 * the title, the progress text and the request path. Saving trims and checks the name and
 * description, then posts them with the private flag as one "group" JSON object. In both outcomes
 * the listener closes the progress dialog. A reply that contains a group makes the bus refresh
 * group lists and detail screens, then goes back and, for a new group, opens it.
 */
package nz.co.calribex.ui.group

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Group
import nz.co.calribex.services.Request
import nz.co.calribex.services.group.GroupResponse
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import org.json.JSONObject

/**
 * Creates a group, or edits the one passed under "key.selected.group": its name, description and
 * whether it is private. Saving tells the group screens to refresh; a new group opens at once.
 */
@ScreenName("New Group Screen")
class NewGroupFragment : InjectionChildFragment(), TitleProvider {

    @Inject
    lateinit var mBus: Bus

    /**
     * Set from the arguments in onViewCreated; isEditing and the request path both read it.
     */
    private var group: Group? = null
    private var progressDialog: ProgressDialog? = null

    private val nameField: EditText
        get() = requireView().findViewById<EditText>(R.id.group_name_field)
    private val descriptionField: EditText
        get() = requireView().findViewById<EditText>(R.id.group_description_field)
    private val privateSwitch: CompoundButton
        get() = requireView().findViewById<CompoundButton>(R.id.group_private_switch)

    /**
     * A group passed in without a slug counts as new: its fields are prefilled, but it is saved
     * through "/api/group/add".
     */
    private val isEditing: Boolean
        get() = group?.slug != null

    override fun getLayoutRes(): Int = R.layout.fragment_new_group

    override fun getTitle(): String = if (isEditing) "Edit Group" else "Add Group"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        group = arguments?.getSerializable(KEY_SELECTED_GROUP) as? Group

        val group = group
        // Fields are filled only on a fresh start; after recreation, the text the platform
        // restored is kept instead of being overwritten.
        if (group != null && savedInstanceState == null) {
            nameField.setText(group.name)
            descriptionField.setText(group.description)
            privateSwitch.isChecked = group.is_private
        }
        // The title depends on isEditing, which is known only once group has been read above.
        onTitleChanged()
    }

    override fun onDestroyView() {
        // The progress dialog is dismissed and dropped before the view goes, so it does not
        // outlive the screen that showed it.
        dismissProgressDialog()
        super.onDestroyView()
        UiUtils.closeSoftKeyboard(context, view)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        val name = nameField.text.toString().trim()
        val description = descriptionField.text.toString().trim()
        val isPrivate = privateSwitch.isChecked

        // Checks run in field order and stop at the first failure, so only one error shows at a
        // time, on the field that gets focus.
        if (name.isEmpty()) {
            nameField.error = "Please give your group a name"
            nameField.requestFocus()
            return
        }
        if (description.isEmpty()) {
            descriptionField.error = "Please say what your group is about"
            descriptionField.requestFocus()
            return
        }

        UiUtils.closeSoftKeyboard(context, view)
        showProgressDialog(if (isEditing) "Saving group.." else "Creating group..")

        // Slug "abc" gives "/api/group/edit/abc"; with no group or no slug, the path is
        // "/api/group/add".
        val path = group?.slug?.let { "/api/group/edit/$it" } ?: "/api/group/add"
        val request = object : Request<GroupResponse>(path, GroupResponse::class.java) {
            // name, description and isPrivate are read once when save runs, so later edits to the
            // form do not change the posted data.
            override fun getPostData(): JSONObject = JSONObject().put("group", JSONObject()
                .put("name", name)
                .put("description", description)
                .put("is_private", isPrivate))
        }
        spiceManager.execute(request, request.createCacheKey(), -1L, SaveGroupRequestListener())
    }

    private inner class SaveGroupRequestListener : RequestListener<GroupResponse> {
        override fun onRequestFailure(spiceException: SpiceException) {
            dismissProgressDialog()
            AlertUtils.logAndShowAlert("Something went wrong saving this group. Please try again.",
                spiceException, context)
        }

        override fun onRequestSuccess(response: GroupResponse?) {
            dismissProgressDialog()
            // A reply without a group counts as a failure: it shows an alert and fires no refresh
            // events.
            val saved: Group? = response?.group
            if (saved == null) {
                AlertUtils.simpleMessageAlert(activity, "Something went wrong saving this group. Please try again.")
                return
            }

            mBus.post(GroupListRefreshEvent())
            mBus.post(GroupDetailRefreshEvent())

            navigator.navigateBack()
            if (!isEditing) {
                // The new group replaces this screen.
                navigator.navigate(ViewType.GROUP_MESSAGE, GroupDetailFragment.newBundle(saved))
            }
        }
    }

    private fun showProgressDialog(message: String) {
        // One dialog is reused while it exists, so a second call only changes the message and
        // shows the dialog again.
        val dialog = progressDialog ?: ProgressDialog(activity).also {
            it.isIndeterminate = true
            it.setCancelable(false)
            progressDialog = it
        }
        dialog.setMessage(message)
        dialog.show()
    }

    private fun dismissProgressDialog() {
        // Clearing the reference makes the next showProgressDialog build a new dialog for the
        // current activity.
        progressDialog?.dismiss()
        progressDialog = null
    }

    companion object {
        const val KEY_SELECTED_GROUP = "key.selected.group"
    }
}

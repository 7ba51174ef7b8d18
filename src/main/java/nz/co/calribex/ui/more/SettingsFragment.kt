/*
 * Builds the settings menu as one section of items and runs the account-deletion flow. getMenu
 * emits the finished section at once. Most items carry a view type, one carries a url, and the
 * last carries an action. That action chains a reason dialog, then a confirmation dialog, then the
 * API call, and on success a notice dialog. The API service is injected in onAttach.
 */
package nz.co.calribex.ui.more

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.afollestad.materialdialogs.MaterialDialog

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.DeleteAccountRequest
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.services.showAlertForFailureResultResponse
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.analytics.ScreenName

import rx.Observable

@ScreenName("Setting Menu Screen")
class SettingsFragment : NavigationMenuFragment(), TitleProvider {

    @Inject
    lateinit var apiService: ApiService

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so apiService is set before any later lifecycle
        // step can reach requestAccountDeletion.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getTitle(): String =
        getString(R.string.menu_settings)

    /**
     * Emits the whole list in one go through Observable.just. The menu order is the order the
     * eight items are added below.
     */
    override fun getMenu(): Observable<Menu.Section> {
        // The context is asserted non-null, so this throws if the fragment is detached. Each title
        // below still falls back to an empty string when section.context is null.
        val section = Menu.Section(null, context = context!!)
        section.items.add(
            Menu.Item(
                title = section.context?.getString(R.string.menu_profile) ?: "",
                context = section.context
            ).apply { viewType = ViewType.SETTINGS_PROFILE }
        )
        section.items.add(
            Menu.Item(
                title = section.context?.getString(R.string.menu_email) ?: "",
                context = section.context
            ).apply { viewType = ViewType.SETTINGS_EMAIL }
        )
        section.items.add(
            Menu.Item(
                title = section.context?.getString(R.string.menu_account) ?: "",
                context = section.context
            ).apply { viewType = ViewType.SETTINGS_ACCOUNT }
        )
        section.items.add(
            Menu.Item(
                title = section.context?.getString(
                    R.string.menu_push_notifications
                ) ?: "",
                context = section.context
            ).apply { viewType = ViewType.SETTINGS_PUSH_NOTIFICATIONS }
        )
        section.items.add(
            Menu.Item(
                title = section.context?.getString(R.string.menu_pins) ?: "",
                context = section.context
            ).apply { viewType = ViewType.SETTINGS_PINS }
        )
        section.items.add(
            Menu.Item(
                title = section.context?.getString(
                    R.string.menu_nearby_neighbourhoods_settings
                ) ?: "",
                context = section.context
            ).apply { viewType = ViewType.SETTINGS_NEARBY_NEIGHBOURHOODS }
        )
        // Unlike the items above, this one is routed by a url rather than a view type.
        section.items.add(
            Menu.Item(
                title = section.context?.getString(R.string.menu_change_address_settings) ?: "",
                context = section.context
            ).apply { url = "/address-change" }
        )
        // The title is passed positionally here. Instead of a view type or url, the item holds an
        // action lambda that starts the deletion dialogs.
        section.items.add(
            Menu.Item(
                section.context?.getString(
                    R.string.menu_delete_account
                ) ?: "",
                context = section.context
            ).apply {
                action = {
                    showDeleteAccountRequestDialog()
                }
            }
        )
        return Observable.just(section)
    }

    override fun hasToolbar(): Boolean = true

    /**
     * First step of deletion. The positive button reads the typed reason, builds the request and
     * hands it to the confirmation dialog. The negative button only hides the keyboard.
     */
    private fun showDeleteAccountRequestDialog() {
        MaterialDialog.Builder(requireContext())
            .title(R.string.delete_account_dialog_title)
            .customView(R.layout.dialog_delete_account_content, false)
            .positiveText(R.string.delete_account_btn_positive)
            .positiveColor(resources.getColor(R.color.red_text))
            .onPositive { dialog, _ ->
                val customView = dialog.customView
                // The custom view comes from dialog_delete_account_content and must contain
                // reason_input. The text is taken exactly as typed, with no check.
                val reasonInput = customView!!.findViewById<EditText>(R.id.reason_input)
                val deleteAccountRequest = DeleteAccountRequest(reasonInput.text.toString())

                showDeleteAccountConfirmationDialog(deleteAccountRequest)
            }
            .negativeText(R.string.delete_account_btn_negative)
            .onNegative { dialog, _ ->
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard only while an input method is accepting text, using the
                // custom view's window token.
                if ((imm as InputMethodManager).isAcceptingText)
                    imm.hideSoftInputFromWindow(dialog.customView!!.windowToken, 0)
            }
            .show()
    }

    /**
     * Second step. Only the positive button sends the request; the negative button just dismisses
     * the dialog.
     */
    private fun showDeleteAccountConfirmationDialog(deleteAccountRequest: DeleteAccountRequest) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.delete_account_confirmation)
            .positiveText(R.string.delete_account_btn_positive)
            .negativeText(R.string.delete_account_btn_negative)
            .positiveColor(resources.getColor(R.color.red_text))
            .onPositive { _, _ ->
                requestAccountDeletion(deleteAccountRequest)
            }
            .show()
    }

    private fun requestAccountDeletion(deleteAccountRequest: DeleteAccountRequest) {

        // The observable goes to performApiRequest along with null and two alert builders labelled
        // with the same action text. The trailing lambda opens the post-deletion notice.
        val observable = apiService.requestAccountDeletion(deleteAccountRequest)
        performApiRequest(
            observable,
            null,
            showAlert(requireContext(), "requesting account deletion"),
            showAlertForFailureResultResponse(requireContext(), "requesting account deletion")
        ) {
            showPostDeleteAccountDialog()
        }
    }

    /**
     * Final notice with a single OK button. Nothing else happens after it.
     */
    private fun showPostDeleteAccountDialog() {
        MaterialDialog.Builder(requireContext())
            .title(R.string.post_delete_account_title)
            .content(R.string.post_delete_account_message)
            .positiveText(R.string.ok)
            .show()
    }
}

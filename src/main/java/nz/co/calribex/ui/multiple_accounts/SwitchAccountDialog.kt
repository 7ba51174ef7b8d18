package nz.co.calribex.ui.multiple_accounts

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.squareup.otto.Bus
import nz.co.calribex.model.Organisation
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.notification.InboxNotificationInfo
import nz.co.calribex.ui.notification.NotificationService
import nz.co.calribex.util.LoginInfo

/**
 * Dialogs for moving between the personal account and the organisation accounts of the signed-in
 * user. A switch stores the new account in LoginInfo and posts AccountUpdatedEvent.
 */
object SwitchAccountDialog {

    /**
     * Lists the accounts the user can act as, with the current one checked. Alerts and events
     * leave out the organisations that can't post them; onlyOrganisations leaves out the personal
     * account. With a notification service each entry shows its unseen message count, and with
     * showTabs each organisation shows its kind. verifyAction runs with the picked account once it
     * is in use.
     */
    fun showPickAccountDialog(
        context: Context,
        bus: Bus,
        navigator: Navigator,
        notificationService: NotificationService? = null,
        isAlert: Boolean = false,
        isEvent: Boolean = false,
        forAlert: Boolean = false,
        showUser: Boolean = true,
        showTabs: Boolean = false,
        onlyOrganisations: Boolean = false,
        verifyAction: ((Account) -> Unit)? = null
    ) {
        val user = LoginInfo.getUser() ?: return

        val accounts = mutableListOf<Account>()
        if (showUser && !onlyOrganisations && !user.isOrganisationOnlyUser) {
            accounts.add(Account.User(user))
        }
        user.organisations.orEmpty()
            .filter { !(isAlert || forAlert) || it.canAlert() }
            .filter { !isEvent || it.canBrowseNeighbourhoods }
            .forEach { accounts.add(Account.Organisation(it, user)) }

        if (accounts.isEmpty()) {
            showCreatePersonalAccountDialog(context, navigator)
            return
        }

        var unseen: InboxNotificationInfo? = null
        notificationService?.getInboxNotificationInfos()?.take(1)?.subscribe { unseen = it }

        val labels = accounts.map { account ->
            val name = when (account) {
                is Account.User -> account.user.fullName
                is Account.Organisation ->
                    if (showTabs) "%s (%s)".format(account.organisation.name, typeName(account.organisation))
                    else account.organisation.name
            }
            val count = unseen?.let { info ->
                when (account) {
                    is Account.User -> info.userUnseen
                    is Account.Organisation -> info.organisations.firstOrNull { it.id == account.id }?.unseenMessageCount ?: 0
                }
            } ?: 0
            if (count > 0) "%s  %d".format(name, count) else name
        }.toTypedArray<CharSequence>()

        val current = LoginInfo.getAccount()
        val checked = accounts.indexOfFirst { it.environment == current?.environment }

        AlertDialog.Builder(context)
            .setTitle("Switch Account")
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                dialog.dismiss()
                val picked = accounts[which]
                if (picked.environment != LoginInfo.getAccount()?.environment) {
                    switchTo(picked, bus)
                }
                verifyAction?.invoke(picked)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Tells an organisation-only user what a personal profile would give them and offers to start
     * the sign-up of one.
     */
    fun showCreatePersonalAccountDialog(
        context: Context,
        navigator: Navigator,
        title: String = "Want to do more?",
        message: String = "Create a personal profile to talk with your neighbours, join groups and go to events"
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Create Profile") { _, _ ->
                val bundle = Bundle()
                bundle.putString("key.email", LoginInfo.getUser()?.emailAddress)
                navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, bundle)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Asks an organisation account to change to the personal account, then runs onSwitched.
     */
    fun showSwitchToPersonalAccountDialog(context: Context, bus: Bus, onSwitched: () -> Unit) {
        val user = LoginInfo.getUser() ?: return
        AlertDialog.Builder(context)
            .setMessage("This is only available to your personal account. Switch to ${user.fullName.trim()}?")
            .setPositiveButton("Switch") { _, _ ->
                switchTo(Account.User(user), bus)
                onSwitched()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun switchTo(account: Account, bus: Bus) {
        LoginInfo.setAccount(account)
        bus.post(AccountUpdatedEvent())
    }

    private fun typeName(organisation: Organisation) = when (organisation.type) {
        Organisation.Type.BUSINESS -> "Business"
        Organisation.Type.PUBLICATION -> "Publication"
        else -> "Organisation"
    }
}

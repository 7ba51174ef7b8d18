/*
 * Holds the NewEvent draft shared by the event screens within one activity scope. newSession must
 * be called before anything reads the lateinit session. Each call swaps in a fresh draft hosted by
 * the logged-in user and seeded with a starting neighbourhood.
 */
package nz.co.calribex.ui.event

import javax.inject.Inject

import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.LoginInfo

@ActivityScope
class NewEventSession @Inject constructor() {

    lateinit var session: NewEvent

    fun newSession(): NewEvent {
        session = NewEvent()
        session.hosting.clear()
        session.hosting.add(LoginInfo.getUser()!!)
        session.neighbourhoods.clear()
        session.groups.clear()
        session.users.clear()

        val account = LoginInfo.getAccount()
        when (account) {
            is Account.User -> {
                session.fromOrganisation = null
                session.neighbourhoods.add(LoginInfo.getDashboard()!!.neighbourhood)
            }
            is Account.Organisation -> {
                // An organisation without its own neighbourhood starts with an empty list, which
                // the neighbourhood picker opens as All.
                account.neighbourhood?.let { neighbourhood ->
                    session.neighbourhoods.add(neighbourhood)
                }
                session.fromOrganisation = account.organisation
            }
        }
        return session
    }

}

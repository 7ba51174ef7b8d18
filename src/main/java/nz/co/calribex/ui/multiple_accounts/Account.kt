/*
 * Represents the account the app is acting as: either a personal User or an Organisation, each
 * giving an environment string, a neighbourhood and a neighbourhood count. parse rebuilds an
 * Account from a stored environment string by matching the organisation id against the logged-in
 * user's organisations. The strings written by the subclasses' environment properties are the
 * formats parse reads, so both sides must change together.
 */
package nz.co.calribex.ui.multiple_accounts

import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.util.getViewModel
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.view.AvatarModel

sealed class Account(val id: Int, val name: String? = null, val avatar: AvatarModel = AvatarModel.Url(null)) {


    companion object {
        // Environment is either "user" or "organisation:<id>"; falls back to the logged in user's default account.
        @JvmStatic
        fun parse(environment: String) : Account? {
            // For example "organisation:42" splits into ["organisation", "42"] and is looked up by
            // id 42, while "user" splits into one element and goes straight to the fallback below.
            val split = environment.split(":")

            if(split.size == 2 && split[0] == "organisation") {
                // A non-numeric id, or an id not among the user's organisations, falls through to
                // the fallback instead of failing.
                split[1].toIntOrNull()?.let { organisationId ->
                    LoginInfo.getUser()?.organisations?.firstOrNull { it.id == organisationId }?.let { organisation ->
                        return Organisation(organisation, LoginInfo.getUser()!!)
                    }
                }
            }

            LoginInfo.getUser()?.let { user ->
                return when {
                    // An organisation-only user with at least one organisation gets their first
                    // organisation; every other user gets a User account.
                    user.isOrganisationOnlyUser && (user.organisations?.isNotEmpty()).orFalse() -> Organisation(user.organisations!![0], user)
                    else -> User(user)
                }
            }

            // Reached only when LoginInfo.getUser() returns null.
            return null
        }
    }

    abstract val environment: String

    abstract val neighbourhood: Neighbourhood?

    abstract val neighbourhoodCount: Int

    /**
     * Falls back to "My Neighbourhood" when the account has no neighbourhood.
     */
    val neighbourhoodName: String
        get() = neighbourhood?.name ?: "My Neighbourhood"

    data class User(
        val user: nz.co.calribex.model.User
    ) : Account(user.id, name = "${user.fullName} from ${user.neighbourhoodName}", avatar = getViewModel(user)) {
        override val environment: String = "user"

        override val neighbourhood: Neighbourhood?
            get() = user.neighbourhood

        override val neighbourhoodCount: Int
            get() = neighbourhood?.nearbyNeighbourhoods.orEmpty().size


    }

    data class Organisation(val organisation: nz.co.calribex.model.Organisation, val user: nz.co.calribex.model.User) : Account(organisation.id, name = organisation.name, avatar = AvatarModel.Url(url = organisation.logoUrl)) {
        override val environment: String = "organisation:${organisation.id}"

        override val neighbourhood: Neighbourhood?
            get() = when(organisation.type) {
                // Business organisations use their origin neighbourhood; every other type uses the
                // acting user's neighbourhood.
                nz.co.calribex.model.Organisation.Type.BUSINESS -> organisation.originNeighbourhood
                else -> user.neighbourhood
            }

        override val neighbourhoodCount: Int
            get() {
                // Returns 0 whenever browsing is disallowed, whatever the stored count is.
                if(!organisation.canBrowseNeighbourhoods) return 0;

                return organisation.neighbourhoodCount
            }


    }
}

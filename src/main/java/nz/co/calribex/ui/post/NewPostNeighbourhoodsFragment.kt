/*
 * Links the neighbourhood picker to the post draft held by NewPostSession. getInitialState
 * rebuilds the picker state from the post's current recipients, and updateModel writes the
 * picker's chosen option back into the post. There are two forms: a user form (own neighbourhood
 * only, own plus nearby neighbourhoods, or one group) and an organisation form (all
 * neighbourhoods, collections, or a hand-picked list). onCreate must assign post before either
 * method runs, because post is lateinit and reading it earlier throws.
 */
package nz.co.calribex.ui.post

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import nz.co.calribex.model.Post
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("New Post Neighbour Screen")
class NewPostNeighbourhoodsFragment : NeighbourhoodsPickerFragment() {

    @Inject
    lateinit var newPostSession: NewPostSession
    /**
     * Holds the object returned by newPostSession.session at onCreate, and every edit below goes
     * to that object.
     */
    private lateinit var post: Post

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        post = newPostSession.session
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Organisation neighbourhoods are requested only for posts made on behalf of an
        // organisation.
        post.fromOrganisation?.let {
            requestNeighbourhoods(it)
        }
    }

    override fun updateModel(model: State) {
        // Both lists are cleared first so that each update replaces the previous choice; otherwise
        // switching from Nearby to Group would keep the old neighbourhoods.
        post.recipientNeighbourhoods.clear()
        post.recipientGroups.clear()

        when (model) {
            is State.User -> {
                when (val selectedOption = model.selectedOption) {
                    State.User.Option.Local -> {
                        post.recipientNeighbourhoods.add(model.userNeighbourhood)
                        return
                    }
                    is State.User.Option.Nearby -> {
                        post.recipientNeighbourhoods.add(model.userNeighbourhood)
                        // The user's own neighbourhood always comes first, so user neighbourhood A
                        // with nearby B and C gives [A, B, C].
                        post.recipientNeighbourhoods.addAll(selectedOption.neighbourhoods)
                        return
                    }
                    is State.User.Option.Group -> {
                        post.recipientGroups.add(selectedOption.group)
                        // Only the Group option sets isPublic; Local and Nearby leave it
                        // unchanged.
                        post.isPublic = false
                        return
                    }
                }
            }
            is State.Organisation -> {
                // These fields are reset so that only the field for the chosen option ends up set.
                post.neighbourhoodCollections = null
                post.isAllOrganisationNeighbourhoods = false
                when (val selectedOption = model.selectedOption) {
                    State.Organisation.Option.All -> {
                        post.recipientNeighbourhoods.addAll(model.allNeighbourhoods)
                        post.isAllOrganisationNeighbourhoods = true
                    }
                    is State.Organisation.Option.Collections -> {
                        post.neighbourhoodCollections = selectedOption.collections
                    }
                    is State.Organisation.Option.Neighbourhoods -> {
                        post.recipientNeighbourhoods.addAll(selectedOption.neighbourhoods)
                    }
                }
            }
        }
    }

    /**
     * The selected option is picked by priority: the all flag first, then collections when they
     * are non-null, then a non-empty recipient list, and otherwise All. For example, no flag, null
     * collections and recipients [X] select Neighbourhoods([X]).
     */
    private fun initAsOrganisation(): State.Organisation {
        val collectionsOption =
            State.Organisation.Option.Collections(
                post.neighbourhoodCollections ?: emptyList()
            )

        // When the all flag is set, the recipients hold every organisation neighbourhood rather
        // than a hand-picked set, so this option starts empty.
        val neighbourhoodsOption =
            State.Organisation.Option.Neighbourhoods(
                if (post.isAllOrganisationNeighbourhoods) emptyList() else post.recipientNeighbourhoods.toList()
            )

        val selectedOption = when {
            post.isAllOrganisationNeighbourhoods -> State.Organisation.Option.All
            post.neighbourhoodCollections != null -> collectionsOption
            post.recipientNeighbourhoods.size > 0 ->
                neighbourhoodsOption
            else -> State.Organisation.Option.All
        }

        val isSuggestions = post.id == 0

        return State.Organisation(
            selectedOption,
            collectionsOption,
            neighbourhoodsOption,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Own posts take the home and nearby neighbourhoods from the logged-in dashboard; any other
     * post takes them from its origin neighbourhood.
     */
    private fun initAsUser(): State.User {
        val isOwnPost = post.isOwnPost

        val userNeighbourhood =
            if (isOwnPost) LoginInfo.getDashboard()!!.neighbourhood
            else post.originNeighbourhood

        val suggestedNeighbourhoods =
            (if (isOwnPost) LoginInfo.getDashboard()!!.nearby_neighbourhoods
            else post.originNeighbourhood!!.nearbyNeighbourhoods!!)

        // Recipients other than the user's own neighbourhood
        val recipientNeighbourhoods = post.recipientNeighbourhoods.toMutableList().apply {
            // The user's neighbourhood is removed because updateModel always adds it back.
            // Recipients [A, B] with user neighbourhood A leave [B], which selects Nearby;
            // recipients [A] alone leave an empty list, which selects Local unless a group is set.
            remove(userNeighbourhood)
        }

        // When there are no extra recipients, the Nearby option is prefilled with the suggested
        // neighbourhoods.
        val neighbourhoodsOption = State.User.Option.Nearby(
            if (recipientNeighbourhoods.isEmpty()) suggestedNeighbourhoods
            else recipientNeighbourhoods
        )

        val groupOption = State.User.Option.Group(
            post.recipientGroups.firstOrNull()
        )

        val selectedOption = when {
            recipientNeighbourhoods.isNotEmpty() -> neighbourhoodsOption
            groupOption.group != null -> groupOption
            else -> State.User.Option.Local
        }

        // Groups are offered only for own posts, and only those whose is_member flag is true.
        val userGroups =
            (if (isOwnPost) LoginInfo.getUserGroups() ?: emptyList() else emptyList()).filter { it.is_member }

        return State.User(
            selectedOption,
            neighbourhoodsOption,
            groupOption,
            userGroups,
            suggestedNeighbourhoods,
            userNeighbourhood
        )
    }

    /**
     * A user account posting for an organisation, with fromOrganisation set, gets the organisation
     * form.
     */
    override fun getInitialState(): State {
        return when (LoginInfo.getAccount()) {
            is Account.User -> {
                if (post.fromOrganisation == null) initAsUser()
                else initAsOrganisation()
            }
            is Account.Organisation ->
                initAsOrganisation()
        }
    }
}

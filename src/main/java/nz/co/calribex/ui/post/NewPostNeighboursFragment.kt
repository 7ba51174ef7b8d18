/*
 * Copies the recipient users of the session's post into the neighbour picker and back again.
 * getInitialState takes the post's current recipientUsers as the selection, and updateModel
 * replaces that list with the picker's selectedUsers. onCreate must assign post before either
 * method runs.
 */
package nz.co.calribex.ui.post

import android.os.Bundle

import javax.inject.Inject

import nz.co.calribex.model.Post
import nz.co.calribex.ui.common.NeighboursPickerFragment
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("New Post Neighbour Screen")
class NewPostNeighboursFragment : NeighboursPickerFragment() {

    @Inject
    lateinit var newPostSession: NewPostSession
    private lateinit var post: Post

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        post = newPostSession.session
    }

    override fun updateModel(model: State) {
        post.recipientUsers.clear()
        post.recipientUsers.addAll(model.selectedUsers)
    }

    override fun getInitialState(): State {
        return State(
            post.recipientUsers.toList(),
            emptyList()
        )
    }
}

/*
 * Holds the activity-scoped Post being composed; reading session before it is assigned throws.
 */
package nz.co.calribex.ui.post

import javax.inject.Inject
import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.model.Post

@ActivityScope
class NewPostSession @Inject constructor() {

    lateinit var session: Post

    fun newSession(): Post {
        session = Post()
        return session
    }

}

/*
 * Stores the chosen schedule date, or null, on the fragment's post and re-binds the header.
 */
package nz.co.calribex.ui.post

import java.util.Date

private class ScheduledPostListener(private val fragment: NewPostFragment) : (Date?) -> Unit {

    override fun invoke(it: Date?) {
        fragment.post.scheduledAt = it
        fragment.postHeaderBinding.bind(fragment.post)
    }
}

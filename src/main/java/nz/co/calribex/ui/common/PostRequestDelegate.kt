/*
 * Turns RoboSpice message-list results into RequestDelegate callbacks for Post lists. Failures
 * show an alert and then report failure. Successes pass the messages on and derive the end-of-list
 * flag. Callers must override createRequest, which throws.
 */
package nz.co.calribex.ui.common

import android.content.Context
import com.octo.android.robospice.persistence.exception.SpiceException
import javax.inject.Inject
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Post
import nz.co.calribex.services.Request
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.util.AlertUtils
import timber.log.Timber

class PostRequestDelegate<TParent> @Inject constructor(@ForActivity private val context: Context) : RequestDelegate<Post, TParent> {
    /**
     * Throws NotImplementedError on every call.
     */
    override fun createRequest(start: Int, data: TParent): Request<*> = throw NotImplementedError("Must be overridden")

    override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in Post>): com.octo.android.robospice.request.listener.RequestListener<MessageListResponse> =
        object : com.octo.android.robospice.request.listener.RequestListener<MessageListResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                // The alert is shown with the activity context before the listener hears of the
                // failure.
                AlertUtils.logAndShowAlert(
                    "Something went wrong fetching messages. Please try again.",
                    spiceException, context
                )
                requestListener.onRequestFailed()
            }

            override fun onRequestSuccess(messageListResponse: MessageListResponse) {
                Timber.d("Message loaded successfully")
                // endReached is the inverse of hasMore, so hasMore=false tells the listener that
                // no further pages remain.
                requestListener.onRequestSucceeded(messageListResponse.messages, !messageListResponse.hasMore)
            }
        }
}

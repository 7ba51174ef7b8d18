/*
 * Builds paged RoboSpice requests from a start offset and a parent value, and adapts their results
 * into list callbacks.
 */
package nz.co.calribex.ui.common

import com.octo.android.robospice.request.SpiceRequest

interface RequestDelegate<TData, in TParent> {
    fun createRequest(start: Int, data: TParent): SpiceRequest<*>

    fun createRequestListener(requestListener: RequestListener<in TData>): com.octo.android.robospice.request.listener.RequestListener<*>?

    interface RequestListener<in TData> {
        fun onRequestFailed()

        // endReached is true when no further pages should be requested.
        fun onRequestSucceeded(list: List<TData>, endReached: Boolean)
    }
}

/*
 * Body carrying one message id, serialised under the JSON name "message-id".
 */
package nz.co.calribex.services.messaging

import com.google.gson.annotations.SerializedName

class LikeRequest(@field:SerializedName("message-id") private val messageId: Int)

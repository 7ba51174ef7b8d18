/*
 * Gson-mapped link to a chat message, read from keys chat_message_id and user_id.
 */
package nz.co.calribex.model

import com.google.gson.annotations.SerializedName

class RelatedMessage(
        @SerializedName("chat_message_id")
        val chatMessageId: Int? = null,
        @SerializedName("user_id")
        val userId: Int = 0
)

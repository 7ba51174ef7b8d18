/*
 * Describes a response listing buyers, each with an id, avatar, first chat message id and optional
 * names.
 */
package nz.co.calribex.services.buysell

import com.google.gson.annotations.SerializedName

import nz.co.calribex.services.ResultResponse

class BuyersResponse(
    val buyers: List<Buyer>
) : ResultResponse() {

    class Buyer(
        @SerializedName("first_name") val firstName: String?,
        @SerializedName("last_name") val lastName: String?,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("first_chat_message_id") val firstChatMessageId: Int
    ) {

        /**
         * A missing part becomes an empty string and trim drops the gap, so first "Ann" with a
         * null last name gives "Ann", and both null give "".
         */
        val name: String
            get() = "${firstName ?: ""} ${lastName ?: ""}".trim()

    }
}

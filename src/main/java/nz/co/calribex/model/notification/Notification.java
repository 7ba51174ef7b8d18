/*
 * Data model for one notification with optional nested display data; SerializedName names the JSON
 * keys that the adapters in this package match.
 */
package nz.co.calribex.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Notification implements Serializable {

    public int id;

    public NotificationData data;

    /**
     * Package-private, like notifiableId and createdAt, so other packages read createdAt only
     * through getCreatedAt.
     */
    @SerializedName("notifiable_entity")
    String notifiableEntity;

    @SerializedName("notifiable_id")
    int notifiableId;

    @SerializedName("created_at")
    Date createdAt;

    /**
     * Kept as raw text, unlike createdAt, which is a Date.
     */
    @SerializedName("seen_at")
    public String seenAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public static class NotificationData implements Serializable {

        @SerializedName("message_line_1")
        public String messageLine1;

        @SerializedName("message_line_2")
        public String messageLine2;

        @SerializedName("post_can_be_liked")
        public boolean postCanBeLiked;

        @SerializedName("avatar_url")
        public String avatarUrl;

        @SerializedName("user_id")
        public int userId;

        @SerializedName("user_name")
        public String userName;

        /**
         * Has no SerializedName, so its JSON key is the field name "url".
         */
        public String url;

    }
}

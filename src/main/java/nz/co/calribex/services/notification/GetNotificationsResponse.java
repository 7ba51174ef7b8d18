/*
 * Holds the notification list from the key notifications and the unseen total from unseen_count.
 */
package nz.co.calribex.services.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import nz.co.calribex.model.notification.Notification;

public class GetNotificationsResponse {
    @SerializedName("notifications") public List<Notification> notifications;
    @SerializedName("unseen_count") public int unseenCount;
}

/*
 * Carries the unread counts shown on badges, on top of the ResultResponse fields. These are the
 * notification, message and user-message totals, plus a list of organisations for the
 * per-organisation message counts.
 */
package nz.co.calribex.services.notification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.model.Organisation;
import nz.co.calribex.services.ResultResponse;

public class BadgeResponse extends ResultResponse {
    @SerializedName("unseen_notification_count") public int unseenNotificationCount;
    @SerializedName("unseen_message_count") public int unseenMessageCount;
    @SerializedName("user_unseen_message_count") public int userUnseenMessageCount;
    @SerializedName("organisation_unseen_message_counts") public List<Organisation> organisationUnseenMessageCounts = new ArrayList<>();
}

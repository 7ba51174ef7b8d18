/*
 * List of push preferences plus the inherited result and message; isSuccess decides success.
 */
package nz.co.calribex.services.account;

import java.util.List;

import nz.co.calribex.model.notification.PushNotificationPreference;
import nz.co.calribex.services.ResultResponse;

public class GetPushPreferencesResponse extends ResultResponse {
    public List<PushNotificationPreference> preferences;
}

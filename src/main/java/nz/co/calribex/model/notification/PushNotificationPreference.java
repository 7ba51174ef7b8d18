/*
 * Holds a label, a boolean value and a target string for one push setting.
 */
package nz.co.calribex.model.notification;

import java.io.Serializable;

public class PushNotificationPreference implements Serializable {

    public String label;
    public boolean value;
    public String target;

}

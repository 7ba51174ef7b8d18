/*
 * Holds a list of picked host Users. The list reference is stored and returned exactly as given,
 * without copying.
 */
package nz.co.calribex.ui.event;

import java.util.ArrayList;

import nz.co.calribex.model.User;

public class EventHostPickedEvent {

    private ArrayList<User> mHosts;

    public EventHostPickedEvent(ArrayList<User> hosts) {
        mHosts = hosts;
    }

    public ArrayList<User> getHosts() {
        return mHosts;
    }
}

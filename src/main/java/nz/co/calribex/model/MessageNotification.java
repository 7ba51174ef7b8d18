/*
 * Pairs a User with an NBDate stored as seen_at.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class MessageNotification implements Serializable {

    public User user;
    public NBDate seen_at;

}

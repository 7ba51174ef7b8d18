/*
 * Serializable pairing of a numeric id with a User.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class JoinUser implements Serializable {

    public int id;

    public User user;
}

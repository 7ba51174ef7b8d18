/*
 * A Serializable address record holding an int id, name, unit, type and status strings, and a list
 * of User objects. SerializedName maps its snake_case JSON keys.
 */
package nz.co.calribex.model.map;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import nz.co.calribex.model.User;

public class MapAddress implements Serializable {
    public int id;
    public String name;
    public String unit;
    @SerializedName("address_type")
    public String addressType;
    @SerializedName("verified_status")
    public String verifiedStatus;
    @SerializedName("verified_users")
    public ArrayList<User> verifiedUsers;
}

/*
 * A Point extended with a list of MapAddress entries, an int has_verified_user value, and a status
 * string.
 */
package nz.co.calribex.model.map;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CenterPoint extends Point {
    public ArrayList<MapAddress> addresses;
    @SerializedName("has_verified_user")
    public int hasVerifiedUser;
    @SerializedName("verified_status")
    public String verifiedStatus;
}

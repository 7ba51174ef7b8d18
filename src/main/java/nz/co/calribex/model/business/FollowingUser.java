/*
 * Record of a user id and a follow/unfollow status, plus an optional id. The Status constants
 * serialize as lowercase strings.
 */
package nz.co.calribex.model.business;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowingUser implements Serializable{

    public Integer id;

    @SerializedName("user_id")
    public int userId;

    public Status status;

    /**
     * Follow state of the user.
     */
    public enum Status {
        @SerializedName("follow")
        FOLLOW,
        @SerializedName("unfollow")
        UNFOLLOW
    }



}

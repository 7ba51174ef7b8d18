/*
 * A Serializable record of a comment, id, float rating, a User, and a separate userId mapped from
 * the JSON key user_id.
 */
package nz.co.calribex.model.business;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nz.co.calribex.model.User;

public class RecommendationUser implements Serializable {
    public String comment;
    public int id;
    public float rating;
    public User user;
    @SerializedName("user_id")
    public int userId;
}

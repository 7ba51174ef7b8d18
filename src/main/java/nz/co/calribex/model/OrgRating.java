/*
 * Serialisable record of one rating of an Organisation: the score, a comment, the user's id, its
 * own id and the rated business.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrgRating implements Serializable {
    
    public float rating;
    
    public String comment;
    
    @SerializedName("user_id")
    public int userId;
    
    public int id;
    
    public Organisation business;
}

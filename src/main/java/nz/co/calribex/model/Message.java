/*
 * Base for message types: it carries thank and like counts plus has_user_thanked and
 * has_user_liked flags, while subclasses supply the id, body and subject.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

public abstract class Message {

    @SerializedName("thank_count")
    public int thankCount = 0;

    @SerializedName("like_count")
    public int likeCount = 0;

    @SerializedName("has_user_thanked")
    public boolean hasUserThanked = false;

    @SerializedName("has_user_liked")
    public boolean hasUserLiked = false;
    
    abstract public int getId();
    abstract public String getMessage();
    abstract public String getSubject();
}

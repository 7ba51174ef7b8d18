/*
 * Response to the message list, single message and reply requests: a result code, has_more for
 * paging, and a message, replies or messages.
 */
package nz.co.calribex.services.messaging;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.calribex.model.Post;

public class MessageListResponse {
    public int result;

    public String errorMessage;

    @SerializedName("has_more")
    public boolean hasMore;

    public Post message;

    public ArrayList<Post> replies;

    public ArrayList<Post> messages;


    public boolean isSuccess() {
        return result == 1;
    }
}

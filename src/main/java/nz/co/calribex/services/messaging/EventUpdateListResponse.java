/*
 * Holds a paged list of posts with the same fields as MessageListResponse, but typed to a nested
 * Post subclass. PostDeserializer parses that subclass and turns an entry with a syntax error into
 * an empty Post, so the list still loads.
 */
package nz.co.calribex.services.messaging;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EventUpdateListResponse {
    public int result;

    public String errorMessage;

    @SerializedName("has_more")
    public boolean hasMore;

    public Post message;

    public ArrayList<Post> replies;

    public ArrayList<Post> messages;


    /**
     * Only a result of 1 counts as success; 0 or any other code gives false.
     */
    public boolean isSuccess() {
        return result == 1;
    }


    public static class Post extends nz.co.calribex.model.Post {
    }

    // Falls back to an empty Post when an entry can't be parsed
    public static class PostDeserializer implements JsonDeserializer<Post> {

        private final Gson gson;

        public PostDeserializer(Gson gson) {
            this.gson = gson;
        }

        /**
         * Delegates the parsing to the Gson passed in, using the requested type. Only
         * JsonSyntaxException is caught: it is printed to standard error, and a blank Post is
         * returned in place of the entry.
         */
        @Override
        public Post deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return gson.fromJson(json, typeOfT);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                return new Post();
            }
        }
    }
}

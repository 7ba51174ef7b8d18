/*
 * Post implements this to derive its fields once JSON deserialization has filled them.
 */
package nz.co.calribex.model;

import com.google.gson.Gson;

public interface PostDeserializeHandler {
    void onDeserialized(Gson gson);
}

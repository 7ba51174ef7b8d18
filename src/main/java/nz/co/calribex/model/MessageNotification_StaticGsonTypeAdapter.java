/*
 * Converts a MessageNotification to and from a JSON object with optional nested "user" and
 * "seen_at" members. Each member is passed to the adapter that Gson holds for User or NBDate. Both
 * adapters are fetched once in the constructor and reused for every write and read. write omits
 * null members. read accepts members in any order, skips unknown keys, and leaves a field
 * unchanged on JSON null. A member whose nested read fails is logged and skipped, and only a
 * JsonUngracefulException is rethrown.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MessageNotification_StaticGsonTypeAdapter extends TypeAdapter<MessageNotification> {

    /**
     * Taken from the Gson instance passed in, so whatever User adapter that instance has
     * registered is the one that handles the user member.
     */
    private final TypeAdapter<User> mAdapter_User;

    /**
     * Resolved the same way as the User adapter; the seen_at member is delegated to it in both
     * directions.
     */
    private final TypeAdapter<NBDate> mAdapter_NBDate;

    private final ObjectConstructor<MessageNotification> mObjectConstructor;

    public MessageNotification_StaticGsonTypeAdapter(Gson gson, TypeToken<MessageNotification> typeToken, ObjectConstructor<MessageNotification> pObjectConstructor) {
        super();
        this.mAdapter_User = gson.getAdapter(TypeToken.get(User.class));
        this.mAdapter_NBDate = gson.getAdapter(TypeToken.get(NBDate.class));
        this.mObjectConstructor = pObjectConstructor;
    }

    @Override
    public void write(JsonWriter jsonWriter, MessageNotification pojo) throws IOException {
        jsonWriter.beginObject();
        // A null user or seen_at produces no key at all instead of an explicit JSON null.
        User member_user = pojo.user;
        if (member_user != null) {
            /* user */
            jsonWriter.name("user");
            this.mAdapter_User.write(jsonWriter, member_user);
        }
        NBDate member_seen_at = pojo.seen_at;
        if (member_seen_at != null) {
            /* seen_at */
            jsonWriter.name("seen_at");
            this.mAdapter_NBDate.write(jsonWriter, member_seen_at);
        }
        jsonWriter.endObject();
    }

    @Override
    public MessageNotification read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Fields start as the constructor leaves them, and only the keys present in the input
        // overwrite them.
        MessageNotification pojo = mObjectConstructor.construct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Keys are matched exactly, so the input must spell seen_at with its underscore for
            // the date to be read.
            switch (_name) {
                case "user": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.user = this.mAdapter_User.read(jsonReader);
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        // Skipping after a failure lets the loop continue with the next member;
                        // the END_OBJECT check keeps skipValue from being called on this object's
                        // closing brace.
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "seen_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.seen_at = this.mAdapter_NBDate.read(jsonReader);
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                default:
                    // The whole value of an unrecognised key is skipped, so extra server fields do
                    // not break parsing.
                    jsonReader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        jsonReader.endObject();
        return pojo;
    }
}

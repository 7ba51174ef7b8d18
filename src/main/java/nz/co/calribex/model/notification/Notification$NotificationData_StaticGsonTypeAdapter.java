/*
 * Serializes Notification.NotificationData to and from a JSON object with snake_case keys, as a
 * Gson TypeAdapter. write emits each String only when it is non-null, but always emits the boolean
 * and the int. read builds an instance through the injected ObjectConstructor, then dispatches on
 * each key name, assigning recognized values and skipping unknown ones. A malformed member is
 * logged and skipped so the rest of the object still loads, while JsonUngracefulException is
 * passed straight up to the caller.
 */
package nz.co.calribex.model.notification;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.github.gfx.static_gson.ParserHelper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Notification$NotificationData_StaticGsonTypeAdapter extends TypeAdapter<Notification.NotificationData> {
    /**
     * The only state kept; the Gson and TypeToken constructor arguments are discarded.
     */
    private final ObjectConstructor<Notification.NotificationData> objectConstructor;

    public Notification$NotificationData_StaticGsonTypeAdapter(
            Gson gson,
            TypeToken<Notification.NotificationData> type,
            ObjectConstructor<Notification.NotificationData> objectConstructor
    ) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Notification.NotificationData value) throws IOException {
        out.beginObject();

        String messageLine1 = value.messageLine1;
        // A null String leaves its key out entirely, so reading the output back leaves that field
        // at its constructed default.
        if (messageLine1 != null) {
            out.name("message_line_1");
            out.value(messageLine1);
        }

        String messageLine2 = value.messageLine2;
        if (messageLine2 != null) {
            out.name("message_line_2");
            out.value(messageLine2);
        }

        // Primitives have no null state and are always written; for example, an unset userId
        // appears as "user_id":0.
        boolean postCanBeLiked = value.postCanBeLiked;
        out.name("post_can_be_liked");
        out.value(postCanBeLiked);

        String avatarUrl = value.avatarUrl;
        if (avatarUrl != null) {
            out.name("avatar_url");
            out.value(avatarUrl);
        }

        int userId = value.userId;
        out.name("user_id");
        out.value(userId);

        String userName = value.userName;
        if (userName != null) {
            out.name("user_name");
            out.value(userName);
        }

        String url = value.url;
        if (url != null) {
            out.name("url");
            out.value(url);
        }

        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Notification.NotificationData read(JsonReader in) throws IOException {
        // A JSON null maps to a null object, not an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Notification.NotificationData object = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            // Matching is on the exact key text, so "messageLine1" in camel case falls to the
            // default branch; a repeated key overwrites the earlier assignment.
            switch (in.nextName()) {
                case "message_line_1":
                    // A null member is consumed and leaves the field untouched.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.messageLine1 = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skipping the rejected value keeps the reader positioned at the next key;
                        // the END_OBJECT test avoids consuming the closing brace that endObject
                        // needs.
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "message_line_2":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.messageLine2 = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "post_can_be_liked":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Boolean parsing goes through ParserHelper rather than nextBoolean, and
                        // the last argument is the field's current value.
                        boolean value = ParserHelper.nextRelaxedBoolean(in, false, false, object.postCanBeLiked);
                        object.postCanBeLiked = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "avatar_url":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.avatarUrl = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "user_id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The long is narrowed to int by dropping the high bits; for example,
                        // 4294967297 (2^32 + 1) becomes 1.
                        int value = (int) in.nextLong();
                        object.userId = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // A failed number parse is skipped and logged, so userId keeps its
                        // previous value, which is 0 on a first read unless the constructor sets
                        // something else.
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "user_name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.userName = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "url":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.url = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                default:

                    // Unrecognized keys are skipped whole, nested objects and arrays included.
                    in.skipValue();
            }
        }
        // Runs only after hasNext is false, so every member has been consumed or skipped by this
        // point.
        in.endObject();
        return object;
    }

}

/*
 * Converts Notification to and from JSON, handing the created_at Date and the nested data object
 * to adapters fetched from Gson at construction. write outputs the int fields always and the
 * reference fields only when non-null. read constructs the instance through the injected
 * ObjectConstructor, then assigns each recognized key and skips unknown keys. A failure inside one
 * member is logged and only that member is dropped, so a bad date or nested object does not lose
 * the rest of the notification; JsonUngracefulException is rethrown instead.
 */
package nz.co.calribex.model.notification;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class Notification_StaticGsonTypeAdapter extends TypeAdapter<Notification> {
    private final TypeAdapter<Date> dateAdapter;

    private final TypeAdapter<Notification.NotificationData> notificationDataAdapter;

    private final ObjectConstructor<Notification> objectConstructor;

    public Notification_StaticGsonTypeAdapter(
            Gson gson,
            TypeToken<Notification> type,
            ObjectConstructor<Notification> objectConstructor
    ) {
        // Fetched once so that every read and write reuses them; the Gson passed in must be able
        // to supply both types, and its Date adapter decides the text form of created_at.
        this.dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
        this.notificationDataAdapter = gson.getAdapter(TypeToken.get(Notification.NotificationData.class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Notification value) throws IOException {
        out.beginObject();

        int id = value.id;
        out.name("id");
        out.value(id);

        String notifiableEntity = value.notifiableEntity;
        if (notifiableEntity != null) {
            out.name("notifiable_entity");
            out.value(notifiableEntity);
        }

        int notifiableId = value.notifiableId;
        out.name("notifiable_id");
        out.value(notifiableId);

        Date createdAt = value.createdAt;
        if (createdAt != null) {
            out.name("created_at");
            dateAdapter.write(out, createdAt);
        }

        String seenAt = value.seenAt;
        if (seenAt != null) {
            out.name("seen_at");
            out.value(seenAt);
        }

        // data is written last although it is declared second, because key order in the output is
        // fixed by this method and not by field order.
        Notification.NotificationData data = value.data;
        if (data != null) {
            out.name("data");
            notificationDataAdapter.write(out, data);
        }

        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Notification read(JsonReader in) throws IOException {
        // A JSON null reads as a null Notification.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Notification object = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Narrowing from long keeps only the low 32 bits; for example, 2147483648
                        // becomes -2147483648.
                        int value = (int) in.nextLong();
                        object.id = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skipping the failed value puts the reader back on the next key; the
                        // END_OBJECT check spares the closing brace that endObject needs.
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "notifiable_entity":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.notifiableEntity = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "notifiable_id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        int value = (int) in.nextLong();
                        object.notifiableId = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "created_at":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    // Records whether the raw value has already left the stream, which decides
                    // whether the catch below must skip it.
                    boolean createdAtConsumed = false;
                    try {
                        // Reading into a tree first consumes the whole value in one step, so a
                        // failure in the date adapter happens after the stream has moved past it.
                        JsonElement createdAtJson = TypeAdapters.JSON_ELEMENT.read(in);
                        createdAtConsumed = true;
                        Date value = dateAdapter.fromJsonTree(createdAtJson);
                        object.createdAt = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Once the value has been consumed, skipping again would eat part of the
                        // following member, so the skip runs only when the tree read itself
                        // failed.
                        if (!createdAtConsumed && in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "seen_at":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.seenAt = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "data":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The nested object is parsed by the delegate adapter; any exception it
                        // throws, other than JsonUngracefulException, drops the whole data value
                        // and leaves data as it was.
                        Notification.NotificationData value = notificationDataAdapter.read(in);
                        object.data = value;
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

                    // Unknown keys are skipped whole, including nested structures.
                    in.skipValue();
            }
        }
        in.endObject();
        return object;
    }

}

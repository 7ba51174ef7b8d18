/*
 * Converts RelatedMessage objects to and from JSON objects keyed chat_message_id and user_id,
 * reading and setting the chatMessageId and userId fields through reflection on the runtime class.
 * Writing a null value emits JSON null; otherwise user_id is always written and chat_message_id
 * only when non-null. Reading enforces no required keys. Nulls, unknown keys and unparseable
 * values are skipped, with parse failures passed to Logger.log, so anything not read keeps its
 * constructed value.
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
import java.lang.reflect.Field;

public class RelatedMessage_StaticGsonTypeAdapter extends TypeAdapter<RelatedMessage> {

    private final ObjectConstructor<RelatedMessage> objectConstructor;

    /**
     * Neither field needs a nested adapter, so only the ObjectConstructor is kept; gson and type
     * are not used.
     */
    public RelatedMessage_StaticGsonTypeAdapter(Gson gson, TypeToken<RelatedMessage> type, ObjectConstructor<RelatedMessage> ctor) {

        this.objectConstructor = ctor;
    }

    @Override
    public void write(JsonWriter out, RelatedMessage value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        {
            try {
                Field f = value.getClass().getDeclaredField("chatMessageId");
                f.setAccessible(true);
                // A boxed field can hold null, and a null chatMessageId is omitted from the output
                // rather than written as 0.
                java.lang.Integer element = (java.lang.Integer) f.get(value);
                if (element != null) {
                    out.name("chat_message_id");
                    out.value(element);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        {
            try {
                Field f = value.getClass().getDeclaredField("userId");
                f.setAccessible(true);
                // Unboxing into a primitive never yields null, so user_id is always present in the
                // output.
                int element = (int) f.get(value);
                out.name("user_id");
                out.value(element);
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        out.endObject();
    }

    @Override
    public RelatedMessage read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        RelatedMessage obj = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            String __key = in.nextName();
            switch (__key) {

                case "chat_message_id": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field f = obj.getClass().getDeclaredField("chatMessageId");
                        f.setAccessible(true);
                        // Read as long, narrowed to int and then boxed; values beyond the int
                        // range wrap, so 2147483648 becomes -2147483648.
                        Integer element = (int) in.nextLong();
                        f.set(obj, element);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // a missing or inaccessible field is ignored
                    } catch (Exception e) {
                        // On failure only the unread value is skipped, unless the closing brace is
                        // next, and the error is logged; the loop then carries on with the next
                        // key, so one bad value does not lose the rest of the object.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "user_id": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field f = obj.getClass().getDeclaredField("userId");
                        f.setAccessible(true);
                        int element = (int) in.nextLong();
                        f.set(obj, element);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // a missing or inaccessible field is ignored
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                default: {
                    in.skipValue();
                    break;
                }
            }

        }
        in.endObject();
        // No required-field check follows, so an empty object {} yields a RelatedMessage holding
        // only its constructed values.
        return obj;
    }
}

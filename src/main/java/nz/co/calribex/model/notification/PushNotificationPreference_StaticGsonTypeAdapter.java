/*
 * Reads and writes PushNotificationPreference as a JSON object with the keys "label", "value" and
 * "target". write leaves out null Strings and always writes the boolean. read creates the instance
 * through the injected ObjectConstructor, then fills fields key by key and skips unknown keys. A
 * member that fails to parse is logged and skipped, leaving that field at its prior value, while
 * JsonUngracefulException propagates unchanged.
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

public class PushNotificationPreference_StaticGsonTypeAdapter extends TypeAdapter<PushNotificationPreference> {
    /**
     * The only state retained; gson and type are accepted but not stored.
     */
    private final ObjectConstructor<PushNotificationPreference> objectConstructor;

    public PushNotificationPreference_StaticGsonTypeAdapter(
            Gson gson,
            TypeToken<PushNotificationPreference> type,
            ObjectConstructor<PushNotificationPreference> objectConstructor
    ) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, PushNotificationPreference value) throws IOException {
        out.beginObject();

        String label = value.label;
        if (label != null) {
            out.name("label");
            out.value(label);
        }

        // Named v because the parameter already uses the name value; the primitive is always
        // written, as false when unset.
        boolean v = value.value;
        out.name("value");
        out.value(v);

        String target = value.target;
        if (target != null) {
            out.name("target");
            out.value(target);
        }

        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public PushNotificationPreference read(JsonReader in) throws IOException {
        // A JSON null gives a null result instead of an empty preference.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        PushNotificationPreference object = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            // Keys may appear in any order, and a repeated key overwrites the earlier value.
            switch (in.nextName()) {
                case "label":
                    // A null is consumed and leaves the field as the constructor set it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.label = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skipping the unparsed value realigns the reader on the next key; the
                        // END_OBJECT test keeps the closing brace for endObject.
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "value":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Parsed through ParserHelper rather than nextBoolean, with the field's
                        // current value passed as the last argument.
                        boolean value = ParserHelper.nextRelaxedBoolean(in, false, false, object.value);
                        object.value = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "target":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        String value = in.nextString();
                        object.target = value;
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

                    // Unrecognized keys are skipped whole, so extra server fields do not break
                    // parsing.
                    in.skipValue();
            }
        }
        in.endObject();
        return object;
    }

}

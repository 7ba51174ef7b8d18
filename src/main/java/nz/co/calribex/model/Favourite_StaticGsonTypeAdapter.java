/*
 * Converts Favourite objects to and from JSON for Gson, using keys spelled exactly like the
 * fields. write emits a JSON null for a null Favourite. Otherwise it always writes the three int
 * fields and writes created_at only when it is non-null. read mirrors this: it accepts keys in any
 * order and ignores unknown ones. A failure on one key is logged and that value skipped, except
 * JsonUngracefulException, which propagates. No field is required, so {} reads as a Favourite
 * holding only what the object constructor set.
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

public class Favourite_StaticGsonTypeAdapter extends TypeAdapter<Favourite> {
    /**
     * Supplies the instance that each read fills in. It is the only thing the constructor keeps,
     * as no field needs a delegate adapter.
     */
    private final ObjectConstructor<Favourite> objectConstructor;

    @SuppressWarnings("unchecked")
    public Favourite_StaticGsonTypeAdapter(Gson gson, TypeToken<Favourite> type, ObjectConstructor<Favourite> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    /**
     * Because of the null check, a null Favourite becomes a JSON null instead of value.id being
     * dereferenced.
     */
    @Override public void write(JsonWriter writer, Favourite value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        int id = value.id;
        writer.name("id");
        writer.value(id);

        int user = value.user;
        writer.name("user");
        writer.value(user);

        int message = value.message;
        writer.name("message");
        writer.value(message);

        String created_at = value.created_at;
        // created_at is omitted when null. read treats an absent key and an explicit null the same
        // way.
        if (created_at != null) {
            writer.name("created_at");
            writer.value(created_at);
        }
        writer.endObject();
    }


    /**
     * Returns null for a JSON null. Each known key assigns its field. A null value is consumed and
     * leaves the field untouched, and a repeated key overwrites the earlier value.
     */
    @Override
    public Favourite read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        Favourite result = objectConstructor.construct();
        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            switch(name) {
                case "id": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The int cast keeps only the low 32 bits, so 4294967297 reads as 1. A
                        // quoted integer such as "7" is also accepted by nextLong.
                        result.id = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skips the value the failed read stopped at, but never the closing brace,
                        // which endObject must consume.
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "user": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // Same parsing and truncation as id.
                        result.user = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "message": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.message = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "created_at": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // A JSON number here is accepted and kept in its string form.
                        result.created_at = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                default:
                    // Unknown keys are dropped along with their whole value.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // There is no required-field check, so any or all fields may be missing.
        return result;
    }
}

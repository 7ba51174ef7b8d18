/*
 * Serializes BasicGroup to JSON and back for Gson, using the field names as keys. write always
 * emits id, because it is a primitive, and drops null strings. read builds the object through the
 * supplied ObjectConstructor and assigns each recognised key, logging and skipping a value that
 * fails to parse instead of aborting.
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

public class BasicGroup_StaticGsonTypeAdapter extends TypeAdapter<BasicGroup> {
    private final ObjectConstructor<BasicGroup> objectConstructor;

    public BasicGroup_StaticGsonTypeAdapter(Gson gson,
            TypeToken<BasicGroup> type, ObjectConstructor<BasicGroup> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, BasicGroup value) throws IOException {
        // A null group is written as JSON null, which read turns back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        // id is written even when never set, so such a group serializes with "id":0.
        int id = value.id;
        out.name("id");
        out.value(id);

        String name = value.name;
        if (name != null) {
            out.name("name");
            out.value(name);
        }

        String slug = value.slug;
        if (slug != null) {
            out.name("slug");
            out.value(slug);
        }

        String description = value.description;
        if (description != null) {
            out.name("description");
            out.value(description);
        }

        out.endObject();
    }

    @Override
    public BasicGroup read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        BasicGroup basicGroupInstance = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String _name = in.nextName();
            switch (_name) {
                case "id":
                    // A JSON null for id leaves the int field as constructed.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // The long is narrowed to int by keeping its low 32 bits, so 4294967297
                        // becomes 1 and 2147483648 becomes -2147483648.
                        basicGroupInstance.id = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        // Rethrown as is, so the general handler below cannot swallow it.
                        throw e;
                    } catch (Exception e) {
                        // Skipping the unread value realigns the reader on the next key; nothing
                        // is skipped when the reader already stands at the closing brace.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // A numeric value is accepted and kept as its text, e.g. 12 becomes "12";
                        // an object or array throws and is skipped by the handler.
                        basicGroupInstance.name = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "slug":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        basicGroupInstance.slug = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "description":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        basicGroupInstance.description = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                // Unrecognised keys are skipped, so extra fields do not break parsing.
                default:
                    in.skipValue();
            }
        }
        // Consumes the closing brace; a group is returned even if no key matched, with every field
        // as constructed.
        in.endObject();
        return basicGroupInstance;
    }

}

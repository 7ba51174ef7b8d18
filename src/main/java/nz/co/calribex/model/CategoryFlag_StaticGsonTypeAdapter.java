/*
 * Converts CategoryFlag to and from a JSON object with label and description keys for Gson. write
 * drops null strings and writes JSON null for a null flag. read builds the instance with the
 * supplied ObjectConstructor and ignores other keys. It logs and skips any value that cannot be
 * read as a string, leaving that field as constructed.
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

public class CategoryFlag_StaticGsonTypeAdapter extends TypeAdapter<CategoryFlag> {
    private final ObjectConstructor<CategoryFlag> objectConstructor;

    public CategoryFlag_StaticGsonTypeAdapter(Gson gson,
            TypeToken<CategoryFlag> type, ObjectConstructor<CategoryFlag> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, CategoryFlag value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        String label = value.label;
        if (label != null) {
            out.name("label");
            out.value(label);
        }

        String description = value.description;
        if (description != null) {
            out.name("description");
            out.value(description);
        }

        out.endObject();
    }

    @Override
    public CategoryFlag read(JsonReader in) throws IOException {
        // JSON null maps back to a null flag, mirroring write.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        CategoryFlag categoryFlagInstance = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String _name = in.nextName();
            switch (_name) {
                case "label":
                    // A null label is treated like an absent one.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // A number here is kept as its text; an object, array or boolean fails and
                        // is handled below.
                        categoryFlagInstance.label = in.nextString();
                    } catch (JsonUngracefulException e) {
                        // Passed through rather than logged like other failures.
                        throw e;
                    } catch (Exception e) {
                        // Skips the unreadable value so the loop can read the next key, unless the
                        // reader has already reached the closing brace.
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
                        categoryFlagInstance.description = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                // Keys other than label and description are skipped whole.
                default:
                    in.skipValue();
            }
        }
        // An object with neither key still yields a flag whose fields are as constructed.
        in.endObject();
        return categoryFlagInstance;
    }

}

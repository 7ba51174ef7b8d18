/*
 * Converts File objects to and from JSON for Gson, using the keys name, relativePath and
 * iPhoneUri, spelled exactly like the fields. All three are optional strings: write leaves out a
 * null field, and read leaves a missing or null key at the constructed value. A failure on one
 * key, other than JsonUngracefulException, is logged and the value skipped, so one bad entry does
 * not stop the rest of the object from being read.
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

public class File_StaticGsonTypeAdapter extends TypeAdapter<File> {
    /**
     * Supplies the instance that each read fills in.
     */
    private final ObjectConstructor<File> objectConstructor;

    @SuppressWarnings("unchecked")
    public File_StaticGsonTypeAdapter(Gson gson, TypeToken<File> type, ObjectConstructor<File> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    /**
     * Emits only non-null fields, so a File whose three fields are all null is written as {}.
     */
    @Override public void write(JsonWriter writer, File value) throws IOException {
        writer.beginObject();
        String name = value.name;
        if (name != null) {
            writer.name("name");
            writer.value(name);
        }

        String relativePath = value.relativePath;
        if (relativePath != null) {
            writer.name("relativePath");
            writer.value(relativePath);
        }

        String iPhoneUri = value.iPhoneUri;
        if (iPhoneUri != null) {
            writer.name("iPhoneUri");
            writer.value(iPhoneUri);
        }
        writer.endObject();
    }


    @Override
    public File read(JsonReader reader) throws IOException {
        // A JSON null yields null without constructing a File.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        File result = objectConstructor.construct();
        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            switch(name) {
                case "name": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // nextString accepts a JSON number, so 12 is stored as "12". An object,
                        // array or boolean throws and is skipped below.
                        result.name = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Discards the value that failed to parse, unless the next token is
                        // already the closing brace that endObject needs.
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "relativePath": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.relativePath = reader.nextString();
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
                case "iPhoneUri": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.iPhoneUri = reader.nextString();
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
                    // Keys other than the three fields are ignored, and skipValue consumes their
                    // whole value.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Returns the instance even when no key was present, because no field is required.
        return result;
    }
}

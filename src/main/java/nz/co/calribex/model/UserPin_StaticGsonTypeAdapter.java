/*
 * Converts UserPin to and from JSON with explicit per-field code. write emits description, name,
 * image_path, image_url and id, omitting null strings. read accepts the same five keys and skips
 * any others. During read, a bad value for a key is logged and skipped, leaving that field as it
 * was, while JsonUngracefulException ends the parse.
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

public class UserPin_StaticGsonTypeAdapter extends TypeAdapter<UserPin> {

    /**
     * Supplies the instance that read fills; fields whose keys are absent keep the values it gave
     * them.
     */
    private final ObjectConstructor<UserPin> objectConstructor;

    public UserPin_StaticGsonTypeAdapter(Gson gson, TypeToken<UserPin> typeToken, ObjectConstructor<UserPin> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    /**
     * String fields are emitted only when non-null, while id is always written. A pin with id 7
     * and nothing else becomes {"id":7}.
     */
    @Override
    public void write(final JsonWriter writer, final UserPin object) throws IOException {
        writer.beginObject();

        {
            final String description = object.description;
            {
                if (description != null) {
                    writer.name("description");
                    writer.value(description);
                }
            }
        }

        {
            final String name = object.name;
            {
                if (name != null) {
                    writer.name("name");
                    writer.value(name);
                }
            }
        }

        {
            final String imagePath = object.imagePath;
            {
                if (imagePath != null) {
                    writer.name("image_path");
                    writer.value(imagePath);
                }
            }
        }

        {
            final String imageUrl = object.imageUrl;
            {
                if (imageUrl != null) {
                    writer.name("image_url");
                    writer.value(imageUrl);
                }
            }
        }

        {
            // Written last, after the strings; key order in the output is fixed by the order of
            // these blocks.
            final int id = object.id;
            {
                writer.name("id");
                writer.value(id);
            }
        }

        writer.endObject();
    }

    /**
     * A top-level JSON null yields null. Otherwise the constructed instance is filled from the
     * known keys, and an empty object {} returns it with its constructed values.
     */
    @Override
    public UserPin read(final JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        final UserPin object = this.objectConstructor.construct();

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Each occurrence of a key overwrites the field, so the last non-null value for a
            // duplicated key wins.
            switch (name) {
                case "description": {
                    // A JSON null is consumed and the field left as it was instead of being set to
                    // null; every case below opens the same way.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    // Failures other than JsonUngracefulException are recovered from. The
                    // offending value is skipped unless the next token is END_OBJECT, so the
                    // closing brace stays for endObject. The error is then logged and the loop
                    // continues with this field unchanged.
                    try {
                        object.description = reader.nextString();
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
                case "name": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.name = reader.nextString();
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
                case "image_path": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.imagePath = reader.nextString();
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
                case "image_url": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.imageUrl = reader.nextString();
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
                case "id": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The int cast keeps only the low 32 bits of the long, so 4294967297 (2^32
                        // + 1) becomes 1.
                        object.id = (int) reader.nextLong();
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
                // Unknown keys are consumed with their whole value, nested or not, leaving the
                // instance untouched.
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace the recovery paths deliberately left unread.
        reader.endObject();
        return object;
    }

}

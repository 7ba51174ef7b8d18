/*
 * Serializes Image.Meta to a JSON object with height, width and path, and parses such an object
 * back. write always emits the two int fields and emits path only when it is non-null. read
 * creates the instance through the supplied constructor and fills matching keys in whatever order
 * they arrive. A bad value for one key is logged and skipped, so the other keys still load and
 * that field keeps its prior value.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unchecked")
public class Image$Meta_StaticGsonTypeAdapter extends TypeAdapter<Image.Meta> {
    /**
     * Provides the blank Meta that read populates; keys missing from the JSON leave its initial
     * values in place.
     */
    private final ObjectConstructor<Image.Meta> objectConstructor;

    public Image$Meta_StaticGsonTypeAdapter(Gson gson, TypeToken<Image.Meta> type, ObjectConstructor<Image.Meta> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public void write(JsonWriter out, Image.Meta value) throws IOException {
        out.beginObject();

        int height = value.height;
        out.name("height");
        out.value(height);

        int width = value.width;
        out.name("width");
        out.value(width);

        String path = value.path;
        if (path != null) {
            out.name("path");
            out.value(path);
        }

        out.endObject();
    }

    @SuppressWarnings({"unused", "UnusedAssignment", "LoopStatementThatDoesntLoop", "LoopOverArray"})
    @Override
    public Image.Meta read(JsonReader in) throws IOException {
        // A top-level JSON null is consumed and mapped to a null Meta.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Image.Meta object = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "path":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.path = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // The offending value is skipped so the next loop pass starts on a name,
                        // unless the object has already ended.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "height":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // A whole number such as 480, or the string "480", is accepted, while
                        // 480.5 throws and leaves height unchanged.
                        object.height = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "width":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.width = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                default:
                    // Keys other than path, height and width are ignored, and their values are
                    // consumed whatever their shape.
                    in.skipValue();
                    break;
            }
        }
        // This consumes the closing brace so the caller's reader continues after this object.
        in.endObject();

        return object;
    }
}

/*
 * Reads and writes Post.JsonExtra as a JSON object using Gson's streaming reader and writer,
 * handling only the soldToUserId key. On write, the key is left out when its value is null. On
 * read, each new instance comes from the ObjectConstructor passed in. Unknown keys are skipped,
 * and a value that cannot be parsed is logged and dropped.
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

public class Post$JsonExtra_StaticGsonTypeAdapter extends TypeAdapter<Post.JsonExtra> {

    /**
     * Builds the empty JsonExtra that read fills. The Gson and TypeToken constructor arguments are
     * not kept.
     */
    private final ObjectConstructor<Post.JsonExtra> objectConstructor;

    public Post$JsonExtra_StaticGsonTypeAdapter(Gson gson, TypeToken<Post.JsonExtra> objToken, ObjectConstructor<Post.JsonExtra> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Post.JsonExtra value) throws IOException {
        out.beginObject();
            Integer soldToUserId = value.soldToUserId;
            // A null soldToUserId produces no key at all rather than a JSON null, so `{}` is
            // written.
            if (soldToUserId != null) {
                out.name("soldToUserId");
                out.value(soldToUserId);
            }
        out.endObject();
    }

    @Override
    public Post.JsonExtra read(JsonReader in) throws IOException {
        // A JSON null where the object should be yields a null JsonExtra, not an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Post.JsonExtra ret = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            String _name = in.nextName();
            switch (_name) {
                case "soldToUserId": {
                    // An explicit null is consumed and leaves soldToUserId null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The value is read as a long and narrowed to int, so out-of-range numbers
                        // wrap: 4294967297 becomes 1.
                        ret.soldToUserId = (int) in.nextLong();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                default: {
                    // Unrecognised keys must have their values consumed, or the next nextName call
                    // would fail.
                    in.skipValue();
                }
            }
        }
        in.endObject();
        return ret;
    }

}

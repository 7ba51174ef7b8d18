/*
 * Converts Image to and from JSON, delegating the nested meta object to the Meta adapter obtained
 * from Gson at construction. write always emits "id" from imageId, and emits url and meta only
 * when they are non-null. read starts from a constructor-made Image and assigns id, url and meta
 * as their keys appear, accepting "full_size_url" as a second spelling of url. Per-field failures
 * are logged and skipped, so a malformed meta does not lose the id or url.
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
public class Image_StaticGsonTypeAdapter extends TypeAdapter<Image> {
    private final ObjectConstructor<Image> objectConstructor;
    /**
     * Cached once in the constructor and shared by write and read for the nested meta object.
     */
    private final TypeAdapter<Image.Meta> metaAdapter;

    public Image_StaticGsonTypeAdapter(Gson gson, TypeToken<Image> type, ObjectConstructor<Image> objectConstructor) {
        metaAdapter = gson.getAdapter(TypeToken.get(Image.Meta.class));
        this.objectConstructor = objectConstructor;
    }

    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public void write(JsonWriter out, Image value) throws IOException {
        out.beginObject();
        // imageId is written even when it still holds an unset marker, for example -1.
        int imageId = value.imageId;
        out.name("id");
        out.value(imageId);

        String url = value.url;
        if (url != null) {
            out.name("url");
            out.value(url);
        }

        Image.Meta meta = value.meta;
        if (meta != null) {
            out.name("meta");
            metaAdapter.write(out, meta);
        }

        out.endObject();
    }

    @SuppressWarnings({"unused", "UnusedAssignment", "LoopStatementThatDoesntLoop", "LoopOverArray"})
    @Override
    public Image read(JsonReader in) throws IOException {
        // A null token is consumed and yields a null Image rather than an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Image object = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.imageId = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                // Both spellings fall into one branch; if both appear, whichever comes later in
                // the object sets url.
                case "url":
                case "full_size_url":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.url = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "meta":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // The nested object is read by the Meta adapter, so an unknown key inside
                        // meta is skipped there rather than here.
                        object.meta = metaAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // When meta fails, the leftover value is skipped and the field stays as
                        // constructed, while url and id parsing continue.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return object;
    }
}

/*
 * Converts Point values to and from JSON objects with the float keys "lat" and "lon", as a Gson
 * TypeAdapter. write always emits both keys. read builds an instance through the injected
 * ObjectConstructor, then walks the object key by key, filling the recognized fields and skipping
 * everything else. A value that fails to parse is logged and skipped, so the other field still
 * loads; JsonUngracefulException is the one failure rethrown unchanged.
 */
package nz.co.calribex.model.map;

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

public class Point_StaticGsonTypeAdapter extends TypeAdapter<Point> {
    /**
     * Supplies the fresh Point that read fills; the gson and type constructor arguments are not
     * kept.
     */
    private final ObjectConstructor<Point> objectConstructor;

    public Point_StaticGsonTypeAdapter(
            Gson gson,
            TypeToken<Point> type,
            ObjectConstructor<Point> objectConstructor
    ) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Point value) throws IOException {
        out.beginObject();

        float lat = value.lat;
        out.name("lat");
        out.value(lat);

        float lon = value.lon;
        out.name("lon");
        out.value(lon);

        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Point read(JsonReader in) throws IOException {
        // A JSON null yields a null Point rather than one left at its defaults.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Point object = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value, so
            // {"lat":1,"lat":2} leaves lat at 2.
            switch (in.nextName()) {
                case "lat":
                    // A null member is consumed and the field keeps whatever value the constructor
                    // gave it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The double is narrowed to float, so digits beyond float precision are
                        // dropped.
                        float value = (float) in.nextDouble();
                        object.lat = value;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skipping the rejected value leaves the reader on the next key for
                        // nextName; the END_OBJECT check spares the closing brace that endObject
                        // needs.
                        if (in.peek() != JsonToken.END_OBJECT) {

                            in.skipValue();
                        }

                        Logger.log(e);
                    }
                    break;
                case "lon":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        float value = (float) in.nextDouble();
                        object.lon = value;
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

                    in.skipValue();
            }
        }
        in.endObject();
        return object;
    }

}

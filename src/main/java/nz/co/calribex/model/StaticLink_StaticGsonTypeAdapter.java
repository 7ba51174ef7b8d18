/*
 * Converts StaticLink objects to and from JSON objects with the string keys sub_heading, title and
 * url, assigning the public fields directly. Writing omits any null field, so an object with all
 * three null becomes {}. Reading skips unknown keys and explicit nulls and requires no key. A
 * value that fails to parse is skipped and passed to Logger.log, leaving that field at its
 * constructed value.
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

public class StaticLink_StaticGsonTypeAdapter extends TypeAdapter<StaticLink> {

    private final ObjectConstructor<StaticLink> objectConstructor;

    /**
     * All three fields are plain strings needing no nested adapter, so gson and type are not used.
     */
    public StaticLink_StaticGsonTypeAdapter(Gson gson, TypeToken<StaticLink> type, ObjectConstructor<StaticLink> ctor) {

        this.objectConstructor = ctor;
    }

    /**
     * Keys come out in the fixed order sub_heading, title, url, whatever order they had when read.
     */
    @Override
    public void write(JsonWriter out, StaticLink value) throws IOException {
        out.beginObject();
        {
            java.lang.String element = value.subHeading;
            if (element != null) {
                out.name("sub_heading");
                out.value(element);
            }
        }
        {
            java.lang.String element = value.title;
            if (element != null) {
                out.name("title");
                out.value(element);
            }
        }
        {
            java.lang.String element = value.url;
            if (element != null) {
                out.name("url");
                out.value(element);
            }
        }
        out.endObject();
    }

    /**
     * Returns null for a JSON null; otherwise consumes one object with keys in any order, and a
     * repeated key overwrites the earlier value.
     */
    @Override
    public StaticLink read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        StaticLink obj = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            String __key = in.nextName();
            switch (__key) {

                case "sub_heading": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // nextString also accepts a JSON number and returns its text, so a numeric
                        // value is kept as a string.
                        java.lang.String element = in.nextString();
                        obj.subHeading = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Only the bad value is skipped, and not at all when the reader already
                        // stands at the closing brace; the exception is logged and the loop
                        // continues.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "title": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        java.lang.String element = in.nextString();
                        obj.title = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "url": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        java.lang.String element = in.nextString();
                        obj.url = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                default: {
                    // An unknown key has its value skipped whole.
                    in.skipValue();
                    break;
                }
            }

        }
        // Consumes the closing brace so the reader is left after this object.
        in.endObject();
        return obj;
    }
}

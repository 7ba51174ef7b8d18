/*
 * Converts a MoreMenuItem to and from a JSON object. write always emits is_new, then emits title
 * and url only when they are non-null. read accepts members in any order and skips unknown keys.
 * It reads is_new through ParserHelper's relaxed boolean parser rather than a strict boolean read.
 * JSON nulls leave a field as constructed, ordinary failures are logged and the value is skipped,
 * and JsonUngracefulException is rethrown.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.github.gfx.static_gson.ParserHelper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MoreMenuItem_StaticGsonTypeAdapter extends TypeAdapter<MoreMenuItem> {

    /**
     * Produces the empty item that read fills in.
     */
    private final ObjectConstructor<MoreMenuItem> mObjectConstructor;

    public MoreMenuItem_StaticGsonTypeAdapter(Gson gson, TypeToken<MoreMenuItem> typeToken, ObjectConstructor<MoreMenuItem> pObjectConstructor) {
        super();
        this.mObjectConstructor = pObjectConstructor;
    }

    @Override
    public void write(JsonWriter jsonWriter, MoreMenuItem pojo) throws IOException {
        jsonWriter.beginObject();
        // isNew is a primitive, so it is written on every call, as false when it was never set.
        boolean member_isNew = pojo.isNew;
        /* is_new */
        jsonWriter.name("is_new");
        jsonWriter.value(member_isNew);
        String member_title = pojo.title;
        if (member_title != null) {
            /* title */
            jsonWriter.name("title");
            jsonWriter.value(member_title);
        }
        String member_url = pojo.url;
        if (member_url != null) {
            /* url */
            jsonWriter.name("url");
            jsonWriter.value(member_url);
        }
        jsonWriter.endObject();
    }

    @Override
    public MoreMenuItem read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        MoreMenuItem pojo = mObjectConstructor.construct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // The string switch matches keys exactly and case-sensitively.
            switch (_name) {
                case "url": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.url = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "title": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.title = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_new": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // Reads the flag with ParserHelper.nextRelaxedBoolean instead of
                        // nextBoolean, passing the field's current value as the final argument.
                        pojo.isNew = ParserHelper.nextRelaxedBoolean(jsonReader, false, false, pojo.isNew);
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        // The END_OBJECT check keeps skipValue off the closing brace, so the loop
                        // can still end cleanly with endObject.
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                default:
                    // The entire value of an unknown key is skipped, nested structure included.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return pojo;
    }
}

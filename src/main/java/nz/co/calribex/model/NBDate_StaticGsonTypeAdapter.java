/*
 * Converts an NBDate to and from a JSON object with string "date" and "timezone" members and an
 * integer "timezone_type". write emits date and timezone only when they are non-null, and always
 * emits timezone_type. read fills the fields from members in any order, ignoring unknown keys and
 * JSON nulls. Failures other than JsonUngracefulException are logged and the value is skipped, so
 * one bad member does not lose the rest of the date.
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

public class NBDate_StaticGsonTypeAdapter extends TypeAdapter<NBDate> {

    /**
     * Creates the blank NBDate that read populates; keys missing from the input leave its fields
     * untouched.
     */
    private final ObjectConstructor<NBDate> mObjectConstructor;

    public NBDate_StaticGsonTypeAdapter(Gson gson, TypeToken<NBDate> typeToken, ObjectConstructor<NBDate> pObjectConstructor) {
        super();
        this.mObjectConstructor = pObjectConstructor;
    }

    @Override
    public void write(JsonWriter jsonWriter, NBDate pojo) throws IOException {
        jsonWriter.beginObject();
        // Null strings are left out of the output rather than written as JSON null.
        String member_date = pojo.date;
        if (member_date != null) {
            /* date */
            jsonWriter.name("date");
            jsonWriter.value(member_date);
        }
        // timezone_type is a primitive int, so it appears in every written object, as 0 when it
        // was never set.
        int member_timezone_type = pojo.timezone_type;
        /* timezone_type */
        jsonWriter.name("timezone_type");
        jsonWriter.value(member_timezone_type);
        String member_timezone = pojo.timezone;
        if (member_timezone != null) {
            /* timezone */
            jsonWriter.name("timezone");
            jsonWriter.value(member_timezone);
        }
        jsonWriter.endObject();
    }

    @Override
    public NBDate read(JsonReader jsonReader) throws IOException {
        // A JSON null where the object should be yields a null NBDate, and the null token is
        // consumed.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        NBDate pojo = mObjectConstructor.construct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Keys are matched exactly; a differently cased key such as "Date" falls through to
            // default and is skipped.
            switch (_name) {
                case "timezone": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // nextString also returns a JSON number's text, so "timezone": 1 becomes
                        // the string "1".
                        pojo.timezone = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        // The value is skipped only while the reader is not at the closing brace,
                        // which keeps the reader aligned for the next key.
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "date": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.date = jsonReader.nextString();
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
                case "timezone_type": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // nextLong accepts either a number or a numeric string such as "3"; a
                        // fractional value such as 3.5 throws, is logged, and leaves timezone_type
                        // unchanged.
                        pojo.timezone_type = (int) jsonReader.nextLong();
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
                default: {
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so they never disturb the fields read after them.
                    jsonReader.skipValue();
                }
            }
        }
        // Consumes the closing brace so the enclosing adapter can continue reading after this
        // object.
        jsonReader.endObject();
        return pojo;
    }
}

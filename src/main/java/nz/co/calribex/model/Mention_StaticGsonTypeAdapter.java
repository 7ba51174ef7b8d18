/*
 * Converts a Mention to and from JSON. write emits type, url and name only when they are non-null,
 * then always emits id, in that order. read handles members in any order: it switches on the
 * name's hash code, confirms the match with equals, and parses the value in place, so each case
 * both identifies its field and reads it. A name that matches nothing, including one whose hash
 * collides with a known name, has its value skipped. JSON nulls leave fields as constructed,
 * ordinary parse failures are logged and skipped, and JsonUngracefulException is rethrown.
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

public class Mention_StaticGsonTypeAdapter extends TypeAdapter<Mention> {

    /**
     * Supplies the empty Mention that read populates; omitted keys leave its fields as
     * constructed.
     */
    private final ObjectConstructor<Mention> mObjectConstructor;

    public Mention_StaticGsonTypeAdapter(Gson gson, TypeToken<Mention> typeToken, ObjectConstructor<Mention> pObjectConstructor) {
        super();
        this.mObjectConstructor = pObjectConstructor;
    }

    @Override
    public void write(JsonWriter jsonWriter, Mention pojo) throws IOException {
        jsonWriter.beginObject();
        String member_type = pojo.type;
        if (member_type != null) {
            /* type */
            jsonWriter.name("type");
            jsonWriter.value(member_type);
        }
        String member_url = pojo.url;
        if (member_url != null) {
            /* url */
            jsonWriter.name("url");
            jsonWriter.value(member_url);
        }
        String member_name = pojo.name;
        if (member_name != null) {
            /* name */
            jsonWriter.name("name");
            jsonWriter.value(member_name);
        }
        // id is a primitive, so it is emitted even when it was never assigned, as 0.
        int member_id = pojo.id;
        /* id */
        jsonWriter.name("id");
        jsonWriter.value(member_id);
        jsonWriter.endObject();
    }

    @Override
    public Mention read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null becomes a null Mention, and the null token is consumed.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        Mention pojo = mObjectConstructor.construct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Each case is selected by hash alone and then checked with equals, because a hash
            // match by itself does not prove the name is the expected one.
            switch (_name.hashCode()) {
                case 3373707: {
                    if (_name.equals("name")) {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            // This break leaves the switch without touching the field, since
                            // nextNull has already consumed the value.
                            break;
                        }
                        try {
                            pojo.name = jsonReader.nextString();
                        } catch (JsonUngracefulException ex) {
                            throw ex;
                        } catch (Exception ex) {
                            // After a failed read the value may still be pending, so it is skipped
                            // to keep the reader in step; the check avoids calling skipValue on
                            // the object's closing brace.
                            if (jsonReader.peek() != JsonToken.END_OBJECT) {
                                jsonReader.skipValue();
                            }
                            Logger.log(ex);
                        }
                        break;
                    }
                    // The hash matched but the name did not, so the value must still be consumed
                    // here, or the next nextName call would meet a value instead of a name.
                    jsonReader.skipValue();
                    break;
                }
                case 3575610: {
                    if (_name.equals("type")) {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            break;
                        }
                        try {
                            pojo.type = jsonReader.nextString();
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
                    jsonReader.skipValue();
                    break;
                }
                case 116079: {
                    if (_name.equals("url")) {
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
                    jsonReader.skipValue();
                    break;
                }
                case 3355: {
                    if (_name.equals("id")) {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            break;
                        }
                        try {
                            // nextLong accepts a JSON number or a numeric string such as "42"; a
                            // fractional value such as 4.5 throws, is logged, and leaves id
                            // unchanged.
                            pojo.id = (int) jsonReader.nextLong();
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
                    jsonReader.skipValue();
                    break;
                }
                default: {
                    // The whole value of an unknown key is consumed, nested structure included.
                    jsonReader.skipValue();
                }
            }
        }
        // Consumes the closing brace so the caller resumes after this object.
        jsonReader.endObject();
        return pojo;
    }
}

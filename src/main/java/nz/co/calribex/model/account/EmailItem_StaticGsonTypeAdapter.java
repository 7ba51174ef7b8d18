/*
 * Converts EmailItem to and from JSON by reading and setting its fields directly. write emits an
 * object holding only the non-null fields: defaultValue and value go through Gson's adapter for
 * Object, and the four strings are written as plain values. read creates an instance through the
 * supplied constructor, then matches each field name. A JSON null leaves a field as constructed,
 * and unknown names are skipped. A value that fails to parse is logged and skipped, except for
 * JsonUngracefulException, which aborts the read. The Object adapter is fetched once from Gson in
 * the constructor and shared by both methods.
 */
package nz.co.calribex.model.account;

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

/**
 * TypeAdapter implementation of EmailItem
 * @see EmailItem
 */
public class EmailItem_StaticGsonTypeAdapter extends TypeAdapter<EmailItem> {

    /**
     * Shared by the two untyped fields, defaultValue and value. On read it yields whatever Gson's
     * Object adapter builds, such as maps, lists, strings or numbers.
     */
    private final TypeAdapter<Object> objectAdapter;

    /**
     * Supplied by the caller and used by read to create each empty EmailItem before its fields are
     * filled.
     */
    private final ObjectConstructor<EmailItem> objectConstructor;

    public EmailItem_StaticGsonTypeAdapter(Gson gson, TypeToken<EmailItem> type,
                                           ObjectConstructor<EmailItem> objectConstructor) {
        // Looked up once here so that every read and write reuses the same adapter.
        this.objectAdapter = gson.getAdapter(TypeToken.get(Object.class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void write(JsonWriter out, EmailItem value) throws IOException {
        // value must not be null, since its fields are read directly. Null fields are left out
        // rather than written as null. For example, an item with only key "a" and value true
        // writes {"key":"a","value":true}.
        out.beginObject();
        {
            // The $ suffix is needed because default is a Java keyword.
            Object default$ = value.defaultValue;
            if (default$ != null) {
                out.name("default");
                objectAdapter.write(out, default$);
            }
        }
        {
            String type = value.type;
            if (type != null) {
                out.name("type");
                out.value(type);
            }
        }
        {
            String section = value.section;
            if (section != null) {
                out.name("section");
                out.value(section);
            }
        }
        {
            String caption = value.caption;
            if (caption != null) {
                out.name("caption");
                out.value(caption);
            }
        }
        {
            String key = value.key;
            if (key != null) {
                out.name("key");
                out.value(key);
            }
        }
        {
            // value$ keeps the field's content apart from the parameter named value.
            Object value$ = value.value;
            if (value$ != null) {
                out.name("value");
                objectAdapter.write(out, value$);
            }
        }
        out.endObject();
    }

    @Override
    public EmailItem read(JsonReader in) throws IOException {
        // A JSON null in place of the object yields null rather than an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Fields absent from the JSON keep whatever this constructed instance holds.
        EmailItem instance = objectConstructor.construct();

        in.beginObject();
        // Keys may come in any order. If a key repeats, a later non-null value overwrites the
        // earlier one.
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "default":
                    // A JSON null is consumed and leaves defaultValue as constructed rather than
                    // setting it to null. Every other case repeats this pattern.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.defaultValue = objectAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // The check avoids calling skipValue when the reader already stands at
                        // this object's closing brace.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "type":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    // "type": 5 is still accepted and stored as "5", because JsonReader.nextString
                    // takes numbers. A boolean, object or array throws IllegalStateException
                    // before being consumed, so the catch below skips it and type keeps its
                    // constructed value.
                    try {
                        instance.type = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "section":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.section = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "caption":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.caption = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "key":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.key = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "value":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.value = objectAdapter.read(in);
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
                    in.skipValue(); // ignores unknown elements
                    break;
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever reads
        // next, such as a list adapter moving to its next element.
        in.endObject();
        return instance;
    }

}

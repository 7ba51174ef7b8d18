/*
 * Converts SettingItem to and from JSON by reading and setting its fields directly. write emits an
 * object holding only the non-null fields: value goes through Gson's adapter for Object, and the
 * five strings are written as plain values. read creates an instance through the supplied
 * constructor, then matches each field name. A JSON null leaves a field as constructed, and
 * unknown names are skipped. A value that fails to parse is logged and skipped, except for
 * JsonUngracefulException, which aborts the read. The Object adapter is fetched once from Gson in
 * the constructor.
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
 * TypeAdapter implementation of SettingItem
 * @see SettingItem
 */
public class SettingItem_StaticGsonTypeAdapter extends TypeAdapter<SettingItem> {

    /**
     * Used only for the untyped value field. On read it yields whatever Gson's Object adapter
     * builds, such as a map, list, string, number or boolean.
     */
    private final TypeAdapter<Object> objectAdapter;

    /**
     * Supplied by the caller and used by read to create each empty SettingItem before its fields
     * are filled.
     */
    private final ObjectConstructor<SettingItem> objectConstructor;

    public SettingItem_StaticGsonTypeAdapter(Gson gson, TypeToken<SettingItem> type,
                                             ObjectConstructor<SettingItem> objectConstructor) {
        // Looked up once here so that every read and write reuses the same adapter.
        this.objectAdapter = gson.getAdapter(TypeToken.get(Object.class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void write(JsonWriter out, SettingItem value) throws IOException {
        // value must not be null, since its fields are read directly. Fields are written in
        // declaration order, and null ones are left out. For example, an item with title "Sound"
        // and value false writes {"title":"Sound","value":false}.
        out.beginObject();
        {
            String type = value.type;
            if (type != null) {
                out.name("type");
                out.value(type);
            }
        }
        {
            String title = value.title;
            if (title != null) {
                out.name("title");
                out.value(title);
            }
        }
        {
            String subtitle = value.subtitle;
            if (subtitle != null) {
                out.name("subtitle");
                out.value(subtitle);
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
        {
            String placeholder = value.placeholder;
            if (placeholder != null) {
                out.name("placeholder");
                out.value(placeholder);
            }
        }
        out.endObject();
    }

    @Override
    public SettingItem read(JsonReader in) throws IOException {
        // A JSON null in place of the object yields null rather than an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Fields absent from the JSON keep whatever this constructed instance holds.
        SettingItem instance = objectConstructor.construct();

        in.beginObject();
        // Keys may come in any order. If a key repeats, a later non-null value overwrites the
        // earlier one.
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "type":
                    // A JSON null is consumed and leaves type as constructed rather than setting
                    // it to null. Every other case repeats this pattern.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // "type": 2 is stored as "2", because nextString takes numbers. true or an
                        // object throws IllegalStateException before being consumed, and the catch
                        // below then skips it.
                        instance.type = in.nextString();
                    } catch (JsonUngracefulException e) {
                        // Rethrown so that this kind of failure still ends the whole read.
                        throw e;
                    } catch (Exception e) {
                        // Any other failure is logged, and the bad value is skipped unless the
                        // reader already stands at this object's closing brace. Later keys can
                        // then still be read.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "title":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.title = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                case "subtitle":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.subtitle = in.nextString();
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
                        // Any JSON shape is accepted here, so the catch mainly guards against
                        // malformed input inside the value.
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
                case "placeholder":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        instance.placeholder = in.nextString();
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

/*
 * Converts SettingSection to and from JSON by handling its two fields directly. title is written
 * as a plain string, and items goes through a Gson adapter for ArrayList<SettingItem>. write omits
 * null fields. read creates an instance through the supplied constructor, leaves a field unset on
 * JSON null, skips unknown names, and logs and skips values that fail to parse. The exception is
 * JsonUngracefulException, which aborts the read.
 */
package nz.co.calribex.model.account;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * TypeAdapter implementation of SettingSection
 * @see SettingSection
 */
public class SettingSection_StaticGsonTypeAdapter extends TypeAdapter<SettingSection> {

    /**
     * Adapter for the whole items list, built once in the constructor and reused by read and
     * write.
     */
    private final TypeAdapter<ArrayList<SettingItem>> itemsAdapter;

    private final ObjectConstructor<SettingSection> objectConstructor;

    @SuppressWarnings("unchecked")
    public SettingSection_StaticGsonTypeAdapter(Gson gson, TypeToken<SettingSection> type,
                                                ObjectConstructor<SettingSection> objectConstructor) {
        // Builds the type ArrayList<SettingItem> at runtime so that Gson returns a list adapter,
        // which applies Gson's adapter for SettingItem to each element. The cast is unchecked
        // because getAdapter on a TypeToken of a runtime Type is not typed to the list.
        this.itemsAdapter = (TypeAdapter<ArrayList<SettingItem>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, SettingItem.class)));
        this.objectConstructor = objectConstructor;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void write(JsonWriter out, SettingSection value) throws IOException {
        // value must not be null, since its fields are read directly. title is written before
        // items, and a null field is left out. For example, a section with title "Account" and no
        // items writes {"title":"Account"}.
        out.beginObject();
        {
            String title = value.title;
            if (title != null) {
                out.name("title");
                out.value(title);
            }
        }
        {
            ArrayList<SettingItem> items = value.items;
            if (items != null) {
                out.name("items");
                itemsAdapter.write(out, items);
            }
        }
        out.endObject();
    }

    @Override
    public SettingSection read(JsonReader in) throws IOException {
        // A JSON null in place of the object yields null rather than an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        SettingSection instance = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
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
                case "items":
                    // A JSON null is consumed and leaves items as constructed rather than setting
                    // it to null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // The assignment happens only after the list adapter returns. A failure
                        // anywhere inside the list therefore leaves items as constructed, with no
                        // partial list.
                        instance.items = itemsAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        // Rethrown so that this failure still ends the whole read.
                        throw e;
                    } catch (Exception e) {
                        // Skips the failed value unless the reader is already at this object's
                        // closing brace, so the loop can go on to later keys.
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
        // Consumes the closing brace so the reader is left just past this object.
        in.endObject();
        return instance;
    }

}

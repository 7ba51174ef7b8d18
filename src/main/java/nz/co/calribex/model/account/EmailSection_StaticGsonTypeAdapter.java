/*
 * Converts EmailSection to and from JSON by handling its two fields directly. The options list
 * goes through a Gson adapter for ArrayList<EmailItem>, and section is written as a plain string.
 * write omits null fields. read creates an instance through the supplied constructor, leaves a
 * field unset on JSON null, skips unknown names, and logs and skips values that fail to parse. The
 * exception is JsonUngracefulException, which aborts the read.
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
 * TypeAdapter implementation of EmailSection
 * @see EmailSection
 */
public class EmailSection_StaticGsonTypeAdapter extends TypeAdapter<EmailSection> {

    /**
     * Adapter for the whole options list, built once in the constructor and reused by read and
     * write.
     */
    private final TypeAdapter<ArrayList<EmailItem>> optionsAdapter;

    private final ObjectConstructor<EmailSection> objectConstructor;

    @SuppressWarnings("unchecked")
    public EmailSection_StaticGsonTypeAdapter(Gson gson, TypeToken<EmailSection> type,
                                              ObjectConstructor<EmailSection> objectConstructor) {
        // Builds the type ArrayList<EmailItem> at runtime so that Gson returns a list adapter,
        // which applies Gson's adapter for EmailItem to each element. The cast is unchecked
        // because getAdapter on a TypeToken of a runtime Type is not typed to the list.
        this.optionsAdapter = (TypeAdapter<ArrayList<EmailItem>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, EmailItem.class)));
        this.objectConstructor = objectConstructor;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void write(JsonWriter out, EmailSection value) throws IOException {
        // value must not be null, since its fields are read directly. options is written before
        // section, and a null field is left out. For example, a section with only section "news"
        // writes {"section":"news"}.
        out.beginObject();
        {
            ArrayList<EmailItem> options = value.options;
            if (options != null) {
                out.name("options");
                optionsAdapter.write(out, options);
            }
        }
        {
            String section = value.section;
            if (section != null) {
                out.name("section");
                out.value(section);
            }
        }
        out.endObject();
    }

    @Override
    public EmailSection read(JsonReader in) throws IOException {
        // A JSON null in place of the object yields null rather than an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        EmailSection instance = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "options":
                    // A JSON null is consumed and leaves options as constructed rather than
                    // setting it to null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // The assignment happens only after the list adapter returns. A failure
                        // anywhere inside the list therefore leaves options as constructed, with
                        // no partial list.
                        instance.options = optionsAdapter.read(in);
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

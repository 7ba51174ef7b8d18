/*
 * Converts Document objects to and from JSON using the keys document_path, original_filename and
 * mime_type, reading and assigning the fields directly, including the package-private mimeType.
 * write omits any field that is null. read fills a fresh instance from the ObjectConstructor and
 * requires no keys, so an empty object {} gives a Document with all three fields null. A value
 * that fails to parse is logged and skipped, which leaves that field unset, and parsing continues
 * with the next key.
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

public class Document_StaticGsonTypeAdapter extends TypeAdapter<Document> {

    /**
     * Creates the empty Document that read fills in.
     */
    private final ObjectConstructor<Document> objectConstructor;

    public Document_StaticGsonTypeAdapter(Gson gson, TypeToken<Document> type, ObjectConstructor<Document> objectConstructor) {
        super();
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Document value) throws IOException {
        out.beginObject();
        {
            String urlTemp = value.url;
            if (urlTemp != null) {
                out.name("document_path");
                out.value(urlTemp);
            }
        }
        {
            String originalFileNameTemp = value.originalFileName;
            if (originalFileNameTemp != null) {
                out.name("original_filename");
                out.value(originalFileNameTemp);
            }
        }
        {
            String mimeTypeTemp = value.mimeType;
            if (mimeTypeTemp != null) {
                out.name("mime_type");
                out.value(mimeTypeTemp);
            }
        }
        out.endObject();
    }

    @Override
    public Document read(JsonReader in) throws IOException {
        // A JSON null yields null rather than an empty Document.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Document instance = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "document_path":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // nextString accepts a string or a number, so a numeric path is stored
                            // as its text; any other token throws and is handled below.
                            instance.url = in.nextString();
                        } catch (JsonUngracefulException e) {
                            // JsonUngracefulException is rethrown at once and aborts the whole
                            // read.
                            throw e;
                        } catch (Exception e){
                            // Only the bad value, if still pending, is skipped, and the loop then
                            // resumes with the next key, so one bad field does not discard the
                            // others.
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                case "original_filename":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            instance.originalFileName = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                case "mime_type":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            instance.mimeType = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                default:
                    // Keys other than the three mapped ones are skipped together with their
                    // values.
                    in.skipValue();
            }
        }
        in.endObject();

        return instance;
    }
}

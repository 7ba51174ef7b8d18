/*
 * Converts an Attachment to and from a JSON object by hand, one key per field, with no Gson
 * reflection. write emits each non-null field under its snake_case key. read walks the object's
 * members in whatever order they arrive, assigns the keys it knows, skips unknown ones and returns
 * the filled instance. A bad value for one field is logged and skipped rather than failing the
 * whole object. A JsonUngracefulException is the exception: it is always passed on. The
 * ObjectConstructor handed in by Gson supplies the empty instance that read fills.
 */
package nz.co.calribex.model.business;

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
 * GSON TypeAdapter for {@link nz.co.calribex.model.business.Attachment}.
 */
public class Attachment_StaticGsonTypeAdapter extends TypeAdapter<Attachment> {

    /**
     * Supplied by Gson; creates the blank Attachment that each read call fills.
     */
    final private ObjectConstructor<Attachment> objectConstructor;

    /**
     * The Gson and TypeToken arguments are not kept, because every field is a String or Integer
     * that is read and written directly.
     */
    public Attachment_StaticGsonTypeAdapter(Gson gson, TypeToken<Attachment> type, ObjectConstructor<Attachment> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Attachment value) throws IOException {
        // Null fields produce no key at all, so reading the output back leaves them null. For
        // example, an Attachment holding only id 7 and title "a" is written as
        // {"id":7,"title":"a"}.
        out.beginObject();

        Integer id = value.id;
        if (id != null) {
            out.name("id");
            out.value(id);
        }

        String filePath = value.filePath;
        if (filePath != null) {
            out.name("file_path");
            out.value(filePath);
        }

        String originalFileName = value.originalFileName;
        if (originalFileName != null) {
            out.name("original_file_name");
            out.value(originalFileName);
        }

        String title = value.title;
        if (title != null) {
            out.name("title");
            out.value(title);
        }

        String type = value.type;
        if (type != null) {
            out.name("type");
            out.value(type);
        }

        String mimeType = value.mimeType;
        if (mimeType != null) {
            out.name("mime_type");
            out.value(mimeType);
        }
        out.endObject();
    }

    @Override
    public Attachment read(JsonReader in) throws IOException {
        // A top-level JSON null gives a null Attachment; the token is consumed first so the reader
        // stays correctly positioned for the caller.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Attachment target = this.objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "id":
                    // An explicit null is consumed and assigns nothing, so id keeps whatever the
                    // constructed instance held.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Reads a long and narrows it to int: 4294967297 (2^32 + 1) is stored
                            // as 1. A fractional or non-numeric value throws and lands in the
                            // general catch below.
                            target.id = (int) in.nextLong();
                        } catch (JsonUngracefulException e) {
                            // Rethrown ahead of the general catch, so this exception aborts the
                            // whole parse instead of being logged.
                            throw e;
                        } catch (Exception e) {
                            // Discards the rejected value so the loop resumes at the next key. The
                            // check avoids calling skipValue when only the closing brace is left.
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "file_path":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // nextString also accepts a bare number and returns its text, so a
                            // file_path of 12 is stored as "12".
                            target.filePath = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "original_file_name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            target.originalFileName = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "title":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            target.title = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "type":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            target.type = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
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
                            target.mimeType = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                default:
                    // Unrecognised keys are skipped whole, including any nested object or array
                    // under them.
                    in.skipValue();
            }
        }
        // Reached only once hasNext reports no more members; it consumes the closing brace.
        in.endObject();

        return target;
    }
}

/*
 * Converts PollChoice to and from JSON with one explicit branch per field. write always emits id
 * and nbr_of_votes, and emits name only when it is set. read builds the object through the
 * supplied ObjectConstructor, then fills fields as their keys appear, in any order. A field whose
 * value is JSON null or fails to parse keeps the value the constructed object already had, so one
 * bad field does not abort the object; JsonUngracefulException is the exception, and it is
 * rethrown.
 */
package nz.co.calribex.model.poll;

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

public class PollChoice_StaticGsonTypeAdapter extends TypeAdapter<PollChoice> {

    /**
     * Supplies the empty PollChoice that read fills, and is the only constructor argument that is
     * kept.
     */
    private final ObjectConstructor<PollChoice> objectConstructor;

    public PollChoice_StaticGsonTypeAdapter(Gson gson, TypeToken<PollChoice> type,
                                            ObjectConstructor<PollChoice> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, PollChoice value) throws IOException {
        out.beginObject();


        // id: int
        {
            int tmp = value.id;
            out.name("id");
            out.value(tmp);
        }

        // name: String
        {
            String tmp = value.name;
            // A null name produces no name key at all rather than a JSON null.
            if (null != tmp) {
                out.name("name");
                out.value(tmp);
            }
        }

        // votes: int
        {
            int tmp = value.votes;
            out.name("nbr_of_votes");
            out.value(tmp);
        }


        out.endObject();
    }

    @Override
    public PollChoice read(JsonReader in) throws IOException {

        // A JSON null in place of the object yields a null PollChoice, and the token is consumed
        // so the caller's reader stays in step.
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        }
        PollChoice pollChoice = objectConstructor.construct();
        in.beginObject();

        while (in.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value
            // because each case simply assigns.
            String key = in.nextName();
            switch (key) {

                // id: int
                case "id": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // The value is read as a long and narrowed, so an out-of-range id wraps:
                        // 4294967297 becomes 1.
                        pollChoice.id = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
            /* catch framework specific exceptions */
                        throw e;
                    } catch (Exception e) {
                        // Recovers from a bad value by skipping it, unless the reader already sits
                        // at the object's end, then logs the error and moves on to the next key.
                        if (JsonToken.END_OBJECT != in.peek()) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                // name: String
                case "name": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        pollChoice.name = in.nextString();
                    } catch (JsonUngracefulException e) {
            /* catch framework specific exceptions */
                        throw e;
                    } catch (Exception e) {
                        if (JsonToken.END_OBJECT != in.peek()) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                // votes: int
                case "nbr_of_votes": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        pollChoice.votes = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
            /* catch framework specific exceptions */
                        throw e;
                    } catch (Exception e) {
                        if (JsonToken.END_OBJECT != in.peek()) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }
                default: {
                    // Unknown keys are consumed together with their values and ignored.
                    in.skipValue();
                }
            }
        }

        in.endObject();


        return pollChoice;
    }
}

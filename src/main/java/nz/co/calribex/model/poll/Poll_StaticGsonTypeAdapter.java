/*
 * Serializes Poll to and from JSON field by field. The two dates go through Gson's adapter for
 * NBDate and the choice list through Gson's adapter for List<PollChoice>; both adapters are looked
 * up once in the constructor and reused on every call. write turns a null Poll into JSON null,
 * always emits id, is_closed and nbr_of_votes, and omits starts_at, ends_at and poll_choices when
 * they are null. read mirrors this: a null token gives a null Poll; otherwise keys are matched in
 * any order, unknown ones are skipped, and each field that is null or fails to parse keeps its
 * constructed value.
 */
package nz.co.calribex.model.poll;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.github.gfx.static_gson.ParserHelper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import nz.co.calribex.model.NBDate;

public class Poll_StaticGsonTypeAdapter extends TypeAdapter<Poll> {

    private final ObjectConstructor<Poll> objectConstructor;
    /**
     * Shared by starts_at and ends_at, so both dates use whatever NBDate format the Gson instance
     * is configured with.
     */
    private final TypeAdapter<NBDate> nbDateAdapter;
    /**
     * Reads and writes the whole poll_choices array, including each PollChoice in it, through
     * whatever adapter Gson supplies for that type.
     */
    private final TypeAdapter<List<PollChoice>> pollChoiceListAdapter;

    @SuppressWarnings("unchecked")
    public Poll_StaticGsonTypeAdapter(Gson gson, TypeToken<Poll> type,
                                      ObjectConstructor<Poll> objectConstructor) {
        nbDateAdapter = gson.getAdapter(TypeToken.get(NBDate.class));
        // Gson needs the full parameterized type List<PollChoice>, not the raw List, so that type
        // is built explicitly with no owner. The cast is unchecked because TypeToken.get on a Type
        // returns a wildcard token.
        pollChoiceListAdapter = gson.getAdapter((TypeToken<List<PollChoice>>) TypeToken.get(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, PollChoice.class)).getType()));

        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Poll value) throws IOException {
        // A null Poll is written as JSON null instead of an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();


        // id: int
        {
            int tmp = value.id;
            out.name("id");
            out.value(tmp);
        }

        // startDate: NBDate
        {
            NBDate tmp = value.startDate;
            // A missing date is left out entirely, so a reader sees no starts_at key rather than a
            // null.
            if (null != tmp) {
                out.name("starts_at");
                nbDateAdapter.write(out, tmp);
            }
        }

        // endDate: NBDate
        {
            NBDate tmp = value.endDate;
            if (null != tmp) {
                out.name("ends_at");
                nbDateAdapter.write(out, tmp);
            }
        }

        // closed: boolean
        {
            // Primitive fields have no null state and are always written, including false and 0.
            boolean tmp = value.closed;
            out.name("is_closed");
            out.value(tmp);
        }

        // pollChoices: List<PollChoice>
        {
            // A null list is omitted; an empty list still reaches the list adapter.
            List<PollChoice> tmp = value.pollChoices;
            if (null != tmp) {
                out.name("poll_choices");
                pollChoiceListAdapter.write(out, tmp);
            }
        }

        // totalVotes: int
        {
            int tmp = value.totalVotes;
            out.name("nbr_of_votes");
            out.value(tmp);
        }


        out.endObject();
    }

    @Override
    public Poll read(JsonReader in) throws IOException {

        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        }
        // The object comes from the injected constructor, so every field absent from the JSON
        // keeps the value that constructor left in it.
        Poll poll = objectConstructor.construct();
        in.beginObject();

        while (in.hasNext()) {
            String key = in.nextName();
            // The case order differs from the write order, which does not matter because each key
            // is dispatched by name; a repeated key overwrites the earlier value.
            switch (key) {

                // startDate: NBDate
                case "starts_at": {
                    // An explicit null for a date leaves the field as constructed instead of
                    // passing null to the NBDate adapter.
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        poll.startDate = nbDateAdapter.read(in);
                    } catch (JsonUngracefulException e) {
            /* catch framework specific exceptions */
                        throw e;
                    } catch (Exception e) {
                        // Skipping the failed value keeps the reader positioned at the next name,
                        // and the END_OBJECT check avoids consuming the object's closing brace.
                        if (JsonToken.END_OBJECT != in.peek()) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                // endDate: NBDate
                case "ends_at": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        poll.endDate = nbDateAdapter.read(in);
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

                // closed: boolean
                case "is_closed": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // Parsing is handed to ParserHelper, with the field's current value passed
                        // as the last argument.
                        poll.closed = ParserHelper.nextRelaxedBoolean(in, false, false, poll.closed);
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

                // totalVotes: int
                case "nbr_of_votes": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // The value is narrowed from long, so a vote total above Integer.MAX_VALUE
                        // wraps: 2147483648 becomes -2147483648.
                        poll.totalVotes = (int) in.nextLong();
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

                // id: int
                case "id": {
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        poll.id = (int) in.nextLong();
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

                // pollChoices: List<PollChoice>
                case "poll_choices": {
                    // A null poll_choices leaves in place the list the constructed Poll holds,
                    // while a successful read replaces that list object outright rather than
                    // adding to it.
                    if (JsonToken.NULL == in.peek()) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        poll.pollChoices = pollChoiceListAdapter.read(in);
                    } catch (JsonUngracefulException e) {
            /* catch framework specific exceptions */
                        throw e;
                    } catch (Exception e) {
                        if (JsonToken.END_OBJECT != in.peek()) {
                            in.skipValue();
                        }
                        // The failure is logged and parsing moves on, so one malformed field does
                        // not discard the rest of the poll.
                        Logger.log(e);
                    }
                    continue;
                }
                default: {
                    // Keys with no matching field are skipped together with their values.
                    in.skipValue();
                }
            }
        }

        // Consumes the closing brace so the caller's reader is positioned after this poll.
        in.endObject();


        return poll;
    }
}

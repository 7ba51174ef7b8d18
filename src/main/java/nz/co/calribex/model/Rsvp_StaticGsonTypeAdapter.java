/*
 * Converts Rsvp objects to and from JSON by reading and assigning the public fields directly, with
 * no reflection. The constructor obtains a User adapter from Gson once, and both directions
 * delegate the nested user object to it. Writing always emits the three int fields and omits null
 * strings and a null user. Reading accepts keys in any order and skips nulls and unknown keys.
 * Every field is optional: a value that fails to parse is skipped and logged, and the field keeps
 * its constructed value.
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

public class Rsvp_StaticGsonTypeAdapter extends TypeAdapter<Rsvp> {

    /**
     * Gson's adapter for User, looked up once at construction so nested users follow whatever User
     * serialization Gson is configured with.
     */
    private final TypeAdapter<User> userAdapter;

    /**
     * Supplies the empty Rsvp that read populates.
     */
    private final ObjectConstructor<Rsvp> objectConstructor;

    public Rsvp_StaticGsonTypeAdapter(Gson gson, TypeToken<Rsvp> type, ObjectConstructor<Rsvp> ctor) {
        this.userAdapter = gson.getAdapter(TypeToken.get(nz.co.calribex.model.User.class));
        this.objectConstructor = ctor;
    }

    /**
     * Fields are written in a fixed order; the int fields are never null and are always present,
     * so a count of 0 is written explicitly.
     */
    @Override
    public void write(JsonWriter out, Rsvp value) throws IOException {
        out.beginObject();
        {
            int element = value.id;
            out.name("id");
            out.value(element);
        }
        {
            int element = value.adultAttendeeCount;
            out.name("adult_attendee_count");
            out.value(element);
        }
        {
            int element = value.childAttendeeCount;
            out.name("child_attendee_count");
            out.value(element);
        }
        {
            java.lang.String element = value.status;
            if (element != null) {
                out.name("status");
                out.value(element);
            }
        }
        {
            java.lang.String element = value.comment;
            if (element != null) {
                out.name("comment");
                out.value(element);
            }
        }
        {
            java.lang.String element = value.attendingText;
            if (element != null) {
                out.name("attending_text");
                out.value(element);
            }
        }
        {
            nz.co.calribex.model.User element = value.user;
            if (element != null) {
                out.name("user");
                // Delegates the nested object, so its keys follow the User adapter rather than
                // this class.
                userAdapter.write(out, element);
            }
        }
        out.endObject();
    }

    /**
     * Returns null for a JSON null token and otherwise consumes one object; no key is required, so
     * {} yields an Rsvp holding only its constructed values.
     */
    @Override
    public Rsvp read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Rsvp obj = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            String __key = in.nextName();
            switch (__key) {

                case "id": {
                    // An explicit null is consumed and ignored, leaving id at its constructed
                    // value rather than resetting it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // nextLong followed by a cast to int: 4294967297 wraps to 1, so an
                        // oversized number changes value instead of failing.
                        int element = (int) in.nextLong();
                        obj.id = element;
                    } catch (JsonUngracefulException e) {
                        // Rethrown untouched so this exception type escapes the logging handler
                        // below.
                        throw e;
                    } catch (Exception e) {
                        // Skips the value left unread by the failure unless the reader already
                        // stands at the closing brace, then logs and moves on to the next key.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "adult_attendee_count": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        int element = (int) in.nextLong();
                        obj.adultAttendeeCount = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "child_attendee_count": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        int element = (int) in.nextLong();
                        obj.childAttendeeCount = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "status": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        java.lang.String element = in.nextString();
                        obj.status = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "comment": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        java.lang.String element = in.nextString();
                        obj.comment = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "attending_text": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        java.lang.String element = in.nextString();
                        obj.attendingText = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                case "user": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // An exception from the User adapter, other than JsonUngracefulException,
                        // is handled like any other field failure: it is logged and parsing
                        // continues with the next key.
                        nz.co.calribex.model.User element = userAdapter.read(in);
                        obj.user = element;
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                default: {
                    // An unrecognised key has its full value skipped, nested objects and arrays
                    // included.
                    in.skipValue();
                    break;
                }
            }

        }
        // Consumes the closing brace, leaving the reader after this Rsvp for the caller.
        in.endObject();
        return obj;
    }
}

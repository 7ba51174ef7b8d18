/*
 * Converts Invite to and from JSON, with the nested centerPoint handled by the Point adapter taken
 * from Gson when this adapter is built. write always emits addressId, selected and hidden, and
 * emits addressName, status and centerPoint only when they are non-null; every key equals its
 * field name. read fills a constructor-made Invite key by key in any order, ignoring unknown keys.
 * A bad value for one key is logged, its leftover tokens are skipped, and the remaining keys still
 * load, while a JsonUngracefulException aborts the whole read.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nz.co.calribex.model.map.Point;

@SuppressWarnings("unchecked")
public class Invite_StaticGsonTypeAdapter extends TypeAdapter<Invite> {
    private final ObjectConstructor<Invite> objectConstructor;
    /**
     * Serializes and parses the centerPoint value; it is fetched once so every call reuses the
     * same adapter.
     */
    private final TypeAdapter<Point> pointAdapter;

    public Invite_StaticGsonTypeAdapter(Gson gson, TypeToken<Invite> type, ObjectConstructor<Invite> objectConstructor) {
        pointAdapter = gson.getAdapter(TypeToken.get(Point.class));
        this.objectConstructor = objectConstructor;
    }

    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public void write(JsonWriter out, Invite value) throws IOException {
        // Output order here is addressId, addressName, centerPoint, selected, status, hidden; read
        // does not depend on it.
        out.beginObject();
        int addressId = value.addressId;
        out.name("addressId");
        out.value(addressId);

        String addressName = value.addressName;
        if (addressName != null) {
            out.name("addressName");
            out.value(addressName);
        }

        Point centerPoint = value.centerPoint;
        if (centerPoint != null) {
            out.name("centerPoint");
            pointAdapter.write(out, centerPoint);
        }

        boolean selected = value.selected;
        out.name("selected");
        out.value(selected);

        String status = value.status;
        if (status != null) {
            out.name("status");
            out.value(status);
        }

        boolean hidden = value.hidden;
        out.name("hidden");
        out.value(hidden);

        out.endObject();
    }

    @SuppressWarnings({"unused", "UnusedAssignment", "LoopStatementThatDoesntLoop", "LoopOverArray"})
    @Override
    public Invite read(JsonReader in) throws IOException {
        // Consuming the null token moves the reader past it before returning null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Keys absent from the JSON keep whatever this constructed instance already holds.
        Invite object = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "addressId":
                    // A null value is consumed and ignored, leaving addressId at its constructed
                    // value.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // A value beyond the int range or a fractional one throws and is skipped.
                        object.addressId = in.nextInt();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skipping the unread value keeps the loop on a name boundary; at the
                        // object's end there is nothing left to skip.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "addressName":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.addressName = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "centerPoint":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // The Point adapter reads the nested value; if it throws, the catch below
                        // skips what remains and centerPoint keeps its constructed value.
                        object.centerPoint = pointAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "selected":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // The field's current value is passed as the last argument to the helper,
                        // alongside two false flags.
                        object.selected = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false, false, object.selected);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "status":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // status is taken as whatever text the JSON holds, with no check against a
                        // fixed set of values.
                        object.status = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "hidden":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.hidden = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false, false, object.hidden);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                default:
                    // Unrecognized keys are consumed whole so they cannot disturb the next
                    // nextName call.
                    in.skipValue();
                    break;
            }
        }
        // This closes the object so a surrounding reader, for example one walking an array of
        // invites, continues with the next element.
        in.endObject();

        return object;
    }
}

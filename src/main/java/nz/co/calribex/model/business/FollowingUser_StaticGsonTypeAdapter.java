/*
 * Reads and writes a FollowingUser as a JSON object with the keys id, user_id and status, handing
 * the Status enum to the adapter Gson provides for it. write leaves out a null id or status but
 * always emits user_id. read fills a constructor-supplied instance from whichever known keys
 * appear and skips unknown ones. Per-field failures are logged rather than propagated, except
 * JsonUngracefulException.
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
 * GSON TypeAdapter for {@link FollowingUser}.
 */
public class FollowingUser_StaticGsonTypeAdapter extends TypeAdapter<FollowingUser> {

    final private TypeAdapter<FollowingUser.Status> statusAdapter;
    final private ObjectConstructor<FollowingUser> objectConstructor;

    public FollowingUser_StaticGsonTypeAdapter(Gson gson, TypeToken<FollowingUser> type, ObjectConstructor<FollowingUser> objectConstructor) {
        statusAdapter = gson.getAdapter(TypeToken.get(FollowingUser.Status.class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, FollowingUser value) throws IOException {
        // A null FollowingUser is written as a JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        Integer id = value.id;
        if (id != null) {
            out.name("id");
            out.value(id);
        }

        // userId is primitive, so it is always written; it comes out as 0 when it was never set.
        int userId = value.userId;
        out.name("user_id");
        out.value(userId);

        FollowingUser.Status status = value.status;
        if (status != null) {
            out.name("status");
            statusAdapter.write(out, status);
        }
        out.endObject();
    }

    @Override
    public FollowingUser read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        FollowingUser target = this.objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Narrowed from long, so 4294967297 becomes 1. A non-integral value is
                            // logged and skipped.
                            target.id = (int) in.nextLong();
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

                case "user_id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // An absent, null or unreadable user_id leaves userId at 0 on a new
                            // instance.
                            target.userId = (int) in.nextLong();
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

                case "status":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Delegated to the enum adapter. Any exception other than
                            // JsonUngracefulException is logged, and status keeps its prior value.
                            target.status = statusAdapter.read(in);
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
                    // Unknown keys are skipped together with their value.
                    in.skipValue();
            }
        }
        in.endObject();

        return target;
    }
}

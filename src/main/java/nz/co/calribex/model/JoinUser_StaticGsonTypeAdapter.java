/*
 * Converts a JoinUser to and from a JSON object holding a numeric "id" and an optional nested
 * "user". The nested object is handed to the User adapter that Gson supplies at construction.
 * write always emits id and emits user only when it is non-null. read walks the object's members
 * in any order, maps each name to a small index, and then fills the matching field. Unknown names
 * are skipped, JSON nulls leave a field untouched, and a member that fails to parse is logged and
 * skipped unless the failure is a JsonUngracefulException, which is rethrown to the caller.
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

public class JoinUser_StaticGsonTypeAdapter extends TypeAdapter<JoinUser> {

    /**
     * Looked up once per adapter instance, so every user member is read and written by the same
     * User adapter that Gson had registered.
     */
    private final TypeAdapter<User> mAdapter_User;

    /**
     * Builds the empty JoinUser that read fills in; any field absent from the JSON keeps whatever
     * value this constructor leaves.
     */
    private final ObjectConstructor<JoinUser> mObjectConstructor;

    public JoinUser_StaticGsonTypeAdapter(Gson gson, TypeToken<JoinUser> typeToken, ObjectConstructor<JoinUser> pObjectConstructor) {
        super();
        this.mAdapter_User = gson.getAdapter(TypeToken.get(User.class));
        this.mObjectConstructor = pObjectConstructor;
    }

    @Override
    public void write(JsonWriter jsonWriter, JoinUser pojo) throws IOException {
        jsonWriter.beginObject();
        // id is a primitive, so it is always written, as 0 when it was never set.
        int member_id = pojo.id;
        /* id */
        jsonWriter.name("id");
        jsonWriter.value(member_id);
        User member_user = pojo.user;
        if (member_user != null) {
            /* user */
            jsonWriter.name("user");
            this.mAdapter_User.write(jsonWriter, member_user);
        }
        jsonWriter.endObject();
    }

    @Override
    public JoinUser read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // -1 marks a name that matched no field, which sends it to the default branch of the
        // second switch.
        int objEnd = -1;
        JoinUser pojo = mObjectConstructor.construct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            int _nameIdx = objEnd;
            // A name is matched by hash first and then confirmed with equals, so a different name
            // that happens to share a hash keeps index -1 and its value is skipped.
            switch (_name.hashCode()) {
                case 3355: {
                    if (_name.equals("id")) {
                        _nameIdx = 0;
                        break;
                    }
                    break;
                }
                case 3599307: {
                    if (_name.equals("user")) {
                        _nameIdx = 1;
                        break;
                    }
                    break;
                }
            }
            switch (_nameIdx) {
                case 0: {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.id = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        // Skipping after a failure lets the loop carry on with the next name; the
                        // END_OBJECT check keeps skipValue from being called on this object's
                        // closing brace.
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case 1: {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.user = this.mAdapter_User.read(jsonReader);
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                default:
                    // The whole value of an unknown key is skipped, nested objects and arrays
                    // included, so it never disturbs the members read after it.
                    jsonReader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the caller's reader positioned just after this
        // object.
        jsonReader.endObject();
        return pojo;
    }
}

/*
 * Converts RecommendationUser objects to and from JSON objects for Gson without reflection. write
 * always emits id, rating and user_id because they are primitives. It emits comment and the nested
 * user only when non-null, passing user to a Gson-supplied User adapter. read creates an empty
 * instance, then fills fields from matching keys in any order. JSON nulls and unknown keys are
 * skipped, and a value that fails to parse is logged and skipped so the rest of the object still
 * loads.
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

import nz.co.calribex.model.User;

public class RecommendationUser_StaticGsonTypeAdapter extends TypeAdapter<RecommendationUser> {
  private final ObjectConstructor<RecommendationUser> objectConstructor;

  private final TypeAdapter<User> userAdapter;

  public RecommendationUser_StaticGsonTypeAdapter(Gson gson,
      TypeToken<RecommendationUser> type, ObjectConstructor<RecommendationUser> objectConstructor) {
    this.objectConstructor = objectConstructor;
    // Resolved once in the constructor and shared by every write and read of the nested user
    // value.
    this.userAdapter = gson.getAdapter(TypeToken.get(User.class));
  }

  @Override public void write(JsonWriter out, RecommendationUser value) throws
      IOException {
    out.beginObject();
    String comment = value.comment;
    if (comment != null) {
      out.name("comment");
      out.value(comment);
    }
    // Primitive fields have no null state, so id, rating and user_id always appear, as 0 when
    // never set.
    int id = value.id;
    out.name("id");
    out.value(id);
    float rating = value.rating;
    out.name("rating");
    out.value(rating);
    int userId = value.userId;
    // The key is user_id, matching the SerializedName on the field, and it is written before user
    // even though the class declares user first.
    out.name("user_id");
    out.value(userId);
    User user = value.user;
    if (user != null) {
      out.name("user");
      userAdapter.write(out, user);
    }
    out.endObject();
  }

  @Override public RecommendationUser read(JsonReader in) throws IOException {
    // A JSON null for the whole value returns null rather than an empty object.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    RecommendationUser object = objectConstructor.construct();

    in.beginObject();
    while (in.hasNext()) {
      String name = in.nextName();
      switch (name) {

        case "comment":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            // A null value leaves the field as constructed; for the primitive fields that means 0.
            continue;
          }
          try {
            object.comment = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            // Guarded so the skip cannot consume the closing brace needed by in.endObject(); the
            // field then keeps its earlier value, and the error is only logged.
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "id":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // Narrowed from long, so 2147483648 wraps to -2147483648.
            object.id = (int) in.nextLong();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "rating":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // Read as a double, then narrowed, so digits beyond float precision are dropped; a
            // non-numeric string makes nextDouble throw into the catch.
            object.rating = (float) in.nextDouble();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "user_id":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            object.userId = (int) in.nextLong();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "user":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            object.user = userAdapter.read(in);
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
          // Unrecognised keys are skipped whole.
          in.skipValue();
      }
    }
    in.endObject();
    return object;
  }
}

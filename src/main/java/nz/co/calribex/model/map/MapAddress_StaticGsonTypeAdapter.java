/*
 * Converts MapAddress objects to and from JSON objects for Gson without reflection. write always
 * emits the primitive id. It emits name, unit, address_type, verified_status and verified_users
 * only when non-null, passing the user list to a Gson adapter for an ArrayList of User. read
 * creates an empty MapAddress, then fills fields from matching keys in any order. Explicit nulls
 * leave a field untouched, unknown keys are skipped, and a value that fails to parse is logged and
 * skipped so the remaining keys still load.
 */
package nz.co.calribex.model.map;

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

import nz.co.calribex.model.User;

public class MapAddress_StaticGsonTypeAdapter extends TypeAdapter<MapAddress> {
  private final ObjectConstructor<MapAddress> objectConstructor;

  /**
   * Adapter for the full verified_users array, built once per adapter instance.
   */
  private final TypeAdapter<ArrayList<User>> verifiedUsersAdapter;

  public MapAddress_StaticGsonTypeAdapter(Gson gson, TypeToken<MapAddress> type,
      ObjectConstructor<MapAddress> objectConstructor) {
    this.objectConstructor = objectConstructor;
    // Asks Gson for ArrayList<User> as a parameterized type, so each element is read and written
    // by Gson's User adapter; the raw cast bridges getAdapter's wildcard result.
    this.verifiedUsersAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, User.class)));
  }

  @Override public void write(JsonWriter out, MapAddress value) throws IOException {
    out.beginObject();
    // id is primitive, so it is always written, as 0 for an unset address.
    int id = value.id;
    out.name("id");
    out.value(id);
    String name = value.name;
    if (name != null) {
      out.name("name");
      out.value(name);
    }
    String unit = value.unit;
    if (unit != null) {
      out.name("unit");
      out.value(unit);
    }
    String addressType = value.addressType;
    if (addressType != null) {
      out.name("address_type");
      out.value(addressType);
    }
    String verifiedStatus = value.verifiedStatus;
    if (verifiedStatus != null) {
      out.name("verified_status");
      out.value(verifiedStatus);
    }
    // An empty list is still written as []; only a null list is omitted.
    ArrayList<User> verifiedUsers = value.verifiedUsers;
    if (verifiedUsers != null) {
      out.name("verified_users");
      verifiedUsersAdapter.write(out, verifiedUsers);
    }
    out.endObject();
  }

  @Override public MapAddress read(JsonReader in) throws IOException {
    // A JSON null for the whole value reads back as null.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // Fields whose keys are absent from the JSON stay as this constructed object holds them.
    MapAddress object = objectConstructor.construct();

    in.beginObject();
    while (in.hasNext()) {
      String name = in.nextName();
      switch (name) {

        case "id":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // Narrowed from long: -1 stays -1, but 4294967295 also wraps to -1.
            object.id = (int) in.nextLong();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            // Guarded so the skip never consumes the closing brace that in.endObject() below must
            // still find; the field keeps its earlier value.
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "name":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // nextString also accepts a bare number, turning 12 into "12"; an object or array
            // value here goes to the catch instead.
            object.name = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "unit":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            object.unit = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "address_type":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            object.addressType = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "verified_status":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            object.verifiedStatus = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "verified_users":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // The whole array is read through the list adapter; on failure, verifiedUsers keeps
            // its earlier value and the error is only logged.
            object.verifiedUsers = verifiedUsersAdapter.read(in);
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
    // Consumes the closing brace, ending this object so the caller's reader is positioned after
    // it.
    in.endObject();
    return object;
  }
}

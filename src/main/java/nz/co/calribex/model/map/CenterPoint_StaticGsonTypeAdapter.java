/*
 * Converts CenterPoint objects, including the lat and lon inherited from Point, to and from flat
 * JSON objects for Gson. write always emits has_verified_user, lat and lon. It emits addresses and
 * verified_status only when non-null, delegating the address list to a Gson adapter for an
 * ArrayList of MapAddress. read creates an empty CenterPoint and fills fields from matching keys
 * in any order. Nulls and unknown keys are skipped, and a value that fails to parse is logged and
 * skipped instead of failing the read.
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

public class CenterPoint_StaticGsonTypeAdapter extends TypeAdapter<CenterPoint> {
  private final ObjectConstructor<CenterPoint> objectConstructor;

  private final TypeAdapter<ArrayList<MapAddress>> addressesAdapter;

  public CenterPoint_StaticGsonTypeAdapter(Gson gson, TypeToken<CenterPoint> type,
      ObjectConstructor<CenterPoint> objectConstructor) {
    this.objectConstructor = objectConstructor;
    // Builds the parameterized type ArrayList<MapAddress>, so Gson returns a list adapter whose
    // elements go through its MapAddress adapter; the raw cast is needed because getAdapter on a
    // plain Type does not carry the list type.
    this.addressesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, MapAddress.class)));
  }

  @Override public void write(JsonWriter out, CenterPoint value) throws IOException {
    out.beginObject();
    ArrayList<MapAddress> addresses = value.addresses;
    if (addresses != null) {
      out.name("addresses");
      addressesAdapter.write(out, addresses);
    }
    // Written unconditionally as an int; a missing key on read leaves it 0, so 0 and an absent key
    // cannot be told apart.
    int hasVerifiedUser = value.hasVerifiedUser;
    out.name("has_verified_user");
    out.value(hasVerifiedUser);
    String verifiedStatus = value.verifiedStatus;
    if (verifiedStatus != null) {
      out.name("verified_status");
      out.value(verifiedStatus);
    }
    // lat and lon come from Point and are written last, at the same level as the other keys rather
    // than nested.
    float lat = value.lat;
    out.name("lat");
    out.value(lat);
    float lon = value.lon;
    out.name("lon");
    out.value(lon);
    out.endObject();
  }

  @Override public CenterPoint read(JsonReader in) throws IOException {
    // A JSON null for the whole value returns null rather than an empty CenterPoint.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    CenterPoint object = objectConstructor.construct();

    in.beginObject();
    while (in.hasNext()) {
      String name = in.nextName();
      switch (name) {

        case "addresses":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // The list adapter reads the whole JSON array; an exception from it goes to the catch
            // below, and addresses keeps its previous value.
            object.addresses = addressesAdapter.read(in);
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "has_verified_user":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // Narrowed from long; nextLong accepts a quoted number such as "1", but true or false
            // is rejected and goes to the catch.
            object.hasVerifiedUser = (int) in.nextLong();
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

        case "lat":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // Parsed as a double and narrowed to float, so coordinates keep roughly seven
            // significant digits; a value such as 174.7633315 is stored as the nearest float.
            object.lat = (float) in.nextDouble();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            // Guarded so the skip never consumes the closing brace that in.endObject() must still
            // find; the error is then only logged.
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;

        case "lon":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            object.lon = (float) in.nextDouble();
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
          // Unrecognised keys are skipped whole, so extra server fields do not break the read.
          in.skipValue();
      }
    }
    in.endObject();
    return object;
  }
}

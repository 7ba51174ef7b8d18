/*
 * Converts PafAddress objects to and from JSON objects for Gson, field by field, without
 * reflection. write emits each field under its snake_case key only when it is non-null, and hands
 * the nested CenterPoint to an adapter that Gson supplies. read builds an empty PafAddress through
 * the supplied constructor, then walks the object's keys. It fills matching fields, leaves a field
 * untouched for a JSON null, skips unknown keys, and logs and skips any value that fails to parse,
 * so one bad field does not abort the whole object.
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

import nz.co.calribex.model.map.CenterPoint;

public class PafAddress_StaticGsonTypeAdapter extends TypeAdapter<PafAddress> {
  /**
   * Supplies the empty PafAddress instance that read then fills in from the JSON keys.
   */
  private final ObjectConstructor<PafAddress> objectConstructor;

  private final TypeAdapter<CenterPoint> centerPointAdapter;

  public PafAddress_StaticGsonTypeAdapter(Gson gson,
      TypeToken<PafAddress> type, ObjectConstructor<PafAddress> objectConstructor) {
    this.objectConstructor = objectConstructor;
    // Looked up once here, so every write and read of center_point reuses the same Gson adapter
    // for CenterPoint instead of resolving it per call.
    this.centerPointAdapter = gson.getAdapter(TypeToken.get(CenterPoint.class));
  }

  @Override public void write(JsonWriter out, PafAddress value) throws
      IOException {
    out.beginObject();
    // id is a boxed Integer, so unlike the primitive ids in the other adapters it can be null, and
    // it is then left out of the output entirely.
    Integer id = value.id;
    if (id != null) {
      out.name("id");
      out.value(id);
    }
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
    // The nested point is written through centerPointAdapter, which produces its own JSON value
    // under the center_point key.
    CenterPoint centerPoint = value.centerPoint;
    if (centerPoint != null) {
      out.name("center_point");
      centerPointAdapter.write(out, centerPoint);
    }
    String verifiedStatus = value.verifiedStatus;
    if (verifiedStatus != null) {
      out.name("verified_status");
      out.value(verifiedStatus);
    }
    out.endObject();
  }

  @Override public PafAddress read(JsonReader in) throws IOException {
    // A JSON null in place of the whole object is consumed and mapped to a null PafAddress, so
    // callers must accept null.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    PafAddress object = objectConstructor.construct();

    in.beginObject();
    // Keys may come in any order; a repeated key is read again, and its last good value wins.
    while (in.hasNext()) {
      String name = in.nextName();
      switch (name) {

        case "id":
          // An explicit null skips straight to the next key, leaving the field as the constructed
          // object held it.
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // The value is read as a long and narrowed, so out-of-range numbers wrap: 4294967297
            // becomes 1. A fractional number such as 1.5 makes nextLong throw and lands in the
            // catch below.
            object.id = (int) in.nextLong();
          } catch (JsonUngracefulException e) {
            // JsonUngracefulException is passed on unchanged rather than absorbed, so it still
            // ends the whole read.
            throw e;
          } catch (Exception e) {
            // The skip is guarded so it never consumes the closing brace that in.endObject() below
            // must still find; after skipping, the error is logged and the field keeps its
            // previous value.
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

        case "center_point":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          try {
            // An exception from the nested adapter goes through the same catch as the scalar
            // fields.
            object.centerPoint = centerPointAdapter.read(in);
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

        default:
          // Keys this class does not map are consumed whole, nested objects and arrays included,
          // so they never stop the loop.
          in.skipValue();
      }
    }
    // Consumes the closing brace; any field whose key never appeared keeps its constructed value.
    in.endObject();
    return object;
  }
}

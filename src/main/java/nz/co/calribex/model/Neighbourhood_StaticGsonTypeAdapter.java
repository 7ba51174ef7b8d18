/*
 * Converts Neighbourhood objects to and from JSON. Each private field is reached through
 * reflection, and camel-case fields map to snake-case keys. The constructor fetches the nested
 * adapters from the Gson instance once; write and read then hand Region, District and the
 * nearby-neighbourhood list to them. Reading fills an empty instance from the supplied constructor
 * with whatever recognised keys appear, in any order, and then requires a non-null name. Bad
 * values for most keys are skipped and logged, while a bad name aborts the whole object.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonGracefulException;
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
import java.lang.reflect.Field;
import java.util.List;

public class Neighbourhood_StaticGsonTypeAdapter extends TypeAdapter<Neighbourhood> {

  final private TypeAdapter<District> districtAdapter;

  /**
   * Adapter for List<Neighbourhood>, so each nested list is written and read as a JSON array by
   * Gson's collection handling; the raw cast at construction narrows Gson's wildcard result to
   * this type.
   */
  final private TypeAdapter<List<Neighbourhood>> nearbyNeighbourhoodsAdapter;

  final private TypeAdapter<Region> regionAdapter;

  /**
   * Produces the blank Neighbourhood that read fills in; it comes from the caller, so read never
   * calls a Neighbourhood constructor itself.
   */
  final private ObjectConstructor<Neighbourhood> objectConstructor;

  public Neighbourhood_StaticGsonTypeAdapter(Gson gson, TypeToken<Neighbourhood> elementTypeToken, ObjectConstructor<Neighbourhood> objectConstructor) {
    this.districtAdapter = gson.getAdapter(TypeToken.get(District.class));
    // $Gson$Types builds the parameterised type List<Neighbourhood> with no owner type, since a
    // class literal alone cannot carry the element type.
    this.nearbyNeighbourhoodsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
    this.regionAdapter = gson.getAdapter(TypeToken.get(Region.class));
    this.objectConstructor = objectConstructor;
  }

  /**
   * Keys are written in a fixed order: id, name, parent_name, static_map_url, profile_picture,
   * cover_image, region, district, nearby_neighbourhoods, member_count. id is a primitive and is
   * written whenever its field is found; every other key is left out when its field is null. A
   * field missing from the runtime class, or refused by reflection, is skipped without error, so
   * the object is still closed.
   */
  @Override
  public void write(JsonWriter writer, Neighbourhood o) throws IOException {
    writer.beginObject();
    try {
      // The lookup is on the runtime class, so only fields declared directly on that class are
      // found; setAccessible lets the private field be read.
      Field id = o.getClass().getDeclaredField("id");
      id.setAccessible(true);
      int _result = (int) id.get(o);
      writer.name("id");
      writer.value(_result);
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field name = o.getClass().getDeclaredField("name");
      name.setAccessible(true);
      String _result = (String) name.get(o);
      // A null string is left out rather than written as JSON null; for example, a Neighbourhood
      // whose name is null yields no name key.
      if (_result != null) {
        writer.name("name");
        writer.value(_result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field parentName = o.getClass().getDeclaredField("parentName");
      parentName.setAccessible(true);
      String _result = (String) parentName.get(o);
      if (_result != null) {
        writer.name("parent_name");
        writer.value(_result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field staticMapUrl = o.getClass().getDeclaredField("staticMapUrl");
      staticMapUrl.setAccessible(true);
      String _result = (String) staticMapUrl.get(o);
      if (_result != null) {
        writer.name("static_map_url");
        writer.value(_result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field profilePicture = o.getClass().getDeclaredField("profilePicture");
      profilePicture.setAccessible(true);
      String _result = (String) profilePicture.get(o);
      if (_result != null) {
        writer.name("profile_picture");
        writer.value(_result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field coverImage = o.getClass().getDeclaredField("coverImage");
      coverImage.setAccessible(true);
      String _result = (String) coverImage.get(o);
      if (_result != null) {
        writer.name("cover_image");
        writer.value(_result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field region = o.getClass().getDeclaredField("region");
      region.setAccessible(true);
      Region _result = (Region) region.get(o);
      if (_result != null) {
        writer.name("region");
        // The Region adapter writes the whole nested value directly after the key just named.
        regionAdapter.write(writer, _result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field district = o.getClass().getDeclaredField("district");
      district.setAccessible(true);
      District _result = (District) district.get(o);
      if (_result != null) {
        writer.name("district");
        districtAdapter.write(writer, _result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field nearbyNeighbourhoods = o.getClass().getDeclaredField("nearbyNeighbourhoods");
      nearbyNeighbourhoods.setAccessible(true);
      // Unchecked cast; the list is passed whole to the list adapter, which writes it as a JSON
      // array.
      List<Neighbourhood> _result = (List<Neighbourhood>) nearbyNeighbourhoods.get(o);
      if (_result != null) {
        writer.name("nearby_neighbourhoods");
        nearbyNeighbourhoodsAdapter.write(writer, _result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    try {
      Field _memberCount = o.getClass().getDeclaredField("_memberCount");
      _memberCount.setAccessible(true);
      // The field holds a boxed Integer, so an unset count (null) drops member_count entirely,
      // unlike id, which writes 0 when unset.
      Integer _result = (Integer) _memberCount.get(o);
      if (_result != null) {
        writer.name("member_count");
        writer.value(_result);
      }
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
    // Runs even when every field was skipped, so the output is then just {}.
    writer.endObject();
  }

  /**
   * A JSON null returns null. Otherwise the loop walks the object's keys, matching each known key
   * to its field and skipping unknown keys whole. Keys may come in any order, and a repeated key
   * overwrites the earlier value. An explicit null value is consumed and leaves the field at
   * whatever the constructed instance holds.
   */
  @Override
  public Neighbourhood read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    Neighbourhood object = objectConstructor.construct();
    reader.beginObject();
    while (reader.hasNext()) {
      String _key = reader.nextName();
      switch (_key) {
        case "id":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            // continue jumps to the next iteration of the while loop; once the null has been
            // consumed, this acts the same as break.
            continue;
          }
          try {
            Field id = object.getClass().getDeclaredField("id");
            id.setAccessible(true);
            // nextLong also accepts a quoted numeric string. The cast keeps only the low 32 bits,
            // so 4294967297 becomes 1.
            id.set(object, (int) reader.nextLong());
          } catch (JsonUngracefulException e) {
            // Rethrown so that this exception ends the whole read instead of being logged.
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            // A value that failed to convert is still pending (for example, an object where id
            // expects a number), so it is skipped to leave the reader at the next name. At
            // END_OBJECT there is nothing to skip.
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "name":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field name = object.getClass().getDeclaredField("name");
            name.setAccessible(true);
            name.set(object, reader.nextString());
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            // A bad name fails the whole object. The pending value and every remaining member are
            // skipped and the object is closed, so the reader sits just past this object before
            // JsonGracefulException is thrown.
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            while (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            reader.endObject();
            throw new JsonGracefulException(e);
          }
          break;
        case "parent_name":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field parentName = object.getClass().getDeclaredField("parentName");
            parentName.setAccessible(true);
            parentName.set(object, reader.nextString());
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "static_map_url":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field staticMapUrl = object.getClass().getDeclaredField("staticMapUrl");
            staticMapUrl.setAccessible(true);
            staticMapUrl.set(object, reader.nextString());
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "profile_picture":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field profilePicture = object.getClass().getDeclaredField("profilePicture");
            profilePicture.setAccessible(true);
            profilePicture.set(object, reader.nextString());
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "cover_image":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field coverImage = object.getClass().getDeclaredField("coverImage");
            coverImage.setAccessible(true);
            coverImage.set(object, reader.nextString());
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "region":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field region = object.getClass().getDeclaredField("region");
            region.setAccessible(true);
            // The Region adapter consumes the entire nested value, including any inner objects.
            region.set(object, regionAdapter.read(reader));
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "district":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field district = object.getClass().getDeclaredField("district");
            district.setAccessible(true);
            district.set(object, districtAdapter.read(reader));
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "nearby_neighbourhoods":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field nearbyNeighbourhoods = object.getClass().getDeclaredField("nearbyNeighbourhoods");
            nearbyNeighbourhoods.setAccessible(true);
            nearbyNeighbourhoods.set(object, nearbyNeighbourhoodsAdapter.read(reader));
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        // Both spellings fill the same field; write only ever emits member_count.
        case "memberCount": case "member_count":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            Field _memberCount = object.getClass().getDeclaredField("_memberCount");
            _memberCount.setAccessible(true);
            _memberCount.set(object, (int) reader.nextLong());
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (NoSuchFieldException | IllegalAccessException e) {
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        default:
          // An unknown key has its whole value skipped, nested objects and arrays included.
          reader.skipValue();
      }
    }
    // The object is closed before the name check, so the reader has consumed the whole object even
    // when that check throws.
    reader.endObject();
    try {
      Field name = object.getClass().getDeclaredField("name");
      name.setAccessible(true);
      // A name that was absent or explicit null leaves the field as constructed; unless the
      // constructor set a name, input such as {"id":5} throws here.
      if (name.get(object) == null) {
        throw new JsonGracefulException("Neighbourhood.name must not be null");
      }
    } catch (NoSuchFieldException | IllegalAccessException e) {
    }
    return object;
  }
}

/*
 * Converts OrgRating to and from JSON by reading and assigning its public fields directly. The
 * nested business goes through the Gson adapter for Organisation, fetched once in the constructor.
 * Reading starts from an instance made by the supplied constructor and accepts keys in any order.
 * Unreadable values are skipped and logged, so a partly bad object still yields an OrgRating.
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

public class OrgRating_StaticGsonTypeAdapter extends TypeAdapter<OrgRating> {

  final private TypeAdapter<Organisation> organisationAdapter;

  final private ObjectConstructor<OrgRating> objectConstructor;

  public OrgRating_StaticGsonTypeAdapter(Gson gson, TypeToken<OrgRating> elementTypeToken, ObjectConstructor<OrgRating> objectConstructor) {
    this.organisationAdapter = gson.getAdapter(TypeToken.get(Organisation.class));
    this.objectConstructor = objectConstructor;
  }

  /**
   * id, user_id and rating are primitives and are written every time, in that order; comment and
   * business are left out when null.
   */
  @Override
  public void write(JsonWriter writer, OrgRating o) throws IOException {
    writer.beginObject();
    int id = o.id;
    writer.name("id");
    writer.value(id);
    int userId = o.userId;
    writer.name("user_id");
    writer.value(userId);
    float rating = o.rating;
    writer.name("rating");
    writer.value(rating);
    String comment = o.comment;
    if (comment != null) {
      writer.name("comment");
      writer.value(comment);
    }
    Organisation business = o.business;
    if (business != null) {
      writer.name("business");
      organisationAdapter.write(writer, business);
    }
    writer.endObject();
  }

  /**
   * No key is required: an empty object {} returns an instance holding whatever values the
   * constructor left.
   */
  @Override
  public OrgRating read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    OrgRating object = objectConstructor.construct();
    reader.beginObject();
    while (reader.hasNext()) {
      String _key = reader.nextName();
      switch (_key) {
        case "rating":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            // nextDouble also accepts numeric strings. The double is narrowed to float, so 4.5
            // stays exact while 0.1 becomes the nearest float.
            object.rating = (float) reader.nextDouble();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            // The value that failed to convert is skipped so the loop resumes at the next key. The
            // error is logged, not thrown, and the field keeps its earlier value.
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "comment":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            // nextString also returns a number as its text, so a comment given as 5 becomes "5".
            object.comment = reader.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "user_id":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            // A value outside int range keeps only its low 32 bits.
            object.userId = (int) reader.nextLong();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "id":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            object.id = (int) reader.nextLong();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "business":
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          try {
            object.business = organisationAdapter.read(reader);
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (reader.peek() != JsonToken.END_OBJECT) {
              reader.skipValue();
            }
            Logger.log(e);
          }
          break;
        default:
          // An unrecognised key is dropped along with its whole value.
          reader.skipValue();
      }
    }
    reader.endObject();
    return object;
  }
}

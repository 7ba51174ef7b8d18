/*
 * Converts Organisation.Edition objects to and from JSON objects with the keys image, published_at
 * and id, without reflection. write emits image and published_at only when they are non-null, and
 * always emits id. read fills a fresh instance from objectConstructor one recognised key at a
 * time, in whatever order the keys arrive. A value of the wrong shape is skipped and logged rather
 * than failing the whole object, so keys after it are still read.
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

/**
 * Auto-generated TypeAdapter for nz.co.calribex.model.Organisation.Edition.
 *
 * <p>DO NOT MODIFY.
 */
public class Organisation$Edition_StaticGsonTypeAdapter extends TypeAdapter<Organisation.Edition> {
  /**
   * Creates each empty Edition that read then fills; the Gson and TypeToken passed to the
   * constructor are not kept.
   */
  private final ObjectConstructor<Organisation.Edition> objectConstructor;

  public Organisation$Edition_StaticGsonTypeAdapter(Gson gson, TypeToken<Organisation.Edition> type,
      ObjectConstructor<Organisation.Edition> objectConstructor) {
    this.objectConstructor = objectConstructor;
  }

  @Override
  public void write(JsonWriter writer, Organisation.Edition value) throws IOException {
    writer.beginObject();
    if (value.image != null) {
      String image = (String) value.image;
      writer.name("image");
      writer.value(image);
    }
    if (value.publishedAt != null) {
      String publishedAt = (String) value.publishedAt;
      writer.name("published_at");
      writer.value(publishedAt);
    }
    int id = value.id;
    writer.name("id");
    writer.value(id);
    writer.endObject();
  }

  @Override
  public Organisation.Edition read(JsonReader reader) throws IOException {
    // A JSON null yields a null Edition; the token must be consumed so the reader is positioned
    // after it.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    Organisation.Edition value = objectConstructor.construct();
    reader.beginObject();
    while (reader.hasNext()) {
      String tempName = reader.nextName();
      switch(tempName) {
        case "image": {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            // JsonUngracefulException passes straight through. Any other failure, such as a number
            // or object where a string is expected, leaves the field unchanged, skips the
            // offending value unless the object has already closed, and is logged.
            try {
              String image;
              image = reader.nextString();
              value.image = image;
            } catch (JsonUngracefulException e) {
              throw e;
            } catch (Exception e) {
              if(reader.peek()!=JsonToken.END_OBJECT) {
                reader.skipValue();
              }
              Logger.log(e);
            }
          }
          break;
        }
        case "published_at": {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            try {
              String publishedAt;
              publishedAt = reader.nextString();
              value.publishedAt = publishedAt;
            } catch (JsonUngracefulException e) {
              throw e;
            } catch (Exception e) {
              if(reader.peek()!=JsonToken.END_OBJECT) {
                reader.skipValue();
              }
              Logger.log(e);
            }
          }
          break;
        }
        case "id": {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            try {
              int id;
              // nextLong also accepts a quoted number such as "42". A value like 1.5 throws and
              // falls into the catch below, leaving id at its constructed value.
              id = (int) reader.nextLong();
              value.id = id;
            } catch (JsonUngracefulException e) {
              throw e;
            } catch (Exception e) {
              if(reader.peek()!=JsonToken.END_OBJECT) {
                reader.skipValue();
              }
              Logger.log(e);
            }
          }
          break;
        }
        // Keys other than the three handled are consumed and ignored.
        default: {
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return value;
  }
}

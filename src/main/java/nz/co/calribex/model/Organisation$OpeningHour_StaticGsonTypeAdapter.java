/*
 * Converts Organisation.OpeningHour to and from a JSON object with the keys day, from and to,
 * without reflection. write always emits day as a number and adds from and to only when they are
 * non-null. read creates an instance through objectConstructor and assigns each recognised key as
 * it arrives. A null value leaves its field as constructed, a mistyped value is skipped and
 * logged, and unrecognised keys are skipped, so one bad entry does not abort parsing of the
 * object.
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
 * Auto-generated TypeAdapter for nz.co.calribex.model.Organisation.OpeningHour.
 *
 * <p>DO NOT MODIFY.
 */
public class Organisation$OpeningHour_StaticGsonTypeAdapter extends TypeAdapter<Organisation.OpeningHour> {
  /**
   * Supplies the empty OpeningHour that each read call fills in.
   */
  private final ObjectConstructor<Organisation.OpeningHour> objectConstructor;

  public Organisation$OpeningHour_StaticGsonTypeAdapter(Gson gson,
      TypeToken<Organisation.OpeningHour> type,
      ObjectConstructor<Organisation.OpeningHour> objectConstructor) {
    this.objectConstructor = objectConstructor;
  }

  @Override
  public void write(JsonWriter writer, Organisation.OpeningHour value) throws IOException {
    writer.beginObject();
    // day is a primitive int, so it is written even when never set, as 0.
    int day = value.day;
    writer.name("day");
    writer.value(day);
    if (value.from != null) {
      String from = (String) value.from;
      writer.name("from");
      writer.value(from);
    }
    if (value.to != null) {
      String to = (String) value.to;
      writer.name("to");
      writer.value(to);
    }
    writer.endObject();
  }

  @Override
  public Organisation.OpeningHour read(JsonReader reader) throws IOException {
    // A JSON null becomes a null OpeningHour instead of an empty one.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    Organisation.OpeningHour value = objectConstructor.construct();
    reader.beginObject();
    while (reader.hasNext()) {
      String tempName = reader.nextName();
      switch(tempName) {
        case "day": {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            try {
              int day;
              // Days arrive as numbers or numeric strings; for example "3" reads as 3. A
              // non-integer such as 2.5 throws inside the try and leaves day unchanged.
              day = (int) reader.nextLong();
              value.day = day;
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
        case "from": {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            try {
              String from;
              // from and to are kept as raw strings; OpeningHour itself formats them into display
              // text later.
              from = reader.nextString();
              value.from = from;
            } catch (JsonUngracefulException e) {
              throw e;
            } catch (Exception e) {
              // Rethrows JsonUngracefulException but recovers from any other failure by skipping
              // the next value unless the object is closing, so later keys still parse.
              if(reader.peek()!=JsonToken.END_OBJECT) {
                reader.skipValue();
              }
              Logger.log(e);
            }
          }
          break;
        }
        case "to": {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            try {
              String to;
              to = reader.nextString();
              value.to = to;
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
        default: {
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return value;
  }
}

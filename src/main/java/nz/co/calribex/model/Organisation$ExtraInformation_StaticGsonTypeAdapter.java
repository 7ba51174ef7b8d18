/*
 * Converts Organisation.ExtraInformation to and from a JSON object whose only handled key is
 * hours, which holds a list of opening hours. The list conversion is delegated to the adapter Gson
 * supplies for List<Organisation.OpeningHour>, looked up once in the constructor, so the element
 * format is whatever that Gson instance resolves. write omits hours when the list is null. read
 * skips unknown keys and, on a malformed hours value, logs the error and leaves openingHours
 * unset.
 */
package nz.co.calribex.model;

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
import java.util.List;

/**
 * Auto-generated TypeAdapter for nz.co.calribex.model.Organisation.ExtraInformation.
 *
 * <p>DO NOT MODIFY.
 */
public class Organisation$ExtraInformation_StaticGsonTypeAdapter extends TypeAdapter<Organisation.ExtraInformation> {
  private final TypeAdapter<List<Organisation.OpeningHour>> openingHoursListAdapter;

  private final ObjectConstructor<Organisation.ExtraInformation> objectConstructor;

  public Organisation$ExtraInformation_StaticGsonTypeAdapter(Gson gson,
      TypeToken<Organisation.ExtraInformation> type,
      ObjectConstructor<Organisation.ExtraInformation> objectConstructor) {
    // Builds the parameterized type List<Organisation.OpeningHour> at runtime, since a generic
    // type cannot be named by a class literal. The raw cast lets Gson's wildcard-typed adapter be
    // stored in the typed field.
    openingHoursListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Organisation.OpeningHour.class)));
    this.objectConstructor = objectConstructor;
  }

  @Override
  public void write(JsonWriter writer, Organisation.ExtraInformation value) throws IOException {
    writer.beginObject();
    if (value.openingHours != null) {
      List<Organisation.OpeningHour> openingHours = (List<Organisation.OpeningHour>) value.openingHours;
      writer.name("hours");
      openingHoursListAdapter.write(writer, openingHours);
    }
    writer.endObject();
  }

  @Override
  public Organisation.ExtraInformation read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    Organisation.ExtraInformation value = objectConstructor.construct();
    reader.beginObject();
    while (reader.hasNext()) {
      String tempName = reader.nextName();
      switch(tempName) {
        case "hours": {
          // A JSON null for hours leaves openingHours untouched rather than assigning null.
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
          } else {
            try {
              List<Organisation.OpeningHour> openingHours;
              openingHours = openingHoursListAdapter.read(reader);
              value.openingHours = openingHours;
            } catch (JsonUngracefulException e) {
              throw e;
            } catch (Exception e) {
              // Any failure other than JsonUngracefulException is swallowed: the next value is
              // skipped unless the reader is at the end of an object, and the exception is logged.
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

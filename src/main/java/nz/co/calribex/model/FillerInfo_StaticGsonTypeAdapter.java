/*
 * Converts top-level FillerInfo objects to and from JSON. It handles category_id directly and
 * hands the placement object to Gson's adapter for FillerInfo.Placement, which in turn nests
 * Filler and LinkInfo data. read returns null for a JSON null. Otherwise it constructs an instance
 * and fills fields by key, skipping unknown keys and logging unreadable values rather than
 * failing. JsonUngracefulException is rethrown unchanged.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FillerInfo_StaticGsonTypeAdapter extends TypeAdapter<FillerInfo> {

  private final TypeAdapter<FillerInfo.Placement> placementAdapter;
  private final ObjectConstructor<FillerInfo> objectConstructor;

  public FillerInfo_StaticGsonTypeAdapter(
      final com.google.gson.Gson gson, final com.google.gson.reflect.TypeToken<FillerInfo> type,
      final com.google.gson.internal.ObjectConstructor<FillerInfo> objectConstructor) {
    this.placementAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(FillerInfo.Placement.class));
    this.objectConstructor = objectConstructor;
  }

  @Override public void write(JsonWriter out, FillerInfo value) throws IOException {
    out.beginObject();
    Integer local_categoryId = value.categoryId;
    if (local_categoryId != null) {
      out.name("category_id");
      // JsonWriter.value(Number) writes the boxed Integer as a plain JSON number.
      out.value(local_categoryId);
    }
    FillerInfo.Placement local_placement = value.placement;
    if (local_placement != null) {
      out.name("placement");
      placementAdapter.write(out, local_placement);
    }
    out.endObject();
  }

  @Override public FillerInfo read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    final FillerInfo instance = objectConstructor.construct();

    in.beginObject();
    while (in.hasNext()) {
      final String tmpName = in.nextName();

      switch (tmpName) {
        case "category_id":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            // The number is read as a long and narrowed to int, so values beyond the int range
            // wrap: 4294967297 (2^32 + 1) becomes 1. A value that cannot be read as a number, such
            // as a word, throws; the exception is caught below and logged, and categoryId stays
            // null.
            instance.categoryId = (int)in.nextLong();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "placement":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.placement = placementAdapter.read(in);
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        // Unrecognised keys and their values are skipped whole.
        default:
          in.skipValue();
          break;
      }
    }
    in.endObject();

    return instance;
  }
}

/*
 * Converts FillerInfo.Placement objects to and from JSON objects that hold up to three Filler
 * values, under category_header, category_message_footer and banner_newsfeed. One adapter for
 * FillerInfo.Filler, obtained from Gson in the constructor, reads and writes all three slots, so
 * each slot takes the same nested shape. write omits null slots. read constructs an instance and
 * assigns slots by key, skipping unknown keys. A value that fails to parse is logged, its slot
 * stays unset, and reading goes on with the next key.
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

public class FillerInfo$Placement_StaticGsonTypeAdapter extends TypeAdapter<FillerInfo.Placement> {

  private final TypeAdapter<FillerInfo.Filler> fillerAdapter;
  private final ObjectConstructor<FillerInfo.Placement> objectConstructor;

  public FillerInfo$Placement_StaticGsonTypeAdapter(
      final com.google.gson.Gson gson, final com.google.gson.reflect.TypeToken<FillerInfo.Placement> type,
      final com.google.gson.internal.ObjectConstructor<FillerInfo.Placement> objectConstructor) {
    // Resolving the adapter through Gson means that whatever adapter Gson provides for Filler
    // handles the nested objects.
    this.fillerAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(FillerInfo.Filler.class));
    this.objectConstructor = objectConstructor;
  }

  @Override public void write(JsonWriter out, FillerInfo.Placement value) throws IOException {
    out.beginObject();
    FillerInfo.Filler local_categoryHeader = value.categoryHeader;
    if (local_categoryHeader != null) {
      out.name("category_header");
      fillerAdapter.write(out, local_categoryHeader);
    }
    FillerInfo.Filler local_categoryMessageFooter = value.categoryMessageFooter;
    if (local_categoryMessageFooter != null) {
      out.name("category_message_footer");
      fillerAdapter.write(out, local_categoryMessageFooter);
    }
    FillerInfo.Filler local_bannerNewsfeed = value.bannerNewsfeed;
    if (local_bannerNewsfeed != null) {
      out.name("banner_newsfeed");
      fillerAdapter.write(out, local_bannerNewsfeed);
    }
    out.endObject();
  }

  @Override public FillerInfo.Placement read(JsonReader in) throws IOException {
    // A JSON null for the whole placement returns null. FillerInfo's adapter also checks for null
    // before delegating here.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    final FillerInfo.Placement instance = objectConstructor.construct();

    in.beginObject();
    while (in.hasNext()) {
      final String tmpName = in.nextName();

      // Keys are matched by name, so the case order here need not match the order write emits them
      // in.
      switch (tmpName) {
        case "category_header":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.categoryHeader = fillerAdapter.read(in);
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            // The reader is moved past the failed value unless it already sits at an object end,
            // where there is nothing to skip. The error is then logged and the slot stays unset.
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "banner_newsfeed":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.bannerNewsfeed = fillerAdapter.read(in);
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "category_message_footer":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.categoryMessageFooter = fillerAdapter.read(in);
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
          in.skipValue();
          break;
      }
    }
    in.endObject();

    return instance;
  }
}

/*
 * Converts FillerInfo.Filler objects to and from JSON objects. It maps logo, text, logoLink and
 * linkInfos to png_logo, intro_text, logo_link and filler_links. The constructor fetches a Gson
 * adapter for List<LinkInfo> once, and both directions reuse it for the nested links array. write
 * emits only non-null fields, while read builds an instance through the supplied ObjectConstructor
 * and fills fields by key, in whatever order the keys arrive. A field value that fails to read is
 * logged and skipped rather than aborting the whole object, except JsonUngracefulException, which
 * is rethrown.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class FillerInfo$Filler_StaticGsonTypeAdapter extends TypeAdapter<FillerInfo.Filler> {

  private final TypeAdapter<List<LinkInfo>> linkInfosAdapter;
  private final ObjectConstructor<FillerInfo.Filler> objectConstructor;

  public FillerInfo$Filler_StaticGsonTypeAdapter(
      final com.google.gson.Gson gson, final com.google.gson.reflect.TypeToken<FillerInfo.Filler> type,
      final com.google.gson.internal.ObjectConstructor<FillerInfo.Filler> objectConstructor) {
    // The raw cast is needed because TypeToken.get on a runtime parameterized type returns
    // TypeToken<?>, so Gson hands back TypeAdapter<?>. The adapter resolved here handles each
    // LinkInfo element of the list.
    this.linkInfosAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.get(
        $Gson$Types.newParameterizedTypeWithOwner(null, java.util.List.class, LinkInfo.class)));
    this.objectConstructor = objectConstructor;
  }

  /**
   * Null fields are omitted rather than written as JSON null, so a Filler with only text set
   * serializes as just {"intro_text": ...}.
   */
  @Override public void write(JsonWriter out, FillerInfo.Filler value) throws IOException {
    out.beginObject();
    String local_logo = value.logo;
    if (local_logo != null) {
      out.name("png_logo");
      out.value(local_logo);
    }
    String local_text = value.text;
    if (local_text != null) {
      out.name("intro_text");
      out.value(local_text);
    }
    String local_logoLink = value.logoLink;
    if (local_logoLink != null) {
      out.name("logo_link");
      out.value(local_logoLink);
    }
    List<LinkInfo> local_linkInfos = value.linkInfos;
    if (local_linkInfos != null) {
      out.name("filler_links");
      linkInfosAdapter.write(out, local_linkInfos);
    }
    out.endObject();
  }

  @Override public FillerInfo.Filler read(JsonReader in) throws IOException {
    // A JSON null in place of the object yields a null Filler without constructing an instance.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    final FillerInfo.Filler instance = objectConstructor.construct();

    in.beginObject();
    while (in.hasNext()) {
      final String tmpName = in.nextName();

      switch (tmpName) {
        case "png_logo":
          // An explicit null consumes the token and leaves the field at whatever the constructed
          // instance already holds.
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.logo = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            // When nextString fails, for example because the value is an object, the value has not
            // been consumed, so it is skipped to reach the next name. The END_OBJECT check avoids
            // calling skipValue when no value is left in this object.
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "intro_text":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.text = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "logo_link":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.logoLink = in.nextString();
          } catch (JsonUngracefulException e) {
            throw e;
          } catch (Exception e) {
            if (in.peek() != JsonToken.END_OBJECT) {
              in.skipValue();
            }
            Logger.log(e);
          }
          break;
        case "filler_links":
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            break;
          }
          try {
            instance.linkInfos = linkInfosAdapter.read(in);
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
          // Unknown keys are skipped whole, including any nested objects or arrays.
          in.skipValue();
          break;
      }
    }
    in.endObject();

    return instance;
  }
}

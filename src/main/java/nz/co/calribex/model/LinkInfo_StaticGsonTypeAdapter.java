/*
 * Converts a LinkInfo to and from a JSON object of three string members. write emits only the
 * non-null fields, always under the primary names original_url, tracking_url and display_text.
 * read also accepts the alternate keys link and linkText, so an object read under those keys is
 * written back under the primary ones. Members may arrive in any order, unknown ones are skipped,
 * and a JSON null leaves its field unchanged. A value that fails to read as a string is logged and
 * skipped, while a JsonUngracefulException propagates to the caller.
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

public class LinkInfo_StaticGsonTypeAdapter extends TypeAdapter<LinkInfo> {

    /**
     * Creates the blank instance that read fills in; fields the input omits stay as this
     * constructor leaves them.
     */
    private final ObjectConstructor<LinkInfo> mObjectConstructor;

    public LinkInfo_StaticGsonTypeAdapter(Gson gson, TypeToken<LinkInfo> typeToken, ObjectConstructor<LinkInfo> pObjectConstructor) {
        super();
        this.mObjectConstructor = pObjectConstructor;
    }

    @Override
    public void write(JsonWriter jsonWriter, LinkInfo pojo) throws IOException {
        // Null fields are left out entirely rather than written as JSON null, so after a round
        // trip a null field is still an absent key.
        jsonWriter.beginObject();
        String member_originalUrl = pojo.originalUrl;
        if (member_originalUrl != null) {
            /* original_url */
            jsonWriter.name("original_url");
            jsonWriter.value(member_originalUrl);
        }
        String member_trackingUrl = pojo.trackingUrl;
        if (member_trackingUrl != null) {
            /* tracking_url */
            jsonWriter.name("tracking_url");
            jsonWriter.value(member_trackingUrl);
        }
        String member_displayText = pojo.displayText;
        if (member_displayText != null) {
            /* display_text */
            jsonWriter.name("display_text");
            jsonWriter.value(member_displayText);
        }
        jsonWriter.endObject();
    }

    @Override
    public LinkInfo read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the whole object yields a null LinkInfo rather than an empty
        // one, and the null token is consumed.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        LinkInfo pojo = mObjectConstructor.construct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // The string switch matches exact, case-sensitive keys, so "Link" or "LINK" falls
            // through to default and its value is skipped.
            switch (_name) {
                case "original_url": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // nextString also accepts a JSON number and returns its text, so
                        // {"original_url": 5} yields "5"; an object or an array in this position
                        // throws and is handled by the catch below.
                        pojo.originalUrl = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        // Skipping the pending value after a failed read keeps the reader aligned
                        // for the next nextName call; nothing is skipped when the reader already
                        // sits at the closing brace.
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                // Both link and tracking_url set trackingUrl, so the later key wins. For example,
                // {"link":"a","tracking_url":"b"} leaves trackingUrl as "b", and reversing the
                // order of the two keys leaves "a".
                case "link": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.trackingUrl = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "tracking_url": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.trackingUrl = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "display_text": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.displayText = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                // linkText feeds displayText exactly as display_text does; when both keys are
                // present, the one that appears later in the object is the one kept.
                case "linkText": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        pojo.displayText = jsonReader.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                default:
                    jsonReader.skipValue();
            }
        }
        // Consumes the closing brace so the enclosing reader can continue past this object.
        jsonReader.endObject();
        return pojo;
    }
}

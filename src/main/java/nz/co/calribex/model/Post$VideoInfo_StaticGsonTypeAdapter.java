/*
 * Reads and writes Post.VideoInfo as a JSON object using Gson's streaming API. write emits each of
 * the six string fields only when it is non-null, but always emits width and height because they
 * are primitive ints. read walks the object's keys and assigns each of the eight known names to
 * its field. A JSON null leaves the field at whatever the constructed instance holds, and unknown
 * keys are skipped. A value that fails to parse is logged and skipped, except
 * JsonUngracefulException, which is rethrown and stops the read. Each read starts from an instance
 * made by the supplied ObjectConstructor.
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

public class Post$VideoInfo_StaticGsonTypeAdapter extends TypeAdapter<Post.VideoInfo> {

    /**
     * Creates the blank VideoInfo that read fills. Fields missing from the JSON keep whatever this
     * instance starts with.
     */
    private final ObjectConstructor<Post.VideoInfo> objectConstructor;

    /**
     * Only the constructor is stored. The Gson instance and type token are accepted but unused.
     */
    public Post$VideoInfo_StaticGsonTypeAdapter(Gson gson, TypeToken<Post.VideoInfo> objToken, ObjectConstructor<Post.VideoInfo> objectConstructor) {
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Post.VideoInfo value) throws IOException {
        // Keys are written in a fixed order: description, thumbnail, type, title, url, width,
        // height, id. This differs from the field declaration order.
        out.beginObject();
            String description = value.description;
            if (description != null) {
                out.name("description");
                out.value(description);
            }
            String thumbnail = value.thumbnail;
            if (thumbnail != null) {
                out.name("thumbnail");
                out.value(thumbnail);
            }
            String type = value.type;
            if (type != null) {
                out.name("type");
                out.value(type);
            }
            String title = value.title;
            if (title != null) {
                out.name("title");
                out.value(title);
            }
            String url = value.url;
            if (url != null) {
                out.name("url");
                out.value(url);
            }
            // Width and height have no null check, so an unset video writes
            // `"width":0,"height":0`.
            out.name("width");
            out.value(value.width);
            out.name("height");
            out.value(value.height);
            String id = value.id;
            if (id != null) {
                out.name("id");
                out.value(id);
            }
        out.endObject();
    }

    @Override
    public Post.VideoInfo read(JsonReader in) throws IOException {
        // A JSON null in place of the object returns null instead of an empty VideoInfo.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The instance is built before the object is opened, so any key absent from the JSON keeps
        // its starting value.
        Post.VideoInfo ret = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            String _name = in.nextName();
            // Keys are matched exactly and case-sensitively. For example, "Width" falls through to
            // the default branch and is skipped.
            switch (_name) {
                case "description": {
                    // An explicit null is consumed and leaves description unchanged. The same
                    // pattern repeats for every key below.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        ret.description = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "thumbnail": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        ret.thumbnail = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "type": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        ret.type = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "title": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        ret.title = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "url": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        ret.url = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "width": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // A fractional number such as 12.5 makes nextLong throw. The value is then
                        // logged and skipped, and width keeps its starting value. Integers beyond
                        // int range wrap when cast.
                        ret.width = (int) in.nextLong();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "height": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Parsed the same way as width: read as a long, narrowed to int, and
                        // skipped with a log entry if it is fractional or not numeric.
                        ret.height = (int) in.nextLong();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "id": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // nextString also accepts a JSON number and returns its text, so `"id":
                        // 42` is stored as "42".
                        ret.id = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                default: {
                    // Values of unrecognised keys are consumed so the following nextName lands on
                    // a name.
                    in.skipValue();
                }
            }
        }
        // Consumes the closing brace. The filled instance is returned even when no key matched.
        in.endObject();
        return ret;
    }

}

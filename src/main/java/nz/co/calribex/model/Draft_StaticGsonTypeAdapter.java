/*
 * Converts Draft objects to and from JSON by handing each field to the TypeAdapter that Gson
 * supplies for its type: post to the Post adapter, createdAt to the Calendar adapter and
 * mDraftType to the DraftType adapter. The JSON keys are the Java field names themselves. write
 * omits null fields. read builds the instance with the ObjectConstructor and leaves unset any
 * field that is absent or null in the JSON. A field whose nested read fails is logged and skipped,
 * so a partly broken draft still comes back.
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
import java.util.Calendar;

import nz.co.calribex.ui.post.DraftType;

public class Draft_StaticGsonTypeAdapter extends TypeAdapter<Draft> {

    private final TypeAdapter<DraftType> draftTypeAdapter;
    private final TypeAdapter<Calendar> calendarAdapter;
    private final TypeAdapter<Post> postAdapter;
    private final ObjectConstructor<Draft> objectConstructor;

    public Draft_StaticGsonTypeAdapter(Gson gson, TypeToken<Draft> type, ObjectConstructor<Draft> objectConstructor) {
        super();
        // The three adapters are looked up once here and reused by every write and read, rather
        // than being fetched per call.
        this.draftTypeAdapter = gson.getAdapter(TypeToken.get(DraftType.class));
        this.calendarAdapter = gson.getAdapter(TypeToken.get(Calendar.class));
        this.postAdapter =  gson.getAdapter(TypeToken.get(Post.class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Draft value) throws IOException {
        out.beginObject();
        {
            Post postTemp = value.post;
            if (postTemp != null) {
                out.name("post");
                // The nested adapter writes the Post value directly after its name, so the shape
                // of the post object is decided by that adapter.
                this.postAdapter.write(out, postTemp);
            }
        }
        {
            Calendar calendarTemp = value.createdAt;
            if (calendarTemp != null) {
                out.name("createdAt");
                this.calendarAdapter.write(out, calendarTemp);
            }
        }
        {
            DraftType mDraftTypeTemp = value.mDraftType;
            if (mDraftTypeTemp != null) {
                out.name("mDraftType");
                this.draftTypeAdapter.write(out, mDraftTypeTemp);
            }
        }
        out.endObject();
    }

    @Override
    public Draft read(JsonReader in) throws IOException {
        // A JSON null gives a null Draft rather than an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Draft instance = objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "post":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Any exception from the nested adapter other than
                            // JsonUngracefulException leaves post unset and is only logged.
                            instance.post = this.postAdapter.read(in);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            // Skips the pending value if one remains, then falls back to the loop
                            // for the next key.
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                case "createdAt":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // The Calendar adapter decides what JSON shape createdAt must have; a
                            // mismatch lands in the logging path and leaves createdAt unset.
                            instance.createdAt = this.calendarAdapter.read(in);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                case "mDraftType":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            instance.mDraftType = this.draftTypeAdapter.read(in);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                default:
                    // Unknown keys are skipped whole.
                    in.skipValue();
            }
        }
        in.endObject();

        // Fields that were never set remain as the ObjectConstructor left them.
        return instance;
    }
}

/*
 * Reads and writes EditHistoryResponse JSON through reflection on its private "message" and
 * "edits" fields. The constructor takes from Gson one adapter for Post and one for a list of
 * edits, and the read and write methods delegate each field to those adapters. Reading fills an
 * instance from the supplied ObjectConstructor and skips unknown keys. It then requires both
 * fields to be non-null, and signals bad data with JsonGracefulException, leaving the reader past
 * the object. Writing leaves null fields out. A field that reflection cannot find is skipped
 * silently in both directions.
 */
package nz.co.calribex.services.messaging;

import com.github.gfx.static_gson.JsonGracefulException;
import com.github.gfx.static_gson.JsonUngracefulException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import nz.co.calribex.model.Post;

public class EditHistoryResponse_StaticGsonTypeAdapter
extends TypeAdapter<EditHistoryResponse> {


    private final TypeAdapter<List<EditHistoryResponse.Edit>> editListAdapter;

    private final TypeAdapter<Post> postAdapter;

    /**
     * Supplies the empty EditHistoryResponse that read fills in; the instance comes from the
     * caller rather than from a constructor call here.
     */
    private final ObjectConstructor<EditHistoryResponse> objectConstructor;

    public EditHistoryResponse_StaticGsonTypeAdapter(
    Gson gson,
    TypeToken<EditHistoryResponse> type,
    ObjectConstructor<EditHistoryResponse> objectConstructor
) {
        // Builds the List<EditHistoryResponse.Edit> type with no owner so Gson returns its
        // collection adapter for that element type; the raw cast is needed because TypeToken.get
        // on a plain Type yields a wildcard-typed adapter.
        this.editListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, EditHistoryResponse.Edit.class)));

        this.postAdapter = gson.getAdapter(Post.class);

        this.objectConstructor = objectConstructor;
        }

    /**
     * Writes each field only when its reflective lookup succeeds and its value is non-null, so a
     * null message or edits list is absent from the output rather than written as JSON null.
     */
    @Override
public void write(JsonWriter out, EditHistoryResponse value) throws IOException {
    out.beginObject();

        try {
        Field field = value.getClass().getDeclaredField("message");
        field.setAccessible(true);
        Post postValue = (Post)field.get(value);
        if (postValue != null) {
        out.name("message");
        postAdapter.write(out, postValue);
        }
        } catch (NoSuchFieldException|IllegalAccessException e) {
        }

        try {
        Field field = value.getClass().getDeclaredField("edits");
        field.setAccessible(true);
        List<EditHistoryResponse.Edit> listValue = (List<EditHistoryResponse.Edit>)field.get(value);
        if (listValue != null) {
        out.name("edits");
        editListAdapter.write(out, listValue);
        }
        } catch (NoSuchFieldException|IllegalAccessException e) {
        }

        out.endObject();
        }

/**
 * A top-level JSON null yields null. Otherwise each known key is read into its field, and both
 * fields are checked once the object is closed.
 */
@Override
public EditHistoryResponse read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
        }

        final EditHistoryResponse returned = objectConstructor.construct();

            jsonReader.beginObject();
        while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
                case "edits": {
                        // A JSON null is consumed without touching the field, so the field keeps
                        // whatever the constructor gave it and the required-field check below
                        // decides.
                        if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        } else {
                        try {
                        Field $ = returned.getClass().getDeclaredField("edits");
                        $.setAccessible(true);
                        $.set(returned, editListAdapter.read(jsonReader));
                        } catch (NoSuchFieldException|IllegalAccessException e) {
                            } catch (JsonUngracefulException e) {
                            throw e;
                            } catch (Exception e) {
                            // Any failure except JsonUngracefulException skips the current value
                            // and the rest of this object, then consumes its closing brace before
                            // rethrowing. The reader then stands just after this object, with the
                            // cause wrapped in JsonGracefulException.
                            if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                            }
                            // go to the end
                            while (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                            }
                            jsonReader.endObject();
                            throw new JsonGracefulException(e);
                            }
                        }

                        break;
                    }


                // Handled exactly like "edits", but through the Post adapter.
                case "message": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        } else {
                        try {
                        Field $ = returned.getClass().getDeclaredField("message");
                        $.setAccessible(true);
                        $.set(returned, postAdapter.read(jsonReader));
                        } catch (NoSuchFieldException|IllegalAccessException e) {
                            } catch (JsonUngracefulException e) {
                            throw e;
                            } catch (Exception e) {
                            if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                            }
                            // go to the end
                            while (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                            }
                            jsonReader.endObject();
                            throw new JsonGracefulException(e);
                            }
                        }

                        break;
                    }


                // Unknown keys are skipped whole, so extra fields in the payload never fail the
                // parse.
                default:
                    jsonReader.skipValue();
                    break;
                }
            }
            jsonReader.endObject();

        // These checks run only after endObject, so the reader is already past this object when
        // they throw. For example, {"edits":[]} gets through the loop but fails here because
        // "message" was never set.
        try {
            Field $ = returned.getClass().getDeclaredField("message");
            $.setAccessible(true);
            if ($.get(returned) == null) {
            throw new JsonGracefulException("EditHistoryResponse.message must not be null");
            }
            } catch (NoSuchFieldException|IllegalAccessException e) {
            }
        try {
            Field $ = returned.getClass().getDeclaredField("edits");
            $.setAccessible(true);
            if ($.get(returned) == null) {
            throw new JsonGracefulException("EditHistoryResponse.edits must not be null");
            }
            } catch (NoSuchFieldException|IllegalAccessException e) {
            }

            return returned;
            }
    }

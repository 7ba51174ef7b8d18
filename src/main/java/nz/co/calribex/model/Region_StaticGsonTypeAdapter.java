/*
 * Converts Region objects to and from JSON objects with the keys id, name, slug and districts,
 * reaching every field through reflection on the runtime class. The constructor fetches a
 * List<District> adapter from the Gson instance once, and both write and read hand the districts
 * array to it. Reading builds the object through the supplied ObjectConstructor and fills fields
 * as keys arrive in any order. It then requires that id was read and that name and slug are
 * non-null. A reflection lookup that fails for any field is ignored rather than reported.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonGracefulException;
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
import java.lang.reflect.Field;
import java.util.List;

public class Region_StaticGsonTypeAdapter extends TypeAdapter<Region> {

    /**
     * Resolved once from the Gson instance, so nested District elements use whatever adapter Gson
     * has registered for them; shared by write and read.
     */
    private final TypeAdapter<List<District>> districtsAdapter;

    /**
     * Creates the empty Region that read fills; it is supplied by the caller, not derived from
     * Gson here.
     */
    private final ObjectConstructor<Region> objectConstructor;

    @SuppressWarnings("unchecked")
    public Region_StaticGsonTypeAdapter(Gson gson, TypeToken<Region> type, ObjectConstructor<Region> ctor) {
        // Builds the parameterized type List<District> with no owner type, because List.class
        // alone carries no element type.
        this.districtsAdapter = (TypeAdapter<List<District>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, District.class)));
        this.objectConstructor = ctor;
    }

    /**
     * Writes one JSON object; id is always emitted because a primitive is never null, while name,
     * slug and districts are left out when null. getDeclaredField looks only at value's runtime
     * class, so a field declared only in a superclass is not found and is dropped from the output.
     */
    @Override
    public void write(JsonWriter out, Region value) throws IOException {
        out.beginObject();
        {
            try {
                Field f = value.getClass().getDeclaredField("id");
                // Lifts access checks so the value can be read whatever the field's modifier.
                f.setAccessible(true);
                int element = (int) f.get(value);
                out.name("id");
                out.value(element);
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        {
            try {
                Field f = value.getClass().getDeclaredField("name");
                f.setAccessible(true);
                java.lang.String element = (java.lang.String) f.get(value);
                if (element != null) {
                    out.name("name");
                    out.value(element);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        {
            try {
                Field f = value.getClass().getDeclaredField("slug");
                f.setAccessible(true);
                java.lang.String element = (java.lang.String) f.get(value);
                if (element != null) {
                    out.name("slug");
                    out.value(element);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        {
            try {
                Field f = value.getClass().getDeclaredField("districts");
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                java.util.List<nz.co.calribex.model.District> element = (java.util.List<nz.co.calribex.model.District>) f.get(value);
                if (element != null) {
                    out.name("districts");
                    // The nested list goes through the Gson-provided adapter, so each District
                    // follows its own registered serialization.
                    districtsAdapter.write(out, element);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        out.endObject();
    }

    /**
     * Returns null for a JSON null and otherwise consumes one object, skipping unknown keys. A
     * failure while reading id, name or slug aborts the whole object with JsonGracefulException,
     * while a bad districts value is only logged.
     */
    @Override
    public Region read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Region obj = objectConstructor.construct();
        // Records whether an id was actually read, because the int field alone cannot tell an
        // absent id from an id of 0.
        boolean _id_set = false;

        in.beginObject();
        while (in.hasNext()) {
            String __key = in.nextName();
            switch (__key) {

                case "id": {
                    // An explicit null is consumed but does not mark id as set, so a null id still
                    // fails the check after the loop.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field f = obj.getClass().getDeclaredField("id");
                        f.setAccessible(true);
                        // Read as long and narrowed, so out-of-range numbers wrap rather than
                        // fail: 4294967297 becomes 1.
                        int element = (int) in.nextLong();
                        f.set(obj, element);
                        _id_set = true;
                    } catch (JsonUngracefulException e) {
                        // Rethrown before the generic handler below, so this exception type is not
                        // wrapped into a JsonGracefulException.
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // a missing or inaccessible field is ignored
                    } catch (Exception e) {
                        // Recovery skips the value that failed unless the reader already stands at
                        // the closing brace, then drains every remaining name and value so the
                        // reader ends just past this object before the failure is reported.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    }
                    continue;
                }

                case "name": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field f = obj.getClass().getDeclaredField("name");
                        f.setAccessible(true);
                        java.lang.String element = in.nextString();
                        f.set(obj, element);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // a missing or inaccessible field is ignored
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    }
                    continue;
                }

                case "slug": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field f = obj.getClass().getDeclaredField("slug");
                        f.setAccessible(true);
                        java.lang.String element = in.nextString();
                        f.set(obj, element);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // a missing or inaccessible field is ignored
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    }
                    continue;
                }

                case "districts": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field f = obj.getClass().getDeclaredField("districts");
                        f.setAccessible(true);
                        java.util.List<nz.co.calribex.model.District> element = districtsAdapter.read(in);
                        f.set(obj, element);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // a missing or inaccessible field is ignored
                    } catch (Exception e) {
                        // Unlike id, name and slug, a districts failure neither drains the object
                        // nor throws: the value is skipped, the exception goes to Logger.log, and
                        // parsing continues with the next key.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;
                }

                default: {
                    // An unknown key has its whole value skipped, nested structures included.
                    in.skipValue();
                    break;
                }
            }

        }
        in.endObject();
        // Checked only after the whole object is consumed, so a missing id is reported with the
        // reader already past the closing brace.
        if (!_id_set) {
            throw new JsonGracefulException("Region.id must be set");
        }
        {
            // A missing key or JSON null skips the assignment above, so name keeps whatever the
            // constructed object held; if that is null the read fails.
            try {
                Field f = obj.getClass().getDeclaredField("name");
                f.setAccessible(true);
                if (f.get(obj) == null) {
                    throw new JsonGracefulException("Region.name must not be null");
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        {
            // Same rule as name: slug must end up non-null whether it came from the JSON or from
            // the constructed object.
            try {
                Field f = obj.getClass().getDeclaredField("slug");
                f.setAccessible(true);
                if (f.get(obj) == null) {
                    throw new JsonGracefulException("Region.slug must not be null");
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        return obj;
    }
}

/*
 * Converts District objects to and from JSON objects with the keys id, name and slug. Each field
 * is read and written by reflection on the runtime class of the value. write emits id whenever the
 * field is found, and emits name and slug only when they are non-null. read fills a fresh instance
 * from the ObjectConstructor, then throws JsonGracefulException unless id arrived with a non-null
 * value and name and slug ended up non-null. A failed field lookup or access is swallowed in both
 * directions, so that field is simply left out or left unset.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonGracefulException;
import com.github.gfx.static_gson.JsonUngracefulException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

public class District_StaticGsonTypeAdapter extends TypeAdapter<District> {

    /**
     * Supplies the empty District that read populates; the constructor does not keep its Gson and
     * TypeToken arguments.
     */
    private final ObjectConstructor<District> objectConstructor;

    public District_StaticGsonTypeAdapter(Gson gson, TypeToken<District> type, ObjectConstructor<District> objectConstructor) {
        super();
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, District value) throws IOException {
        out.beginObject();
        {
            try {
                // getDeclaredField searches only the runtime class itself, so for a subclass that
                // lacks its own id field the lookup fails and id is left out of the output.
                Field field = value.getClass().getDeclaredField("id");
                field.setAccessible(true);
                // Unboxing to int means id is written even when it holds the default 0; only name
                // and slug are skipped when null.
                int id = (Integer) field.get(value);
                out.name("id");
                out.value(id);
            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
        }
        {
            try {
                Field field = value.getClass().getDeclaredField("name");
                field.setAccessible(true);
                String name = (String) field.get(value);
                if (name != null) {
                    out.name("name");
                    out.value(name);
                }
            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
        }
        {
            try {
                Field field = value.getClass().getDeclaredField("slug");
                field.setAccessible(true);
                String slug = (String) field.get(value);
                if (slug != null) {
                    out.name("slug");
                    out.value(slug);
                }
            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
        }
        out.endObject();
    }

    @Override
    public District read(JsonReader in) throws IOException {
        // A JSON null yields a null District rather than an empty one, and none of the
        // required-field checks run.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        District instance = objectConstructor.construct();
        // Set only after a non-null id value is stored, so both a missing key and "id": null
        // trigger the error after the loop.
        boolean id_found=false;
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            try {
                                Field field = instance.getClass().getDeclaredField("id");
                                field.setAccessible(true);
                                // nextLong accepts a number or a numeric string, and the cast then
                                // keeps the low 32 bits, so 4294967297 is stored as 1.
                                field.set(instance, (int) in.nextLong());
                                id_found = true;
                            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
                        } catch (JsonUngracefulException e) {
                            // JsonUngracefulException passes straight through without draining the
                            // rest of the object.
                            throw e;
                        } catch (Exception e){
                            // Consume the rest of the object before reporting the failure
                            if (in.peek() != JsonToken.END_OBJECT) {
                                // The failing value may still be unread, so it is skipped first;
                                // the loop then skips further tokens up to the closing brace.
                                in.skipValue();
                            }
                            while (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            // Closing the object leaves the reader past this District, so a caller
                            // that catches the JsonGracefulException can carry on with the
                            // enclosing JSON.
                            in.endObject();
                            throw new JsonGracefulException(e);
                        }
                    }
                    break;
                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            try {
                                Field field = instance.getClass().getDeclaredField("name");
                                field.setAccessible(true);
                                // nextString also returns a JSON number as its text, so "name": 5
                                // stores "5"; a boolean, object or array throws and takes the
                                // failure path below.
                                field.set(instance, in.nextString());
                            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            while (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            in.endObject();
                            throw new JsonGracefulException(e);
                        }
                    }
                    break;
                case "slug":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            try {
                                Field field = instance.getClass().getDeclaredField("slug");
                                field.setAccessible(true);
                                field.set(instance, in.nextString());
                            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e){
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            while (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            in.endObject();
                            throw new JsonGracefulException(e);
                        }
                    }
                    break;
                default:
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the JSON do not break parsing.
                    in.skipValue();
            }
        }
        in.endObject();
        // These checks run only after endObject, so the reader has already left the object when
        // any of them throws.
        if (!id_found) {
            throw new JsonGracefulException("District.id must be set");
        }
        {
            try {
                // With a duplicate key the last value wins; "name": null leaves the field as the
                // ObjectConstructor made it, and this check rejects it if that is null.
                Field field = instance.getClass().getDeclaredField("name");
                field.setAccessible(true);
                if (field.get(instance) == null) {
                    throw new JsonGracefulException("District.name must not be null");
                }
            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
        }
        {
            try {
                Field field = instance.getClass().getDeclaredField("slug");
                field.setAccessible(true);
                if (field.get(instance) == null) {
                    throw new JsonGracefulException("District.slug must not be null");
                }
            } catch (NoSuchFieldException|IllegalAccessException ignored) {}
        }

        return instance;
    }
}

/*
 * Converts NeighbourhoodCollection objects to and from JSON objects for Gson, reading and writing
 * each field through reflection on the object's own declared fields rather than through accessors.
 * write emits the five int fields unconditionally, and emits name and neighbourhoods only when
 * they are non-null; the list is handed to a Gson-provided List<Neighbourhood> adapter. read fills
 * an instance made by the supplied ObjectConstructor key by key. It then throws
 * JsonGracefulException if any int field never arrived, or if name or neighbourhoods is still
 * null. A failure other than JsonUngracefulException while reading a value discards the rest of
 * the object before throwing, so the reader ends just past its closing brace.
 */
package nz.co.calribex.services.multiple_accounts;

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

import nz.co.calribex.model.Neighbourhood;

/** TypeAdapter for {@link NeighbourhoodCollection} */
public class NeighbourhoodCollection_StaticGsonTypeAdapter extends TypeAdapter<NeighbourhoodCollection> {

    /**
     * Resolved once in the constructor and shared by write and read for the "neighbourhoods" key;
     * it serialises the whole array, including each element.
     */
    private final TypeAdapter<List<Neighbourhood>> neighbourhoodListAdapter; // for neighbourhoods
    /**
     * Supplies the blank instance that read fills in, so any field whose key is absent or null in
     * the JSON keeps whatever value this constructed instance starts with.
     */
    private final ObjectConstructor<NeighbourhoodCollection> objectConstructor;
    public NeighbourhoodCollection_StaticGsonTypeAdapter(Gson gson, TypeToken<NeighbourhoodCollection> type,
                                                         ObjectConstructor<NeighbourhoodCollection> objectConstructor) {
        // The element type is carried by building a List<Neighbourhood> parameterized type,
        // because List.class alone would give Gson no element type; the raw cast is needed because
        // getAdapter on a TypeToken<?> returns a TypeAdapter<?>.
        this.neighbourhoodListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
        this.objectConstructor = objectConstructor;
    }

    /**
     * Fields are looked up with getDeclaredField on the runtime class, which does not search
     * superclasses; a field that is missing or cannot be accessed simply has its key left out of
     * the output.
     */
    @Override
    public void write(JsonWriter out, NeighbourhoodCollection value) throws IOException {
        out.beginObject();
        try {
            Field field = value.getClass().getDeclaredField("id");
            // Lets reflection read the field even when it is not public; without it Field.get
            // throws IllegalAccessException and the key is silently dropped.
            field.setAccessible(true);
            // Field.get returns a boxed Integer, and the cast to int unboxes it.
            int fieldValue = (int)field.get(value);
            out.name("id");
            out.value((int) fieldValue);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field field = value.getClass().getDeclaredField("name");
            field.setAccessible(true);
            String fieldValue = (String)field.get(value);
            // A null name is omitted entirely rather than written as JSON null, so the output
            // never contains "name": null.
            if (fieldValue != null) {
                out.name("name");
                out.value((String) fieldValue);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            // Java field names map to snake_case keys here (neighbourhoodCount becomes
            // "neighbourhood_count"); the switch in read must use the same keys, or a written
            // object cannot be read back.
            Field field = value.getClass().getDeclaredField("neighbourhoodCount");
            field.setAccessible(true);
            int fieldValue = (int)field.get(value);
            out.name("neighbourhood_count");
            out.value((int) fieldValue);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field field = value.getClass().getDeclaredField("memberCount");
            field.setAccessible(true);
            int fieldValue = (int)field.get(value);
            out.name("member_count");
            out.value((int) fieldValue);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field field = value.getClass().getDeclaredField("memberCountIncludingUnverifiedUsers");
            field.setAccessible(true);
            int fieldValue = (int)field.get(value);
            out.name("member_count_including_unverified_users");
            out.value((int) fieldValue);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field field = value.getClass().getDeclaredField("organisationCount");
            field.setAccessible(true);
            int fieldValue = (int)field.get(value);
            out.name("organisation_count");
            out.value((int) fieldValue);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field field = value.getClass().getDeclaredField("neighbourhoods");
            field.setAccessible(true);
            List<Neighbourhood> fieldValue = (List<Neighbourhood>)field.get(value);
            // A null list is omitted like name, so reading such output back fails the
            // neighbourhoods non-null check.
            if (fieldValue != null) {
                out.name("neighbourhoods");
                this.neighbourhoodListAdapter.write(out, fieldValue);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        out.endObject();
    }

    /**
     * Keys may arrive in any order and unknown keys are skipped; required-field validation happens
     * only after the whole object has been consumed.
     */
    @Override
    public NeighbourhoodCollection read(JsonReader in) throws IOException {
        // A JSON null yields a null result without constructing an instance or running any
        // validation.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        NeighbourhoodCollection thisInstance = this.objectConstructor.construct();
        // The int fields cannot show whether they were set (0 is a legal value), so these flags
        // record which keys arrived. For example, a body without "member_count" leaves
        // hasSeenMemberCount false and the read fails after the loop.
        boolean hasSeenId = false;
        boolean hasSeenNeighbourhoodCount = false;
        boolean hasSeenMemberCount = false;
        boolean hasSeenMemberCountIncludingUnverifiedUsers = false;
        boolean hasSeenOrganisationCount = false;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "id":
                    // A JSON null is consumed and the field is left untouched, and the seen flag
                    // stays false, so "id": null fails the later "must be set" check exactly as a
                    // missing key does.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    // This success variable is declared once here and reused by every later case,
                    // because the whole switch body is one scope; later cases assign it rather
                    // than redeclare it.
                    boolean success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("id");
                            field.setAccessible(true);
                            // The long is narrowed to int by keeping its low 32 bits, so
                            // 2147483648 is stored as -2147483648. A token that is not a number
                            // makes nextLong throw, which lands in the catch (Exception) below.
                            field.set(thisInstance, (int)in.nextLong());
                            hasSeenId = true;
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        // Passed through unchanged, so this kind of failure propagates without the
                        // reader being advanced to the end of the object.
                        throw e;
                    } catch (Exception e) {
                        // The value that failed is skipped if it is still pending. Every remaining
                        // name and value is then skipped up to this object's closing brace and
                        // consumed, so a caller that catches the JsonGracefulException can keep
                        // reading the enclosing JSON.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        // This continue is what ends the case on success. Without it, control
                        // would fall through into the next case label and read the following token
                        // as if it were that key's value.
                        if (success) {
                            continue;
                        }
                    }
                // name needs no seen flag, since a missing or null value is caught by the non-null
                // check after the loop.
                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("name");
                            field.setAccessible(true);
                            // JsonReader.nextString also accepts a number token and returns its
                            // text, so "name": 5 is stored as "5".
                            field.set(thisInstance, (String)in.nextString());
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        if (success) {
                            continue;
                        }
                    }
                // This case and the three counts after it follow the id pattern exactly: null is
                // ignored, the long is narrowed to int, and the matching seen flag is set.
                case "neighbourhood_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("neighbourhoodCount");
                            field.setAccessible(true);
                            field.set(thisInstance, (int)in.nextLong());
                            hasSeenNeighbourhoodCount = true;
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        if (success) {
                            continue;
                        }
                    }
                case "member_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("memberCount");
                            field.setAccessible(true);
                            field.set(thisInstance, (int)in.nextLong());
                            hasSeenMemberCount = true;
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        if (success) {
                            continue;
                        }
                    }
                case "member_count_including_unverified_users":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("memberCountIncludingUnverifiedUsers");
                            field.setAccessible(true);
                            field.set(thisInstance, (int)in.nextLong());
                            hasSeenMemberCountIncludingUnverifiedUsers = true;
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        if (success) {
                            continue;
                        }
                    }
                case "organisation_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("organisationCount");
                            field.setAccessible(true);
                            field.set(thisInstance, (int)in.nextLong());
                            hasSeenOrganisationCount = true;
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        if (success) {
                            continue;
                        }
                    }
                // The list adapter consumes the entire array. An exception it throws other than
                // JsonUngracefulException is wrapped in JsonGracefulException by the catch below.
                case "neighbourhoods":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("neighbourhoods");
                            field.setAccessible(true);
                            field.set(thisInstance, (List<Neighbourhood>)this.neighbourhoodListAdapter.read(in));
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        if (success) {
                            continue;
                        }
                    }
                // An unknown key is skipped together with its whole value, nested objects and
                // arrays included.
                default:
                    in.skipValue();
            }
        }
        // The object is closed before validation, so a failed check below still leaves the reader
        // positioned past this object.
        in.endObject();
        // Checks run in a fixed order and the first failure wins: a body missing both "id" and
        // "member_count" reports only the id error.
        if (!hasSeenId) {
            throw new JsonGracefulException("NeighbourhoodCollection.id must be set");
        }
        // The name field is read back rather than tracked by a flag, so the check also passes when
        // the constructed instance starts with a non-null name.
        try {
            Field field = thisInstance.getClass().getDeclaredField("name");
            field.setAccessible(true);
            if (field.get(thisInstance) == null) {
                throw new JsonGracefulException("NeighbourhoodCollection.name must not be null");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        if (!hasSeenNeighbourhoodCount) {
            throw new JsonGracefulException("NeighbourhoodCollection.neighbourhoodCount must be set");
        }
        if (!hasSeenMemberCount) {
            throw new JsonGracefulException("NeighbourhoodCollection.memberCount must be set");
        }
        if (!hasSeenMemberCountIncludingUnverifiedUsers) {
            throw new JsonGracefulException("NeighbourhoodCollection.memberCountIncludingUnverifiedUsers must be set");
        }
        if (!hasSeenOrganisationCount) {
            throw new JsonGracefulException("NeighbourhoodCollection.organisationCount must be set");
        }
        // Only null is rejected here; an empty array [] passes.
        try {
            Field field = thisInstance.getClass().getDeclaredField("neighbourhoods");
            field.setAccessible(true);
            if (field.get(thisInstance) == null) {
                throw new JsonGracefulException("NeighbourhoodCollection.neighbourhoods must not be null");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return thisInstance;
    }
}

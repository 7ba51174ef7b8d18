/*
 * Converts OrganisationNeighbourhoodListResponse objects to and from a JSON object holding two
 * arrays, "neighbourhoods" and "neighbourhood_collections". Each array is delegated to a
 * Gson-resolved list adapter, and the fields are reached by reflection. write emits JSON null for
 * a null response and omits either list when it is null. read fills an ObjectConstructor-made
 * instance, discards the rest of the object and throws JsonGracefulException when a list fails to
 * parse, and after closing the object rejects the result if either list is still null.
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

/** TypeAdapter for {@link OrganisationNeighbourhoodListResponse} */
public class OrganisationNeighbourhoodListResponse_StaticGsonTypeAdapter extends TypeAdapter<OrganisationNeighbourhoodListResponse> {

    private final TypeAdapter<List<Neighbourhood>> neighbourhoodListAdapter; // for neighbourhoods
    /**
     * Elements go through whichever adapter Gson resolves for NeighbourhoodCollection, so their
     * required-field rules apply inside this list.
     */
    private final TypeAdapter<List<NeighbourhoodCollection>> neighbourhoodCollectionListAdapter; // for neighbourhoodCollections
    private final ObjectConstructor<OrganisationNeighbourhoodListResponse> objectConstructor;
    public OrganisationNeighbourhoodListResponse_StaticGsonTypeAdapter(Gson gson, TypeToken<OrganisationNeighbourhoodListResponse> type,
                                                                       ObjectConstructor<OrganisationNeighbourhoodListResponse> objectConstructor) {
        this.neighbourhoodListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
        // As with the neighbourhoods list, a parameterized List<NeighbourhoodCollection> type
        // preserves the element type for Gson, and the raw cast adapts the wildcard result.
        this.neighbourhoodCollectionListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, NeighbourhoodCollection.class)));
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, OrganisationNeighbourhoodListResponse value) throws IOException {
        // A null response is written as JSON null instead of failing on value.getClass().
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        try {
            final Field field = value.getClass().getDeclaredField("neighbourhoods");
            field.setAccessible(true);
            final List<Neighbourhood> fieldValue = (List<Neighbourhood>)field.get(value);
            // A null list is omitted rather than written as JSON null; such output then fails
            // read's non-null check.
            if (fieldValue != null) {
                out.name("neighbourhoods");
                this.neighbourhoodListAdapter.write(out, fieldValue);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            final Field field = value.getClass().getDeclaredField("neighbourhoodCollections");
            field.setAccessible(true);
            final List<NeighbourhoodCollection> fieldValue = (List<NeighbourhoodCollection>)field.get(value);
            if (fieldValue != null) {
                // The key is snake_case while the field is neighbourhoodCollections; read's switch
                // must use the same key.
                out.name("neighbourhood_collections");
                this.neighbourhoodCollectionListAdapter.write(out, fieldValue);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        out.endObject();
    }

    @Override
    public OrganisationNeighbourhoodListResponse read(JsonReader in) throws IOException {
        // A JSON null yields a null result with no validation.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final OrganisationNeighbourhoodListResponse thisInstance = this.objectConstructor.construct();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "neighbourhoods":
                    // A JSON null leaves the field as constructed, so unless the instance starts
                    // with a non-null list the check after the loop rejects it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    // Declared once and reused by the next case, because the switch body is one
                    // scope.
                    boolean success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("neighbourhoods");
                            field.setAccessible(true);
                            // The adapter consumes the whole array; an exception other than
                            // JsonUngracefulException is wrapped below after the rest of the
                            // object is discarded.
                            field.set(thisInstance, (List<Neighbourhood>)this.neighbourhoodListAdapter.read(in));
                            success = true;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            continue;
                        }
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Skips the failed value if still pending, then every remaining name and
                        // value up to the closing brace, leaving the reader past this object
                        // before throwing.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    } finally {
                        // Ends the case on success; without this continue, control falls into the
                        // next case and misreads the following token.
                        if (success) {
                            continue;
                        }
                    }
                case "neighbourhood_collections":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    success = false;
                    try {
                        try {
                            Field field = thisInstance.getClass().getDeclaredField("neighbourhoodCollections");
                            field.setAccessible(true);
                            field.set(thisInstance, (List<NeighbourhoodCollection>)this.neighbourhoodCollectionListAdapter.read(in));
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
                // Unknown keys are skipped with their entire values.
                default:
                    in.skipValue();
            }
        }
        // The object is closed before the checks, so a rejection still leaves the reader past it.
        in.endObject();
        // Both lists are required, with neighbourhoods checked first; an empty array satisfies the
        // check and only null fails.
        try {
            final Field field = thisInstance.getClass().getDeclaredField("neighbourhoods");
            field.setAccessible(true);
            if (field.get(thisInstance) == null) {
                throw new JsonGracefulException("OrganisationNeighbourhoodListResponse.neighbourhoods must not be null");
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            final Field field = thisInstance.getClass().getDeclaredField("neighbourhoodCollections");
            field.setAccessible(true);
            if (field.get(thisInstance) == null) {
                throw new JsonGracefulException("OrganisationNeighbourhoodListResponse.neighbourhoodCollections must not be null");
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return thisInstance;
    }
}

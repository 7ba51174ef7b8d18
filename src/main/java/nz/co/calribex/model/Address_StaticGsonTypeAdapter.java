/*
 * Serializes Address to JSON and back for Gson, handing the nested neighbourhood and center point
 * to adapters fetched from the same Gson instance. write emits only the non-null fields and uses
 * the key center_point for centerPoint. read starts from an instance made by the supplied
 * ObjectConstructor and fills it key by key. A bad value for one key is logged and skipped, so the
 * rest of the object still parses.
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

import nz.co.calribex.model.map.Point;

public class Address_StaticGsonTypeAdapter extends TypeAdapter<Address> {
    private final TypeAdapter<Point> pointAdapter;
    private final TypeAdapter<Neighbourhood> neighbourhoodAdapter;
    /**
     * Makes the blank Address that read fills; keys missing from the JSON leave that instance's
     * initial values in place.
     */
    private final ObjectConstructor<Address> objectConstructor;

    /**
     * Resolves the Point and Neighbourhood adapters once here, so each read and write reuses them.
     */
    public Address_StaticGsonTypeAdapter(Gson gson,
            TypeToken<Address> type, ObjectConstructor<Address> objectConstructor) {
        this.pointAdapter = gson.getAdapter(TypeToken.get(Point.class));
        this.neighbourhoodAdapter = gson.getAdapter(TypeToken.get(Neighbourhood.class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Address value) throws IOException {
        // Only non-null fields get a key, so an Address with every field null is written as {}.
        out.beginObject();

        Integer id = value.id;
        if (id != null) {
            out.name("id");
            out.value(id);
        }

        String name = value.name;
        if (name != null) {
            out.name("name");
            out.value(name);
        }

        Neighbourhood neighbourhood = value.neighbourhood;
        if (neighbourhood != null) {
            out.name("neighbourhood");
            neighbourhoodAdapter.write(out, neighbourhood);
        }

        Point centerPoint = value.centerPoint;
        if (centerPoint != null) {
            out.name("center_point");
            pointAdapter.write(out, centerPoint);
        }

        out.endObject();
    }

    @Override
    public Address read(JsonReader in) throws IOException {
        // A JSON null yields a null Address rather than an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Address addressInstance = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String _name = in.nextName();
            switch (_name) {
                case "id":
                    // An explicit null leaves id untouched, the same as an absent key.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // An id outside the int range throws and is handled by the catch below.
                        addressInstance.id = in.nextInt();
                    } catch (JsonUngracefulException e) {
                        // Passed through untouched instead of being swallowed by the general catch
                        // below.
                        throw e;
                    } catch (Exception e) {
                        // If the failing read left the value in place, it is skipped so the loop
                        // resumes at the next key; the guard avoids skipping past the closing
                        // brace when nothing is left.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        addressInstance.name = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "neighbourhood":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // Delegates the nested object; on failure the field keeps its initial
                        // value and parsing continues with the next key.
                        addressInstance.neighbourhood = neighbourhoodAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "center_point":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        addressInstance.centerPoint = pointAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                // Unknown keys are skipped whole, including nested objects or arrays.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return addressInstance;
    }

}

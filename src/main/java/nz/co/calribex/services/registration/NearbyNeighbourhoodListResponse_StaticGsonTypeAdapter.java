/*
 * Converts NearbyNeighbourhoodListResponse to and from JSON with Gson's streaming API, setting its
 * private neighbourhoods field by reflection. The constructor gets a List<Neighbourhood> adapter
 * once and stores the ObjectConstructor it is given. read fills a fresh instance, skips other
 * keys, and rejects a result whose neighbourhoods is still null.
 */
package nz.co.calribex.services.registration;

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

public class NearbyNeighbourhoodListResponse_StaticGsonTypeAdapter extends TypeAdapter<NearbyNeighbourhoodListResponse> {
	
	private final TypeAdapter<java.util.List<Neighbourhood>> listNeighbourhoodAdapter;
	
	private final ObjectConstructor<NearbyNeighbourhoodListResponse> objectConstructor;
	
	public NearbyNeighbourhoodListResponse_StaticGsonTypeAdapter(Gson gson, TypeToken<NearbyNeighbourhoodListResponse> type, ObjectConstructor<NearbyNeighbourhoodListResponse> objectConstructor) {
		// Builds List<Neighbourhood> at runtime, since a class literal cannot carry the type
		// argument, and asks Gson for its adapter.
		listNeighbourhoodAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get(com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
		this.objectConstructor = objectConstructor;
	}
	
	@Override
	public void write(JsonWriter writer, NearbyNeighbourhoodListResponse value) throws IOException {
		writer.beginObject();
		
		try {
			// A missing or inaccessible field is ignored, which writes an empty object.
			Field field = value.getClass().getDeclaredField("neighbourhoods");
			field.setAccessible(true);
			List<Neighbourhood> neighbourhoods = (List<Neighbourhood>) field.get(value);
			// A null list omits the key instead of writing a JSON null.
			if(neighbourhoods != null) {
				writer.name("neighbourhoods");
				listNeighbourhoodAdapter.write(writer, neighbourhoods);
			}
		} catch(NoSuchFieldException ignore) {
		} catch(IllegalAccessException ignore) {
		}
		
		writer.endObject();
	}
	
	@Override
	public NearbyNeighbourhoodListResponse read(JsonReader reader) throws IOException {
		// A JSON null yields a null response, not an empty instance.
		if(reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		NearbyNeighbourhoodListResponse result = objectConstructor.construct();
		
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			switch(name) {
				case "neighbourhoods":
					if(reader.peek() == JsonToken.NULL) {
						reader.nextNull();
					} else {
						try {
							Field field = result.getClass().getDeclaredField("neighbourhoods");
							field.setAccessible(true);
							// Ungraceful errors propagate as they are; any other failure drains
							// the rest of the object, so the reader ends past it, and is then
							// rethrown as JsonGracefulException.
							field.set(result, listNeighbourhoodAdapter.read(reader));
						} catch(JsonUngracefulException ex) {
							throw ex;
						} catch(NoSuchFieldException ignore) {
						} catch(IllegalAccessException ignore) {
						} catch (Exception e) {
							// skip the rest of the stream, and re-throw
							if(reader.peek() != JsonToken.END_OBJECT) {
								reader.skipValue();
							}
							while(reader.peek() != JsonToken.END_OBJECT) {
								reader.skipValue();
							}
							reader.endObject();
							throw new JsonGracefulException(e);
						}
					}
					break;
				default:
					// Unknown keys and their values are skipped.
					reader.skipValue();
			}
		}
		reader.endObject();
		
		// Runs only after the object is fully consumed, so a missing or null neighbourhoods array
		// is reported with the reader already past it.
		try {
			Field field = result.getClass().getDeclaredField("neighbourhoods");
			field.setAccessible(true);
			if(field.get(result) == null) {
				throw new JsonGracefulException("NearbyNeighbourhoodListResponse.neighbourhoods must not be null");
			}
		} catch(NoSuchFieldException ignore) {
		} catch(IllegalAccessException ignore) {
		}
		
		return result;
	}
}

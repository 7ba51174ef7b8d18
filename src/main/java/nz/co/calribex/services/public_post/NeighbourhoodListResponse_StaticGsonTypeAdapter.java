/*
 * Converts NeighbourhoodListResponse to and from JSON with Gson's streaming API, reaching the
 * private fields by reflection. The constructor gets a List<Neighbourhood> adapter from Gson once
 * and stores the ObjectConstructor it is given. write emits neighbourhoods and
 * neighbourhoods_count. read fills a fresh instance, skips unknown keys, then rejects the result
 * unless neighbourhoods is non-null and neighbourhoods_count held a non-null number.
 */
package nz.co.calribex.services.public_post;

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

public class NeighbourhoodListResponse_StaticGsonTypeAdapter extends TypeAdapter<NeighbourhoodListResponse> {
	
	private final TypeAdapter<java.util.List<Neighbourhood>> listNeighbourhoodAdapter;
	
	private final ObjectConstructor<NeighbourhoodListResponse> objectConstructor;
	
	public NeighbourhoodListResponse_StaticGsonTypeAdapter(Gson gson, TypeToken<NeighbourhoodListResponse> type, ObjectConstructor<NeighbourhoodListResponse> objectConstructor) {
		// Builds the type List<Neighbourhood> at runtime, because a class literal cannot carry a
		// type argument, then asks Gson for the matching adapter.
		listNeighbourhoodAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get(com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
		this.objectConstructor = objectConstructor;
	}
	
	@Override
	public void write(JsonWriter writer, NeighbourhoodListResponse value) throws IOException {
		writer.beginObject();
		
		try {
			// The field is found by name on the runtime class; if it is missing or cannot be
			// accessed, the key is quietly left out.
			Field field = value.getClass().getDeclaredField("neighbourhoods");
			field.setAccessible(true);
			List<Neighbourhood> neighbourhoods = (List<Neighbourhood>) field.get(value);
			// A null list writes no key at all, rather than a JSON null.
			if(neighbourhoods != null) {
				writer.name("neighbourhoods");
				listNeighbourhoodAdapter.write(writer, neighbourhoods);
			}
		} catch(NoSuchFieldException ignore) {
		} catch(IllegalAccessException ignore) {
		}
		
		try {
			Field field = value.getClass().getDeclaredField("neighbourhoodsCount");
			field.setAccessible(true);
			// Written unconditionally, so an unset count still appears as neighbourhoods_count: 0.
			int neighbourhoodsCount = (int) field.get(value);
			writer.name("neighbourhoods_count");
			writer.value(neighbourhoodsCount);
		} catch(NoSuchFieldException ignore) {
		} catch(IllegalAccessException ignore) {
		}
		
		writer.endObject();
	}
	
	@Override
	public NeighbourhoodListResponse read(JsonReader reader) throws IOException {
		// A JSON null reads back as a null response, not as an empty instance.
		if(reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		NeighbourhoodListResponse result = objectConstructor.construct();
		// Turns true only after a non-null neighbourhoods_count value has been stored; an absent
		// or null key leaves it false, and the check after the loop then fails.
		boolean neighbourhoodsCountRequired = false;
		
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
							// Closing the object here leaves the reader just past it, so a caller
							// that catches JsonGracefulException can keep reading the surrounding
							// document.
							reader.endObject();
							throw new JsonGracefulException(e);
						}
					}
					break;
				case "neighbourhoods_count":
					if(reader.peek() == JsonToken.NULL) {
						reader.nextNull();
					} else {
						try {
							Field field = result.getClass().getDeclaredField("neighbourhoodsCount");
							field.setAccessible(true);
							// Read as a long and narrowed to int, so values outside int range
							// wrap; for example, 4294967297 is stored as 1.
							field.set(result, (int) reader.nextLong());
							neighbourhoodsCountRequired = true;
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
					// Any other key is skipped together with its value, so extra server fields do
					// not stop parsing.
					reader.skipValue();
			}
		}
		reader.endObject();
		
		// Checked only after the whole object has been consumed, so a null or missing
		// neighbourhoods array fails with the reader already past the object.
		try {
			Field field = result.getClass().getDeclaredField("neighbourhoods");
			field.setAccessible(true);
			if(field.get(result) == null) {
				throw new JsonGracefulException("NeighbourhoodListResponse.neighbourhoods must not be null");
			}
		} catch(NoSuchFieldException ignore) {
		} catch(IllegalAccessException ignore) {
		}
		
		// Fails when the count was absent or null, even though the int field itself would just
		// hold 0.
		if(neighbourhoodsCountRequired == false) {
			throw new JsonGracefulException("NeighbourhoodListResponse.neighbourhoodsCount must be set");
		}
		
		return result;
	}
}

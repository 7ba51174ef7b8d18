/*
 * A Gson factory that wraps the adapter of any PostDeserializeHandler type. create returns null
 * for every other type, so Gson moves on to its remaining factories. For matching types it
 * decorates only read and passes write through unchanged.
 */
package nz.co.calribex.services;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nz.co.calribex.model.PostDeserializeHandler;

/**
 * Calls onDeserialized on every PostDeserializeHandler once the adapter that would otherwise be
 * used has filled it. Nested objects are finished before the object holding them.
 */
public class NBTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        if (!PostDeserializeHandler.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper gets the next adapter in line
        // rather than finding itself again and recursing.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                // A JSON null reads back as null and gets no onDeserialized call.
                if (value != null) {
                    ((PostDeserializeHandler) value).onDeserialized(gson);
                }
                return value;
            }
        };
    }
}

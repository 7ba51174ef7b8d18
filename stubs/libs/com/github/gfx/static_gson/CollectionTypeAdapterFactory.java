// Stand-in for static-gson's (graceful fork) CollectionTypeAdapterFactory: reads collections like
// Gson's own, but an element that fails with JsonGracefulException is logged and left out instead
// of failing the whole list.
package com.github.gfx.static_gson;

import com.google.gson.Gson;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Built with no instance creators, so an InstanceCreator registered on the Gson is never used
     * to make the collection; Gson's own collection factory gets its constructor helper from the
     * Gson and honours them.
     */
    private final ConstructorConstructor constructorConstructor = new ConstructorConstructor(
            Collections.emptyMap(), true, Collections.<ReflectionAccessFilter>emptyList());

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type elementType = $Gson$Types.getCollectionElementType(typeToken.getType(), rawType);
        TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        return (TypeAdapter<T>) new Adapter(elementAdapter, constructor);
    }

    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        Adapter(TypeAdapter<E> elementAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementAdapter = elementAdapter;
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                try {
                    collection.add(elementAdapter.read(in));
                } catch (JsonGracefulException e) {
                    // the element adapter has already consumed the failed element
                    Logger.log(e);
                }
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (E element : collection) {
                // Elements are written by the declared element type's adapter, while Gson's own
                // collection adapter picks the adapter from each element's runtime type.
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}

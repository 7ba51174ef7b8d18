// Stand-in for static-gson's StaticGsonTypeAdapterFactory: instead of a generated registry it finds
// the checked-in "<Type>_StaticGsonTypeAdapter" class next to each model type by name and builds it
// with its (Gson, TypeToken, ObjectConstructor) constructor.
package com.github.gfx.static_gson;

import com.google.gson.Gson;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StaticGsonTypeAdapterFactory implements TypeAdapterFactory {
    private static final String SUFFIX = "_StaticGsonTypeAdapter";
    private static final Constructor<?> NONE;
    private static final Map<Class<?>, Constructor<?>> ADAPTER_CONSTRUCTORS = new ConcurrentHashMap<>();

    static {
        try {
            NONE = Object.class.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    private final ConstructorConstructor constructorConstructor = new ConstructorConstructor(
            Collections.emptyMap(), true, Collections.<ReflectionAccessFilter>emptyList());

    public static StaticGsonTypeAdapterFactory newInstance() {
        return new StaticGsonTypeAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Constructor<?> constructor = adapterConstructor(type.getRawType());
        if (constructor == NONE) {
            return null;
        }
        ObjectConstructor<T> objectConstructor = constructorConstructor.get(type);
        try {
            return (TypeAdapter<T>) constructor.newInstance(gson, type, objectConstructor);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + constructor.getDeclaringClass().getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + constructor.getDeclaringClass().getName(), e);
        }
    }

    private static Constructor<?> adapterConstructor(Class<?> rawType) {
        Constructor<?> cached = ADAPTER_CONSTRUCTORS.get(rawType);
        if (cached != null) {
            return cached;
        }
        Constructor<?> found = NONE;
        if (!rawType.isPrimitive() && !rawType.isArray() && rawType.getClassLoader() != null
                && rawType.getClassLoader() != Object.class.getClassLoader()) {
            try {
                Class<?> adapterClass = Class.forName(rawType.getName() + SUFFIX, false, rawType.getClassLoader());
                if (TypeAdapter.class.isAssignableFrom(adapterClass)) {
                    found = adapterClass.getDeclaredConstructor(Gson.class, TypeToken.class, ObjectConstructor.class);
                    found.setAccessible(true);
                }
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                // no generated adapter for this type: Gson's own adapters handle it
            }
        }
        ADAPTER_CONSTRUCTORS.put(rawType, found);
        return found;
    }
}

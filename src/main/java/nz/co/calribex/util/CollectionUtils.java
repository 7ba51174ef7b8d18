package nz.co.calribex.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Null-tolerant list helpers: a null collection counts as empty. Every list returned is a new
 * ArrayList.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <F, T> List<T> transform(Collection<F> input, Function<? super F, ? extends T> function) {
        final ArrayList<T> result = new ArrayList<>();
        if (input != null) {
            for (F item : input) {
                result.add(function.apply(item));
            }
        }
        return result;
    }

    public static <F, T> List<T> transform(F[] input, Function<? super F, ? extends T> function) {
        final ArrayList<T> result = new ArrayList<>();
        if (input != null) {
            for (F item : input) {
                result.add(function.apply(item));
            }
        }
        return result;
    }

    /**
     * Like transform, but results that are null are left out.
     */
    public static <F, T> List<T> transformSkipNulls(Collection<F> input, Function<? super F, ? extends T> function) {
        final ArrayList<T> result = new ArrayList<>();
        if (input != null) {
            for (F item : input) {
                final T value = function.apply(item);
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public static <T> List<T> filter(Collection<T> input, Predicate<? super T> predicate) {
        final ArrayList<T> result = new ArrayList<>();
        if (input != null) {
            for (T item : input) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The first item matching the predicate, or null when none does.
     */
    public static <T> T first(Collection<T> input, Predicate<? super T> predicate) {
        if (input != null) {
            for (T item : input) {
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * An unchecked copy of the list under another element type; every item must be a T.
     */
    @SuppressWarnings("unchecked")
    public static <S, T> List<T> cast(List<S> input) {
        final ArrayList<T> result = new ArrayList<>();
        if (input != null) {
            for (S item : input) {
                result.add((T) item);
            }
        }
        return result;
    }

    /**
     * The first type argument of the nearest generic superclass of the object's class, e.g. Post
     * for a subclass of PaginationRecyclerFragment&lt;Post&gt;. Null when there is none.
     */
    public static Class getGenericType(Object object) {
        Class<?> clazz = object.getClass();
        while (clazz != null) {
            final Type superclass = clazz.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                final Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class) ((ParameterizedType) argument).getRawType();
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}

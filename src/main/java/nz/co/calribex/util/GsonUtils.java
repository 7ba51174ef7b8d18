package nz.co.calribex.util;

import com.github.gfx.static_gson.CollectionTypeAdapterFactory;
import com.github.gfx.static_gson.StaticGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import nz.co.calribex.services.NBTypeAdapterFactory;

public class GsonUtils {

    /**
     * Built like the API's Gson, so values written here read back the same way.
     */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(StaticGsonTypeAdapterFactory.newInstance())
            .registerTypeAdapterFactory(new CollectionTypeAdapterFactory())
            .registerTypeAdapterFactory(new NBTypeAdapterFactory())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .create();

    /**
     * The JSON form of a value, with a string or number given bare rather than quoted. An enum
     * gives its @SerializedName, e.g. RepliesDisabledReason.SOLD gives "sold"; it is read off
     * the constant directly, since Gson's enum adapter calls toString, which may call back here.
     */
    public static String serialize(Object value) {
        if (value instanceof Enum) {
            final Enum<?> constant = (Enum<?>) value;
            try {
                final SerializedName name = constant.getDeclaringClass().getField(constant.name())
                        .getAnnotation(SerializedName.class);
                return name != null ? name.value() : constant.name();
            } catch (NoSuchFieldException e) {
                return constant.name();
            }
        }
        final JsonElement element = GSON.toJsonTree(value);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}

// Stand-in for static-gson's (graceful fork) ParserHelper: reads a boolean that the server may
// send as a boolean, a number or a string.
package com.github.gfx.static_gson;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.Locale;

public final class ParserHelper {
    private ParserHelper() {
    }

    /**
     * true, non-zero numbers and "true"/"1"/"yes"/"on" read as true; false, 0 and
     * "false"/"0"/"no"/"off"/"" as false. A null or any other value gives fallback unless
     * failOnNull / failOnUnknown ask for an exception instead.
     */
    public static boolean nextRelaxedBoolean(JsonReader reader, boolean failOnNull, boolean failOnUnknown,
                                             boolean fallback) throws IOException {
        switch (reader.peek()) {
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return reader.nextDouble() != 0;
            case NULL:
                reader.nextNull();
                if (failOnNull) {
                    throw new JsonGracefulException("Expected a boolean but was null at " + reader.getPath());
                }
                return fallback;
            case STRING:
                String text = reader.nextString().trim().toLowerCase(Locale.ROOT);
                switch (text) {
                    case "true": case "1": case "yes": case "on":
                        return true;
                    case "false": case "0": case "no": case "off": case "":
                        return false;
                    default:
                        if (failOnUnknown) {
                            throw new JsonGracefulException("Expected a boolean but was \"" + text + "\" at " + reader.getPath());
                        }
                        return fallback;
                }
            default:
                String path = reader.getPath();
                reader.skipValue();
                if (failOnUnknown) {
                    throw new JsonGracefulException("Expected a boolean at " + path);
                }
                return fallback;
        }
    }
}

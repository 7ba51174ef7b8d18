// Stand-in for static-gson's (graceful fork) JsonGracefulException: thrown by a generated adapter
// after it has consumed the whole failed object, so an enclosing collection can skip it and go on.
package com.github.gfx.static_gson;

import com.google.gson.JsonParseException;

public class JsonGracefulException extends JsonParseException {
    public JsonGracefulException(String message) {
        super(message);
    }

    public JsonGracefulException(Throwable cause) {
        super(cause);
    }
}

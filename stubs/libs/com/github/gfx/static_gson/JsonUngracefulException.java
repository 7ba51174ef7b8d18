// Stand-in for static-gson's (graceful fork) JsonUngracefulException: a failure the generated
// adapters pass up unchanged, aborting the whole read.
package com.github.gfx.static_gson;

import com.google.gson.JsonParseException;

public class JsonUngracefulException extends JsonParseException {
    public JsonUngracefulException(String message) {
        super(message);
    }

    public JsonUngracefulException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for Facebook SDK 3.x Response (sign-in service stand-in): the outcome of a Graph
// request, here only ever an error.
package com.facebook;

public class Response {
    private final Exception error;

    Response(Exception error) {
        this.error = error;
    }

    public Exception getError() {
        return error;
    }
}

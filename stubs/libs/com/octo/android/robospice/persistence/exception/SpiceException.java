// Stand-in for RoboSpice's SpiceException: the failure handed to RequestListener.onRequestFailure;
// the cause is what the request threw.
package com.octo.android.robospice.persistence.exception;

public class SpiceException extends Exception {
    public SpiceException(String message) {
        super(message);
    }

    public SpiceException(Throwable cause) {
        super(cause);
    }

    public SpiceException(String message, Throwable cause) {
        super(message, cause);
    }
}

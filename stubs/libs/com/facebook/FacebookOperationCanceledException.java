// Stand-in for Facebook SDK 3.x FacebookOperationCanceledException: the user cancelled the login.
package com.facebook;

public class FacebookOperationCanceledException extends RuntimeException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}

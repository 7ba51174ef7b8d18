/*
 * Holds a numeric result and the Post returned for the first message.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.model.Post;

public class FirstMessageResponse {
    public int result;
    public Post message;
}

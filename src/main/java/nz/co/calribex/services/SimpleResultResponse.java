/*
 * Reply whose boolean result field is itself the success flag.
 */
package nz.co.calribex.services;

public class SimpleResultResponse {

    public boolean result;

    public boolean isSuccess() {
        return result;
    }
}

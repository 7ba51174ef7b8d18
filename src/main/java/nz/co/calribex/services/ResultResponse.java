/*
 * Generic reply that counts as a success only when result is exactly 1.
 */
package nz.co.calribex.services;

public class ResultResponse {
    public int result;
    public String message;

    public boolean isSuccess() {
        return result == 1;
    }
}

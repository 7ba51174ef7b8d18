/*
 * A result response that also carries the updated thank count.
 */
package nz.co.calribex.services.messaging;

import nz.co.calribex.services.ResultResponse;

public class ThankResponse extends ResultResponse {

    public int thankCount;

}

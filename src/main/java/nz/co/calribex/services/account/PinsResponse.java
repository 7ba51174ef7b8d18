/*
 * Holds the list of pins returned by PinsRequest.
 */
package nz.co.calribex.services.account;

import java.util.List;

import nz.co.calribex.model.UserPin;

public class PinsResponse {
    public List<UserPin> pins;
}

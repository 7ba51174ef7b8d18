/*
 * Subclasses ArrayList of Address, so a top-level JSON array of addresses decodes straight into
 * this type.
 */
package nz.co.calribex.services.registration;

import java.util.ArrayList;

import nz.co.calribex.model.Address;

public class AddressAutoCompleteResponse extends ArrayList<Address> {
}

/*
 * Holds the text to autocomplete and the country to search within.
 */
package nz.co.calribex.services.registration

class AddressAutoCompleteRequest(val query: String, val country: String)

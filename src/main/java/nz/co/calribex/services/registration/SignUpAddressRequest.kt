/*
 * Builds a find_your_neighbourhood map of email, address, flat number and invitation code; any
 * argument left out becomes an empty string, so all four keys always appear.
 */
package nz.co.calribex.services.registration

class SignUpAddressRequest(email: String = "", address: String = "", flatNumber: String = "", invitationCode: String = "") {
    val find_your_neighbourhood: Map<String, String>

    init {
        find_your_neighbourhood = mapOf("email" to email, "address" to address, "flat_number" to flatNumber, "invitation_code" to invitationCode)
    }
}

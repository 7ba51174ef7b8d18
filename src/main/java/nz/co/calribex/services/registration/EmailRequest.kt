/*
 * Wraps a single email under the find_your_neighbourhood map for a request body.
 */
package nz.co.calribex.services.registration

class EmailRequest(email: String) {
    val find_your_neighbourhood: Map<String, String>

    init {
        find_your_neighbourhood = mapOf("email" to email)
    }
}

/*
 * Wraps first name, last name, email and address under a find_your_neighbourhood map with
 * camelCase keys, unlike the snake_case keys in SignUpAddressRequest.
 */
package nz.co.calribex.services.registration

class UpdateUserRequest(firstName: String, lastName: String, email: String, address: String) {
    val find_your_neighbourhood: Map<String, String>

    init {
        find_your_neighbourhood = mapOf("firstName" to firstName, "lastName" to lastName,
                "email" to email, "address" to address)
    }
}

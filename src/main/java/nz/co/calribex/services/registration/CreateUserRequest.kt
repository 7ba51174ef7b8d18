package nz.co.calribex.services.registration

/**
 * Sent as multipart form fields, so the email becomes email[first] and email[second].
 */
class CreateUserRequest(val email: Email, val firstName: String, val lastName: String, val gender: String) {

    /**
     * The address and its confirmation, both as typed.
     */
    class Email(val first: String) {
        val second: String = first
    }
}

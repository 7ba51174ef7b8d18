/*
 * Holds the one message field Gson reads from JSON error bodies.
 */
package retrofit2.adapter.rxjava

class ErrorModel(
    val message: String?
)

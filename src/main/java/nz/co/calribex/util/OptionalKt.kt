/*
 * Wraps any nullable value as an Optional: null becomes None, anything else Some.
 */
@file:JvmName("OptionalKt")

package nz.co.calribex.util

fun <T> T?.toOptional() : Optional<T> {
    return when (this) {
        null -> None
        else -> Some(this)
    }
}

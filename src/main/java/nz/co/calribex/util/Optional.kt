/*
 * A two-case optional value, None or Some, that converts back to a nullable.
 */
package nz.co.calribex.util

sealed class Optional<out T> {
    fun toNullable(): T? {
        return when (this) {
            is None -> null
            is Some -> value
        }
    }
}

object None : Optional<Nothing>()
data class Some<out T>(val value: T) : Optional<T>()

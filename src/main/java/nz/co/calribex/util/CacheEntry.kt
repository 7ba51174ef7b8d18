/*
 * Pairs a cached value with its creation time in epoch milliseconds.
 */
package nz.co.calribex.util

data class CacheEntry<out T : Any>(
    val value: T,
    val created: Long = System.currentTimeMillis()
) {
    fun isExpired(age: Long) =
        System.currentTimeMillis() > (created + age)
}

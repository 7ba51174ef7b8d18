/*
 * Process-wide LRU map from string keys to CacheEntry values stamped with a creation time.
 */
package nz.co.calribex.util

import androidx.collection.LruCache

object MemoryCache {

    /**
     * With no sizeOf override, the limit counts entries: 10,485,760.
     */
    private val cache = LruCache<String, CacheEntry<*>>(10 * 1024 * 1024)

    /** Puts the value into the cache, using [key]. */
    fun <T:Any> put(key: String, value : T, created:Long = System.currentTimeMillis()) {
        cache.put(key, CacheEntry(value, created))
    }

    @JvmStatic
    fun clear() {
        cache.evictAll()
    }

    operator fun <T : Any> get(key: String): CacheEntry<T>? {
        return  cache.get(key) as CacheEntry<T>?
    }
}

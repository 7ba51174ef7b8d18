/*
 * Thin facade over DiskCacheUtils. get stamps the read value with DiskCacheUtils.getLastModified
 * for the key, so CacheEntry.isExpired measures from that time rather than from the read.
 */
package nz.co.calribex.util

object DiskCache {
    fun <T : Any> put(key: String, value: T, type: Class<T>) {
        DiskCacheUtils.save(value, key, type)
    }

    fun clear() {
        DiskCacheUtils.removeCacheJsonFiles()
    }

    operator fun <T : Any> get(key: String, type: Class<T>): CacheEntry<T>? {
        val readValue = DiskCacheUtils.read(key, type)?.let {
            CacheEntry(it, DiskCacheUtils.getLastModified(key))
        }
        return readValue
    }
}

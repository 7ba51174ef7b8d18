/*
 * Optional caching hooks for a list keyed by its parent data. Every default does nothing, so an
 * implementer that overrides none gets no cache, no pagination and the key NONE.
 */
package nz.co.calribex.ui.common

import nz.co.calribex.cache.MemoryListCache

interface CacheDelegate<TData, TParent> {
    fun canPaginate(): Boolean {
        return false
    }

    fun getCachedData(data: TParent): MemoryListCache<TData>? {
        return null
    }

    fun saveCachedData(listData: List<TData>, endReached: Boolean) {}
    fun addCachedData(listData: List<TData>, endReached: Boolean) {}
    fun getCacheKey(data: TParent): String {
        return "NONE"
    }

    fun getDataType(): Class<TData>? {
        return null
    }
}

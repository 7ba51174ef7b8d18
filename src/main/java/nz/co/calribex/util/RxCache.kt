/*
 * Answers get with a cached value when one is usable, or else with the remote provider's stream.
 * Each entry is paired with an expired flag computed from age. A fresh entry ends the stream
 * unless forceRefresh is set. An expired entry is emitted only when allowExpired is true, and the
 * remote result then follows it.
 */
package nz.co.calribex.util

import retrofit2.adapter.rxjava.ApiResult
import rx.Observable


class RxCache<T : Any, TId : Any>(val key: String, val age: Long, val type: Class<T>, val externalProvider: (id: TId) -> Observable<ApiResult<T>>) {
    fun get(id: TId, allowExpired: Boolean = true, forceRefresh: Boolean = false): Observable<ApiResult<T>> {
        // For example, key "posts" with id 42 gives "posts_42", while a Unit id keeps "posts".
        val key2 = key + if(id !is Unit) "_${id}" else ""
        val localObs = Observable.defer {
            val cachedValue = DiskCache[key2, type]
            if (cachedValue != null && !cachedValue.isExpired(age)) {
                // Only a fresh disk entry is promoted to memory, and it keeps its original
                // creation time so it still expires on schedule.
                MemoryCache.put(key2, cachedValue.value, cachedValue.created)
            }
            Observable.just(cachedValue.getOptionalValue(age, allowExpired))
        }
        val remoteObs = externalProvider(id).doOnNext { it ->
            when (it) {
                is ApiResult.Success -> {
                    // Only successes are stored, so errors pass through uncached.
                    MemoryCache.put(key2, it.data)
                    DiskCache.put(key2, it.data, type)
                }
                else -> Unit
            }
        }

        // Memory cache first, then disk cache; the remote provider is used when no usable entry exists
        val allObs = when (val cached = MemoryCache.get<T>(key2).getOptionalValue(age, allowExpired)) {
            is Some -> Observable.just<Optional<Pair<T, Boolean>>>(cached)
            None -> localObs
        }.flatMap { it ->
            when (it) {
                is Some -> {
                    val (data, expired) = it.value
                    when {
                        !expired -> {
                            if (forceRefresh)
                                Observable.just<ApiResult<T>>(ApiResult.Success(data)).concatWith(remoteObs)
                            else
                                Observable.just<ApiResult<T>>(ApiResult.Success(data))
                        }
                        allowExpired -> Observable.just<ApiResult<T>>(ApiResult.Success(data)).concatWith(remoteObs)
                        else -> remoteObs
                    }
                }
                is None ->
                    remoteObs
            }
        }
        return allObs
    }


    private fun <T : Any> CacheEntry<T>?.getOptionalValue(age: Long, allowExpired: Boolean): Optional<Pair<T, Boolean>> =
            when (this) {
                null -> None
                else -> Pair(value, isExpired(age)).let { if (allowExpired || !it.second) it else null }.toOptional()
            }

    companion object {
        /**
         * Reification supplies T's Class, so callers need not pass it.
         */
        inline fun <reified T : Any, TId : Any> make(key: String, age: Long, noinline externalProvider: (id: TId) -> Observable<ApiResult<T>>) = RxCache<T, TId>(key, age, T::class.java, externalProvider)
    }
}

package nz.co.calribex.activity

import com.github.kittinunf.result.Result
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.util.CacheHelper
import nz.co.calribex.util.mapToBody
import nz.co.calribex.util.toKtResult
import retrofit2.adapter.rxjava.Result as RxResult
import rx.Observable

object CacheUtils {

  /**
   * Creates an Observable that loads and emits the cache stored under [cacheKey] when called
   *
   * @param cacheKey Key of the cached data to load.
   */
  inline fun <reified T> getCache(cacheKey: String): Observable<MemoryListCache<T>?> {
    // fromCallable defers the load until subscription, and each new subscription loads the cache
    // again.
    return Observable.fromCallable {
      CacheHelper().getData<T>(cacheKey, T::class.java, false)
    }
  }

  /**
   * Emits the provided [data] after saving the data as a cache.
   *
   * @param cacheKey Key under which the provided data is saved.
   * @param data The content to be saved as cache.
   */
  inline fun <reified T> savedCache(
      cacheKey: String,
      data: Result<List<T>, Exception>
  ): Observable<Result<List<T>, Exception>> {
    // Only successful results are saved, so a failed call never overwrites the existing cache.
    // Failures are still emitted.
    if (data is Result.Success<List<T>, Exception>) {
      CacheHelper().saveData<T>(cacheKey, data.value, true, T::class.java)
    }

    return Observable.just(data)
  }

  /**
   * Emits the cache loaded by [getCache], followed by the result of [apiObservable] when needed.
   *
   * @param getCache Observable loading the cache
   * @param validPeriod Value to determine if the cache loaded from [getCache] is expired
   * @param apiObservable Observable that calls the API and returns a result.
   */
  fun <T> getCacheThenApi(
      getCache: Observable<MemoryListCache<T>?>,
      validPeriod: Int,
      apiObservable: Observable<Result<List<T>, Exception>>
  ): Observable<Result<List<T>, Exception>> {
    return getCache.flatMap { cache ->
      return@flatMap when {
        cache == null -> {
          apiObservable
        }
        // An expired cache is still shown first, so subscribers get two emissions: the stale list,
        // then the API result.
        cache.isExpired(validPeriod) -> Observable.just(Result.of<List<T>, Exception>(cache.listData)).concatWith(apiObservable)
        else -> Observable.just(Result.of<List<T>, Exception>(cache.listData))
      }
    }
  }

  /**
   * Turns an API [result] into a [Result] holding the response body, or the failure.
   */
  fun <T : Any> cacheThenApiMapper(result: RxResult<T>): Result<T, Exception> = result.toKtResult().mapToBody()

  /**
   * Transforms the provided [cacheKey] and [apiObservable] into a [Result] Observable.
   *
   * The Observable returned will:
   * * Make an API call if no cache exists
   * * Emit the cached data and then make an API call if the cached data is expired
   * * Return valid cache if it exists
   *
   * Successful API results are saved as the new cache.
   *
   * @param cacheKey Key for the cached data that is being queried
   * @param validPeriod Value to determine if the loaded cache is expired
   * @param apiObservable Observable that calls the API and returns a result.
   */
  inline fun <reified T> getCacheThenApi(
      crossinline cacheKey: () -> String,
      validPeriod: Int,
      apiObservable: Observable<RxResult<List<T>>>
  ): Observable<Result<List<T>, Exception>> {

    val getCache = getCache<T>(cacheKey())

    val apiResult = apiObservable
        .map { cacheThenApiMapper(it) }
        .flatMap { savedCache(cacheKey(), it) }

    // apiResult is subscribed only when the cache is missing or expired, so a valid cache triggers
    // neither the API call nor a save.
    return getCacheThenApi(getCache, validPeriod, apiResult)
  }
}

/*
 * Serves the region list through the same cache-then-API pairing as the neighbourhood lookup, but
 * under one fixed key because regions take no parameter; successful API results overwrite the
 * stored copy.
 */
package nz.co.calribex.activity

import com.github.kittinunf.result.Result
import java.util.concurrent.Callable
import javax.inject.Inject
import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.model.Region
import nz.co.calribex.services.ApiService
import nz.co.calribex.util.CacheHelper
import rx.Observable

@ActivityScope
class RegionService @Inject constructor(val apiService: ApiService) {

    /**
     * 3600000 ms is one hour; it is passed to the cache check as validPeriod.
     */
    private val CACHE_PERIOD: Int = 3600000

    fun getRegions(): Observable<Result<List<Region>, Exception>> {
        // A single key means every caller shares one stored region list.
        val cacheKey = "REGIONS"

        val apiObs = apiService.getRegions()

        val cacheObs = Observable.fromCallable(Callable { CacheHelper().getData(cacheKey, Region::class.java, false) })
        return CacheUtils.getCacheThenApi(getCache = cacheObs, validPeriod = CACHE_PERIOD, apiObservable = apiObs.map(CacheUtils::cacheThenApiMapper)
                .flatMap({ regions ->
                    if (regions is Result.Success) {
                        // Written only on success, so a failed request keeps the previously stored
                        // regions available.
                        CacheHelper().saveData(cacheKey, regions.value, true, Region::class.java)
                    }
                    Observable.just(regions)
                }))
    }
}

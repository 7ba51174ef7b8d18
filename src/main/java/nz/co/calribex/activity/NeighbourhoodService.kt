/*
 * Serves the neighbourhoods of one district by pairing a stored copy with an API request. Both
 * observables go to CacheUtils.getCacheThenApi with a one-hour validity period, and successful API
 * results are written back under a per-district key.
 */
package nz.co.calribex.activity

import com.github.kittinunf.result.Result
import java.util.concurrent.Callable
import javax.inject.Inject
import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.public_post.NeighbourhoodSort
import nz.co.calribex.util.CacheHelper
import nz.co.calribex.util.map
import rx.Observable

@ActivityScope
class NeighbourhoodService @Inject constructor(val apiService: ApiService) {

    /**
     * 3600000 ms is one hour; it is passed to the cache check as validPeriod.
     */
    private val CACHE_PERIOD: Int = 3600000

    fun getNeighbourhoods(districtId: Int): Observable<Result<List<Neighbourhood>, Exception>> {
        // Each API result is mapped to the neighbourhood list it carries.
        val apiObs = apiService
                .getNeighbourhoods(0, 999, NeighbourhoodSort.NAME, districtId = districtId)
                .map({ result -> result.map { it.neighbourhoods } })

        // The key includes the district id, so district 12 is stored as NEIGHBOURHOOD_12 and
        // districts never share an entry.
        val cacheKey = "NEIGHBOURHOOD_%d".format(districtId)
        val cacheObs = Observable.fromCallable(Callable { CacheHelper().getData(cacheKey, Neighbourhood::class.java, false) })
        return CacheUtils.getCacheThenApi(getCache = cacheObs, validPeriod = CACHE_PERIOD, apiObservable = apiObs.map(CacheUtils::cacheThenApiMapper)
                .flatMap({ neighbourhoods ->
                    if (neighbourhoods is Result.Success) {
                        // Only successful results are saved; a failure still passes downstream but
                        // leaves the stored list untouched.
                        CacheHelper().saveData(cacheKey, neighbourhoods.value, true, Neighbourhood::class.java)
                    }
                    Observable.just(neighbourhoods)
                }))
    }
}
